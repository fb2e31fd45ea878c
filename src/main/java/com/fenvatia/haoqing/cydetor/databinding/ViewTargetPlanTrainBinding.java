/*
 * Binds the views of the view_target_plan_train layout to typed fields: two RecyclerViews, a
 * FrameLayout, two text views and several custom progress and sport views. inflate adds the
 * layout's views into the caller's parent and passes that parent to bind. bind looks up each of
 * the eight required children by id in a fixed order. The result is either a binding with every
 * field set or a NullPointerException naming the first id that was not found.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressKeepView;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressView;
import com.fenvatia.haoqing.velrono.export.view.VelroNoVipDailySportView;

public final class ViewTargetPlanTrainBinding implements ViewBinding {
    /**
     * This is the view given to bind. When built through inflate it is the caller's parent, which
     * getRoot then returns.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final VelroNoVipDailySportView dailySportView;

    @NonNull
    public final FrameLayout layoutProgress;

    @NonNull
    public final SportPlanProgressView planProgressHead;

    @NonNull
    public final SportPlanProgressKeepView planProgressHeadKeep;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvWeekCalendar;

    @NonNull
    public final TextView tvPlanDateHead;

    @NonNull
    public final TextView tvQuickToToday;

    /**
     * Private so that bind is the only way to create an instance. rvRecommend and rvWeekCalendar
     * share a type, so their order here and in bind's call must stay matched; otherwise the two
     * lists would swap with no compile error.
     */
    private ViewTargetPlanTrainBinding(@NonNull View rootView,
            @NonNull VelroNoVipDailySportView dailySportView,
            @NonNull FrameLayout layoutProgress, @NonNull SportPlanProgressView planProgressHead,
            @NonNull SportPlanProgressKeepView planProgressHeadKeep,
            @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvWeekCalendar,
            @NonNull TextView tvPlanDateHead, @NonNull TextView tvQuickToToday) {
        this.rootView = rootView;
        this.dailySportView = dailySportView;
        this.layoutProgress = layoutProgress;
        this.planProgressHead = planProgressHead;
        this.planProgressHeadKeep = planProgressHeadKeep;
        this.rvRecommend = rvRecommend;
        this.rvWeekCalendar = rvWeekCalendar;
        this.tvPlanDateHead = tvPlanDateHead;
        this.tvQuickToToday = tvQuickToToday;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTargetPlanTrainBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so this explicit test reports a null parent
        // by name before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent because a non-null root is given without an attach
        // flag. Parent then serves as the root for bind.
        inflater.inflate(R.layout.view_target_plan_train, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewTargetPlanTrainBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block and leaves id holding the failed id. For example,
        // if rv_recommend and tv_quick_to_today are both missing, only rv_recommend is reported,
        // because its lookup runs first.
        missingId: {
            id = R.ViewIds.daily_sport_view;
            VelroNoVipDailySportView dailySportView = ViewBindings.findChildViewById(rootView, id);
            if (dailySportView == null) {
                break missingId;
            }

            id = R.ViewIds.layout_progress;
            FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.ViewIds.plan_progress_head;
            SportPlanProgressView planProgressHead = ViewBindings.findChildViewById(rootView, id);
            if (planProgressHead == null) {
                break missingId;
            }

            id = R.ViewIds.plan_progress_head_keep;
            SportPlanProgressKeepView planProgressHeadKeep = ViewBindings.findChildViewById(rootView, id);
            if (planProgressHeadKeep == null) {
                break missingId;
            }

            id = R.ViewIds.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.ViewIds.rv_week_calendar;
            RecyclerView rvWeekCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rvWeekCalendar == null) {
                break missingId;
            }

            id = R.ViewIds.tv_plan_date_head;
            TextView tvPlanDateHead = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDateHead == null) {
                break missingId;
            }

            id = R.ViewIds.tv_quick_to_today;
            TextView tvQuickToToday = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickToToday == null) {
                break missingId;
            }

            // Reached only after all eight views were found.
            return new ViewTargetPlanTrainBinding(rootView, dailySportView, layoutProgress,
                    planProgressHead, planProgressHeadKeep, rvRecommend, rvWeekCalendar,
                    tvPlanDateHead, tvQuickToToday);
        }
        // Converts the id into its package:type/entry resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
