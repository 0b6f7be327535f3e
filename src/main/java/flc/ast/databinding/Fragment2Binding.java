/*
 * Declares the base binding for a layout with a banner image and two text views, exposing those
 * views as non-null fields, plus a bindable click listener that the subclass fills in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class Fragment2Binding extends ViewDataBinding {
    @NonNull
    public final RoundImageView bannerImage;
    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView releaseDateText;

    /**
     * The binding component, root and local field count go to ViewDataBinding; of the views passed
     * in, only the banner image and the two text views are kept in fields.
     */
    public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RoundImageView bannerImage, ConstraintLayout relativeLayout, TextView tvChangeIt, TextView nameText, TextView releaseDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.nameText = nameText;
        this.releaseDateText = releaseDateText;
    }

}
