/*
 * Wraps the item_tab_custom_recipe_list layout, whose root is itself a TextView. bind needs no
 * child lookup: it casts the root and stores it as both the root and the checkbox field. inflate
 * supplies the inflated view and can attach it to a parent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTabCustomRecipeListBinding implements ViewBinding {

    @NonNull
    public final TextView checkbox;

    @NonNull
    private final TextView rootView;

    private ItemTabCustomRecipeListBinding(@NonNull TextView rootView, @NonNull TextView checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @NonNull
    public static ItemTabCustomRecipeListBinding bind(@NonNull View rootView) {
        // Since no findViewById call can fail, this explicit check is what rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same TextView object fills both fields, so changes made through checkbox show on
        // getRoot() and vice versa. A non-TextView root throws ClassCastException.
        TextView textView = (TextView) rootView;
        return new ItemTabCustomRecipeListBinding(textView, textView);
    }

    @NonNull
    public static ItemTabCustomRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabCustomRecipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab_custom_recipe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
