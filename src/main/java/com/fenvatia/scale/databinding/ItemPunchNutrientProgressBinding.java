/*
 * Binds the item_punch_nutrient_progress layout, a ConstraintLayout root with a ProgressBar plus
 * name and progress text views. The inflate overloads load the layout and pass it to bind. bind
 * finds the three children in a fixed order inside a labeled block. It either returns a binding
 * holding all of them or throws for the first id not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemPunchNutrientProgressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbNutrient;

    @NonNull
    public final TextView tvNutrientName;

    @NonNull
    public final TextView tvNutrientProgress;

    private ItemPunchNutrientProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbNutrient,
            @NonNull TextView tvNutrientName, @NonNull TextView tvNutrientProgress) {
        this.rootView = rootView;
        this.pbNutrient = pbNutrient;
        this.tvNutrientName = tvNutrientName;
        this.tvNutrientProgress = tvNutrientProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPunchNutrientProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPunchNutrientProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent contributes layout parameters. The addView call below
        // attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_punch_nutrient_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPunchNutrientProgressBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the missing view. For
        // example, a layout lacking only tv_nutrient_progress leaves id equal to
        // R.id.tv_nutrient_progress.
        int id;
        missingId:
        {
            id = R.id.pb_nutrient;
            ProgressBar pbNutrient = rootView.findViewById(id);
            if (pbNutrient != null) {
                id = R.id.tv_nutrient_name;
                TextView tvNutrientName = rootView.findViewById(id);
                if (tvNutrientName != null) {
                    id = R.id.tv_nutrient_progress;
                    TextView tvNutrientProgress = rootView.findViewById(id);
                    if (tvNutrientProgress != null) {
                        // The root is cast without checking, so a root of another type throws
                        // ClassCastException.
                        return new ItemPunchNutrientProgressBinding((ConstraintLayout) rootView, pbNutrient,
                                tvNutrientName, tvNutrientProgress);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Only reached through a break, since the successful path returns from inside the labeled
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
