/*
 * Binds item_scale_baby_mode, a ConstraintLayout root with an ImageView and a TextView, to typed
 * fields. Both inflate variants go through bind, which is also usable on an already inflated view,
 * and the private constructor is only reached once both children are found.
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

public final class ItemScaleBabyModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivScaleBabyMode;
    @NonNull
    public final TextView tvScaleBabyMode;

    private ItemScaleBabyModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScaleBabyMode, @NonNull TextView tvScaleBabyMode) {
        this.rootView = rootView;
        this.ivScaleBabyMode = ivScaleBabyMode;
        this.tvScaleBabyMode = tvScaleBabyMode;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleBabyModeBinding bind(@NonNull View view) {
        // Each lookup is preceded by recording its id in missingId, so the NullPointerException
        // message gives the resource name of the first view not found; if the ImageView is absent,
        // the TextView is never looked up.
        int missingId = R.id.iv_scale_baby_mode;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_scale_baby_mode);
        if (imageView != null) {
            missingId = R.id.tv_scale_baby_mode;
            TextView textView = (TextView) view.findViewById(R.id.tv_scale_baby_mode);
            if (textView != null) {
                // A root that is not a ConstraintLayout fails this cast with ClassCastException
                // even when both children exist.
                return new ItemScaleBabyModeBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemScaleBabyModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleBabyModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here; attaching, when requested, happens by addView on viewGroup,
        // which then must not be null.
        View root = layoutInflater.inflate(R.layout.item_scale_baby_mode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
