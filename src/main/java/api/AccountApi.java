/*
 * Wraps the account calls of AccountHttpService as RxJava Observables for login, registration, SMS
 * codes, third-party binding, profile and family-member edits, and user settings. Most methods
 * first build an argument list or parameter map. Secrets such as passwords, SMS codes and login
 * names are RSA-encrypted with the public key from ServiceRegistry and then Base64-encoded. The
 * result goes to the Retrofit service that BaseModel supplies. Every request chain subscribes and
 * unsubscribes on obtainIoThread() and emits on the main-thread scheduler, so observers may touch
 * UI directly. bindShenceLogin is the one method that subscribes by itself and ignores the
 * outcome.
 */
package api;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.util.Base64;

import app.login.CryptoUtil;

import app.registry.ServiceRegistry;

import app.storage.AlertFacade;

import app.logging.FileLogger;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.bean.DelUserBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.UserSettingCloudBean;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.logic.http.AccountHttpService;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.activity.main.setting.bean.MyQRCodeBean;
import com.fenvatia.haoqing.ui.activity.main.setting.bean.ScanQRCodeBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import schedulers.RxSchedulers;

import analytics2.SensorsAnalytics;

import app.date.DateUtils2;
import app.date.DigestUtil;
import app.date.StringUtil;

import app.util7.UserInfoUtil;

import java.util.HashMap;
import java.util.List;

import device.AndroidUtils;

