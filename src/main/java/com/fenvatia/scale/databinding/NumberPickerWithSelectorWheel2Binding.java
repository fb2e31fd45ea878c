/*
 * Binds the only required child of the number_picker_with_selector_wheel2 layout, an EditText.
 * Unlike the binding classes with their own root, the layout is inflated straight into a
 * caller-supplied parent, and that parent serves as the binding's root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class NumberPickerWithSelectorWheel2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText npNumberpickerInput;

    private NumberPickerWithSelectorWheel2Binding(@NonNull View rootView,
            @NonNull EditText npNumberpickerInput) {
        this.rootView = rootView;
        this.npNumberpickerInput = npNumberpickerInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parentless overload, because the parent is always the binding root.
     */
    @NonNull
    public static NumberPickerWithSelectorWheel2Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked by hand because @NonNull is not enforced at run time. The exception message
        // names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Without an attachToRoot argument and with a non-null parent, inflate attaches the
        // inflated views to parent. That is why bind searches the parent and getRoot later returns
        // it.
        inflater.inflate(R.layout.number_picker_with_selector_wheel2, parent);
        return bind(parent);
    }

    @NonNull
    public static NumberPickerWithSelectorWheel2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // np__numberpicker_input is the only id looked up here, so it is the only name the
            // exception below can report.
            id = R.id.np__numberpicker_input;
            EditText npNumberpickerInput = (EditText) rootView.findViewById(id);
            if (npNumberpickerInput == null) {
                break missingId;
            }

            // The root is kept as a plain View, so no cast on the root can fail in this bind.
            return new NumberPickerWithSelectorWheel2Binding(rootView, npNumberpickerInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
