/*
 * Concrete binding for the login layout. It locates the views, wires each click and the agreement
 * checkbox to a fixed source id, and on each rebind copies view-model state into the views.
 * Setters and LiveData observers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, updates only the views whose
 * inputs changed, then runs the included layout's bindings. Click and checked events arrive with
 * their source id, and the handler reads mViewModel or mClick at that moment, so an unset variable
 * drops the event.
 */
package com.fenvatia.haoqing.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvatia.haoqing.account.BR;
import callback.CheckedChangeCallback;
import callback.ClickCallback;

import app.account.login.LoginViewModel;

/**
 * Implementing both listener interfaces lets this one instance be the target of all nine callback
 * objects created in the constructor.
 */
public class ActivityMvvmLoginBindingImpl extends ActivityMvvmLoginBinding implements ClickCallback.ClickListener, CheckedChangeCallback.CheckedChangeListener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 24 slots. Index 0 is the root, 1 to 11 are views that get listeners or text
        // here, 12 is the included layout, and 13 to 23 are views found only by id.
        sIncludes = new IncludedLayouts(24);
        // The include hangs off the root (index 0), and its binding lands in slot 12, which the
        // constructor casts to LayoutOtherLoginNewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_other_login_new"},
            new int[] {12},
            new int[] {com.fenvatia.haoqing.account.R.layout.layout_other_login_new});
        // These views need only an id lookup. Their ids come from the com.fenvatia.scale resource
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvatia.scale.R.id.iv_login_logo, 13);
        sViewsWithIds.put(com.fenvatia.scale.R.id.title_layout, 14);
        sViewsWithIds.put(com.fenvatia.scale.R.id.title_bar, 15);
        sViewsWithIds.put(com.fenvatia.scale.R.id.v_divider, 16);
        sViewsWithIds.put(com.fenvatia.scale.R.id.layout_input_password, 17);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_send_sms, 18);
        sViewsWithIds.put(com.fenvatia.scale.R.id.pb_loading_login, 19);
        sViewsWithIds.put(com.fenvatia.scale.R.id.bottom, 20);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_agree, 21);
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_service_clause, 22);
        sViewsWithIds.put(com.fenvatia.scale.R.id.login_bubble_container, 23);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The only checked-change callback, source id 9, attached to the service checkbox.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits of pending work: 0x1 included layout, 0x2 password LiveData, 0x4 click, 0x8 viewModel,
     * 0x10 full refresh. 0x20 and 0x40 are set only on executeBindings' local copy. The starting
     * value of -1 marks everything dirty until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMvvmLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 24-slot array from view tags, the
        // include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMvvmLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases of onFieldChange: 0 for the included
        // binding and 1 for the password LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.fenvatia.haoqing.account.databinding.LayoutOtherLoginNewBinding) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[19]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.fenvatia.haoqing.ui.view.CountDownView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[16]
            );
        // These tags served only to locate the views during mapBindings, so they are cleared from
        // the live views.
        this.btnLogin.setTag(null);
        this.edtPassword.setTag(null);
        this.edtPhone.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // include are routed through here.
        setContainedBinding(this.includeOhterway);
        this.ivClearPassword.setTag(null);
        this.ivClearPhone.setTag(null);
        this.loginServiceCheckbox.setTag(null);
        this.loginServiceCkLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvLoginVisitor.setTag(null);
        this.tvSelectionPassword.setTag(null);
        this.tvSelectionSmsCode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 8);
        // The number in each field name is not its source id: mCallback8 is created with id 5 and
        // reaches forgetPassword. _internalCallbackOnClick switches on the id.
        mCallback8 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 1);
        mCallback12 = new CheckedChangeCallback(this, 9);
        mCallback10 = new ClickCallback(this, 7);
        mCallback9 = new ClickCallback(this, 6);
        mCallback7 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 2);
        // Leaves only the full-refresh bit set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and 0x10 alone is enough, because every branch
                // of executeBindings tests a mask that contains it (0x1a, 0x18, 0x10).
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so it also rebinds in full.
        includeOhterway.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of this binding's own flags. The include answers for
            // its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOhterway.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the click and viewModel ids. The value is cast, so a value of the
        // wrong type throws ClassCastException.
        if (BR.click == variableId) {
            setClick((com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 runs the password-text branch (0x1a) and the watcher branch (0x18). The
            // listener branch needs 0x10 and does not run again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 appears in no mask in executeBindings, so a new handler changes no view. It
            // still takes effect, because clicks read mClick when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that this change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOhterway((com.fenvatia.haoqing.account.databinding.LayoutOtherLoginNewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOhterway(com.fenvatia.haoqing.account.databinding.LayoutOtherLoginNewBinding IncludeOhterway, int fieldId) {
        // Only whole-object changes (BR._all) set a bit. A change to a single property of the
        // include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // The next pass rereads the password value and moves the cursor.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the include as well, so its LiveData observation follows the same
        // lifecycle.
        this.includeOhterway.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch of this pass uses the same view model.
        LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassWord = null;
        boolean viewModelPassWordNotNull = false;
        java.lang.String viewModelPassWordGetValue = null;
        int viewModelPassWordGetValueLength = 0;
        android.text.TextWatcher viewModelPhoneWatcher = null;
        android.text.TextWatcher viewModelPasswordWatcher = null;

        // 0x1a is 0x10 | 0x8 | 0x2: a full refresh, a new view model, or a change to the password
        // LiveData.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.passWord
                    viewModelPassWord = viewModel.getPasswordInput();
                }
                // Points the observer on local field 1 at the current LiveData. With no view
                // model, null is registered and the old observation is dropped.
                updateLiveDataRegistration(1, viewModelPassWord);


                if (viewModelPassWord != null) {
                    // read viewModel.passWord.getValue()
                    viewModelPassWordGetValue = viewModelPassWord.getValue();
                }


                // read viewModel.passWord.getValue() == null
                viewModelPassWordNotNull = (viewModelPassWordGetValue) == (null);
            // Records which null case was taken, in bit 0x20 or 0x40, on the local copy only.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelPassWordNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                // read viewModelPassWordNotNull ? 0 : viewModel.passWord.getValue().length()
                viewModelPassWordGetValueLength = ((viewModelPassWordNotNull) ? (0) : (viewModelPassWordGetValue.length()));
        }
        // The watchers are fetched only on a full refresh or a new view model (0x18), not when the
        // password value changes.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneWatcher
                    viewModelPhoneWatcher = viewModel.getPhoneWatcher();
                    // read viewModel.passwordWatcher
                    viewModelPasswordWatcher = viewModel.getPasswordWatcher();
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelPassWordGetValue);
            // Example: a password of "abc" sets that text and places the cursor at 3, after the
            // last character. A null value sets null text and selection 0.
            this.edtPassword.setSelection(viewModelPassWordGetValueLength);
        }
        // Listeners are attached only on a full refresh. Their targets are read at event time, so
        // changing a variable needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnLogin.setOnClickListener(mCallback7);
            this.ivClearPassword.setOnClickListener(mCallback6);
            this.ivClearPhone.setOnClickListener(mCallback5);
            // No inverse listener is passed, so the checked state is not written back to a
            // variable. It reaches the view model only through mCallback12.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginServiceCheckbox, mCallback12, (androidx.databinding.InverseBindingListener)null);
            this.loginServiceCkLayout.setOnClickListener(mCallback11);
            this.tvForgetPassword.setOnClickListener(mCallback8);
            this.tvLoginVisitor.setOnClickListener(mCallback4);
            this.tvSelectionPassword.setOnClickListener(mCallback9);
            this.tvSelectionSmsCode.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.edtPassword.addTextChangedListener(viewModelPasswordWatcher);
            this.edtPhone.addTextChangedListener(viewModelPhoneWatcher);
        }
        // The included layout's bindings run on every pass, whichever bits were set here.
        executeBindingsOn(includeOhterway);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not examined, because 9 is the only checked-change source. The event is
        // dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the checkbox and its new checked state.
            viewModel.onAgreementChanged(callbackArg_0, (callbackArg_1) ? true : false);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // click
        com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler click = mClick;
        // viewModel
        LoginViewModel viewModel = mViewModel;



        // Ids 1 and 8 go to the click handler, and ids 2 to 7 go to the view model. An id with no
        // case does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Source id 1, the visitor text.
                    click.logoutAndClearData();
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Source id 8, the row around the service checkbox.
                    click.toggleServiceCheckbox();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 4, the login button.
                    viewModel.login();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 3, the password clear icon.
                    viewModel.disableClear();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 2, the phone clear icon.
                    viewModel.clearHasLoginUser();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 6, the password selection text.
                    viewModel.switchToPasswordLogin();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 7, the SMS-code selection text.
                    viewModel.switchToSmsLogin();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 5, the forget-password text.
                    viewModel.forgetPassword();
                }
                break;
            }
        }
    }
}
