/*
 * Inflates the selected-topic item layout and gives typed access to its ConstraintLayout root, a
 * CustomBlockLayout, a remove icon and a topic-name text view. Both inflate paths end in bind,
 * which checks the three children one after another and abandons the lookup at the first miss. It
 * then throws an exception with that view's resource name, so every returned binding has all three
 * fields non-null.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ItemMomentTopicsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomBlockLayout blTopic;

    @NonNull
    public final ImageView ivTopicRemove;

    @NonNull
    public final TextView tvTopicsName;

    private ItemMomentTopicsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBlockLayout blTopic,
                                    @NonNull ImageView ivTopicRemove, @NonNull TextView tvTopicsName) {
        this.rootView = rootView;
        this.blTopic = blTopic;
        this.ivTopicRemove = ivTopicRemove;
        this.tvTopicsName = tvTopicsName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached, without parent layout params. The caller decides where to add
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentTopicsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, so the parent only shapes layout params. The
        // explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.item_moment_topics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentTopicsBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            // The lookup order is block layout, remove icon, then name. For example, if only the
            // remove icon is absent, the break comes after the second lookup, the message names
            // the remove icon, and the name is never searched.
            id = com.fenvatia.scale.R.id.bl_topic;
            CustomBlockLayout blTopic = ViewBindings.findChildViewById(rootView, id);
            if (blTopic == null) {
                break missingId;
            }

            // id is overwritten before each search so that, after a break, it points at the child
            // that was not found.
            id = com.fenvatia.scale.R.id.iv_topic_remove;
            ImageView ivTopicRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicRemove == null) {
                break missingId;
            }

            id = com.fenvatia.scale.R.id.tv_topics_name;
            TextView tvTopicsName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicsName == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. The root cast throws ClassCastException
            // for any other root type.
            return new ItemMomentTopicsBinding((ConstraintLayout) rootView, blTopic, ivTopicRemove,
                    tvTopicsName);
        }
        // Uses the last ID assigned to id, in package:type/name form, in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
