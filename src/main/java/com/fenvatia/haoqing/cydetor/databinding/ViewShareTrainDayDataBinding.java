/*
 * Binds the views of the view_share_train_day_data layout to typed fields, so callers reach them
 * without repeated id lookups. inflate adds the layout's views directly into a parent the caller
 * supplies, then hands that parent to bind. bind looks up each required child by id in a fixed
 * order. It either returns a binding whose view fields are all non-null or throws
 * NullPointerException naming the first id it could not find. A binding only holds references,
 * found once; nothing is looked up again after construction.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field has already
 * passed bind's null check.
 */
public final class ViewShareTrainDayDataBinding implements ViewBinding {
    /**
     * This is the view given to bind. For a binding built through inflate it is the caller's
     * parent, not a view created from the layout, so getRoot returns that container.
     */
    @NonNull
    private final View rootView;

    /**
     * Each public view field is set once in the constructor and never reassigned. If the views are
     * inflated again, a new binding is needed to reach them.
     */
    @NonNull
    public final ImageDraweeView ivCourseCover;

    @NonNull
    public final GeneralRoundConstraintLayout layoutShareContent;

    @NonNull
    public final GeneralRoundConstraintLayout layoutTrainInfo;

    @NonNull
    public final LinearLayout llTrainDetailInfo;

    @NonNull
    public final ProgressView progressTrain;

    @NonNull
    public final TextView tvTrainBurnDay;

    @NonNull
    public final TextView tvTrainBurnDayTitle;

    @NonNull
    public final TextView tvTrainCountBurnDay;

    @NonNull
    public final TextView tvTrainCountBurnDayTitle;

    @NonNull
    public final TextView tvTrainCountDay;

    @NonNull
    public final TextView tvTrainCountDayTitle;

    @NonNull
    public final TextView tvTrainDayStatus;

    @NonNull
    public final TextView tvTrainProgress;

    @NonNull
    public final TextView tvTrainTimeDay;

    @NonNull
    public final TextView tvTrainTimeDayTitle;

    @NonNull
    public final YMShareFooterView ymShareFooter;

    @NonNull
    public final YMShareHeaderView ymShareHeader;

    /**
     * The argument order must match the call in bind. Many parameters share the TextView type, so
     * a swap would still compile but would wire fields to the wrong views.
     */
    private ViewShareTrainDayDataBinding(@NonNull View rootView,
            @NonNull ImageDraweeView ivCourseCover,
            @NonNull GeneralRoundConstraintLayout layoutShareContent,
            @NonNull GeneralRoundConstraintLayout layoutTrainInfo,
            @NonNull LinearLayout llTrainDetailInfo, @NonNull ProgressView progressTrain,
            @NonNull TextView tvTrainBurnDay, @NonNull TextView tvTrainBurnDayTitle,
            @NonNull TextView tvTrainCountBurnDay, @NonNull TextView tvTrainCountBurnDayTitle,
            @NonNull TextView tvTrainCountDay, @NonNull TextView tvTrainCountDayTitle,
            @NonNull TextView tvTrainDayStatus, @NonNull TextView tvTrainProgress,
            @NonNull TextView tvTrainTimeDay, @NonNull TextView tvTrainTimeDayTitle,
            @NonNull YMShareFooterView ymShareFooter, @NonNull YMShareHeaderView ymShareHeader) {
        this.rootView = rootView;
        this.ivCourseCover = ivCourseCover;
        this.layoutShareContent = layoutShareContent;
        this.layoutTrainInfo = layoutTrainInfo;
        this.llTrainDetailInfo = llTrainDetailInfo;
        this.progressTrain = progressTrain;
        this.tvTrainBurnDay = tvTrainBurnDay;
        this.tvTrainBurnDayTitle = tvTrainBurnDayTitle;
        this.tvTrainCountBurnDay = tvTrainCountBurnDay;
        this.tvTrainCountBurnDayTitle = tvTrainCountBurnDayTitle;
        this.tvTrainCountDay = tvTrainCountDay;
        this.tvTrainCountDayTitle = tvTrainCountDayTitle;
        this.tvTrainDayStatus = tvTrainDayStatus;
        this.tvTrainProgress = tvTrainProgress;
        this.tvTrainTimeDay = tvTrainTimeDay;
        this.tvTrainTimeDayTitle = tvTrainTimeDayTitle;
        this.ymShareFooter = ymShareFooter;
        this.ymShareHeader = ymShareHeader;
    }

    /**
     * Returns the same root that was given to bind; for an inflate-built binding this is the
     * parent argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShareTrainDayDataBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time. This check fails fast with a
        // message naming the argument, instead of failing later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches the new views to parent.
        // That is why parent itself, not a returned view, is the root that bind searches.
        inflater.inflate(R.layout.view_share_train_day_data, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewShareTrainDayDataBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return. Because the
        // lookups run in a fixed order, only the first absent view is reported. For example, if
        // both progress_train and tv_train_burn_day are absent, the message names progress_train.
        missingId: {
            id = R.ViewIds.iv_course_cover;
            ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseCover == null) {
                break missingId;
            }

            id = R.ViewIds.layout_share_content;
            // The found view is cast to the declared type of the local variable. A view of another
            // class under this id therefore fails here with ClassCastException rather than with
            // the missing-view error.
            GeneralRoundConstraintLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareContent == null) {
                break missingId;
            }

            id = R.ViewIds.layout_train_info;
            GeneralRoundConstraintLayout layoutTrainInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrainInfo == null) {
                break missingId;
            }

            id = R.ViewIds.ll_train_detail_info;
            LinearLayout llTrainDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTrainDetailInfo == null) {
                break missingId;
            }

            id = R.ViewIds.progress_train;
            ProgressView progressTrain = ViewBindings.findChildViewById(rootView, id);
            if (progressTrain == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_burn_day;
            TextView tvTrainBurnDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainBurnDay == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_burn_day_title;
            TextView tvTrainBurnDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainBurnDayTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_count_burn_day;
            TextView tvTrainCountBurnDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCountBurnDay == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_count_burn_day_title;
            TextView tvTrainCountBurnDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCountBurnDayTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_count_day;
            TextView tvTrainCountDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCountDay == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_count_day_title;
            TextView tvTrainCountDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCountDayTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_day_status;
            TextView tvTrainDayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDayStatus == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_progress;
            TextView tvTrainProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainProgress == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_time_day;
            TextView tvTrainTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainTimeDay == null) {
                break missingId;
            }

            id = R.ViewIds.tv_train_time_day_title;
            TextView tvTrainTimeDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainTimeDayTitle == null) {
                break missingId;
            }

            id = R.ViewIds.ym_share_footer;
            YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
            if (ymShareFooter == null) {
                break missingId;
            }

            id = R.ViewIds.ym_share_header;
            YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
            if (ymShareHeader == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view.
            return new ViewShareTrainDayDataBinding(rootView, ivCourseCover, layoutShareContent,
                    layoutTrainInfo, llTrainDetailInfo, progressTrain, tvTrainBurnDay,
                    tvTrainBurnDayTitle, tvTrainCountBurnDay, tvTrainCountBurnDayTitle,
                    tvTrainCountDay, tvTrainCountDayTitle, tvTrainDayStatus, tvTrainProgress,
                    tvTrainTimeDay, tvTrainTimeDayTitle, ymShareFooter, ymShareHeader);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and bind declare no throws clause. Callers
        // see the failure when they bind, not at some later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
