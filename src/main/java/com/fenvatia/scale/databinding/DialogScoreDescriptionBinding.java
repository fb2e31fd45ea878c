/*
 * Binds the dialog_score_description layout to eleven views: a CircularView under score_view,
 * eight text views, and two plain views found as view_strength_high and view_strength_normal. Both
 * inflate overloads produce a root, either detached or added to a parent, and pass it to bind,
 * which resolves each ID under that root in a fixed order. Construction succeeds only if all
 * eleven are found, so the @NonNull fields need no checks. A single missing or mistyped view makes
 * bind throw rather than return a partial binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.main.train.views.CircularView;

public final class DialogScoreDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under score_view must be a CircularView or subclass, or the cast in bind throws.
     */
    @NonNull
    public final CircularView scoreView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvDesBlue;

    @NonNull
    public final TextView tvDesRed;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreUnit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as plain View, so bind applies no cast and accepts any view type under
     * view_strength_high; the same holds for viewStrengthNormal.
     */
    @NonNull
    public final View viewStrengthHigh;

    @NonNull
    public final View viewStrengthNormal;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private DialogScoreDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularView scoreView, @NonNull TextView tvConfirm,
            @NonNull TextView tvCopyright, @NonNull TextView tvDesBlue, @NonNull TextView tvDesRed,
            @NonNull TextView tvDescription, @NonNull TextView tvScore,
            @NonNull TextView tvScoreUnit, @NonNull TextView tvTitle,
            @NonNull View viewStrengthHigh, @NonNull View viewStrengthNormal) {
        this.rootView = rootView;
        this.scoreView = scoreView;
        this.tvConfirm = tvConfirm;
        this.tvCopyright = tvCopyright;
        this.tvDesBlue = tvDesBlue;
        this.tvDesRed = tvDesRed;
        this.tvDescription = tvDescription;
        this.tvScore = tvScore;
        this.tvScoreUnit = tvScoreUnit;
        this.tvTitle = tvTitle;
        this.viewStrengthHigh = viewStrengthHigh;
        this.viewStrengthNormal = viewStrengthNormal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScoreDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's top view; with true the inflater would
        // return parent, and bind would then cast and search the wrong view. If attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_score_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScoreDescriptionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID so a missing view can be named in the error.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call to the error
        // code with id still set. The order only decides which ID the message names when several
        // are missing.
        missingId: {
            id = R.id.score_view;
            CircularView scoreView = (CircularView) rootView.findViewById(id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = (TextView) rootView.findViewById(id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_des_blue;
            TextView tvDesBlue = (TextView) rootView.findViewById(id);
            if (tvDesBlue == null) {
                break missingId;
            }

            id = R.id.tv_des_red;
            TextView tvDesRed = (TextView) rootView.findViewById(id);
            if (tvDesRed == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = (TextView) rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_unit;
            TextView tvScoreUnit = (TextView) rootView.findViewById(id);
            if (tvScoreUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_strength_high;
            View viewStrengthHigh = rootView.findViewById(id);
            if (viewStrengthHigh == null) {
                break missingId;
            }

            id = R.id.view_strength_normal;
            View viewStrengthNormal = rootView.findViewById(id);
            if (viewStrengthNormal == null) {
                break missingId;
            }

            // Every lookup passed, but the root cast still throws ClassCastException if rootView
            // is not a ConstraintLayout.
            return new DialogScoreDescriptionBinding((ConstraintLayout) rootView, scoreView,
                    tvConfirm, tvCopyright, tvDesBlue, tvDesRed, tvDescription, tvScore,
                    tvScoreUnit, tvTitle, viewStrengthHigh, viewStrengthNormal);
        }
        // Example: a layout without view_strength_normal passes the first ten lookups and breaks
        // at the last with id equal to R.id.view_strength_normal, so the message ends in
        // id/view_strength_normal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
