/*
 * Binds the auth_dialog_v1 layout: two text buttons, a describe text and a title text, plus the
 * RelativeLayout root. bind looks up the four children in order under the given root and builds
 * the object only if all of them exist, otherwise throwing with the name of the first missing id.
 * inflate builds the layout and delegates to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class AuthDialogV1Binding implements ViewBinding {

    @NonNull
    public final TextView authBtnAgree;

    @NonNull
    public final TextView authBtnNotagree;

    /**
     * bind passes the root view for both this field and rootView, so this field is never looked up
     * by id.
     */
    @NonNull
    public final RelativeLayout authDialogLayout;

    @NonNull
    public final AppCompatTextView authTvDescribe;

    @NonNull
    public final AppCompatTextView protocalTitleTv;

    @NonNull
    private final RelativeLayout rootView;

    private AuthDialogV1Binding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = relativeLayout;
        this.authBtnAgree = textView;
        this.authBtnNotagree = textView2;
        this.authDialogLayout = relativeLayout2;
        this.authTvDescribe = appCompatTextView;
        this.protocalTitleTv = appCompatTextView2;
    }

    @NonNull
    public static AuthDialogV1Binding bind(@NonNull View view) {
        int id = R.id.auth_btn_agree;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.auth_btn_notagree;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                // The root is cast after both buttons are found but before the text views are
                // looked up, so a root of the wrong type fails with ClassCastException once the
                // buttons exist, even if later ids are missing.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.auth_tv_describe;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
                if (appCompatTextView != null) {
                    id = R.id.protocal_title_tv;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
                    if (appCompatTextView2 != null) {
                        // relativeLayout is passed twice, filling both rootView and
                        // authDialogLayout.
                        return new AuthDialogV1Binding(relativeLayout, textView, textView2, relativeLayout, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        // id holds whichever lookup ran last, for example auth_tv_describe when that text view is
        // absent, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AuthDialogV1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AuthDialogV1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the result is this layout's root, which bind casts
        // to RelativeLayout; it is added to viewGroup only when z is true, and viewGroup must then
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.auth_dialog_v1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
