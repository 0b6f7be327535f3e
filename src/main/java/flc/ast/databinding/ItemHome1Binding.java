/*
 * Declares the binding of a home list item: a subclass hands in the collection icon, the
 * RoundImageView thumbnail and the score label, and implements setResBean for the bindable
 * resBean. Fragment1 listens for child clicks on the id ivCollection in its first list.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.bean.StkResBean;

/**
 * thumbImage is the view tagged binding_1.
 */
public abstract class ItemHome1Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCollection;
    @NonNull
    public final RoundImageView thumbImage;
    @NonNull
    public final StkTextView tvScore;
    @Bindable
    protected StkResBean resBean;

    public ItemHome1Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCollection, RoundImageView thumbImage, StkTextView tvScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollection = ivCollection;
        this.thumbImage = thumbImage;
        this.tvScore = tvScore;
    }

    /**
     * Abstract, so what a bean puts into the views is up to the subclass.
     */
    public abstract void setResBean(@Nullable StkResBean resBean);
}
