/*
 * Binds a list item to a StkResBean and loads the bean's thumbnail URL into a round image view;
 * the score text and collection icon are exposed as fields only. setResBean ORs the resBean bit
 * into the dirty mask and requests a rebind. executeBindings takes and clears the mask under the
 * lock, then reloads the image whenever that bit or the full-rebind bit is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.ImageUtils;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.bean.StkResBean;

public class ItemHome1BindingImpl extends ItemHome1Binding {

    /**
     * Slot 1 (the thumbnail) is missing from this map because the layout's binding tag locates it;
     * slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvScore, 2);
        viewIdMap.put(R.id.ivCollection, 3);
    }

    // 0x1: resBean changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public ItemHome1BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: root, thumbnail, score text and collection icon.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private ItemHome1BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0

                , (AppCompatImageView) bindings[3], (RoundImageView) bindings[1], (StkTextView) bindings[2]);
        // The thumbnail and the root are the tagged views, so both have their tags cleared here.
        thumbImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, which executeBindings checks together with the resBean bit
            // through mask 0x3.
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
        // Id 2 is the resBean variable, the same id passed to notifyPropertyChanged in setResBean.
        if (2 == variableId) {
            setResBean((StkResBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResBean(@Nullable StkResBean ResBean) {
        this.resBean = ResBean;
        synchronized (this) {
            // OR keeps a pending full-rebind bit; for example, 0x2 becomes 0x3 and still triggers
            // the image load.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the mask under the lock means a setResBean call made during the load sets
            // bits for a later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String resBeanThumbUrl = null;
        StkResBean resBean = this.resBean;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves the URL null, and ImageUtils.loadImage is still called with null.
            if (resBean != null) {
                // read resBean.thumbUrl
                resBeanThumbUrl = resBean.getThumbUrl();
            }
        }
        // With flags 0x1 or 0x2 the mask 0x3 gives a nonzero result, so the image loads on both a
        // bean change and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageUtils.loadImage(this.thumbImage, resBeanThumbUrl);
        }
    }
}
