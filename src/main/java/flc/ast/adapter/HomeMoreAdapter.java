/*
 * Binds StkResBean items to item_home_more using data binding. The constructor registers a
 * StkSingleSpanProvider and then HomeMoreItemProvider. For view type 1, convert sets the bean as
 * the layout's bean variable, so the layout's expressions decide what each row displays.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHomeMoreBinding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeMoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HomeMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(15));
        addItemProvider(new HomeMoreItemProvider());
    }

    public class HomeMoreItemProvider extends BaseItemProvider<StkResBean> {
        @Override
        public int getItemViewType() {
            // Type 1 selects item_home_more for a row.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean item) {
            // bind is null for a view without a data-binding root; the row is then not filled.
            ItemHomeMoreBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (binding != null) {
                binding.setBean(item);
            }
        }
    }
}
