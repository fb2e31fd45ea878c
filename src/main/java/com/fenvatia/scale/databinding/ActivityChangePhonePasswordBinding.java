/*
 * Exposes the views of the activity_change_phone_password layout as typed final fields: two text
 * inputs, their clear icons, the surrounding containers, the labels and the progress bar. inflate
 * builds the view tree from the layout resource and passes it to bind. bind can also be called
 * alone on a tree inflated elsewhere. bind resolves the thirteen children one ID at a time and
 * succeeds only if all are present; otherwise it throws before building anything. The root is kept
 * apart from the children and is reached through getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityChangePhonePasswordBinding implements ViewBinding {

    @NonNull
    public final EditText edPassword;

    @NonNull
    public final EditText edPhone;

    @NonNull
    public final LinearLayout flSure;

    /**
     * Paired with edPassword in the layout's IDs; this binding only holds the reference, and any
     * click handling is set up by whoever uses it.
     */
    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final ImageView ivPhoneClear;

    @NonNull
    public final RelativeLayout layoutInput;

    @NonNull
    public final ProgressBar pbNextLoading;

    @NonNull
    public final RelativeLayout rlPassword;

    /**
     * Set from the view given to bind, not looked up by ID, so it is never missing once bind has
     * returned.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleView title;

    /**
     * A LinearLayout, although the name reads like a text view; callers get LinearLayout methods
     * only, and a different element type in the layout would fail the cast in bind.
     */
    @NonNull
    public final LinearLayout tvNoPassword;

    @NonNull
    public final TextView tvPasswordTitle;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvSure;

    /**
     * Only bind calls this, after all thirteen lookups have returned non-null views. The argument
     * order puts the root first and then follows the order of the lookups in bind.
     */
    private ActivityChangePhonePasswordBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout2, @NonNull CustomTitleView customTitleView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.edPassword = editText;
        this.edPhone = editText2;
        this.flSure = linearLayout2;
        this.ivPasswordClear = imageView;
        this.ivPhoneClear = imageView2;
        this.layoutInput = relativeLayout;
        this.pbNextLoading = progressBar;
        this.rlPassword = relativeLayout2;
        this.title = customTitleView;
        this.tvNoPassword = linearLayout3;
        this.tvPasswordTitle = textView;
        this.tvPhoneTitle = textView2;
        this.tvSure = textView3;
    }

    @NonNull
    public static ActivityChangePhonePasswordBinding bind(@NonNull View view) {
        // Each branch first records the ID it is about to search for in i, so whichever lookup
        // fails first leaves its own ID behind for the error message.
        int i = R.id.ed_password;
        // findViewById also checks the view it is called on, not only its descendants, so passing
        // a child of the real root still works if every ID lies beneath it.
        EditText editText = (EditText) view.findViewById(R.id.ed_password);
        if (editText != null) {
            i = R.id.ed_phone;
            EditText editText2 = (EditText) view.findViewById(R.id.ed_phone);
            if (editText2 != null) {
                i = R.id.fl_sure;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.fl_sure);
                if (linearLayout != null) {
                    i = R.id.iv_password_clear;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_password_clear);
                    if (imageView != null) {
                        i = R.id.iv_phone_clear;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_phone_clear);
                        if (imageView2 != null) {
                            i = R.id.layout_input;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_input);
                            if (relativeLayout != null) {
                                i = R.id.pb_next_loading;
                                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_next_loading);
                                if (progressBar != null) {
                                    i = R.id.rl_password;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_password);
                                    if (relativeLayout2 != null) {
                                        i = R.id.title;
                                        CustomTitleView customTitleView = (CustomTitleView) view.findViewById(R.id.title);
                                        if (customTitleView != null) {
                                            i = R.id.tv_no_password;
                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.tv_no_password);
                                            if (linearLayout2 != null) {
                                                i = R.id.tv_password_title;
                                                TextView textView = (TextView) view.findViewById(R.id.tv_password_title);
                                                if (textView != null) {
                                                    i = R.id.tv_phone_title;
                                                    TextView textView2 = (TextView) view.findViewById(R.id.tv_phone_title);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_sure;
                                                        TextView textView3 = (TextView) view.findViewById(R.id.tv_sure);
                                                        if (textView3 != null) {
                                                            // The cast of the root to LinearLayout runs only
                                                            // here, after the thirteenth lookup. A root of
                                                            // another type passes every null check and only then
                                                            // throws a ClassCastException.
                                                            return new ActivityChangePhonePasswordBinding((LinearLayout) view, editText, editText2, linearLayout, imageView, imageView2, relativeLayout, progressBar, relativeLayout2, customTitleView, linearLayout2, textView, textView2, textView3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with ed_password through iv_phone_clear present but layout_input absent, the
        // sixth lookup fails. i is then R.id.layout_input, and the thrown message names that entry
        // in package:id/layout_input form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityChangePhonePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is left unattached and without layout params
        // from any container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangePhonePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached, so the returned view is the layout's own root LinearLayout.
        // The parent, if given, only shapes its layout params.
        View viewInflate = layoutInflater.inflate(R.layout.activity_change_phone_password, viewGroup, false);
        // Attaching after inflation keeps bind working on the inflated root; passing z as true
        // with a null viewGroup throws a NullPointerException from addView.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
