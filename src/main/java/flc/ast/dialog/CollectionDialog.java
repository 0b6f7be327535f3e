/*
 * Bottom-anchored confirmation sheet with a clear-all option and a cancel option. A click on
 * either closes it, and only the clear-all choice is reported to the owner through
 * CollectionListener.allDelete.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogCollectionBinding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.base.BaseSmartDialog;

public class CollectionDialog extends BaseSmartDialog<DialogCollectionBinding> implements View.OnClickListener {

    private CollectionListener listener;

    public CollectionDialog(@NonNull Context context, CollectionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_collection;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.allDeleteView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the id check, so every click, cancel included, closes the sheet; cancel
        // needs no case of its own.
        dismiss();
        if (view.getId() == R.id.tvAllDelete) {
            listener.allDelete();
        }
    }

    public interface CollectionListener {
        void allDelete();
    }
}
