package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

/**
 * A view binding class for the layout "item_bbs_knowledge_search_no_result_header.xml".
 */
public final class ItemBbsKnowledgeSearchNoResultHeaderBinding implements ViewBinding {
    /**
     * The root view of "item_bbs_knowledge_search_no_result_header.xml".
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view field "block_layout".
     */
    @NonNull
    public final CustomBlockLayout blockLayout;

    /**
     * Private, so only bind builds instances and neither field can be null.
     */
    private ItemBbsKnowledgeSearchNoResultHeaderBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull CustomBlockLayout blockLayout) {
        this.rootView = rootView;
        this.blockLayout = blockLayout;
    }
    /**
     * Returns the root view.
     *
     * @return The root view of "item_bbs_knowledge_search_no_result_header.xml".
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
    public static ItemBbsKnowledgeSearchNoResultHeaderBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // id is assigned before the lookup so that, after the break, the exception names the
        // missing view.
        missingId: {
            id = R.id.block_layout;
            // findViewById also matches the root itself if it carries this id, not only its
            // descendants.
            CustomBlockLayout blockLayout = view.findViewById(R.id.block_layout);
            if (blockLayout == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout the cast throws ClassCastException, not the
            // missing-view error.
            return new ItemBbsKnowledgeSearchNoResultHeaderBinding((ConstraintLayout) view,
                blockLayout);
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
    public static ItemBbsKnowledgeSearchNoResultHeaderBinding inflate(
        @NonNull LayoutInflater inflater) {
        // The returned view is detached and has no parent to resolve its root layout attributes.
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
    public static ItemBbsKnowledgeSearchNoResultHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the inflated view rather than parent; parent only
        // contributes layout params.
        View view = inflater.inflate(R.layout.item_bbs_knowledge_search_no_result_header, parent,
            false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBbsKnowledgeSearchNoResultHeaderBinding.bind(view);
    }
}
