/*
 * Collects a new password twice and sends it, with a phone number and a stored verification code,
 * to bind the phone to the account. The static to method records the refresh flag and passes
 * isToMainActivity and phone through the Intent. onCreate reads those back along with the stored
 * code, then initView wires the text and focus listeners that keep the clear icons, inline tips
 * and submit button current. Submitting checks length and equality, confirms login through
 * LoginLogic, and only then calls bindPhone. On success, and also when the user skips, the screen
 * either jumps to NewMainActivity or finishes, depending on the same flag.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.http.account.AccountApi;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import unnamed.AppPreferences;
import unnamed.LoginLogic;
import logging.Logger;
import unnamed.MainUserHelper;

public class BindPhoneSetPasswordActivity extends BaseMVPActivity {

    // 绑定成功后是否刷新
    private static boolean restartAppAfterBind = false;
    /**
     * Read from the launch Intent in onCreate. It decides whether success or skip clears the
     * activity stack and opens NewMainActivity, or only finishes this screen.
     */
    private boolean isToMainActivity;

    /**
     * Injected by the generated ViewBinding class, so these views are null before binding runs and
     * again after unbind.
     */
    @BindView(R.id.edt_password1)
    EditText mEdtPassword1;
    @BindView(R.id.tv_password1_tips)
    TextView mTvPassword1Tips;
    @BindView(R.id.iv_password1_clear)
    ImageView mIvPassword1Clear;
    @BindView(R.id.edt_password2)
    EditText mEdtPassword2;
    @BindView(R.id.tv_password2_tips)
    TextView mTvPassword2Tips;
    @BindView(R.id.iv_password2_clear)
    ImageView mIvPassword2Clear;
    @BindView(R.id.btn_reset_password)
    TextView mBtnResetPassword;
    @BindView(R.id.pb_reset_password_loading)
    ProgressBar mPbResetPasswordLoading;


    /**
     * Both limits come from integer resources through the application context, so they are read
     * when the activity instance is constructed; only the minimum is checked anywhere in this
     * class.
     */
    private final int minPasswordLength = MainApplication.mContext.getResources().getInteger(R.integer.length_password_min);
    private final int maxPasswordLength = MainApplication.mContext.getResources().getInteger(R.integer.length_password_max);

    /**
     * The empty defaults are overwritten in onCreate: phone takes the Intent extra, which is null
     * if the extra is absent, and validCode comes from AppPreferences.
     */
    private String phone = "";
    private String validCode = "";

    /**
     * Length is checked before equality, so at most one toast shows per tap; with a minimum of 6,
     * "abc" against "xyz" reports only the length problem. Only the first password's length needs
     * checking, because once the two are equal they have the same length. Returns true only when
     * both checks pass.
     */
    private boolean validatePasswords(String password1, String password2) {
        boolean validResult = true;
        if (password1.length() < minPasswordLength) {
            showToast(getString(R.string.new_password_toast_tips_least_length_6));
            validResult = false;
        } else if (!password1.equals(password2)) {
            showToast(getString(R.string.new_password_toast_tips_twice_not_same));
            validResult = false;
        }

        return validResult;
    }

    /**
     * The screen starts with both clear icons hidden, both tips blank and submit disabled; the
     * listeners below then keep these in step as the user types or moves focus.
     */
    private void initView() {

        mIvPassword1Clear.setVisibility(View.GONE);
        mIvPassword2Clear.setVisibility(View.GONE);

        mTvPassword1Tips.setText("");
        mTvPassword2Tips.setText("");

        mBtnResetPassword.setEnabled(false);

        // Saves the text before each edit so DensityUtil2.filterInput can compare it with the new
        // text. afterTextChanged then shows the clear icon only when the field is non-empty and
        // re-evaluates the submit button.
        mEdtPassword1.addTextChangedListener(new TextWatcher() {
            String lastTxt = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastTxt = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtil2.filterInput(mEdtPassword1, s.toString(), lastTxt);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvPassword1Clear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateResetButton();
            }
        });
        // Same watcher as the first field, with its own lastTxt so the two fields keep separate
        // previous-text values.
        mEdtPassword2.addTextChangedListener(new TextWatcher() {
            String lastTxt = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastTxt = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtil2.filterInput(mEdtPassword2, s.toString(), lastTxt);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvPassword2Clear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateResetButton();
            }
        });

        // Tips are recomputed on both focus gain and focus loss. Gaining focus always blanks them,
        // so an error appears only after the user leaves the field.
        mEdtPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updatePassword1Tips(hasFocus);
            }
        });
        mEdtPassword2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updatePassword2Tips(hasFocus);
            }
        });
    }

    /**
     * Enables submit as soon as both fields hold at least one character; the length and match
     * rules are enforced later, in validatePasswords.
     */
    private void updateResetButton() {
        boolean enabled = mEdtPassword1.length() > 0 && mEdtPassword2.length() > 0;
        mBtnResetPassword.setEnabled(enabled);
    }

    /**
     * Shows the length tip only when the field has lost focus, is non-empty and is below the
     * minimum. With a minimum of 6, leaving the field with 3 characters shows the tip; leaving it
     * with 0 characters shows nothing.
     */
    private void updatePassword1Tips(boolean hasFocus) {
        boolean pass1IsEmpty = mEdtPassword1.length() == 0;
        boolean pass1TooShort = mEdtPassword1.length() < minPasswordLength;

        String tips = "";
        if (!hasFocus && !pass1IsEmpty && pass1TooShort) {
            tips = getString(R.string.new_password_tips_least_length_6);
        }
        mTvPassword1Tips.setText(tips);
    }

    /**
     * Shows the mismatch tip only when the second field has lost focus, is non-empty and differs
     * from the first. The tip is not recomputed when only the first field changes.
     */
    private void updatePassword2Tips(boolean hasFocus) {
        boolean pass2IsEmpty = mEdtPassword2.length() == 0;
        boolean needTwicePassTips =
                !(mEdtPassword1.getText().toString().equals(mEdtPassword2.getText().toString()));

        String tips = "";
        if (!hasFocus && !pass2IsEmpty && needTwicePassTips) {
            tips = getString(R.string.new_password_tips_twice_not_same);
        }
        mTvPassword2Tips.setText(tips);
    }

    /**
     * Result code 0 counts as success. Any other code shows the server's message from getMsgcn, a
     * missing result shows generic error text, and a thrown error shows that same generic text.
     */
    private void bindPhone(String phone, String confirmPwd, String validCode) {
        new AccountApi().bindPhone(phone, confirmPwd, validCode)
                .subscribe(new ContextSubscriber<HttpResponse>(MainApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);

                        if (httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                            showToast(MainApplication.mContext.getString(R.string.bind_success));

                            // Runs before either navigation branch, so it happens on every
                            // successful bind.
                            BindPhoneChecker.reset();
                            if (isToMainActivity) {
                                toMainActivity();
                            } else {
                                finish();

                                // Uses the static flag from the most recent call to to() to decide
                                // whether the main user is refreshed after this screen finishes.
                                if (restartAppAfterBind) {
                                    MainUserHelper.refresh();
                                }
                            }
                        } else {
                            showToast(httpResponse.getResult() != null
                                    ? httpResponse.getResult().getMsgcn()
                                    : MainApplication.mContext.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(MainApplication.mContext.getString(R.string.something_wrong));
                    }
                });
    }

    /**
     * restartApp is kept in a static field rather than in the Intent, so the latest launch
     * overrides any earlier value; isToMainActivity and phone travel as extras.
     */
    public static void to(Context context, boolean isToMainActivity, boolean restartApp, String phone) {
        restartAppAfterBind = restartApp;

        Intent intent = new Intent(context, BindPhoneSetPasswordActivity.class);
        intent.putExtra("isToMainActivity", isToMainActivity);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * Empties the field and passes 1 to setSoftInputState; the text watcher then hides the clear
     * icon and disables submit.
     */
    public void clearPassword1() {
        mEdtPassword1.getText().clear();
        DensityUtil2.setSoftInputState(mEdtPassword1,1);
    }

    public void clearPassword2() {
        mEdtPassword2.getText().clear();
        DensityUtil2.setSoftInputState(mEdtPassword2,1);
    }

    /**
     * A single handler for all four clickable views; the ViewBinding class routes each one here
     * and the handler switches on the view id.
     */
    @OnClick({R.id.iv_password1_clear, R.id.iv_password2_clear, R.id.btn_reset_password, R.id.tv_not_set})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_password1_clear:
                clearPassword1();
                break;

            case R.id.iv_password2_clear:
                clearPassword2();
                break;

            case R.id.btn_reset_password:
                String password1 = mEdtPassword1.getText().toString();
                String password2 = mEdtPassword2.getText().toString();

                // The keyboard is hidden whether or not validation passes.
                DensityUtil2.hideKeyboard(BindPhoneSetPasswordActivity.this);
                if (validatePasswords(password1, password2)) {
                    // The bind request goes out only after checkLogin emits, and the login check's
                    // error handler is empty. password2 is sent, which at this point equals
                    // password1.
                    new LoginLogic(this).checkLogin()
                            .subscribe(new ContextSubscriber<String>(getApplicationContext()) {
                                @Override
                                public void onNext(String o) {
                                    bindPhone(phone, password2, validCode);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                }
                            });
                }
                break;
            // Skipping follows the same navigation as a successful bind but makes no server call.
            case R.id.tv_not_set:
                if (isToMainActivity) {
                    toMainActivity();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is missing it defaults to false, so both success and skip simply finish
        // this screen.
        isToMainActivity = getIntent().getBooleanExtra("isToMainActivity", false);
        phone = getIntent().getStringExtra("phone");
        // Logs only whether the stored code is non-null, never the code itself.
        validCode = AppPreferences.getValidCode();
        Logger.log("morgan","  ValidCode loaded = " + (validCode != null));

        initView();
    }

    /**
     * Finishes every activity tracked by ActivityStack, then starts NewMainActivity with
     * REORDER_TO_FRONT.
     */
    public void toMainActivity() {
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * This screen has no presenter; it calls AccountApi and LoginLogic directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_set_password;
    }

}
