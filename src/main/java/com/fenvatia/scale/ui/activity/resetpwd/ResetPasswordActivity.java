/*
 * Collects a new password twice, checks it, and hands it to ResetPasswordPresenter together with
 * the phone number and SMS code carried in the launching Intent. start() packs the "phone" and
 * "smsCode" extras, and onCreate calls initView before initData because updateTitle needs
 * titleView already bound. Text watchers keep each clear icon and the reset button in step with
 * the fields, and focus listeners fill the tip lines when a field loses focus. The presenter
 * reports back through the view methods to toggle the progress bar, show toasts or move on to the
 * login screen.
 */
package com.fenvatia.scale.ui.activity.resetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.databinding.ActivityResetPasswordBinding;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

import unnamed.LoginLogic;

/**
 * 重置密码activity，标题根据是否已设置密码区分为修改密码或设置密码
 */
public class ResetPasswordActivity extends BaseMVPViewBindingActivity<ResetPasswordPresenter, ActivityResetPasswordBinding>
        implements Contract.PasswordResetView, View.OnClickListener {

    /**
     * Bound from the view binding in initView, so these are null until onCreate has run.
     */
    EditText passwordInput1;
    TextView passwordTips1;
    ImageView clearButton1;
    EditText passwordInput2;
    TextView passwordTips2;
    ImageView clearButton2;
    TextView resetButton;
    ProgressBar loadingProgress;
    CustomTitleView titleView;

    /**
     * Assigned in createPresenter and used by onClick once the pre-request succeeds.
     */
    public ResetPasswordPresenter mPresenter;
    /**
     * Read from the Intent extras in initData; null when the activity is started without those
     * extras.
     */
    private String phoneNumber;
    private String verifyCode;
    /**
     * Read once from integer resources through MainApplication.mContext when the activity object
     * is built, so that context must already be set.
     */
    private final int minPasswordLength = MainApplication.mContext.getResources().getInteger(R.integer.length_password_min);
    private final int maxPasswordLength = MainApplication.mContext.getResources().getInteger(R.integer.length_password_max);

    private void updateTitle() {
        // An isSetPassword value of 1 selects the change-password title; any other value selects
        // the set-password title.
        if (UserManager.getInstance().getCurrentUser().getIsSetPassword() == 1) {
            titleView.setTitleText(getResources().getString(R.string.set_password_change));
        } else {
            titleView.setTitleText(getResources().getString(R.string.set_password_set));
        }
    }

    //校验密码
    private boolean checkPasswords(String password1, String password2) {
        // The length check runs first, so with a minimum of 6, "abc" and "abd" produce only the
        // length toast and return false. Only password1 is measured, because the equality check
        // that follows forces password2 to the same length.
        if (password1.length() < minPasswordLength) {
            showToast(getString(R.string.new_password_toast_tips_least_length_6));
            return false;
        }
        if (!password1.equals(password2)) {
            showToast(getString(R.string.new_password_toast_tips_twice_not_same));
            return false;
        }
        return true;
    }

    private void updateResetButton() {
        // Enabled as soon as both fields hold at least one character; length and match are checked
        // only when the button is tapped.
        resetButton.setEnabled(passwordInput1.length() > 0 && passwordInput2.length() > 0);
    }

    private void updatePassword1Tips(boolean hasFocus) {
        boolean inputNotNull = passwordInput1.length() != 0;
        // With a minimum of 6, leaving a field that holds "abc" shows the tip; an empty field or
        // any focused field clears it.
        boolean lengthNotEnough = passwordInput1.length() < minPasswordLength;
        passwordTips1.setText(!hasFocus && inputNotNull&& lengthNotEnough ? getString(R.string.new_password_tips_least_length_6) : "");
    }

    //----数据初始化-----
    private void initData() {
        Intent intent = getIntent();
        phoneNumber  = intent.getStringExtra("phone");
        verifyCode  = intent.getStringExtra("smsCode");
        // Runs after initView, because the title view must be bound before it is set.
        updateTitle();
    }

    private void initView() {
        passwordInput1 = binding.edtPassword1;
        passwordTips1 = binding.tvPassword1Tips;
        clearButton1 = binding.ivPassword1Clear;
        passwordInput2 = binding.edtPassword2;
        passwordTips2 = binding.tvPassword2Tips;
        clearButton2 = binding.ivPassword2Clear;
        resetButton = binding.btnResetPassword;
        loadingProgress = binding.pbResetPasswordLoading;
        titleView = binding.rlTitle;

        // All three views share this activity as listener and are told apart by id in onClick.
        clearButton1.setOnClickListener(this);
        clearButton2.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Both fields start empty, so the clear icons stay hidden and the button disabled until
        // the watchers change them.
        clearButton1.setVisibility(View.GONE);
        clearButton2.setVisibility(View.GONE);

        passwordTips1.setText("");
        passwordTips1.setText("");

        resetButton.setEnabled(false);
        passwordInput1.addTextChangedListener(new TextWatcher() {
            // Holds the field content from before each edit so onTextChanged can pass both old and
            // new text to DensityUtil2.checkInputText.
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtil2.checkInputText(passwordInput1,s.toString(),previousText);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field has text, then re-evaluates whether
                // the reset button may be enabled.
                clearButton1.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateResetButton();
            }
        });

        passwordInput2.addTextChangedListener(new TextWatcher() {
            // Same before/after tracking as the first field, kept per watcher so the two fields
            // never share state.
            String previousText="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtil2.checkInputText(passwordInput2,s.toString(),previousText);
            }


            @Override
            public void afterTextChanged(Editable s) {
                clearButton2.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateResetButton();
            }
        });

        // The boolean is true while the field has focus; the tips are computed only when it is
        // false.
        passwordInput1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                updatePassword1Tips(b);
            }
        });
        passwordInput2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                updatePassword2Tips(b);
            }
        });
    }

    /**
     * 两次输入的密码不一致时提示
     */
    private void updatePassword2Tips(boolean hasFocus) {
        boolean inputNotNull = passwordInput2.length() != 0;
        // Compares whole strings, so "abc" against "abcd" counts as different and shows the
        // mismatch tip once the second field loses focus.
        boolean sameAsPwd1 = passwordInput1.getText().toString().equals(passwordInput2.getText().toString());
        passwordTips2.setText(!hasFocus && inputNotNull && !sameAsPwd1 ? getString(R.string.new_password_tips_twice_not_same) : "");
    }

    private void updateTipsState() {
        boolean inputNotNull = passwordInput2.length() != 0;
        // The length tip takes priority and blanks the second tip. With a minimum of 6, "abcdef"
        // and "abcdeg" clear the first tip and show the mismatch tip in the second.
        boolean lengthNotEnough = passwordInput1.length() < minPasswordLength;
        boolean differents = inputNotNull && !passwordInput1.getText().toString().equals(passwordInput2.getText().toString());
        if (lengthNotEnough) {
            passwordTips1.setText(getString(R.string.new_password_tips_least_length_6));
            passwordTips2.setText("");
        } else {
            passwordTips1.setText("");
            passwordTips2.setText(differents ?  getString(R.string.new_password_tips_twice_not_same) : "");
        }
    }

    public static void start(Context context, String phone, String smsCode){
        // Puts the extras under the same "phone" and "smsCode" keys that initData reads back.
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        context.startActivity(intent);
    }

    @Override
    public void clearPassword1() {
        // Clearing the Editable fires the text watcher, which hides the clear icon and disables
        // the reset button.
        passwordInput1.getText().clear();
        DensityUtil2.focusInput(passwordInput1,1);
    }

    @Override
    public void clearPassword2() {
        passwordInput2.getText().clear();
        DensityUtil2.focusInput(passwordInput2,1);
    }

    @Override
    public void hideSoftInput() {
        DensityUtil2.hideSoftInput(this);
    }

    //----生命周期处理------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, since updateTitle uses titleView, which initView
        // assigns.
        StatusBarUtil.setStatusBarColor(this, -1, true);
        initView();
        initData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_password1_clear:
                clearPassword1();
                break;
            case R.id.iv_password2_clear:
                clearPassword2();
                break;
            case R.id.btn_reset_password:
                // Both values are read before the keyboard is hidden and checked locally before
                // any request is sent.
                String password1 = passwordInput1.getText().toString();
                String password2 = passwordInput2.getText().toString();
                hideSoftInput();
                //密码格式校验
                boolean passwordFormatCheck = checkPasswords(password1, password2);
                if (passwordFormatCheck) {
                    //Presenter请求接口
                    new LoginLogic(this).request().subscribe(new ContextSubscriber<String>(getApplicationContext()){
                        @Override
                        public void onNext(String token) {
                            mPresenter.resetPassword(phoneNumber, verifyCode, password2);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(getString(R.string.request_fail_check_network));
                        }
                    });
                }
                break;
            default:
                break;
        }
        // Click tracking runs for every id, including those the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity receives only touches that no view consumed; clearing focus fires the focus
        // listeners so the tips refresh, then the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void showResetPasswordLoading(boolean show) {
        // The button is hidden while the progress bar shows, so it cannot be tapped again during a
        // running request.
        if (show) {
            loadingProgress.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.GONE);
        } else {
            loadingProgress.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startLoginActivity() {
        // finish() removes this screen, so going back from the login screen does not return here.
        LoginMvvmActivity.Companion.start(this,5);
        finish();
    }

    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        // Kept in mPresenter as well as returned, because onClick calls it directly.
        mPresenter =  new ResetPasswordPresenter(this);
        return mPresenter;
    }
}
