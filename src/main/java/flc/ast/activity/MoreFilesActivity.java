/*
 * Lists the files in the app's internal video folder, newest first, with an empty view when there
 * are none. Tapping a row's manage icon stores that row's index in position and opens
 * FileManagementDialog, which calls back rename(), delete() or allDelete(). Rename shows a second
 * dialog; its confirm button renames the stored row's file, keeping the extension, and rereads the
 * folder. The position field is the only link between the icon tap and the action that follows it.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.ActivityMoreFilesBinding;
import flc.ast.dialog.FileManagementDialog;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

/**
 * Every video saved in the app's video folder, newest first, each with rename and delete, plus
 * delete all.
 */
public class MoreFilesActivity extends BaseAc<ActivityMoreFilesBinding> implements FileManagementDialog.FileManagementListener {

    private HistoryAdapter historyAdapter;
    private FileManagementDialog fileManagementDialog;
    private Dialog renameDialog;
    private EditText editText;
    /**
     * The row whose manage icon was tapped last; rename and delete act on it.
     */
    private int position;

    /**
     * VideoPlayAc copies each saved edit into this same folder, so saved results show up here.
     */
    private static String videoDir() {
        return PathUtils.getInternalAppFilesPath() + "/video";
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more_files;
    }

    @Override
    public void initView() {
        historyAdapter = new HistoryAdapter();
        mDataBinding.rvMoreFiles.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvMoreFiles.setAdapter(historyAdapter);
        historyAdapter.addChildClickViewIds(R.id.ivAdministration);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.setEmptyView(R.layout.history_empty);
        fileManagementDialog = new FileManagementDialog(mContext, this);
        // The rename dialog is built once here; each rename only shows it again.
        renameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        renameDialog.setContentView(view);
        WindowManager.LayoutParams params = renameDialog.getWindow().getAttributes();
        // The dialog window takes 80% of the screen width, e.g. 864 px on a screen 1080 px wide.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        renameDialog.getWindow().setAttributes(params);
        editText = view.findViewById(R.id.etDialogFormatRename);
        view.findViewById(R.id.tvDialogRenameCancel).setOnClickListener(this);
        view.findViewById(R.id.tvDialogRenameConfirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The comparator puts larger lastModified values first, so the newest file heads the list.
        historyAdapter.setList(FileUtils.listFilesInDir(videoDir(), (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified())));
    }

    /**
     * Only the manage icon was registered as a child-click view, so this runs only for that icon.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        this.position = position;
        fileManagementDialog.showAllDelete();
    }

    @Override
    protected void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogRenameCancel:
                editText.setText("");
                renameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                String name = editText.getText().toString();
                // An empty name is refused with a toast, and the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_video_name);
                    return;
                }
                String path = historyAdapter.getItem(position).getPath();
                // The new name is the typed text plus the old extension: typing "trip" for
                // ".../clip.mp4" renames it to "trip.mp4" in the same folder.
                FileUtils.rename(path, name + "." + FileUtils.getFileExtension(path));
                editText.setText("");
                renameDialog.dismiss();
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void rename() {
        renameDialog.show();
    }

    @Override
    public void delete() {
        FileUtils.delete(historyAdapter.getItem(position));
        // Removing just the row avoids rereading the folder after a single delete.
        historyAdapter.removeAt(position);
    }

    @Override
    public void allDelete() {
        // Empties the folder and rereads it, which leaves the empty view showing.
        FileUtils.deleteFilesInDir(videoDir());
        getData();
    }
}
