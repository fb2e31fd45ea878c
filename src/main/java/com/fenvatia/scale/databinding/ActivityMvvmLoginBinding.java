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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginViewModel;
import com.fenvatia.scale.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Base binding for activity_mvvm_login. A concrete subclass supplies the setters and binding
 * logic.
 */
public abstract class ActivityMvvmLoginBinding extends ViewDataBinding  {

    /**
     * Every view field is final and set once by the constructor.
     */
    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtPhone;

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

    /**
     * Protected so the subclass can store the value in its setter.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    @Bindable
    protected LoginMvvmActivity.LoginClickListener mClick;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. It is passed
     * straight to ViewDataBinding.
     */
    protected ActivityMvvmLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottom, Button btnLogin, EditText edtPassword, EditText edtPhone, LayoutOtherLoginNewBinding includeOhterway
        , ImageView ivClearPassword, ImageView ivClearPhone, ImageView ivLoginLogo, RelativeLayout layoutInputPassword
        , RelativeLayout loginBubbleContainer, CheckBox loginServiceCheckbox, LinearLayout loginServiceCkLayout
        , ProgressBar pbLoadingLogin, CustomTitleView titleBar, FrameLayout titleLayout, TextView tvAgree
        , TextView tvForgetPassword, TextView tvLoginVisitor, TextView tvSelectionPassword
        , TextView tvSelectionSmsCode, CountDownView tvSendSms, TextView tvServiceClause, View vDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.includeOhterway = includeOhterway;
        // Registers the included other-login layout as a child binding of this one.
        setContainedBinding(this.includeOhterway);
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
     * This Binding object inflated for the layout activity_mvvm_login
     * .
     * @param inflater
     *   The LayoutInflater used to inflate the View. Cannot be {@code null}
     * @param viewGroup
     *   the parent view to attach to, can be {@code null}
     * @param attachToParent
     *   whether to attach to the parent or not
     * @return a new ActivityMvvmLoginBinding
     */
    @NonNull
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses whatever component is set as the default on DataBindingUtil.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Binding object inflated for the layout activity_mvvm_login
     * .
     * @param inflater
     *   The LayoutInflater used to inflate the View. Cannot be {@code null}
     * @param viewGroup
     *   the parent view to attach to, can be {@code null}
     * @param attachToParent
     *   whether to attach to the parent or not
     * @param bindingComponent
     *   The bindingComponent to use
     * @return a new ActivityMvvmLoginBinding
     */
    @NonNull
    @Deprecated
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal returns the base type. The cast holds because this layout id produces an
        // ActivityMvvmLoginBinding.
        return (ActivityMvvmLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mvvm_login, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * This Binding object inflated for the layout activity_mvvm_login
     * .
     * @param inflater
     *   The LayoutInflater used to inflate the View. Cannot be {@code null}
     * @return a new ActivityMvvmLoginBinding
     */
    @NonNull
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Binding object inflated for the layout activity_mvvm_login
     * .
     * @param inflater
     *   The LayoutInflater used to inflate the View. Cannot be {@code null}
     * @param bindingComponent
     *   The bindingComponent to use
     * @return a new ActivityMvvmLoginBinding
     */
    @NonNull
    @Deprecated
    public static ActivityMvvmLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // With a null parent the root gets no layout params from a container until it is added to
        // one.
        return (ActivityMvvmLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mvvm_login, null, false, bindingComponent);
    }

    /**
     * Bind an existing view to the variable in the layout
     * that given {@link android.view.View}
     * .
     * @param view The view for the layout you want to bind against. Cannot be {@code null}
     * @return a new ActivityMvvmLoginBinding
     */
    public static ActivityMvvmLoginBinding bind(@NonNull View view) {
        // The view must be the root of an activity_mvvm_login layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view to the variable in the layout
     * that given {@link android.view.View}
     * .
     * @param view The view for the layout you want to bind against. Cannot be {@code null}
     * @param bindingComponent The bindingComponent to use
     * @return a new ActivityMvvmLoginBinding
     */
    @Deprecated
    public static ActivityMvvmLoginBinding bind(@NonNull View view,
                                                @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from activity_mvvm_login.
        return (ActivityMvvmLoginBinding)bind(bindingComponent, view, R.layout.activity_mvvm_login);
    }

    @Nullable
    public LoginMvvmActivity.LoginClickListener getClick() {
        // Returns the last listener stored in mClick, or null if none was set.
        return mClick;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns the last view model stored in mViewModel, or null if none was set.
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which is expected to store the listener in mClick.
     */
    public abstract void setClick(@Nullable LoginMvvmActivity.LoginClickListener Click);

    /**
     * Implemented by the subclass, which is expected to store the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

}
