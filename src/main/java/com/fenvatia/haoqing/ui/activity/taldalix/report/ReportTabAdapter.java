/*
 * Feeds a RecyclerView with six fixed report tab titles and highlights one of them. selectedIndex
 * is compared with 0-based row positions in onBindViewHolder, while selectTab and the listener
 * callback use 1-based numbers. A row tap converts its position to 1-based, updates the highlight
 * through selectTab and then notifies OnTabSelectListener. Without a listener, taps are tracked
 * for analytics but change nothing.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.taldalix.R;

import java.util.ArrayList;
import java.util.List;

public class ReportTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> tabTitles;
    /**
     * Stored 0-based: the constructor's index is used as given, while selectTab subtracts 1.
     */
    public int selectedIndex;
    public OnTabSelectListener tabSelectListener;

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    /**
     * The index is stored directly as the highlighted row, so 0 selects the first title.
     */
    public ReportTabAdapter(Context context, int index) {
        this.context = context;
        this.selectedIndex = index;
        initTabs();
    }

    /**
     * List order fixes tab numbering: the first title is tab 1 in selectTab and the listener
     * callback.
     */
    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add(context.getResources().getString(R.string.taldalix_data_max_power));
        tabTitles.add(context.getResources().getString(R.string.taldalix_data_total_number));
        tabTitles.add(context.getResources().getString(R.string.taldalix_data_power_tarin));
        tabTitles.add(context.getResources().getString(R.string.taldalix_data_speed_tarin));
        tabTitles.add(context.getResources().getString(R.string.taldalix_data_finger_tarin));
        tabTitles.add(context.getResources().getString(R.string.taldalix_data_wrist_tarin));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_report_tab_select, parent, false);
        return new TabViewHolder(mainView);
    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }

    // index is 1-based
    public void selectTab(int index) {
        // Example: selectTab(3) sets selectedIndex to 2, highlighting the third title.
        // notifyDataSetChanged rebinds every row, so the old highlight clears.
        selectedIndex = index - 1;
        notifyDataSetChanged();
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        viewHolder.titleView.setText(tabTitles.get(position));
        // The highlighted row uses the full accent colour and bold type; the others use the 50%
        // colour and normal type.
        if (selectedIndex == position) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.taldalix_num_color));
            viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.taldalix_num_color_50));
            viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TabViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabSelectListener != null) {
                        int position = getAdapterPosition();
                        selectTab(position + 1);
                        tabSelectListener.onTabSelected(position + 1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
