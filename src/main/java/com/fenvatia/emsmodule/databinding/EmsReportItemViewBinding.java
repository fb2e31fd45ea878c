/*
 * Binds a view tree whose root is a RelativeLayout to eleven typed references: ten children found
 * by ID and the root itself. The root is exposed both through getRoot and through the
 * emsReportItemLayout field. inflate loads the layout resource and passes its root to bind, the
 * only caller of the private constructor. bind looks up each child in a fixed order and throws on
 * the first one absent, so a constructed instance never holds a null reference.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsReportItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView emsReportAlluserValue;
    @NonNull
    public final TextView emsReportDevicename;
    @NonNull
    public final LinearLayout emsReportDevicenameLayout;
    @NonNull
    public final ImageView emsReportItemBodyImg;
    @NonNull
    public final ImageView emsReportItemIndicator;
    /**
     * Refers to the same object as rootView, not to a separate child, because bind fills it with
     * the root instead of a lookup.
     */
    @NonNull
    public final RelativeLayout emsReportItemLayout;
    @NonNull
    public final TextView emsReportTraintimesValue;
    @NonNull
    public final TextView emsReportUsertimeValue;
    @NonNull
    public final TextView tvTotalCalorieTitle;
    @NonNull
    public final TextView tvTotalDaysTitle;
    @NonNull
    public final TextView tvTotalTimeTitle;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so the references it stores
     * are never null.
     */
    private EmsReportItemViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView emsReportAlluserValue, @NonNull TextView emsReportDevicename,
            @NonNull LinearLayout emsReportDevicenameLayout, @NonNull ImageView emsReportItemBodyImg,
            @NonNull ImageView emsReportItemIndicator, @NonNull RelativeLayout emsReportItemLayout,
            @NonNull TextView emsReportTraintimesValue, @NonNull TextView emsReportUsertimeValue,
            @NonNull TextView tvTotalCalorieTitle, @NonNull TextView tvTotalDaysTitle,
            @NonNull TextView tvTotalTimeTitle) {
        this.rootView = rootView;
        this.emsReportAlluserValue = emsReportAlluserValue;
        this.emsReportDevicename = emsReportDevicename;
        this.emsReportDevicenameLayout = emsReportDevicenameLayout;
        this.emsReportItemBodyImg = emsReportItemBodyImg;
        this.emsReportItemIndicator = emsReportItemIndicator;
        this.emsReportItemLayout = emsReportItemLayout;
        this.emsReportTraintimesValue = emsReportTraintimesValue;
        this.emsReportUsertimeValue = emsReportUsertimeValue;
        this.tvTotalCalorieTitle = tvTotalCalorieTitle;
        this.tvTotalDaysTitle = tvTotalDaysTitle;
        this.tvTotalTimeTitle = tvTotalTimeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut with no parent and no attaching, so the root's layout_ attributes have no parent
     * to be resolved against.
     */
    @NonNull
    public static EmsReportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmsReportItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays manual so that bind always gets the inflated root rather than the
        // parent, which the inflater returns when asked to attach. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ems_report_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmsReportItemViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break out of the block it names the
        // view that was missing.
        int id;
        missingId: {
            // Lookups stop at the first missing ID. If, say, ems_report_devicename is absent, the
            // later IDs are never checked and only that name appears in the message.
            id = R.id.ems_report_alluser_value;
            TextView emsReportAlluserValue = rootView.findViewById(id);
            if (emsReportAlluserValue == null) {
                break missingId;
            }

            id = R.id.ems_report_devicename;
            TextView emsReportDevicename = rootView.findViewById(id);
            if (emsReportDevicename == null) {
                break missingId;
            }

            id = R.id.ems_report_devicename_layout;
            LinearLayout emsReportDevicenameLayout = rootView.findViewById(id);
            if (emsReportDevicenameLayout == null) {
                break missingId;
            }

            id = R.id.ems_report_item_body_img;
            ImageView emsReportItemBodyImg = rootView.findViewById(id);
            if (emsReportItemBodyImg == null) {
                break missingId;
            }

            id = R.id.ems_report_item_indicator;
            ImageView emsReportItemIndicator = rootView.findViewById(id);
            if (emsReportItemIndicator == null) {
                break missingId;
            }

            // No ID lookup happens here, so id keeps the previous value. The cast runs before the
            // remaining lookups, so a root that is not a RelativeLayout throws ClassCastException
            // before ems_report_traintimes_value and the later IDs are checked.
            RelativeLayout emsReportItemLayout = (RelativeLayout) rootView;

            id = R.id.ems_report_traintimes_value;
            TextView emsReportTraintimesValue = rootView.findViewById(id);
            if (emsReportTraintimesValue == null) {
                break missingId;
            }

            id = R.id.ems_report_usertime_value;
            TextView emsReportUsertimeValue = rootView.findViewById(id);
            if (emsReportUsertimeValue == null) {
                break missingId;
            }

            id = R.id.tv_total_calorie_title;
            TextView tvTotalCalorieTitle = rootView.findViewById(id);
            if (tvTotalCalorieTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_days_title;
            TextView tvTotalDaysTitle = rootView.findViewById(id);
            if (tvTotalDaysTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_time_title;
            TextView tvTotalTimeTitle = rootView.findViewById(id);
            if (tvTotalTimeTitle == null) {
                break missingId;
            }

            return new EmsReportItemViewBinding((RelativeLayout) rootView, emsReportAlluserValue,
                    emsReportDevicename, emsReportDevicenameLayout, emsReportItemBodyImg,
                    emsReportItemIndicator, emsReportItemLayout, emsReportTraintimesValue,
                    emsReportUsertimeValue, tvTotalCalorieTitle, tvTotalDaysTitle, tvTotalTimeTitle);
        }
        // Reached only through a break; converts the failing integer ID into its resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
