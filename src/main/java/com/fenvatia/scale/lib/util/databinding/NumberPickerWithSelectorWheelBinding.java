/*
 * Binds the number_picker_with_selector_wheel layout, whose one required child is an
 * AlertNumberScroller.CustomEditText, and gives callers a typed reference to it. inflate adds the
 * layout's views straight into the given parent and then binds against that parent, so the parent
 * itself becomes the root. bind either finds the child and builds the binding or throws an error
 * that names the missing id.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.scale.R;

public final class NumberPickerWithSelectorWheelBinding implements ViewBinding {
    /**
     * When the binding is built through inflate, this is the caller's parent rather than a view
     * created here, so getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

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
    public static NumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.alertnp__numberscroll_input;
            AlertNumberScroller.CustomEditText alertnpNumberscrollInput = ViewBindings.findChildViewById(rootView, id);
            if (alertnpNumberscrollInput == null) {
                break missingId;
            }

            return new NumberPickerWithSelectorWheelBinding((View) rootView, alertnpNumberscrollInput);
        }
        // Reached only when the lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NumberPickerWithSelectorWheelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent itself, so no addView call is needed before bind searches parent.
        inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
        return bind(parent);
    }
}
