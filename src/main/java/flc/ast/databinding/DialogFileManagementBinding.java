/*
 * Declares the binding of the file management dialog, field for field like
 * DialogCollectionBinding: a subclass supplies the all-delete, close, delete and rename
 * StkTextViews, and _localFieldCount goes straight to ViewDataBinding, which sizes its
 * observed-field table from it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * allDeleteView, cancelView, deleteView and renameView are tvAllDelete, tvClose, tvDelete and tvRename.
 */
public abstract class DialogFileManagementBinding extends ViewDataBinding {
    @NonNull
    public final StkTextView allDeleteView;
    @NonNull
    public final StkTextView cancelView;
    @NonNull
    public final StkTextView deleteView;
    @NonNull
    public final StkTextView renameView;

    public DialogFileManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, StkTextView allDeleteView, StkTextView cancelView, StkTextView deleteView, StkTextView renameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allDeleteView = allDeleteView;
        this.cancelView = cancelView;
        this.deleteView = deleteView;
        this.renameView = renameView;
    }
}
