/*
 * Lists File objects as history rows showing the file name, last-modified time and size. The
 * constructor registers a StkSingleSpanProvider and then HistoryItemProvider for view type 1. Each
 * value is read from the file at bind time, so a row shows the file as it was when last bound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gyjf.jsdoo.dsk.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HistoryAdapter extends StkProviderMultiAdapter<File> {
    public HistoryAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(10));
        addItemProvider(new HistoryItemProvider());
    }

    public class HistoryItemProvider extends BaseItemProvider<File> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, File item) {
            // The name is cut from the absolute path, and a null item gives empty text.
            baseViewHolder.setText(R.id.tvVideoName, item == null ? "" : FileUtils.getFileName(item.getAbsolutePath()));
            // The millisecond modification time is formatted as year-month-day hour:minute.
            baseViewHolder.setText(R.id.tvVideoTime, TimeUtils.millis2String(item.lastModified(), "yyyy-MM-dd HH:mm"));
            // The byte length is scaled to the largest fitting unit and shown with two decimals.
            baseViewHolder.setText(R.id.tvVideoSize, ConvertUtils.byte2FitMemorySize(FileUtils.getLength(item), 2));
        }
    }
}
