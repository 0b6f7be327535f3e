/*
 * Changes the speed of the video at the static videoPath to 0.5x, 1.5x or 2x, chosen from three
 * words, then saves it through VideoPlayAc's play-and-save flow. select() marks one word and
 * stores its factor in speed, which edit() passes to the editor.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;

import flc.ast.databinding.ActivityVideoSpeedBinding;

import gyjf.jsdoo.dsk.R;

/**
 * Plays the video at videoPath, changes its speed to the chosen factor, then saves the result and
 * finishes.
 */
public class VideoSpeedActivity extends VideoPlayAc<ActivityVideoSpeedBinding> {
    /**
     * Set by the caller before this screen starts.
     */
    public static String videoPath = "";
    /**
     * Starts at 2, which matches the word that initView selects.
     */
    private float speed = 2f;
    private int selectColor;
    private int defaultColor;

    public VideoSpeedActivity() {
        super(R.string.speed_ing, R.string.speed_def);
    }

    @Override
    protected String videoPath() {
        return videoPath;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.tvSpeed05.setOnClickListener(this);
        mDataBinding.tvSpeed15.setOnClickListener(this);
        mDataBinding.tvSpeed2.setOnClickListener(this);
        selectColor = ContextCompat.getColor(mContext, R.color.theme_text);
        defaultColor = ContextCompat.getColor(mContext, R.color.theme_blue);
        // Marks the 2x word at start, so the display agrees with the default speed.
        select(mDataBinding.tvSpeed2, 2f);
    }

    private void select(TextView view, float factor) {
        // Only the given word is marked and coloured with selectColor; the other two get
        // defaultColor.
        for (TextView tv : new TextView[]{mDataBinding.tvSpeed05, mDataBinding.tvSpeed15, mDataBinding.tvSpeed2}) {
            tv.setSelected(tv == view);
            tv.setTextColor(tv == view ? selectColor : defaultColor);
        }
        speed = factor;
    }

    @Override
    protected void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSpeed05:
                select(mDataBinding.tvSpeed05, 0.5f);
                break;
            case R.id.tvSpeed15:
                select(mDataBinding.tvSpeed15, 1.5f);
                break;
            case R.id.tvSpeed2:
                select(mDataBinding.tvSpeed2, 2f);
                break;
            default:
                // Clicks on anything other than the speed words, such as the right icon or the
                // play button, fall through to the base class.
                super.onClickCallback(view);
                break;
        }
    }

    @Override
    protected void edit(IEditorListener listener) {
        // The factor is the one stored by the last select(), e.g. 0.5 after tvSpeed05 is tapped.
        EditorProvider.editor.speed(videoPath, speed, listener);
    }
}
