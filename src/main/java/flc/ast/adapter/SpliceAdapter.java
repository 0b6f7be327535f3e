/*
 * Shows image paths or URLs as splice cells with exchange and delete icons. exchangePosition and
 * deletePosition are compared with each holder's binding adapter position at bind time. Both start
 * at 0, so at first the first row hides its exchange icon and shows its delete icon. A change to
 * either field shows on rows rebound afterwards.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {
    // position whose exchange icon is hidden
    public int exchangePosition = 0;
    // position whose delete icon is shown
    public int deletePosition = 0;

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(62));
        addItemProvider(new SpliceItemProvider());
    }

    public class SpliceItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
            // The icon is reset to visible first because holders are recycled. Without this, a
            // holder that once matched exchangePosition would keep the icon hidden on later rows.
            baseViewHolder.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);
            // Glide loads the string item, a path or URL, into the cell image.
            Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.getView(R.id.ivSpliceItemImg));
            if (exchangePosition == baseViewHolder.getBindingAdapterPosition()) {
                baseViewHolder.getView(R.id.ivSpliceItemExchange).setVisibility(View.GONE);
            }
            // Only the row at deletePosition shows its delete icon; for example, a value of 2
            // marks the third row. Every other row has it explicitly hidden.
            if (deletePosition == baseViewHolder.getBindingAdapterPosition()) {
                baseViewHolder.setVisible(R.id.ivSpliceItemDelete, true);
            } else {
                baseViewHolder.setVisible(R.id.ivSpliceItemDelete, false);
            }
        }
    }
}
