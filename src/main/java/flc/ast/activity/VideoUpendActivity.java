/*
 * Plays a chosen video and, at the same time, builds a reversed copy of it that the user can
 * switch to and save. initView starts the reversal through the EpEditor library while initData
 * starts playing the original. When reversal succeeds, the listener stores the output path in
 * savePath and playback moves to the reversed file. The Invert and Normal labels swap between the
 * two files, and saving copies the reversed file to public storage and into the app's own video
 * folder. A self-rescheduling Runnable on one Handler keeps the time label and seek bar in step
 * with playback.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpEditorCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Set by the caller before this screen opens; when it is empty, initData skips player setup.
     */
    public static String videoPath = "";
    private int defaultColor;
    private int selectColor;
    /**
     * Stays empty until reversal succeeds, so both the Invert tab and saving check it before use.
     */
    private String savePath = "";

    private Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms while playing; pausing, reaching the end and onStop remove it so
     * it stops ticking.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Position is in milliseconds, the same unit as the seek bar maximum set in initView.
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
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        long duration = MediaUtil.getDuration(videoPath);
        // The duration becomes the bar's range, so a 65000 ms clip gives a bar of 0 to 65000.
        mDataBinding.seekBar.setMax((int) duration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        selectColor = ContextCompat.getColor(mContext, R.color.theme_text);
        defaultColor = ContextCompat.getColor(mContext, R.color.theme_blue);
        mDataBinding.tvInvert.setOnClickListener(this);
        mDataBinding.tvNormal.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
        // Invert is shown as the selected tab from the start, because a successful reversal
        // switches playback to the reversed file on its own.
        mDataBinding.tvInvert.setSelected(true);
        // Runs asynchronously; the result arrives later through the listener in upendVideo.
        upendVideo();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The original plays while the reversal is still running in the background.
        setPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts near the beginning (1 ms) rather than at the earlier position.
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

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ivRight:
                // Playback is paused so the video does not keep running behind the saving dialog.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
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
            case R.id.tvInvert:
                // Reversal has not finished or has failed, so there is nothing to play.
                if (TextUtils.isEmpty(savePath)) {
                    ToastUtils.showShort(R.string.upend_def);
                    break;
                }
                clearSelection();
                mDataBinding.tvInvert.setSelected(true);
                mDataBinding.tvInvert.setTextColor(selectColor);
                // Switches to the reversed file.
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
            case R.id.tvNormal:
                clearSelection();
                mDataBinding.tvNormal.setSelected(true);
                mDataBinding.tvNormal.setTextColor(selectColor);
                // Loading a path restarts from the beginning, so switching tabs never keeps the
                // old position.
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
        }
    }

    private void clearSelection() {
        mDataBinding.tvNormal.setSelected(false);
        mDataBinding.tvInvert.setSelected(false);
        mDataBinding.tvNormal.setTextColor(defaultColor);
        mDataBinding.tvInvert.setTextColor(defaultColor);
    }

    /**
     * Saving needs a finished reversal; the copy work waits 1 second after the dialog appears and
     * then runs through RxUtil, and its result callback closes the dialog and the screens.
     */
    private void saveVideo() {
        if (TextUtils.isEmpty(savePath)) {
            ToastUtils.showShort(R.string.upend_def);
            return;
        }
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        //保存到视频文件夹
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        // Builds a unique name from the current time in milliseconds and keeps the
                        // source extension, so an .mp4 output lands at the app files path plus
                        // /video/<millis>.mp4.
                        String targetFilePath = PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(savePath);
                        FileUtils.copy(savePath, targetFilePath);
                        // The empty string only signals that the copies are done; accept ignores
                        // its value.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String result) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Also closes SelectActivity so the user leaves the whole selection flow,
                        // not just this screen.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end the video rewinds to 1 ms and the ticker stops, but playback does not
        // restart.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }


    /**
     * Starts reversing the original; progress updates feed the dialog text, and success or failure
     * closes it.
     */
    private void upendVideo() {
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onFailed(String errInfo) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_def);
            }

            @Override
            public void onSuccess(String absPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_suc);
                savePath = absPath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
                mDataBinding.ivVideoPlay.setSelected(true);
            }

            @Override
            public void onProgress(int progress) {
                // Called again with each new value, so 42 gives the upend_ing text followed by
                // "42%".
                showDialog(getString(R.string.upend_ing) + progress + "%");
            }
        };
        // Reverse the video (with audio) into a newly generated work file
        EpVideoEditor epVideoEditor = (EpVideoEditor) EditorProvider.editor;
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // EpEditorCallback passes the library's events on to the listener along with outPath.
        EpEditor.reverse(videoPath, outPath, true, true, new EpEditorCallback(epVideoEditor, listener, outPath, null));
    }
}
