/*
 * Lists MyCutBean entries as icon-and-name cells and highlights the selected ones. The constructor
 * registers a StkSingleSpanProvider and then CutItemProvider. Rows of view type 1 are drawn by
 * CutItemProvider.convert, which reads the image resource, name and select flag from the bean on
 * every bind. A change to a bean shows once its row is rebound.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCutBean;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(85));
        addItemProvider(new CutItemProvider());
    }

    public class CutItemProvider extends BaseItemProvider<MyCutBean> {

        @Override
        public int getItemViewType() {
            // View type 1 links rows to this provider and its item_cut layout.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyCutBean item) {
            baseViewHolder.setImageResource(R.id.ivCutItemImg, item.getImg());
            baseViewHolder.setText(R.id.tvCutItemName, item.getName());
            // Both branches set the background and the text colour. A recycled holder would
            // otherwise keep the previous row's selected look.
            if (item.isSelect()) {
                baseViewHolder.setBackgroundResource(R.id.llCutItemSel, R.drawable.shape_pic_sel);
                baseViewHolder.setTextColor(R.id.tvCutItemName, ContextCompat.getColor(getContext(), R.color.theme_text));
            } else {
                // An unselected row gets the translate colour as background and a fixed dimmed
                // text colour.
                baseViewHolder.setBackgroundColor(R.id.llCutItemSel, ContextCompat.getColor(getContext(), R.color.translate));
                baseViewHolder.setTextColor(R.id.tvCutItemName, Color.parseColor("#75333333"));
            }
        }
    }
}
