/*
 * Binds layout_dralerex_train_progress_view, whose ConstraintLayout root holds three TextViews and
 * a ProgressView. bind checks the current progress index, the description, the progress view and
 * the total duration, in that order. The first one not found stops binding with a
 * NullPointerException naming its resource. The inflate overloads create the root and bind it, and
 * getRoot returns that root.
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
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Typed references to the four children of layout_dralerex_train_progress_view, all required. The
 * constructor is private, so a constructed instance never holds a null view.
 */
public final class LayoutRopev2TrainProgressViewBinding implements ViewBinding {

    /**
     * Set once from bind's argument. It is the ConstraintLayout root of the layout, even when
     * inflate also added it to a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ropev2TrainCombinationCurrentProgressIndex;

    @NonNull
    public final TextView ropev2TrainCombinationDescription;

    @NonNull
    public final ProgressView ropev2TrainCombinationProgressview;

    @NonNull
    public final TextView ropev2TrainCombinationTotalDuration;

    private LayoutRopev2TrainProgressViewBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView ropev2TrainCombinationCurrentProgressIndex,
                                                 @NonNull TextView ropev2TrainCombinationDescription,
                                                 @NonNull ProgressView ropev2TrainCombinationProgressview,
                                                 @NonNull TextView ropev2TrainCombinationTotalDuration) {
        this.rootView = rootView;
        this.ropev2TrainCombinationCurrentProgressIndex = ropev2TrainCombinationCurrentProgressIndex;
        this.ropev2TrainCombinationDescription = ropev2TrainCombinationDescription;
        this.ropev2TrainCombinationProgressview = ropev2TrainCombinationProgressview;
        this.ropev2TrainCombinationTotalDuration = ropev2TrainCombinationTotalDuration;
    }

    /**
     * Four nested checks; construction happens only in the innermost branch, so every path that
     * misses a child ends at the throw below.
     */
    @NonNull
    public static LayoutRopev2TrainProgressViewBinding bind(@NonNull View view) {
        // Reassigned before each lookup. For example, if the index and description TextViews exist
        // but the ProgressView does not, id ends as dralerex_train_combination_progressview.
        int id = R.id.dralerex_train_combination_current_progress_index;
        TextView currentProgressIndex = (TextView) view.findViewById(R.id.dralerex_train_combination_current_progress_index);
        if (currentProgressIndex != null) {
            id = R.id.dralerex_train_combination_description;
            TextView description = (TextView) view.findViewById(R.id.dralerex_train_combination_description);
            if (description != null) {
                id = R.id.dralerex_train_combination_progressview;
                ProgressView progressView = (ProgressView) view.findViewById(R.id.dralerex_train_combination_progressview);
                if (progressView != null) {
                    id = R.id.dralerex_train_combination_total_duration;
                    TextView totalDuration = (TextView) view.findViewById(R.id.dralerex_train_combination_total_duration);
                    if (totalDuration != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // after all four children were already found.
                        return new LayoutRopev2TrainProgressViewBinding((ConstraintLayout) view, currentProgressIndex,
                                description, progressView, totalDuration);
                    }
                }
            }
        }
        // Reports the resource name for id, not the number, to make a layout and binding mismatch
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static LayoutRopev2TrainProgressViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is passed false and parent is attached by hand, which keeps root as the
     * inflated layout rather than parent. A true flag needs a non-null parent.
     */
    @NonNull
    public static LayoutRopev2TrainProgressViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_dralerex_train_progress_view, parent, false);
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
