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
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * A view binding class for the layout "item_bbs_knowledge_search_result.xml".
 */
public final class ItemBbsKnowledgeSearchResultBinding implements ViewBinding {
    /**
     * The root view of "item_bbs_knowledge_search_result.xml".
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view field "iv_cover".
     */
    @NonNull
    public final ImageDraweeView ivCover;

    /**
     * The view field "tv_content".
     */
    @NonNull
    public final TextView tvContent;

    /**
     * The view field "tv_title".
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way in is bind, which has already checked every view.
     */
    private ItemBbsKnowledgeSearchResultBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageDraweeView ivCover, @NonNull TextView tvContent,
                                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_bbs_knowledge_search_result.xml".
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
    public static ItemBbsKnowledgeSearchResultBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // Each id is set just before its lookup; the first missing view breaks out and is the one
        // reported, even if later ones are missing too.
        missingId: {
            id = R.id.iv_cover;
            ImageDraweeView ivCover = view.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = view.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here instead of the missing-view
            // error.
            return new ItemBbsKnowledgeSearchResultBinding((ConstraintLayout) view, ivCover,
                tvContent, tvTitle);
        }
        // getResourceName converts the numeric id to "package:type/entry" for the message.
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
    public static ItemBbsKnowledgeSearchResultBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Passing no parent leaves the view detached with its root layout attributes unresolved.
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
    public static ItemBbsKnowledgeSearchResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the result is the inflated view, not parent, which is what bind must
        // receive.
        View view = inflater.inflate(R.layout.item_bbs_knowledge_search_result, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBbsKnowledgeSearchResultBinding.bind(view);
    }
}
