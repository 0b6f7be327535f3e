/*
 * Binds the splicing screen: a player made of the VideoView, play button, seek bar and current and
 * total time labels, plus the rvSpliceList RecyclerView and an add button. Like the format screen,
 * it looks up its own player views and reads the title and seek bar under titleView and sbVideo,
 * not the ids VideoPlayBinding uses.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

/**
 * Views of the splicing screen.
 */
public class ActivityVideoSplicingBinding extends BaseBinding {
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
    public final RecyclerView rvSpliceList;
    @NonNull
    public final View ivVideoSpliceAdd;

    /**
     * The add button is typed View, so any view class under ivVideoSpliceAdd is accepted; each
     * other view must match its field type or the cast fails.
     */
    public ActivityVideoSplicingBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = root.findViewById(R.id.titleView);
        videoView = root.findViewById(R.id.videoView);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        sbVideo = root.findViewById(R.id.sbVideo);
        rvSpliceList = root.findViewById(R.id.rvSpliceList);
        ivVideoSpliceAdd = root.findViewById(R.id.ivVideoSpliceAdd);
    }
}
