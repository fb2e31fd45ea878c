/*
 * Exposes the views of the topic feedback layout: an EditText, an ImageView, a
 * GeneralRoundLinearLayout, two TextViews and an inner ConstraintLayout. inflate builds the tree
 * from R.layout.activity_topic_feedback, and bind resolves the six ids in order. bind returns an
 * instance only when all six are present and throws for the first one that is not.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

public final class ActivityTopicFeedbackBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etTopic;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final GeneralRoundLinearLayout layoutInput;

    @NonNull
    public final TextView tips;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvTopicFeedback;

    private ActivityTopicFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etTopic, @NonNull ImageView imgBack,
            @NonNull GeneralRoundLinearLayout layoutInput, @NonNull TextView tips,
            @NonNull ConstraintLayout title, @NonNull TextView tvTopicFeedback) {
        this.rootView = rootView;
        this.etTopic = etTopic;
        this.imgBack = imgBack;
        this.layoutInput = layoutInput;
        this.tips = tips;
        this.title = title;
        this.tvTopicFeedback = tvTopicFeedback;
    }

    /**
     * Returns the same view that bind was given, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed as attachToRoot, so the returned View is the layout root rather
        // than the parent. The optional attach is done with addView, which throws on a null
        // parent.
        View root = inflater.inflate(R.layout.activity_topic_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The label lets one shared throw serve all six lookups, and each null breaks here with id
        // naming that view. For example, a missing R.id.tips stops the walk before title and
        // tv_topic_feedback are searched.
        missingId: {
            id = R.id.et_topic;
            EditText etTopic = rootView.findViewById(id);
            if (etTopic == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layout_input;
            GeneralRoundLinearLayout layoutInput = rootView.findViewById(id);
            if (layoutInput == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_topic_feedback;
            TextView tvTopicFeedback = rootView.findViewById(id);
            if (tvTopicFeedback == null) {
                break missingId;
            }

            // Reached only when all six views were found, though the root cast can still fail with
            // ClassCastException.
            return new ActivityTopicFeedbackBinding((ConstraintLayout) rootView, etTopic, imgBack,
                    layoutInput, tips, title, tvTopicFeedback);
        }
        // Turns the leftover id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
