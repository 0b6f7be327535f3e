/*
 * Converts one video, whose path is held in the static videoPath, into a container format picked
 * from five options, and previews it meanwhile. Tapping a format label records its extension in
 * selFormat. The title bar's right icon pauses the preview and passes getFormat()'s mapping to
 * setFormat. On success the editor's callback stores the output in savePath and calls saveVideo,
 * which copies that file to public storage and to the app's video folder, then closes this screen
 * and any SelectActivity. A 500 ms runnable keeps the time label and seek bar in step with
 * playback while it runs.
 */
package flc.ast.activity;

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

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {
    /**
     * Static and never assigned in this class; initData skips player setup when it is empty, and
     * both the duration lookup and the conversion read it.
     */
    public static String videoPath = "";
    /**
     * Extension of the chosen output format, one of mp4, avi, mkv, 3gp or mov; it starts as mp4 to
     * match the label selected in initView, and is reused as the saved file's suffix.
     */
    private String selFormat = "mp4";
    /**
     * Path of the converted file reported by the editor's onSuccess; saveVideo copies from here.
     */
    private String savePath = "";
    private Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms until removeCallbacks runs on pause, on playback completion or
     * in onStop; the seek bar's max is the duration from initView, so position and progress share
     * units.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            //更新播放时间和进度
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Text color for the picked label, from theme_text; defaultColor comes from theme_blue and
     * clearSelection applies it to every label.
     */
    private int selectColor;
    private int defaultColor;

    /**
     * Resets all five labels, so only one looks selected once the caller marks its own.
     */
    private void clearSelection() {
        mDataBinding.tvFormat3gp.setSelected(false);
        mDataBinding.tvFormatAvi.setSelected(false);
        mDataBinding.tvFormatMov.setSelected(false);
        mDataBinding.tvFormatMkv.setSelected(false);
        mDataBinding.tvFormatMp4.setSelected(false);
        mDataBinding.tvFormat3gp.setTextColor(defaultColor);
        mDataBinding.tvFormatAvi.setTextColor(defaultColor);
        mDataBinding.tvFormatMov.setTextColor(defaultColor);
        mDataBinding.tvFormatMkv.setTextColor(defaultColor);
        mDataBinding.tvFormatMp4.setTextColor(defaultColor);
    }

    /**
     * Maps selFormat to the editor's enum, for example "3gp" gives VideoFormat.THREE_GP; any
     * string not listed falls back to MP4.
     */
    private VideoFormat getFormat() {
        VideoFormat videoFormat = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            videoFormat = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            videoFormat = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            videoFormat = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            videoFormat = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            videoFormat = VideoFormat.MOV;
        }
        return videoFormat;
    }

    private void saveVideo() {
        // The saving dialog stays up through the one-second delay and the copy, and accept
        // dismisses it.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        // Runs after doBackground emits; closing SelectActivity as well as this
                        // screen returns past the picking step.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Publishes the converted file, then also keeps a copy under the app's
                        // internal files in a video folder, named by the current millisecond time
                        // plus the chosen extension, such as video/<millis>.mkv.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        String targetFilePath = PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + "." + selFormat;
                        FileUtils.copy(savePath, targetFilePath);
                        // The empty string only signals completion; accept ignores its value.
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    private void setFormat(VideoFormat format) {
        // Converts the file at videoPath. Progress reports reuse showDialog to refresh the
        // percentage text, and a failure only dismisses the dialog and shows a toast, leaving
        // savePath unchanged.
        EditorProvider.editor.convert(videoPath, format, new IEditorListener() {
            @Override
            public void onFailed(String errInfo) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.conv_ing, progress) + "%");
            }

            @Override
            public void onSuccess(String absPath) {
                dismissDialog();
                savePath = absPath;
                ToastUtils.showShort(getString(R.string.conv_suc));
                // Saving starts only after a successful conversion, so savePath has just been set.
                saveVideo();
            }
        });
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statContainer);
        // The duration becomes the seek bar's maximum; the int cast holds up to about 24.8 days in
        // milliseconds.
        long durationLong = MediaUtil.getDuration(videoPath);
        mDataBinding.sbVideo.setMax((int) durationLong);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(durationLong));

        mDataBinding.ivVideoPlay.setOnClickListener(this);
        // The right title icon starts conversion through onClickCallback.
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);

        selectColor = ContextCompat.getColor(mContext, R.color.theme_text);
        defaultColor = ContextCompat.getColor(mContext, R.color.theme_blue);
        // MP4 is marked selected to match selFormat's initial value.
        mDataBinding.tvFormatMp4.setSelected(true);
    }

    @Override
    public void initData() {
        // Without a path there is nothing to play, so the player is left unset.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms, just past the start, before playback; the completion handler does the
        // same so the clip can be replayed.
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
                // The updater is stopped at the end so it stops polling a finished clip; the play
                // icon's selected state tracks whether video is playing.
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });

        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                // The preview is paused before conversion, and the current selection goes through
                // getFormat to the editor.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                setFormat(getFormat());
                break;
            case R.id.ivVideoPlay:
                // Toggles playback; the updater is posted only when playing, so the labels move
                // only then.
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
            // Each format case clears all labels, highlights the tapped one and records its
            // extension for getFormat and the saved file name.
            case R.id.tvFormat3gp:
                clearSelection();
                mDataBinding.tvFormat3gp.setSelected(true);
                mDataBinding.tvFormat3gp.setTextColor(selectColor);
                selFormat = "3gp";
                break;
            case R.id.tvFormatAvi:
                clearSelection();
                mDataBinding.tvFormatAvi.setSelected(true);
                mDataBinding.tvFormatAvi.setTextColor(selectColor);
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearSelection();
                mDataBinding.tvFormatMkv.setSelected(true);
                mDataBinding.tvFormatMkv.setTextColor(selectColor);
                selFormat = "mkv";
                break;
            case R.id.tvFormatMov:
                clearSelection();
                mDataBinding.tvFormatMov.setSelected(true);
                mDataBinding.tvFormatMov.setTextColor(selectColor);
                selFormat = "mov";
                break;
            case R.id.tvFormatMp4:
                clearSelection();
                mDataBinding.tvFormatMp4.setSelected(true);
                mDataBinding.tvFormatMp4.setTextColor(selectColor);
                selFormat = "mp4";
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground restarts the preview from the start and resumes the
        // updater.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses playback and stops the updater while the screen is not visible.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
