/*
 * Shows recommended products in a RecyclerView. setGoods swaps the backing list and redraws all
 * rows. onCreateViewHolder inflates a row card, onBindViewHolder fills its image, name,
 * description and price, and a click on a row opens the product's redirect URL through MallRouter
 * and records an analytics event. The list is held by reference, so changes made to it outside
 * setGoods are not shown until a notify call.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;
import display.DensityUtil;
import app.extras2.MallRouter;
import app.date.StringUtil;

public class BodyRecommendGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Starts as an empty list but may become null through setGoods; getItemCount treats null as
     * zero rows.
     */
    private List<GoodsBean> goods;

    public BodyRecommendGoodAdapter(Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    /**
     * Keeps the caller's list reference and rebinds every row with notifyDataSetChanged, without
     * per-item animations.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsBean goodBean = goods.get(position);
        GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
        // The same default drawable serves as placeholder and failure image; the image is loaded
        // at 100dp, converted to pixels.
        goodViewHolder.cover.setPlaceholderRes(R.drawable.hotgroup_img_default).setFailureImageRes(R.drawable.hotgroup_img_default).loadImageResized(goodBean.getImg2Url(), DensityUtil.dp2px(100.0F));
        goodViewHolder.name.setText(goodBean.getName());
        goodViewHolder.desc.setText(goodBean.getDesc());
        // A null or empty price shows "¥-"; otherwise the raw string gets a yuan prefix, e.g.
        // "19.9" becomes "¥19.9".
        String price = StringUtil.isNullOrEmpty(goodBean.getPrice()) ? "¥-" : "¥" + goodBean.getPrice();
        goodViewHolder.price.setText(price);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.scale.R.layout.item_body_recommend_goods, parent, false);
        // The rounded card background is set in code on each newly created row, not in the row
        // layout.
        inflate.setBackground(ContextCompat.getDrawable(context, com.fenvatia.haoqing.scale.R.drawable.shape_solid_f8f9fb_stroke_f3f3f7_corner_10));
        return new GoodViewHolder(inflate);
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's goods list and
     * context.
     */
    public class GoodViewHolder extends RecyclerView.ViewHolder {

        ImageDraweeView cover;
        TextView name;
        TextView desc;
        TextView price;

        public GoodViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.iv_recommend_goods_cover);
            name = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.tv_recommend_goods_name);
            desc = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.tv_recommend_goods_desc);
            price = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.tv_recommend_goods_price);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or
                // before layout, hence the range check before indexing goods.
                int position = getAdapterPosition();
                if (position >=0 && position < goods.size()){
                    MallRouter.startHomeFromContext(context, goods.get(getAdapterPosition()).getRedirectUrl(),23);
                    SensorsTracker.getInstance().trackViewItems("身体成分", goods.get(getAdapterPosition()).getName());
                }
                // The auto-track call runs on every click, including clicks where the position
                // check failed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }
}
