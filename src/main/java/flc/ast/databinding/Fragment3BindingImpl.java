/*
 * Binds a scrolling layout of image buttons, a label and a RecyclerView, and exposes them as
 * fields without writing data to them. The only variable is a click listener, accepted under id 1.
 * invalidateAll and executeBindings just set and clear the pending-pass mask, so
 * hasPendingBindings is true only between them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public class Fragment3BindingImpl extends Fragment3Binding {

    /**
     * Slots 1 to 11 are assigned here; slot 0 is the NestedScrollView root and has no id entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivFormatConversion, 2);
        viewIdMap.put(R.id.ivVideoPlaybackInReverse, 3);
        viewIdMap.put(R.id.tvVideoVariableSpeed, 4);
        viewIdMap.put(R.id.ivVideoCropping, 5);
        viewIdMap.put(R.id.ivVideoMosaic, 6);
        viewIdMap.put(R.id.ivVideoEffects, 7);
        viewIdMap.put(R.id.roundImageView2, 8);
        viewIdMap.put(R.id.textView, 9);
        viewIdMap.put(R.id.ivMore, 10);
        viewIdMap.put(R.id.rvVideo, 11);
    }

    /**
     * All bits start set, so a pass counts as pending even before invalidateAll narrows the value.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public Fragment3BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Twelve slots: the root and the eleven mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private Fragment3BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 10 fills the third parameter
        // and slot 4 the last; changing either order means changing the casts here.
        super(dataBindingComponent, view, 0

                , (StkEvent1Container) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (RoundImageView) bindings[8], (RecyclerView) bindings[11], (TextView) bindings[9], (AppCompatImageView) bindings[4]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is used; no setter in this class adds other bits.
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
        // Id 1 is the click listener; the cast throws ClassCastException if the value is not a
        // View.OnClickListener.
        if (1 == variableId) {
            // The listener is only stored; no rebind is requested.
            this.clickListener = (View.OnClickListener) variable;
        } else {
            // An unrecognized id is reported back as not set.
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
        // Only the mask is reset; the views get no values from this pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
