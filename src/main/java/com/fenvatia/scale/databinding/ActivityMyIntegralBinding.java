/*
 * Holds direct references to the views of the activity_my_integral layout: a LinearLayout root and
 * twenty child views. The inflate methods inflate that layout and pass its root to bind. bind
 * looks up each view by id in a fixed order and builds an instance only when every one exists. The
 * constructor is private and bind is its only caller, so every public field of an instance refers
 * to a view that was found. A missing view stops binding with a NullPointerException that names
 * the first id not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.IntegralBallView;
import com.fenvatia.scale.ui.integral.IntegralSignCalendar;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Every reference is final and assigned once in the constructor, so an instance never changes
 * which views it points to.
 */
public final class ActivityMyIntegralBinding implements ViewBinding {

    @NonNull
    public final RecyclerView commodityRecycle;

    @NonNull
    public final IntegralBallView integralView;

    @NonNull
    public final ImageDraweeView ivDrawCover;

    @NonNull
    public final LinearLayout llCommodity;

    @NonNull
    public final LinearLayout llDraw;

    @NonNull
    public final LinearLayout llIntegralBonusTask;

    @NonNull
    public final LinearLayout llIntegralDailyTask;

    @NonNull
    public final LinearLayout llIntegralNewTask;

    @NonNull
    public final RecyclerView recycleBonus;

    @NonNull
    public final RecyclerView recycleDaily;

    @NonNull
    public final RecyclerView recycleNew;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final IntegralSignCalendar signCalendar;

    @NonNull
    public final CustomTitleView titleBar;

    @NonNull
    public final TextView tvCommodityTitle;

    @NonNull
    public final TextView tvDrawTitle;

    @NonNull
    public final TextView tvExpandBonusTask;

    @NonNull
    public final TextView tvExpandDailyTask;

    @NonNull
    public final TextView tvExpandNewTask;

    @NonNull
    public final TextView tvMoreCommodity;

