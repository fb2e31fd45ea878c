/*
 * A view binding for the ems_default_strength layout. The inflate overloads build the view tree
 * and pass it to bind, which resolves seven required child views by ID in a fixed order. It stores
 * them, with the LinearLayout root, in final public fields. The first missing ID ends the lookup
 * and is reported in a NullPointerException. The binding only holds view references and sets no
 * listeners or values.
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
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;

public final class EmsDefaultStrengthBinding implements ViewBinding {

    /**
     * getRoot returns this field, which is the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once in the constructor from a successful lookup, so callers can
     * use it without a null check.
     */
    @NonNull
    public final ImageView emsDevicesDefaultStrengthStrengthdown;

    @NonNull
    public final ImageView emsDevicesDefaultStrengthStrengthup;

    /**
     * The view at this ID must be a CustomerSwitchButton or a subclass at runtime; otherwise the
     * assignment from findViewById in bind throws ClassCastException.
     */
    @NonNull
    public final CustomerSwitchButton emsLastDefaultStrengthSwitch;

    @NonNull
    public final RelativeLayout emsNormalSetengthLyaout;

    @NonNull
    public final TextView emsNormalSetengthTv;

    @NonNull
    public final TextView emsSettingDefaultStrengthValue;

    /**
     * The view at this ID must likewise be a CustomTitleView at runtime.
     */
    @NonNull
    public final CustomTitleView emsTitleLayout;

    private EmsDefaultStrengthBinding(@NonNull LinearLayout rootView, @NonNull ImageView emsDevicesDefaultStrengthStrengthdown
    , @NonNull ImageView emsDevicesDefaultStrengthStrengthup, @NonNull CustomerSwitchButton emsLastDefaultStrengthSwitch
    , @NonNull RelativeLayout emsNormalSetengthLyaout, @NonNull TextView emsNormalSetengthTv
    , @NonNull TextView emsSettingDefaultStrengthValue, @NonNull CustomTitleView emsTitleLayout) {
        this.rootView = rootView;
        this.emsDevicesDefaultStrengthStrengthdown = emsDevicesDefaultStrengthStrengthdown;
        this.emsDevicesDefaultStrengthStrengthup = emsDevicesDefaultStrengthStrengthup;
        this.emsLastDefaultStrengthSwitch = emsLastDefaultStrengthSwitch;
        this.emsNormalSetengthLyaout = emsNormalSetengthLyaout;
        this.emsNormalSetengthTv = emsNormalSetengthTv;
        this.emsSettingDefaultStrengthValue = emsSettingDefaultStrengthValue;
        this.emsTitleLayout = emsTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmsDefaultStrengthBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmsDefaultStrengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own top view, which bind
        // needs; attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.ems_default_strength, parent, false);
        if (attachToParent) {
            // parent must be non-null here despite @Nullable, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmsDefaultStrengthBinding bind(@NonNull View rootView) {
        // Looks up every required view; leaves the block at the first missing one.
        int id;
        missingId:
        {
            // The lookup order decides which ID is reported when several are missing: a layout
            // that lacks both the strengthup and title IDs reports the strengthup one.
            id = R.id.ems_devices_default_strength_strengthdown;
            ImageView emsDevicesDefaultStrengthStrengthdown = rootView.findViewById(id);
            if (emsDevicesDefaultStrengthStrengthdown == null) {
                break missingId;
            }

            id = R.id.ems_devices_default_strength_strengthup;
            ImageView emsDevicesDefaultStrengthStrengthup = rootView.findViewById(id);
            if (emsDevicesDefaultStrengthStrengthup == null) {
                break missingId;
            }

            // The field name drops the double underscore in this ID, so renaming the ID in the
            // layout means changing this reference too.
            id = R.id.ems_last_default_strength__switch;
            CustomerSwitchButton emsLastDefaultStrengthSwitch = rootView.findViewById(id);
            if (emsLastDefaultStrengthSwitch == null) {
                break missingId;
            }

            id = R.id.ems_normal_setength_lyaout;
            RelativeLayout emsNormalSetengthLyaout = rootView.findViewById(id);
            if (emsNormalSetengthLyaout == null) {
                break missingId;
            }

            id = R.id.ems_normal_setength_tv;
            TextView emsNormalSetengthTv = rootView.findViewById(id);
            if (emsNormalSetengthTv == null) {
                break missingId;
            }

            id = R.id.ems_setting_default_strength_value;
            TextView emsSettingDefaultStrengthValue = rootView.findViewById(id);
            if (emsSettingDefaultStrengthValue == null) {
                break missingId;
            }

            id = R.id.ems_title_layout;
            CustomTitleView emsTitleLayout = rootView.findViewById(id);
            if (emsTitleLayout == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new EmsDefaultStrengthBinding((LinearLayout) rootView, emsDevicesDefaultStrengthStrengthdown
                , emsDevicesDefaultStrengthStrengthup, emsLastDefaultStrengthSwitch, emsNormalSetengthLyaout, emsNormalSetengthTv, emsSettingDefaultStrengthValue
                , emsTitleLayout);
        }
        // id still holds the last ID tried, which is the missing one, so its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
