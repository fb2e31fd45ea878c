/*
 * Binds the body-detail status bar layout, whose root is a BodyDetailCardView, to typed fields for
 * its slider control and its emoji image. MessageFlowHaveWeightBodyDetailsNewBinding also calls
 * bind on the view it finds for its center layout, so a missing child here surfaces as that
 * caller's failure too.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.component.SlidingControl;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;

public final class MessageFlowBodyDetailsStatusbarBinding implements ViewBinding {
    @NonNull
    private final BodyDetailCardView rootView;
    @NonNull
    public final SlidingControl bodyNumSc;
    @NonNull
    public final BodyDetailCardView cardView;
    @NonNull
    public final ImageView imgEmojiView;
    private MessageFlowBodyDetailsStatusbarBinding(@NonNull BodyDetailCardView rootView, @NonNull SlidingControl bodyNumSc, @NonNull BodyDetailCardView cardView, @NonNull ImageView imgEmojiView) {
        this.rootView = rootView;
        this.bodyNumSc = bodyNumSc;
        this.cardView = cardView;
        this.imgEmojiView = imgEmojiView;
    }

    @Override
    @NonNull
    public BodyDetailCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFlowBodyDetailsStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFlowBodyDetailsStatusbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_flow_body_details_statusbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFlowBodyDetailsStatusbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body_num_sc;
            SlidingControl bodyNumSc = ViewBindings.findChildViewById(rootView, id);
            if (bodyNumSc == null) {
                break missingId;
            }

            // cardView is not looked up: findChildViewById searches below the root, not the root
            // itself, so the root is cast instead, and cardView and getRoot() return the same
            // object. A root of another type fails here with ClassCastException.
            BodyDetailCardView cardView = (BodyDetailCardView) rootView;

            id = R.id.imgEmojiView;
            ImageView imgEmojiView = ViewBindings.findChildViewById(rootView, id);
            if (imgEmojiView == null) {
                break missingId;
            }

            return new MessageFlowBodyDetailsStatusbarBinding((BodyDetailCardView) rootView, bodyNumSc,
                    cardView, imgEmojiView);
        }
        // Converts the id of the first missing view to its full resource name for the message; for
        // example, a tree that has body_num_sc but lacks imgEmojiView reports imgEmojiView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
