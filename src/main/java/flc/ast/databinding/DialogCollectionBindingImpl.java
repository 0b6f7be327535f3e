/*
 * Holds references to a dialog's four text views under a linear-layout root and declares no data
 * variables, so no binding pass has anything to write to them. The dirty mask only shows whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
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

public class DialogCollectionBindingImpl extends DialogCollectionBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvRename, 1);
        viewIdMap.put(R.id.tvDelete, 2);
        viewIdMap.put(R.id.tvAllDelete, 3);
        viewIdMap.put(R.id.tvClose, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public DialogCollectionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root in slot 0 plus the four mapped text views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private DialogCollectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0

                , (StkTextView) bindings[3], (StkTextView) bindings[4], (StkTextView) bindings[2], (StkTextView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; it just makes hasPendingBindings report true
            // until the next pass.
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
        // Returns true for every variable id, including unknown ones, and stores nothing.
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
        // Clearing the mask is the whole pass: hasPendingBindings becomes false and no view
        // changes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
