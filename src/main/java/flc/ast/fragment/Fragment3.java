/*
 * Tools page that launches the video editors and lists previously produced videos with rename and
 * delete actions. Each tool button opens SelectActivity with a request code from 31 to 36. start()
 * receives the choice, writes the selected path (or, for code 35, the whole path list) into the
 * target activity's static field, and starts that activity. The history list is rebuilt from the
 * app's internal video folder, newest first, on every resume and shortly after a rename. Tapping
 * an item's management icon records its path and position, which the FileManagementDialog
 * callbacks rename and delete then act on.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.MoreFilesActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.Fragment3Binding;
import flc.ast.dialog.FileManagementDialog;
import flc.ast.utils.GridSpacingItemDecoration;

import gyjf.jsdoo.dsk.R;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> implements SelectActivity.SelectCallback, FileManagementDialog.FileManagementListener {

    private HistoryAdapter historyAdapter;
    /**
     * Built once by renameDialog during initView and reused for every rename; editText is its
     * input field.
     */
    private Dialog myRenameDialog;
    private EditText editText;
    /**
     * path and position describe the history item whose management icon was tapped last. rename
     * and delete both depend on them, so onItemChildClick must set them before the dialog is
     * shown.
     */
    private String path;
    private int position;
    private FileManagementDialog mFileManagementDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statView);
        mDataBinding.formatConversionView.setOnClickListener(this);
        mDataBinding.moreView.setOnClickListener(this);
        mDataBinding.videoCroppingView.setOnClickListener(this);
        mDataBinding.videoEffectsView.setOnClickListener(this);
        mDataBinding.videoMosaicView.setOnClickListener(this);
        mDataBinding.playbackInReverseView.setOnClickListener(this);
        mDataBinding.variableSpeedView.setOnClickListener(this);
        historyAdapter = new HistoryAdapter();
        mDataBinding.historyList.setAdapter(historyAdapter);
        mDataBinding.historyList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.historyList.addItemDecoration(new GridSpacingItemDecoration(1, 0, 10, 150));
        // Only taps on the item's ivAdministration child reach onItemChildClick; plain row taps
        // have no listener here.
        historyAdapter.addChildClickViewIds(R.id.ivAdministration);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.setEmptyView(R.layout.history_empty);
        // Both dialogs are built here, before any item click or listener callback can use them.
        mFileManagementDialog = new FileManagementDialog(mContext, this);
        renameDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        new Handler().postDelayed(() -> StatusBarUtils.setSystemStatusTextColor(true, mActivity), 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up videos written by the editor screens started from
        // this page.
        getData();
        new Handler().postDelayed(() -> StatusBarUtils.setSystemStatusTextColor(true, mActivity), 100);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFormatConversion:
                // The request code chosen here comes back unchanged to start(), which maps it to
                // an editor screen; the codes must stay in step between the two switches.
                SelectActivity.goToVideoSingleChoice(mContext, 31, this);
                break;
            case R.id.ivMore:
                startActivity(MoreFilesActivity.class);
                break;
            case R.id.ivVideoCropping:
                SelectActivity.goToVideoSingleChoice(mContext, 34, this);
                break;
            case R.id.ivVideoEffects:
                SelectActivity.goToVideoSingleChoice(mContext, 36, this);
                break;
            case R.id.ivVideoMosaic:
                // The only multiple-choice entry; for code 35, start() reads pathList instead of
                // selectMediaEntity.
                SelectActivity.goToVideoMultipleChoice(mContext, 35, this);
                break;
            case R.id.ivVideoPlaybackInReverse:
                SelectActivity.goToVideoSingleChoice(mContext, 32, this);
                break;
            case R.id.tvDialogRenameCancel:
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                // Example: with path .../clip.mp4 and input trip, the file is renamed to trip.mp4
                // in the same folder.
                String newName = editText.getText().toString();
                // An empty name shows a toast and returns without dismissing, so the user can type
                // again.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(getText(R.string.please_input_video_name));
                    return;
                }
                // New name keeps the original file extension
                FileUtils.rename(path, newName + "." + FileUtils.getFileExtension(path));
                myRenameDialog.dismiss();
                editText.setText("");
                // The list is reloaded from disk 100 ms later rather than patched in place, so the
                // row picks up the new name.
                new Handler().postDelayed(this::getData, 100);
                break;
            case R.id.tvVideoVariableSpeed:
                SelectActivity.goToVideoSingleChoice(mContext, 33, this);
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        path = historyAdapter.getItem(position).getPath();
        this.position = position;
        mFileManagementDialog.show();
    }

    private void getData() {
        List<File> list = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/video");
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Arguments are swapped so larger lastModified values come first: files modified
                // at 200 and 100 are listed 200, then 100.
                return Long.compare(o2.lastModified(), o1.lastModified());
            }
        });
        // setList replaces the whole list; path and position keep the values from the last item
        // click until the next one.
        historyAdapter.setList(list);
    }

    @Override
    public void start(SelectMediaEntity selectMediaEntity, List<SelectMediaEntity> list, List<String> pathList, int requestCode) {
        switch (requestCode) {
            case 31:
                // Each case stores the input in the activity's static field before startActivity,
                // so the value is in place when that activity starts.
                VideoFormatActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoFormatActivity.class);
                break;
            case 32:
                VideoUpendActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoUpendActivity.class);
                break;
            case 33:
                VideoSpeedActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoSpeedActivity.class);
                break;
            case 34:
                VideoCroppingActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoCroppingActivity.class);
                break;
            case 35:
                // Splicing takes every selected path; selectMediaEntity is not read for this code.
                VideoSplicingActivity.listPath = pathList;
                startActivity(VideoSplicingActivity.class);
                break;
            case 36:
                VideoFilterActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoFilterActivity.class);
                break;
        }
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 80% of the screen width: on a 1080-pixel-wide display it is 864 pixels.
        params.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(params);
        TextView cancelText = view.findViewById(R.id.tvDialogRenameCancel);
        TextView confirmText = view.findViewById(R.id.tvDialogRenameConfirm);
        editText = view.findViewById(R.id.etDialogFormatRename);
        // Cancel and confirm clicks go to this fragment's onClickCallback, where they are matched
        // by their ids.
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    public void rename() {
        myRenameDialog.show();
    }

    @Override
    public void delete() {
        // Deletes the file at the stored path and removes the row at the stored position without
        // reloading the folder.
        FileUtils.delete(path);
        historyAdapter.removeAt(position);
    }

    @Override
    public void allDelete() {

    }
}
