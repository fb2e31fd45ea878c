package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout "item_body_history_content_layout.xml".
 */
public final class ItemBodyHistoryContentLayoutBinding implements ViewBinding {
    /**
     * The root view of "item_body_history_content_layout.xml".
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view field "body_type_name_tv".
     */
    @NonNull
    public final TextView bodyTypeNameTv;

    /**
     * The view field "body_type_value_tv".
     */
    @NonNull
    public final TextView bodyTypeValueTv;

    /**
     * The view field "iv_arrow".
     */
    @NonNull
    public final ImageView ivArrow;

    /**
     * The view field "iv_type".
     */
    @NonNull
    public final ImageView ivType;

    /**
     * The view field "tv_boyd_type_status".
     */
    @NonNull
    public final TextView tvBoydTypeStatus;

    /**
     * The view field "tv_boyd_type_store".
     */
    @NonNull
    public final TextView tvBoydTypeStore;

    /**
     * The view field "tv_time".
     */
    @NonNull
    public final TextView tvTime;

    /**
     * The view field "zalvaDexDetailItemParentLayout".
     */
    @NonNull
    public final FrameLayout zalvaDexDetailItemParentLayout;

    /**
     * Private, so instances come only from bind; rootView and zalvaDexDetailItemParentLayout
     * always hold the same object.
     */
    private ItemBodyHistoryContentLayoutBinding(@NonNull FrameLayout rootView,
                                                @NonNull TextView bodyTypeNameTv, @NonNull TextView bodyTypeValueTv,
                                                @NonNull ImageView ivArrow, @NonNull ImageView ivType,
                                                @NonNull TextView tvBoydTypeStatus, @NonNull TextView tvBoydTypeStore,
                                                @NonNull TextView tvTime,
                                                @NonNull FrameLayout zalvaDexDetailItemParentLayout) {
        this.rootView = rootView;
        this.bodyTypeNameTv = bodyTypeNameTv;
        this.bodyTypeValueTv = bodyTypeValueTv;
        this.ivArrow = ivArrow;
        this.ivType = ivType;
        this.tvBoydTypeStatus = tvBoydTypeStatus;
        this.tvBoydTypeStore = tvBoydTypeStore;
        this.tvTime = tvTime;
        this.zalvaDexDetailItemParentLayout = zalvaDexDetailItemParentLayout;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_body_history_content_layout.xml".
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    /**
     * The method decodes a raw view tree to construct a binding object.
     *
     * @param view The root view of the inflated layout.
     * @return The binding associated with the decoded view.
     */
    @NonNull
    public static ItemBodyHistoryContentLayoutBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // The seven lookups run in this order. id is set before each one, so a break always names
        // the first view that is missing, and later views are not searched.
        missingId: {
            id = R.id.body_type_name_tv;
            // findViewById searches the root and its descendants, so the root itself could satisfy
            // a lookup if it carried this id.
            TextView bodyTypeNameTv = view.findViewById(R.id.body_type_name_tv);
            if (bodyTypeNameTv == null) {
                break missingId;
            }

            id = R.id.body_type_value_tv;
            TextView bodyTypeValueTv = view.findViewById(R.id.body_type_value_tv);
            if (bodyTypeValueTv == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = view.findViewById(R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = view.findViewById(R.id.iv_type);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tv_boyd_type_status;
            TextView tvBoydTypeStatus = view.findViewById(R.id.tv_boyd_type_status);
            if (tvBoydTypeStatus == null) {
                break missingId;
            }

            id = R.id.tv_boyd_type_store;
            TextView tvBoydTypeStore = view.findViewById(R.id.tv_boyd_type_store);
            if (tvBoydTypeStore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = view.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // This field is the root itself, so it needs no lookup, cannot be missing and never
            // sets id. The cast comes after all seven lookups, so a root that is not a FrameLayout
            // fails with ClassCastException only once every child was found.
            FrameLayout zalvaDexDetailItemParentLayout = (FrameLayout) view;

            // The first and last arguments are the same view object.
            return new ItemBodyHistoryContentLayoutBinding((FrameLayout) view, bodyTypeNameTv,
                bodyTypeValueTv, ivArrow, ivType, tvBoydTypeStatus, tvBoydTypeStore, tvTime,
                zalvaDexDetailItemParentLayout);
        }
        // getResourceName converts the numeric id into its "package:type/entry" name so the
        // message says which view is absent.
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
    public static ItemBodyHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the view detached and its root layout attributes unresolved.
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
    public static ItemBodyHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated view rather than parent; parent still
        // contributes its layout params.
        View view = inflater.inflate(R.layout.item_body_history_content_layout, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBodyHistoryContentLayoutBinding.bind(view);
    }
}
