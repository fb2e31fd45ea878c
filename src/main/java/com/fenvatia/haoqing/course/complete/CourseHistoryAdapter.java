/*
 * Backs the history list with an in-memory list of CourseRecordBean. Each record binds to a row
 * showing name, burn, duration and start time, and tapping a row opens CourseCompleteActivity for
 * that record. The activity feeds the adapter through updateRecords, which either replaces the
 * list for a first page or appends to it, and each view holder looks up its row views once.
 */
package com.fenvatia.haoqing.course.complete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

public class CourseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Owned by the adapter; it is changed only through updateRecords and read by binding and by
     * row clicks.
     */
    public final List<CourseRecordBean> records;

    public CourseHistoryAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The list must be non-null, because ArrayList.addAll throws on null; the whole set is redrawn
     * after each change.
     */
    public void updateRecords(List<CourseRecordBean> list,boolean isAddToNewList){
        if(isAddToNewList){
            records.clear();
        }
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        CourseRecordBean model = records.get(position);

        itemHolder.courseNameView.setText(model.getName());

        itemHolder.calorieView.setText(model.getBurn() + "");

        // Duration and start time are formatted by two different DateUtils2 classes, one fully
        // qualified and one imported.
        itemHolder.durationView.setText(com.fenvatia.utils.common.DateUtils2.formatDuration(model.getDuration()));
        // The start time is multiplied from seconds to the milliseconds Date expects; for example,
        // 60 becomes 60,000. The 1000L keeps the product in long arithmetic.
        itemHolder.createTimeView.setText(DateUtils2.format2(new Date(model.getStartTime() * 1000L), EnumDateFormatter.DATE_MONTH_AND_TIME));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_history_item,parent,false));
    }

    /**
     * Not static, so the click handler can read the adapter's records and context.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView courseNameView;
        public TextView durationView;
        public TextView calorieView;
        public TextView createTimeView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            createTimeView = (TextView) itemView.findViewById(R.id.tv_creattime);
            courseNameView = (TextView) itemView.findViewById(R.id.tv_course_name);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            calorieView = (TextView) itemView.findViewById(R.id.tv_calorie);

            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the holder is being removed or is waiting for
                // layout; returning avoids a bad index into records.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CourseRecordBean courseRecordBean = records.get(position);

                CourseCompleteActivity.goActivity(context, courseRecordBean.getCourseNo(), courseRecordBean.getUserTrainId());
            });
        }
    }
}
