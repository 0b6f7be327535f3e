package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

public class ActivityVideoSpeedBinding extends BaseBinding {
    public final TextView ivVideoPlay;
    public final MyTitleView myTitle;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvSpeed05;
    public final TextView tvSpeed15;
    public final TextView tvSpeed2;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    public ActivityVideoSpeedBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        myTitle = root.findViewById(R.id.myTitle);
        seekBar = root.findViewById(R.id.seekBar);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvSpeed05 = root.findViewById(R.id.tvSpeed05);
        tvSpeed15 = root.findViewById(R.id.tvSpeed15);
        tvSpeed2 = root.findViewById(R.id.tvSpeed2);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        videoView = root.findViewById(R.id.videoView);
    }
}
