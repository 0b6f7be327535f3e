/*
 * Exposes four text views of a dialog whose root is a linear layout, with no bound variables or
 * expressions. invalidateAll marks a pass as pending and requests a rebind, and executeBindings
 * marks it done again without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class DialogFileManagementBindingImpl extends DialogFileManagementBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvRename, 1);
        viewIdMap.put(R.id.tvDelete, 2);
        viewIdMap.put(R.id.tvAllDelete, 3);
        viewIdMap.put(R.id.tvClose, 4);
    }

    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public DialogFileManagementBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root plus the four text views mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private DialogFileManagementBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: slot 3 comes first
        // and slot 1 last.
        super(dataBindingComponent, view, 0

                , (StkTextView) bindings[3], (StkTextView) bindings[4], (StkTextView) bindings[2], (StkTextView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since hasPendingBindings only compares against zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true even though no variable exists to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so resetting the mask is the only work done.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
