package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the maker's library class of the same name: a dialog showing {@link #getLayoutId()}
 * full width at {@link #getGravity()}.
 */
public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mDataBinding;

    public BaseSmartDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        View view = mDataBinding.getRoot();
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(getGravity());
        initView(view);
    }

    protected abstract int getLayoutId();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract void initView(View view);
}
