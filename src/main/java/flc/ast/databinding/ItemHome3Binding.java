package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A TV series row: thumbnail and name.
 */
public class ItemHome3Binding extends ResItemBinding {

    public ItemHome3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
