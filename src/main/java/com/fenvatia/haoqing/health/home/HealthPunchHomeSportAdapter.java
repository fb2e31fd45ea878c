/*
 * Renders one row per recorded exercise, reuses the diet row layout, and forwards taps to a
 * SportActionListener. Each row shows only the first SportAddBean of its ExercisesTypeBean.
 * Count-based punch types that carry an exercise show the exercise's name, description and a more
 * arrow, and can be changed or deleted. Rows of punch type 23 recorded today show a step-edit icon
 * and open the step editor on tap. Other rows are display-only. Click listeners are attached once
 * per holder and read the position at tap time.
 */
package com.fenvatia.haoqing.health.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.bean.HealthHomeBean.ExercisesTypeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;

public class HealthPunchHomeSportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy. It must not be null, because getItemCount calls
     * size on it.
     */
    private List<ExercisesTypeBean> sportList;
    private SportActionListener sportListener;

    public HealthPunchHomeSportAdapter(Context context) {
        this.context = context;
        sportList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return sportList.size();
    }

    public void setSportList(List<ExercisesTypeBean> list) {
        this.sportList = list;
        notifyDataSetChanged();
    }

    public void setSportListener(SportActionListener sportListener) {
        this.sportListener = sportListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SportViewHolder foodViewHolder = (SportViewHolder) holder;
        ExercisesTypeBean sportItem = sportList.get(position);
        String strCalory = BaseApplication.mContext.getString(R.string.kilocalorie);
        String strUrl;
        // Assumes each record has at least one SportAddBean; an empty list throws here.
        SportAddBean table = sportItem.getSportAddBeansByJson().get(0);
        // Reset first so a recycled holder never keeps a step-edit icon from an earlier row.
        foodViewHolder.ivStepEdit.setVisibility(View.GONE);
        // The exercise display needs both a count-based type and a non-null exercise. A
        // count-based record without an exercise falls through to the plain name, count and unit
        // display.
        if (HealthCalculationHelper.isCountBasedType(sportItem.getPunchType()) && table.getExercise() != null) {
            strUrl = table.getExercise().getImgUrl();
            foodViewHolder.ivSportMore.setVisibility(View.VISIBLE);
            foodViewHolder.ivStepEdit.setVisibility(View.GONE);
            foodViewHolder.tvSportName.setText(table.getExercise().getName());
            foodViewHolder.tvSportNum.setText(HealthCalculationHelper.getExerciseDescription(context, table, false));
            foodViewHolder.tvSportCalorie.setText(table.getCalory() + " " + strCalory);
        } else {
            foodViewHolder.tvSportName.setText("" + table.getName());
            foodViewHolder.tvSportNum.setText(table.getCount() + " " + table.getUnit());
            foodViewHolder.tvSportCalorie.setText(table.getCalory() + " " + strCalory);
            foodViewHolder.ivSportMore.setVisibility(View.GONE);
            // Compares for exact equality with todaySeconds() converted to milliseconds; for
            // example, 1,700,000,000 s becomes 1,700,000,000,000 ms. punchDay must hold that same
            // value for the row to count as today.
            boolean isToday = sportItem.getPunchDay() == DateUtils2.todaySeconds() * 1000L;
            if (sportItem.getPunchType() == 23 && isToday) {
                foodViewHolder.ivStepEdit.setVisibility(View.VISIBLE);
            } else {
                foodViewHolder.ivStepEdit.setVisibility(View.GONE);
            }
            strUrl = table.getImgUrl();
        }
        // Set before loading, so a failed load shows the default sport icon.
        foodViewHolder.ivSportIcon.setFailureImageRes(com.fenvatia.haoqing.health.export.R.drawable.hq_health_sport_icon);
        foodViewHolder.ivSportIcon.loadImageResized(strUrl, DensityUtils.dpToPx(context, 50));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the diet row layout, which is why SportViewHolder looks up its views by the diet
        // ids.
        View inflate = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_health_punch_diet_item, parent, false);
        return new SportViewHolder(inflate);
    }

    /**
     * Positions are adapter positions read at tap time, not at bind time.
     */
    public interface SportActionListener {
        void onChangeSport(int sportTypePos, ExercisesTypeBean typeBean);

        void onDelectSport(int sportTypePos, ExercisesTypeBean typeBean);

        void onEditStepRecord(int sportTypePos, SportAddBean sportAddBean);
    }

    public class SportViewHolder extends RecyclerView.ViewHolder {
        TextView tvSportName;
        TextView tvSportNum;
        TextView tvSportCalorie;
        ImageView ivSportMore;
        ImageDraweeView ivSportIcon;
        ImageView ivStepEdit;


        public SportViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSportName = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_name);
            tvSportNum = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_num);
            tvSportCalorie = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_calorie);
            ivSportMore = itemView.findViewById(com.fenvatia.scale.R.id.iv_diet_more);
            ivSportIcon = itemView.findViewById(com.fenvatia.scale.R.id.iv_icon);
            ivStepEdit = itemView.findViewById(com.fenvatia.scale.R.id.iv_step_edit);
            itemView.setOnClickListener(v -> {
                // Read at tap time, so the value can be out of range while the list is changing.
                // Such taps are only tracked.
                int pos = getAdapterPosition();
                if (pos < 0 || pos >= sportList.size()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ExercisesTypeBean typeBean = sportList.get(pos);
                // Count-based rows need both a listener and an exercise to open the change screen.
                // The step-record branch below is reached only when the type is not count-based or
                // no listener is set.
                if (null != sportListener && HealthCalculationHelper.isCountBasedType(typeBean.getPunchType())) {
                    SportAddBean table = typeBean.getSportAddBeansByJson().get(0);
                    if (table.getExercise() == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    sportListener.onChangeSport(pos, typeBean);
                } else if (typeBean.getPunchType() == 23) {
                    // Step records can be edited only on the day they were recorded, using the
                    // same check as onBindViewHolder.
                    boolean isToday = typeBean.getPunchDay() == DateUtils2.todaySeconds() * 1000L;
                    if (!isToday) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    List<SportAddBean> jsonList = typeBean.getSportAddBeansByJson();
                    if (!jsonList.isEmpty()) {
                        SportAddBean stepAddBean = jsonList.get(0);
                        if (null != sportListener && stepAddBean != null) {
                            sportListener.onEditStepRecord(pos, stepAddBean);
                        }
                    }
                }
                // Reached by every path that did not return early, so each tap is tracked exactly
                // once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
            // Delete is offered only for count-based records that have an exercise. The press is
            // consumed only when delete is offered.
            itemView.setOnLongClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos < 0 || pos >= sportList.size()) {
                    return false;
                }
                ExercisesTypeBean typeBean = sportList.get(pos);
                if (null != sportListener && HealthCalculationHelper.isCountBasedType(typeBean.getPunchType())) {
                    SportAddBean table = typeBean.getSportAddBeansByJson().get(0);
                    if (table.getExercise() == null) {
                        return false;
                    }
                    sportListener.onDelectSport(pos, typeBean);
                    return true;
                }
                return false;
            });
        }
    }
}
