/*
 * Presenter for adding or editing a family member: it runs the SMS-code countdown, sends the
 * register or update request, and saves the member locally. The countdown uses a Timer and the
 * shared static CountdownConfig.countdownSeconds, which is reset to 60 here and in stopCountdown.
 * Each timer tick is posted through the ActivityStack handler so that view calls leave the Timer
 * thread. setUserBase decides whether doRegister adds a new member or updates the stored one.
 * requestPhoneRegisterCode starts the countdown, checks the phone, and then asks for the code;
 * each failure ends the countdown with state 2.
 */
package com.fenvatia.haoqing.ui.activity.family;

import observer.HttpObserver;

import android.content.Context;

import api.AccountApi;

import app.storage.AlertFacade;
import app.util2.FileUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.service.FamilyService;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import com.fenvatia.haoqing.ui.ActivityStack;

import api.FamilyApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import config.CountdownConfig;
import config.PathUtil;

public class NewAddMemberPresenter {

    /**
     * Used as the file name of avatarPath, giving "<avatar dir>100000000.jpg".
     */
    public final static int defaultAvatarId= 100000000;
    private NewAddMemberView view;
    private Context context;

    public Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * Null means add mode; once set through setUserBase, doRegister sends an update and reuses
     * this object.
     */
    private UserBase userBase = null;//当前更新的用户

    /**
     * saveUserInfo calls moveFile with the saved member's own "<userId>.jpg" path first and this
     * path second.
     */
    private final String avatarPath; //头像保存路径

    public NewAddMemberPresenter(NewAddMemberView view, Context context){
        this.view=view;
        this.context=context;
        // The counter is static and shared, so each new presenter restarts it at 60 seconds.
        CountdownConfig.countdownSeconds = 60;

        avatarPath = PathUtil.getAvatarDir(context) + defaultAvatarId + ".jpg";
    }

    /**
     * 保存用户信息
     * @param userBase
     */
    public void saveUserInfo(UserBase userBase) {
        // Sets the parent id to the account's effective UId before saving, which ties the member
        // to the current account.
        userBase.setPUId(UserInfoUtil.getInstance().getEffectiveUId());
        // Only a successful local save moves the avatar file and makes this member the current
        // user. onUserSaved is called either way.
        if (new AccountService(context).saveUserBase(userBase)) {
            //更新头像 移动
            FileUtil.moveFile(PathUtil.getAvatarDir(BaseApplication.mContext) + userBase.getUserId() + ".jpg", avatarPath);

            UserInfoUtil.getInstance().setCurrentUser(userBase);
            // The two empty strings and the jin weight unit are stored along with the member's
            // ids.
            UserInfoUtil.getInstance().saveCurrentUser(userBase.getUserId(), userBase.getPUId(), "", "", EnumWeightUnit.UNIT_JING.getVal());
        }

        view.onUserSaved(userBase);
    }

    /**
     * 更新验证码button状态
     * @param state
     */
    private void updateCountdownState(int state){
        // States 0 and 2 stop the timer and reset the counter. Any other value starts a new timer;
        // this class passes only 1 for that.
        if(state == 0||state==2){//2 倒计时结束
            stopCountdown();
        }else{
            startCountdown();
        }
        view.updateCountdownState(state);
    }

