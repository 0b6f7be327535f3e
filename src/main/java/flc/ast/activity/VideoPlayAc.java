/*
 * Shared player and save flow for the editing screens. initView sizes the seek bar from the
 * video's duration, and initData loads and starts the video; while it plays, a handler task
 * updates the time label and the seek bar every 500 ms. The title's right icon pauses playback and
 * calls the subclass's edit(). Its listener shows progress in the loading dialog; on success, it
 * copies the output to the public gallery and to the app's video folder, then closes this screen
 * and any open picker. onResume restarts playback from the start, and onStop pauses it.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.VideoPlayBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Base of the speed and filter screens: plays videoPath() like the reverse screen; the right icon
 * runs edit(), then saves the result like the other editing screens and finishes.
 */
public abstract class VideoPlayAc<DB extends VideoPlayBinding> extends BaseAc<DB> {
    /**
     * String resource ids for the progress prefix and the failure toast; each subclass supplies
     * them.
     */
    private final int ingText;
    private final int failText;
    private final Handler mHandler = new Handler();
    /**
     * The task reposts itself every 500 ms until it is removed, so every path that stops playback
     * also removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    protected VideoPlayAc(int ingText, int failText) {
        this.ingText = ingText;
        this.failText = failText;
    }

    protected abstract String videoPath();

    /**
     * Runs this screen's edit of videoPath().
     */
    protected abstract void edit(IEditorListener listener);

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void initView() {
        long duration = MediaUtil.getDuration(videoPath());
        mDataBinding.seekBar.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        // An empty path leaves the player unloaded; initView has already run by this point.
        if (TextUtils.isEmpty(videoPath())) {
            return;
        }
        mDataBinding.videoView.setVideoPath(videoPath());
        mDataBinding.videoView.seekTo(1);
        // When the video ends, it rewinds to the start, resets the play icon and stops the update
        // task.
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mDataBinding.ivVideoPlay.setSelected(false);
            mp.seekTo(1);
            mHandler.removeCallbacks(mTaskUpdateTime);
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    protected void onClickCallback(View view) {
        if (view.getId() == R.id.ivRight) {
            // Playback is paused before editing, so the video does not keep playing under the
            // progress dialog.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            edit(new IEditorListener() {
                @Override
                public void onSuccess(String path) {
                    dismissDialog();
                    saveVideo(path);
                }

                @Override
                public void onFailed(String msg) {
                    dismissDialog();
                    ToastUtils.showShort(failText);
                }

                @Override
                public void onProgress(int progress) {
                    // The text is the prefix followed by the percent, e.g. the prefix then "45%";
                    // once the dialog is shown, showDialog only replaces its text.
                    showDialog(getString(ingText) + progress + "%");
                }
            });
        } else if (view.getId() == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        }
    }

    /**
     * Runs in the background through RxUtil. The app-folder copy is named by the current time in
     * milliseconds plus the source's extension, so an .mp4 result saved at time t becomes "t.mp4".
     */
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
                // The picker is closed too, so the user comes back past the screen that led here.
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rewinds the video, plays it from the start and restarts the update task.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        // Pausing the video and removing the task here stops the handler from updating the views
        // while the screen is not visible.
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
