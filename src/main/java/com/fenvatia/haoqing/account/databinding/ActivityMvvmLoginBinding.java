/*
 * Declares the typed handle for the activity_mvvm_login layout. It holds one final field for each
 * view the layout exposes, plus two bindable variables: a LoginViewModel and a
 * LoginMvvmActivity.LoginClickHandler. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that already holds
 * the layout. A concrete subclass must implement the two abstract setters that turn variable
 * changes into view updates. Callers inflate or bind first, then set the view model and click
 * handler.
 */
package com.fenvatia.haoqing.account.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.account.login.LoginViewModel;

public abstract class ActivityMvvmLoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtPhone;

    /**
     * This is the binding of the included other-login layout rather than a plain view. It carries
     * its own bindings, which the subclass invalidates, checks and executes along with its own.
     */
    @NonNull
    public final LayoutOtherLoginNewBinding includeOhterway;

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

    @NonNull
    public final CountDownView tvSendSms;

    @NonNull
    public final TextView tvServiceClause;

    @NonNull
    public final View vDivider;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Assigned only in the subclass setter and may be null. While it is null, clicks that need it
     * are dropped.
     */
    @Bindable
    protected LoginMvvmActivity.LoginClickHandler mClick;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * remaining arguments are views already located by the caller and are stored as given.
     */
    public ActivityMvvmLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottom, Button btnLogin, EditText edtPassword, EditText edtPhone,
            LayoutOtherLoginNewBinding includeOhterway, ImageView ivClearPassword,
            ImageView ivClearPhone, ImageView ivLoginLogo, RelativeLayout layoutInputPassword,
            RelativeLayout loginBubbleContainer, CheckBox loginServiceCheckbox,
            LinearLayout loginServiceCkLayout, ProgressBar pbLoadingLogin,
            CustomTitleView titleBar, FrameLayout titleLayout, TextView tvAgree,
            TextView tvForgetPassword, TextView tvLoginVisitor, TextView tvSelectionPassword,
            TextView tvSelectionSmsCode, CountDownView tvSendSms, TextView tvServiceClause,
            View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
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

    /**
     * Implementations store the value, mark it dirty and schedule a rebind. Null is accepted and
     * leaves the view model unset.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClick(@Nullable LoginMvvmActivity.LoginClickHandler click);

    @Nullable
    public LoginMvvmActivity.LoginClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mvvm_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMvvmLoginBinding>inflateInternal(inflater, R.layout.activity_mvvm_login, null, false, component);
    }

    public static ActivityMvvmLoginBinding bind(@NonNull View view) {
        // For a view that already holds this layout. The default component is used, as with
        // inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMvvmLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout id. The cast assumes the result is
        // this type.
        return (ActivityMvvmLoginBinding)bind(component, view, R.layout.activity_mvvm_login);
    }
}
