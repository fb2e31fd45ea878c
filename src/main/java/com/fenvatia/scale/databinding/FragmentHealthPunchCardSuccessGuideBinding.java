/*
 * Binds the eight child views of the punch-card success guide layout to typed final fields. The
 * inflate overloads inflate the layout without letting the inflater attach it, then pass the root
 * to bind. bind looks up each child by id and builds the binding only if all eight are found;
 * otherwise it throws, naming the first missing id. The root must be a ConstraintLayout, which
 * getRoot returns.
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

public final class FragmentHealthPunchCardSuccessGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIntakeImg;

    @NonNull
    public final ImageView ivTopImg;

    /**
     * A FrameLayout, not an image or text view; bind assigns the view found under layout_close to
     * this type, so a different class there throws ClassCastException.
     */
    @NonNull
    public final FrameLayout layoutClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvIntakeCalorie;

    @NonNull
    public final TextView tvResidueCalorie;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: only bind creates instances, and only once every argument has been found non-null.
     */
    private FragmentHealthPunchCardSuccessGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIntakeImg, @NonNull ImageView ivTopImg,
            @NonNull FrameLayout layoutClose, @NonNull TextView tvConfirm,
            @NonNull TextView tvIntakeCalorie, @NonNull TextView tvResidueCalorie,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIntakeImg = ivIntakeImg;
        this.ivTopImg = ivTopImg;
        this.layoutClose = layoutClose;
        this.tvConfirm = tvConfirm;
        this.tvIntakeCalorie = tvIntakeCalorie;
        this.tvResidueCalorie = tvResidueCalorie;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthPunchCardSuccessGuideBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation; attachment is done separately so that
     * bind always receives the layout root.
     */
    @NonNull
    public static FragmentHealthPunchCardSuccessGuideBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_health_punch_card_success_guide, parent, false);
        // Needs a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which missing id gets reported when several views are absent.
     */
    @NonNull
    public static FragmentHealthPunchCardSuccessGuideBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If tv_confirm is missing, id still holds R.id.tv_confirm when the block is left, and the
        // four text views after it are never looked up.
        missingId: {
            id = R.id.iv_intake_img;
            ImageView ivIntakeImg = rootView.findViewById(id);
            if (ivIntakeImg == null) {
                break missingId;
            }

            id = R.id.iv_top_img;
            ImageView ivTopImg = rootView.findViewById(id);
            if (ivTopImg == null) {
                break missingId;
            }

            id = R.id.layout_close;
            FrameLayout layoutClose = rootView.findViewById(id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_intake_calorie;
            TextView tvIntakeCalorie = rootView.findViewById(id);
            if (tvIntakeCalorie == null) {
                break missingId;
            }

            id = R.id.tv_residue_calorie;
            TextView tvResidueCalorie = rootView.findViewById(id);
            if (tvResidueCalorie == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is some other ViewGroup.
            return new FragmentHealthPunchCardSuccessGuideBinding((ConstraintLayout) rootView,
                    ivIntakeImg, ivTopImg, layoutClose, tvConfirm, tvIntakeCalorie,
                    tvResidueCalorie, tvSubTitle, tvTitle);
        }
        // The resource name makes the message readable instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
