package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout "item_body_history_trend.xml".
 */
public final class ItemBodyHistoryTrendBinding implements ViewBinding {
    /**
     * The root view of "item_body_history_trend.xml".
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view field "iv_trend".
     */
    @NonNull
    public final ImageView ivTrend;

    /**
     * The view field "tv_trend_desc".
     */
    @NonNull
    public final TextView tvTrendDesc;

    /**
     * The view field "tv_trend_title".
     */
    @NonNull
    public final TextView tvTrendTitle;

    /**
     * Private, so the only way to get an instance is through bind, after all views were found.
     */
    private ItemBodyHistoryTrendBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView ivTrend, @NonNull TextView tvTrendDesc,
                                        @NonNull TextView tvTrendTitle) {
        this.rootView = rootView;
        this.ivTrend = ivTrend;
        this.tvTrendDesc = tvTrendDesc;
        this.tvTrendTitle = tvTrendTitle;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_body_history_trend.xml".
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }


    /**
     * The method decodes a raw view tree to construct a binding object.
     *
     * @param view The root view of the inflated layout.
     * @return The binding associated with the decoded view.
     */
    @NonNull
    public static ItemBodyHistoryTrendBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // id is set before each lookup, so the first absent view breaks out and is the one named
        // in the exception.
        missingId: {
            id = R.id.iv_trend;
            ImageView ivTrend = view.findViewById(R.id.iv_trend);
            if (ivTrend == null) {
                break missingId;
            }

            id = R.id.tv_trend_desc;
            TextView tvTrendDesc = view.findViewById(R.id.tv_trend_desc);
            if (tvTrendDesc == null) {
                break missingId;
            }

            id = R.id.tv_trend_title;
            TextView tvTrendTitle = view.findViewById(R.id.tv_trend_title);
            if (tvTrendTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here instead of the
            // missing-view error.
            return new ItemBodyHistoryTrendBinding((RelativeLayout) view, ivTrend, tvTrendDesc,
                tvTrendTitle);
        }
        // getResourceName maps the numeric id to "package:type/entry" for the message.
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
    public static ItemBodyHistoryTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view stays detached and its root layout attributes have no container
        // to resolve against.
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
    public static ItemBodyHistoryTrendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the new view itself, which bind expects; parent is
        // used only for layout params.
        View view = inflater.inflate(R.layout.item_body_history_trend, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBodyHistoryTrendBinding.bind(view);
    }
}
