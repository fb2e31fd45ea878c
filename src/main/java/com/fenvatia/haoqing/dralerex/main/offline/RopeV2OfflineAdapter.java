/*
 * Renders offline records as one flat list of year header rows and data rows, chosen by each
 * RopeRowHolder's itemType: 1 is a data row and any other value is a year row. A data row shows
 * date, mode, duration, count and energy. It shows either a checkbox or a per-row upload button,
 * depending on the holder's choiceState. Checkbox changes write back into choiceState and post a
 * TrainModels.Placeholder event on the default EventBus; upload taps go to OnUploadListener.
 * setData replaces the whole list and rebinds everything.
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.TimeFormatter;

import logging.Logger;

import app.rope2.TrainModels;
import app.rope.data.RopeRowHolder;

public class RopeV2OfflineAdapter extends RecyclerView.Adapter<RopeV2OfflineAdapter.BaseRecordViewHolder>
{
    /**
     * Owned by the adapter and replaced only through setData; bind also scans it to find the last
     * row.
     */
    public final List<RopeRowHolder> items;
    public final Context context;
    public final OnUploadListener listener;

    /**
     * Receives a one-element list holding the row whose upload button was tapped.
     */
    public interface OnUploadListener {
        void onUpload(List<RopeRowHolder> holders);
    }

    /**
     * Converts the dp sizes to pixels once: 16dp spacing and a 64×26dp upload button.
     */
    public RopeV2OfflineAdapter(Context context, OnUploadListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.spacing = DensityUtils.dpToPx(context, 16);
        this.uploadBtnWidth = DensityUtils.dpToPx(context, 64);
        this.uploadBtnHeight = DensityUtils.dpToPx(context, 26);
        this.listener = listener;
    }


    // ViewHolder基类
    public abstract class BaseRecordViewHolder extends RecyclerView.ViewHolder {
        public BaseRecordViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        /**
         * Receives the item at the bound position; both implementations skip a null item.
         */
        public abstract void bind(RopeRowHolder item);
    }

    // 年份ViewHolder
    public class YearViewHolder extends BaseRecordViewHolder {
        public final TextView yearNameTv;

        public YearViewHolder(@NonNull View itemView) {
            super(itemView);

            yearNameTv = itemView.findViewById(R.id.year_name_tv);
        }

        @Override
        public void bind(RopeRowHolder item) {
            if(item != null)
            {
                // Appends the year suffix to dateNum, e.g. 2023 becomes "2023年".
                yearNameTv.setText(item.dateNum + "年");
            }
        }
    }

    // 数据ViewHolder
    public class DataViewHolder extends BaseRecordViewHolder {
        public final CheckBox checkBox;
        public final TextView dateTv;
        public final TextView modelTv;
        public final TextView timeTv;
        public final TextView numTv;
        public final TextView calorieTv;
        public final Button uploadBtn;
        public final View divider;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.img_choice);
            dateTv = itemView.findViewById(R.id.tv_date);
            modelTv = itemView.findViewById(R.id.tv_model);
            timeTv = itemView.findViewById(R.id.tv_time);
            numTv = itemView.findViewById(R.id.tv_num);
            calorieTv = itemView.findViewById(R.id.tv_calory);
            uploadBtn = itemView.findViewById(R.id.btn_upload);
            divider = itemView.findViewById(R.id.line);
        }

        @Override
        public void bind(RopeRowHolder item) {
            if(item != null)
            {
                RopeV2RowDetailBean bean = item.rowBean;
                // 设置日期
                Date date = new Date(bean.getStartTime()*1000L); // 时间戳是秒级，转换为毫秒级
                // getStartTime is in seconds, so multiplying by 1000 gives the milliseconds that
                // Date expects.
                String dateStr = DateUtils2.formatDate(date, EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter());
                dateTv.setText(dateStr);

                // 设置模式
                if(bean.getModeType() == RopeV2Enums.TrainMode.COUNT.getValue())
                {
                    modelTv.setText(RopeV2Enums.TrainMode.COUNT.getDescription());
                }
                else if(bean.getModeType() == RopeV2Enums.TrainMode.TIME.getValue())
                {
                    modelTv.setText(RopeV2Enums.TrainMode.TIME.getDescription());
                }
                else if(bean.getModeType() == RopeV2Enums.TrainMode.FREEDOM.getValue())
                {
                    modelTv.setText(RopeV2Enums.TrainMode.FREEDOM.getDescription());
                }
                else if(bean.getModeType() == RopeV2Enums.TrainMode.COURSE.getValue())
                {
                    modelTv.setText(bean.getCourseName());
                }
                else if(bean.getModeType() == RopeV2Enums.TrainMode.COMBINATION.getValue())
                {
                    modelTv.setText(RopeV2Enums.TrainMode.COMBINATION.getDescription());
                }
                else if(bean.getModeType() == RopeV2Enums.TrainMode.CHALLENGE.getValue())
                {
                    modelTv.setText(RopeV2Enums.TrainMode.CHALLENGE.getDescription());
                }

                // 设置时间
                String[] timeArr = TimeFormatter.formatDuration(bean.getDuration());
                // Joins the first three entries of formatDuration's array with colons, e.g. 00, 05
                // and 30 give 00:05:30.
                timeTv.setText(timeArr[0] + ":" + timeArr[1] + ":" + timeArr[2]);

                // 设置数量
                numTv.setText(bean.getCount() + "个");

                // 设置卡路里
                calorieTv.setText(NumberUtils.roundFloatToInt(bean.getEnergy()) + "千卡");

                // Detaches the old listener before setChecked, so rebinding a recycled row neither
                // rewrites the previous item's choiceState nor posts an event.
                checkBox.setOnCheckedChangeListener(null);

                // A choiceState of 1 means selected: the checkbox is shown checked and the upload
                // button is hidden. Its right margin is -((width + spacing) / 2) in pixels; at
                // density 3 that is -((192 + 48) / 2) = -120.
                if(item.choiceState == 1)
                {
                    checkBox.setVisibility(View.VISIBLE);
                    uploadBtn.setVisibility(View.GONE);
                    
                    checkBox.setChecked(true);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(uploadBtnWidth, uploadBtnHeight);
                    params.rightMargin = -((uploadBtnWidth + spacing) / 2);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    uploadBtn.setLayoutParams(params);
                }
                else
                {
                    // Any other choiceState shows the upload button inset by spacing from the
                    // right and hides an unchecked checkbox.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(uploadBtnWidth, uploadBtnHeight);
                    params.rightMargin = spacing;
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    uploadBtn.setLayoutParams(params);

                    uploadBtn.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.GONE);

                    checkBox.setChecked(false);
                }

                // indexOf scans items for the first equal holder, so the cost grows with list
                // size. With 5 items the holder at index 4 gives 4 + 1 == 5 and hides its divider.
                if((items.indexOf(item) + 1) == items.size())
                {
                    divider.setVisibility(View.GONE);
                }
                else
                {
                    divider.setVisibility(View.VISIBLE);
                }

                // Stores the new state in the holder and posts the event, so subscribers can react
                // to the changed selection.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    item.choiceState = isChecked ? 1 : 0;

                    org.greenrobot.eventbus.EventBus.getDefault().post(new TrainModels.Placeholder());
                    Logger.e("dev01:setOnCheckedChangeListener choice:" + isChecked + " choice:" + item.choiceState);

                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });

                // 上传按钮点击事件
                uploadBtn.setOnClickListener(v -> {
                    // Wraps just this row so a per-row upload shares the list-based upload path.
                    List<RopeRowHolder> selectedItems = new ArrayList<>();
                    selectedItems.add(item);
                    listener.onUpload(selectedItems);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the holder's itemType unchanged; onCreateViewHolder treats only 1 as a data row.
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RopeV2OfflineAdapter.BaseRecordViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RopeV2OfflineAdapter.BaseRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecordViewHolder holder;
        // Type 1 inflates the data-row layout; any other type gets the year layout.
        if (viewType == 1) {
            holder = new DataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dralerex_offline_data, parent, false));
        } else {
            holder = new YearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dralerex_offline_year, parent, false));
        }
        return holder;
    }

    /**
     * Copies the references into items, so later changes to the caller's list are not shown until
     * the next setData. notifyDataSetChanged rebinds every row.
     */
    public void setData( List<RopeRowHolder> list )
    {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The = 0 initializers run before the constructor body, so the dp-derived values assigned
     * there are kept.
     */
    public int spacing = 0;
    public int uploadBtnWidth = 0;
    public int uploadBtnHeight = 0;
}
