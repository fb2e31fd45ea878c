/*
 * Wraps the inflated train history detail layout, a ConstraintLayout root holding a FrameLayout, a
 * RecyclerView and a CustomTitleView, in one object with typed final fields. Control runs from
 * either inflate overload through bind, which checks the three IDs in declaration order and builds
 * the binding only when none is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityTrainHistoryDetailNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final RecyclerView rvTrainDetail;

    @NonNull
    public final CustomTitleView targetTitle;

    /**
     * Only bind calls this, and only after all three references were found, so no field can be
     * null.
     */
    private ActivityTrainHistoryDetailNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout layoutTitle, @NonNull RecyclerView rvTrainDetail,
            @NonNull CustomTitleView targetTitle) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvTrainDetail = rvTrainDetail;
        this.targetTitle = targetTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the overload's addView branch is
        // never taken from here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainHistoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_train_history_detail_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainHistoryDetailNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            FrameLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.rv_train_detail;
            RecyclerView rvTrainDetail = rootView.findViewById(id);
            if (rvTrainDetail == null) {
                break missingId;
            }
            id = R.id.target_title;
            CustomTitleView targetTitle = rootView.findViewById(id);
            if (targetTitle == null) {
                break missingId;
            }

            return new ActivityTrainHistoryDetailNewBinding((ConstraintLayout) rootView, layoutTitle,
                    rvTrainDetail, targetTitle);
        }
        // getResourceName turns the numeric ID into a readable package:id/name string, so a
        // missing target_title, for instance, is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
