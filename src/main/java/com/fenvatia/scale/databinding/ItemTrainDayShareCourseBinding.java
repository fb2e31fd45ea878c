/*
 * Binds the item_train_day_share_course layout: a ConstraintLayout root with a divider view and
 * two TextViews. inflate produces and optionally attaches the view, then bind finds line,
 * tv_course_info and tv_course_name in that order. It throws on the first that is missing, or
 * builds the instance.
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

public final class ItemTrainDayShareCourseBinding implements ViewBinding {

    @NonNull
    public final View line;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCourseInfo;

    @NonNull
    public final TextView tvCourseName;

    private ItemTrainDayShareCourseBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName) {
        this.rootView = rootView;
        this.line = line;
        this.tvCourseInfo = tvCourseInfo;
        this.tvCourseName = tvCourseName;
    }

    @NonNull
    public static ItemTrainDayShareCourseBinding bind(@NonNull View rootView) {
        // i records the current id so the failure path can name it. For example, a missing
        // tv_course_name leaves i at R.id.tv_course_name.
        int i = R.id.line;
        // No cast is applied, so any view type with this id satisfies the lookup.
        View line = rootView.findViewById(i);
        if (line != null) {
            i = R.id.tv_course_info;
            TextView tvCourseInfo = (TextView) rootView.findViewById(i);
            if (tvCourseInfo != null) {
                i = R.id.tv_course_name;
                TextView tvCourseName = (TextView) rootView.findViewById(i);
                if (tvCourseName != null) {
                    return new ItemTrainDayShareCourseBinding((ConstraintLayout) rootView, line, tvCourseInfo, tvCourseName);
                }
            }
        }
        // Reached after any null lookup. getResourceName gives the full name of the id in i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTrainDayShareCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainDayShareCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind sees the item root, then attaches it only on request.
        View root = inflater.inflate(R.layout.item_train_day_share_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
