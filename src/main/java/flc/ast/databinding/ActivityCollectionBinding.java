/*
 * Binding for activity_collection: it holds the title bar and the grid's RecyclerView, both looked
 * up by id from the root view in the constructor. The non-null annotations hold only when the
 * layout contains both ids.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

/**
 * Binding of activity_collection: the title and the grid of favourites.
 */
public class ActivityCollectionBinding extends BaseBinding {
    @NonNull
    public final MyTitleView myTitle;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityCollectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        myTitle = root.findViewById(R.id.myTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
