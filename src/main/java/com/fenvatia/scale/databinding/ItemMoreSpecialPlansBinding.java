/*
 * Holds typed references to the views of the item_more_special_plans layout: a rounded constraint
 * layout root with two image views and three text views. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each child by id and builds the object only when all five are found. The fields
 * are final and set once in the private constructor, so a binding always refers to the views it
 * was built from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMoreSpecialPlansBinding implements ViewBinding {

    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView ivCourseTag;

    @NonNull
    public final ImageDraweeView ivSportPlanItemLogo;

    @NonNull
    public final TextView tvConfirmSkipHint;

    @NonNull
    public final TextView tvSkipThisDay;

    @NonNull
    public final TextView tvSkipTimesHint;

    private ItemMoreSpecialPlansBinding(@NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageDraweeView ivCourseTag,
                                        @NonNull ImageDraweeView ivSportPlanItemLogo, @NonNull TextView tvConfirmSkipHint,
                                        @NonNull TextView tvSkipThisDay, @NonNull TextView tvSkipTimesHint) {
        this.rootView = rootView;
        this.ivCourseTag = ivCourseTag;
        this.ivSportPlanItemLogo = ivSportPlanItemLogo;
        this.tvConfirmSkipHint = tvConfirmSkipHint;
        this.tvSkipThisDay = tvSkipThisDay;
        this.tvSkipTimesHint = tvSkipTimesHint;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreSpecialPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreSpecialPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when the caller asks to attach.
        // The parent still supplies layout parameters, and the attach step is done separately by
        // addView below.
        View root = inflater.inflate(R.layout.item_more_special_plans, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent reaches addView and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreSpecialPlansBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so after a break it names the first
        // child that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path. The checks run in
        // a fixed order, and the method returns from inside the block only when all five views are
        // found.
        missingId:
        {
            id = R.id.iv_course_tag;
            ImageDraweeView ivCourseTag = rootView.findViewById(id);
            if (ivCourseTag != null) {
                id = R.id.iv_sport_plan_item_logo;
                ImageDraweeView ivSportPlanItemLogo = rootView.findViewById(id);
                if (ivSportPlanItemLogo != null) {
                    id = R.id.tv_confirm_skip_hint;
                    TextView tvConfirmSkipHint = rootView.findViewById(id);
                    if (tvConfirmSkipHint != null) {
                        id = R.id.tv_skip_this_day;
                        TextView tvSkipThisDay = rootView.findViewById(id);
                        if (tvSkipThisDay != null) {
                            id = R.id.tv_skip_times_hint;
                            TextView tvSkipTimesHint = rootView.findViewById(id);
                            if (tvSkipTimesHint != null) {
                                // The root is cast without a check, so a layout whose root is not
                                // a GeneralRoundConstraintLayout fails here with a
                                // ClassCastException.
                                return new ItemMoreSpecialPlansBinding((GeneralRoundConstraintLayout) rootView, ivCourseTag,
                                        ivSportPlanItemLogo, tvConfirmSkipHint, tvSkipThisDay,
                                        tvSkipTimesHint);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // For example, if iv_course_tag and iv_sport_plan_item_logo are found but
        // tv_confirm_skip_hint is not, id still equals R.id.tv_confirm_skip_hint and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
