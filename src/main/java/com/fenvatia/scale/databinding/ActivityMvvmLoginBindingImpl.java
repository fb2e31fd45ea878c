/*
 * Connects the login screen's views to a LoginViewModel, a LoginMvvmActivity.LoginClickListener
 * and an included other-login layout. Setters and change callbacks OR bits into mDirtyFlags while
 * holding this object's lock, and the setters request a rebind. executeBindings later copies and
 * clears those bits in one locked step, then updates only the views whose inputs changed. View
 * events reach this object through prebuilt callbacks, each tagged with a source id, and are
 * routed to the view model or the click listener at event time, so a null target drops the event.
 * The included binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.fenvatia.scale.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginViewModel;
import com.fenvatia.scale.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import unnamed.CheckedChangeCallback;
import unnamed.ClickCallback;
import unnamed.TextBindingAdapter;
import unnamed.CompoundButtonBindingAdapter;

/**
 * Implements both callback listener interfaces so each prebuilt callback can hand its source id
 * back to this object's _internalCallbackOn methods.
 */
public class ActivityMvvmLoginBindingImpl extends ActivityMvvmLoginBinding implements ClickCallback.Listener, CheckedChangeCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with only the
     * full-rebind bit before any binding runs. Every read and write happens while synchronized on
     * this.
     */
    private long mDirtyFlags = -1L;
    /**
     * The watchers currently attached to the two EditTexts are kept so the next view-model change
     * can remove exactly them before adding new ones.
     */
    @Nullable
    private TextWatcher mOldEdtPhoneWatcher;
    @Nullable
    private TextWatcher mOldEdtPasswordWatcher;

    static {
        // The one included layout, layout_other_login_new, sits under root index 0 and takes slot
        // 12 of the 24-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"layout_other_login_new"}, new int[]{12}, new int[]{R.layout.layout_other_login_new});
        // Views that have ids but no binding expressions get slots 13 to 23, after the tagged
        // views 0 to 11 and the include at 12. The constructor casts by these same slots, so the
        // two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_logo, 13);
        sViewsWithIds.put(R.id.title_layout, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.v_divider, 16);
        sViewsWithIds.put(R.id.layout_input_password, 17);
        sViewsWithIds.put(R.id.tv_send_sms, 18);
        sViewsWithIds.put(R.id.pb_loading_login, 19);
        sViewsWithIds.put(R.id.bottom, 20);
        sViewsWithIds.put(R.id.tv_agree, 21);
        sViewsWithIds.put(R.id.tv_service_clause, 22);
        sViewsWithIds.put(R.id.login_bubble_container, 23);
    }

    public ActivityMvvmLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns 24 entries, indexed by the slots set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityMvvmLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: the include at id 0 and the password
        // LiveData at id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (LinearLayout) bindings[20], (Button) bindings[6], (EditText) bindings[3],
                (EditText) bindings[2], (LayoutOtherLoginNewBinding) bindings[12], (ImageView) bindings[5],
                (ImageView) bindings[4], (ImageView) bindings[13], (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[23], (CheckBox) bindings[11], (LinearLayout) bindings[10],
                (ProgressBar) bindings[19], (CustomTitleView) bindings[15], (FrameLayout) bindings[14],
                (TextView) bindings[21], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[8],
                (TextView) bindings[9], (CountDownView) bindings[18], (TextView) bindings[22], (View) bindings[16]);
        // Each view located through a layout tag has that tag cleared once it has been mapped.
        this.btnLogin.setTag(null);
        this.edtPassword.setTag(null);
        this.edtPhone.setTag(null);
        this.ivClearPassword.setTag(null);
        this.ivClearPhone.setTag(null);
        this.loginServiceCheckbox.setTag(null);
        this.loginServiceCkLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvLoginVisitor.setTag(null);
        this.tvSelectionPassword.setTag(null);
        this.tvSelectionSmsCode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // These source ids must match the switch in _internalCallbackOnClick: 1 visitor, 2 clear
        // phone, 3 clear password, 4 login, 5 forget password, 6 and 7 login mode, 8 service row.
        // Id 9 belongs to the single checked-change callback.
        this.mCallback13 = new CheckedChangeCallback(this, 9);
        this.mCallback11 = new ClickCallback(this, 7);
        this.mCallback8 = new ClickCallback(this, 4);
        this.mCallback6 = new ClickCallback(this, 2);
        this.mCallback12 = new ClickCallback(this, 8);
        this.mCallback10 = new ClickCallback(this, 6);
        this.mCallback9 = new ClickCallback(this, 5);
        this.mCallback7 = new ClickCallback(this, 3);
        this.mCallback5 = new ClickCallback(this, 1);
        // Must run after the callbacks are built, because the first executeBindings sees the
        // full-rebind bit and attaches them to the views.
        this.invalidateAll();
    }

    /**
     * Sets bit 0x1 only for fieldId 0, the id used when all properties change. Any other field id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeIncludeOhterway(LayoutOtherLoginNewBinding otherView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs when the observed password LiveData emits; bit 0x2 makes the next pass rewrite the
     * password text and cursor.
     */
    private boolean onChangeViewModelPassWord(MutableLiveData<String> viewModelPass, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not checked because mCallback13 is the only checked-change callback. With no
        // view model, the toggle is not reported to anything.
        LoginViewModel viewModel = this.mViewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.onServiceCheckedChanged(callbackArg_0, callbackArg_1);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads the current field when the click happens, so a new view model or
        // listener takes effect without rebinding. A null target or an unknown source id makes the
        // click do nothing.
        boolean mClickJavaLangObjectNull = false;
        LoginMvvmActivity.LoginClickListener mClick;
        LoginViewModel mViewModel;
        switch (sourceId) {
            case 1:
                mClick = this.mClick;
                mClickJavaLangObjectNull = mClick != null;
                if (mClickJavaLangObjectNull) {
                    mClick.onVisitorLoginClick();
                }
                break;
            case 2:
                mViewModel = this.mViewModel;
                mClickJavaLangObjectNull = mViewModel != null;
                if (mClickJavaLangObjectNull) {
                    mViewModel.clearPhone();
                }
                break;
            case 3:
                mViewModel = this.mViewModel;
                mClickJavaLangObjectNull = mViewModel != null;
                if (mClickJavaLangObjectNull) {
                    mViewModel.clearPassword();
                }
                break;
            case 4:
                mViewModel = this.mViewModel;
                mClickJavaLangObjectNull = mViewModel != null;
                if (mClickJavaLangObjectNull) {
                    mViewModel.login();
                }
                break;
            case 5:
                mViewModel = this.mViewModel;
                mClickJavaLangObjectNull = mViewModel != null;
                if (mClickJavaLangObjectNull) {
                    mViewModel.forgetPassword();
                }
                break;
            case 6:
                mViewModel = this.mViewModel;
                mClickJavaLangObjectNull = mViewModel != null;
                if (mClickJavaLangObjectNull) {
                    mViewModel.selectPasswordLogin();
                }
                break;
            case 7:
                mViewModel = this.mViewModel;
                mClickJavaLangObjectNull = mViewModel != null;
                if (mClickJavaLangObjectNull) {
                    mViewModel.selectSmsLogin();
                }
                break;
            case 8:
                mClick = this.mClick;
                mClickJavaLangObjectNull = mClick != null;
                if (mClickJavaLangObjectNull) {
                    mClick.toggleServiceCheckbox();
                }
                break;
            default:
        }

    }

    // Dirty bits: 0x1 include, 0x2 password LiveData, 0x4 click, 0x8 view model, 0x10 full rebind,
    // 0x20 / 0x40 password null / non-null.
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means setters that run during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.mViewModel;
        String viewModelPassword = null;
        TextWatcher edtPhoneandroidTextAttrChanged = null;
        TextWatcher edtPasswordandroidTextAttrChanged = null;
        boolean viewModelPasswordNonNull = false;
        // The password inputs changed: the password LiveData (0x2), the view model (0x8) or a full
        // rebind (0x10).
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Watchers are fetched only when the view model itself changed or on a full rebind. A
            // LiveData change alone leaves both locals null and skips the watcher block below.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                edtPhoneandroidTextAttrChanged = viewModel.phoneTextWatcher();
                edtPasswordandroidTextAttrChanged = viewModel.passwordTextWatcher();
            }

            LiveData viewModelPasswordGet = null;
            if (viewModel != null) {
                viewModelPasswordGet = viewModel.getPassword();
            }

            // Re-registers local field 1 against the current LiveData so its later changes reach
            // onChangeViewModelPassWord.
            this.updateLiveDataRegistration(1, viewModelPasswordGet);
            if (viewModelPasswordGet != null) {
                viewModelPassword = (String) viewModelPasswordGet.getValue();
            }

            // Bits 0x20 and 0x40 are set only in this local copy and record which branch applies
            // to the length computation below.
            viewModelPasswordNonNull = viewModelPassword != null;
            if (viewModelPasswordNonNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // The cursor position is the password length, or 0 for null. For example, the value abc12
        // gives 5, so after setText the cursor sits after the last character; a null value gives
        // empty text and position 0.
        int edtPasswordJavaLangStringNullableLength =
                (dirtyFlags & 0x40L) != 0L && viewModelPassword != null ? viewModelPassword.length() : 0;
        long passwordDirty = dirtyFlags & 0x1aL;
        int edtPasswordJavaLangStringsize1 =
                passwordDirty != 0L && viewModelPasswordNonNull ? edtPasswordJavaLangStringNullableLength : 0;

        // Only a full rebind attaches listeners. The callbacks are final and dispatch through the
        // current fields, so later setter calls never need to re-attach them.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.btnLogin.setOnClickListener(this.mCallback8);
            this.ivClearPassword.setOnClickListener(this.mCallback7);
            this.ivClearPhone.setOnClickListener(this.mCallback6);
            CompoundButtonBindingAdapter.setListeners(this.loginServiceCheckbox, this.mCallback13, null);
            this.loginServiceCkLayout.setOnClickListener(this.mCallback12);
            this.tvForgetPassword.setOnClickListener(this.mCallback9);
            this.tvLoginVisitor.setOnClickListener(this.mCallback5);
            this.tvSelectionPassword.setOnClickListener(this.mCallback10);
            this.tvSelectionSmsCode.setOnClickListener(this.mCallback11);
        }

        if (passwordDirty != 0L) {
            // The text is set before setSelection, because selecting past the current text length
            // throws.
            TextBindingAdapter.setText(this.edtPassword, viewModelPassword);
            this.edtPassword.setSelection(edtPasswordJavaLangStringsize1);
        }

        // Runs on every view model change or full rebind, replacing the earlier watchers with the
        // current ones.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (this.mOldEdtPasswordWatcher != null) {
                this.edtPassword.removeTextChangedListener(this.mOldEdtPasswordWatcher);
            }
            if (this.mOldEdtPhoneWatcher != null) {
                this.edtPhone.removeTextChangedListener(this.mOldEdtPhoneWatcher);
            }
            // With a null view model both new watchers are null, so the old ones are removed and
            // nothing is attached.
            if (edtPasswordandroidTextAttrChanged != null) {
                this.edtPassword.addTextChangedListener(edtPasswordandroidTextAttrChanged);
            }
            if (edtPhoneandroidTextAttrChanged != null) {
                this.edtPhone.addTextChangedListener(edtPhoneandroidTextAttrChanged);
            }
            this.mOldEdtPasswordWatcher = edtPasswordandroidTextAttrChanged;
            this.mOldEdtPhoneWatcher = edtPhoneandroidTextAttrChanged;
        }

        // Runs the included layout's pending bindings in the same pass, whatever bits were set
        // here.
        executeBindingsOn(this.includeOhterway);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout also counts, even when this binding's own flags are
        // clear.
        return this.includeOhterway.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any narrower pending bits, which the full-rebind
            // bit already covers.
            this.mDirtyFlags = 16L;
        }

        // The include is invalidated as well, so its views are also fully rebound on the next
        // pass.
        this.includeOhterway.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean var10000;
        switch (localFieldId) {
            case 0:
                // localFieldId matches the ids used when registering the include and the password
                // LiveData: 0 is the include and 1 is the password. Other ids report no change.
                var10000 = this.onChangeIncludeOhterway((LayoutOtherLoginNewBinding) object, fieldId);
                break;
            case 1:
                var10000 = this.onChangeViewModelPassWord((MutableLiveData<String>) object, fieldId);
                break;
            default:
                var10000 = false;
        }

        return var10000;
    }

    @Override
    public void setClick(@Nullable LoginMvvmActivity.LoginClickListener Click) {
        // No view reads mClick during executeBindings; the click dispatch picks up the new value
        // on the next click.
        this.mClick = Click;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // Uses the same variable id that setVariable maps to setClick.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeOhterway.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setClick((LoginMvvmActivity.LoginClickListener) variable);
        } else if (6 == variableId) {
            this.setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // A new view model sets bit 0x8, so the next pass re-reads the password LiveData and swaps
        // both text watchers.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
