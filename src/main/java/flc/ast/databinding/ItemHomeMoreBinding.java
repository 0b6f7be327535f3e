package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A grid cell: thumbnail and name.
 */
public class ItemHomeMoreBinding extends ResItemBinding {

    public ItemHomeMoreBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
