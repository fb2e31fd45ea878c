/*
 * Wraps the item_statistics_habit_detail layout in a holder of seven child views: a
 * GeneralRoundConstraintLayout named dot, two plain Views lineDown and lineUp, and four TextViews.
 * inflate builds the layout and passes its root to bind. bind checks the children one by one in a
 * fixed order and returns a holder only when all seven are found. A missing child ends the chain
 * with a NullPointerException naming that child's resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class ItemStatisticsHabitDetailBinding implements ViewBinding {
    /**
     * dot is a separate child container, distinct from rootView, which is the outer
     * ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final GeneralRoundConstraintLayout dot;
    /**
     * lineDown and lineUp are plain Views. bind stores them without a cast, so any view type with
     * these IDs is accepted.
     */
    @NonNull
    public final View lineDown;
    @NonNull
    public final View lineUp;
    @NonNull
    public final TextView tvHabitPunchCount;
    @NonNull
    public final TextView tvHabitPunchCountCompleteTitle;
    @NonNull
    public final TextView tvHabitPunchCountTitle;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four TextView parameters arrive in the order count, complete title, title, record time.
     * bind must pass them in exactly that order, or the fields end up holding the wrong views.
     */
    private ItemStatisticsHabitDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GeneralRoundConstraintLayout generalRoundConstraintLayout, @NonNull View view, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.dot = generalRoundConstraintLayout;
        this.lineDown = view;
        this.lineUp = view2;
        this.tvHabitPunchCount = textView;
        this.tvHabitPunchCountCompleteTitle = textView2;
        this.tvHabitPunchCountTitle = textView3;
        this.tvRecordTime = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStatisticsHabitDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStatisticsHabitDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_statistics_habit_detail, viewGroup, false);
        // The caller must pass a non-null viewGroup when attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticsHabitDetailBinding bind(@NonNull View view) {
        // i is updated before every lookup. For example, if the first five children resolve but
        // tv_habit_punch_count_title does not, i is R.id.tv_habit_punch_count_title at the throw.
        int i = R.id.dot;
        GeneralRoundConstraintLayout generalRoundConstraintLayout = (GeneralRoundConstraintLayout) view.findViewById(R.id.dot);
        if (generalRoundConstraintLayout != null) {
            i = R.id.lineDown;
            View findViewById = view.findViewById(R.id.lineDown);
            if (findViewById != null) {
                i = R.id.lineUp;
                View findViewById2 = view.findViewById(R.id.lineUp);
                if (findViewById2 != null) {
                    i = R.id.tv_habit_punch_count;
                    TextView textView = (TextView) view.findViewById(R.id.tv_habit_punch_count);
                    if (textView != null) {
                        i = R.id.tv_habit_punch_count_complete_title;
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_habit_punch_count_complete_title);
                        if (textView2 != null) {
                            i = R.id.tv_habit_punch_count_title;
                            TextView textView3 = (TextView) view.findViewById(R.id.tv_habit_punch_count_title);
                            if (textView3 != null) {
                                i = R.id.tv_record_time;
                                TextView textView4 = (TextView) view.findViewById(R.id.tv_record_time);
                                if (textView4 != null) {
                                    return new ItemStatisticsHabitDetailBinding((ConstraintLayout) view, generalRoundConstraintLayout, findViewById, findViewById2, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name string for the ID, so the message shows
        // a readable name instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
