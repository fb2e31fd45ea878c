/*
 * Inflates the topic-footer item layout and wraps its rounded root and one topic-name text view in
 * an immutable holder. Both inflate methods end in bind, which looks the text view up under the
 * root and then either builds the holder or throws an exception naming the missing ID. Callers
 * therefore get a binding with every field set, or an exception, but never a partly filled
 * binding.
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
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemFlexboxTopicFooterBinding implements ViewBinding {
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final TextView tvTopicName;

    private ItemFlexboxTopicFooterBinding(@NonNull GeneralRoundConstraintLayout rootView,
                                          @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlexboxTopicFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is nothing to take layout params from, and the root comes back
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlexboxTopicFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent serves only to build layout params
        // for the root. Attachment, if requested, happens in the next step through addView.
        View root = inflater.inflate(R.layout.item_flexbox_topic_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlexboxTopicFooterBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            id = com.fenvatia.scale.R.id.tv_topic_name;
            // Searches the root's descendants for the ID and yields null when it is absent, which
            // sends control past the labeled block.
            TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a
            // GeneralRoundConstraintLayout.
            return new ItemFlexboxTopicFooterBinding((GeneralRoundConstraintLayout) rootView,
                    tvTopicName);
        }
        // Turns the failing ID into its full package:type/name resource name so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
