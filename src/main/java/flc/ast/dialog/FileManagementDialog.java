/*
 * Bottom sheet offering rename, delete and clear-all actions for one item, forwarding the chosen
 * action to the FileManagementListener given at construction. Each click first dismisses the
 * sheet, then dispatches on the clicked view's id; cancel matches no case and only closes it.
 * showAllDelete opens the sheet and also makes the clear-all row visible.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogFileManagementBinding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.base.BaseSmartDialog;

public class FileManagementDialog extends BaseSmartDialog<DialogFileManagementBinding> implements View.OnClickListener {

    private FileManagementListener listener;

    public FileManagementDialog(@NonNull Context context, FileManagementListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_management;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.renameView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        mDataBinding.allDeleteView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tvRename:
                listener.rename();
                break;
            case R.id.tvDelete:
                listener.delete();
                break;
            case R.id.tvAllDelete:
                listener.allDelete();
                break;
        }
    }


    public interface FileManagementListener {
        void rename();

        void delete();

        void allDelete();
    }

    public void showAllDelete() {
        // Plain show() leaves the clear-all row at whatever visibility the layout or an earlier
        // call set; this path forces it visible after showing.
        show();
        mDataBinding.allDeleteView.setVisibility(View.VISIBLE);
    }
}
