/*
 * Filter screen binding: VideoPlayBinding's constructor first fills the shared player fields, and
 * then this one adds the rvFilter list found under the same root.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import gyjf.jsdoo.dsk.R;

public class ActivityVideoFilterBinding extends VideoPlayBinding {
    public final RecyclerView rvFilter;

    public ActivityVideoFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvFilter = root.findViewById(R.id.rvFilter);
    }
}