public class AccountApi extends BaseModel {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Passes the grant values to the service unchanged, without the RSA or Base64 encoding that
     * the login methods apply.
     */
    public Observable<HttpResponse> bindGrant(
            int grantType, String grantId, String grantToken, String grantUnionId) {
        return getRetrofitService(AccountHttpService.class)
                .grantBind(grantType, grantId, grantToken, grantUnionId)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> unbindGrant(int grantType) {
        return getRetrofitService(AccountHttpService.class)
                .grantUnBind(grantType)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> login2(
            String phone, String password, int loginType, String openId, String unionId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Base64.DEFAULT wraps its output and ends it with a newline, so the encoded phone carries
        // a trailing line break. register2 encodes userName with NO_WRAP instead, which has no
        // break, so the two endpoints receive differently shaped user names.
        params.put("userName", Base64.encodeToString(phone.getBytes(), Base64.DEFAULT));
        // If RSA encryption throws, the method returns Observable.error(e) at once. The subscriber
        // then gets onError and no login request is built.
        try {
            params.put(
                    "password",
                    Base64.encodeToString(
                            CryptoUtil.rsaEncrypt(password, ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey()),
                            Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        // The openId argument is sent under the key openAccessToken, and unionId under
        // openUnionId. Both are left out when empty.
        if (StringUtil.hasValue(openId)) {
            params.put("openAccessToken", openId);
        }
        if (StringUtil.hasValue(unionId)) {
            params.put("openUnionId", unionId);
        }
        params.put("deviceUUID", AndroidUtils.getDeviceUuid(BaseApplication.mContext));
        params.put("loginType", String.valueOf(loginType));
        // The versionCode literal is set per endpoint (7 here, 8 for SMS login, 5 for register),
        // so each method keeps its own value.
        params.put("versionCode", "7");
        // The time key is computed when login2 is called, not when the Observable is subscribed. A
        // later or repeated subscription therefore reuses the same value.
        params.put("code", CryptoUtil.currentTimeKey());
        return getRetrofitService(AccountHttpService.class)
                .login(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> loginBySms2(
            String phone, String smsCode, String pushId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userName", Base64.encodeToString(phone.getBytes(), Base64.DEFAULT));
        // The SMS code is optional. When it has a value, it is encrypted like the password in
        // login2, and an encryption failure aborts with an error Observable.
        if (StringUtil.hasValue(smsCode)) {
            try {
                params.put(
                        "smsCode",
                        Base64.encodeToString(
                                CryptoUtil.rsaEncrypt(smsCode, ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey()),
                                Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
                return Observable.error(e);
            }
        }
        // The push id is handled more leniently than the SMS code. If its encryption throws, the
        // stack trace is printed and the request still goes out, only without the loginToken key.
        if (StringUtil.hasValue(pushId)) {
            try {
                params.put("loginToken", Base64.encodeToString(
                        CryptoUtil.rsaEncrypt(pushId, ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey()),
                        Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.put("versionCode", "8");
        params.put("code", CryptoUtil.currentTimeKey());
        params.put("deviceUUID", AndroidUtils.getDeviceUuid(BaseApplication.mContext));
        return getRetrofitService(AccountHttpService.class)
                .loginBySms(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> register2(UserBase user) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Replacing a null user name with an empty string changes the caller's UserBase object,
        // not just the map. It also keeps getBytes() below from throwing on null.
        if (user.getUserName() == null) {
            user.setUserName("");
        }

        // userName is stored before the password is encrypted. If rsaEncrypt throws, the map keeps
        // userName but has no password entry, and the request continues because the catch only
        // prints.
        try {
            params.put("userName", new String(Base64.encode(user.getUserName().getBytes(),
                    Base64.NO_WRAP)));
            byte[] pwd = CryptoUtil.rsaEncrypt(user.getPassword(), ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey());
            params.put("password", new String(Base64.encode(pwd, Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("registerType", String.valueOf(user.getRegisterType()));
        // realName, avatarUrl and smsCode are put without a value check, so a null from UserBase
        // becomes a null map value.
        params.put("realName", user.getRealName());
        params.put("avatarUrl", user.getAvatarUrl());
        params.put("smsCode", user.getSmsCode());
        params.put("versionCode", "5");
        params.put("deviceUUID", AndroidUtils.getDeviceUuid(BaseApplication.mContext));

        // The four open-platform fields are each added only when they have a value, so a plain
        // phone registration sends none of them.
        if (StringUtil.hasValue(user.getOpenId())) {
            params.put("openId", user.getOpenId());
        }
        if (StringUtil.hasValue(user.getOpenType())) {
            params.put("openType", user.getOpenType());
        }
        if (StringUtil.hasValue(user.getOpenUnionId())) {
            params.put("openUnionId", user.getOpenUnionId());
        }
        if (StringUtil.hasValue(user.getOpenAccessToken())) {
            params.put("openAccessToken", user.getOpenAccessToken());
        }

        return getRetrofitService(AccountHttpService.class)
                .register(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<Object>> reportUserInfo2(int hasRegister) {
        return getRetrofitService(AccountHttpService.class)
                .reportUserInfo(hasRegister)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> restUserData2() {
        return getRetrofitService(AccountHttpService.class)
                .restUserData(UserInfoUtil.getInstance().getStoredUId() + "",
                        "" + CryptoUtil.currentTimeKey())
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<SimpleHttpResponse> saveUserSetting2(
            int kgPrecision, int healthWeightWriteSwitch, int healthWeightSyncSwitch, int healthStepSyncSwitch) {
        // Unset values are signalled by sentinels. kgPrecision is sent only when above 0, and each
        // switch only when 0 or more. For example, saveUserSetting2(0, 1, -1, -1) sends just
        // healthWeightWriteSwitch=1.
        HashMap<String, Object> params = new HashMap<>();
        if (kgPrecision > 0) {
            params.put("kgPrecision", kgPrecision);
        }
        if (healthWeightWriteSwitch >= 0) {
            params.put("healthWeightWriteSwitch", healthWeightWriteSwitch);
        }
        if (healthWeightSyncSwitch >= 0) {
            params.put("healthWeightSyncSwitch", healthWeightSyncSwitch);
        }
        if (healthStepSyncSwitch >= 0) {
            params.put("healthStepSyncSwitch", healthStepSyncSwitch);
        }

        return getRetrofitService(AccountHttpService.class)
                .saveUserSetting(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param phone 指定手机号
     */
    public Observable<HttpResponse> sendSmsCode2(final String phone) {
        // One time key serves both as the time argument and as input to the native token. The two
        // values must come from the same call to stay consistent.
        final String time = CryptoUtil.currentTimeKey();
        // The token is derived from the app context, the time key and the phone, so a different
        // phone or time gives a different token.
        String token = ClientConfigJNI.getMd5Token(BaseApplication.mContext, time, phone);
        // The first argument is the MD5 digest of today's date string from DateUtils2. It is
        // followed by the raw phone, time, token, the analytics distinct id and a fixed 2.
        return getRetrofitService(AccountHttpService.class)
                .sendSmsCode(
                        DigestUtil.stringMd5(DateUtils2.getTodayNumStr()), phone, time, token,SensorsAnalytics.getDistinctId2(), 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * getActiveUser() is dereferenced without a null check, so a logged-in active user is required
     * before calling.
     */
    public Observable<HttpResponse> sendSmsCodeNew2() {
        return getRetrofitService(AccountHttpService.class)
                .sendSmsCodeNew(UserInfoUtil.getInstance().getActiveUser().getUserId(), 1)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public void bindShenceLogin() {
        // Subscribes immediately with an observer whose four callbacks are empty. The response and
        // any error are dropped, and the Disposable handed to onSubscribe is not stored.
        getRetrofitService(AccountHttpService.class)
                .shenceBindLogin(SensorsAnalytics.getAnonymousId2())
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<String> httpResponse) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 快捷登录
     *
     * @param type     快捷登录类型
     * @param name     登录名，加密后提交
     * @param quickKey 快捷登录秘钥
     * @return Observable2
     */
    public Observable<HttpResponse<String>> switchLogin2(int type, String name, String quickKey) {
        // pwd stays null when encryption throws. In that case realName below keeps the name as
        // passed in; otherwise it becomes the Base64 text of the encrypted bytes.
        byte[] pwd = null;
        try {
            pwd = CryptoUtil.rsaEncrypt(name, ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String realName = name;
        if (pwd != null) {
            realName = Base64.encodeToString(pwd, Base64.DEFAULT);
        }
        return getRetrofitService(AccountHttpService.class)
                .switchLogin(type, realName, quickKey, 1)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> unBindAccount2(String name) {
        return getRetrofitService(AccountHttpService.class)
                .unBindAccount(name)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param phone    用户输入的手机号
     * @param password 用户输入新密码
     * @param smsCode  用户输入验证码
     */
    public Observable<HttpResponse> updatePassword2(
            String phone, String password, String smsCode) {
        byte[] pwd = null;
        try {
            pwd = CryptoUtil.rsaEncrypt(password, ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        String realName = password;
        if (pwd != null) {
            realName = Base64.encodeToString(pwd, Base64.DEFAULT);
        }
        // The phone is Base64-encoded but not encrypted, and smsCode is passed as typed.
        String tmpPhone = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        return getRetrofitService(AccountHttpService.class)
                .updatePassword(tmpPhone, realName, smsCode, 5)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param realName    子账号名字
     * @param relevanceTxt 亲属关系文本
     * @param sex          性别
     * @param height       身高
     * @param birthday     出生日期、生日
     * @param avatarUrl    头像
     * @param petMark       宠物标识，不为1时按2提交
     */
    public Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> addScaleFamilyChild2(
            String realName, String relevanceTxt, short sex, int height, int birthday, String avatarUrl, int petMark) {
        // versionCode is an Integer here because the map holds Object values, whereas the
        // String-keyed maps elsewhere use "1"-style strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("versionCode", 1);
        if (StringUtil.hasValue(realName)) {
            params.put("realName", realName);
        }
        if (StringUtil.hasValue(relevanceTxt)) {
            params.put("relevanceTxt", relevanceTxt);
        }
        // sex, height and birthday use 0 or less to mean absent and are then left out of the
        // request.
        if (sex > 0) {
            params.put("sex", sex);
        }
        if (height > 0) {
            params.put("height", height);
        }
        if (birthday > 0) {
            params.put("birthday", birthday);
        }
        // avatarUrl is always present: the given URL, or an empty string when none is supplied.
        if (StringUtil.hasValue(avatarUrl)) {
            params.put("avatarUrl", avatarUrl);
        } else {
            params.put("avatarUrl", "");
        }
        // Normalises petMark: 1 stays 1, and any other value, such as 0, 3 or -1, is sent as 2.
        params.put("petMark", petMark == 1 ? petMark : 2);
        return getRetrofitService(AccountHttpService.class)
                .addScaleFamilyChild(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 绑定手机号
     */
    public Observable<HttpResponse<JSONObject>> bindPhone2(
            String name, String smsCode, int type) {
        return getRetrofitService(AccountHttpService.class)
                .bindPhone(name, smsCode, type)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param type     绑定类型
     * @param openId   第三方id
     */
    public Observable<HttpResponse> bindAccount2(
            int type, String openId, String openToken, String openUnionId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Open-platform credentials are added only for the Weibo, QQ and WeChat register types.
        // Any other bindType sends just the common fields below.
        if (type == EnumRegisterType.WEIBO_REGITSTER.getVal()
                || type == EnumRegisterType.QQ_REGITSTER.getVal()
                || type == EnumRegisterType.WEIXIN_REGITSTER.getVal()) {
            params.put("openId", openId); // openId
            params.put("openAccessToken", openToken); // token
            if (StringUtil.hasValue(openUnionId)) {
                params.put("openUnionId", openUnionId); // openUnionId
            }
        }
        // Logs the openId through FileLogger at debug level before the request is made.
        FileLogger.debug("bind", "openid:" + openId);
        params.put("bindType", String.valueOf(type));
        params.put("deviceUUID", AndroidUtils.getDeviceUuid(BaseApplication.mContext));

        // isSyncData is always "1" for this call, as the inline note marks the sync-data flag.
        params.put("isSyncData", "1"); // 是否同步数据
        params.put("versionCode", "2");
        return getRetrofitService(AccountHttpService.class)
                .bindAccount(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> checkIsBindAccount2(int registerType, String account) {
        return getRetrofitService(AccountHttpService.class)
                .checkIsBindAccount(String.valueOf(registerType), account)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 用户注册——判断是否注册
     */
    public Observable<HttpResponse> checkIsRegister2(HashMap<String, String> params) {
        // Writes versionCode into the caller's own map, overwriting any existing value. The caller
        // sees the change after the call.
        params.put("versionCode", String.valueOf(4));
        return getRetrofitService(AccountHttpService.class)
                .checkIsRegister(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> checkOldPhone2(
            String userName, String password, String smsCode, int param) {
        byte[] pwd = null;
        try {
            // A null password is allowed. pwd then stays null and realName is null when passed on.
            // Only an encryption exception returns an error Observable.
            pwd = password == null ? null : CryptoUtil.rsaEncrypt(password, ServiceRegistry.getInstance().getEncryptionConfig().getPublicKey());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        String realName = password;
        if (pwd != null) {
            realName = Base64.encodeToString(pwd, Base64.DEFAULT);
        }
        return getRetrofitService(AccountHttpService.class)
                .checkOldPhone(userName, realName, smsCode, param, 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> checkSmsCode2(String phone, String smsCode) {
        final String time = CryptoUtil.currentTimeKey();
        // phone is passed twice, as the first and third arguments, together with the SMS code, the
        // time key and a fixed 2.
        return getRetrofitService(AccountHttpService.class)
                .checkSmsCode(
                        phone, smsCode, phone,time, 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse> checkSmsCodeNew2(int codeType) {
        final String time = CryptoUtil.currentTimeKey();
        return getRetrofitService(AccountHttpService.class)
                .checkSmsCodeNew(
                        codeType, UserInfoUtil.getInstance().getActiveUser().getUserId(),Integer.valueOf(time), 1)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param childId 子账号id
     */
    public Observable<SimpleHttpResponse> delScaleFamilyChild2(int childId) {
        return getRetrofitService(AccountHttpService.class)
                .delScaleFamilyChild(childId)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> eLogin2(String userName, String password, String markupCode, int versionCode) {
        return getRetrofitService(AccountHttpService.class)
                .eLogin(userName, password, markupCode,versionCode)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param childId      子账户id
     * @param realName     子账号名字
     * @param relevanceTxt 亲属关系文本
     * @param sex          性别
     * @param height       身高
     * @param avatarUrl    头像
     * @param basisWeight   初始化体重
     * @param petMark       宠物标识
     */
    public Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> editScaleFamilyChild2(
            int childId, String realName, String relevanceTxt, short sex, int height, int birthday,
            String avatarUrl, float basisWeight, int petMark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("versionCode", 1);
        // childUserId is omitted when childId is 0 or less, so the caller must pass the real id to
        // target an existing child.
        if (childId > 0) {
            params.put("childUserId", childId);
        }
        if (StringUtil.hasValue(realName)) {
            params.put("realName", realName);
        }
        if (StringUtil.hasValue(relevanceTxt)) {
            params.put("relevanceTxt", relevanceTxt);
        }
        if (height > 0) {
            params.put("height", height);
        }
        // Unlike addScaleFamilyChild2, an empty avatarUrl is left out rather than sent as an empty
        // string. This keeps the server-side value unchanged.
        if (StringUtil.hasValue(avatarUrl)) {
            params.put("avatarUrl", avatarUrl);
        }
        if (sex > 0) {
            params.put("sex", sex);
        }
        if (birthday > 0) {
            params.put("birthday", birthday);
        }
        // basisWeight is a float and is only sent when positive.
        if (basisWeight > 0) {
            params.put("basisWeight", basisWeight);
        }
        // petMark is sent exactly as given, without the 1-or-2 normalisation that
        // addScaleFamilyChild2 applies.
        params.put("petMark", petMark);

        return getRetrofitService(AccountHttpService.class)
                .editScaleFamilyChild(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * @param param 用户信息的参数集，包括sex,height,birthday,realName,avatarUrl等
     */
    public Observable<HttpResponse> editUserInfo2(UserBase param) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Numeric fields are sent only when positive and converted with String.valueOf, because
        // this map holds String values.
        if (param.getSex() > 0) {
            params.put("sex", String.valueOf(param.getSex()));
        }
        if (param.getHeight() > 0) {
            params.put("height", String.valueOf(param.getHeight()));
        }
        if (param.getBirthday() > 0) {
            params.put("birthday", String.valueOf(param.getBirthday()));
        }
        if (StringUtil.hasValue(param.getRealName())) {
            params.put("realName", param.getRealName());
        }
        if (StringUtil.hasValue(param.getAvatarUrl())) {
            params.put("avatarUrl", param.getAvatarUrl());
        }
        // description is sent when it has a value or is exactly an empty string, so an empty
        // description reaches the server instead of being skipped. A null description is left out.
        String dec = param.getDescription();
        if (null != dec) {
            if (StringUtil.hasValue(dec) || dec.equals("")) {
                params.put("description", param.getDescription());
            }
        }
        if (StringUtil.hasValue(param.getIndexImgUrl())) {
            params.put("indexImgUrl", param.getIndexImgUrl());
        }
        if (param.getUnit() > 0) {
            params.put("unit", String.valueOf(param.getUnit()));
        }
        if (param.getBasisWeight() > 0) {
            params.put("basisWeight", String.valueOf(param.getBasisWeight()));
        }
        if (param.getFirstFat() > 0) {
            params.put("firstFat", String.valueOf(param.getFirstFat()));
        }
        // relevanceName is sent for any non-zero value, negatives included, unlike the other
        // numeric fields, which must be positive.
        if (param.getRelevanceName() != 0) {
            params.put("relevanceName", String.valueOf(param.getRelevanceName()));
        }
        //存在设备
        params.put("existDevice", String.valueOf(param.getExitDevice()));
        params.put("versionCode", String.valueOf(2));
        return getRetrofitService(AccountHttpService.class)
                .editUserInfo(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 获取授权和绑定列表
     */
    public Observable<HttpResponse<JSONObject>> getBindAndGrantList2() {
        return getRetrofitService(AccountHttpService.class)
                .getBindAndGrantList()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 获取当前时间
     */
    public Observable<HttpResponse<Integer>> getCurrentTime2() {
        return getRetrofitService(AccountHttpService.class)
                .getCurrentTime()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 批量查询用户id对应信息
     */
    public Observable<HttpResponse<List<DelUserBean>>> getDeviceUserList2(
            List<Integer> list) {
        // Builds a comma-separated id list by walking backwards and inserting at the front. For
        // [3,7,9] the buffer becomes "9", ",9", "7,9", ",7,9", then "3,7,9"; no comma is added for
        // index 0. An empty list yields "".
        StringBuffer userIds = new StringBuffer();
        try {
            for (int i = list.size() - 1; i > -1; i--) {
                userIds.insert(0, list.get(i));
                if (i != 0) {
                    userIds.insert(0, ",");
                }
            }
        } catch (Exception e) {
        }
        return getRetrofitService(AccountHttpService.class)
                .getDeviceUserList(userIds.toString())
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 获取我的二维码信息
     */
    public Observable<HttpResponse<MyQRCodeBean>> getMyQRCodeInfo2() {
        return getRetrofitService(AccountHttpService.class)
                .getMyQRCodeInfo()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 获取随机秘钥
     */
    public Observable<HttpResponse<JSONObject>> getRandomkey2() {
        // Sends the current time key along with a fixed 2.
        return getRetrofitService(AccountHttpService.class)
                .getRandomkey(CryptoUtil.currentTimeKey(), 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 获取用户子账号列表
     */
    public Observable<HttpResponse<ScaleFamilyListBean>> getScaleFamilyChildList2() {
        // The only argument is a fixed 2.
        return getRetrofitService(AccountHttpService.class)
                .getScaleFamilyChildList(2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 通过二维码扫描二维码id获取用户信息
     */
    public Observable<HttpResponse<ScanQRCodeBean>> getScanQRCodeInfo2(String codeId) {
        // codeId is passed through as it is, with no encoding.
        return getRetrofitService(AccountHttpService.class)
                .getScanQRCodeInfo(codeId)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * 根据最后一次时间获取用户信息
     */
    public Observable<HttpResponse<String>> getUserInfoByLastTime2() {
        HashMap<String, String> params = new HashMap<String, String>();
        // code, userId and versionCode must all be in the map before signing, because signParams
        // reads the map at that moment.
        params.put("code", CryptoUtil.currentTimeKey());
        params.put("userId", String.valueOf(UserInfoUtil.getInstance().getStoredUId()));
        params.put("versionCode", String.valueOf(4));
        // sign is added last, so it covers exactly the three entries above. Any parameter added
        // after this line would be sent unsigned.
        params.put("sign", CryptoUtil.signParams(params));
        return getRetrofitService(AccountHttpService.class)
                .getUserInfoByLastTime(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<UserSettingCloudBean>> getUserSettingBean2() {
        // Takes no arguments and returns the settings typed as UserSettingCloudBean, with the same
        // scheduling as the other calls.
        return getRetrofitService(AccountHttpService.class)
                .getUserSettingBean()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

}
