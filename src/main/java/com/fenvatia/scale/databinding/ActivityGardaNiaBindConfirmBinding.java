/*
 * Gives typed access to the views of the activity_fascia_gun_bind_confirm layout, a
 * ConstraintLayout root holding a title view, an image and two text views. Field names follow a
 * gardaNia pattern while the ids use fascia_gun, so each field maps to the id used in bind, such
 * as gardaNiaCourseListTitle to fascia_gun_course_list_title. inflate builds the tree detached,
 * optionally attaches it, and delegates to bind, which checks the four ids in order and fails on
 * the first absent one with a NullPointerException naming it.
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
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityGardaNiaBindConfirmBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleView gardaNiaCourseListTitle;

    @NonNull
    public final ImageView ivGardaNiaBindConfirmTip;

    /**
     * tvGardaNiaBindConfirmHelp and tvGardaNiaBindConfirmTip are both TextViews, told apart only
     * by their ids, tv_fascia_gun_bind_confirm_help and tv_fascia_gun_bind_confirm_tip.
     */
    @NonNull
    public final TextView tvGardaNiaBindConfirmHelp;

    @NonNull
    public final TextView tvGardaNiaBindConfirmTip;

    private ActivityGardaNiaBindConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTitleView gardaNiaCourseListTitle, @NonNull ImageView ivGardaNiaBindConfirmTip, @NonNull TextView tvGardaNiaBindConfirmHelp, @NonNull TextView tvGardaNiaBindConfirmTip) {
        this.rootView = rootView;
        this.gardaNiaCourseListTitle = gardaNiaCourseListTitle;
        this.ivGardaNiaBindConfirmTip = ivGardaNiaBindConfirmTip;
        this.tvGardaNiaBindConfirmHelp = tvGardaNiaBindConfirmHelp;
        this.tvGardaNiaBindConfirmTip = tvGardaNiaBindConfirmTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaBindConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGardaNiaBindConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates activity_fascia_gun_bind_confirm without attaching; any parent only supplies
        // LayoutParams, and attaching to a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_fascia_gun_bind_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGardaNiaBindConfirmBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.fascia_gun_course_list_title;
            CustomTitleView gardaNiaCourseListTitle = rootView.findViewById(id);
            if (gardaNiaCourseListTitle == null) {
                break missingId;
            }

            id = R.id.iv_fascia_gun_bind_confirm_tip;
            ImageView ivGardaNiaBindConfirmTip = rootView.findViewById(id);
            if (ivGardaNiaBindConfirmTip == null) {
                break missingId;
            }

            id = R.id.tv_fascia_gun_bind_confirm_help;
            TextView tvGardaNiaBindConfirmHelp = rootView.findViewById(id);
            if (tvGardaNiaBindConfirmHelp == null) {
                break missingId;
            }

            id = R.id.tv_fascia_gun_bind_confirm_tip;
            TextView tvGardaNiaBindConfirmTip = rootView.findViewById(id);
            if (tvGardaNiaBindConfirmTip == null) {
                break missingId;
            }

            // Built only after all four lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ActivityGardaNiaBindConfirmBinding((ConstraintLayout) rootView,
                    gardaNiaCourseListTitle, ivGardaNiaBindConfirmTip, tvGardaNiaBindConfirmHelp,
                    tvGardaNiaBindConfirmTip);
        }
        // id names the first failing lookup; if only tv_fascia_gun_bind_confirm_tip is missing,
        // the earlier three lookups passed and the message names that last id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
