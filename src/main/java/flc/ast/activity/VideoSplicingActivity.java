/*
 * Joins the videos listed in the static listPath into one file, previewing them in sequence and
 * letting the user reorder, remove, replay or add clips. The horizontal list's adapter shows
 * listPath, and its deletePosition is set to playNum, the index of the clip now playing. When a
 * clip completes, the player loads the next one; after the last, setPlayer starts again at index
 * 0, so the preview loops. The title bar's right icon calls spliceVideo, whose success path stores
 * the joined file in savePath and runs saveVideo. saveVideo copies the file out and closes this
 * screen and any SelectActivity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.ActivityVideoSplicingBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplicingActivity extends BaseAc<ActivityVideoSplicingBinding> {
    /**
     * Static and shared beyond this class; swap, delete and the picker result edit it in place,
     * and its order is the join order.
     */
    public static List<String> listPath = new ArrayList<>();
    private SpliceAdapter spliceAdapter;
    private String savePath = "";
    private Handler mHandler = new Handler();
    /**
     * Index in listPath of the clip loaded in the player; setPlayer resets it to 0.
     */
    private int playNum = 0;
    /**
     * Duration of the current clip, used as the seek bar maximum and in the total-time label.
     */
    private long videoLength;
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            //更新播放时间和进度
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition());
            // Reposts itself every 500 ms until removeCallbacks runs on pause or in onStop;
            // completion does not remove it here, because the next clip keeps playing.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Receives clips picked in SelectActivity. A result with no data, a non-OK code or no
     * videoPath list changes nothing; otherwise the picks are appended at the end and playback
     * restarts from the first clip.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() == null) {
                return;
            }
            if (result.getResultCode() == Activity.RESULT_OK) {
                List<String> strings = result.getData().getStringArrayListExtra("videoPath");
                if (strings != null) {
                    listPath.addAll(strings);
                    LogUtils.d(strings.size());
                    updateData();
                    setPlayer();
                }
            }
        }
    });

    @Override
    public int onCreate() {
        return R.layout.activity_video_splicing;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    /**
     * Rebinds the list and sets exchangePosition to the last index, for example 2 when three clips
     * are listed, or -1 when the list is empty.
     */
    private void updateData() {
        spliceAdapter.setList(listPath);
        spliceAdapter.exchangePosition = listPath.size() - 1;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        spliceAdapter = new SpliceAdapter();
        mDataBinding.rvSpliceList.setAdapter(spliceAdapter);
        // Only these three child views in each item report taps to onItemChildClick.
        spliceAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange, R.id.ivSpliceItemDelete);
        mDataBinding.rvSpliceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        spliceAdapter.setOnItemClickListener(this);
        spliceAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        // With no clips there is nothing to show, and setPlayer needs index 0 to exist.
        if (listPath.size() == 0) return;
        updateData();
        setPlayer();
    }

    /**
     * Shared restart path after any list change: rewinds to the first clip, resets the adapter's
     * deletePosition and redraws, then loads that clip's duration and file.
     */
    private void setPlayer() {
        playNum = 0;
        spliceAdapter.deletePosition = 0;
        spliceAdapter.notifyDataSetChanged();
        videoLength = MediaUtil.getDuration(listPath.get(0));
        mDataBinding.sbVideo.setMax((int) videoLength);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(0));
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With three clips, completions move playNum from 0 to 1 to 2; the third
                // completion makes it 3, which is not below the size, so setPlayer reloads clip 0.
                playNum++;
                if (playNum < listPath.size()) {
                    // Does the same switch as a thumbnail tap; the max and label are refreshed
                    // because this clip's duration differs from the last one's.
                    spliceAdapter.deletePosition = playNum;
                    spliceAdapter.notifyDataSetChanged();
                    videoLength = MediaUtil.getDuration(listPath.get(playNum));
                    mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    mDataBinding.sbVideo.setMax((int) videoLength);
                    mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
                } else {
                    setPlayer();
                }
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemImg:
                // Tapping a thumbnail jumps playback to that clip without changing the list.
                playNum = position;
                spliceAdapter.deletePosition = playNum;
                spliceAdapter.notifyDataSetChanged();
                videoLength = MediaUtil.getDuration(listPath.get(playNum));
                mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                mDataBinding.sbVideo.setMax((int) videoLength);
                mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
                break;
            case R.id.ivSpliceItemExchange:
                // Swaps the tapped clip with the one after it, then rebinds and restarts the
                // preview from the first clip, so playNum never refers to a moved entry.
                Collections.swap(listPath, position, position + 1);
                updateData();
                setPlayer();
                break;
            case R.id.ivSpliceItemDelete:
                // At least one clip must remain; deleting the only one is refused with a toast.
                if (listPath.size() > 1) {
                    listPath.remove(position);
                    updateData();
                    setPlayer();
                } else {
                    ToastUtils.showShort(getString(R.string.just_have_one));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoSpliceAdd:
                Intent intent = new Intent(mContext, SelectActivity.class);
                // The picker's extras are passed as they stand, and the result arrives in
                // launcher.
                intent.putExtra("choice", 2);
                intent.putExtra("Video", true);
                intent.putExtra("type", -35);
                launcher.launch(intent);
                break;
            case R.id.ivRight:
                // The preview pauses before joining, and the list is joined in its current order.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                spliceVideo();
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

    private void spliceVideo() {
        // Progress reports reuse showDialog to refresh the percentage; a failure dismisses it with
        // a toast and leaves the list as it was, so the join can be run again.
        EditorProvider.editor.splice(listPath, new IEditorListener() {
            @Override
            public void onFailed(String errInfo) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.split_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String absPath) {
                dismissDialog();
                savePath = absPath;
                saveVideo();
            }
        });
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // Waits one second with the saving dialog shown, then starts the copy through RxUtil;
        // accept runs once doBackground emits, ending this screen and any SelectActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Publishes the joined file, then keeps a copy in the app's internal video
                        // folder named by the current millisecond time; the suffix here is always
                        // .mp4.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        String targetFilePath = PathUtils.getInternalAppFilesPath() + "/video/" + System.currentTimeMillis() + ".mp4";
                        FileUtils.copy(savePath, targetFilePath);
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground rewinds the current clip and resumes playback and the 500
        // ms updater.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        // Stops playback and the updater while hidden; the list and playNum are kept.
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
