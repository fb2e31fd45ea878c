package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout "item_bbs_knowledge_comment_title.xml".
 */
public final class ItemBbsKnowledgeCommentTitleBinding implements ViewBinding {
    /**
     * The root view of "item_bbs_knowledge_comment_title.xml".
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view field "ll_comment_num_layout".
     */
    @NonNull
    public final ConstraintLayout llCommentNumLayout;

    /**
     * The view field "tv_comment_num".
     */
    @NonNull
    public final TextView tvCommentNum;

    /**
     * The view field "tv_comment_title".
     */
    @NonNull
    public final TextView tvCommentTitle;

    /**
     * Private, so only bind creates it; rootView and llCommentNumLayout always end up as the same
     * object.
     */
    private ItemBbsKnowledgeCommentTitleBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout llCommentNumLayout, @NonNull TextView tvCommentNum,
                                                @NonNull TextView tvCommentTitle) {
        this.rootView = rootView;
        this.llCommentNumLayout = llCommentNumLayout;
        this.tvCommentNum = tvCommentNum;
        this.tvCommentTitle = tvCommentTitle;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_bbs_knowledge_comment_title.xml".
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * The method decodes a raw view tree to construct a binding object.
     *
     * @param view The root view of the inflated layout.
     * @return The binding associated with the decoded view.
     */
    @NonNull
    public static ItemBbsKnowledgeCommentTitleBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // Lookups run in this order and the first absent view stops the block; id then names it in
        // the exception.
        missingId: {
            // This field is the root itself, so it needs no lookup, cannot be missing and leaves
            // id unset. The cast throws ClassCastException before any lookup if the root is
            // another type.
            ConstraintLayout llCommentNumLayout = (ConstraintLayout) view;
            id = R.id.tv_comment_num;
            TextView tvCommentNum = view.findViewById(R.id.tv_comment_num);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_comment_title;
            TextView tvCommentTitle = view.findViewById(R.id.tv_comment_title);
            if (tvCommentTitle == null) {
                break missingId;
            }

            return new ItemBbsKnowledgeCommentTitleBinding((ConstraintLayout) view,
                llCommentNumLayout, tvCommentNum, tvCommentTitle);
        }
        // getResourceName turns the numeric id into its readable "package:type/entry" form for the
        // message.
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
    public static ItemBbsKnowledgeCommentTitleBinding inflate(
        @NonNull LayoutInflater inflater) {
        // No parent means the view stays detached and its root layout attributes are not resolved
        // against a container.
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
    public static ItemBbsKnowledgeCommentTitleBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the new view, which bind expects; parent still
        // provides its layout params.
        View view = inflater.inflate(R.layout.item_bbs_knowledge_comment_title, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBbsKnowledgeCommentTitleBinding.bind(view);
    }
}
