/*
 * Shows offline session records in a RecyclerView, grouped under year header rows. Each item's
 * type field picks the row layout: 1 gives a record row bound by NormalViewHolder, and any other
 * value gives a year header bound by YearViewHolder. setItems replaces the whole list and redraws
 * every row. A record row shows either a selection checkbox or its own upload button, depending on
 * the item's choiceVisible flag. Checkbox taps flip the item's checked flag and post a
 * ChoiceChangedEvent on the default EventBus, while the upload button passes that row's item to
 * the OnItemClickListener.
 */
package com.fenvatia.haoqing.gardania.offline;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.gardania.GardaNiaEvent;
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.SportStatisticsUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DensityUtils;

import logging.Logger;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GardaNiaOfflineAdapter extends RecyclerView.Adapter<GardaNiaOfflineAdapter.ViewHolder> {
    private Context context;
    private List<GardaNiaOfflineItem> items;
    /**
     * Pixel sizes worked out once in the constructor from 16, 64 and 26 dp. Every NormalViewHolder
     * uses them to build the upload button's layout params.
     */
    int margin = 0;
    int itemWidth = 0;
    int itemHeight = 0;

    private final OnItemClickListener listener;

    public GardaNiaOfflineAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        // The adapter owns this list, and setItems copies elements into it. Later changes to the
        // caller's list therefore don't show until setItems is called again.
        items = new ArrayList<>();
        margin = DensityUtils.dpToPx(context,16.0f);
        itemWidth = DensityUtils.dpToPx(context,64.0f);
        itemHeight = DensityUtils.dpToPx(context,26.0f);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here reaches onCreateViewHolder as viewType.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the record layout, so an unexpected type value falls through to the
        // year header layout.
        if (viewType == 1) {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fascia_offline_data, parent, false));
        } else {
            return new YearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fascia_offline_year, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Declared as an inner class so the subclasses can read the adapter's items list and the size
     * fields.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        abstract void bind(final GardaNiaOfflineItem item);
    }

    public class NormalViewHolder extends ViewHolder {
        private final CheckBox choiceBox;
        private final TextView dateText;
        private final TextView modelText;
        private final TextView timeText;
        private final TextView numText;
        private final TextView caloryText;
        private final Button uploadButton;
        private final View lineView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            choiceBox = itemView.findViewById(R.id.img_choice);
            dateText = itemView.findViewById(R.id.tv_date);
            modelText = itemView.findViewById(R.id.tv_model);
            timeText = itemView.findViewById(R.id.tv_time);
            numText = itemView.findViewById(R.id.tv_num);
            caloryText = itemView.findViewById(R.id.tv_calory);
            uploadButton = itemView.findViewById(R.id.btn_upload);
            lineView = itemView.findViewById(R.id.line);
            //隐藏不用的字段展示
            numText.setVisibility(View.GONE);
            caloryText.setVisibility(View.GONE);
        }

        @Override
        public void bind(GardaNiaOfflineItem item) {
            if (item != null) {
                Logger.log("=====================item" + item.toString());
                GardaNiaDetailBean detailBean = item.detailBean;
                //日期
                String time = DateUtils.formatDate(new Date(detailBean.getStartTime() * 1000L), EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter());
                dateText.setText(time);
                GardaNiaRelaxEnum reLaxEnum = GardaNiaRelaxEnum.Companion.fromType(detailBean.getRelaxType());
                // Other relax types clear the mode text.
                if (reLaxEnum == GardaNiaRelaxEnum.FREEDOM || reLaxEnum == GardaNiaRelaxEnum.SMART_COURSE){
                    //模式
                    modelText.setText(reLaxEnum.getRelaxDesc());
                } else {
                    // Setting empty text, rather than leaving the view alone, matters because a
                    // recycled holder would otherwise keep the mode text of the row it showed
                    // before.
                    modelText.setText("");
                }

                //时间
                int timeValue = detailBean.getRelaxTime()+detailBean.getStaticHotDuration();
                timeText.setText(SportStatisticsUtils.formatDuration(timeValue));

                //choice
                if (item.choiceVisible) { //显示选择框
                    choiceBox.setVisibility(View.VISIBLE);
                    uploadButton.setVisibility(View.GONE);
                    // The checked state is restored from the item in both branches, so a recycled
                    // holder reflects this item even while the box is hidden.
                    choiceBox.setChecked(item.checked);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    // This pushes the hidden button past the right edge. At density 2, itemWidth
                    // is 128 px and margin is 32 px, so (128 + 32) / 2 gives 80 and rightMargin is
                    // -80.
                    layoutParams.rightMargin = -(itemWidth + margin) / 2;
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    uploadButton.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    // In normal mode the button sits one margin (16 dp) in from the right edge.
                    layoutParams.rightMargin = margin;
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    uploadButton.setLayoutParams(layoutParams);
                    choiceBox.setVisibility(View.GONE);
                    uploadButton.setVisibility(View.VISIBLE);
                    choiceBox.setChecked(item.checked);
                }

                // This hides the divider on the last row only. indexOf searches the list on every
                // bind, so its cost grows with the list size.
                if (items.indexOf(item) + 1 == items.size()) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }

                // The listener is replaced on every bind, so the closure always refers to the item
                // currently bound to this holder.
                choiceBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The flag is flipped by hand and the box set to match, so item.checked
                        // and the view stay in step. The event lets subscribers react to the new
                        // selection.
                        item.checked = !item.checked;
                        choiceBox.setChecked(item.checked);
                        EventBus.getDefault().post(new GardaNiaEvent.ChoiceChangedEvent());
                        Timber.e("tester7:setOnCheckedChangeListener choice:" + item.checked);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                uploadButton.setOnClickListener(v -> {
                    // This local list shadows the adapter's items field. It holds only this row's
                    // item, because OnItemClickListener takes a list.
                    List<GardaNiaOfflineItem> items = new ArrayList<>();
                    items.add(item);
                    listener.onItemClick(items);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    public class YearViewHolder extends ViewHolder {
        private final TextView yearText;

        public YearViewHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.year_name_tv);
        }

        @Override
        public void bind(GardaNiaOfflineItem item) {
            if (item != null) {
                // A fixed suffix is appended to the item's year value.
                yearText.setText(item.year + "年");
            }
        }
    }

    public void setItems(List<GardaNiaOfflineItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rebinding every row also refreshes each divider, whose visibility depends on the row's
        // position in the new list.
        notifyDataSetChanged();
    }

    /**
     * Called from a record row's upload button with a one-element list.
     */
    public interface OnItemClickListener {
        void onItemClick(List<GardaNiaOfflineItem> offlineItems);
    }
}
