/*
 * Lists MyVideoFilterBean filter choices in item_picture_filter rows. Each row shows the filter
 * name, a preview tinted by a colour parsed from filterId, and a selection marker. The constructor
 * registers a StkSingleSpanProvider and then VideoFilterItemProvider for view type 1. Every bind
 * rereads the bean.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoFilterBean;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {

    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider<MyVideoFilterBean> {

        @Override
        public int getItemViewType() {
            // Type 1 routes rows to item_picture_filter.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyVideoFilterBean item) {
            ImageFilterView filterImage = baseViewHolder.getView(R.id.ivPictureFilterItemImg);
            baseViewHolder.setText(R.id.tvPictureFilterItemName, item.getFilterName());
            // filterId must be a colour string that Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB; otherwise it throws IllegalArgumentException. LIGHTEN keeps the lighter
            // of image and colour per channel, so dark areas take on the tint.
            filterImage.setColorFilter(Color.parseColor(item.getFilterId()), PorterDuff.Mode.LIGHTEN);
            // Each branch sets the marker explicitly so a recycled row does not keep an old state.
            // INVISIBLE rather than GONE keeps the marker's space, so selection does not shift the
            // layout.
            if (item.isSelect()) {
                baseViewHolder.getView(R.id.tvPictureFilterItemSel).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tvPictureFilterItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
