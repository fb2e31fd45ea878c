/*
 * Carries out the phone-binding requests for BindPhoneActivity, talking to it only through the
 * PhoneBindView interface. submitPhone picks the path. Outside registration, bindPhone calls the
 * account API directly and on success updates and saves the current user. In registration,
 * bindOrRegister first runs LoginLogic.prepareLogin, then hands a copied user to
 * BindOrRegisterTask, whose result comes back through bindCallback. The toMainOnSuccess flag is
 * set by bindOrRegister and read by bindCallback, so the most recent call decides where success
 * leads.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import api.AccountApi;
import analytics2.SensorsTracker;
import com.fenvatia.utils.common.StringUtils;

import unnamed.AppPreferences;
import unnamed.BindCallback;
import unnamed.BindOrRegisterTask;
import unnamed.BindResultCallback;
import unnamed.LoginLogic;
import logging.Logger;

public class BindPhonePresenter implements BindPhoneContract.PhoneBindPresenter {
    private final BindPhoneContract.PhoneBindView view;
    private final Context context;

    private final AccountApi accountApi;


    /**
     * The context is read from the view once here, so the view must already return a usable
     * context when the presenter is built.
     */
    public BindPhonePresenter(BindPhoneContract.PhoneBindView view) {
        this.view = view;
        this.context = view.getContext();
        this.accountApi = new AccountApi();
    }

    /**
     * Written in bindOrRegister just before the task starts, and read in bindCallback.onSuccess.
     */
    boolean toMainOnSuccess ;
    /**
     * Shared by every BindOrRegisterTask started here, with each superclass method run first.
     * Success opens the main screen or calls bindSucc(true), errors become a toast, and a
     * phone-already-bound result opens the bound-phone dialog.
     */
    private final BindCallback bindCallback = new BindResultCallback(){
        @Override
        public void onSuccess(int toWhere) {
            super.onSuccess(toWhere);
            if(toMainOnSuccess){
                view.toMainActivity();
            }else {
                view.bindSucc(true);
            }
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            view.showToast(msg);
        }

        @Override
        public void onPhoneHasBound(int errorCode, String msg) {
            super.onPhoneHasBound(errorCode, msg);
            view.showPhoneHasBind();
        }
    };

    // 手机号中间四位打码
    private String maskPhone(String phone) {
        // Example: "13812345678" becomes "138****5678", keeping the first three and last four
        // digits; any string whose length is not exactly 11 is returned as is.
        if (StringUtils.isNotEmpty(phone) && 11 == phone.length()) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        } else {
            return phone;
        }
    }

    public void bindPhone(final String phoneNumber, String smsCode) {
        Logger.debug("BindPhone", "bindPhone response = ");
        // The progress bar shown here is hidden in both onNext and onError.
        view.showLoadProgress(true);
        accountApi.bindPhone(phoneNumber, smsCode, UserManager.getInstance().getUserId())
                .subscribe(new SimpleDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        view.showLoadProgress(false);

                        Logger.debug("BindPhone", "bindPhone response = " + jsonObjectHttpResponse.toString());
                        int code = jsonObjectHttpResponse.getResult().getCode();
                        Logger.debug("BindPhone", "bindPhone code = " + code);
                        // Only result code 0 counts as success; any other code just leaves the
                        // progress bar hidden.
                        if (code == 0) {
                            // The user from getCurrentUser gets the new number as both phone and
                            // user name, plus the phone register type; it is set as current again
                            // only if saving succeeds.
                            UserBase userBase = UserManager.getInstance().getCurrentUser();
                            userBase.setPhoneNo(phoneNumber);
                            userBase.setUserName(phoneNumber);
                            userBase.setRegisterType(EnumRegisterType.PHONE_REGITSTER.getVal());

                            if (view.getFromType() == BindPhoneActivity.FORM_REGIST_TYPE) {
                                SensorsTracker.getInstance().trackBindPhoneResult(true,"");
                            }

                            JSONObject extraObject = jsonObjectHttpResponse.getData();
                            // validCode is stored only when the response data carries that key.
                            if (extraObject != null && extraObject.containsKey("validCode")) {
                                AppPreferences.saveValidCode(extraObject.getString("validCode"));
                            }

                            // 保存userBase
                            Logger.debug("BindPhone", "bindPhone saveUserData = ");
                            // If saving fails, a generic toast is shown and bindSucc is not
                            // called.
                            boolean ok = new LoginLogic(context).saveUserData(userBase);
                            Logger.debug("BindPhone", "bindPhone saveUserData = " + ok);

                            if (ok) {
                                UserManager.getInstance().setCurrentUser(userBase);
                                view.bindSucc(false);
                            } else {
                                view.showToast(context.getResources().getString(R.string.something_wrong));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("BindPhone", "bindPhone onError = " + e.toString());
                        HttpResultError error = e instanceof HttpResultError ? (HttpResultError) e : null;
                        if (error != null) {
                            // Error codes 43 and 40 both open the bound-phone dialog instead of a
                            // toast.
                            if (error.getCode() == 43 || error.getCode() == 40) {
                                view.showPhoneHasBind();
                            } else {
                                view.showToast(error.getMsg());
                            }

                            // Failure is reported to analytics only for the registration, settings
                            // and logout entries.
                            if(view.getFromType() == BindPhoneActivity.FORM_REGIST_TYPE || view.getFromType() == BindPhoneActivity.FORM_SETTING || view.getFromType() == BindPhoneActivity.FORM_LOGOUT){
                                SensorsTracker.getInstance().trackBindPhoneResult(false,error.getMsg());
                            }

                        } else {
                            // An error that is not an HttpResultError shows only the generic
                            // message and is not tracked.
                            view.showToast(context.getResources().getString(R.string.something_wrong));
                        }
                        view.showLoadProgress(false);
                    }
                });
    }


    /**
     * Builds a new UserBase field by field, so bindOrRegister can override the name, phone and
     * register type without touching the object it was given. The argument must be non-null, and
     * the SMS code is not among the copied fields.
     */
    public UserBase copyUserBase(UserBase userBase) {
        UserBase user = new UserBase();
        user.setId(userBase.getId());
        user.setUserId(userBase.getUserId());
        user.setUserName(userBase.getUserName());
        user.setPassword(userBase.getPassword());
        user.setStatus(userBase.getStatus());
        user.setRealName(userBase.getRealName());
        user.setPhoneNo(userBase.getPhoneNo());
        user.setRegisterType(userBase.getRegisterType());
        user.setAvatarUrl(userBase.getAvatarUrl());
        user.setAge(userBase.getAge());

        user.setLoginToken(userBase.getLoginToken());
        user.setAccessToken(userBase.getAccessToken());
        user.setBirthday(userBase.getBirthday());
        user.setOpenAccessToken(userBase.getOpenAccessToken());
        user.setOpenId(userBase.getOpenId());
        user.setCreateTime(userBase.getCreateTime());
        user.setOpenType(userBase.getOpenType());
        user.setOpenUnionId(userBase.getOpenUnionId());
        user.setRandomKey(userBase.getRandomKey());
        user.setSex(userBase.getSex());
        user.setRefreshToken(userBase.getRefreshToken());
        return user;
    }

    @Override
    public void sendSmsCode(String phoneNumber) {


        new AccountApi().sendSmsCode(phoneNumber)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);
                        // The code counts as sent only when the response and its result object are
                        // non-null; otherwise the view gets a network toast, the countdown stops
                        // and a failure is tracked.
                        if (httpResponse != null && httpResponse.getResult() != null) {
                            view.startSendSmsCountDown();
                            SensorsTracker.getInstance().trackSmsCodeResult(true, "绑定手机号", "手机号", "");
                        } else {
                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                            view.stopSendSmsCountDown();

                            SensorsTracker.getInstance().trackSmsCodeResult(false, "绑定手机号", "手机号", ResourceUtils.getString(R.string.request_fail_check_network));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base observer's handling, the countdown is stopped as well.
                        super.onError(throwable);
                        view.stopSendSmsCountDown();
                    }
                });
    }

    @Override
    public void submitPhone(String phoneNumber,String smsCode) {
        // Registration entries go through bindOrRegister with the view's user and toMain true;
        // every other entry uses the direct bindPhone call.
        if(view.isRegister()){
            bindOrRegister(view.getUserBase(),phoneNumber,smsCode,true);
        }else {
            bindPhone(phoneNumber, smsCode);
        }
    }

    @Override
    public void bindOrRegister(UserBase userbase, String phoneNumber, String smsCode,boolean toMain) {

        // prepareLogin must emit before the copy and the task run; if it fails, only a generic
        // toast is shown and no task starts.
        new LoginLogic(view.getContext()).prepareLogin().subscribe(new SimpleDisposableObserver<String>(view.getContext()) {


            @Override
            public void onNext(String result) {

                toMainOnSuccess = toMain;

                final UserBase currentUser = copyUserBase(userbase);
                // With a number, the full number becomes the user name and the masked form becomes
                // the phone field (e.g. "138****5678"), along with the code and the phone register
                // type. The skip path passes null here, leaving the copied fields as they were.
                if (StringUtils.isNotEmpty(phoneNumber)) {
                    currentUser.setUserName(phoneNumber);
                    currentUser.setPhoneNo(maskPhone(phoneNumber));
                    currentUser.setSmsCode(smsCode);
                    currentUser.setRegisterType(EnumRegisterType.PHONE_REGITSTER.getVal());
                }
                Logger.debug("BindPhone","注册绑定手机号 phone = " + currentUser.getPhoneNo());
                new BindOrRegisterTask(bindCallback).start(currentUser);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(context.getResources().getString(R.string.something_wrong));
            }
        });
    }

    @Override
    public void clear() {

    }
}
