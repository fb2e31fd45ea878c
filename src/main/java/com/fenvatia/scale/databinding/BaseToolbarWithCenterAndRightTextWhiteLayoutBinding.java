/*
 * Binds the base_toolbar_with_center_and_right_text_white_layout layout, whose root is a Toolbar
 * holding a centre title and a right-hand text button. bind casts the root, resolves the two text
 * views in order and throws naming the first missing id. inflate creates the layout and delegates
 * to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BaseToolbarWithCenterAndRightTextWhiteLayoutBinding implements ViewBinding {

    /**
     * Same instance as rootView, because bind passes the root Toolbar for both.
     */
    @NonNull
    public final Toolbar baseToolbar;

    @NonNull
    public final AppCompatTextView baseToolbarCenterTitle;

    @NonNull
    public final AppCompatTextView baseToolbarRightButton;

    @NonNull
    private final Toolbar rootView;

    private BaseToolbarWithCenterAndRightTextWhiteLayoutBinding(@NonNull Toolbar toolbar, @NonNull Toolbar toolbar2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = toolbar;
        this.baseToolbar = toolbar2;
        this.baseToolbarCenterTitle = appCompatTextView;
        this.baseToolbarRightButton = appCompatTextView2;
    }

    @NonNull
    public static BaseToolbarWithCenterAndRightTextWhiteLayoutBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a Toolbar throws
        // ClassCastException even when both children exist.
        Toolbar toolbar = (Toolbar) view;
        int id = R.id.base_toolbar_center_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
        if (appCompatTextView != null) {
            id = R.id.base_toolbar_right_button;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
            if (appCompatTextView2 != null) {
                return new BaseToolbarWithCenterAndRightTextWhiteLayoutBinding(toolbar, toolbar, appCompatTextView, appCompatTextView2);
            }
        }
        // id still holds the failed lookup, so if only base_toolbar_right_button is absent the
        // message names it and not the centre title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BaseToolbarWithCenterAndRightTextWhiteLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseToolbarWithCenterAndRightTextWhiteLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A given parent supplies layout parameters; attachToRoot stays false so the returned view
        // is the Toolbar itself, and z true then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.base_toolbar_with_center_and_right_text_white_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }
}
