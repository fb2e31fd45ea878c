/*
 * Binds the activity_familymember_report layout, whose LinearLayout root holds a CustomTitleView
 * and a LinearLayout, to two final fields. Both inflate overloads create the tree detached,
 * optionally add it to a parent, and then delegate to bind, which resolves the children by id and
 * throws a NullPointerException naming the first one missing.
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
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityFamilymemberReportBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleView idFamilyReportTitle;

    /**
     * Resolved from the webFragment_layout id in bind and typed as LinearLayout, so the view with
     * that id must be one or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout webFragmentLayout;

    private ActivityFamilymemberReportBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleView idFamilyReportTitle, @NonNull LinearLayout webFragmentLayout) {
        this.rootView = rootView;
        this.idFamilyReportTitle = idFamilyReportTitle;
        this.webFragmentLayout = webFragmentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilymemberReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilymemberReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the optional parent only shapes LayoutParams; attaching,
        // when requested, happens in the next step and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_familymember_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilymemberReportBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.id_family_report_title;
            CustomTitleView idFamilyReportTitle = rootView.findViewById(id);
            if (idFamilyReportTitle == null) {
                break missingId;
            }

            id = R.id.webFragment_layout;
            LinearLayout webFragmentLayout = rootView.findViewById(id);
            if (webFragmentLayout == null) {
                break missingId;
            }

            return new ActivityFamilymemberReportBinding((LinearLayout) rootView, idFamilyReportTitle,
                    webFragmentLayout);
        }
        // id holds the last id tried, which is the missing one: if the title is found but
        // webFragment_layout is not, the message names webFragment_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
