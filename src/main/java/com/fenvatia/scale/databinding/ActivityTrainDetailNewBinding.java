/*
 * Binds the train detail screen's inflated layout to thirteen typed, final view fields plus its
 * ConstraintLayout root, so callers reach each child without repeated ID lookups. Both inflate
 * overloads lead to one inflation call and then to bind, which can also be used directly on a view
 * tree inflated elsewhere. bind looks up every child by ID in a fixed order and builds the binding
 * only once all of them are found, so a returned instance never holds a null field. The first
 * absent ID stops the search and is reported by its resource name in a NullPointerException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityTrainDetailNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView ivCourseCover;

    @NonNull
    public final FrameLayout layoutClose;

    @NonNull
    public final ConstraintLayout layoutStart;

    @NonNull
    public final LinearLayout layoutTrainCourseNum;

    @NonNull
    public final ProgressBar pbStartExercise;

    @NonNull
    public final RecyclerView rvCourseDetail;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCurrentNum;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStartProgress;

    @NonNull
    public final View tvStartStatus;

    @NonNull
    public final TextView tvTotalNum;

    @NonNull
    public final TextView tvTrainCourseStatus;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; each field is
     * assigned once and is final, so the references cannot be swapped later.
     */
    private ActivityTrainDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageDraweeView ivCourseCover,
            @NonNull FrameLayout layoutClose, @NonNull ConstraintLayout layoutStart,
            @NonNull LinearLayout layoutTrainCourseNum, @NonNull ProgressBar pbStartExercise,
            @NonNull RecyclerView rvCourseDetail, @NonNull TextView tvCourseName, @NonNull TextView tvCurrentNum,
            @NonNull TextView tvStart, @NonNull TextView tvStartProgress, @NonNull View tvStartStatus,
            @NonNull TextView tvTotalNum, @NonNull TextView tvTrainCourseStatus) {
        this.rootView = rootView;
        this.ivCourseCover = ivCourseCover;
        this.layoutClose = layoutClose;
        this.layoutStart = layoutStart;
        this.layoutTrainCourseNum = layoutTrainCourseNum;
        this.pbStartExercise = pbStartExercise;
        this.rvCourseDetail = rvCourseDetail;
        this.tvCourseName = tvCourseName;
        this.tvCurrentNum = tvCurrentNum;
        this.tvStart = tvStart;
        this.tvStartProgress = tvStartProgress;
        this.tvStartStatus = tvStartStatus;
        this.tvTotalNum = tvTotalNum;
        this.tvTrainCourseStatus = tvTrainCourseStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build the root's layout params from, and
        // the root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the root's layout attributes become matching layout params;
        // attaching is done by hand below so that bind receives the inflated root and not the
        // parent, which inflate would return if attachToRoot were true.
        View root = inflater.inflate(R.layout.activity_train_detail_new, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent is dereferenced, so it must
            // be non-null in that case; it also happens before bind, so a missing child throws
            // with the root already added.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainDetailNewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when a lookup fails and breaks out of the labeled
        // block, it still holds the ID of that first missing view for the error message.
        int id;
        missingId: {
            id = R.id.iv_course_cover;
            ImageDraweeView ivCourseCover = rootView.findViewById(id);
            if (ivCourseCover == null) {
                break missingId;
            }
            id = R.id.layout_close;
            FrameLayout layoutClose = rootView.findViewById(id);
            if (layoutClose == null) {
                break missingId;
            }
            id = R.id.layout_start;
            ConstraintLayout layoutStart = rootView.findViewById(id);
            if (layoutStart == null) {
                break missingId;
            }
            id = R.id.layout_train_course_num;
            LinearLayout layoutTrainCourseNum = rootView.findViewById(id);
            if (layoutTrainCourseNum == null) {
                break missingId;
            }
            id = R.id.pb_start_exercise;
            ProgressBar pbStartExercise = rootView.findViewById(id);
            if (pbStartExercise == null) {
                break missingId;
            }
            id = R.id.rv_course_detail;
            RecyclerView rvCourseDetail = rootView.findViewById(id);
            if (rvCourseDetail == null) {
                break missingId;
            }
            id = R.id.tv_course_name;
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }
            id = R.id.tv_current_num;
            TextView tvCurrentNum = rootView.findViewById(id);
            if (tvCurrentNum == null) {
                break missingId;
            }
            id = R.id.tv_start;
            TextView tvStart = rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }
            id = R.id.tv_start_progress;
            TextView tvStartProgress = rootView.findViewById(id);
            if (tvStartProgress == null) {
                break missingId;
            }
            id = R.id.tv_start_status;
            View tvStartStatus = rootView.findViewById(id);
            if (tvStartStatus == null) {
                break missingId;
            }
            id = R.id.tv_total_num;
            TextView tvTotalNum = rootView.findViewById(id);
            if (tvTotalNum == null) {
                break missingId;
            }
            id = R.id.tv_train_course_status;
            TextView tvTrainCourseStatus = rootView.findViewById(id);
            if (tvTrainCourseStatus == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; the cast requires the
            // layout's top-level element to be a ConstraintLayout, otherwise a ClassCastException
            // is thrown here.
            return new ActivityTrainDetailNewBinding((ConstraintLayout) rootView, ivCourseCover,
                    layoutClose, layoutStart, layoutTrainCourseNum, pbStartExercise, rvCourseDetail,
                    tvCourseName, tvCurrentNum, tvStart, tvStartProgress, tvStartStatus, tvTotalNum,
                    tvTrainCourseStatus);
        }
        // For example, if every view up to tv_current_num is found but tv_start is absent, id
        // holds R.id.tv_start, the lookups after it are skipped, and the message names that ID in
        // package:id/tv_start form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
