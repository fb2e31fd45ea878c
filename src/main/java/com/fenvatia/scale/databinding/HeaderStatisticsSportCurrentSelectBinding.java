/*
 * Wraps the header_statistics_sport_current_select layout, a FrameLayout root around one
 * StatisticsSportHeaderView, giving callers typed access to both. inflate builds the tree, and
 * bind checks that the child is present before it creates the binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.sport.StatisticsSportHeaderView;

public final class HeaderStatisticsSportCurrentSelectBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StatisticsSportHeaderView sportHeaderView;

    private HeaderStatisticsSportCurrentSelectBinding(@NonNull FrameLayout rootView,
            @NonNull StatisticsSportHeaderView sportHeaderView) {
        this.rootView = rootView;
        this.sportHeaderView = sportHeaderView;
    }

    /**
     * Requires rootView to contain sport_header_view and to be a FrameLayout. A missing view ends
     * in a NullPointerException naming its id; a root or child of the wrong class fails its cast
     * with ClassCastException.
     */
    @NonNull
    public static HeaderStatisticsSportCurrentSelectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.sport_header_view;
            StatisticsSportHeaderView sportHeaderView = (StatisticsSportHeaderView) rootView.findViewById(id);
            if (sportHeaderView == null) {
                break missingId;
            }

            return new HeaderStatisticsSportCurrentSelectBinding((FrameLayout) rootView,
                    sportHeaderView);
        }
        // Reached only through the break, with id naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderStatisticsSportCurrentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so bind receives the layout's own root rather than parent,
     * and adds the root afterwards; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static HeaderStatisticsSportCurrentSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_statistics_sport_current_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