    /**
     * The view passed to bind and returned by getRoot. bind casts it to LinearLayout, so a layout
     * whose root is another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to build one. The arguments arrive in the same order as the
     * lookups in bind.
     */
    private ActivityMyIntegralBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commodityRecycle, @NonNull IntegralBallView integralView, @NonNull ImageDraweeView ivDrawCover, @NonNull LinearLayout llCommodity, @NonNull LinearLayout llDraw, @NonNull LinearLayout llIntegralBonusTask, @NonNull LinearLayout llIntegralDailyTask, @NonNull LinearLayout llIntegralNewTask, @NonNull RecyclerView recycleBonus, @NonNull RecyclerView recycleDaily, @NonNull RecyclerView recycleNew, @NonNull NestedScrollView scrollView, @NonNull IntegralSignCalendar signCalendar, @NonNull CustomTitleView titleBar, @NonNull TextView tvCommodityTitle, @NonNull TextView tvDrawTitle, @NonNull TextView tvExpandBonusTask, @NonNull TextView tvExpandDailyTask, @NonNull TextView tvExpandNewTask, @NonNull TextView tvMoreCommodity) {
        this.rootView = rootView;
        this.commodityRecycle = commodityRecycle;
        this.integralView = integralView;
        this.ivDrawCover = ivDrawCover;
        this.llCommodity = llCommodity;
        this.llDraw = llDraw;
        this.llIntegralBonusTask = llIntegralBonusTask;
        this.llIntegralDailyTask = llIntegralDailyTask;
        this.llIntegralNewTask = llIntegralNewTask;
        this.recycleBonus = recycleBonus;
        this.recycleDaily = recycleDaily;
        this.recycleNew = recycleNew;
        this.scrollView = scrollView;
        this.signCalendar = signCalendar;
        this.titleBar = titleBar;
        this.tvCommodityTitle = tvCommodityTitle;
        this.tvDrawTitle = tvDrawTitle;
        this.tvExpandBonusTask = tvExpandBonusTask;
        this.tvExpandDailyTask = tvExpandDailyTask;
        this.tvExpandNewTask = tvExpandNewTask;
        this.tvMoreCommodity = tvMoreCommodity;
    }

    @NonNull
    public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
        // Left unset until a lookup fails; it then holds the resource name of the id being
        // reported.
        String missingId;
        // id is updated before each lookup, so when a lookup returns null it still holds that
        // view's id for the error message at the end.
        int id = R.id.commodity_recycle;
        // findViewById searches the root and its descendants. A null result means no view with
        // that id exists, and control falls past every remaining check to the throw.
        RecyclerView commodityRecycle = rootView.findViewById(R.id.commodity_recycle);
        if (commodityRecycle != null) {
            id = R.id.integral_view;
            // The assignment casts to the declared type, so a view with this id but another class
            // throws ClassCastException instead of the missing-view error.
            IntegralBallView integralView = rootView.findViewById(R.id.integral_view);
            if (integralView != null) {
                id = R.id.iv_draw_cover;
                ImageDraweeView ivDrawCover = rootView.findViewById(R.id.iv_draw_cover);
                if (ivDrawCover != null) {
                    id = R.id.ll_commodity;
                    LinearLayout llCommodity = rootView.findViewById(R.id.ll_commodity);
                    if (llCommodity != null) {
                        id = R.id.ll_draw;
                        LinearLayout llDraw = rootView.findViewById(R.id.ll_draw);
                        if (llDraw != null) {
                            id = R.id.ll_integral_bonus_task;
                            LinearLayout llIntegralBonusTask = rootView.findViewById(R.id.ll_integral_bonus_task);
                            if (llIntegralBonusTask != null) {
                                id = R.id.ll_integral_daily_task;
                                LinearLayout llIntegralDailyTask = rootView.findViewById(R.id.ll_integral_daily_task);
                                if (llIntegralDailyTask != null) {
                                    id = R.id.ll_integral_new_task;
                                    LinearLayout llIntegralNewTask = rootView.findViewById(R.id.ll_integral_new_task);
                                    if (llIntegralNewTask != null) {
                                        id = R.id.recycle_bonus;
                                        RecyclerView recycleBonus = rootView.findViewById(R.id.recycle_bonus);
                                        if (recycleBonus != null) {
                                            id = R.id.recycle_daily;
                                            RecyclerView recycleDaily = rootView.findViewById(R.id.recycle_daily);
                                            if (recycleDaily != null) {
                                                id = R.id.recycle_new;
                                                RecyclerView recycleNew = rootView.findViewById(R.id.recycle_new);
                                                if (recycleNew != null) {
                                                    id = R.id.scrollView;
                                                    NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
                                                    if (scrollView != null) {
                                                        id = R.id.signCalendar;
                                                        IntegralSignCalendar signCalendar = rootView.findViewById(R.id.signCalendar);
                                                        if (signCalendar != null) {
                                                            id = R.id.title_bar;
                                                            CustomTitleView titleBar = rootView.findViewById(R.id.title_bar);
                                                            if (titleBar != null) {
                                                                id = R.id.tv_commodity_title;
                                                                TextView tvCommodityTitle = rootView.findViewById(R.id.tv_commodity_title);
                                                                if (tvCommodityTitle != null) {
                                                                    id = R.id.tv_draw_title;
                                                                    TextView tvDrawTitle = rootView.findViewById(R.id.tv_draw_title);
                                                                    if (tvDrawTitle != null) {
                                                                        id = R.id.tv_expand_bonus_task;
                                                                        TextView tvExpandBonusTask = rootView.findViewById(R.id.tv_expand_bonus_task);
                                                                        if (tvExpandBonusTask != null) {
                                                                            id = R.id.tv_expand_daily_task;
                                                                            TextView tvExpandDailyTask = rootView.findViewById(R.id.tv_expand_daily_task);
                                                                            if (tvExpandDailyTask != null) {
                                                                                id = R.id.tv_expand_new_task;
                                                                                TextView tvExpandNewTask = rootView.findViewById(R.id.tv_expand_new_task);
                                                                                if (tvExpandNewTask != null) {
                                                                                    id = R.id.tv_more_commodity;
                                                                                    TextView tvMoreCommodity = rootView.findViewById(R.id.tv_more_commodity);
                                                                                    // Reached only when all twenty lookups succeeded.
                                                                                    if (tvMoreCommodity != null) {

                                                                                        // The root cast to LinearLayout happens here, after
                                                                                        // the child lookups.
                                                                                        return new ActivityMyIntegralBinding((LinearLayout) rootView, commodityRecycle, integralView, ivDrawCover, llCommodity, llDraw, llIntegralBonusTask, llIntegralDailyTask, llIntegralNewTask, recycleBonus, recycleDaily, recycleNew, scrollView, signCalendar, titleBar, tvCommodityTitle, tvDrawTitle, tvExpandBonusTask, tvExpandDailyTask, tvExpandNewTask, tvMoreCommodity);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if every view exists except
        // tv_draw_title, id was last set to R.id.tv_draw_title, so the message names that
        // resource.
        missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left unattached and the XML root's layout params
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when the caller asks to attach, so inflate returns the
        // layout's own root rather than the parent, which bind needs. With a non-null parent, the
        // root still gets layout params generated from that parent.
        View root = inflater.inflate(R.layout.activity_my_integral, parent, false);
        // parent must be non-null when attachToParent is true; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The same LinearLayout that bind received, never null.
        return rootView;
    }
}
