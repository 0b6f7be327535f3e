/*
 * Declares the binding of Fragment1's home layout. A subclass passes in eighteen views and the
 * constructor keeps ten: the app bar, the coordinator layout, the search icon, three
 * RecyclerViews, the tab layout, two more-labels and the ViewPager2. Views it does not hold, such
 * as the banner and the favourite label, are found by id from the root in Fragment1.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import flc.ast.view.CustomCoordinatorLayout;

import stark.common.basic.view.RoundImageView;

/**
 * Keeps the home views Fragment1 uses; coordinatorLayout is the root.
 */
public abstract class FragmentHomeFailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Fragment1 registers an on-down listener on it that stops nested scrolling in the visible
     * tab.
     */
    @NonNull
    public final CustomCoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final RecyclerView rvHome1;
    @NonNull
    public final RecyclerView rvHome2;
    @NonNull
    public final RecyclerView rvHome3;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView tvFilmMore;
    @NonNull
    public final AppCompatTextView tvTvPlayMore;
    @NonNull
    public final ViewPager2 viewPager2;
    /**
     * Bindable as in Fragment3Binding, but with no setter here, so only a subclass or this package
     * can set it.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Eight parameters are accepted and ignored: the collapsing toolbar, two AppCompatImageViews,
     * two RoundImageViews and three TextViews. Three RecyclerViews come in a row, so rvHome1,
     * rvHome2 and rvHome3 must be passed in that order.
     */
    public FragmentHomeFailBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingToolbarLayout CollapsingToolbarLayout, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, CustomCoordinatorLayout coordinatorLayout, AppCompatImageView ivSearch, RoundImageView roundImageView2, RoundImageView roundImageView22, RecyclerView rvHome1, RecyclerView rvHome2, RecyclerView rvHome3, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView22, AppCompatTextView tvFilmMore, AppCompatTextView tvTvPlayMore, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.ivSearch = ivSearch;
        this.rvHome1 = rvHome1;
        this.rvHome2 = rvHome2;
        this.rvHome3 = rvHome3;
        this.tabLayout = tabLayout;
        this.tvFilmMore = tvFilmMore;
        this.tvTvPlayMore = tvTvPlayMore;
        this.viewPager2 = viewPager2;
    }
}
