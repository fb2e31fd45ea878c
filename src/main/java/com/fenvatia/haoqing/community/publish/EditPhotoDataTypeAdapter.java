/*
 * Shows the photo watermark choices as a list and tracks the chosen ones as integer type codes. A
 * tap goes to onItemClick. It may ask the user to confirm when the latest weigh-in is 7 or more
 * days old, then calls toggleType. toggleType applies the selection rules, redraws every row and
 * passes the list to the listener. setWeightChart and setSelectedTypes supply the state that
 * onBindViewHolder reads to decide which rows are enabled, dimmed or marked.
 */
package com.fenvatia.haoqing.community.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import toast.ToastUtil;

public class EditPhotoDataTypeAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<EnumEditPhotoDataType> types;
    private OnEditTypeChangedListener listener;
    /**
     * Type codes that are currently chosen. An empty list means "no watermark". setSelectedTypes
     * replaces the list with the caller's own object, and toggleType changes it in place.
     */
    private List<Integer> selectedTypes;
    /**
     * Latest weigh-in record. While it is null, only the "none" and "days" rows are usable.
     */
    private WeightChart weightChart;


    /**
     * Once this is true, onItemClick skips the weigh-in checks and toggles taps directly.
     */
    private boolean watermarkConfirmed;

    public EditPhotoDataTypeAdapter(Context context, List<EnumEditPhotoDataType> types) {
        this.context = context;
        this.types = types;
        selectedTypes = new ArrayList<>();
    }

    /**
     * Checks for the type by a linear scan that compares type codes.
     */
    private boolean isTypeSelected(EnumEditPhotoDataType type) {
        boolean selected = false;
        for (int i = 0; i < selectedTypes.size(); i++) {
            if (selectedTypes.get(i) == type.getType()) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * Looks up the type's current index first, so that the branches below can remove that entry by
     * index.
     */
    private void toggleType(EnumEditPhotoDataType type) {
        int index = 0;
        boolean selected = false;
        for (int i = 0; i < selectedTypes.size(); i++) {
            if (selectedTypes.get(i) == type.getType()) {
                index = i;
                selected = true;
                break;
            }
        }
        // 点击"不显示"的情况
        if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType()) {
            // Choosing "none" empties the list. onBindViewHolder then marks the "none" row
            // selected because the list is empty.
            selectedTypes.clear();

            // 天数水印和其它水印独立
        } else if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
            // The days watermark toggles on its own and never displaces the other watermark.
            if (selected) {
                selectedTypes.remove(index);
            } else {
                selectedTypes.add(type.getType());
            }


            // 其它水印(除天数水印外，同时只允许选中一种)
        } else {
            if (selected) {
                selectedTypes.remove(index);

            } else {
                // Removes the previously chosen data watermark, keeping "days", before adding the
                // new code. For example, [DAYS, FAT] plus a tap on MUSCLE becomes [DAYS] and then
                // [DAYS, MUSCLE].
                List<Integer> tmpSelectedTypes = selectedTypes;
                for (int i = 0; i < selectedTypes.size(); i++) {
                    if (selectedTypes.get(i) != EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType()
                            && selectedTypes.get(i) != EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
                        tmpSelectedTypes.remove(i);
                    }
                }
                tmpSelectedTypes.add(type.getType());
                selectedTypes = tmpSelectedTypes;
            }
        }

        // Redraws every row because one tap can change the mark on several rows.
        notifyDataSetChanged();
        if (listener != null) {
            // The listener receives the same list object that the adapter keeps changing, not a
            // snapshot.
            listener.onChanegEditType(selectedTypes);
        }
    }

    /**
     * The message shows the weigh-in time in month-and-time format. Only "Yes" calls toggleType,
     * while "Cancel" just dismisses the dialog.
     */
    private void showWatermarkDialog(final EnumEditPhotoDataType type, final WeightChart weightChart) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context,
                context.getString(R.string.addwatermarkmessage, DateUtils.formatDate(weightChart.getCreateTime(),
                        EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter())));
        confirmDialog.setPositiveButton(context.getString(R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toggleType(type);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(context.getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Tapping outside dismisses the dialog the same way Cancel does, without toggling.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataTypeViewHolder viewHolder = (DataTypeViewHolder) holder;
        EnumEditPhotoDataType type = types.get(position);
        // getName holds a string resource id, so it is resolved through the resources.
        viewHolder.nameView.setText(context.getResources().getString(type.getName()));

        // selected
        boolean selected = false;
        for (Integer t : selectedTypes) {
            if (type.getType() == (t)) {
                selected = true;
                break;
            }
        }
        // Because toggleType never stores the "none" code, that row is marked from the list being
        // empty.
        if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType()
                && selectedTypes.size() == 0) {
            selected = true;
        }

        // disabled
        if (weightChart == null) {
            if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType()
                    || type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
                viewHolder.itemView.setEnabled(true);
                viewHolder.itemView.setAlpha(1.0f);
            } else {
                viewHolder.itemView.setEnabled(false);
                viewHolder.itemView.setAlpha(0.3f);
                // A disabled row is shown unselected even if its code is still in selectedTypes.
                selected = false;
            }
        } else {
            // 如果体重模块没有体脂率数据,那么不支持 体脂 和 肌肉水印
            if (weightChart.getFat() != 0) {
                viewHolder.itemView.setEnabled(true);
                viewHolder.itemView.setAlpha(1.0f);
            } else {
                //不允许点击
                if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT.getType()
                        || type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE.getType()) {
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.itemView.setAlpha(0.3f);
                    selected = false;
                } else {
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.itemView.setAlpha(1.0f);
                }
            }
        }

        if (selected) {
            viewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.bbs_edit_photo_data_type_item, parent, false));
    }


    public void setOnEditTypeChangedListener(OnEditTypeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws all rows because the enabled state of each row depends on this record.
     */
    public void setWeightChart(final WeightChart weightChart) {
        this.weightChart = weightChart;
        notifyDataSetChanged();
    }

    public void setSelectedTypes(List<Integer> selectedTypes) {
        this.selectedTypes = selectedTypes;
        // A null list is replaced by an empty one, so the loops over selectedTypes never see null.
        // That shows the "none" row as selected.
        if (selectedTypes == null) {
            this.selectedTypes = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Row view that holds the selection marker and the label, with its click handled inside the
     * adapter's shared state.
     */
    private class DataTypeViewHolder extends RecyclerView.ViewHolder {

        View selectedView;
        TextView nameView;

        public DataTypeViewHolder(View itemView) {
            super(itemView);
            selectedView = itemView.findViewById(R.id.selected_view);
            nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The position can be NO_POSITION (-1) while the layout is changing, so the bounds
            // check skips the tap in that case.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < types.size()) {
                final EnumEditPhotoDataType type = types.get(adapterPosition);
                // Deselecting, choosing "none", or having confirmed before all skip the weigh-in
                // date check.
                if (isTypeSelected(type) || type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO  || watermarkConfirmed) {
                    toggleType(type);
                } else {
                    // 添加水印前先检测最新称重信息
                    if (weightChart == null && type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS) {
                        toggleType(type);
                    } else if (weightChart == null) {
                        ToastUtil.INSTANCE.showToast(context.getResources().getString(R.string.setWeight_never));
                    } else {
                        // Counts the days between now and the weigh-in time. For example, a
                        // weigh-in 9 days ago gives 9, which reaches the threshold and opens the
                        // dialog.
                        int cardDays = DateUtils.getDaysBetween(new Date(), weightChart.getCreateTime());
                        // 距离今天达到7天需先确认，否则直接添加水印
                        if(cardDays >= 7){
                            showWatermarkDialog(type, weightChart);
                            watermarkConfirmed = true;
                        } else {
                            toggleType(type);
                        }
                    }
                }
            }
            // The analytics event is recorded for every tap, including ignored ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Receives the full list of chosen type codes after each toggle.
     */
    public interface OnEditTypeChangedListener {
        void onChanegEditType(List<Integer> types);
    }
}
