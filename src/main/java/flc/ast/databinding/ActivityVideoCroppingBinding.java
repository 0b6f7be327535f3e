/*
 * Binds the video cropping screen to plain fields. The constructor first runs BaseBinding, which
 * tags the root with this binding, and then resolves nineteen views by id. Among them are the
 * CutView, the VideoView with its seek bar and two time labels, the rvCut RecyclerView and several
 * TextView labels. Nothing is bound from data; callers read the fields and attach their own
 * listeners.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.CutView;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

public class ActivityVideoCroppingBinding extends BaseBinding {
    @NonNull
    public final CutView cutView;
    /**
     * Typed as plain View, so the layout may use any view class under ivCancel; the same holds for
     * the other View fields here.
     */
    @NonNull
    public final View ivCancel;
    @NonNull
    public final View ivConfirm;
    @NonNull
    public final View ivCroppingLine;
    @NonNull
    public final View ivRotateLine;
    @NonNull
    public final View ivVideoPlay;
    @NonNull
    public final View llRotate;
    @NonNull
    public final RecyclerView rvCut;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final MyTitleView titleView;
    @NonNull
    public final TextView tvCropping;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvPlayCurrent;
    @NonNull
    public final TextView tvPlayTotal;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvRotate;
    @NonNull
    public final TextView tvVertical;
    @NonNull
    public final VideoView videoView;

    /**
     * Each lookup is generic, so the result is cast to the field's type; if the view under an id
     * is of another class, such as a non-SeekBar under sbVideo, construction fails with
     * ClassCastException.
     */
    public ActivityVideoCroppingBinding(DataBindingComponent component, View root) {
        super(component, root);
        cutView = root.findViewById(R.id.cutView);
        ivCancel = root.findViewById(R.id.ivCancel);
        ivConfirm = root.findViewById(R.id.ivConfirm);
        ivCroppingLine = root.findViewById(R.id.ivCroppingLine);
        ivRotateLine = root.findViewById(R.id.ivRotateLine);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        llRotate = root.findViewById(R.id.llRotate);
        rvCut = root.findViewById(R.id.rvCut);
        sbVideo = root.findViewById(R.id.sbVideo);
        titleView = root.findViewById(R.id.titleView);
        tvCropping = root.findViewById(R.id.tvCropping);
        tvLeft = root.findViewById(R.id.tvLeft);
        tvLevel = root.findViewById(R.id.tvLevel);
        tvPlayCurrent = root.findViewById(R.id.tvPlayCurrent);
        tvPlayTotal = root.findViewById(R.id.tvPlayTotal);
        tvRight = root.findViewById(R.id.tvRight);
        tvRotate = root.findViewById(R.id.tvRotate);
        tvVertical = root.findViewById(R.id.tvVertical);
        videoView = root.findViewById(R.id.videoView);
    }
}
