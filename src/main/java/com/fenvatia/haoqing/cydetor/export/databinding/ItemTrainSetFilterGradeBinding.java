/*
 * Binds the grade filter item layout to typed view fields. inflate builds the layout without
 * attaching it, adds it to the given parent when asked, then passes the view to bind. bind looks
 * up the image and two text children by id and builds the binding only when all three are found;
 * otherwise it throws, naming the first id that is missing. The root ConstraintLayout fills both
 * rootView and layoutFilterGrade.
 */
package com.fenvatia.haoqing.cydetor.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.export.R;

public final class ItemTrainSetFilterGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivGradeSelect;
    @NonNull
    public final ConstraintLayout layoutFilterGrade;
    @NonNull
    public final TextView tvPlanGradeDesc;
    @NonNull
    public final TextView tvPlanGradeName;

    private ItemTrainSetFilterGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGradeSelect, @NonNull ConstraintLayout layoutFilterGrade, @NonNull TextView tvPlanGradeDesc, @NonNull TextView tvPlanGradeName) {
        this.rootView = rootView;
        this.ivGradeSelect = ivGradeSelect;
        this.layoutFilterGrade = layoutFilterGrade;
        this.tvPlanGradeDesc = tvPlanGradeDesc;
        this.tvPlanGradeName = tvPlanGradeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTrainSetFilterGradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTrainSetFilterGradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater returns the item view itself rather than the
        // parent. Passing viewGroup still lets the parent supply matching layout params. Attaching
        // happens by hand below when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_train_set_filter_grade, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemTrainSetFilterGradeBinding bind(@NonNull View view) {
        // i tracks the id currently being looked up so the exception can name the missing one. For
        // example, if the image is found but tv_plan_grade_desc is not, i becomes i2.
        int i = R.ViewIds.iv_grade_select;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // Casting the bound view requires the layout root to be a ConstraintLayout; any other
            // root type throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i2 = R.ViewIds.tv_plan_grade_desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = R.ViewIds.tv_plan_grade_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView2 != null) {
                    return new ItemTrainSetFilterGradeBinding(constraintLayout, imageView, constraintLayout, textView, textView2);
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
