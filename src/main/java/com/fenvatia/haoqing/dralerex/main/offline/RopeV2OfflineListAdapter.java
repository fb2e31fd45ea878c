/*
 * Feeds a RecyclerView with a flat list of offline rope-training records mixed with year header
 * rows, each item choosing its own row type. Record rows show date, mode, duration, count and
 * calories, and either a checkbox or an upload button depending on the item's selection state.
 * Toggling the checkbox writes the new state back into the item and posts a SelectionChanged
 * event. Tapping upload hands that single item to the OfflineItemsListener. The whole list is
 * swapped in at once through replaceItems.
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
import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.DurationUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RopeV2OfflineListAdapter extends RecyclerView.Adapter<RopeV2OfflineListAdapter.ViewHolder> {
    public interface OfflineItemsListener {
        /**
         * 已选择条目
         */
        void onItemsSelected(List<OfflineItem> items);
    }

    /**
     * Owned by the adapter; replaceItems copies callers' entries into it rather than keeping their
     * list.
     */
    private final List<OfflineItem> items;
    private final Context context;
    private final OfflineItemsListener listener;
    /**
     * Pixel sizes for the upload button, converted once from 16, 64 and 26 dp in the constructor
     * and reused by every bind.
     */
    int rightMarginPx = 0;
    int itemWidth = 0;
    int itemHeight = 0;

    public RopeV2OfflineListAdapter(Context context, OfflineItemsListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        rightMarginPx = DensityUtils.dp2px(context, 16);
        itemWidth = DensityUtils.dp2px(context, 64);
        itemHeight = DensityUtils.dp2px(context, 26);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item's own viewType decides the row layout; onCreateViewHolder treats 1 as a record and
     * any other value as a year header.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dralerex_offline_data, parent, false));
        } else {
            return new YearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dralerex_offline_year, parent, false));
        }
    }

    /**
     * Clears and refills the backing list, then redraws every row, so any selection stored in the
     * old items is gone unless the new items carry it.
     */
    public void replaceItems(List<OfflineItem> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(OfflineItem item);
    }

    public class NormalViewHolder extends ViewHolder {
        private final CheckBox choiceBox;
        private final TextView dateText;
        private final TextView modelText;
        private final TextView timeText;
        private final TextView countText;
        private final TextView calorieText;
        private final Button uploadButton;
        private final View divider;

        public NormalViewHolder(View itemView) {
            super(itemView);
            choiceBox = itemView.findViewById(R.id.img_choice);
            dateText = itemView.findViewById(R.id.tv_date);
            modelText = itemView.findViewById(R.id.tv_model);
            timeText = itemView.findViewById(R.id.tv_time);
            countText = itemView.findViewById(R.id.tv_num);
            calorieText = itemView.findViewById(R.id.tv_calory);
            uploadButton = itemView.findViewById(R.id.btn_upload);
            divider = itemView.findViewById(R.id.line);
        }

        /**
         * A null item leaves the recycled row showing whatever it was last bound to.
         */
        @Override
        public void bind(OfflineItem item) {
            if (item == null) {
                return;
            }
            RopeV2RowDetailBean detail = item.detail;
            // startTime is stored in seconds, so it is multiplied by 1000L (a long, avoiding int
            // overflow) before building a Date.
            String dateStr = DateUtils.format(new Date(detail.getStartTime() * 1000L), EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter());
            dateText.setText(dateStr);

            // Course mode shows the course's own name instead of a fixed description; an unmatched
            // mode leaves the recycled text unchanged.
            if (detail.getModeType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                modelText.setText(RopeV2Enums.TrainMode.COUNT.getDescription());
            } else if (detail.getModeType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                modelText.setText(RopeV2Enums.TrainMode.TIME.getDescription());
            } else if (detail.getModeType() == RopeV2Enums.TrainMode.FREEDOM.getValue()) {
                modelText.setText(RopeV2Enums.TrainMode.FREEDOM.getDescription());
            } else if (detail.getModeType() == RopeV2Enums.TrainMode.COURSE.getValue()) {
                modelText.setText(detail.getCourseName());
            } else if (detail.getModeType() == RopeV2Enums.TrainMode.COMBINATION.getValue()) {
                modelText.setText(RopeV2Enums.TrainMode.COMBINATION.getDescription());
            } else if (detail.getModeType() == RopeV2Enums.TrainMode.CHALLENGE.getValue()) {
                modelText.setText(RopeV2Enums.TrainMode.CHALLENGE.getDescription());
            }
            // The duration is split into three parts joined as a:b:c.
            String[] dura = DurationUtils.split(detail.getDuration());
            timeText.setText(dura[0] + ":" + dura[1] + ":" + dura[2]);
            countText.setText(detail.getCount() + "个");
            calorieText.setText(NumberUtils.formatNumber(detail.getEnergy()) + "千卡");
            // Detached first so that setChecked below, during rebinding, does not fire the
            // previous item's listener and post a false selection change.
            choiceBox.setOnCheckedChangeListener(null);
            if (item.choiceState == 1) {
                choiceBox.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.GONE);
                choiceBox.setChecked(true);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                // A negative margin shifts the hidden upload button off the right edge: at 2 px
                // per dp, itemWidth 128 and margin 32 give -(160)/2 = -80 px.
                layoutParams.rightMargin = -(itemWidth + rightMarginPx) / 2;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                uploadButton.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                layoutParams.rightMargin = rightMarginPx;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                uploadButton.setLayoutParams(layoutParams);
                uploadButton.setVisibility(View.VISIBLE);
                choiceBox.setVisibility(View.GONE);
                choiceBox.setChecked(false);
            }

            // indexOf scans the list, so the divider is hidden only on the row whose item is found
            // last; this costs a linear search per bind.
            if (items.indexOf(item) + 1 == items.size()) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // Attached after the checked state is set, so only user toggles update choiceState and
            // post the event.
            choiceBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.choiceState = isChecked ? 1 : 0;
                EventBus.getDefault().post(new RopeV2Events.SelectionChanged());
                Timber.e("kira33:setOnCheckedChangeListener choice:" + isChecked + " choice:" + item.choiceState);

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            });
            // Uploads just this one record by wrapping it in a new single-item list.
            uploadButton.setOnClickListener(v -> {
                List<OfflineItem> listTmp = new ArrayList<>();
                listTmp.add(item);
                listener.onItemsSelected(listTmp);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }
    }

    /**
     * Year header row; the year is shown with the 年 suffix appended.
     */
    public class YearViewHolder extends ViewHolder {
        private final TextView yearText;

        public YearViewHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.year_name_tv);
        }

        @Override
        public void bind(OfflineItem item) {
            if (item != null) {
                yearText.setText(item.year + "年");
            }
        }
    }
}
