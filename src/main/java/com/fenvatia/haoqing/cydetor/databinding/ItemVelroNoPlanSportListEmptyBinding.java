/*
 * Binds a layout whose root is a GeneralRoundConstraintLayout holding a single required TextView,
 * tvRestDay. inflate creates the view from item_weight_target_plan_sport_list_empty, attaching it
 * only on request, and then calls bind. bind locates the text view by id and either returns the
 * binding or throws naming the missing id.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemVelroNoPlanSportListEmptyBinding implements ViewBinding {
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final TextView tvRestDay;

    private ItemVelroNoPlanSportListEmptyBinding(@NonNull GeneralRoundConstraintLayout rootView,
            @NonNull TextView tvRestDay) {
        this.rootView = rootView;
        this.tvRestDay = tvRestDay;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVelroNoPlanSportListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVelroNoPlanSportListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView separately means parent is
        // touched only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_weight_target_plan_sport_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVelroNoPlanSportListEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required child, the first failed lookup is always this one, so the
            // error path can only report tv_rest_day.
            id = R.id.tv_rest_day;
            TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
            if (tvRestDay == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ItemVelroNoPlanSportListEmptyBinding((GeneralRoundConstraintLayout) rootView, tvRestDay);
        }
        // The numeric id is converted to its resource name so the exception message shows a
        // readable identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
