/*
 * A full-screen popup that registers a new account from a phone number, an SMS code and a
 * password, and serves as the view for NewAddMemberPresenter. getLayout inflates the layout
 * through initView, which binds the views and calls initData. initData fills the texts from the
 * PopupWindowBean, creates the presenter and wires the listeners through initEvent. The register
 * button checks the input locally before calling presenter.registerWithSms. The presenter answers
 * through onRegisterResult, updateCountdownState and refreshCountdown. The SMS countdown lives in
 * the static CountdownConfig.countdownSeconds, and the get-code button treats 60 in that field as
 * idle.
 */
package com.fenvatia.haoqing.ui.dialog;

import account.AccountChangeNotifier;
import account.AccountModule;
import account.AccountModuleKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util7.ResourceUtils;
import app.util7.TextFormatUtils;

import app.account.login.EmojiTextFilter;

import app.locator.AppRouter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberActivity;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberPresenter;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberView;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.dialog.PopupWindowBean;

import config.CountdownConfig;

import jaldelio.JaldeLio;

import app.date.DensityUtils;
import app.date.DisplayUtil;
import app.date.KeyboardUtil;

/**
 * 未達與注冊彈窗
 */
public class UserFamilyBindWindow extends AbstractPopupWindow implements NewAddMemberView {

    /**
     * Read from integer resources once, when the class loads. All three act as minimum lengths in
     * the register check, and SMS_CODE_LENGTH also caps the code field.
     */
    public static final int PHONE_LENGTH = ResourceUtils.getInteger2(R.integer.length_phone);

    public static final int SMS_CODE_LENGTH = ResourceUtils.getInteger2(R.integer.length_sms_code);

    public static final int PASSWORD_MIN_LENGTH = ResourceUtils.getInteger2(R.integer.length_password_min);


    public Context popupContext = null;

    public LayoutInflater inflater = null;

    /**
     * 标题
     */
    public AppCompatTextView titleTv = null;

    /**
     * 提示語
     */
    public AppCompatTextView promptTv = null;

    /**
     * 左側圖標
     */
    public ImageView iconIv = null;

    /**
     * 注册button
     */
    public AppCompatTextView regTv = null;

    public LinearLayout bgLayout = null;

    public LinearLayout hintLayout = null;

    /**
     * Together with userBase, decides where a successful registration is reported; set through
     * setBindParams.
     */
    public FamilyMemberActivity.BindResultListener onBindListener = null;

    // 关闭
    public FrameLayout closeLayout = null;

    // 手机号输入框
    public EditText phoneEt = null;

    // 验证码输入框
    public EditText codeEt = null;

    // 密码输入框
    public EditText pwdEt = null;

    public PopupWindowBean bean = null;

    public UserBase userBase = null;

    public boolean isBindFlag = false;

    // 手机号验证格式
    public TextView phoneRegTv = null;
    // 字符串计数
    public TextView pwdCountTv = null;


    // 获取验证码按钮 TextView
    public TextView getSmsCodeTv = null;


    // loading
    public YmDialogLoading loadingDialog = null;

    /**
     * Created in initData, so it stays null until the layout is built. The click handler and the
     * dismiss listener both call it.
     */
    public NewAddMemberPresenter presenter = null;

    /**
     * 点击事件监听
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.id_reg_tv) {
                // Spaces are removed before the length check, so spacing in the field does not
                // count toward PHONE_LENGTH.
                String phone = removeSpaces(phoneEt.getText().toString()).trim();
                String code = codeEt.getText().toString().trim();
                String pwd = pwdEt.getText().toString().trim();

                // Checks run in order: phone length, code length, password length, then
                // letter-and-digit. The first failure shows its toast and returns, so only one
                // message appears. Each early return reports the click itself because it skips the
                // tracking call at the end.
                if (phone.length() < PHONE_LENGTH) {
                    showToast(popupContext.getString(R.string.alone_phone_count));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (code.length() < SMS_CODE_LENGTH) {
                    showToast(popupContext.getString(R.string.alone_sms_code_count));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (pwd.length() < PASSWORD_MIN_LENGTH) {
                    showToast(popupContext.getString(R.string.alone_password_count));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (!TextFormatUtils.containsLetterAndDigit(pwd)) {
                    showToast(popupContext.getString(R.string.new_password_tips_rule_invalid));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // 注册
                presenter.registerWithSms(phone, code, pwd);

            } else if (id == R.id.id_close_view) {
                // Closing reports the stored userBase with true to the bind listener. It then
                // clears userBase, so a later success goes to presenter.saveUserInfo rather than
                // the listener, and it restores the get-code button with tag 2.
                if (isShowing()) {
                    dismiss();
                }
                if(null != onBindListener){
                    onBindListener.onBindResult(userBase,true);
                }
                userBase = null;
                updateCountdownState(2);
            } else if(id == R.id.id_get_sms_code_tv){
                // The click is acted on only while the shared counter holds 60. The constructor
                // and the reset branch of updateCountdownState set it to that value.
                if(CountdownConfig.countdownSeconds == 60) {
                    String phone = removeSpaces(phoneEt.getText().toString()).trim();
                    if (phone.length() < PHONE_LENGTH) {
                        // 出现错误，恢复
                        updateCountdownState(2);
                        showToast(popupContext.getString(R.string.alone_phone_count));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // 输入框变为可编辑
                    codeEt.setFocusable(true);
                    codeEt.setFocusableInTouchMode(true);
                    codeEt.requestFocus();
                    presenter.requestPhoneRegisterCode(phone);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    @SuppressLint("WrongConstant")
    public UserFamilyBindWindow(Context context) {
        super(context);
        this.popupContext = context;
        // Resets the shared counter so this new window starts with the get-code button accepting
        // clicks.
        CountdownConfig.countdownSeconds = 60;

        init();
    }

    public UserFamilyBindWindow(Context context, int loadingDrawableRes) {
        super(context, loadingDrawableRes);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 更新倒计时状态
     */
    @Override
    public void updateCountdownState(int getSmsCodeClickTag) {
        // 0 或 2 时恢复获取验证码按钮，其余为倒计时中不可点击
        if (getSmsCodeClickTag == 0 ||
                getSmsCodeClickTag == 2) {
            getSmsCodeTv.setBackgroundResource(R.drawable.user_alone_send_code_bg);
            getSmsCodeTv.setText(popupContext.getString(R.string.get_sms_code_again));
            getSmsCodeTv.setTextColor(Color.parseColor("#25c998"));
            getSmsCodeTv.setClickable(true);
            getSmsCodeTv.setEnabled(true);
            CountdownConfig.countdownSeconds = 60;
        } else {
            getSmsCodeTv.setBackgroundColor(Color.TRANSPARENT);
            getSmsCodeTv.setTextColor(Color.parseColor("#4d323232"));
            getSmsCodeTv.setClickable(false);
            getSmsCodeTv.setEnabled(false);
        }
    }

