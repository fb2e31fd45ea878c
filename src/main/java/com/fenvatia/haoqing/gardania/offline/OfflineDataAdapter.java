/*
 * RecyclerView adapter for the offline list, mixing year headers and record rows chosen by each
 * GardaNiaState's mode. Record rows show start time, relax mode and total time, plus a checkbox
 * when item.connected is true or a single upload button otherwise. Ticking a checkbox flips
 * item.running on the shared state object and posts ChoiceChangedEvent on EventBus. The upload
 * button sends a one-item list to the UploadListener. replaceItems swaps in a whole new list and
 * redraws every row.
 */
package com.fenvatia.haoqing.gardania.offline;

import app.gardania.GardaNiaState;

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
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.logging.FileLogger;
import com.fenvatia.haoqing.gardania.GardaNiaEvent;
import time.format.TimeFormatter;

public class OfflineDataAdapter extends RecyclerView.Adapter<OfflineDataAdapter.BaseViewHolder2> {
    public Context context;
    /**
     * Holds the same state objects the caller passed to replaceItems, so toggling running in a row
     * changes the caller's objects too.
     */
    public List<GardaNiaState> items;

    /**
     * Pixel sizes from 16, 64 and 26 dp, fixed at construction and reused by every bind to place
     * the upload button.
     */
    public int sideMargin = 0;
    public int buttonWidth = 0;
    public int buttonHeight = 0;

    public final UploadListener listener;

    public OfflineDataAdapter(Context context, UploadListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        sideMargin = DensityUtils.dpToPx(context, 16.0f);
        buttonWidth = DensityUtils.dpToPx(context, 64.0f);
        buttonHeight = DensityUtils.dpToPx(context, 26.0f);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The mode field becomes the view type that onCreateViewHolder switches on.
        return items.get(position).mode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        // Only mode 1 gets a record row; every other value, including 0, gets a year header.
        if (viewType == 1) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fascia_offline_data, parent, false));
        } else {
            holder = new YearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fascia_offline_year, parent, false));

        }
        return holder;
    }

    /**
     * Clears and refills the same list instead of replacing it, so the items reference never
     * changes; notifyDataSetChanged then rebinds all rows.
     */
    public void replaceItems(List<GardaNiaState> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public interface UploadListener {
        void onUpload(List<GardaNiaState> list);
    }

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);
        }


        public abstract void bind(GardaNiaState item);
    }

    public class YearViewHolder extends BaseViewHolder2 {
        public final TextView yearText;

        public YearViewHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.year_name_tv);
        }

        @Override
        public void bind(GardaNiaState item) {
            if (item != null) {
                // The header reuses the state's progress field as the year number and appends 年.
                yearText.setText(item.progress + "年");
            }
        }
    }

    public class ItemViewHolder extends BaseViewHolder2 {

        public final CheckBox choiceBox;
        public final TextView modelText;
        public final TextView dateText;
        public final TextView timeText;
        public final TextView caloryText;
        public final View divider;
        public final TextView numText;
        public final Button uploadButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            choiceBox = itemView.findViewById(R.id.img_choice);
            dateText = itemView.findViewById(R.id.tv_date);
            modelText = itemView.findViewById(R.id.tv_model);
            timeText = itemView.findViewById(R.id.tv_time);
            numText = itemView.findViewById(R.id.tv_num);
            caloryText = itemView.findViewById(R.id.tv_calory);
            uploadButton = itemView.findViewById(R.id.btn_upload);
            divider = itemView.findViewById(R.id.line);
            // The count and calorie views are hidden once here, and bind never shows them again.
            numText.setVisibility(View.GONE);
            caloryText.setVisibility(View.GONE);
        }

        @Override
        public void bind(GardaNiaState item) {
            if (item == null) return;
            FileLogger.logError("=====================item" + item.toString());
            GardaNiaDetailBean detail = item.detail;
            // Start time is taken as seconds for a millisecond Date. Multiplying by 1000L makes
            // the product a long, because int arithmetic would overflow for any value above
            // 2,147,483.
            dateText.setText(DateUtils2.formatDate(new Date(detail.getStartTime() * 1000L),
                    EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter()));
            GardaNiaRelaxEnum relaxEnum = GardaNiaRelaxEnum.Companion.findByRelaxType(detail.getRelaxType());
            // Only these two modes set the label. For any other relax type this method clears
            // modelText.
            if (relaxEnum == GardaNiaRelaxEnum.FREEDOM || relaxEnum == GardaNiaRelaxEnum.SMART_COURSE) {
                modelText.setText(relaxEnum.getRelaxDesc());
            } else {
                modelText.setText("");
            }
            // The shown time is the sum of relax time and static heat duration; for example, 600
            // and 300 give 900, which is passed to formatHhMmSs.
            timeText.setText(TimeFormatter.formatHhMmSs(detail.getRelaxTime() + detail.getStaticHotDuration()));
            if (item.connected) {
                choiceBox.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.GONE);
                choiceBox.setChecked(item.running);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                // Sets the right margin to minus half of the button width plus the side margin.
                // Widths of 128 and 32 pixels give -(160)/2 = -80, and an odd sum such as 161
                // truncates to -80.
                params.rightMargin = -(buttonWidth + sideMargin) / 2;
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                uploadButton.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                params.rightMargin = sideMargin;
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                uploadButton.setLayoutParams(params);
                choiceBox.setVisibility(View.GONE);
                uploadButton.setVisibility(View.VISIBLE);
                // The check state is set in both branches so a recycled holder never keeps the
                // previous item's tick.
                choiceBox.setChecked(item.running);
            }

            // Hides the divider under the last row; indexOf scans the list with equals on every
            // bind and takes the first match.
            if (items.indexOf(item) + 1 == items.size()) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);

            }
            // Listeners are replaced on each bind so a recycled holder acts on its current item.
            choiceBox.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The model flag is flipped first and the checkbox is then set from it, so the
                    // view follows item.running rather than its own toggle.
                    item.running = !item.running;
                    choiceBox.setChecked(item.running);
                    // The adapter keeps no count of chosen rows itself; it only posts
                    // ChoiceChangedEvent.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GardaNiaEvent.ChoiceChangedEvent());
                    logging.Logger.e("dev01:setOnCheckedChangeListener choice:" + item.running);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            uploadButton.setOnClickListener(v -> {
                // Wraps this one row in a new list, which is the same List type the UploadListener
                // takes for any upload.
                List<GardaNiaState> list = new ArrayList<>();
                list.add(item);
                listener.onUpload(list);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

}
