/*
 * Shows SelectMediaEntity items in item_select rows through data binding. multiSelect is fixed by
 * the constructor and read on every bind. It becomes each row's checked variable, so all rows show
 * the same checked value, not a per-item state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectBinding;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * The flag is read at bind time, so changing it affects only rows bound afterwards.
     */
    public boolean multiSelect = false;

    public SelectAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new SelectItemProvider());
    }

    public class SelectItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            // Type 1 routes rows to item_select.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SelectMediaEntity item) {
            ItemSelectBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            binding.setMediaEntity(item);
            // Every row gets the same adapter-wide flag regardless of the entity.
            binding.setChecked(multiSelect);
        }
    }
}
