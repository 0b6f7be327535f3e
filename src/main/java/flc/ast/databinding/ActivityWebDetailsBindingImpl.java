/*
 * Binds a details screen to a StkResBean and shows the bean's name in one text view. The title
 * bar, event container, collection icon and web view are only exposed as references. setResBean
 * records the change in the dirtyFlags bitmask under the object lock and requests a rebind.
 * executeBindings later takes and clears that mask and rewrites the name text. The constructor
 * ends with invalidateAll, so the first pass always writes the text.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.bean.StkResBean;

public class ActivityWebDetailsBindingImpl extends ActivityWebDetailsBinding {

    /**
     * Gives each listed view id its slot in the bindings array; slot 0 is the root, and slot 1
     * (the name text) is not listed here, so it is found through the layout's binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.myTitleView, 2);
        viewIdMap.put(R.id.event1Container, 3);
        viewIdMap.put(R.id.ivCollection, 4);
        viewIdMap.put(R.id.webView, 5);
    }

    // 0x1: resBean changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public ActivityWebDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 6 is the size of the bindings array: slots 0 to 5, all read in the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    @SuppressWarnings({"confusion", "all"})
    private ActivityWebDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0

                , (StkEvent1Container) bindings[3], (AppCompatImageView) bindings[4], (MyTitleView) bindings[2], (TextView) bindings[1], (WebView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask instead of OR-ing into it, so any pending bits are replaced by
            // the full-rebind bit, which executeBindings handles like a resBean change.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (2 == variableId) {
            setResBean((StkResBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResBean(@Nullable StkResBean ResBean) {
        this.resBean = ResBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is copied and cleared inside the lock, so a setter that runs during the
            // view update below sets fresh bits for the next pass instead of having them wiped.
            this.dirtyFlags = 0;
        }
        java.lang.String resBeanName = null;
        StkResBean resBean = this.resBean;

        // Mask 0x3 joins the resBean bit and the full-rebind bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the name is read. A null bean leaves the
        // name null, and the text is then set from null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (resBean != null) {
                // read resBean.name
                resBeanName = resBean.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, resBeanName);
        }
    }
}
