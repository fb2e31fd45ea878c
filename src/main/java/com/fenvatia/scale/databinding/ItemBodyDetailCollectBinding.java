package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.view.CollectAnimView;

/**
 * A view binding class for the layout "item_body_detail_collect.xml".
 */
public final class ItemBodyDetailCollectBinding implements ViewBinding {
    /**
     * The root view of "item_body_detail_collect.xml".
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view field "iv_collect".
     */
    @NonNull
    public final CollectAnimView ivCollect;

    /**
     * The view field "iv_icon".
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * The view field "ll_content".
     */
    @NonNull
    public final LinearLayout llContent;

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
     * Private, so only bind builds it; rootView and llContent are always the same object.
     */
    private ItemBodyDetailCollectBinding(@NonNull LinearLayout rootView,
                                         @NonNull CollectAnimView ivCollect, @NonNull ImageView ivIcon,
                                         @NonNull LinearLayout llContent, @NonNull TextView tvContent,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCollect = ivCollect;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_body_detail_collect.xml".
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
    public static ItemBodyDetailCollectBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // Lookups run in this order and id tracks the current one, so a break reports the first
        // missing view.
        missingId: {
            id = R.id.iv_collect;
            CollectAnimView ivCollect = view.findViewById(R.id.iv_collect);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            // This field is the root itself, so it needs no lookup and id is not set for it. The
            // cast runs after the first two lookups, so a root of another type fails with
            // ClassCastException only once those views were found.
            LinearLayout llContent = (LinearLayout) view;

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

            // rootView and llContent both receive the same root view.
            return new ItemBodyDetailCollectBinding((LinearLayout) view, ivCollect, ivIcon, llContent,
                tvContent, tvTitle);
        }
        // getResourceName turns the numeric id into "package:type/entry" for the message.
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
    public static ItemBodyDetailCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is returned detached, with no container for its root layout attributes.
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
    public static ItemBodyDetailCollectBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the new view itself, which bind needs; parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_body_detail_collect, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBodyDetailCollectBinding.bind(view);
    }
}
