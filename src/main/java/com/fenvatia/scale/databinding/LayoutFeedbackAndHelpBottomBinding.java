/*
 * Binds the layout_feedback_and_help_bottom layout, a FrameLayout root with two LinearLayout
 * descendants. inflate builds the tree and calls bind. bind looks up ll_feedback and then
 * ll_feedback_history, and throws a NullPointerException naming the first of them that is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutFeedbackAndHelpBottomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llFeedbackHistory;

    private LayoutFeedbackAndHelpBottomBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFeedbackHistory) {
        this.rootView = rootView;
        this.llFeedback = llFeedback;
        this.llFeedbackHistory = llFeedbackHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFeedbackAndHelpBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFeedbackAndHelpBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. addView then attaches the root when asked,
        // and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.layout_feedback_and_help_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFeedbackAndHelpBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break leaves id naming the lookup that failed, which the code after the block reports.
        // The root cast to FrameLayout happens only after both lookups succeed.
        missingId: {
            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_feedback_history;
            LinearLayout llFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
            if (llFeedbackHistory == null) {
                break missingId;
            }

            return new LayoutFeedbackAndHelpBottomBinding((FrameLayout) rootView, llFeedback,
                    llFeedbackHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
