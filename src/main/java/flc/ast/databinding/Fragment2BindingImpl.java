/*
 * Binds a scrolling layout holding a banner image and several image and text views, but writes no
 * data to any of them. setVariable accepts only the click-listener id. Each binding pass only
 * clears the dirty mask, so the views keep whatever the layout or outside code gives them. The
 * constructor's invalidateAll still schedules one pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.RoundImageView;

public class Fragment2BindingImpl extends Fragment2Binding {

    /**
     * Assigns each listed view id a slot from 1 to 7; slot 0 is the NestedScrollView root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvChangeIt, 1);
        viewIdMap.put(R.id.appCompatImageView3, 2);
        viewIdMap.put(R.id.ivBannerImage, 3);
        viewIdMap.put(R.id.relativeLayout, 4);
        viewIdMap.put(R.id.tvName, 5);
        viewIdMap.put(R.id.appCompatImageView2, 6);
        viewIdMap.put(R.id.tvReleaseDate, 7);
    }

    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public Fragment2BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the root plus the seven mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private Fragment2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are handed over in the superclass's parameter order. For example, slot 6 fills the
        // first image parameter and slot 3 the banner.
        super(dataBindingComponent, view, 0

                , (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[2], (RoundImageView) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit; executeBindings does not look at which bits are set.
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
        if (1 == variableId) {
            // The listener is only stored; no rebind is requested.
            this.clickListener = (View.OnClickListener) variable;
        } else {
            // Any id other than 1 returns false and leaves the listener as it was.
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
        // No bound expressions exist, so this pass only resets the mask.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
