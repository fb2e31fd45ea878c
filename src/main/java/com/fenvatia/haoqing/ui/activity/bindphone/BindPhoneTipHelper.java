/*
 * Decides when to prompt a user without a phone registration to bind one, and shows the related
 * dialogs. showBindPhoneTipIfNeeded reads a stored show count and the day-start seconds of the
 * last showing from UserDataFacade. It can prompt only while fewer than three tips have been
 * shown. showBindPhoneTip writes both values back after each showing, so the two methods share
 * that stored state. The helper also saves a password-set flag on the current user and shows a
 * dialog for a phone that is already bound.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.app.Activity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.logging.FileLogger;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.routing.WebViewNavigator;

import app.storage.UserDataFacade;

import app.util7.UserInfoUtil;

public class BindPhoneTipHelper {


    /**
     * Sets the flag to 1 on the current user and saves it through AccountService; there is no null
     * check, so this needs a current user.
     */
    public static void markPasswordSet() {
        AccountService service = new AccountService(BaseApplication.mContext);
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        userBase.setIsSetPassword(1);
        service.saveUserBase(userBase);
    }

    /**
     * 用户行为弹出绑定手机号弹窗
     */
    public static void showBindPhoneTipIfNeeded(Activity context, boolean isFromSigin) {
        // A phone-registered user, or no current user at all (isPhoneRegistered returns true for
        // null), gets no prompt.
        if (isPhoneRegistered()) {
            FileLogger.debug("alex", "isHavePhone = true");
            return;
        }

        int shownCount = UserDataFacade.getBindPhoneDialogNum();
        int lastShownDaySeconds = UserDataFacade.getBindPhoneDialogTime();
        // showBindPhoneTip stores the same kind of day-start value, so both sides of each gap
        // below are on one scale.
        int todaySeconds = DateUtils2.startOfDaySeconds(System.currentTimeMillis());
        if (shownCount < 3) {// 已经弹了3次就不弹了
            if (shownCount == 0) {// 第一次弹
                // The first tip after sign-in appears only on exactly the third app open;
                // otherwise it appears only when getFatWeighNum is exactly 1.
                if (isFromSigin) {
                    if (UserDataFacade.getOpenAppNum() == 3) {
                        showBindPhoneTip(context);
                        return;
                    }
                } else {
                    if (UserDataFacade.getFatWeighNum() == 1) {
                        showBindPhoneTip(context);
                        return;
                    }
                }
            } else if (shownCount == 1) {// 第二次弹
                //1天 24小时*60分钟*60秒*10天 = 864000秒
                if (todaySeconds - lastShownDaySeconds >= 864000) {
                    showBindPhoneTip(context);
                    return;
                }
            } else if (shownCount == 2) {// 第三次弹
                //1天 24小时*60分钟*60秒*20天 = 1728000秒
                if (todaySeconds - lastShownDaySeconds >= 1728000) {
                    showBindPhoneTip(context);
                    return;
                }
            }
        }
    }

    /**
     * 是否注册（有手机号为有效用户
     */
    public static boolean isPhoneRegistered() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (userBase == null) {
            // A missing user counts as registered, which suppresses every prompt.
            return true;
        }
        return userBase.getRegisterType() == EnumRegisterType.PHONE_REGITSTER.getVal() ? true : false;
    }

    /**
     * 绑定手机号弹窗
     */
    public static void showBindPhoneTip(Activity activity) {
        if (activity == null) {
            return;
        }
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();

        // The user id 199999999 never gets the tip.
        if (userBase == null || userBase.getUserId() == 199999999) {
            return;
        }

        BindPhoneTipDialog dialog = new BindPhoneTipDialog(activity);
        // Count and day are advanced only when the dialog is really shown, so a finishing activity
        // does not use up one of the three showings.
        if (!activity.isFinishing()) {
            dialog.show();
            UserDataFacade.setBindPhoneDialogTime(DateUtils2.startOfDaySeconds(System.currentTimeMillis()));
            int shownCount = UserDataFacade.getBindPhoneDialogNum();
            UserDataFacade.setBindPhoneDialogNum(shownCount + 1);
        }
    }


    /**
     * 显示手机号已经绑定弹窗
     */
    public static void showPhoneHasBindDialog(Activity activity) {
        // The no button only dismisses. The yes button opens a fixed logout web page through
        // WebViewNavigator, then dismisses. Both report the click to Sensors tracking.
        YmDialogYesNo dialog = new YmDialogYesNo(activity, activity.getResources().getString(R.string.bind_phone_has_bind_title)
                , activity.getResources().getString(R.string.bind_phone_has_bind_tips));
        dialog.setBtnNoText(StringUtil.getStringRes(com.fenvatia.haoqing.base.view.R.string.sure, activity),
                        (dialog1, which) -> {
                            dialog1.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        })
                .setBtnYesText(activity.getResources().getString(R.string.bind_phone_has_bind_yes), (dialog1, which) -> {
                    WebViewNavigator.openMain(activity, "https://www.app.example/others/app-logout/");
                    dialog1.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

}
