/*
 * Binds the views of the activity_change_phone_code layout to typed fields, so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which inflates the layout
 * and hands the result to bind, or from calling bind directly on an existing view tree. bind
 * searches for the twelve child views by ID in a fixed order and stops at the first one it cannot
 * find, so only a fully resolved tree yields an instance. Every field is final, so a binding keeps
 * pointing at the views of the tree it was built from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityChangePhoneCodeBinding implements ViewBinding {

    @NonNull
    public final EditText edtSmsCode;

    @NonNull
    public final LinearLayout flSure;

    @NonNull
    public final RelativeLayout layoutInput;

    @NonNull
    public final RelativeLayout layoutInputSmsCode;

    @NonNull
    public final ProgressBar pbNextLoading;

    /**
     * Unlike the other fields, this is the view passed to bind itself, not a child found by ID. It
     * stays private and is exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvCodeTitle;

    /**
     * Typed as a LinearLayout despite its tv prefix; the cast in bind must match the element type
     * in the layout, or a ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public final LinearLayout tvNoPhone;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final CountDownView tvSendSms;

    @NonNull
    public final TextView tvSure;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The root comes first here, ahead of the children in field order.
     */
    private ActivityChangePhoneCodeBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ProgressBar progressBar, @NonNull CustomTitleView customTitleView, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull CountDownView countDownView, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.edtSmsCode = editText;
        this.flSure = linearLayout2;
        this.layoutInput = relativeLayout;
        this.layoutInputSmsCode = relativeLayout2;
        this.pbNextLoading = progressBar;
        this.title = customTitleView;
        this.tvCodeTitle = textView;
        this.tvNoPhone = linearLayout3;
        this.tvPhone = textView2;
        this.tvPhoneTitle = textView3;
        this.tvSendSms = countDownView;
        this.tvSure = textView4;
    }

    @NonNull
    public static ActivityChangePhoneCodeBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress. When a lookup returns null, the nested
        // ifs fall through to the throw with that ID, and the views after it are never searched.
        int i = R.id.edt_sms_code;
        EditText editText = (EditText) view.findViewById(R.id.edt_sms_code);
        if (editText != null) {
            i = R.id.fl_sure;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.fl_sure);
            if (linearLayout != null) {
                i = R.id.layout_input;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_input);
                if (relativeLayout != null) {
                    i = R.id.layout_input_sms_code;
                    RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.layout_input_sms_code);
                    if (relativeLayout2 != null) {
                        i = R.id.pb_next_loading;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_next_loading);
                        if (progressBar != null) {
                            i = R.id.title;
                            CustomTitleView customTitleView = (CustomTitleView) view.findViewById(R.id.title);
                            if (customTitleView != null) {
                                i = R.id.tv_code_title;
                                TextView textView = (TextView) view.findViewById(R.id.tv_code_title);
                                if (textView != null) {
                                    i = R.id.tv_no_phone;
                                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.tv_no_phone);
                                    if (linearLayout2 != null) {
                                        i = R.id.tv_phone;
                                        TextView textView2 = (TextView) view.findViewById(R.id.tv_phone);
                                        if (textView2 != null) {
                                            i = R.id.tv_phone_title;
                                            TextView textView3 = (TextView) view.findViewById(R.id.tv_phone_title);
                                            if (textView3 != null) {
                                                i = R.id.tv_send_sms;
                                                CountDownView countDownView = (CountDownView) view.findViewById(R.id.tv_send_sms);
                                                if (countDownView != null) {
                                                    i = R.id.tv_sure;
                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_sure);
                                                    if (textView4 != null) {
                                                        // The root is cast only after every child has been
                                                        // found, so a root that is not a LinearLayout fails
                                                        // here with a ClassCastException rather than with
                                                        // the missing-view message.
                                                        return new ActivityChangePhoneCodeBinding((LinearLayout) view, editText, linearLayout, relativeLayout, relativeLayout2, progressBar, customTitleView, textView, linearLayout2, textView2, textView3, countDownView, textView4);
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
        // Example: if edt_sms_code and fl_sure resolve but layout_input does not, i is
        // R.id.layout_input, and the message ends with that entry's full name in the
        // package:id/layout_input form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityChangePhoneCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root gets no layout params from any container and is returned
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangePhoneCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // is done by hand below, because inflating with attach set to true would return the parent
        // rather than the inflated root that bind needs.
        View viewInflate = layoutInflater.inflate(R.layout.activity_change_phone_code, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
