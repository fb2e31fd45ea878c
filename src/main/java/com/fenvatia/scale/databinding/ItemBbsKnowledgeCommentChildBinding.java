package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout "item_bbs_knowledge_comment_child.xml".
 */
public final class ItemBbsKnowledgeCommentChildBinding implements ViewBinding {
    /**
     * The root view of "item_bbs_knowledge_comment_child.xml".
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view field "tv_comment_content".
     */
    @NonNull
    public final TextView tvCommentContent;

    /**
     * Private, so instances come only from bind and every field is already non-null.
     */
    private ItemBbsKnowledgeCommentChildBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView tvCommentContent) {
        this.rootView = rootView;
        this.tvCommentContent = tvCommentContent;
    }
    /**
     * Returns the root view.
     *
     * @return The root view of "item_bbs_knowledge_comment_child.xml".
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * The method decodes a raw view tree to construct a binding object.
     *
     * @param view The root view of the inflated layout.
     * @return The binding associated with the decoded view.
     */
    @NonNull
    public static ItemBbsKnowledgeCommentChildBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // id is set before each lookup, so after a break it names the view that was absent.
        missingId: {
            id = R.id.tv_comment_content;
            TextView tvCommentContent = view.findViewById(R.id.tv_comment_content);
            if (tvCommentContent == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view error.
            return new ItemBbsKnowledgeCommentChildBinding((LinearLayout) view, tvCommentContent);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the view associated to this binding class.
     *
     * @param inflater The inflater used to inflate the view.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ItemBbsKnowledgeCommentChildBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes have no container to resolve against.
        return inflate(inflater, null, false
        );
    }

    /**
     * Inflates the view associated to this binding class and attaches it to an existing view
     * group.
     *
     * @param inflater The inflater used to inflate the view.
     * @param parent The parent view group to which the view will be attached.
     * @param attachToParent Whether or not the inflated view will be attached to the parent view
     * group.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ItemBbsKnowledgeCommentChildBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated view itself, not parent; parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_bbs_knowledge_comment_child, parent, false);
        // Requires a non-null parent when true; a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBbsKnowledgeCommentChildBinding.bind(view);
    }
}
