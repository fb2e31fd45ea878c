/*
 * Final step of account deletion: the screen shows an agreement link, an agree checkbox that
 * enables the delete button, and a membership tip, then submits the deletion reasons. On a success
 * code it clears the local login data and session and opens the login screen. The reason ids and
 * free text arrive as Intent extras written by to(). Membership status loads in onCreate and again
 * on the first onResume after an onStop, so the tip can change after the user returns from the
 * renewal page. The tip is hidden when the membership service is disabled or the user has no
 * membership, shows a cancel-renewal link when auto-renew equals 1, and shows the generic tip in
 * all other cases, including request failures.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivitySettingUserLogoffComfirmBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.member.export.bean.AllVipStatusBean;
import com.fenvatia.haoqing.member.export.bean.VipStatusInfoBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.lib.application.BaseApplication;

import app.account.session.GateProvider;
import app.account.session.LoginSession;

import app.registry.ServiceRegistry;

import app.locator.SessionManagerServiceKt;

import app.confirm.YesNoDialogs;

import org.jetbrains.annotations.NotNull;

import app.di4.RepositoryProvider;
import app.di4.PlusMemberService;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.HttpClientManager;
import app.util7.ResourceUtils;

import app.routing.WebViewNavigator;

import app.session.SessionManager;

import app.logoff.LogoffReasonRepository;

import app.storage.AlertFacade;

import com.fenvatia.haoqing.ui.ActivityStack;

import login.LoginRouter;

public class UserLogoffComfirmActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivitySettingUserLogoffComfirmBinding> {

    public TextView logoffButton;
    public ImageView logoffCheckbox;
    public TextView protocolText;
    /**
     * Read from the Intent in onCreate and sent unchanged by submitLogoff.
     */
    public String reasonIds;
    public String reasonOther;
    /**
     * Mirrors the checkbox's selected state, which setLogoffEnabled keeps in step.
     */
    public boolean agreeChecked;
    /**
     * Set by onStop and consumed by onResume to trigger one status reload.
     */
    public boolean needRefresh;

    /**
     * The extra keys here must match the getStringExtra keys in onCreate.
     */
    public static void to(Context context, String reasonIds, String reasonOther) {
        Intent intent = new Intent(context, UserLogoffComfirmActivity.class);
        intent.putExtra("reasonids", reasonIds);
        intent.putExtra("reasonOther", reasonOther);
        context.startActivity(intent);
    }

    private void showBindPhoneTips() {
        YesNoDialogs.Companion companion = YesNoDialogs.Companion;
        companion.showYesNoThen(com.fenvatia.haoqing.base.view.R.string.tips, R.string.check_bind_phone_tips, R.string.btnYes, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        logoffButton = getBinding().gotoLogoffBtn;
        logoffCheckbox = getBinding().logoffCk;
        protocolText = getBinding().tvProtocol;
        getBinding().gotoLogoffBtn.setOnClickListener(this::onClickEvent);
        
        // The load is asynchronous, so the tip section may update after the rest of onCreate has
        // finished.
        loadVipStatus();

        String preTitle = getResources().getString(R.string.setting_logoff_protocol_text);
        String title = getResources().getString(R.string.setting_logoff_protocol);
        // Both spans start at preTitle.length(), so only the title part is colored and clickable;
        // for example, with a 10-char preTitle and a 6-char title, both cover indices 10 to 16.
        SpannableStringBuilder builder = new SpannableStringBuilder(preTitle + title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        //一个item的点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://www.app.example/others/agreement/";
                WebViewNavigator.openMainWithType(UserLogoffComfirmActivity.this, url, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(colorSpan, preTitle.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, preTitle.length(), preTitle.length() + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        reasonIds = getIntent().getStringExtra("reasonids");
        reasonOther = getIntent().getStringExtra("reasonOther");
        agreeChecked = false;//是否同意的选择
        // The screen starts unchecked, with the button disabled and dimmed.
        setLogoffEnabled(false);
        //同意注销协议
        logoffCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tryAcquireDefault throttles taps per view id, so a quick double tap cannot flip
                // the flag twice and return it to its old value.
                if (!TouchAreaHelper.tryAcquireDefault(view.getId())) {
                    return;
                }
                agreeChecked = !agreeChecked;
                setLogoffEnabled(agreeChecked);
            }
        });
    }


    public void onClickEvent(View v) {
        if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
            return;
        }
        final int vId = v.getId();
        if (vId == R.id.goto_logoff_btn) {
            // This reads the checkbox's selected state rather than agreeChecked; setLogoffEnabled
            // keeps the two equal.
            if (!logoffCheckbox.isSelected()) {
                return;
            }
            submitLogoff();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false on the first onResume, so this does not repeat the load from onCreate;
        // it only reloads after an onStop.
        if (needRefresh) {
            needRefresh = false;
            loadVipStatus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        needRefresh = true;
    }

    /**
     * Handle VIP status response
     */
    public final void handleVipStatusResponse(HttpResponse<AllVipStatusBean> response) {
        // The response can arrive after the user has left the screen.
        if (isFinishing()) {
            return;
        }

        // A failed request shows the generic membership tip rather than hiding the section.
        if (!response.checkIsAskSuccess(false)) {
            // VIP service unavailable or request failed
            showHaoqingPlusTip();
            return;
        }

        AllVipStatusBean allVipStatusBean = response.getData();
        VipStatusInfoBean haoqingPlus = allVipStatusBean.getHaoqingPlus();
        
        if (haoqingPlus == null) {
            // No VIP
            ((ActivitySettingUserLogoffComfirmBinding) getBinding()).llTip5.setVisibility(View.GONE);
            return;
        }

        ((ActivitySettingUserLogoffComfirmBinding) getBinding()).llTip5.setVisibility(View.VISIBLE);
        // Check if VIP has auto-renew enabled
        if (haoqingPlus.getAutoRenewStatus() != null && haoqingPlus.getAutoRenewStatus() == 1) {
            showAutoRenewTip();
        } else {
            showHaoqingPlusTip();
        }
    }

    public final void loadVipStatus() {
        PlusMemberService.DefaultInstanceHolder companion = PlusMemberService.DEFAULT;
        // When the membership service is disabled, the section is hidden and no request is sent.
        if (!RepositoryProvider.getRepository(companion).isEnabled()) {
            // Hide the VIP tip section
            ((ActivitySettingUserLogoffComfirmBinding) getBinding()).llTip5.setVisibility(View.GONE);
            return;
        }
        // The observer is built with the application context rather than this activity. Both
        // onNext and onError route into methods that return early once the activity is finishing.
        RepositoryProvider.getRepository(companion).getAllVipStatus().subscribe(new SimpleDisposableObserver<HttpResponse<AllVipStatusBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(@NotNull HttpResponse<AllVipStatusBean> response) {
                super.onNext(response);
                handleVipStatusResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showHaoqingPlusTip();
            }
        });
    }

    public final void submitLogoff() {
        // Local cleanup happens only when the result code is 0. With any other code the screen
        // stays as it is, and errors go only to the superclass onError.
        new LogoffReasonRepository().saveLogoffReason(reasonIds, reasonOther).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(this) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response.getResult().getCode() == 0) {
                    // Deletes the stored login records for the current user id, which is read
                    // before the session is cleared below.
                    LoginUserDBManager dbManager = new LoginUserDBManager(UserLogoffComfirmActivity.this, 1, new Object[]{UserInfoUtil.getInstance().getCurrentUser().getUserId()});
                    dbManager.delete(LoginUser.class);
                    // Resets the stored logged-in user number and platform to "0" and -1.
                    AlertFacade.setLoginedUserNumber("0");
                    AlertFacade.setLoginedPlatform(-1);
                    ServiceRegistry.getInstance().getFamily().start();
                    SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).logout();
                    // evictAndCancel runs on a new background thread, so it does not block the
                    // main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //注销
                            HttpClientManager.evictAndCancel();
                        }
                    }).start();
                    // Also deletes the stored UserBase rows.
                    AccountDBManager accountDBManager = new AccountDBManager(UserLogoffComfirmActivity.this);
                    accountDBManager.delete(UserBase.class);
                    GateProvider.gateOf(LoginSession.Companion).unbindAlias();
                    // Opens the login screen and then calls finishAll on ActivityStack.
                    LoginRouter.openLogin(UserLogoffComfirmActivity.this, 4);
                    ActivityStack.getInstance().finishAll();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public final void setLogoffEnabled(boolean enabled) {
        logoffCheckbox.setSelected(enabled);
        logoffButton.setEnabled(enabled);
        // Disabled buttons are drawn at 30% opacity, and enabled ones at full opacity.
        logoffButton.setAlpha(enabled ? 1.0f : 0.3f);
    }

    public final void showHaoqingPlusTip() {
        if (isFinishing()) {
            return;
        }
        ((ActivitySettingUserLogoffComfirmBinding) getBinding()).llTip5.setVisibility(View.VISIBLE);
        ((ActivitySettingUserLogoffComfirmBinding) getBinding()).tvTip5.setText(R.string.setting_logoff_tips_plus_member);
    }

    public final void showAutoRenewTip() {
        if (isFinishing()) {
            return;
        }
        String cancelRenewText = getString(R.string.setting_logoff_tips_plus_member_cancel_renew);
        // The cancel-renewal text is passed as a format argument, and indexOf then finds where it
        // landed in the full text to place the spans.
        String fullText = getString(R.string.setting_logoff_tips_plus_member_auto_renew, cancelRenewText);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        int start = fullText.indexOf(cancelRenewText);
        int end = start + cancelRenewText.length();

        // 添加下划线样式
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://sq.app.example/AIWeightManagement_v3/renewalManagement";
                WebViewNavigator.openMainWithType(UserLogoffComfirmActivity.this, url, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
                ds.setUnderlineText(true);
            }
        };

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));

        // Both spans cover the same range; updateDrawState adds the underline that the color span
        // alone would not.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ActivitySettingUserLogoffComfirmBinding) getBinding()).tvTip5.setText(builder);
        ((ActivitySettingUserLogoffComfirmBinding) getBinding()).tvTip5.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
