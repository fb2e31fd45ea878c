/*
 * Binds the layout_guide_scale_bind_first layout, whose ConstraintLayout root is also exposed as
 * layoutScaleGuide. bind looks up iv_guide_tip and tv_confirm among the root's children and reuses
 * the root itself for layoutScaleGuide. It throws a NullPointerException naming the first id not
 * found.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class LayoutGuideScaleBindFirstBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideTip;

    /**
     * Refers to the same object as rootView, so changes through either reference affect the same
     * view.
     */
    @NonNull
    public final ConstraintLayout layoutScaleGuide;

    @NonNull
    public final TextView tvConfirm;

    private LayoutGuideScaleBindFirstBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGuideTip, @NonNull ConstraintLayout layoutScaleGuide,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivGuideTip = ivGuideTip;
        this.layoutScaleGuide = layoutScaleGuide;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideScaleBindFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached and the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideScaleBindFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the addView below attaches the root when
        // requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_guide_scale_bind_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideScaleBindFirstBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_guide_tip;
            ImageView ivGuideTip = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideTip == null) {
                break missingId;
            }

            // The root view itself is the scale guide layout.
            ConstraintLayout layoutScaleGuide = (ConstraintLayout) rootView;

            // tv_confirm is looked up only after the root cast, so a root that is not a
            // ConstraintLayout throws ClassCastException before tv_confirm is checked.
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new LayoutGuideScaleBindFirstBinding((ConstraintLayout) rootView, ivGuideTip,
                    layoutScaleGuide, tvConfirm);
        }
        // Reached only by a break, so id names iv_guide_tip or tv_confirm, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
