/*
 * Gives typed access to the views of the main habit screen: sixteen views found by ID, plus the
 * ConstraintLayout root. An instance comes from inflate or from bind; inflate always ends in bind,
 * which checks each ID in turn and throws on the first one missing. The private constructor copies
 * every reference into a final field, so one binding matches one inflated tree. Besides the ID
 * lookups, the binding also exposes the root a second time as habitRootView.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityHealthHabitBinding implements ViewBinding {
    /**
     * The same object as habitRootView, because both come from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    /**
     * bind does not look this up by ID; it is the root cast to ConstraintLayout, so it is always
     * identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout habitRootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivStatistics;

    @NonNull
    public final ImageView ivTitleArrow;

    @NonNull
    public final LinearLayout llClockTips;

    @NonNull
    public final LinearLayout llCloseButton;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llProgress;

    /**
     * Declared as FrameLayout. The layout element with this ID must be a FrameLayout or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final CustomLottieView lvStrewFlowers;

    /**
     * A separate list from rvHabitRecentWeek. The recyclerView ID is also used by other layouts,
     * but each lookup only searches the tree passed to bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvHabitRecentWeek;

    @NonNull
    public final LinearLayout titleDate;

    @NonNull
    public final TextView tvClockTips;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so only bind creates instances. Several parameters share a type
     * (four ImageView, five LinearLayout), so swapping two of them still compiles but links fields
     * to the wrong views.
     */
    private ActivityHealthHabitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull ConstraintLayout habitRootView, @NonNull ImageView ivEdit,
            @NonNull ImageView ivStatistics, @NonNull ImageView ivTitleArrow,
            @NonNull LinearLayout llClockTips, @NonNull LinearLayout llCloseButton,
            @NonNull LinearLayout llNoData, @NonNull LinearLayout llProgress,
            @NonNull FrameLayout llTitle, @NonNull CustomLottieView lvStrewFlowers,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvHabitRecentWeek,
            @NonNull LinearLayout titleDate, @NonNull TextView tvClockTips,
            @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.habitRootView = habitRootView;
        this.ivEdit = ivEdit;
        this.ivStatistics = ivStatistics;
        this.ivTitleArrow = ivTitleArrow;
        this.llClockTips = llClockTips;
        this.llCloseButton = llCloseButton;
        this.llNoData = llNoData;
        this.llProgress = llProgress;
        this.llTitle = llTitle;
        this.lvStrewFlowers = lvStrewFlowers;
        this.recyclerView = recyclerView;
        this.rvHabitRecentWeek = rvHabitRecentWeek;
        this.titleDate = titleDate;
        this.tvClockTips = tvClockTips;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are dropped, so the caller must set
        // layout params when attaching the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when nothing is attached, because attachToRoot is
        // false here.
        View view = inflater.inflate(R.layout.activity_health_habit, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws a
            // NullPointerException, so callers asking to attach must pass a parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout and which holds all
     * sixteen IDs. findViewById searches the root and its descendants, and the generic return type
     * is cast to each local's type on assignment. The local id is reassigned before each lookup so
     * the error message names the view that failed.
     */
    @NonNull
    public static ActivityHealthHabitBinding bind(@NonNull View rootView) {
        // Find views
        int id = R.id.close_button;
        ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            // Only the first missing view is reported; the lookups after it never run.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Root view is ConstraintLayout
        ConstraintLayout habitRootView = (ConstraintLayout) rootView;

        id = R.id.iv_edit;
        ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
        if (ivEdit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_statistics;
        ImageView ivStatistics = rootView.findViewById(R.id.iv_statistics);
        if (ivStatistics == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_title_arrow;
        ImageView ivTitleArrow = rootView.findViewById(R.id.iv_title_arrow);
        if (ivTitleArrow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_clock_tips;
        LinearLayout llClockTips = rootView.findViewById(R.id.ll_clock_tips);
        if (llClockTips == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_close_button;
        LinearLayout llCloseButton = rootView.findViewById(R.id.ll_close_button);
        if (llCloseButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_no_data;
        LinearLayout llNoData = rootView.findViewById(R.id.ll_no_data);
        if (llNoData == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_progress;
        LinearLayout llProgress = rootView.findViewById(R.id.ll_progress);
        if (llProgress == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_title;
        FrameLayout llTitle = rootView.findViewById(R.id.ll_title);
        if (llTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.lv_strew_flowers;
        // CustomLottieView is a project class; the lookup only needs the layout element to be that
        // class or a subclass.
        CustomLottieView lvStrewFlowers = rootView.findViewById(R.id.lv_strew_flowers);
        if (lvStrewFlowers == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_habit_recent_week;
        // Checked after recyclerView. If both are missing, only recyclerView appears in the
        // exception.
        RecyclerView rvHabitRecentWeek = rootView.findViewById(R.id.rv_habit_recent_week);
        if (rvHabitRecentWeek == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.title_date;
        LinearLayout titleDate = rootView.findViewById(R.id.title_date);
        if (titleDate == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_clock_tips;
        TextView tvClockTips = rootView.findViewById(R.id.tv_clock_tips);
        if (tvClockTips == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_progress;
        TextView tvProgress = rootView.findViewById(R.id.tv_progress);
        if (tvProgress == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The argument order must match the constructor exactly. habitRootView is passed alongside
        // a fresh cast of the same root, so both fields hold one object.
        return new ActivityHealthHabitBinding((ConstraintLayout) rootView, closeButton, habitRootView,
                ivEdit, ivStatistics, ivTitleArrow, llClockTips, llCloseButton, llNoData,
                llProgress, llTitle, lvStrewFlowers, recyclerView, rvHabitRecentWeek, titleDate,
                tvClockTips, tvProgress, tvTitle);
    }
}
