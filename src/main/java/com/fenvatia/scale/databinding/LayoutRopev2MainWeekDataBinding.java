/*
 * Binds layout_dralerex_main_week_data, a LinearLayout root holding a RopeV2MainColumnChartView
 * and an EnhanceTabLayout. bind finds the chart first and then the tab layout, and it throws for
 * the first one missing. The inflate overloads produce the root and always route it through bind,
 * so the same checks apply however the binding is created.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainColumnChartView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

/**
 * Typed references to the two children of layout_dralerex_main_week_data. Both are required, and the
 * root must be a LinearLayout.
 */
public final class LayoutRopev2MainWeekDataBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RopeV2MainColumnChartView columnChartView;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    /**
     * Private so bind is the only path to construction and its lookups cannot be skipped.
     */
    private LayoutRopev2MainWeekDataBinding(@NonNull LinearLayout rootView,
                                            @NonNull RopeV2MainColumnChartView columnChartView,
                                            @NonNull EnhanceTabLayout tabLayout) {
        this.rootView = rootView;
        this.columnChartView = columnChartView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static LayoutRopev2MainWeekDataBinding bind(@NonNull View view) {
        // The chart is tried first, so if both children are missing the exception names
        // columnChartView, not tabLayout.
        int id = R.id.columnChartView;
        RopeV2MainColumnChartView columnChartView = (RopeV2MainColumnChartView) view.findViewById(R.id.columnChartView);
        if (columnChartView != null) {
            id = R.id.tabLayout;
            EnhanceTabLayout tabLayout = (EnhanceTabLayout) view.findViewById(R.id.tabLayout);
            if (tabLayout != null) {
                return new LayoutRopev2MainWeekDataBinding((LinearLayout) view, columnChartView,
                        tabLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static LayoutRopev2MainWeekDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true with a null parent fails at addView. Otherwise root is the layout's own root,
     * since the inflater is never asked to attach it.
     */
    @NonNull
    public static LayoutRopev2MainWeekDataBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_dralerex_main_week_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