    /**
     * 开始验证码倒计时
     */
    private void startCountdown(){
        // Creates a new Timer and task on each start. stopCountdown cancels whatever these fields
        // point to.
        timer = new Timer();
        timerTask = new TimerTask(){
            public void run() {
                // At zero it posts state 2 and returns without decrementing. Starting from 60, the
                // ticks at 0 to 59 s post 60 refreshes, and the tick at about 60 s posts the stop.
                if(CountdownConfig.countdownSeconds==0){
                    ActivityStack.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            updateCountdownState(2);
                        }
                    });

                    return;
                }
                ActivityStack.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        view.refreshCountdown();
                    }
                });

                // The decrement runs on the Timer thread after the refresh has been posted, not
                // inside the posted Runnable.
                CountdownConfig.countdownSeconds-=1;
            }
        };
        // The first tick runs at once (delay 0), then every 1000 ms until cancelled.
        timer.schedule(timerTask,0, 1000);
    }

    /**
     * 停止倒计数
     */
    public void stopCountdown() {
        // The null checks let this be called repeatedly, and before any countdown has started.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Puts the shared counter back to 60 so the next start counts the full minute.
        CountdownConfig.countdownSeconds = 60;
    }



    /**
     * 注册用户
     * @param areaCode
     * @param password
     */
    public void registerWithSms(String areaCode, String verifyCode, String password) {
        final FamilyService familyService = new FamilyService(context);
        List<UserBase> userBaseList = familyService.listUserBases(UserInfoUtil.getInstance().getEffectiveUId());
        // With 18 or more members already listed under the effective UId, it shows the "full"
        // toast and sends no request.
        if (userBaseList.size() > 17) {

            view.showToast(context.getString(R.string.menberuserfulltip));
            return;
        }

        // In edit mode the phone, code and password are written onto the stored member object
        // itself.
        UserBase user = userBase != null ? userBase : new UserBase();
        // The areaCode argument is stored as the phone number.
        user.setPhoneNo(areaCode);
        user.setSmsCode(verifyCode);
        user.setPassword(password);
        doRegister(user);
    }

    /**
     * 注册
     * @param user 用户
     */
    private void doRegister(UserBase user) {
        // Add-or-update is decided once, when the request is built, from whether setUserBase
        // supplied a member.
        final boolean isNew = userBase == null;//新增 还是更新

        view.showLoading();
        FamilyApi familyRepository=new FamilyApi();
        (isNew?familyRepository.registerFamily2(user):familyRepository.updateFamily2(user))
                .subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse response) {
                // Only a new registration with a data payload copies the returned "userId" into
                // the user. The payload is cast to a fastjson JSONObject.
                if (response != null && response.getResult() !=null && isNew&& response.getData() != null) {
                    JSONObject jsonObject= (JSONObject) response.getData();
                    if (jsonObject.containsKey("userId")) {
                        int userId = jsonObject.getInteger("userId");
                        user.setUserId(userId);
                    }
                }


                // The view gets the server message, the result code, and the user, which may now
                // carry its new id.
                view.onRegisterResult(response.getResult().getMsgcn(),response.getResult().getCode(),user);
            }

            @Override
            public void onError(Throwable e) {
                // HttpResultError passes on its own message and code. Any other error is reported
                // as code -1 with the network-failure text.
                if(e instanceof HttpResultError){
                    HttpResultError er=(HttpResultError)e;
                    view.onRegisterResult(er.getMsg(),er.getCode(),user);
                }else{
                    view.onRegisterResult(ResourceUtils.getString(R.string.request_fail_check_network),-1,user);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 请求手机号注册的短信验证码
     *
     * 1.先验证手机号是否已经注册
     * 2.验证通过后请求验证码
     * @param phone
     */
    public void requestPhoneRegisterCode(String phone) {

        // State 1 starts the timer before the phone is checked, so the button locks at once. Later
        // failures send state 2 to undo it.
        updateCountdownState(1);

        //用户名为手机号
        UserBase userBase1 = this.userBase;

        // Only in edit mode, the member's userId and the phone are passed to
        // AlertFacade.setAlertTitle before the check.
        if (userBase1 != null) {
            AlertFacade.setAlertTitle(userBase1.getUserId(),phone);
        }


        // The check sends the phone as "userName" together with the phone-register type value.
        HashMap<String,String> map=new HashMap<>();
        map.put("userName", phone);
        map.put("registerType", String.valueOf(EnumRegisterType.PHONE_REGITSTER.getVal()));
        new AccountApi().checkIsRegister2(map).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
                                                        @Override
                                                        public void onNext(HttpResponse response) {
                                                            super.onNext(response);
                                                            // A non-null result moves on to sending the SMS
                                                            // code, which chains the second request after the
                                                            // first.
                                                            if(response!=null&&response.getResult()!=null){
                                                                requestSmsCode(phone);
                                                            }else{
                                                                updateCountdownState(2);
                                                                view.showToast(response.getResult().getMsgcn());
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // Runs the base observer's error handling first,
                                                            // then stops and resets the countdown.
                                                            super.onError(e);
                                                            updateCountdownState(2);
                                                        }
                                                    });


    }

    /**
     * 请求短信验证码
     * @param phone
     */
    private void requestSmsCode(String phone) {
        new AccountApi().sendSmsCode2(phone)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        // After a successful send the countdown keeps running. Only failures stop
                        // it.
                        if(response!=null&&response.getResult()!=null){
                            view.showToast(context.getString(R.string.send_success));
                        }else{
                            updateCountdownState(2);
                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        updateCountdownState(2);
                    }
                });
    }


    /**
     * Passing a member switches later registrations to update mode; passing null returns to add
     * mode.
     */
    public void setUserBase(UserBase userBase) {
        this.userBase=userBase;
    }
}
