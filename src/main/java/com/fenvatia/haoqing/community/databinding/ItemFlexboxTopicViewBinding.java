/*
 * Inflates the topic item layout and captures its rounded root, a tag image and a topic-name text
 * view. Inflation optionally attaches the root and then hands it to bind. bind resolves the
 * children in a fixed order, tag image first and then name, and stops at the first one it cannot
 * find. It then throws with that ID's resource name, so a returned binding always holds both
 * views.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemFlexboxTopicViewBinding implements ViewBinding {
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView ivTopicTag;

    @NonNull
    public final TextView tvTopicName;

    private ItemFlexboxTopicViewBinding(@NonNull GeneralRoundConstraintLayout rootView,
                                        @NonNull ImageDraweeView ivTopicTag, @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.ivTopicTag = ivTopicTag;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlexboxTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root. With no parent, the inflater has no parent to generate layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlexboxTopicViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent is only used for layout
        // params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.item_flexbox_topic_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlexboxTopicViewBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            // The image is checked first. If both children are missing, the error names this ID
            // and the text view is never searched.
            id = com.fenvatia.scale.R.id.iv_topic_tag;
            ImageDraweeView ivTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicTag == null) {
                break missingId;
            }

            // id is reassigned before each lookup so that, after a break, it holds exactly the
            // child that failed.
            id = com.fenvatia.scale.R.id.tv_topic_name;
            TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // This is reached only when both lookups returned non-null. The cast fails with
            // ClassCastException if the root is of another type.
            return new ItemFlexboxTopicViewBinding((GeneralRoundConstraintLayout) rootView, ivTopicTag,
                    tvTopicName);
        }
        // id still holds the last ID tried, for example the name's ID when only the text view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
