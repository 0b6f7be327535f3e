/*
 * Shows the resources collected through CollectHelper in a three-column grid and reloads them from
 * the store on each resume. A tapped item is handed to WebDetailsActivity through its static bean
 * field before that screen starts. The title's right icon opens CollectionDialog, which calls back
 * allDelete(); that empties the store and the grid together.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.dialog.CollectionDialog;
import flc.ast.utils.CollectHelper;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import stark.common.bean.StkResBean;

/**
 * Favourites: the collected resources in a grid, reloaded on every resume. The title's right word
 * opens a sheet that clears them all.
 */
public class CollectionActivity extends BaseAc<ActivityCollectionBinding> implements CollectionDialog.CollectionListener {

    private final HomeMoreAdapter adapter = new HomeMoreAdapter();

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10));
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(v -> new CollectionDialog(mContext, this).show());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData picks up changes made on screens opened from this
        // one, such as an item uncollected on the detail screen.
        adapter.setList(CollectHelper.getInstance().getCollectList());
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean is set before startActivity so that the detail screen can find it when it
        // builds its view.
        WebDetailsActivity.bean = (StkResBean) adapter.getItem(position);
        startActivity(WebDetailsActivity.class);
    }

    @Override
    public void allDelete() {
        CollectHelper.getInstance().clear();
        // The grid is emptied to match the store cleared on the line above.
        adapter.setList(null);
    }
}
