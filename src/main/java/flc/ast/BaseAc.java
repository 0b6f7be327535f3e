package flc.ast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.MyTitleView;

/**
 * Base of every screen: binds the layout that onCreate() names, then calls initView() and
 * initData(). Clicks and item clicks given "this" reach the *Callback hooks.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    private AlertDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        MyTitleView title = getMyTitle();
        if (title != null) {
            title.getBackView().setOnClickListener(v -> finish());
        }
        initView();
        initData();
    }

    /**
     * The layout id of the screen.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The title bar whose back icon finishes the screen, or null for none.
     */
    protected MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Shows the loading dialog with this text; while it is shown, a new call only replaces the text.
     */
    protected void showDialog(String text) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this).setMessage(text).setCancelable(false).create();
        } else {
            mDialog.setMessage(text);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
