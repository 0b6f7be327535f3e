/*
 * Binds StkResBean items to item_home1 through data binding and adds a collect icon and a score.
 * The constructor fetches collectHelper from CollectHelper.getInstance(). Each bind reads
 * collectHelper to pick between aicon_sc1 and aicon_sc2, so a change in collected state shows once
 * the row is rebound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHome1Binding;
import flc.ast.utils.CollectHelper;

import gyjf.jsdoo.dsk.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter1 extends StkProviderMultiAdapter<StkResBean> {

    /**
     * The field is public, so code holding the adapter can use the same helper the rows check.
     */
    public CollectHelper collectHelper;

    public HomeAdapter1() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new Home1ItemProvider());
        collectHelper = CollectHelper.getInstance();
    }

    public class Home1ItemProvider extends BaseItemProvider<StkResBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean item) {
            // The icon is set through the holder before binding, so it is set even when no binding
            // exists.
            baseViewHolder.setImageResource(R.id.ivCollection, collectHelper.isCollect(item) ? R.drawable.aicon_sc1 : R.drawable.aicon_sc2);
            // bind gives null when the row view is not a data-binding layout; the bean and score
            // are then skipped.
            ItemHome1Binding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (binding != null) {
                // Worked score example: if nextDouble returns 0.37, then 0.37*5+5 = 6.85, times 10
                // = 68.5, Math.round gives 69, and dividing by 10 shows 6.9.
                binding.setResBean(item);
                // score between 5.0 and 10.0, one decimal place, seeded by the url so a rebind keeps it
                binding.tvScore.setText("" + Math.round((new Random(String.valueOf(item.getUrl()).hashCode()).nextDouble() * 5.0 + 5.0) * 10.0) / 10.0);
            }
        }
    }
}
