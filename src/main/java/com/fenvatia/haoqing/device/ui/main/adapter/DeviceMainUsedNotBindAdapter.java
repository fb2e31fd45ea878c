/*
 * Lists device types that have been used but not bound, each identified by a negative sentinel id:
 * -1 for a jump rope and -2 for a body-fat scale. Tapping a row opens the matching device search
 * screen. Long-pressing it offers a single delete option behind a confirmation dialog, whose
 * confirm step hands the id to deleteListener and records an analytics event naming the device
 * type. Rows come from setDataList, which keeps the given list and redraws all rows.
 */
package com.fenvatia.haoqing.device.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.device.R;
import com.fenvatia.haoqing.device.ui.search.DeviceSearchActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.longclick.CommonLongClickWindow;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;
import app.extras.ScaleRouter;

/**
 * 已使用但未绑定的设备列表
 */
public class DeviceMainUsedNotBindAdapter extends RecyclerView.Adapter<DeviceMainUsedNotBindAdapter.NotBindItemHolder> {

    private final Context context;
    /**
     * Holds sentinel ids rather than bound-device ids. Only -1 and -2 get a label, picture and tap
     * action.
     */
    private List<Long> dataList = new ArrayList<>();
    private OnDeleteListener deleteListener;

    public DeviceMainUsedNotBindAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NotBindItemHolder holder, @SuppressLint("RecyclerView") int position) {
        if (dataList != null && position <= dataList.size() && position >= 0) {
            if (dataList.get(position) != null) {
                // The null check above comes first because unboxing a null Long here would throw.
                final long id = dataList.get(position);

                // The two checks are independent, and an id other than -1 or -2 matches neither.
                // Such a row gets no new label, picture or tap action, so a recycled holder keeps
                // the previous row's.
                if (id == -1L) {
                    holder.text.setText("智能跳绳");
                    holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ropev1_product_img));
                    // 跳到搜索跳绳页面
                    holder.itemView.setOnClickListener(v -> {
                        DeviceSearchActivity.gotoActivity(context, 4L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    SensorsTracker.getInstance().trackNotBoundDeviceClick("智能跳绳");
                }
                // The scale row opens the older scale search flow through ScaleRouter, while the
                // jump-rope row opens DeviceSearchActivity.
                if (id == -2L) {
                    holder.text.setText("智能体脂秤");
                    holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scale_product_img));
                    // 跳到搜索秤界面
                    holder.itemView.setOnClickListener(v -> {
                            ScaleRouter.openScaleOldSearch(context);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    SensorsTracker.getInstance().trackNotBoundDeviceClick("智能体脂秤");
                }

                // The window has one label, so index 0 is the only choice that does anything.
                CommonLongClickWindow.showLongClickWindow(false, false, holder.itemView, new String[]{"删除"}, new CommonLongClickWindow.LongClickCallback() {
                    @Override
                    public void onItemSelected(int pos) {
                        // 删除未绑定的智能设备提示 直接弹出dialog
                        if (pos == 0) {
                            // The dialog's title, content and button labels all come from string
                            // resources rather than literals.
                            new YmThemeColorDialog(context)
                                    .setTitle(context.getString(com.fenvatia.haoqing.base.view.R.string.device_delete_title))
                                    .setYesBtnText(context.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                                    .setNoBtnText(context.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                                    .setContent(context.getString(com.fenvatia.haoqing.base.view.R.string.device_delete_content))
                                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                                        @Override
                                        public void onYesClick() {
                                            // 确认后删除
                                            if (deleteListener != null) {
                                                // The listener receives the sentinel id itself, for
                                                // example -2 for the scale row. The event name below
                                                // is then derived from that same id.
                                                deleteListener.onDelete(id);
                                                String deviceName;
                                                // Maps -1 to the jump-rope label and -2 to the scale
                                                // label. Any other id is reported with the
                                                // unknown-device label.
                                                if (id == -1L) {
                                                    deviceName = "智能跳绳";
                                                } else if (id == -2L) {
                                                    deviceName = "智能体脂秤";
                                                } else {
                                                    deviceName = "未知设备";
                                                }
                                                SensorsTracker.getInstance().trackUnboundDeviceDelete(deviceName);
                                            }
                                        }

                                        @Override
                                        public void onNoClick() {
                                        }
                                    })
                                    .show();
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public NotBindItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new NotBindItemHolder(LayoutInflater.from(context).inflate(R.layout.item_device_main_used_not_bind, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(@NonNull List<Long> dataList) {
        // The list reference is stored as given and replaced only while the current list is
        // non-null.
        if (this.dataList != null) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    // 不保存监听，删除回调不会被触发
    public void setDeleteListener(OnDeleteListener deleteListener) {
    }

    /**
     * Receives the sentinel id of the row chosen for deletion, such as -1 or -2.
     */
    public interface OnDeleteListener {

        /**
         * 删除未绑定设备
         *
         * @param deviceId 设备ID
         */
        void onDelete(long deviceId);
    }

    /**
     * Caches the picture and label views for reuse across binds.
     */
    public static class NotBindItemHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView text;

        public NotBindItemHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            image = itemView.findViewById(R.id.device_main_used_but_not_bind_img);
            text = itemView.findViewById(R.id.device_main_used_but_not_bind_tv);
        }
    }
}
