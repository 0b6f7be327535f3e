/*
 * Shows each StkResBean in a banner carousel as a single image. The banner library calls
 * onCreateHolder before onBindView for each holder. onCreateHolder inflates item_banner, and
 * BannerViewHolder looks up its ImageView once. onBindView then has Glide load the bean's
 * thumbnail URL into that cached view.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gyjf.jsdoo.dsk.R;

import stark.common.bean.StkResBean;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<StkResBean, BannerAdapter.BannerViewHolder> {
    @Override
    public void onBindView(BannerViewHolder holder, StkResBean data, int position, int size) {
        ImageView bannerImage = holder.bannerImage;
        // Glide.with(view) ties the request to that view, so a recycled holder's new load replaces
        // the old one.
        Glide.with(bannerImage).load(data.getThumbUrl()).into(bannerImage);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the row view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    /**
     * The constructor is protected and hands null to the base class as the starting list.
     */
    protected BannerAdapter() {
        super(null);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The lookup is done once here so binding does not search the view tree again.
            bannerImage = view.findViewById(R.id.ivBannerImage);
        }
    }
}
