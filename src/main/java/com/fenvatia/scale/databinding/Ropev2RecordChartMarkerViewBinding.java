/*
 * Wraps the chart marker layout, a RelativeLayout with a single TextView, tv_content. inflate
 * creates the layout and calls bind, which returns the binding if tv_content is found and
 * otherwise throws.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binding for dralerex_record_chart_marker_view, whose only required child is tv_content.
 */
public final class Ropev2RecordChartMarkerViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    private Ropev2RecordChartMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static Ropev2RecordChartMarkerViewBinding bind(@NonNull View view) {
        // With only one child to find, no running id variable is kept; the failure message uses
        // R.id.tv_content directly.
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (tvContent != null) {
            // The root is cast to RelativeLayout, so a root of another type fails with
            // ClassCastException.
            return new Ropev2RecordChartMarkerViewBinding((RelativeLayout) view, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_content)));
    }

    @NonNull
    public static Ropev2RecordChartMarkerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2RecordChartMarkerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached, then added to viewGroup only when z is true, so bind always gets the
        // marker's own root.
        View view = layoutInflater.inflate(R.layout.dralerex_record_chart_marker_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
