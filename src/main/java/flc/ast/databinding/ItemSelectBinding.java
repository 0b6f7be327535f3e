/*
 * Declares a media item binding with two bindable variables, checked and mediaEntity: a subclass
 * passes in the selection background and the RoundImageView thumbnail, and implements both
 * setters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

/**
 * thumbImage and selectBg are the views tagged binding_1 and binding_2.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView selectBg;
    @NonNull
    public final RoundImageView thumbImage;
    @Bindable
    protected boolean checked;
    @Bindable
    protected SelectMediaEntity mediaEntity;

    public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView selectBg, RoundImageView thumbImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBg = selectBg;
        this.thumbImage = thumbImage;
    }

    /**
     * The two variables are set separately, so a caller that rebinds an item to another entity
     * must set checked as well; nothing here clears it.
     */
    public abstract void setChecked(boolean checked);

    public abstract void setMediaEntity(@Nullable SelectMediaEntity mediaEntity);
}
