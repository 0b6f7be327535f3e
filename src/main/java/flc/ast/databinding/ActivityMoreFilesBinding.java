/*
 * Binds the more-files screen by looking up its title view and the rvMoreFiles list under the
 * given root; BaseBinding gives it no variables, so only these two views are exposed.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

public class ActivityMoreFilesBinding extends BaseBinding {
    public final MyTitleView myTitle;
    public final RecyclerView rvMoreFiles;

    public ActivityMoreFilesBinding(DataBindingComponent component, View root) {
        super(component, root);
        myTitle = root.findViewById(R.id.myTitle);
        rvMoreFiles = root.findViewById(R.id.rvMoreFiles);
    }
}
