/*
 * Binds a selectable media list item to two inputs: a checked flag and a SelectMediaEntity. The
 * checked flag sets the item background and whether the duration label is shown. The entity
 * supplies the thumbnail path, the duration text and the selection icon. Each setter ORs its own
 * bit into the dirty mask and requests a rebind. executeBindings takes the mask under the lock and
 * rewrites only the views tied to the set bits; invalidateAll's bit counts for both groups.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageUtils;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemSelectBindingImpl extends ItemSelectBinding {

    // 0x1: checked changed, 0x2: mediaEntity changed, 0x4: full rebind requested
    public long dirtyFlags = -1L;
    /**
     * Slots 3 and 4 hold the selection icon and the duration label; the base class does not expose
     * them, so the constructor assigns them here.
     */
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;

    @SuppressWarnings("deprecation")
    public ItemSelectBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // With a null id map no view is found by id; all five slots come from views the layout
        // tagged for binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    @SuppressWarnings({"confusion", "all"})
    private ItemSelectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0

                , (TextView) bindings[2], (RoundImageView) bindings[1]);
        selectBg.setTag(null);
        ((StkConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (ImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        thumbImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to both test masks, 0x5 and 0x6, so a full rebind rewrites every bound
            // view.
            dirtyFlags = 0x4L;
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
        if (4 == variableId) {
            // The cast unboxes to boolean, so a null value for id 4 throws NullPointerException.
            setChecked((boolean) variable);
        } else if (2 == variableId) {
            setMediaEntity((SelectMediaEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            // Only the checked group is marked, so the thumbnail is not reloaded when just the
            // selection changes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMediaEntity(@Nullable SelectMediaEntity MediaEntity) {
        this.mediaEntity = MediaEntity;
        synchronized (this) {
            // Marks the entity group: thumbnail, selection icon and duration text.
            dirtyFlags |= 0x2L;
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
            this.dirtyFlags = 0;
        }
        boolean checked = this.checked;
        SelectMediaEntity mediaEntity = this.mediaEntity;
        boolean mediaEntityChecked = false;
        Drawable checkedDrawable = null;
        int durationVisibility;
        Drawable backgroundDrawable;

        // Mask 0x5 joins the checked bit and the full-rebind bit. For example, after
        // setChecked(true) the flags are 0x1, so this branch computes VISIBLE and the background,
        // while the 0x6 branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (checked) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
            durationVisibility = checked ? View.VISIBLE : View.GONE;
            // Checked gives the video_bg drawable; unchecked gives null, which clears the
            // background.
            backgroundDrawable = checked ? AppCompatResources.getDrawable(selectBg.getContext(), R.drawable.video_bg) : null;
        } else {
            // These defaults are never written, because the matching write below runs under the
            // same mask.
            backgroundDrawable = null;
            durationVisibility = 0;
        }
        java.lang.String mediaEntityPath;
        long mediaEntityDuration;
        if ((dirtyFlags & 0x6L) != 0) {
            if (mediaEntity != null) {
                // The selection icon follows the entity's own checked state, not the checked
                // variable bound above.
                mediaEntityChecked = mediaEntity.isChecked();
                mediaEntityPath = mediaEntity.getPath();
                mediaEntityDuration = mediaEntity.getDuration();
            } else {
                // A null entity gives duration 0 and a null path, so the label shows
                // TimeUtil.getMmss(0) and the image loader receives null.
                mediaEntityDuration = 0L;
                mediaEntityPath = null;
            }
            dirtyFlags |= mediaEntityChecked ? 0x100L : 0x80L;
            // When the entity is unchecked, checkedDrawable stays null and setting it clears the
            // icon.
            if (mediaEntityChecked) {
                checkedDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.aicon_select);
            }
        } else {
            mediaEntityDuration = 0L;
            mediaEntityPath = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.selectBg, backgroundDrawable);
            // The duration label's visibility comes from checked while its text comes from the
            // entity, so each group writes a different property of the same view.
            this.mboundView4.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, checkedDrawable);
            this.mboundView4.setText(TimeUtil.getMmss(mediaEntityDuration));
            ImageUtils.loadImage(this.thumbImage, mediaEntityPath);
        }
    }
}
