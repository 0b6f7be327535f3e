/*
 * Binds the select screen: the constructor looks up the title, two RecyclerViews (rvSelectList and
 * rvSelected) and the tvSelectEmpty label under the root. Each id must exist in the inflated
 * layout, because findViewById returns null for a missing one.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

public class ActivitySelectBinding extends BaseBinding {
    public final MyTitleView myTitle;
    public final RecyclerView rvSelectList;
    public final RecyclerView rvSelected;
    public final TextView tvSelectEmpty;

    public ActivitySelectBinding(DataBindingComponent component, View root) {
        super(component, root);
        myTitle = root.findViewById(R.id.myTitle);
        rvSelectList = root.findViewById(R.id.rvSelectList);
        rvSelected = root.findViewById(R.id.rvSelected);
        tvSelectEmpty = root.findViewById(R.id.tvSelectEmpty);
    }
}
