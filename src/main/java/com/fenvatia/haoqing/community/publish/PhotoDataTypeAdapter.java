/*
 * Drives the list of data types a user can attach to an edited photo. The chosen type codes live
 * in selectedTypes, and each row is enabled or dimmed according to the attached WeightChart. A row
 * click goes through the view holder's listener, which may show a toast, open a confirm dialog for
 * an old weight record, or call toggleType. toggleType edits selectedTypes, rebinds every row and
 * reports the list to the EffectListener. setSelectedTypes and setWeightChart replace state from
 * outside and also rebind, so onBindViewHolder reads the latest selection and record.
 */
package com.fenvatia.haoqing.community.publish;

import android.annotation.SuppressLint;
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
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import toast.ToastHelper;

public class PhotoDataTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<EnumEditPhotoDataType> dataTypes;
    /**
     * Holds getType codes of the chosen types, not list positions, and an empty list stands for
     * PHOTO_DATA_TYPE_NO being chosen. The EffectListener receives this same list object.
     */
    public List<Integer> selectedTypes;
    public EffectListener listener;
    /**
     * Null means there is no weight record, and then only NO and DAYS can be picked. When the
     * record's fat value is 0, FAT and MUSCLE are disabled.
     */
    public WeightChart weightChart;
    /**
     * Set once the stale-record dialog is shown. While it is true, clicks on unselected types skip
     * the record checks and call toggleType directly.
     */
    public boolean selectionLocked;

    public PhotoDataTypeAdapter(Context context, List<EnumEditPhotoDataType> dataTypes) {
        this.context = context;
        this.dataTypes = dataTypes;
        this.selectedTypes = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.bbs_edit_photo_data_type_item, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataTypeViewHolder dataTypeViewHolder = (DataTypeViewHolder) holder;
        final EnumEditPhotoDataType enumEditPhotoDataType = dataTypes.get(position);
        dataTypeViewHolder.nameView.setText(context.getResources().getString(enumEditPhotoDataType.getName()));
        boolean isSelected = false;
        for (Integer type : selectedTypes) {
            if (type == enumEditPhotoDataType.getType()) {
                isSelected = true;
                break;
            }
        }
        // An empty selection is drawn as the NO row being chosen.
        if (enumEditPhotoDataType.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType() && selectedTypes.size() == 0) {
            isSelected = true;
        }
        //  入参的数据为null
        if (weightChart == null) {
            // Without a record, every row but NO and DAYS is disabled and drawn unselected even if
            // its code is in selectedTypes, while the list itself is left unchanged. Example:
            // weightChart null and selectedTypes [FAT] draws FAT dimmed with no mark, and NO is
            // unmarked too because the list is not empty.
            if (enumEditPhotoDataType.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType() || enumEditPhotoDataType.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
                //  允许点击
                dataTypeViewHolder.itemView.setEnabled(true);
                dataTypeViewHolder.itemView.setAlpha(1.0f);
            } else {
                dataTypeViewHolder.itemView.setEnabled(false);
                dataTypeViewHolder.itemView.setAlpha(0.3f);
                isSelected = false;
            }
        }
        //  入参的数据不为null
        else {
            //  体脂率不为0
            if (weightChart.getFat() != 0.0f) {
                //  允许点击
                dataTypeViewHolder.itemView.setEnabled(true);
                dataTypeViewHolder.itemView.setAlpha(1.0f);
            }
            //  体脂率为0
            else {
                // With a record whose fat is 0, only FAT and MUSCLE are blocked and the other rows
                // stay clickable.
                if (enumEditPhotoDataType.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT.getType() || enumEditPhotoDataType.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE.getType()) {
                    dataTypeViewHolder.itemView.setEnabled(false);
                    dataTypeViewHolder.itemView.setAlpha(0.3f);
                    isSelected = false;
                } else {
                    dataTypeViewHolder.itemView.setEnabled(true);
                    dataTypeViewHolder.itemView.setAlpha(1.0f);
                }
            }
        }

        if (isSelected) {
            dataTypeViewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            dataTypeViewHolder.selectedView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataTypes.size();
    }


    /**
     * Linear scan of selectedTypes comparing type codes. The click handler uses it to decide
     * whether a click adds a type or goes straight to toggleType.
     */
    public final boolean isSelected(EnumEditPhotoDataType type) {
        for (int i = 0; i < selectedTypes.size(); i++) {
            if (selectedTypes.get(i) == type.getType()) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void toggleType(EnumEditPhotoDataType type) {
        // The index is recorded so the removals below call remove(int) by position on this
        // List<Integer> rather than remove(Object).
        int selected = -1;
        boolean isSelected = false;
        for (int i = 0; i < selectedTypes.size(); i++) {
            if (selectedTypes.get(i) == type.getType()) {
                isSelected = true;
                selected = i;
                break;
            }
        }

        // Choosing NO drops every other choice.
        if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType()) {
            selectedTypes.clear();
        } else if (type.getType() == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
            if (isSelected) {
                selectedTypes.remove(selected);
            } else {
                selectedTypes.add(type.getType());
            }
        } else {
            if (isSelected) {
                selectedTypes.remove(selected);
            } else {
                // newTypes is the same list object, so the loop edits selectedTypes in place.
                // Example: [DAYS, FAT] plus MUSCLE keeps DAYS at i=0, removes FAT at i=1, then
                // appends MUSCLE, giving [DAYS, MUSCLE].
                List<Integer> newTypes = selectedTypes;
                for (int i = 0; i < selectedTypes.size(); i++) {
                    if (selectedTypes.get(i) != EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO.getType() && selectedTypes.get(i) != EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
                        newTypes.remove(i);
                    }
                }
                newTypes.add(type.getType());
                selectedTypes = newTypes;
            }
        }
        // A full rebind is needed because one choice can change the mark on NO and on the replaced
        // type as well as on the clicked row.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChanegEditType(selectedTypes);
        }
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }


    public interface EffectListener {
        void onChanegEditType(List<Integer> selectedTypes);
    }

    public class DataTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View selectedView;

        public DataTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedView = itemView.findViewById(R.id.selected_view);
            nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns -1 (NO_POSITION) while the list is changing, hence
                // the range check.
                int position = getAdapterPosition();
                if (position >= 0 && position < dataTypes.size()) {
                    // Only a click that would add a non-NO type runs the record checks. Clicks on
                    // selected rows, on NO, or while selectionLocked is set go straight to
                    // toggleType.
                    EnumEditPhotoDataType type = dataTypes.get(position);
                    //判断是否未选中状态且不是不添加身体
                    if (!PhotoDataTypeAdapter.this.isSelected(type) && type != EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO && !selectionLocked) {
                        //无体重记录
                        if (weightChart == null && type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS) {
                            // DAYS needs no weight record. Any other type without a record only
                            // shows a toast and changes nothing.
                            toggleType(type);
                        } else if (weightChart == null) {
                            ToastHelper.INSTANCE.showToast(context.getResources().getString(R.string.setWeight_never));
                        } else {
                            //超过一周的体重
                            if (DateUtils2.daysBetween(new Date(), weightChart.getCreateTime()) >= 7) {
                                // A record 7 or more days apart from now asks for confirmation
                                // first. The lock is set even if the user then cancels, so later
                                // clicks skip this prompt.
                                showConfirmDialog(type, weightChart);
                                selectionLocked = true; //修改标志位
                            } else {
                                toggleType(type);
                            }
                        }
                    } else {
                        toggleType(type);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Stores the given list itself, replacing null with an empty list so the bind and toggle loops
     * can iterate without null checks. An empty list shows NO as chosen.
     */
    public void setSelectedTypes(List<Integer> selectedTypes3) {
        selectedTypes = selectedTypes3;
        if (null == selectedTypes) {
            selectedTypes = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds so rows are re-enabled or dimmed for the new record. selectedTypes is not changed,
     * so a code that is now disabled stays in the list while being drawn unselected.
     */
    public void setWeightChart(WeightChart weightChart2) {
        weightChart = weightChart2;
        notifyDataSetChanged();
    }

    /**
     * The message includes the record's creation time formatted with DATE_MONTH_AND_TIME. Yes
     * dismisses and applies toggleType for the clicked type, while Cancel only dismisses.
     */
    public final void showConfirmDialog(final EnumEditPhotoDataType type, WeightChart weightChart2) {
        YmDialogYesNo dialog = null;
        dialog = new YmDialogYesNo(
                context, context.getString(R.string.addwatermarkmessage,
                DateUtils2.formatWithPattern(weightChart2.getCreateTime(), EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter())));
        dialog.setBtnYesText(context.getString(com.fenvatia.maiutils.R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toggleType(type);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setBtnNoText(context.getString(com.fenvatia.maiutils.R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Tapping outside closes the dialog without selecting the type.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
