package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A film row: thumbnail and name.
 */
public class ItemHome2Binding extends ResItemBinding {

    public ItemHome2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
