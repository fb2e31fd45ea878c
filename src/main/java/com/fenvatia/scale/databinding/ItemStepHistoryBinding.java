/*
 * Binds the item_step_history layout: a ConstraintLayout root with one ImageView and four
 * TextViews. inflate builds the view and optionally attaches it, then bind resolves the five
 * children by id in a fixed order. It throws on the first missing one, and otherwise constructs an
 * instance whose fields are all non-null.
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

public final class ItemStepHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStepSelect;

    @NonNull
    public final TextView tvStepBurn;

    @NonNull
    public final TextView tvStepName;

    @NonNull
    public final TextView tvStepTime;

    @NonNull
    public final TextView tvStepValue;

    private ItemStepHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStepSelect, @NonNull TextView tvStepBurn, @NonNull TextView tvStepName, @NonNull TextView tvStepTime, @NonNull TextView tvStepValue) {
        this.rootView = rootView;
        this.ivStepSelect = ivStepSelect;
        this.tvStepBurn = tvStepBurn;
        this.tvStepName = tvStepName;
        this.tvStepTime = tvStepTime;
        this.tvStepValue = tvStepValue;
    }

    @NonNull
    public static ItemStepHistoryBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up. If tv_step_burn is missing, i has just been set to
        // R.id.tv_step_burn, and that name appears in the exception. Later ids are never looked
        // up.
        int i = R.id.iv_step_select;
        ImageView ivStepSelect = (ImageView) rootView.findViewById(i);
        if (ivStepSelect != null) {
            i = R.id.tv_step_burn;
            TextView tvStepBurn = (TextView) rootView.findViewById(i);
            if (tvStepBurn != null) {
                i = R.id.tv_step_name;
                TextView tvStepName = (TextView) rootView.findViewById(i);
                if (tvStepName != null) {
                    i = R.id.tv_step_time;
                    TextView tvStepTime = (TextView) rootView.findViewById(i);
                    if (tvStepTime != null) {
                        i = R.id.tv_step_value;
                        TextView tvStepValue = (TextView) rootView.findViewById(i);
                        if (tvStepValue != null) {
                            // Reached only when all five lookups succeed. The root cast requires a
                            // ConstraintLayout.
                            return new ItemStepHistoryBinding((ConstraintLayout) rootView, ivStepSelect, tvStepBurn, tvStepName, tvStepTime, tvStepValue);
                        }
                    }
                }
            }
        }
        // Runs after any null lookup and converts the id left in i to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemStepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout parameters but is not attached by the inflater;
        // attachment happens below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_step_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
