/*
 * Speed screen binding: VideoPlayBinding first sets the player views, and then the constructor
 * looks up three speed labels, tvSpeed05, tvSpeed15 and tvSpeed2, under the same root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import gyjf.jsdoo.dsk.R;

public class ActivityVideoSpeedBinding extends VideoPlayBinding {
    public final TextView tvSpeed05;
    public final TextView tvSpeed15;
    public final TextView tvSpeed2;

    public ActivityVideoSpeedBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvSpeed05 = root.findViewById(R.id.tvSpeed05);
        tvSpeed15 = root.findViewById(R.id.tvSpeed15);
        tvSpeed2 = root.findViewById(R.id.tvSpeed2);
    }
}
