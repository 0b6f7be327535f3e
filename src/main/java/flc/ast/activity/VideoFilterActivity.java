/*
 * Tints the video at the static videoPath with a colour picked from a horizontal row of five
 * filters, then saves it through the play-and-save flow of VideoPlayAc. Each bean carries its
 * colour as the filter id. A tap makes the tapped bean the only selected one and stores its index,
 * which edit() reads when the right icon is pressed.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;

import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;

import gyjf.jsdoo.dsk.R;

import java.util.Arrays;
import java.util.List;

/**
 * Plays the video at videoPath, tints it with the chosen filter colour, then saves the result and
 * finishes.
 */
public class VideoFilterActivity extends VideoPlayAc<ActivityVideoFilterBinding> {
    /**
     * Set by the caller before this screen starts.
     */
    public static String videoPath = "";
    private VideoFilterAdapter filterAdapter;
    private List<MyVideoFilterBean> filters;
    private int selected = 0;

    public VideoFilterActivity() {
        // These are the progress and failure strings that the base class shows while editing.
        super(R.string.filter_ing, R.string.filter_def);
    }

    @Override
    protected String videoPath() {
        return videoPath;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        super.initView();
        // The first entry, "#000000", starts selected, which matches the initial value of
        // selected, 0.
        filters = Arrays.asList(new MyVideoFilterBean(getString(R.string.img_text), "#000000", true),
                new MyVideoFilterBean(getString(R.string.filter_warm), "#503010", false),
                new MyVideoFilterBean(getString(R.string.filter_cool), "#103050", false),
                new MyVideoFilterBean(getString(R.string.filter_green), "#105020", false),
                new MyVideoFilterBean(getString(R.string.filter_bright), "#404040", false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setList(filters);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (int i = 0; i < filters.size(); i++) {
            // Only the tapped bean stays marked, and the whole row is redrawn because the previous
            // choice could be at any position.
            filters.get(i).setSelect(i == position);
        }
        selected = position;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void edit(IEditorListener listener) {
        // The selected bean's "#RRGGBB" colour is sent to the editor as the filter.
        EditorProvider.editor.filter(videoPath, filters.get(selected).getFilterId(), listener);
    }
}
