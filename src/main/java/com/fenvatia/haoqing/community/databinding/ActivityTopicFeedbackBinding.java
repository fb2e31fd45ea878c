/*
 * Binds the topic feedback layout: inflate builds the tree and passes its root to bind, which
 * looks up six descendants by ID, among them an EditText, an ImageView and a
 * GeneralRoundLinearLayout, and stores them with the root in final fields. Lookups run in
 * declaration order, and the first absent ID ends binding with a NullPointerException naming it.
 * The root is cast to ConstraintLayout only at the end, after all six are found.
 */
package com.fenvatia.haoqing.community.databinding;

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
import androidx.viewbinding.ViewBindings;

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

    /**
     * Unlike rootView, this ConstraintLayout is found under the root by the title ID, so it is a
     * descendant view, not the root itself.
     */
    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvTopicFeedback;

    private ActivityTopicFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etTopic,
            @NonNull ImageView imgBack,
            @NonNull GeneralRoundLinearLayout layoutInput,
            @NonNull TextView tips,
            @NonNull ConstraintLayout title,
            @NonNull TextView tvTopicFeedback) {
        this.rootView = rootView;
        this.etTopic = etTopic;
        this.imgBack = imgBack;
        this.layoutInput = layoutInput;
        this.tips = tips;
        this.title = title;
        this.tvTopicFeedback = tvTopicFeedback;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root is returned; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_topic_feedback, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must have these six IDs below it; findChildViewById searches only its descendants,
     * so if rootView has no children the first ID, et_topic, is the one reported missing.
     */
    @NonNull
    public static ActivityTopicFeedbackBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path below knows which ID failed.
        int id;
        missingId: {
            id = R.id.et_topic;
            EditText etTopic = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTopic == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layout_input;
            // A found view that is not a GeneralRoundLinearLayout fails this cast with
            // ClassCastException rather than reaching the null check.
            GeneralRoundLinearLayout layoutInput = (GeneralRoundLinearLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (layoutInput == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_topic_feedback;
            TextView tvTopicFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopicFeedback == null) {
                break missingId;
            }

            // Root cast here; a root of another class throws ClassCastException even though every
            // lookup succeeded.
            return new ActivityTopicFeedbackBinding((ConstraintLayout) rootView, etTopic, imgBack,
                    layoutInput, tips, title, tvTopicFeedback);
        }
        // Reached only by break; for example, with tips absent, et_topic, img_back and
        // layout_input are found, id stays R.id.tips, and the message names id/tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
