/*
 * Shows a list of recommended goods followed by one trailing "more" cell that opens a separate
 * link. appendItems adds beans, stores the link for the more cell and refreshes the list. The
 * adapter always reports one slot beyond the beans, and the last slot gets view type 1 and a
 * MoreViewHolder. Every click goes through openUrl with request code 22 and the activity currently
 * on top of ActivityStack. openUrl sends URLs containing "youzan.com" to the Youzan mall manager
 * and every other URL to WebRouter.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.webview.export.aroute.WebRouter;
import com.fenvatia.lib.application.DensityHelper;
import com.fenvatia.utils.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekReportRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so a new adapter shows only the more cell.
     */
    private List<YouzanRecommendBean.ItemsBean> items = new ArrayList<>();
    /**
     * Stays null until appendItems runs. A click on the more cell before then passes null to
     * openUrl, which routes it to WebRouter.
     */
    private String moreUrl;

    private int position;


    /**
     * A null routerUrl fails the contains check and goes to WebRouter.
     */
    public static void openUrl(Context context, String routerUrl, int code) {
        if (routerUrl != null && routerUrl.contains("youzan.com")) {
            //优选商城
            YouzanManagerExtKt.getInstance(YouzanConfig.instance).open(context, routerUrl, code);
        } else {
            WebRouter.open(context, routerUrl, code);
        }
    }

    /**
     * Adds to the existing beans instead of replacing them, and each call overwrites the more
     * link. A null list throws in addAll.
     */
    public void appendItems(List<YouzanRecommendBean.ItemsBean> list, String url) {
        items.addAll(list);
        moreUrl = url;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the more cell. For example, 3 beans give a count of 4: positions 0 to
        // 2 are goods and position 3 is the more cell.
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

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // This matches the test in getItemViewType, so the else branch always gets a
        // RecommendViewHolder and the cast below holds.
        if (position == getItemCount() - 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // moreUrl is read at click time, so the link from the most recent appendItems
                    // is opened.
                    openUrl(ActivityStack.getInstance().getTopActivity(), moreUrl, 22);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            YouzanRecommendBean.ItemsBean item = items.get(position);
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            recommendViewHolder.adsImage.loadImage(item.getImgUrl(), DensityHelper.dp2px(70.0F));
            recommendViewHolder.nameText.setText(item.getGoodsName());
            recommendViewHolder.descText.setText(item.getGoodsDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    openUrl(ActivityStack.getInstance().getTopActivity(), item.getRedirectUrl(), 22);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recommendViewHolder.adsLayout.getLayoutParams();
            // The first card gets no left margin and every later card gets 15dp. Both branches
            // assign the margin because recycled holders keep the margin from their last bind.
            if (position == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = DensityHelper.dp2px(15.0F);
            }
            recommendViewHolder.adsLayout.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            // The cast to LinearLayout.LayoutParams in the holders requires that ads_rl sits
            // inside a LinearLayout in both layouts.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_ads, null);
            RecommendViewHolder holder = new RecommendViewHolder(view);
            return holder;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_more, null);
            MoreViewHolder holder = new MoreViewHolder(view);
            return holder;
        }
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        ImageDraweeView adsImage;
        TextView nameText;
        TextView descText;

        RelativeLayout adsLayout;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            adsImage = itemView.findViewById(R.id.ads_iv);
            nameText = itemView.findViewById(R.id.name_tv);
            descText = itemView.findViewById(R.id.desc_tv);
            adsLayout = itemView.findViewById(R.id.ads_rl);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adsLayout.getLayoutParams();
            // Each card is the screen width minus 100dp. For example, a 1080px screen at density 3
            // gives 1080 - 300 = 780px.
            layoutParams.width = DensityUtils.getScreenWidth(itemView.getContext()) - DensityHelper.dp2px(100.0F);
            adsLayout.setLayoutParams(layoutParams);
        }
    }
    static class MoreViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout adsLayout;

        public MoreViewHolder(View itemView) {
            super(itemView);
            adsLayout = itemView.findViewById(R.id.ads_rl);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adsLayout.getLayoutParams();
            // The more cell has a fixed width of 55dp.
            layoutParams.width = DensityHelper.dp2px(55.0F);
            adsLayout.setLayoutParams(layoutParams);
        }
    }
}
