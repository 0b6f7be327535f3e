/*
 * Grid page that shows the resources of one tag, identified by a hashid passed in through
 * newInstance. initView reads that hashid from the arguments and requests a page of 12 items. The
 * reply replaces the list when page is 1 and is appended otherwise. Items are laid out three per
 * row, and tapping one hands its StkResBean to WebDetailsActivity through a static field before
 * opening it. stopNestedScrolling lets a containing view halt the grid's scroll.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WebDetailsActivity;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.FragmentTabBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import gyjf.jsdoo.dsk.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

public class FragmentTab extends BaseNoModelFragment<FragmentTabBinding> {
    /**
     * Created with the fragment, so a reply that arrives before initView attaches it to the
     * RecyclerView still has a list to fill.
     */
    private HomeMoreAdapter adapter = new HomeMoreAdapter();
    /**
     * Page number sent with the request and used to choose between replacing and appending
     * results; it starts at 1.
     */
    private int page = 1;
    private static final String Hashid = "hashid";

    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initData() {

    }

    private void getListData(String hashid) {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/" + hashid, StkResApi.createParamMap(page, 12), new stark.common.base.a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    // Failed or empty replies change nothing, so the items already shown stay
                    // visible.
                    if (list != null && list.size() != 0) {
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                }
            }
        });
    }

    public static FragmentTab newInstance(@NonNull String hashid) {
        FragmentTab fragment = new FragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString(Hashid, hashid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void stopNestedScrolling() {
        mDataBinding.recyclerView.stopScroll();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments no request is made and the grid stays empty.
        if (bundle != null) {
            getListData(bundle.getString(Hashid));
        }
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10));
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        WebDetailsActivity.bean = (StkResBean) adapter.getItem(position);
        startActivity(WebDetailsActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the fragment's own layout id from onCreate() through the data binding utility
        // and keeps the binding in mDataBinding before returning its root.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), onCreate(), container, false);
        return mDataBinding.getRoot();
    }
}
