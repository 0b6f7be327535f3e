/*
 * Base for the reverse, speed and filter screen bindings: its constructor looks up six player
 * views (title, VideoView, play button, seek bar, and current and total time), and each subclass
 * constructor calls it first and then finds its own views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

/**
 * The player part of the reverse, speed and filter screens.
 */
public abstract class VideoPlayBinding extends BaseBinding {
    public final View ivVideoPlay;
    public final MyTitleView myTitle;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    /**
     * The constructor is protected and the class abstract, so it is only built through a subclass.
     */
    protected VideoPlayBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        myTitle = root.findViewById(R.id.myTitle);
        seekBar = root.findViewById(R.id.seekBar);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        videoView = root.findViewById(R.id.videoView);
    }
}
