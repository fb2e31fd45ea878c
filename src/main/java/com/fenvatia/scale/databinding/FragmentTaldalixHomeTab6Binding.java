/*
 * Binds the tab6 layout, which has two required children, iv_tip_anim and shake_select_view.
 * inflate builds the tree and bind resolves both in that order, constructing the binding only if
 * each is found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixShakeSelectView;

/**
 * Binding for fragment_taldalix_home_tab6, holding the tip animation image and the shake selector.
 * Both are required.
 */
public final class FragmentTaldalixHomeTab6Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTipAnim;

    @NonNull
    public final TaldalixShakeSelectView shakeSelectView;

    private FragmentTaldalixHomeTab6Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivTipAnim, @NonNull TaldalixShakeSelectView shakeSelectView) {
        this.rootView = rootView;
        this.ivTipAnim = ivTipAnim;
        this.shakeSelectView = shakeSelectView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaldalixHomeTab6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaldalixHomeTab6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout root
        // that bind expects. The addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_taldalix_home_tab6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaldalixHomeTab6Binding bind(@NonNull View rootView) {
        // Records which lookup is running so the error path can name it.
        int id;
        missingId: {
            id = R.id.iv_tip_anim;
            ImageView ivTipAnim = (ImageView) rootView.findViewById(id);
            if (ivTipAnim == null) {
                break missingId;
            }

            // If iv_tip_anim is present and shake_select_view is absent, the break leaves id as
            // R.id.shake_select_view and the message names it. A view of a different class with
            // this ID throws ClassCastException at the cast.
            id = R.id.shake_select_view;
            TaldalixShakeSelectView shakeSelectView = (TaldalixShakeSelectView) rootView.findViewById(id);
            if (shakeSelectView == null) {
                break missingId;
            }

            return new FragmentTaldalixHomeTab6Binding((FrameLayout) rootView, ivTipAnim,
                    shakeSelectView);
        }
        // Reached only through a break, and getResourceName turns the int ID into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
