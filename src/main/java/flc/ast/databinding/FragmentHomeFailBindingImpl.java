/*
 * Binds a home screen layout made of a collapsing app bar, three RecyclerViews, tabs and a
 * ViewPager2, and exposes them as fields without setting any data. Here the root itself, a
 * CustomCoordinatorLayout, is also a field. The only variable is a click listener under id 1. The
 * rebind methods only raise and clear the pending mask.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import flc.ast.view.CustomCoordinatorLayout;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.RoundImageView;

public class FragmentHomeFailBindingImpl extends FragmentHomeFailBinding {

    /**
     * Slots 1 to 17 come from this map; slot 0 is the root view, which has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.CollapsingToolbarLayout, 2);
        viewIdMap.put(R.id.appCompatImageView4, 3);
        viewIdMap.put(R.id.appCompatImageView5, 4);
        viewIdMap.put(R.id.textView2, 5);
        viewIdMap.put(R.id.ivSearch, 6);
        viewIdMap.put(R.id.rvHome1, 7);
        viewIdMap.put(R.id.roundImageView2, 8);
        viewIdMap.put(R.id.textView, 9);
        viewIdMap.put(R.id.tvFilmMore, 10);
        viewIdMap.put(R.id.rvHome2, 11);
        viewIdMap.put(R.id.roundImageView22, 12);
        viewIdMap.put(R.id.textView22, 13);
        viewIdMap.put(R.id.tvTvPlayMore, 14);
        viewIdMap.put(R.id.rvHome3, 15);
        viewIdMap.put(R.id.tabLayout, 16);
        viewIdMap.put(R.id.viewPager2, 17);
    }

    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public FragmentHomeFailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eighteen slots: the root in slot 0 and the seventeen mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private FragmentHomeFailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed as the coordinator field, unlike the other layouts, which
        // only tag their root. The other slots follow the superclass's parameter order. For
        // example, slot 2 comes before slot 1, and slot 17 is last.
        super(dataBindingComponent, view, 0

                , (CollapsingToolbarLayout) bindings[2], (AppBarLayout) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (CustomCoordinatorLayout) bindings[0], (AppCompatImageView) bindings[6], (RoundImageView) bindings[8], (RoundImageView) bindings[12], (RecyclerView) bindings[7], (RecyclerView) bindings[11], (RecyclerView) bindings[15], (TabLayout) bindings[16], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[13], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14], (ViewPager2) bindings[17]);
        // The root is reached through its field here because slot 0 was stored by the superclass.
        coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; its value matters only for being nonzero in hasPendingBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; the cast throws ClassCastException on any other object type.
        if (1 == variableId) {
            // The listener is only stored; no rebind is requested.
            this.clickListener = (View.OnClickListener) variable;
        } else {
            // Other ids return false so nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // There is no expression to evaluate, so the pass only clears the mask.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
