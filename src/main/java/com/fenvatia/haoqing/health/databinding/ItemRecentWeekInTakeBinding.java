/*
 * Binds the item_recent_week_in_take layout into a holder exposing its ConstraintLayout root, an
 * ImageView, a ProgressView and two TextViews. The root object is stored twice, once as rootView
 * and once as backgroundView. Callers go through either inflate overload, both of which call bind,
 * or pass an existing root to bind. bind resolves the four real children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.haoqing.health.databinding;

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
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ItemRecentWeekInTakeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field refers to the same object that getRoot returns, so changes made through either
     * one affect the same view.
     */
    @NonNull
    public final ConstraintLayout backgroundView;

    @NonNull
    public final ImageView eatTooMuchBg;

    /**
     * The ProgressView type comes from the app's own view package; a child with this id but a
     * different class would fail the lookup's assignment.
     */
    @NonNull
    public final ProgressView progress;

    @NonNull
    public final TextView tvDaysNum;

    @NonNull
    public final TextView tvWeekName;

    private ItemRecentWeekInTakeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backgroundView, @NonNull ImageView eatTooMuchBg,
            @NonNull ProgressView progress, @NonNull TextView tvDaysNum,
            @NonNull TextView tvWeekName) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.eatTooMuchBg = eatTooMuchBg;
        this.progress = progress;
        this.tvDaysNum = tvDaysNum;
        this.tvWeekName = tvWeekName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentWeekInTakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentWeekInTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; adding it is handled below and happens only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recent_week_in_take, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case requires a non-null parent or
            // a NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentWeekInTakeBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        missingId: {
            // The root layout itself serves as the background view.
            ConstraintLayout backgroundView = (ConstraintLayout) rootView;
            // Lookups run in the order eatTooMuchBg, progress, tv_days_num, tv_week_name; for
            // example, if both progress and tv_week_name are absent, only progress is reported.
            id = R.id.eatTooMuchBg;
            ImageView eatTooMuchBg = ViewBindings.findChildViewById(rootView, id);
            if (eatTooMuchBg == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_days_num;
            TextView tvDaysNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysNum == null) {
                break missingId;
            }

            id = R.id.tv_week_name;
            TextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekName == null) {
                break missingId;
            }

            // The root is cast again here and passed as both the first and second arguments, so
            // both fields hold the same ConstraintLayout.
            return new ItemRecentWeekInTakeBinding((ConstraintLayout) rootView, backgroundView, eatTooMuchBg,
                    progress, tvDaysNum, tvWeekName);
        }
        // id still holds the id whose lookup failed, and its resource name becomes the text of the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
