package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import gyjf.jsdoo.dsk.R;

/**
 * The grid of one home tab; the root is the RecyclerView.
 */
public class FragmentTabBinding extends BaseBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTabBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
