/*
 * Binds the activity_week_report_describe layout, a LinearLayout root holding one required
 * TextView. It uses the same inflate-then-bind path: inflate never attaches during inflation, and
 * bind throws a NullPointerException naming the ID if tvDesc is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityWeekReportDescribeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDesc;

    private ActivityWeekReportDescribeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeekReportDescribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeekReportDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_week_report_describe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeekReportDescribeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one lookup, any failure always reports tvDesc's resource name.
            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityWeekReportDescribeBinding((LinearLayout) rootView, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
