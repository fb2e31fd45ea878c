/*
 * Binds the header_statistics_heat_total layout to a typed holder. inflate builds the view tree
 * and hands its root to bind, which looks up the one required TextView, casts the root to
 * GeneralRoundConstraintLayout and stores both in final fields. If the view is missing, bind
 * throws a NullPointerException that names its resource, so a caller gets either a complete
 * binding or none.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class HeaderStatisticsHeatTotalBinding implements ViewBinding {

    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final TextView tvHeatCount;

    private HeaderStatisticsHeatTotalBinding(@NonNull GeneralRoundConstraintLayout rootView, @NonNull TextView tvHeatCount) {
        this.rootView = rootView;
        this.tvHeatCount = tvHeatCount;
    }

    /**
     * Succeeds only when rootView is a GeneralRoundConstraintLayout that contains tv_heat_count. A
     * root of another class fails the cast in the constructor call with ClassCastException.
     */
    @NonNull
    public static HeaderStatisticsHeatTotalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.tv_heat_count;
            TextView tvHeatCount = (TextView) rootView.findViewById(id);
            if (tvHeatCount == null) {
                break missingId;
            }

            return new HeaderStatisticsHeatTotalBinding((GeneralRoundConstraintLayout) rootView, tvHeatCount);
        }
        // Reached only through the break, with id still set to the absent view; getResourceName
        // turns that int into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderStatisticsHeatTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStatisticsHeatTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_statistics_heat_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }
}
