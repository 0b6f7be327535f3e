/*
 * Base for the hand-written bindings that only hold views: it registers itself on the root and
 * answers the data-binding callbacks with no work, so subclasses only find views in their
 * constructors.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that have no bound variables: the five ViewDataBinding overrides do nothing.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root) {
        // Zero local fields means no observable is tracked; setRootTag tags root with this binding
        // so DataBindingUtil.getBinding(root) can return it.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
