/*
 * Binds the dialog_scale_guide layout, whose root bind casts to ConstraintLayout, to six typed
 * views: a ConstraintLayout under content_bg, two image views and three text views. inflate builds
 * the tree and may attach it to a parent. bind then checks the six IDs one after another and
 * returns a binding only when each is present; otherwise it throws with the missing ID's name.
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

import com.fenvatia.scale.R;

public final class DialogScaleGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by ID like the others, so it is a different view from rootView unless the root
     * itself carries content_bg.
     */
    @NonNull
    public final ConstraintLayout contentBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivScaleGuideLogo;

    @NonNull
    public final TextView tvScaleGuideDesc;

    @NonNull
    public final TextView tvToUnderstand;

    @NonNull
    public final TextView tvToUse;

    private DialogScaleGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentBg, @NonNull ImageView ivClose,
            @NonNull ImageView ivScaleGuideLogo, @NonNull TextView tvScaleGuideDesc,
            @NonNull TextView tvToUnderstand, @NonNull TextView tvToUse) {
        this.rootView = rootView;
        this.contentBg = contentBg;
        this.ivClose = ivClose;
        this.ivScaleGuideLogo = ivScaleGuideLogo;
        this.tvScaleGuideDesc = tvScaleGuideDesc;
        this.tvToUnderstand = tvToUnderstand;
        this.tvToUse = tvToUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScaleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScaleGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own root, which is what bind
        // needs. The optional addView afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_scale_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScaleGuideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID so a missing view can be named in the error.
        int id;
        // Six lookups run in field order, and a missing view breaks out with id left on it. A view
        // of the wrong type fails earlier, at its cast, with ClassCastException.
        missingId: {
            id = R.id.content_bg;
            ConstraintLayout contentBg = (ConstraintLayout) rootView.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_scale_guide_logo;
            ImageView ivScaleGuideLogo = (ImageView) rootView.findViewById(id);
            if (ivScaleGuideLogo == null) {
                break missingId;
            }

            id = R.id.tv_scale_guide_desc;
            TextView tvScaleGuideDesc = (TextView) rootView.findViewById(id);
            if (tvScaleGuideDesc == null) {
                break missingId;
            }

            id = R.id.tv_to_understand;
            TextView tvToUnderstand = (TextView) rootView.findViewById(id);
            if (tvToUnderstand == null) {
                break missingId;
            }

            id = R.id.tv_to_use;
            TextView tvToUse = (TextView) rootView.findViewById(id);
            if (tvToUse == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; passing any other
            // view here throws ClassCastException.
            return new DialogScaleGuideBinding((ConstraintLayout) rootView, contentBg, ivClose,
                    ivScaleGuideLogo, tvScaleGuideDesc, tvToUnderstand, tvToUse);
        }
        // The resource name rather than the raw integer makes the message readable, for example
        // ending in id/tv_to_use when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
