/*
 * Binds a list of bound devices into rows that show a nickname or product name, a product picture
 * and, for devices that ScaleDeviceInfoProvider recognizes by device name, a use-state badge.
 * Tapping a row opens the device page, except for a recognized device that is not the current one:
 * there a confirmation dialog leads to SwitchConfirmListener, which asks ScaleSwitcher to switch
 * and then notifies switchListener. Long-pressing a row offers delete, which goes to
 * itemClickListener, and rename, which starts DeviceRenameActivity. Rows come from setDataList,
 * which swaps the list reference and redraws everything. After clearData runs, dataList stays
 * null, so later setDataList calls do nothing and the count stays zero.
 */
package com.fenvatia.haoqing.device.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.device.ui.DeviceRenameActivity;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.longclick.CommonLongClickWindow;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;
import app.scale.ScaleSwitcher;
import galtelin.AppDeviceInfoProvider;
import galtelin.ScaleDeviceInfoProvider;
import app.devicecontrol.ScaleCheckLogger;
import device.jump.DeviceActivityJumpUtil;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import display.DensityUtil;

public class DeviceMainListAdapter extends RecyclerView.Adapter<DeviceMainListAdapter.ListItemHolder> {

    private final Context context;
    /**
     * Starts as an empty list so setDataList's non-null guard passes. It becomes null only through
     * clearData.
     */
    private List<DeviceMainListBean> dataList = new ArrayList<>();
    /**
     * Despite its name, this listener receives the long-press delete request, not ordinary taps.
     * It may be unset, so every use is null-checked.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Called once a scale switch completes. SwitchConfirmListener calls it without a null check,
     * so it must be set before any switch can be confirmed.
     */
    private OnSwitchedListener switchListener;

