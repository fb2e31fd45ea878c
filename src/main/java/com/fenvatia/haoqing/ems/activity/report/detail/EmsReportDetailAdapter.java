/*
 * Renders a week's detail records as rows, each showing calories with a formatted duration and the
 * record's creation date and time. The activity creates it with an empty list, and recycleData
 * swaps in each week's records through setEmsDailyBeans, which redraws every row.
 */
package com.fenvatia.haoqing.ems.activity.report.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.NumberUtils;

public class EmsReportDetailAdapter extends RecyclerView.Adapter {


    private final Context context;

    /**
     * setEmsDailyBeans stores the caller's list itself; getItemCount needs it non-null, and the
     * activity passes only non-null lists.
     */
    private List<EmsDailyBean> emsDailyBeans;

    public EmsReportDetailAdapter(Context context) {
        this.context = context;
        this.emsDailyBeans = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return emsDailyBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        EmsDailyBean emsDailyBean = emsDailyBeans.get(position);

        // Produces text such as "120 Kcal , " followed by the duration formatted by
        // DateUtils2.formatHms.
        viewHolder.mDataTv.setText(NumberUtils.roundFloatToInt(emsDailyBean.getCalory()) + " Kcal , " + DateUtils2.formatHms(emsDailyBean.getDuration()));
        // The creation time is in seconds; multiplying by 1000L as a long gives milliseconds
        // without int overflow, since 1,700,000,000 × 1000 is past the int range.
        viewHolder.mDateTv.setText(DateUtils2.format2(new Date(emsDailyBean.getCreateTime() * 1000L), EnumDateFormatter.DATE_TIME_MM_STR));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ems_data_item_detail, parent, false));
    }


    public void setEmsDailyBeans(List<EmsDailyBean> emsDailyBeans) {
        this.emsDailyBeans = emsDailyBeans;
        // The whole list is redrawn, since any row may differ from the previous week.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDataTv;
        TextView mDateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mDataTv = itemView.findViewById(R.id.tv_data);
            mDateTv = itemView.findViewById(R.id.tv_date);
        }
    }
}
