/*
 * Shared binding for resource rows and cells. It is the base of ItemHome2Binding, ItemHome3Binding
 * and ItemHomeMoreBinding, which add nothing. The constructor finds the thumbnail and name views,
 * and setBean fills them from a StkResBean.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.ImageUtils;

import gyjf.jsdoo.dsk.R;

import stark.common.bean.StkResBean;

/**
 * A resource row or cell of the home page and the favourites: thumbnail and name.
 */
public class ResItemBinding extends BaseBinding {
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView nameText;

    public ResItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        thumbImage = root.findViewById(R.id.ivThumb);
        nameText = root.findViewById(R.id.tvName);
    }

    /**
     * bean must be non-null; setText replaces the old name, so a rebound view shows none of the
     * previous bean's name.
     */
    public void setBean(StkResBean bean) {
        ImageUtils.loadImage(thumbImage, bean.getThumbUrl());
        nameText.setText(bean.getName());
    }
}