    public DeviceMainListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which exists only after clearData, reports zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ListItemHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry skips the whole bind, so the recycled holder keeps whatever the previous
        // row put in it.
        if (dataList != null && position <= dataList.size() && position >= 0 && dataList.get(position) != null) {
            DeviceMainListBean item = dataList.get(position);

            // The description always receives the product name. It is shown only when a nickname
            // exists, as the branch below decides.
            holder.descText.setText(item.getProductName());

            // With no nickname, the product name moves into the name line with up to two lines and
            // the description is hidden, so it is not shown twice. With a nickname such as
            // "Bedroom", the nickname takes one line and the product name appears underneath.
            if (TextUtils.isEmpty(item.getName())) {
                holder.nameText.setMaxLines(2);
                holder.nameText.setText(item.getProductName());
                holder.descText.setVisibility(View.GONE);
            } else {
                holder.nameText.setMaxLines(1);
                holder.nameText.setText(item.getName());
                holder.descText.setVisibility(View.VISIBLE);
            }

            // The picture is requested at 46dp converted to pixels for the current screen density.
            holder.image.loadImageResized(item.getProductPictureUrl(), DensityUtil.dpToPx(46f));

            // The long-press window is registered again on every bind so its callback captures
            // this row's item rather than one from an earlier use of the recycled view. Option
            // indexes 0 and 1 follow the order of the label array: delete, then rename.
            CommonLongClickWindow.showLongClickWindow(false, false, holder.itemView, new String[]{"删除", "重命名"}, new CommonLongClickWindow.LongClickCallback() {
                @Override
                public void onItemSelected(int pos) {
                    switch (pos) {
                        case 0:
                            // 删除交给外部监听处理
                            if (itemClickListener != null) {
                                // The adapter does not remove the row itself. The listener has to
                                // change the data and pass a new list through setDataList for the
                                // row to disappear.
                                itemClickListener.onItemClick(item);
                            }
                            break;
                        case 1:
                            // 跳转 重命名界面
                            DeviceCommonBean deviceCommonBean = new DeviceCommonBean();
                            // The rename screen receives the row's id as the bind id, plus its
                            // current nickname, product and MAC.
                            deviceCommonBean.setBindId(item.getId());
                            deviceCommonBean.setProductId(item.getProductId());
                            deviceCommonBean.setNickName(item.getName());
                            deviceCommonBean.setProductName(item.getProductName());
                            deviceCommonBean.setMacNo(item.getMacNo());
                            DeviceRenameActivity.start(context, deviceCommonBean);
                            break;
                        default:
                            break;
                    }
                }
            });

            // 使用状态：使用中 - blue 底色； 切换使用 - gray 底色；不是智能秤 - 隐藏
            if (ScaleDeviceInfoProvider.INSTANCE.isKnownDevice(item.getDeviceName())) {
                holder.useStateText.setVisibility(View.VISIBLE);
                // The current device is read again on each bind, so the badge follows a switch
                // once the list is redrawn.
                DeviceCommonBean device = DeviceServicesKt.toJService(AppConstants.Companion).getCurrentDevice();
                // MACs are compared ignoring case, so "AA:BB" matches "aa:bb". A row with a null
                // MAC always lands in the switch branch.
                if (item.getMacNo() != null && item.getMacNo().equalsIgnoreCase(device.getMacNo())) {
                    holder.useStateText.setText("使用中");
                    holder.useStateText.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.app_theme_blue));
                    holder.useStateText.setBackground(ContextCompat.getDrawable(context, com.fenvatia.haoqing.device.R.drawable.shape_blue_righttop_leftbottom_10_alpha20));
                    // Every branch assigns a click listener, so a recycled holder never keeps the
                    // previous item's action.
                    holder.itemView.setOnClickListener(v -> {
                        // 跳转设备页面
                        DeviceActivityJumpUtil.jumpToDevice(context,item.getDeviceName(),item.getName(),item.getMacNo());
                        SensorsTracker.getInstance().trackDeviceClick(item.getDeviceName(),"设备页");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    holder.useStateText.setText("切换使用");
                    holder.useStateText.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                    holder.useStateText.setBackground(ContextCompat.getDrawable(context, com.fenvatia.haoqing.device.R.drawable.shape_gray_righttop_leftbottom_10_alpha50));
                    // A tap here does not switch at once. The dialog's confirm button runs
                    // SwitchConfirmListener for this row's item.
                    holder.itemView.setOnClickListener(v -> {
                        // 二次确认弹窗
                        new YmThemeColorDialog(context)
                                .setTitle("确认切换使用？")
                                .setContent("切换体脂秤后，请回到首页进行使用")
                                .setNoBtnText("取消")
                                .setButtonListener(new SwitchConfirmListener(item))
                                .show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            } else {
                // Hiding the badge here matters because a recycled holder may still show a badge
                // from a scale row.
                holder.useStateText.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    DeviceActivityJumpUtil.jumpToDevice(context,item.getDeviceName(),item.getName(),item.getMacNo());
                    SensorsTracker.getInstance().trackDeviceClick(item.getDeviceName(),"设备页");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    @NonNull
    @Override
    public ListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new ListItemHolder(LayoutInflater.from(context).inflate(com.fenvatia.haoqing.device.R.layout.item_device_main_list, parent, false));
    }

    /**
     * setDataList keeps the caller's list object rather than a copy, so clear() also empties that
     * caller's list before the reference is dropped.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(@NonNull List<DeviceMainListBean> dataList) {
        // The replacement only happens while the current list is non-null, meaning before
        // clearData.
        if (this.dataList != null) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(@NonNull OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSwitchListener(@NonNull OnSwitchedListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Looks up the row's views once so each bind only updates them.
     */
    public static class ListItemHolder extends RecyclerView.ViewHolder {
        private final ImageDraweeView image;
        private final TextView nameText;
        private final TextView descText;
        private final TextView useStateText;
        private final ConstraintLayout infoLayout;

        public ListItemHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            image = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_list_item_img);
            nameText = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_list_item_name_tv);
            descText = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_list_item_desc_tv);
            useStateText = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_list_item_use_state_tv);
            infoLayout = itemView.findViewById(com.fenvatia.haoqing.device.R.id.device_main_list_item_info_layout);
        }
    }

    public interface OnItemClickListener {

        /**
         * 删除设备的点击监听
         *
         * @param item 绑定设备数据
         */
        void onItemClick(DeviceMainListBean item);
    }

    public interface OnSwitchedListener {

        /**
         * 切换成功后回调
         */
        void onClick();
    }

    /**
     * Keeps the row's item so the confirm action switches to the device the dialog was opened for.
     */
    private class SwitchConfirmListener implements YmThemeColorDialog.ButtonListener {
        private final DeviceMainListBean bean;

        SwitchConfirmListener(DeviceMainListBean bean) {
            this.bean = bean;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onYesClick() {
            // ScaleSwitcher receives the completion lambda first, then the MAC, the bind id and a
            // group id looked up from the same MAC. The lambda notifies switchListener and logs
            // the success.
            new ScaleSwitcher().switchDevice(()->{
                switchListener.onClick();
                ScaleCheckLogger.INSTANCE.logInfo("switchScale 切换设备成功 notifyDataSetChanged！");
            }, bean.getMacNo(),
            bean.getId(),
                    AppDeviceInfoProvider.INSTANCE.getGroupIdByMac(bean.getMacNo()));
            // This event sits outside the completion lambda, so it is recorded as soon as the user
            // confirms, whatever the switch does later.
            SensorsTracker.getInstance().trackDeviceBody(bean.getDeviceName());
        }

        /**
         * Cancel does nothing beyond what the dialog itself does.
         */
        @Override
        public void onNoClick() {
        }
    }

}
