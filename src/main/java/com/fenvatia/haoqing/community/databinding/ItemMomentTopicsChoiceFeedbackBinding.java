/*
 * Inflates the topic-choice feedback item layout and wraps its ConstraintLayout root and a
 * feedback text view. The inflate methods create the root, optionally attach it, and delegate to
 * bind. bind finds the text view or throws an exception naming its ID, so a returned binding
 * always has tvFeedback set.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ItemMomentTopicsChoiceFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFeedback;

    private ItemMomentTopicsChoiceFeedbackBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView tvFeedback) {
        this.rootView = rootView;
        this.tvFeedback = tvFeedback;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentTopicsChoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is returned detached without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentTopicsChoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater here. The parent only gives layout params, and
        // the addView step attaches when asked.
        View root = inflater.inflate(R.layout.item_moment_topics_choice_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentTopicsChoiceFeedbackBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            id = com.fenvatia.scale.R.id.tv_feedback;
            // A descendant search that returns null on a miss, which routes control to the error
            // path after the block.
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMomentTopicsChoiceFeedbackBinding((ConstraintLayout) rootView,
                    tvFeedback);
        }
        // Converts the missing ID to its resource name so the exception states which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
