/*
 * Binds the item_sport_plan_day_complete layout to a holder with three CustomLottieView children
 * and one TextView. inflate creates the layout and hands it to bind, which looks up course1,
 * course2 and course3 and then the index text. bind stops at the first absent view and throws with
 * its resource name. On success the root is cast to ConstraintLayout and stored for getRoot.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ItemSportPlanDayCompleteBinding implements ViewBinding {
    @NonNull
    public final CustomLottieView ltDayCompleteCourse1;
    @NonNull
    public final CustomLottieView ltDayCompleteCourse2;
    @NonNull
    public final CustomLottieView ltDayCompleteCourse3;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDayCompleteCourseIndex;

    /**
     * Parameters are positional: the three CustomLottieView arguments map to course1, course2 and
     * course3 in that order. Swapping them at the call in bind would reorder the fields with no
     * type error.
     */
    private ItemSportPlanDayCompleteBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CustomLottieView customLottieView, @NonNull CustomLottieView customLottieView2, @NonNull CustomLottieView customLottieView3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ltDayCompleteCourse1 = customLottieView;
        this.ltDayCompleteCourse2 = customLottieView2;
        this.ltDayCompleteCourse3 = customLottieView3;
        this.tvDayCompleteCourseIndex = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams when the view
     * is inflated.
     */
    @NonNull
    public static ItemSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_sport_plan_day_complete, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSportPlanDayCompleteBinding bind(@NonNull View view) {
        // Lookups run in declaration order. If course1 and course2 exist but course3 does not, i
        // is R.id.lt_day_complete_course3 and the message names that ID.
        int i = R.id.lt_day_complete_course1;
        CustomLottieView customLottieView = (CustomLottieView) view.findViewById(R.id.lt_day_complete_course1);
        if (customLottieView != null) {
            i = R.id.lt_day_complete_course2;
            CustomLottieView customLottieView2 = (CustomLottieView) view.findViewById(R.id.lt_day_complete_course2);
            if (customLottieView2 != null) {
                i = R.id.lt_day_complete_course3;
                CustomLottieView customLottieView3 = (CustomLottieView) view.findViewById(R.id.lt_day_complete_course3);
                if (customLottieView3 != null) {
                    i = R.id.tv_day_complete_course_index;
                    TextView textView = (TextView) view.findViewById(R.id.tv_day_complete_course_index);
                    if (textView != null) {
                        return new ItemSportPlanDayCompleteBinding((ConstraintLayout) view, customLottieView, customLottieView2, customLottieView3, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
