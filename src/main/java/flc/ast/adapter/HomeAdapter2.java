/*
 * Binds StkResBean items to item_home2 through data binding. The constructor registers a
 * StkSingleSpanProvider and then Home2ItemProvider. For view type 1, convert passes the whole bean
 * to the layout's bean variable, so which fields appear and how is decided by the layout's
 * expressions.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHome2Binding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter2 extends StkProviderMultiAdapter<StkResBean> {

    public HomeAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(12));
        addItemProvider(new Home2ItemProvider());
    }

    public class Home2ItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            // Type 1 routes rows to this provider's layout.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean item) {
            // bind gives null if the row view is not a data-binding layout, and the row is then
            // left as inflated.
            ItemHome2Binding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (binding != null) {
                binding.setBean(item);
            }
        }
    }
}
