/*
 * Binds the number_picker_with_selector_wheel layout, whose single required child is an
 * AlertNumberScroller.CustomEditText. inflate adds the layout's views directly to a required
 * parent. bind then searches that parent and stores it as the root, so getRoot returns the
 * caller's own ViewGroup. A failed lookup throws a NullPointerException naming
 * alertnp__numberscroll_input.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.AlertNumberScroller;

public final class NumberPickerWithSelectorWheelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as the nested class AlertNumberScroller.CustomEditText. A view under this id of any
     * other class makes the cast in bind throw a ClassCastException.
     */
    @NonNull
    public final AlertNumberScroller.CustomEditText alertnpNumberscrollInput;

    private NumberPickerWithSelectorWheelBinding(@NonNull View rootView,
            @NonNull AlertNumberScroller.CustomEditText alertnpNumberscrollInput) {
        this.rootView = rootView;
        this.alertnpNumberscrollInput = alertnpNumberscrollInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberPickerWithSelectorWheelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Runs before inflating, so a null parent never reaches the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null and no attachToRoot flag is given, inflate attaches the new
        // views to parent immediately.
        inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
        return bind(parent);
    }

    @NonNull
    public static NumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so on a break id can hold nothing but
            // R.id.alertnp__numberscroll_input.
            id = R.id.alertnp__numberscroll_input;
            AlertNumberScroller.CustomEditText alertnpNumberscrollInput =
                    (AlertNumberScroller.CustomEditText) rootView.findViewById(id);
            if (alertnpNumberscrollInput == null) {
                break missingId;
            }

            // rootView is stored as a plain View, with no cast that could reject the parent's
            // class.
            return new NumberPickerWithSelectorWheelBinding(rootView, alertnpNumberscrollInput);
        }
        // getResourceName gives the full resource name of the id, which the message carries
        // instead of the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
