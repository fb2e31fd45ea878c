/*
 * Inflates the topic-choice item layout and captures its ConstraintLayout root, a topic image, a
 * radio button and title and description text views. The inflate methods create and optionally
 * attach the root and then call bind. bind resolves the image, radio button, description and title
 * in that order and throws with the first missing ID's name. itemContent is not looked up, so the
 * binding holds the root under two fields, getRoot and itemContent.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMomentTopicsChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView imgTopicItem;

    @NonNull
    public final ConstraintLayout itemContent;

    @NonNull
    public final RadioButton rbChoice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemMomentTopicsChoiceBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageDraweeView imgTopicItem, @NonNull ConstraintLayout itemContent,
                                          @NonNull RadioButton rbChoice, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgTopicItem = imgTopicItem;
        this.itemContent = itemContent;
        this.rbChoice = rbChoice;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentTopicsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached, without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentTopicsChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach, so parent only supplies layout params, and addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.item_moment_topics_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentTopicsChoiceBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            // The image is looked up first. A miss here reports its ID even when other children
            // are also missing.
            id = com.fenvatia.scale.R.id.img_topic_item;
            ImageDraweeView imgTopicItem = ViewBindings.findChildViewById(rootView, id);
            if (imgTopicItem == null) {
                break missingId;
            }

            // The root layout itself is the item content.
            ConstraintLayout itemContent = (ConstraintLayout) rootView;

            // The root was cast just above, so a root that is not a ConstraintLayout throws
            // ClassCastException before the radio button is searched.
            id = com.fenvatia.scale.R.id.rb_choice;
            RadioButton rbChoice = ViewBindings.findChildViewById(rootView, id);
            if (rbChoice == null) {
                break missingId;
            }

            // Reached only after the image and radio button were found. A break here means the
            // description is the first missing view.
            id = com.fenvatia.scale.R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The title is checked last. Its ID reaches the error message only when every earlier
            // lookup succeeded.
            id = com.fenvatia.scale.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and itemContent are the same object, so changes made through either field
            // affect the same view.
            return new ItemMomentTopicsChoiceBinding((ConstraintLayout) rootView, imgTopicItem,
                    itemContent, rbChoice, tvDesc, tvTitle);
        }
        // id holds whichever ID failed, and it is resolved to a package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
