/*
 * Feeds a RecyclerView with recommended product cards, followed by one trailing "more" cell.
 * addItems appends beans and stores the link for the "more" cell. The item count is the bean count
 * plus one. The last position is always view type 1 (MoreViewHolder) and every other position is
 * type 0 (AdsViewHolder). Clicks on either kind of cell go through openUrl, which uses the URL to
 * choose between a web view and the report service's login call. Each click is then passed to the
 * Sensors Data click tracker.
 */
package weekreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.routing.WebViewNavigator;
import app.report.MallUserService;
import app.report.ReportServiceKt;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DensityUtils;

import display.DensityUtil;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int type;
    public List<YouzanRecommendBean.ItemsBean> items = new ArrayList<>();
    public String moreUrl;

    /**
     * Fixes the width of the ads_rl container to 55dp. The cast requires that container's parent
     * in item_week_report_more to be a LinearLayout, or a ClassCastException is thrown.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout moreLayout;

        public MoreViewHolder(View itemView) {
            super(itemView);
            this.moreLayout = (RelativeLayout) itemView.findViewById(R.id.ads_rl);
            LinearLayout.LayoutParams adsRlLayoutParams = (LinearLayout.LayoutParams) this.moreLayout.getLayoutParams();
            adsRlLayoutParams.width = DensityUtil.dp2px(55.0f);
            this.moreLayout.setLayoutParams(adsRlLayoutParams);
        }
    }

    /**
     * Caches the card's views once per holder. The card width is the screen width minus 100dp; for
     * example, a 1080px screen at density 3 gives 1080 - 300 = 780px.
     */
    public static class AdsViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView adsImage;
        public RelativeLayout adsLayout;
        public TextView descText;
        public TextView nameText;

        public AdsViewHolder(View itemView) {
            super(itemView);
            this.adsImage = (ImageDraweeView) itemView.findViewById(R.id.ads_iv);
            this.nameText = (TextView) itemView.findViewById(R.id.name_tv);
            this.descText = (TextView) itemView.findViewById(R.id.desc_tv);
            this.adsLayout = (RelativeLayout) itemView.findViewById(R.id.ads_rl);
            LinearLayout.LayoutParams adsRlLayoutParams = (LinearLayout.LayoutParams) this.adsLayout.getLayoutParams();
            adsRlLayoutParams.width = DensityUtils.getScreenWidth(itemView.getContext()) - DensityUtil.dp2px(100.0f);
            this.adsLayout.setLayoutParams(adsRlLayoutParams);
        }
    }

    /**
     * A null URL, or one without the checked host substring, opens through WebViewNavigator. Any
     * other URL goes to the report service's login with the same context, URL and type. The null
     * test comes first, so contains is never called on null.
     */
    public static void openUrl(Context context, String redirectUrl, int type) {
        if (redirectUrl == null || !redirectUrl.contains("youzan.com")) {
            WebViewNavigator.openMainWithType(context, redirectUrl, type);
        } else {
            ReportServiceKt.getReport(MallUserService.MallUserServiceHolder).login(context, redirectUrl, type);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the "more" cell. With an empty list the count is 1, so position 0 is
        // the "more" cell.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position returns 1. onCreateViewHolder sends every type other than 0 to
        // MoreViewHolder, so this always matches.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Appends rather than replaces: calling this twice keeps both batches, while moreUrl takes the
     * latest value. notifyDataSetChanged rebinds every visible cell.
     */
    public void addItems(List<YouzanRecommendBean.ItemsBean> items, String moreUrl) {
        this.items.addAll(items);
        this.moreUrl = moreUrl;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getContext();
        // the last item is the "more" entry
        if (position == getItemCount() - 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // moreUrl is read when the click happens, so a later addItems changes the
                    // target. The context comes from ActivityStack's current activity, not from
                    // the clicked view.
                    RecommendAdapter.openUrl(ActivityStack.getInstance().getCurrentActivity(), RecommendAdapter.this.moreUrl, 22);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return;
        }
        // Positions before the last one index straight into items. The cast holds because
        // getItemViewType returned 0 for them.
        final YouzanRecommendBean.ItemsBean item = this.items.get(position);
        AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        adsViewHolder.adsImage.loadImageResized(item.getImgUrl(), DensityUtil.dp2px(70.0f));
        adsViewHolder.nameText.setText(item.getGoodsName());
        adsViewHolder.descText.setText(item.getGoodsDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // item is captured per bind, so each listener opens its own bean's redirect URL.
                // Recycled holders get a fresh listener on every bind.
                RecommendAdapter.openUrl(ActivityStack.getInstance().getCurrentActivity(), item.getRedirectUrl(), 22);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LinearLayout.LayoutParams adsRlLayoutParams = (LinearLayout.LayoutParams) adsViewHolder.adsLayout.getLayoutParams();
        // The margin is set in both branches because a recycled holder keeps its previous params.
        // The first card sits flush and each later card gets a 15dp gap.
        if (position == 0) {
            adsRlLayoutParams.leftMargin = 0;
        } else {
            adsRlLayoutParams.leftMargin = DensityUtil.dp2px(15.0f);
        }
        adsViewHolder.adsLayout.setLayoutParams(adsRlLayoutParams);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflating with a null root means the layout_* attributes on the XML root are not
            // applied, and RecyclerView gives the root default params instead.
            return new AdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_ads, (ViewGroup) null));
        }
        return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report_more, (ViewGroup) null));
    }
}
