/*
 * Binds the tab4 layout. inflate creates the view tree from the layout resource, and bind resolves
 * iv_tip_anim, kg_select_view, power_text and tv_number by ID, in that order, before handing them
 * with the root to the private constructor. A missing view stops binding with an exception naming
 * it, so an instance exists only with every reference set.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixABSelectView;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixPowerTextView;

/**
 * Binding for fragment_taldalix_home_tab4. Its four child views and the FrameLayout root are all
 * required, so a built instance never holds null.
 */
public final class FragmentTaldalixHomeTab4Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTipAnim;

    @NonNull
    public final TaldalixABSelectView kgSelectView;

    @NonNull
    public final TaldalixPowerTextView powerText;

    @NonNull
    public final TextView tvNumber;

    private FragmentTaldalixHomeTab4Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivTipAnim, @NonNull TaldalixABSelectView kgSelectView,
            @NonNull TaldalixPowerTextView powerText, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.ivTipAnim = ivTipAnim;
        this.kgSelectView = kgSelectView;
        this.powerText = powerText;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaldalixHomeTab4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaldalixHomeTab4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so inflate returns the layout root itself and parent only
        // supplies layout parameters. parent must be non-null when attachToParent is true, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_taldalix_home_tab4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaldalixHomeTab4Binding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path below can report which ID failed.
        int id;
        missingId: {
            id = R.id.iv_tip_anim;
            ImageView ivTipAnim = (ImageView) rootView.findViewById(id);
            if (ivTipAnim == null) {
                break missingId;
            }

            // If iv_tip_anim was found but this lookup returns null, id is R.id.kg_select_view at
            // the break and that name goes into the message. power_text and tv_number are then
            // never looked up.
            id = R.id.kg_select_view;
            TaldalixABSelectView kgSelectView = (TaldalixABSelectView) rootView.findViewById(id);
            if (kgSelectView == null) {
                break missingId;
            }

            id = R.id.power_text;
            TaldalixPowerTextView powerText = (TaldalixPowerTextView) rootView.findViewById(id);
            if (powerText == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's top view is not a
            // FrameLayout, as do the child casts above for a view of another type.
            return new FragmentTaldalixHomeTab4Binding((FrameLayout) rootView, ivTipAnim,
                    kgSelectView, powerText, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
