/*
 * Shows recommended products as rows with a slogan, a name and a picture. Tapping a row opens that
 * product's buy URL through the mall report service and records an analytics event. Rows come from
 * setDataList, which keeps the given list and redraws all rows.
 */
package com.fenvatia.haoqing.device.ui.main.adapter;

import android.annotation.SuppressLint;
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
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import analytics2.SensorsTracker;
import app.report.MallUserService;
import app.report.ReportServiceKt;
import display.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMainRecommendAdapter extends RecyclerView.Adapter<DeviceMainRecommendAdapter.RecommendItemHolder> {

    private final Context context;
    /**
     * Starts as an empty list, and setDataList accepts only non-null lists, so the guards below
     * always see a list unless a caller passes null despite the annotation.
     */
    private List<DeviceRecommendListBean> dataList = new ArrayList<>();

    public DeviceMainRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecommendItemHolder holder, @SuppressLint("RecyclerView") int position) {
        if (dataList != null && position <= dataList.size() && position >= 0) {
            // A null entry is skipped, so the recycled holder keeps the previous row's content and
            // click action.
            if (dataList.get(position) != null) {
                DeviceRecommendListBean list = dataList.get(position);

                holder.descText.setText(list.getSlogan());
                holder.nameText.setText(list.getProductName());
                // The fallback logo, corner radius and background are applied before the load so
                // they are in place if the image fails or arrives late.
                holder.image.setFailureImageRes(R.drawable.logo);
                holder.image.setCornerRadius(DensityUtil.dpToPx(6f));
                holder.image.setBackground(ContextCompat.getDrawable(context, com.fenvatia.haoqing.device.R.drawable.shape_color_f8f9fb_6dp_bg));
                // The picture is requested at 64dp converted to pixels.
                holder.image.loadImageResized(list.getProductPictureUrl(), DensityUtil.dpToPx(64f));

                // The listener is reassigned on each bind so a recycled row always opens its own
                // item's buy URL.
                holder.itemView.setOnClickListener(v -> {
                    // 直接跳转到商城
                    ReportServiceKt.getReport(MallUserService.INSTANCE).openUrl(context, list.getBuyUrl(), 0);
                    SensorsTracker.getInstance().trackRecommendDeviceClick(list.getProductName());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    @NonNull
    @Override
    public RecommendItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new RecommendItemHolder(LayoutInflater.from(context).inflate(com.fenvatia.haoqing.device.R.layout.item_device_main_recommend, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(@NonNull List<DeviceRecommendListBean> dataList) {
        // The list reference is stored as given, so later changes to the caller's list show up
        // after the next notify.
        if (this.dataList != null) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the picture, name and slogan views for reuse across binds.
     */
    public static class RecommendItemHolder extends RecyclerView.ViewHolder {
        private final ImageDraweeView image;
        private final TextView nameText;
        private final TextView descText;

        public RecommendItemHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            image = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_recommend_img);
            nameText = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_recommend_name_tv);
            descText = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_recommend_desc_tv);
        }
    }
}
