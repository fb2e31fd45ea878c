/*
 * Binds the run_activity_premission layout: a LinearLayout root with fourteen views found by id.
 * These are a CustomTitleView, a LinearLayout, title and description TextViews, and three groups
 * named run_bgnolimit, run_bgrun and run_white, each with a RelativeLayout, an ImageView and a
 * TextView. inflate builds the layout and forwards its root to bind. bind resolves the ids in a
 * fixed order and constructs the binding only once every lookup has succeeded, so each public
 * field is non-null for the binding's lifetime.
 */
package com.fenvatia.runningmodule.databinding;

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
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class RunActivityPremissionBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it typed as LinearLayout, which the cast in bind
     * requires it to be.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of three parallel triples of RelativeLayout, ImageView and TextView; the run_bgrun and
     * run_white triples follow the same shape. findViewById searches all descendants, so these
     * need not be direct children of the root.
     */
    @NonNull
    public final RelativeLayout runBgnolimitLayout;

    @NonNull
    public final ImageView runBgnolimitNextbtn;

    @NonNull
    public final TextView runBgnolimitTv;

    @NonNull
    public final RelativeLayout runBgrunLayout;

    @NonNull
    public final ImageView runBgrunNextbtn;

    @NonNull
    public final TextView runBgrunTv;

    @NonNull
    public final LinearLayout runDevicesSettingLayout;

    @NonNull
    public final TextView runNolimitDescTextview;

    @NonNull
    public final TextView runNolimitTitleTextview;

    @NonNull
    public final RelativeLayout runNolimitTitlelayout;

    /**
     * Typed as CustomTitleView, so the view under run_title must be that class or a subclass,
     * otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CustomTitleView runTitle;

    @NonNull
    public final RelativeLayout runWhiteLayout;

    @NonNull
    public final ImageView runWhiteNextbtn;

    @NonNull
    public final TextView runWhiteTv;

    /**
     * Private so that instances come only from bind, which passes in views it has already checked
     * for null; the fields are final and set once here.
     */
    private RunActivityPremissionBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout runBgnolimitLayout, @NonNull ImageView runBgnolimitNextbtn,
            @NonNull TextView runBgnolimitTv, @NonNull RelativeLayout runBgrunLayout,
            @NonNull ImageView runBgrunNextbtn, @NonNull TextView runBgrunTv,
            @NonNull LinearLayout runDevicesSettingLayout,
            @NonNull TextView runNolimitDescTextview, @NonNull TextView runNolimitTitleTextview,
            @NonNull RelativeLayout runNolimitTitlelayout, @NonNull CustomTitleView runTitle,
            @NonNull RelativeLayout runWhiteLayout, @NonNull ImageView runWhiteNextbtn,
            @NonNull TextView runWhiteTv) {
        this.rootView = rootView;
        this.runBgnolimitLayout = runBgnolimitLayout;
        this.runBgnolimitNextbtn = runBgnolimitNextbtn;
        this.runBgnolimitTv = runBgnolimitTv;
        this.runBgrunLayout = runBgrunLayout;
        this.runBgrunNextbtn = runBgrunNextbtn;
        this.runBgrunTv = runBgrunTv;
        this.runDevicesSettingLayout = runDevicesSettingLayout;
        this.runNolimitDescTextview = runNolimitDescTextview;
        this.runNolimitTitleTextview = runNolimitTitleTextview;
        this.runNolimitTitlelayout = runNolimitTitlelayout;
        this.runTitle = runTitle;
        this.runWhiteLayout = runWhiteLayout;
        this.runWhiteNextbtn = runWhiteNextbtn;
        this.runWhiteTv = runWhiteTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunActivityPremissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunActivityPremissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps root pointing at the layout's own root view instead of the
        // parent, while a non-null parent still lends its layout parameters.
        View root = inflater.inflate(R.layout.run_activity_premission, parent, false);
        // Attaching by hand after inflation keeps the returned binding rooted at the layout; a
        // true attachToParent with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunActivityPremissionBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view when a lookup fails.
        int id;
        // Lookups run in the order below and stop at the first null. For example, if run_bgrun_tv
        // is absent, the eight lookups after it never run, and the message names run_bgrun_tv even
        // if later views are also missing.
        missingId: {
            id = R.id.run_bgnolimit_layout;
            RelativeLayout runBgnolimitLayout = rootView.findViewById(id);
            if (runBgnolimitLayout == null) {
                break missingId;
            }

            id = R.id.run_bgnolimit_nextbtn;
            ImageView runBgnolimitNextbtn = rootView.findViewById(id);
            if (runBgnolimitNextbtn == null) {
                break missingId;
            }

            id = R.id.run_bgnolimit_tv;
            TextView runBgnolimitTv = rootView.findViewById(id);
            if (runBgnolimitTv == null) {
                break missingId;
            }

            id = R.id.run_bgrun_layout;
            RelativeLayout runBgrunLayout = rootView.findViewById(id);
            if (runBgrunLayout == null) {
                break missingId;
            }

            id = R.id.run_bgrun_nextbtn;
            ImageView runBgrunNextbtn = rootView.findViewById(id);
            if (runBgrunNextbtn == null) {
                break missingId;
            }

            id = R.id.run_bgrun_tv;
            TextView runBgrunTv = rootView.findViewById(id);
            if (runBgrunTv == null) {
                break missingId;
            }

            id = R.id.run_devices_setting_layout;
            LinearLayout runDevicesSettingLayout = rootView.findViewById(id);
            if (runDevicesSettingLayout == null) {
                break missingId;
            }

            id = R.id.run_nolimit_desc_textview;
            TextView runNolimitDescTextview = rootView.findViewById(id);
            if (runNolimitDescTextview == null) {
                break missingId;
            }

            id = R.id.run_nolimit_title_textview;
            TextView runNolimitTitleTextview = rootView.findViewById(id);
            if (runNolimitTitleTextview == null) {
                break missingId;
            }

            id = R.id.run_nolimit_titlelayout;
            RelativeLayout runNolimitTitlelayout = rootView.findViewById(id);
            if (runNolimitTitlelayout == null) {
                break missingId;
            }

            id = R.id.run_title;
            CustomTitleView runTitle = rootView.findViewById(id);
            if (runTitle == null) {
                break missingId;
            }

            id = R.id.run_white_layout;
            RelativeLayout runWhiteLayout = rootView.findViewById(id);
            if (runWhiteLayout == null) {
                break missingId;
            }

            id = R.id.run_white_nextbtn;
            ImageView runWhiteNextbtn = rootView.findViewById(id);
            if (runWhiteNextbtn == null) {
                break missingId;
            }

            id = R.id.run_white_tv;
            TextView runWhiteTv = rootView.findViewById(id);
            if (runWhiteTv == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the cast requires rootView
            // to be a LinearLayout.
            return new RunActivityPremissionBinding((LinearLayout) rootView, runBgnolimitLayout,
                    runBgnolimitNextbtn, runBgnolimitTv, runBgrunLayout, runBgrunNextbtn,
                    runBgrunTv, runDevicesSettingLayout, runNolimitDescTextview,
                    runNolimitTitleTextview, runNolimitTitlelayout, runTitle, runWhiteLayout,
                    runWhiteNextbtn, runWhiteTv);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message
        // identifies the view that was not found. It throws Resources.NotFoundException instead if
        // the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
