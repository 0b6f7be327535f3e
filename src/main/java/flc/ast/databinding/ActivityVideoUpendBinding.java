/*
 * Reverse screen binding: VideoPlayBinding supplies the player fields first, and then the
 * constructor adds two choice labels, tvNormal and tvInvert, looked up under the same root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import gyjf.jsdoo.dsk.R;

/**
 * Views of the reverse screen.
 */
public class ActivityVideoUpendBinding extends VideoPlayBinding {
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvInvert;

    public ActivityVideoUpendBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvNormal = root.findViewById(R.id.tvNormal);
        tvInvert = root.findViewById(R.id.tvInvert);
    }
}
