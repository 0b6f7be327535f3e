package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at videoPath, tints it with the chosen filter colour, then saves the result and
 * finishes.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {
    /**
     * Set by the caller before this screen starts.
     */
    public static String videoPath = "";
    private VideoFilterAdapter filterAdapter;
    private List<MyVideoFilterBean> filters;
    private int selected = 0;
    private final Handler mHandler = new Handler();
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.seekBar.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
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
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mDataBinding.ivVideoPlay.setSelected(false);
            mp.seekTo(1);
            mHandler.removeCallbacks(mTaskUpdateTime);
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setSelect(i == position);
        }
        selected = position;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                applyFilter();
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            default:
                break;
        }
    }

    private void applyFilter() {
        EditorProvider.editor.filter(videoPath, filters.get(selected).getFilterId(), new IEditorListener() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                saveVideo(path);
            }

            @Override
            public void onFailed(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.filter_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.filter_ing) + progress + "%");
            }
        });
    }

    private void saveVideo(String savePath) {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                FileUtils.copy(savePath, PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(savePath));
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
