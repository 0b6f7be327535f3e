/*
 * Lets the user pick videos found under the public Movies and DCIM folders, shown newest first in
 * a three-column grid. The static starters park the callback in sCallback and pass the mode and
 * the request code as extras; initView() takes the callback over and clears the static field. In
 * single mode a tap hands the video straight to the callback. In multiple mode taps toggle videos
 * into a horizontal strip, and the title's right icon delivers them, either to the callback or
 * back to the caller in the "videoPath" extra. The folder scan runs in the background through
 * RxUtil and fills the grid when it is done.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Video picker over the public Movies and DCIM folders. A chosen video goes to the callback given to
 * goToVideoSingleChoice/goToVideoMultipleChoice, or, when started for a result without one, back to
 * the caller in the "videoPath" extra.
 */
public class SelectActivity extends BaseAc<ActivitySelectBinding> {

    /**
     * Extensions are compared after lowercasing, so "MP4" matches "mp4".
     */
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "avi", "mkv", "3gp", "mov", "webm", "flv", "wmv", "m4v", "ts");
    /**
     * Kept by the static starters and taken by the next picker that opens, so a picker started
     * for a result finds none.
     */
    private static SelectCallback sCallback;
    private SelectCallback callback;
    private int type;
    private SelectAdapter selectAdapter;
    /**
     * Its data is the chosen entities, in the order chosen.
     */
    private SelectAdapter2 selectedAdapter;

    public interface SelectCallback {
        /**
         * Receives the first chosen entity, all chosen entities, their paths and the request code
         * that was given to the starter.
         */
        void start(SelectMediaEntity selectMediaEntity, List<SelectMediaEntity> list, List<String> pathList, int requestCode);
    }

    public static void goToVideoSingleChoice(Context context, int requestCode, SelectCallback callback) {
        start(context, 1, requestCode, callback);
    }

    public static void goToVideoMultipleChoice(Context context, int requestCode, SelectCallback callback) {
        start(context, 2, requestCode, callback);
    }

    /**
     * A callback cannot travel in an Intent, so it waits in the static field until the new screen
     * takes it; the request code rides in the "type" extra and is handed back to the callback
     * unchanged.
     */
    private static void start(Context context, int choice, int requestCode, SelectCallback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra("choice", choice);
        intent.putExtra("Video", true);
        intent.putExtra("type", requestCode);
        context.startActivity(intent);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        // Clearing the static field after taking it keeps a later picker started for a result from
        // reusing this callback.
        callback = sCallback;
        sCallback = null;
        type = getIntent().getIntExtra("type", 0);
        // Only a choice of 2 turns on multiple selection; a missing extra defaults to 1, which
        // means single selection.
        boolean multiSelect = getIntent().getIntExtra("choice", 1) == 2;
        selectAdapter = new SelectAdapter(multiSelect);
        mDataBinding.rvSelectList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvSelectList.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(this);
        selectedAdapter = new SelectAdapter2();
        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSelected.setAdapter(selectedAdapter);
        if (multiSelect) {
            mDataBinding.myTitle.setClickIvRightListener(this);
        } else {
            // Single mode needs neither the chosen strip nor the confirm icon, so both are hidden.
            mDataBinding.rvSelected.setVisibility(View.GONE);
            mDataBinding.myTitle.findViewById(R.id.ivRight).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<File> files = new ArrayList<>();
                for (String dir : new String[]{Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM}) {
                    // The final true makes the listing recurse into subfolders, so a video
                    // anywhere under Movies or DCIM counts; only files with a listed extension
                    // pass the filter.
                    files.addAll(FileUtils.listFilesInDirWithFilter(Environment.getExternalStoragePublicDirectory(dir),
                            file -> file.isFile() && VIDEO_EXTENSIONS.contains(FileUtils.getFileExtension(file).toLowerCase()), true));
                }
                // The files from both folders are sorted together, larger lastModified first,
                // before the entities are built.
                Collections.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
                List<SelectMediaEntity> list = new ArrayList<>();
                for (File file : files) {
                    SelectMediaEntity entity = new SelectMediaEntity();
                    entity.setPath(file.getAbsolutePath());
                    entity.setDuration(MediaUtil.getDuration(file.getAbsolutePath()));
                    list.add(entity);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                selectAdapter.setList(list);
                // The empty label shows only when neither folder held a matching video.
                mDataBinding.tvSelectEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = selectAdapter.getItem(position);
        // Single mode delivers the tapped video at once, as one-item lists, and the picker stays
        // open.
        if (!selectAdapter.multiSelect) {
            callback.start(entity, Collections.singletonList(entity), Collections.singletonList(entity.getPath()), type);
            return;
        }
        // The flag is kept on the entity itself, so the grid can draw its checked state. Checking
        // appends the entity to the strip, and unchecking removes that same entity.
        entity.setChecked(!entity.isChecked());
        if (entity.isChecked()) {
            selectedAdapter.addData(entity);
        } else {
            selectedAdapter.remove(entity);
        }
        selectAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onClickCallback(View view) {
        if (view.getId() != R.id.ivRight) {
            return;
        }
        // The strip's data is copied, so the list handed on does not change with later taps.
        List<SelectMediaEntity> chosen = new ArrayList<>(selectedAdapter.getData());
        if (chosen.isEmpty()) {
            ToastUtils.showShort(R.string.select_first);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : chosen) {
            paths.add(entity.getPath());
        }
        if (callback != null) {
            callback.start(chosen.get(0), chosen, paths, type);
        } else {
            // With no callback, the paths go back to whichever caller started this screen for a
            // result, and the picker closes.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("videoPath", paths));
            finish();
        }
    }
}
