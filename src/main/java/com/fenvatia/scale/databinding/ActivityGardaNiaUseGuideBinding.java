/*
 * Binds the views of the activity_fascia_gun_use_guide layout, a ConstraintLayout root holding an
 * image, three texts and a FrameLayout, into one holder. The inflate overloads inflate that layout
 * and pass the tree to bind. Alternatively, callers pass an existing tree to bind directly. bind
 * looks up the required ids in a fixed order and throws, naming the first missing one, before any
 * holder is built. One field is the root itself rather than a child, so it and rootView refer to
 * the same view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityGardaNiaUseGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFasciaGuide;

    /**
     * Same object as rootView, because bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout layoutFasciaGuideBg;

    @NonNull
    public final FrameLayout layoutSkipFasciaGuide;

    @NonNull
    public final TextView tvConfirmFasciaGuide;

    @NonNull
    public final TextView tvFasciaGuideDesc;

    @NonNull
    public final TextView tvFasciaGuideTitle;

    /**
     * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
     * layoutFasciaGuideBg.
     */
    private ActivityGardaNiaUseGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFasciaGuide, @NonNull ConstraintLayout layoutFasciaGuideBg,
            @NonNull FrameLayout layoutSkipFasciaGuide, @NonNull TextView tvConfirmFasciaGuide,
            @NonNull TextView tvFasciaGuideDesc, @NonNull TextView tvFasciaGuideTitle) {
        this.rootView = rootView;
        this.ivFasciaGuide = ivFasciaGuide;
        this.layoutFasciaGuideBg = layoutFasciaGuideBg;
        this.layoutSkipFasciaGuide = layoutSkipFasciaGuide;
        this.tvConfirmFasciaGuide = tvConfirmFasciaGuide;
        this.tvFasciaGuideDesc = tvFasciaGuideDesc;
        this.tvFasciaGuideTitle = tvFasciaGuideTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent only to resolve the root's layout parameters, then attaches with
     * addView when asked; attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityGardaNiaUseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fascia_gun_use_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGardaNiaUseGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_fascia_guide;
            ImageView ivFasciaGuide = rootView.findViewById(id);
            if (ivFasciaGuide == null) {
                break missingId;
            }

            // No lookup and no null check are needed here, since rootView is already non-null. The
            // cast comes after the first lookup, so the order of failures is fixed. With a
            // FrameLayout root, a present iv_fascia_guide leads to a ClassCastException here. A
            // missing iv_fascia_guide instead ends in the NullPointerException naming it.
            ConstraintLayout layoutFasciaGuideBg = (ConstraintLayout) rootView;

            id = R.id.layout_skip_fascia_guide;
            FrameLayout layoutSkipFasciaGuide = rootView.findViewById(id);
            if (layoutSkipFasciaGuide == null) {
                break missingId;
            }

            id = R.id.tv_confirm_fascia_guide;
            TextView tvConfirmFasciaGuide = rootView.findViewById(id);
            if (tvConfirmFasciaGuide == null) {
                break missingId;
            }

            id = R.id.tv_fascia_guide_desc;
            TextView tvFasciaGuideDesc = rootView.findViewById(id);
            if (tvFasciaGuideDesc == null) {
                break missingId;
            }

            id = R.id.tv_fascia_guide_title;
            TextView tvFasciaGuideTitle = rootView.findViewById(id);
            if (tvFasciaGuideTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded and the root is a ConstraintLayout, so this cast cannot
            // fail once the earlier cast has passed.
            return new ActivityGardaNiaUseGuideBinding((ConstraintLayout) rootView, ivFasciaGuide,
                    layoutFasciaGuideBg, layoutSkipFasciaGuide, tvConfirmFasciaGuide,
                    tvFasciaGuideDesc, tvFasciaGuideTitle);
        }
        // id still holds the last lookup attempted, which is the one that returned null, so the
        // message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
