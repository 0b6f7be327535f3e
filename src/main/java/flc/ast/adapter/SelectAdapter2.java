/*
 * Shows SelectMediaEntity items in item_select2 rows through data binding. The constructor
 * registers a StkSingleSpanProvider and then Select2ItemProvider. For view type 1, convert sets
 * the entity as the layout's entity variable, and the layout's expressions decide what is
 * displayed.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelect2Binding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new Select2ItemProvider());
    }

    public class Select2ItemProvider extends BaseItemProvider<SelectMediaEntity> {
        @Override
        public int getItemViewType() {
            // Rows of type 1 use item_select2.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SelectMediaEntity item) {
            // bind returns null when the view has no data-binding root, and the entity is then not
            // set.
            ItemSelect2Binding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (binding != null) {
                binding.setEntity(item);
            }
        }
    }
}
