/*
 * Binds the tab5 layout to four typed fields: iv_tip_anim, power_text, tv_group_number and
 * tv_now_number. inflate builds the tree and always routes through bind, which looks the views up
 * in that order. bind either constructs the binding or throws at the first absent view.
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
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixPowerTextView;

/**
 * Binding for fragment_taldalix_home_tab5. bind succeeds only when all four views exist and the root
 * is a FrameLayout.
 */
public final class FragmentTaldalixHomeTab5Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTipAnim;

    @NonNull
    public final TaldalixPowerTextView powerText;

    @NonNull
    public final TextView tvGroupNumber;

    @NonNull
    public final TextView tvNowNumber;

    private FragmentTaldalixHomeTab5Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivTipAnim, @NonNull TaldalixPowerTextView powerText,
            @NonNull TextView tvGroupNumber, @NonNull TextView tvNowNumber) {
        this.rootView = rootView;
        this.ivTipAnim = ivTipAnim;
        this.powerText = powerText;
        this.tvGroupNumber = tvGroupNumber;
        this.tvNowNumber = tvNowNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaldalixHomeTab5Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters are taken from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaldalixHomeTab5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below so that inflate returns the layout root, not
        // parent. attachToParent with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.fragment_taldalix_home_tab5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaldalixHomeTab5Binding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. After a break it names the missing view, for example
        // R.id.tv_group_number if only that view is absent.
        int id;
        missingId: {
            id = R.id.iv_tip_anim;
            ImageView ivTipAnim = (ImageView) rootView.findViewById(id);
            if (ivTipAnim == null) {
                break missingId;
            }

            id = R.id.power_text;
            TaldalixPowerTextView powerText = (TaldalixPowerTextView) rootView.findViewById(id);
            if (powerText == null) {
                break missingId;
            }

            id = R.id.tv_group_number;
            TextView tvGroupNumber = (TextView) rootView.findViewById(id);
            if (tvGroupNumber == null) {
                break missingId;
            }

            id = R.id.tv_now_number;
            TextView tvNowNumber = (TextView) rootView.findViewById(id);
            if (tvNowNumber == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The root cast still throws
            // ClassCastException if the root is not a FrameLayout.
            return new FragmentTaldalixHomeTab5Binding((FrameLayout) rootView, ivTipAnim, powerText,
                    tvGroupNumber, tvNowNumber);
        }
        // The exception is a NullPointerException whose message carries the full resource name,
        // such as com.fenvatia.scale:id/tv_now_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
