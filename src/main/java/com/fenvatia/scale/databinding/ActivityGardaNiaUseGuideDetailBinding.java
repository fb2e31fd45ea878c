/*
 * Binds the views of the activity_fascia_gun_use_guide_detail layout, a ConstraintLayout root
 * holding a FrameLayout, a LinearLayout, a RecyclerView and a text, into typed fields. The inflate
 * overloads inflate that layout and hand the tree to bind, and callers may also pass an existing
 * tree to bind directly. bind checks the required ids in order and throws on the first missing
 * one, naming it, so the private constructor only ever receives non-null views. The root is stored
 * twice, as rootView and as layoutFasciaGuideBg.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityGardaNiaUseGuideDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutCloseFasciaGuide;

    @NonNull
    public final ConstraintLayout layoutFasciaGuideBg;

    @NonNull
    public final LinearLayout layoutIndicatorFasciaGuide;

    /**
     * This binding sets neither an adapter nor a layout manager, and a RecyclerView shows no items
     * until the caller supplies both.
     */
    @NonNull
    public final RecyclerView rvFasciaGuideDetail;

    @NonNull
    public final TextView tvCompleteFasciaGuide;

    /**
     * Called only from bind, which passes the root both as rootView and as layoutFasciaGuideBg.
     */
    private ActivityGardaNiaUseGuideDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout layoutCloseFasciaGuide,
            @NonNull ConstraintLayout layoutFasciaGuideBg,
            @NonNull LinearLayout layoutIndicatorFasciaGuide,
            @NonNull RecyclerView rvFasciaGuideDetail, @NonNull TextView tvCompleteFasciaGuide) {
        this.rootView = rootView;
        this.layoutCloseFasciaGuide = layoutCloseFasciaGuide;
        this.layoutFasciaGuideBg = layoutFasciaGuideBg;
        this.layoutIndicatorFasciaGuide = layoutIndicatorFasciaGuide;
        this.rvFasciaGuideDetail = rvFasciaGuideDetail;
        this.tvCompleteFasciaGuide = tvCompleteFasciaGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaUseGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since addView is called on it;
     * the parent given to the inflater only resolves the root's layout parameters.
     */
    @NonNull
    public static ActivityGardaNiaUseGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates activity_fascia_gun_use_guide_detail, so that file's ids must match the lookups
        // bind performs.
        View root = inflater.inflate(R.layout.activity_fascia_gun_use_guide_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in a fixed order. With both layout_close_fascia_guide and
     * tv_complete_fascia_guide absent, the thrown message names layout_close_fascia_guide, because
     * it is checked first.
     */
    @NonNull
    public static ActivityGardaNiaUseGuideDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.layout_close_fascia_guide;
            FrameLayout layoutCloseFasciaGuide = rootView.findViewById(id);
            if (layoutCloseFasciaGuide == null) {
                break missingId;
            }

            // Taken from the root, with no id lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, but only after layout_close_fascia_guide has been found.
            ConstraintLayout layoutFasciaGuideBg = (ConstraintLayout) rootView;

            id = R.id.layout_indicator_fascia_guide;
            LinearLayout layoutIndicatorFasciaGuide = rootView.findViewById(id);
            if (layoutIndicatorFasciaGuide == null) {
                break missingId;
            }

            id = R.id.rv_fascia_guide_detail;
            RecyclerView rvFasciaGuideDetail = rootView.findViewById(id);
            if (rvFasciaGuideDetail == null) {
                break missingId;
            }

            id = R.id.tv_complete_fascia_guide;
            TextView tvCompleteFasciaGuide = rootView.findViewById(id);
            if (tvCompleteFasciaGuide == null) {
                break missingId;
            }

            // By now every local is non-null and the root cast has already succeeded, so building
            // the holder cannot fail.
            return new ActivityGardaNiaUseGuideDetailBinding((ConstraintLayout) rootView,
                    layoutCloseFasciaGuide, layoutFasciaGuideBg, layoutIndicatorFasciaGuide,
                    rvFasciaGuideDetail, tvCompleteFasciaGuide);
        }
        // Reached only after a break, so id holds the lookup that returned null; its resource name
        // replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
