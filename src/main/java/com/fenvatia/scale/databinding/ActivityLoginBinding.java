/*
 * Gives typed references to the views of the activity_login layout, whose root is a
 * ConstraintLayout. It includes a nested binding for the layout included under include_ohterway.
 * Either inflate overload creates the root and passes it to bind. bind looks up each child by id
 * in a fixed order, breaks out at the first absent one and reports it in a NullPointerException.
 * Only after every lookup succeeds does it cast the root and call the private constructor, so each
 * field of a returned instance is set and none changes afterwards.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.haoqing.app.databinding.LayoutOtherLoginBinding;

public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Private and returned through getRoot, which narrows the type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtPhone;

    /**
     * Holds a nested binding object, not the include's View. bind creates it from the view found
     * under include_ohterway.
     */
    @NonNull
    public final LayoutOtherLoginBinding includeOhterway;

    @NonNull
    public final ImageView ivClearPassword;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ImageView ivLoginLogo;

    @NonNull
    public final RelativeLayout layoutInputPassword;

    @NonNull
    public final RelativeLayout loginBubbleContainer;

    @NonNull
    public final CheckBox loginServiceCheckbox;

    @NonNull
    public final LinearLayout loginServiceCkLayout;

    @NonNull
    public final ProgressBar pbLoadingLogin;

    @NonNull
    public final CustomTitleView titleBar;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvLoginVisitor;

    @NonNull
    public final TextView tvSelectionPassword;

    @NonNull
    public final TextView tvSelectionSmsCode;

    /**
     * Must be a CountDownView. A view of another class under tv_send_sms fails the assignment in
     * bind with ClassCastException.
     */
    @NonNull
    public final CountDownView tvSendSms;

    @NonNull
    public final TextView tvServiceClause;

    /**
     * Plain View type, so bind checks only that v_divider exists, whatever its class.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private, so the only route to an instance is bind, after each view, and the nested binding,
     * has been resolved.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
            @NonNull Button btnLogin, @NonNull EditText edtPassword, @NonNull EditText edtPhone,
            @NonNull LayoutOtherLoginBinding includeOhterway, @NonNull ImageView ivClearPassword,
            @NonNull ImageView ivClearPhone, @NonNull ImageView ivLoginLogo,
            @NonNull RelativeLayout layoutInputPassword, @NonNull RelativeLayout loginBubbleContainer,
            @NonNull CheckBox loginServiceCheckbox, @NonNull LinearLayout loginServiceCkLayout,
            @NonNull ProgressBar pbLoadingLogin, @NonNull CustomTitleView titleBar,
            @NonNull FrameLayout titleLayout, @NonNull TextView tvAgree, @NonNull TextView tvForgetPassword,
            @NonNull TextView tvLoginVisitor, @NonNull TextView tvSelectionPassword,
            @NonNull TextView tvSelectionSmsCode, @NonNull CountDownView tvSendSms,
            @NonNull TextView tvServiceClause, @NonNull View vDivider) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.includeOhterway = includeOhterway;
        this.ivClearPassword = ivClearPassword;
        this.ivClearPhone = ivClearPhone;
        this.ivLoginLogo = ivLoginLogo;
        this.layoutInputPassword = layoutInputPassword;
        this.loginBubbleContainer = loginBubbleContainer;
        this.loginServiceCheckbox = loginServiceCheckbox;
        this.loginServiceCkLayout = loginServiceCkLayout;
        this.pbLoadingLogin = pbLoadingLogin;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.tvAgree = tvAgree;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLoginVisitor = tvLoginVisitor;
        this.tvSelectionPassword = tvSelectionPassword;
        this.tvSelectionSmsCode = tvSelectionSmsCode;
        this.tvSendSms = tvSendSms;
        this.tvServiceClause = tvServiceClause;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The inflater then has nothing to build layout params from, so
        // the root's size attributes wait until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. true would make the inflater
        // return the parent, while bind needs the layout root. Passing parent still lets it build
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup writes its id before searching, so a break leaves id on the first absent
        // view in this order, and no later id is checked. Example: with both edt_phone and
        // tv_agree absent, only edt_phone is named.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }
            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.edt_password;
            EditText edtPassword = rootView.findViewById(id);
            if (edtPassword == null) {
                break missingId;
            }
            id = R.id.edt_phone;
            EditText edtPhone = rootView.findViewById(id);
            if (edtPhone == null) {
                break missingId;
            }
            id = R.id.include_ohterway;
            // Fetched as a plain View because it is only handed to LayoutOtherLoginBinding.bind.
            // The outer binding keeps the resulting nested binding, not this view.
            View includeOhterway = rootView.findViewById(id);
            if (includeOhterway == null) {
                break missingId;
            }
            // Runs as soon as the include is found, before the remaining lookups. So the nested
            // binding is built even when a later view turns out to be absent and this method then
            // throws.
            LayoutOtherLoginBinding binding_includeOhterway = LayoutOtherLoginBinding.bind(includeOhterway);
            id = R.id.iv_clear_password;
            ImageView ivClearPassword = rootView.findViewById(id);
            if (ivClearPassword == null) {
                break missingId;
            }
            id = R.id.iv_clear_phone;
            ImageView ivClearPhone = rootView.findViewById(id);
            if (ivClearPhone == null) {
                break missingId;
            }
            id = R.id.iv_login_logo;
            ImageView ivLoginLogo = rootView.findViewById(id);
            if (ivLoginLogo == null) {
                break missingId;
            }
            id = R.id.layout_input_password;
            RelativeLayout layoutInputPassword = rootView.findViewById(id);
            if (layoutInputPassword == null) {
                break missingId;
            }
            id = R.id.login_bubble_container;
            RelativeLayout loginBubbleContainer = rootView.findViewById(id);
            if (loginBubbleContainer == null) {
                break missingId;
            }
            id = R.id.login_service_checkbox;
            CheckBox loginServiceCheckbox = rootView.findViewById(id);
            if (loginServiceCheckbox == null) {
                break missingId;
            }
            id = R.id.login_service_ck_layout;
            LinearLayout loginServiceCkLayout = rootView.findViewById(id);
            if (loginServiceCkLayout == null) {
                break missingId;
            }
            id = R.id.pb_loading_login;
            ProgressBar pbLoadingLogin = rootView.findViewById(id);
            if (pbLoadingLogin == null) {
                break missingId;
            }
            id = R.id.title_bar;
            // The view under title_bar must be a CustomTitleView, or this assignment throws
            // ClassCastException instead of breaking out.
            CustomTitleView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }
            id = R.id.tv_forget_password;
            TextView tvForgetPassword = rootView.findViewById(id);
            if (tvForgetPassword == null) {
                break missingId;
            }
            id = R.id.tv_login_visitor;
            TextView tvLoginVisitor = rootView.findViewById(id);
            if (tvLoginVisitor == null) {
                break missingId;
            }
            id = R.id.tv_selection_password;
            TextView tvSelectionPassword = rootView.findViewById(id);
            if (tvSelectionPassword == null) {
                break missingId;
            }
            id = R.id.tv_selection_sms_code;
            TextView tvSelectionSmsCode = rootView.findViewById(id);
            if (tvSelectionSmsCode == null) {
                break missingId;
            }
            id = R.id.tv_send_sms;
            // A view under tv_send_sms of any class other than CountDownView fails here with
            // ClassCastException.
            CountDownView tvSendSms = rootView.findViewById(id);
            if (tvSendSms == null) {
                break missingId;
            }
            id = R.id.tv_service_clause;
            TextView tvServiceClause = rootView.findViewById(id);
            if (tvServiceClause == null) {
                break missingId;
            }
            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups succeed. A wrong
            // root class therefore shows up as ClassCastException, not as a missing-id error.
            return new ActivityLoginBinding((ConstraintLayout) rootView, bottom, btnLogin,
                    edtPassword, edtPhone, binding_includeOhterway, ivClearPassword, ivClearPhone,
                    ivLoginLogo, layoutInputPassword, loginBubbleContainer, loginServiceCheckbox,
                    loginServiceCkLayout, pbLoadingLogin, titleBar, titleLayout, tvAgree,
                    tvForgetPassword, tvLoginVisitor, tvSelectionPassword, tvSelectionSmsCode,
                    tvSendSms, tvServiceClause, vDivider);
        }
        // Reached only after a break. getResourceName gives the package:type/entry name of the
        // absent id, so the message names the view and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
