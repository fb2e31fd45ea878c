/*
 * Binds layout_share_habit_record into a parent that must already exist, giving typed access to
 * fifteen children: spacer views, a guideline, text fields, a QR image with its container, a
 * rounded layout and a YMShareHeaderView. The only inflate overload adds the layout's contents to
 * parent and then binds against parent itself. As a result, getRoot returns the caller's parent
 * rather than a new view. bind checks the ids in alphabetical order and throws at the first one
 * missing, naming it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Unlike the other bindings, there is no detached inflate and no attach flag; a parent is always
 * required.
 */
public final class LayoutShareHabitRecordBinding implements ViewBinding {

    /**
     * Typed as plain View with no cast in bind, so any view type is accepted as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final TextView descIv;

    @NonNull
    public final GeneralRoundConstraintLayout habitView;

    @NonNull
    public final ImageView imgQr;

    @NonNull
    public final LinearLayout llShareQr;

    @NonNull
    public final View punchInfoLine;

    @NonNull
    public final View topSpace;

    @NonNull
    public final TextView tvContinueDays;

    @NonNull
    public final TextView tvContinueDaysTitle;

    @NonNull
    public final TextView tvHabitName;

    @NonNull
    public final TextView tvHabitPunchCount;

    @NonNull
    public final TextView tvTotalDays;

    @NonNull
    public final TextView tvTotalDaysTitle;

    @NonNull
    public final YMShareHeaderView ymShareHeader;

    private LayoutShareHabitRecordBinding(@NonNull View rootView, @NonNull View bottomSpace, @NonNull Guideline centerLine,
                                          @NonNull TextView descIv, @NonNull GeneralRoundConstraintLayout habitView,
                                          @NonNull ImageView imgQr, @NonNull LinearLayout llShareQr, @NonNull View punchInfoLine,
                                          @NonNull View topSpace, @NonNull TextView tvContinueDays, @NonNull TextView tvContinueDaysTitle,
                                          @NonNull TextView tvHabitName, @NonNull TextView tvHabitPunchCount, @NonNull TextView tvTotalDays,
                                          @NonNull TextView tvTotalDaysTitle, @NonNull YMShareHeaderView ymShareHeader) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.centerLine = centerLine;
        this.descIv = descIv;
        this.habitView = habitView;
        this.imgQr = imgQr;
        this.llShareQr = llShareQr;
        this.punchInfoLine = punchInfoLine;
        this.topSpace = topSpace;
        this.tvContinueDays = tvContinueDays;
        this.tvContinueDaysTitle = tvContinueDaysTitle;
        this.tvHabitName = tvHabitName;
        this.tvHabitPunchCount = tvHabitPunchCount;
        this.tvTotalDays = tvTotalDays;
        this.tvTotalDaysTitle = tvTotalDaysTitle;
        this.ymShareHeader = ymShareHeader;
    }

    /**
     * Whatever view is passed becomes rootView directly. When called from inflate, that view is
     * the parent, so the children are looked up among parent's descendants.
     */
    @NonNull
    public static LayoutShareHabitRecordBinding bind(@NonNull View view) {
        // Holds the id being looked up for the exception. If everything through top_space is found
        // but tv_continue_days is missing, id is R.id.tv_continue_days when control reaches the
        // throw.
        int id = R.id.bottom_space;
        // No cast is needed because bottomSpace, punchInfoLine and topSpace are only required to
        // be a View.
        View bottomSpace = view.findViewById(R.id.bottom_space);
        if (bottomSpace != null) {
            id = R.id.center_line;
            Guideline centerLine = (Guideline) view.findViewById(R.id.center_line);
            if (centerLine != null) {
                id = R.id.desc_iv;
                TextView descIv = (TextView) view.findViewById(R.id.desc_iv);
                if (descIv != null) {
                    id = R.id.habit_view;
                    GeneralRoundConstraintLayout habitView = (GeneralRoundConstraintLayout) view.findViewById(R.id.habit_view);
                    if (habitView != null) {
                        id = R.id.img_qr;
                        ImageView imgQr = (ImageView) view.findViewById(R.id.img_qr);
                        if (imgQr != null) {
                            id = R.id.ll_share_qr;
                            LinearLayout llShareQr = (LinearLayout) view.findViewById(R.id.ll_share_qr);
                            if (llShareQr != null) {
                                id = R.id.punch_info_line;
                                View punchInfoLine = view.findViewById(R.id.punch_info_line);
                                if (punchInfoLine != null) {
                                    id = R.id.top_space;
                                    View topSpace = view.findViewById(R.id.top_space);
                                    if (topSpace != null) {
                                        id = R.id.tv_continue_days;
                                        TextView tvContinueDays = (TextView) view.findViewById(R.id.tv_continue_days);
                                        if (tvContinueDays != null) {
                                            id = R.id.tv_continue_days_title;
                                            TextView tvContinueDaysTitle = (TextView) view.findViewById(R.id.tv_continue_days_title);
                                            if (tvContinueDaysTitle != null) {
                                                id = R.id.tv_habit_name;
                                                TextView tvHabitName = (TextView) view.findViewById(R.id.tv_habit_name);
                                                if (tvHabitName != null) {
                                                    id = R.id.tv_habit_punch_count;
                                                    TextView tvHabitPunchCount = (TextView) view.findViewById(R.id.tv_habit_punch_count);
                                                    if (tvHabitPunchCount != null) {
                                                        id = R.id.tv_total_days;
                                                        TextView tvTotalDays = (TextView) view.findViewById(R.id.tv_total_days);
                                                        if (tvTotalDays != null) {
                                                            id = R.id.tv_total_days_title;
                                                            TextView tvTotalDaysTitle = (TextView) view.findViewById(R.id.tv_total_days_title);
                                                            if (tvTotalDaysTitle != null) {
                                                                id = R.id.ym_share_header;
                                                                YMShareHeaderView ymShareHeader = (YMShareHeaderView) view.findViewById(R.id.ym_share_header);
                                                                if (ymShareHeader != null) {
                                                                    // All sixteen views were found, and view is stored
                                                                    // without a type check; any wrong child type would
                                                                    // already have failed at its own cast.
                                                                    return new LayoutShareHabitRecordBinding(view, bottomSpace, centerLine, descIv, habitView, imgQr, llShareQr, punchInfoLine, topSpace, tvContinueDays, tvContinueDaysTitle, tvHabitName, tvHabitPunchCount, tvTotalDays, tvTotalDaysTitle, ymShareHeader);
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
        // Reached only through a null lookup. The message carries the resource name of the first
        // id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated content to parent and returns
     * parent, so its return value is ignored and bind is given parent instead.
     */
    @NonNull
    public static LayoutShareHabitRecordBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so the check turns a null parent into an immediate
        // NullPointerException with the message "parent" before any inflation.
        if (parent != null) {
            layoutInflater.inflate(R.layout.layout_share_habit_record, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // This is the parent that was passed to inflate, or the view that was passed to bind,
        // never a separately inflated root.
        return this.rootView;
    }
}
