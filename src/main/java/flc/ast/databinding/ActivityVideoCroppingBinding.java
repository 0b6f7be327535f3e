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

/**
 * Fields are named by letter as VideoCroppingActivity reads them, in the alphabetical order of their views' ids.
 */
public class ActivityVideoCroppingBinding extends BaseBinding {
    @NonNull
    public final CutView a;
    @NonNull
    public final View b;
    @NonNull
    public final View c;
    @NonNull
    public final View d;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    @NonNull
    public final View g;
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final SeekBar i;
    @NonNull
    public final MyTitleView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final VideoView s;

    public ActivityVideoCroppingBinding(DataBindingComponent component, View root) {
        super(component, root);
        a = root.findViewById(R.id.cutView);
        b = root.findViewById(R.id.ivCancel);
        c = root.findViewById(R.id.ivConfirm);
        d = root.findViewById(R.id.ivCroppingLine);
        e = root.findViewById(R.id.ivRotateLine);
        f = root.findViewById(R.id.ivVideoPlay);
        g = root.findViewById(R.id.llRotate);
        h = root.findViewById(R.id.rvCut);
        i = root.findViewById(R.id.sbVideo);
        j = root.findViewById(R.id.titleView);
        k = root.findViewById(R.id.tvCropping);
        l = root.findViewById(R.id.tvLeft);
        m = root.findViewById(R.id.tvLevel);
        n = root.findViewById(R.id.tvPlayCurrent);
        o = root.findViewById(R.id.tvPlayTotal);
        p = root.findViewById(R.id.tvRight);
        q = root.findViewById(R.id.tvRotate);
        r = root.findViewById(R.id.tvVertical);
        s = root.findViewById(R.id.videoView);
    }
}
