/*
 * Fills the home page from the tag resource API. initView wires the banner, three resource lists
 * and a ViewPager2 of FragmentTab pages. getData then requests one tag per list and sets each list
 * when its answer arrives; the first list's data also goes to the banner. A click on any list item
 * or banner page hands the bean to WebDetailsActivity through a static field. The collection icon
 * in the first list toggles the bean through adapter1's collectHelper.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayoutMediator;
import com.youth.banner.Banner;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.adapter.BannerAdapter;
import flc.ast.adapter.HomeAdapter1;
import flc.ast.adapter.HomeAdapter2;
import flc.ast.adapter.HomeAdapter3;
import flc.ast.databinding.FragmentHomeFailBinding;

import gyjf.jsdoo.dsk.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

/**
 * Home page: a banner and three lists, each filled from its own tag, above a tab per tag grid.
 */
public class Fragment1 extends BaseNoModelFragment<FragmentHomeFailBinding> {

    /**
     * One FragmentTab page per tag; TAB_NAMES gives the title at the same index, so both arrays
     * must stay the same length or the mediator's lookup runs past the end.
     */
    private static final String[] TAB_TAGS = {"tA4dZt6Pp5S", "tB5eAu5Qq6T", "tC6fBv4Rr7U"};
    private static final int[] TAB_NAMES = {R.string.home_tab1, R.string.home_tab2, R.string.home_tab3};

    /**
     * A field, not a local like the other two adapters, because getData compares against it and
     * onItemChildClick reads from it.
     */
    private final HomeAdapter1 adapter1 = new HomeAdapter1();
    /**
     * Found by id in initView, since the binding does not keep it, and given data in getData's
     * callback for adapter1.
     */
    private Banner<StkResBean, BannerAdapter> banner;

    @Override
    public int onCreate() {
        return R.layout.fragment_home_fail;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        View root = mDataBinding.getRoot();
        banner = root.findViewById(R.id.banner);
        banner.setAdapter(new BannerAdapter() {});
        banner.addBannerLifecycleObserver(this);
        // A banner page opens the same details screen as a list item.
        banner.setOnBannerListener((data, position) -> openDetails(data));
        root.findViewById(R.id.tvFavourite).setOnClickListener(v -> startActivity(CollectionActivity.class));

        mDataBinding.rvHome1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvHome1.setAdapter(adapter1);
        // Only the first list registers the ivCollection child view, so onItemChildClick fires for
        // adapter1 alone.
        adapter1.addChildClickViewIds(R.id.ivCollection);
        adapter1.setOnItemChildClickListener(this);
        HomeAdapter2 adapter2 = new HomeAdapter2();
        mDataBinding.rvHome2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvHome2.setAdapter(adapter2);
        HomeAdapter3 adapter3 = new HomeAdapter3();
        mDataBinding.rvHome3.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvHome3.setAdapter(adapter3);
        // One listener serves all three lists; onItemClickCallback reads the adapter it is given,
        // so each list opens its own item.
        for (BaseQuickAdapter<?, ?> adapter : new BaseQuickAdapter<?, ?>[]{adapter1, adapter2, adapter3}) {
            adapter.setOnItemClickListener(this);
        }
        // Each callback touches only its own adapter, apart from the banner update for the first
        // list.
        getData("hT1aXq9Lm2P", adapter1);
        getData("fK2bWr8Nn3Q", adapter2);
        getData("tV3cYs7Oo4R", adapter3);

        mDataBinding.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return FragmentTab.newInstance(TAB_TAGS[position]);
            }

            @Override
            public int getItemCount() {
                return TAB_TAGS.length;
            }
        });
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager2,
                (tab, position) -> tab.setText(TAB_NAMES[position])).attach();
        // FragmentStateAdapter tags each page "f" + its item id, which is its position here.
        mDataBinding.coordinatorLayout.setOnDownListener(() -> {
            // findFragmentByTag returns null for a page not yet created, and the instanceof test
            // also rejects null.
            Fragment tab = getChildFragmentManager().findFragmentByTag("f" + mDataBinding.viewPager2.getCurrentItem());
            if (tab instanceof FragmentTab) {
                ((FragmentTab) tab).stopNestedScrolling();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Requests the tag's list with the parameter map built from 1 and 10; on success it replaces
     * the adapter's items, and on failure or null data the adapter keeps what it had.
     */
    private void getData(String tag, StkProviderMultiAdapter<StkResBean> adapter) {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/" + tag, StkResApi.createParamMap(1, 10), (success, msg, data) -> {
            if (success && data != null) {
                List<StkResBean> list = (List<StkResBean>) data;
                adapter.setList(list);
                // An identity test: only the answer for adapter1 also becomes the banner's data,
                // so the banner and the first list show the same items.
                if (adapter == adapter1) {
                    banner.setDatas(list);
                }
            }
        });
    }

    private void openDetails(StkResBean bean) {
        // The bean is handed over in a static field, not the intent, so it is set before
        // startActivity.
        WebDetailsActivity.bean = bean;
        startActivity(WebDetailsActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        openDetails((StkResBean) adapter.getItem(position));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The adapter argument is not used, since only adapter1 has child click views. For
        // example, a bean not yet collected is added, a second tap deletes it, and
        // notifyItemChanged redraws that one row.
        StkResBean bean = adapter1.getItem(position);
        if (adapter1.collectHelper.isCollect(bean)) {
            adapter1.collectHelper.del(bean);
        } else {
            adapter1.collectHelper.add(bean);
        }
        adapter1.notifyItemChanged(position);
    }
}
