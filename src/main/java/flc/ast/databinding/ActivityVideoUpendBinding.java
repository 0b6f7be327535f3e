package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

/**
 * Views of the reverse screen.
 */
public class ActivityVideoUpendBinding extends BaseBinding {
    @NonNull
    public final MyTitleView myTitle;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final View ivVideoPlay;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvInvert;

    public ActivityVideoUpendBinding(DataBindingComponent component, View root) {
        super(component, root);
        myTitle = root.findViewById(R.id.myTitle);
        videoView = root.findViewById(R.id.videoView);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        seekBar = root.findViewById(R.id.seekBar);
        tvNormal = root.findViewById(R.id.tvNormal);
        tvInvert = root.findViewById(R.id.tvInvert);
    }
}