    @Override
    public void refreshCountdown() {
        // Appends the current seconds in parentheses, so a counter of 45 shows the again text
        // followed by "(45)".
        getSmsCodeTv.setText(new StringBuilder(popupContext.getString(R.string.get_sms_code_again)).append("(").append(CountdownConfig.countdownSeconds).append(")").toString());
    }

    @Override
    public void onUserSaved(UserBase u) {
        //保存成功后，发送切换用户action;
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).notifyUserChanged(u, USER_ACTION_TYPE.RESET);
        Bundle b = new Bundle();
        b.putString("key_from_type", "fromAlarm");
        b.putBoolean("key_isNeedReload", true);
        b.putBoolean("isCheckDialog", true);
        // context is the base class field. FLAG_ACTIVITY_CLEAR_TOP finishes any activities above
        // an existing main activity instead of stacking a new one on top.
        AppRouter.openMainWithFlagsAndBundle(context, Intent.FLAG_ACTIVITY_CLEAR_TOP, b);
    }

    @Override
    public void onRegisterResult(String errorMsg, int code, UserBase user) {
        // loading隐藏
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Code 0 means success; any other code shows errorMsg exactly as given.
        if (code != 0) {
            showToast(errorMsg);
        } else {
            showToast(popupContext.getString(R.string.alone_request_success));
            if (isShowing()) {
                dismiss();
            }

            // The listener receives the user returned by registration, not the stored userBase,
            // which only selects this branch. false here marks a completed registration, unlike
            // the true sent on close.
            if (onBindListener != null && userBase != null) {
               onBindListener.onBindResult(user,false);
            } else {
                presenter.saveUserInfo(user);
            }
        }
    }

    @Override
    public View getLayout() {
        return initView();
    }

    @Override
    public void init() {
        // The inflater uses the base context, while the loading dialog uses popupContext. The
        // constructor sets popupContext before calling init for this reason.
        inflater = LayoutInflater.from(context);
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // 初始化loading
        loadingDialog = new YmDialogLoading.Builder(popupContext)
                .build(false);
    }

    @Override
    public void initData() {
        bean = getPopupWindowBean();
        // With no bean, the method returns before the presenter is created and before initEvent,
        // so no listeners are set.
        if (bean == null) {
            return;
        }

        titleTv.setText(bean.getTitle() == null ? "" : bean.getTitle());        // 标题
        promptTv.setText(bean.getMessage() != null ? bean.getMessage() : "");
        // 左侧图标
        if (bean.getColors() != null && bean.getColors().size() > 0) {
            iconIv.setBackgroundResource(bean.getColors().get(0));      // getColors()传进来的是资源id
        } else {
            iconIv.setVisibility(View.GONE);
        }
        // 注册按钮文案
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            regTv.setText(bean.getItems().get(0));
        } else {
            regTv.setVisibility(View.GONE);
        }

        // 验证码设置长度限制
        codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SMS_CODE_LENGTH)});

        // 初始化presenter
        presenter = new NewAddMemberPresenter(this, popupContext);
        // The presenter receives userBase only here. setBindParams must run before the layout is
        // built for the presenter to see it, while onRegisterResult reads the field directly.
        presenter.setUserBase(userBase);
        initEvent();
    }

    @Override
    public void initEvent() {
        regTv.setOnClickListener(clickListener);
        // No branch of clickListener matches the background's id, so a background click is only
        // tracked and does nothing else.
        bgLayout.setOnClickListener(clickListener);
        closeLayout.setOnClickListener(clickListener);

        getSmsCodeTv.setOnClickListener(clickListener);
        // Dismissal from any path, whether close, success or outside touch, stops the presenter's
        // countdown.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 停止定时器
                presenter.stopCountdown();
            }
        });

        // A view holds one focus listener, so the one set further down replaces this.
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                toggleSoftInput(view, b);
            }
        });
        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                toggleSoftInput(view, b);
            }
        });
        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                toggleSoftInput(view, b);
            }
        });
        // Returning true consumes every touch on hintLayout, so it is not handled as a click by
        // anything beneath it.
        hintLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 点击空白处不做处理
                return true;
            }
        });

        // 手机号码输入框监听
        phoneEt.addTextChangedListener(new TextWatcher() {
            // Holds the text from before each edit, so the emoji filter can compare against it.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 过滤掉对应 emoji code
                EmojiTextFilter.setTextIfNoEmoji(phoneEt, s.toString(), previousText);
                TextFormatUtils.setFormattedText(phoneEt, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 焦点变更时更改UI
        pwdCountTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    pwdCountTv.setVisibility(View.GONE);
                }
            }
        });
        // 焦点变更时更改UI
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                toggleSoftInput(view, hasFocus);
                if (hasFocus) {
                    phoneRegTv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View initView() {
        // Views are bound before initData runs, because initData writes to them right away.
        View view = inflater.inflate(R.layout.family_user_reg_window, null);

        titleTv = view.findViewById(R.id.id_title_tv);
        promptTv = view.findViewById(R.id.id_prompt_tv);
        iconIv = view.findViewById(R.id.id_img_iv);
        regTv = view.findViewById(R.id.id_reg_tv);
        bgLayout = view.findViewById(R.id.id_bg_layout);
        hintLayout = view.findViewById(R.id.id_hint_layout);
        closeLayout = view.findViewById(R.id.id_close_view);
        phoneEt = view.findViewById(R.id.id_phone_et);
        codeEt = view.findViewById(R.id.id_phone_code);
        pwdEt = view.findViewById(R.id.id_phone_pwd);

        phoneRegTv = view.findViewById(R.id.id_phone_reg_tv);
        pwdCountTv = view.findViewById(R.id.id_pwd_count_tv);
        getSmsCodeTv = view.findViewById(R.id.id_get_sms_code_tv);
        initData();
        return view;
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    /**
     * On every layout pass, the keyboard height is taken as the root height minus the bottom of
     * the visible frame. Above a quarter of the screen, the content is scrolled so the focus view
     * stays in sight; otherwise the scroll resets to 0.
     */
    public void addKeyboardScrollListener(final View view, View focusView, Context act) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // r will be populated with the coordinates of your view
                        // that area still visible.
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);
                        int screenHeight = view.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = view.getRootView().getHeight() - r.bottom;

                        // 0.25 ratio is perhaps enough to determine keypad height.
                        if (keypadHeight > screenHeight / 4) {
                            // 加(1/2*(window总高度-软键盘高度)-整体竖直方向居中考虑status 高度-因为这个头部要浮出来一部门-原本居中时屏幕高度-status高度=图层整体高度，我们只需要向下移动图层高度一半-计算需要加的高度为：图层整体高度一半加status高度)
                            int focusViewHeight = screenHeight - focusView.getHeight();
                            // focusViewHeight is the screen minus the focus view, not the view's
                            // own height. Example: screen 2000, visible bottom 1200 (keypad 800 >
                            // 500), focus view 600 (focusViewHeight 1400), status bar 60, 56dp =
                            // 168 px. That gives 800 − 700 + 60 − 168 = −8.
                            view.scrollTo(0, keypadHeight - focusViewHeight / 2 + DisplayUtil.getStatusBarHeight(act) - DensityUtils.dip2px(act, 56.0F));

                        } else {
                            view.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void showBottom() {
        super.showBottom();
        // The keyboard listener is attached once the content view exists, using hintLayout as the
        // view to keep visible.
        addKeyboardScrollListener(getContentView(), hintLayout, popupContext);
    }

    @Override
    public void showToast(String msg) {
        JaldeLio.INSTANCE.makeShortToast(msg);
    }

    /**
     * 切换软键盘
     */
    public final void toggleSoftInput(View view, boolean isFocus) {
        if (isFocus) {
            KeyboardUtil.showKeyboardDelayed(view);
        } else {
            KeyboardUtil.hideKeyboardDelayed(view);
        }
    }

    /**
     * 去除空格
     */
    private String removeSpaces(String input) {
        // Only the ASCII space is removed; other whitespace is left for the caller's trim.
        return input.replaceAll(" ", "");
    }

    /**
     * With a non-null listener and user, a successful registration goes to the listener instead of
     * the presenter's save.
     */
    public void setBindParams(FamilyMemberActivity.BindResultListener listener, UserBase user, boolean isBind) {
        this.onBindListener = listener;
        this.userBase = user;
        this.isBindFlag = isBind;
    }

}
