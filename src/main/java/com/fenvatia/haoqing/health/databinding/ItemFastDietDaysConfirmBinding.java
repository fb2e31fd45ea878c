/*
 * Binds the views of one fast-diet-day confirmation item: an image and a text under a
 * ConstraintLayout root. Both inflate overloads end in bind, which can also be called on a view
 * that already exists. bind looks up each child by id and builds the final-field holder, or throws
 * naming the first id it could not find.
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

public final class ItemFastDietDaysConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFastDietDay;

    @NonNull
    public final TextView tvFastDietDay;

    private ItemFastDietDaysConfirmBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivFastDietDay, @NonNull TextView tvFastDietDay) {
        this.rootView = rootView;
        this.ivFastDietDay = ivFastDietDay;
        this.tvFastDietDay = tvFastDietDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFastDietDaysConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFastDietDaysConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns the layout's own root rather than the parent,
        // which is what bind needs. Attaching is then done by hand, and a true attachToParent with
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_fast_diet_days_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFastDietDaysConfirmBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that could not be found.
        int id;
        missingId:
        {
            id = R.id.iv_fast_diet_day;
            ImageView ivFastDietDay = ViewBindings.findChildViewById(rootView, id);
            if (ivFastDietDay == null) {
                break missingId;
            }

            id = R.id.tv_fast_diet_day;
            TextView tvFastDietDay = ViewBindings.findChildViewById(rootView, id);
            if (tvFastDietDay == null) {
                break missingId;
            }

            // The cast runs only after both children are found. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ItemFastDietDaysConfirmBinding((ConstraintLayout) rootView, ivFastDietDay,
                    tvFastDietDay);
        }
        // If the image is found but the text is not, id was last set to tv_fast_diet_day, so that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
