/*
 * Binds the format conversion screen. It holds a player (VideoView, play button, seek bar, current
 * and total time), one TextView for each target format (MP4, AVI, MKV, 3GP and MOV) and a
 * StkEvent1Container. It does its own player lookups instead of extending VideoPlayBinding. It
 * reads the title and seek bar under titleView and sbVideo, where VideoPlayBinding uses myTitle
 * and seekBar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the format conversion screen.
 */
public class ActivityVideoFormatBinding extends BaseBinding {
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final View ivVideoPlay;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvFormatMp4;
    @NonNull
    public final TextView tvFormatAvi;
    @NonNull
    public final TextView tvFormatMkv;
    @NonNull
    public final TextView tvFormat3gp;
    @NonNull
    public final TextView tvFormatMov;
    @NonNull
    public final StkEvent1Container statContainer;

    /**
     * The five format labels are found one by one; the binding keeps no record of which format is
     * chosen.
     */
    public ActivityVideoFormatBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = root.findViewById(R.id.titleView);
        videoView = root.findViewById(R.id.videoView);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        sbVideo = root.findViewById(R.id.sbVideo);
        tvFormatMp4 = root.findViewById(R.id.tvFormatMp4);
        tvFormatAvi = root.findViewById(R.id.tvFormatAvi);
        tvFormatMkv = root.findViewById(R.id.tvFormatMkv);
        tvFormat3gp = root.findViewById(R.id.tvFormat3gp);
        tvFormatMov = root.findViewById(R.id.tvFormatMov);
        statContainer = root.findViewById(R.id.statContainer);
    }
}
