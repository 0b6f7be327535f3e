/*
 * Binds one item of the chosen-video list: the constructor finds the ImageView under ivThumb, and
 * setEntity passes the entity's path to ImageUtils.loadImage, which fills that view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageUtils;

import gyjf.jsdoo.dsk.R;

/**
 * A chosen video: its thumbnail (a frame of the video file).
 */
public class ItemSelect2Binding extends BaseBinding {
    @NonNull
    public final ImageView thumbImage;

    public ItemSelect2Binding(DataBindingComponent component, View root) {
        super(component, root);
        thumbImage = root.findViewById(R.id.ivThumb);
    }

    /**
     * entity must be non-null, because getPath is called on it directly.
     */
    public void setEntity(SelectMediaEntity entity) {
        ImageUtils.loadImage(thumbImage, entity.getPath());
    }
}
