/*
 * Binds the scale_switch_device_window layout, whose ConstraintLayout root is also exposed as the
 * scaleSwitchWindowBg field, together with five child views, one of them a
 * MaxHeightWidthRecyclerView. inflate creates the tree and passes it to bind. bind resolves each
 * child by id and throws if one is absent. bind may also be called on a tree the caller already
 * has.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

public final class ScaleSwitchDeviceWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the root itself here instead of looking it up, so both
     * fields always point at one view.
     */
    @NonNull
    public final ConstraintLayout scaleSwitchWindowBg;

    @NonNull
    public final LinearLayout scaleSwitchWindowContent;

    @NonNull
    public final RelativeLayout scaleSwitchWindowGoDeviceMainBtn;

    /**
     * Typed as MaxHeightWidthRecyclerView, so the view under R.id.scale_switch_window_rv must be
     * that class, or bind fails with ClassCastException.
     */
    @NonNull
    public final MaxHeightWidthRecyclerView scaleSwitchWindowRv;

    @NonNull
    public final TextView scaleSwitchWindowTitle;

    @NonNull
    public final RelativeLayout scaleSwitchWindowTitleBarLayout;

    private ScaleSwitchDeviceWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout scaleSwitchWindowBg,
            @NonNull LinearLayout scaleSwitchWindowContent,
            @NonNull RelativeLayout scaleSwitchWindowGoDeviceMainBtn,
            @NonNull MaxHeightWidthRecyclerView scaleSwitchWindowRv,
            @NonNull TextView scaleSwitchWindowTitle,
            @NonNull RelativeLayout scaleSwitchWindowTitleBarLayout) {
        this.rootView = rootView;
        this.scaleSwitchWindowBg = scaleSwitchWindowBg;
        this.scaleSwitchWindowContent = scaleSwitchWindowContent;
        this.scaleSwitchWindowGoDeviceMainBtn = scaleSwitchWindowGoDeviceMainBtn;
        this.scaleSwitchWindowRv = scaleSwitchWindowRv;
        this.scaleSwitchWindowTitle = scaleSwitchWindowTitle;
        this.scaleSwitchWindowTitleBarLayout = scaleSwitchWindowTitleBarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScaleSwitchDeviceWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaleSwitchDeviceWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; parent, when given, only supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.scale_switch_device_window, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScaleSwitchDeviceWindowBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path can name the first child that
        // is missing.
        int id;
        missingId: {
            // The root serves as the background view because findChildViewById searches only below
            // rootView and would not return it. This cast runs first, so a root of any other type
            // throws ClassCastException before any child is checked.
            ConstraintLayout scaleSwitchWindowBg = (ConstraintLayout) rootView;

            id = R.id.scale_switch_window_content;
            LinearLayout scaleSwitchWindowContent = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowContent == null) {
                break missingId;
            }

            id = R.id.scale_switch_window_go_device_main_btn;
            RelativeLayout scaleSwitchWindowGoDeviceMainBtn = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowGoDeviceMainBtn == null) {
                break missingId;
            }

            id = R.id.scale_switch_window_rv;
            MaxHeightWidthRecyclerView scaleSwitchWindowRv = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowRv == null) {
                break missingId;
            }

            id = R.id.scale_switch_window_title;
            TextView scaleSwitchWindowTitle = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowTitle == null) {
                break missingId;
            }

            id = R.id.scale_switch_window_title_bar_layout;
            RelativeLayout scaleSwitchWindowTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowTitleBarLayout == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as the background view.
            return new ScaleSwitchDeviceWindowBinding((ConstraintLayout) rootView, scaleSwitchWindowBg,
                    scaleSwitchWindowContent, scaleSwitchWindowGoDeviceMainBtn, scaleSwitchWindowRv,
                    scaleSwitchWindowTitle, scaleSwitchWindowTitleBarLayout);
        }
        // Names only the first id that was not found; the lookups after it were skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
