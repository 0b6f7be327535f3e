/*
 * Wraps the activity_home layout in a data binding: after BaseBinding tags the root, the
 * constructor finds the three bottom-bar TextViews tvHome, tvFeatured and tvTools by id, and no
 * variables are bound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import gyjf.jsdoo.dsk.R;

/**
 * Binding of activity_home: the three words of the bottom bar.
 */
public class ActivityHomeBinding extends BaseBinding {
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvFeatured;
    @NonNull
    public final TextView tvTools;

    public ActivityHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvHome = root.findViewById(R.id.tvHome);
        tvFeatured = root.findViewById(R.id.tvFeatured);
        tvTools = root.findViewById(R.id.tvTools);
    }
}
