/*
 * Shows recommended goods as ad cards followed by one trailing "more" tile. The count is the
 * number of cards plus one. The last position gets view type 1, which onCreateViewHolder turns
 * into a MoreViewHolder; every other position gets type 0 and a ViewHolder. Each tile opens a URL
 * in the activity on top of ActivityStack: a card opens its redirect URL, and the tile opens the
 * moreUrl from the latest appendItems call.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import weekreport.RecommendAdapter;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

public class WeekReportRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the cards only; the "more" tile is implied by the extra count, not stored here.
     */
    private List<YouzanRecommendBean.ItemsBean> items;

    private String moreUrl;

    private int sourceType;

    public WeekReportRecommendAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Even with no items this returns 1, so the "more" tile is always shown.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Adds to the existing cards rather than replacing them. It also overwrites moreUrl, which the
     * tile's listener reads when clicked, so the new URL applies at once.
     */
    public void appendItems(List<YouzanRecommendBean.ItemsBean> items, String moreUrl) {
        this.items.addAll(items);
        this.moreUrl = moreUrl;
        notifyDataSetChanged();
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.getContext();
        // The last position holds a MoreViewHolder, so it must not reach the cast to ViewHolder
        // below.
        if (position == getItemCount() - 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendAdapter.openUrl(ActivityStack.getInstance().getCurrentActivity(), moreUrl, 22);
                }
            });
        } else {
            // item is final so the listener can capture it, and positions here are all below
            // items.size().
            final YouzanRecommendBean.ItemsBean item = items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.adsIv.setImageUrlResized(item.getImgUrl(), DensityUtils.dpToPx(70f));
            viewHolder.nameTv.setText(item.getGoodsName());
            viewHolder.descTv.setText(item.getGoodsDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendAdapter.openUrl(ActivityStack.getInstance().getCurrentActivity(), item.getRedirectUrl(), 22);
                }
            });
            // The margin is set in both branches because holders are recycled: a holder first
            // bound at position 0 with no margin may later show position 3 and needs its 15dp gap
            // back.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.adsRl.getLayoutParams();
            if (position == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = DensityUtils.dpToPx(15);
            }
            viewHolder.adsRl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Layouts are inflated without a parent. The holders cast adsRl's params to
            // LinearLayout.LayoutParams, so ads_rl must sit directly inside a LinearLayout in both
            // layouts.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_ads, null);

            return new ViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_more, null);
            return new MoreViewHolder(inflate);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ads_iv)
        ImageDraweeView adsIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.ads_rl)
        RelativeLayout adsRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adsRl.getLayoutParams();
            // Each card is the screen width less 100dp. For example, if 100dp is 300px on a
            // 1080px-wide screen, the card is 780px wide.
            layoutParams.width = DensityUtils.getScreenWidth(itemView.getContext()) - DensityUtils.dpToPx(100f);
            adsRl.setLayoutParams(layoutParams);
        }
    }

    static class MoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ads_rl)
        RelativeLayout adsRl;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adsRl.getLayoutParams();
            // The tile is a fixed 55dp wide whatever the screen size.
            layoutParams.width = DensityUtils.dpToPx(55f);
            adsRl.setLayoutParams(layoutParams);
        }
    }
}
