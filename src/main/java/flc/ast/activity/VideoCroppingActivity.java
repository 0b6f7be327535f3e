/*
 * Plays the video named by the static videoPath and lets the user crop it to a region drawn over
 * the player, or rotate or mirror it, then stores the result. initView wires every click handler,
 * the ratio list and the seek bar. initData starts playback, keeps the crop overlay aligned with
 * the player and fills the ratio list. Each confirmed edit goes through EditorProvider.editor, and
 * on success savePath points to the output and the player reloads it, so edits chain on the
 * previous result. A handler task refreshes the time label and seek bar every 500 ms while it is
 * posted.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityVideoCroppingBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoCroppingActivity extends BaseAc<ActivityVideoCroppingBinding> implements MediaPlayer.OnPreparedListener {
    /**
     * Static input read by initView and initData; when it is empty, initData returns before any
     * player or ratio list setup.
     */
    public static String videoPath = "";
    private int selectColor;
    private int defaultColor;
    /**
     * Working copy path: starts as videoPath and, after each successful rotate or crop, holds the
     * editor's output, which saveVideo later copies.
     */
    private String savePath = "";
    /**
     * Angle handed to editor.rotate; the default 90 is the same value the tvLeft choice sets.
     */
    private int rotate = 90;
    /**
     * Index of the highlighted ratio item; 0 matches the first item, which initData creates
     * already selected.
     */
    private int oldPosition = 0;
    private CutAdapter cutAdapter;
    private boolean isImage = false;
    /**
     * Both stay -1 until onPrepared fills them from the player; getCropValueInfo scales the
     * overlay rectangle by them.
     */
    public int mVideoOriWidth = -1;//视频原本宽度
    public int mVideoOriHeight = -1;//视频原本高度
    private Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms until removeCallbacks; pausing, playback completion and onStop
     * remove it, and play, onResume and a successful crop post it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayCurrent.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cropping;
    }

    @Override
    public void initView() {
        // Seeds the working path so saving without any edit copies the original file.
        savePath = videoPath;
        long duration = MediaUtil.getDuration(savePath);
        // Seek bar max and the total label come from the same duration value that the ticker's
        // positions are compared against.
        mDataBinding.sbVideo.setMax((int) duration);
        String time = " / " + TimeUtil.getMmss(duration);
        mDataBinding.tvPlayTotal.setText(time);

        // All these views report to onClickCallback, which branches on the view id.
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        mDataBinding.titleView.setClickIvRightListener(this);
        selectColor = ContextCompat.getColor(mContext, R.color.theme_blue);
        defaultColor = Color.parseColor("#666666");

        mDataBinding.tvCropping.setOnClickListener(this);
        mDataBinding.tvRotate.setOnClickListener(this);
        mDataBinding.tvLeft.setOnClickListener(this);
        mDataBinding.tvRight.setOnClickListener(this);
        mDataBinding.tvLevel.setOnClickListener(this);
        mDataBinding.tvVertical.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);

        cutAdapter = new CutAdapter();
        mDataBinding.rvCut.setAdapter(cutAdapter);
        mDataBinding.rvCut.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Item taps go to onItemClickCallback; player preparation goes to onPrepared for the
        // source dimensions.
        cutAdapter.setOnItemClickListener(this);
        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the previous item before selecting the new one and notifies only those two
        // rows. Tapping the selected item again clears and resets the same entry, so it ends
        // selected.
        MyCutBean itemFirst = cutAdapter.getItem(oldPosition);
        itemFirst.setSelect(false);
        cutAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        MyCutBean itemSecond = cutAdapter.getItem(position);
        itemSecond.setSelect(true);
        cutAdapter.notifyItemChanged(position);
        setView(position);
    }

    /**
     * getRight() minus getWidth() equals getLeft(), and bottom likewise equals getTop(), so the
     * defaults match the margins the layout listener in initData applies. Position 0 and anything
     * outside 1 to 5 fall through the switch and keep them; positions 1 to 5 use fixed pixel
     * insets, e.g. position 2 gives 200 left and right and 100 top and bottom, not values taken
     * from the item's ratio.
     */
    private void setView(int position) {
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        switch (position) {
            case 1:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                break;
            case 2:
                left = 200;
                right = 200;
                top = 100;
                bottom = 100;
                break;
            case 3:
                left = 300;
                right = 300;
                top = 100;
                bottom = 100;
                break;
            case 4:
                left = 150;
                right = 150;
                top = 100;
                bottom = 100;
                break;
            case 5:
                left = 120;
                right = 120;
                top = 100;
                bottom = 100;
                break;
        }
        mDataBinding.cutView.setMargin(left,top,right,bottom);
    }

    @Override
    public void initData() {
        // With no path there is nothing to play, so the layout listener and ratio list are never
        // set up either.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
        // Every layout pass of the player resets the overlay margins to the view's bounds, which
        // replaces a preset chosen in setView.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDataBinding.cutView.setMargin(mDataBinding.videoView.getLeft(), mDataBinding.videoView.getTop(), mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(), mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight());
            }
        });

        // Order must match setView's cases: index 1 is 1:1 through index 5 at 3:4. The first item
        // carries -1f instead of a ratio.
        List<MyCutBean> myCutBeans = new ArrayList<>();
        myCutBeans.add(new MyCutBean(getString(R.string.img_text), R.drawable.a00, -1f, true));
        myCutBeans.add(new MyCutBean("1:1", R.drawable.a11, 1f, false));
        myCutBeans.add(new MyCutBean("1:2", R.drawable.a12, 1f / 2, false));
        myCutBeans.add(new MyCutBean("1:3", R.drawable.a13, 1f / 3, false));
        myCutBeans.add(new MyCutBean("2:3", R.drawable.a23, 2f / 3, false));
        myCutBeans.add(new MyCutBean("3:4", R.drawable.a34, 3f / 4, false));
        cutAdapter.setList(myCutBeans);

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // clearSelection first resets both tabs and panels and shows cancel and confirm; this
        // branch then highlights only the crop tab, list and overlay.
        if (id == R.id.tvCropping) {
            clearSelection();
            mDataBinding.tvCropping.setTextColor(selectColor);
            mDataBinding.tvCropping.setTextSize(18);
            mDataBinding.ivCroppingLine.setVisibility(View.VISIBLE);
            mDataBinding.rvCut.setVisibility(View.VISIBLE);
            mDataBinding.cutView.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvRotate){
            clearSelection();
            mDataBinding.llRotate.setVisibility(View.VISIBLE);
            mDataBinding.ivRotateLine.setVisibility(View.VISIBLE);
            mDataBinding.tvRotate.setTextColor(selectColor);
            mDataBinding.tvRotate.setTextSize(18);
        } else if (id == R.id.ivCancel){
            // Hides both panels and the cancel and confirm buttons.
            clearSelection();
            mDataBinding.ivCancel.setVisibility(View.INVISIBLE);
            mDataBinding.ivConfirm.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ivConfirm){
            // The visible panel decides the edit: rotate when the rotate panel shows, crop in
            // every other case.
            boolean isRotate = mDataBinding.llRotate.getVisibility() == View.VISIBLE;
            mDataBinding.ivVideoPlay.setSelected(false);
            // Playback is paused before the edit starts so the file being read is not also
            // playing.
            mDataBinding.videoView.pause();
            if (isRotate) {
                rotateVideo();
            } else {
                cutVideo();
            }
        } else if (id == R.id.tvLeft){
            clearTextSelection();
            mDataBinding.tvLeft.setTextColor(selectColor);
            // Choices map to angles: tvLeft 90, tvRight 270, tvVertical 180, tvLevel 0 with
            // mirroring.
            rotate = 90;
            isImage = false;
        } else if (id == R.id.tvRight){
            clearTextSelection();
            mDataBinding.tvRight.setTextColor(selectColor);
            rotate = 270;
            isImage = false;
        } else if (id == R.id.tvLevel){
            clearTextSelection();
            mDataBinding.tvLevel.setTextColor(selectColor);
            rotate = 0;
            // Only level mirrors; every other choice clears isImage.
            isImage = true;
        } else if (id == R.id.tvVertical){
            clearTextSelection();
            mDataBinding.tvVertical.setTextColor(selectColor);
            rotate = 180;
            isImage = false;
        } else if (id == R.id.ivVideoPlay){
            // The play button's selected state follows playback, and the ticker is started or
            // stopped with it.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (id == R.id.ivRight){
            // Saves whatever savePath holds now: the original file if no edit succeeded, otherwise
            // the latest edit's output.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            saveVideo();
        }
    }

    private void clearTextSelection(){
        mDataBinding.tvRight.setTextColor(defaultColor);
        mDataBinding.tvLevel.setTextColor(defaultColor);
        mDataBinding.tvLeft.setTextColor(defaultColor);
        mDataBinding.tvVertical.setTextColor(defaultColor);
    }

    /**
     * Resets both tab styles and hides both panels, and shows cancel and confirm again on every
     * call.
     */
    private void clearSelection(){
        mDataBinding.tvRotate.setTextColor(defaultColor);
        mDataBinding.tvCropping.setTextColor(defaultColor);
        mDataBinding.tvRotate.setTextSize(14);
        mDataBinding.tvCropping.setTextSize(14);
        mDataBinding.ivRotateLine.setVisibility(View.GONE);
        mDataBinding.ivCroppingLine.setVisibility(View.GONE);
        mDataBinding.llRotate.setVisibility(View.GONE);
        mDataBinding.rvCut.setVisibility(View.GONE);
        mDataBinding.cutView.setVisibility(View.GONE);
        mDataBinding.ivCancel.setVisibility(View.VISIBLE);
        mDataBinding.ivConfirm.setVisibility(View.VISIBLE);
    }

    private void rotateVideo() {
        // Progress callbacks refresh the dialog text with the percentage. On success the output
        // replaces savePath, so a later crop or rotate works on the rotated file; on failure
        // savePath stays unchanged.
        EditorProvider.editor.rotate(savePath, rotate, isImage, new IEditorListener() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                savePath=path;
                mDataBinding.videoView.setVideoPath(savePath);
                // Seeks to 1 ms so the reloaded file starts from its first frame.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
            }

            @Override
            public void onFailed(String e) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.rotate_ing) + progress + "%");
            }
        });
    }

    private void cutVideo(){
        Rect cutValueInfo = getCropValueInfo();
        // Arguments come from the Rect packing: right is the crop width, bottom the crop height,
        // then left and top are the x and y offsets in source pixels.
        EditorProvider.editor.crop(savePath, cutValueInfo.right, cutValueInfo.bottom, cutValueInfo.left, cutValueInfo.top, new IEditorListener() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                savePath = path;
                mDataBinding.videoView.setVideoPath(path);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setSelected(true);
                mDataBinding.videoView.start();
                // Restarts the ticker, which was not removed when confirm paused playback.
                mHandler.post(mTaskUpdateTime);
            }

            @Override
            public void onFailed(String e) {
                dismissDialog();
                Log.e("TAG", "onFailure: " + e );
                ToastUtils.showShort(R.string.cut_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.corp_ing) + progress + "%");
            }
        });
    }

    /**
     * Converts the overlay's selection, in overlay pixels, to source pixels through ratios.
     * Example: overlay 1000 by 1000 with edges 100, 200, 600, 700 on a 1920 by 1080 video gives x
     * 192, y 216, width 960, height 540.
     */
    private Rect getCropValueInfo() {
        float[] cutArr = mDataBinding.cutView.getCutArr();
        float left = cutArr[0];
        float top = cutArr[1];
        float right = cutArr[2];
        float bottom = cutArr[3];
        int rectWidth = mDataBinding.cutView.getRectWidth();
        int rectHeight = mDataBinding.cutView.getRectHeight();
        float ratioLeft = left / rectWidth;
        float ratioTop = top / rectHeight;
        float ratioRight = right / rectWidth;
        float ratioBottom = bottom / rectHeight;
        int cutLeft = (int) (mVideoOriWidth * ratioLeft);
        int viewCutTop = (int) (mVideoOriHeight * ratioTop);
        int cutWidth = (int) (mVideoOriWidth * (ratioRight - ratioLeft));
        int viewCutHeight = (int) (mVideoOriHeight * (ratioBottom - ratioTop));
        // right and bottom carry the crop width and height, not edge coordinates
        return new Rect(cutLeft, viewCutTop, cutWidth, viewCutHeight);
    }

    private void saveVideo() {
        // Shows the dialog, waits 1000 ms on a handler, then has RxUtil run doBackground and
        // deliver its emitted value to accept.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Besides the public copy, the file is copied into a video folder under
                        // the app's internal files path, named by the current millis plus the
                        // source extension, e.g. <millis>.mp4.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        String dstPath;
                        dstPath = PathUtils.getInternalAppFilesPath() + "/video/" +
                                System.currentTimeMillis() + "." + FileUtils.getFileExtension(savePath);
                        FileUtils.copy(savePath, dstPath);
                        // The empty string only signals completion; the copy results are not
                        // checked before success is shown.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Closes SelectActivity as well as this screen once saving reports
                        // success.
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // Loads the original videoPath, not savePath; later reloads happen in the edit callbacks.
        // On completion it rewinds to 1 ms, clears the play button and stops the ticker.
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        // Starts playback immediately without posting the ticker; onResume posts it.
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called on every preparation, so after an edit reloads the player these values describe
        // the current savePath file used by the next crop.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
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
