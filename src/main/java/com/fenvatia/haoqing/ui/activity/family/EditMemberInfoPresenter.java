/*
 * Backs a screen that edits the main user, or adds or edits a family member or pet, and saves the
 * changes to the server and local stores. setMemberInfo must run first: it picks the action from
 * its arguments, keeps the bound user as `originalUser`, clones it into the working `user`, and
 * seeds the height, age, birth and sex fields. View setters update those fields and call loadData,
 * which only toggles the save button in the two add modes. In edit modes, a name, relation,
 * brief-text or avatar change saves at once through checkAndSave, with a callback that restores
 * the old value. checkAndSave copies every field into `user`, skips the save when nothing changed,
 * and hands off to saveMainUser, addChildUser or updateChildUser, which update the database,
 * UserManager, EventBus listeners, the scale API and analytics.
 */
package com.fenvatia.haoqing.ui.activity.family;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.export.AccountEvents;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.NetworkUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.appImage.AppImageCallback;
import com.fenvatia.haoqing.logic.appImage.AppImageLoader;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.logic.http.AccountHttpService;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.scale.export.ScaleApiExtKt;
import com.fenvatia.haoqing.scale.export.scale.ScaleApi;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;
import logging.Logger;

import java.util.Date;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMemberInfoPresenter implements EditMenberInfoContract.Presenter {
    public static final String TAG = "EditMemberInfoPresenter";
    private final EditMenberInfoContract.EditMemberView view;
    private final int relevanceCode = 12;
    /**
     * Defaults used until setMemberInfo copies values from a bound user. The two add modes reset
     * the birth year, month and height themselves.
     */
    private int age = 24;
    private int height = 169;
    /**
     * Birthday as a yyyyMMdd-style integer, where setAgeValue always uses day 01. It stays 0 until
     * a bound user or setAgeValue sets it, and loadData treats 0 as not entered.
     */
    private int birthday;
    private int birthYear = 1991;
    private int birthMonth = 6;
    /**
     * 0 means no sex chosen, and loadData blocks saving on it. showAvatar picks the female default
     * picture only for 2.
     */
    private short sex = 0;
    private String avatarUrl;
    /**
     * Filled from the bound user, from the server reply after a main-user save, or by setUserId,
     * and returned by getUserId8.
     */
    private long sexChangeTime;
    /**
     * Set only by setMemberInfo. setAgeValue and the short-birthday branch of setMemberInfo
     * subtract from it to get an age or a birth year.
     */
    private int currentYear;
    /**
     * Sent to the server with every add or update. setMemberInfo changes it from 2 to 1 when the
     * member is a pet.
     */
    private int petMark = 2;

    /**
     * Chooses which save path checkAndSave takes and which setters save at once. The default only
     * applies until setMemberInfo sets it.
     */
    private EnumEditMemberAction action = EnumEditMemberAction.ACTION_MAIN_USER_EDIT;
    /**
     * Baseline that the save paths compare against to skip requests when nothing changed. For the
     * main user it is whatever UserManager returns as the current user. After a successful sex
     * change it is replaced with a clone of `user`.
     */
    private UserBase originalUser;
    /**
     * Working copy that edits are written into and that is sent to the server. It is null in add
     * modes until checkAndSave creates it.
     */
    private UserBase user;

    public EditMemberInfoPresenter(EditMenberInfoContract.EditMemberView view) {
        this.view = view;
    }

    /**
     * 恢复用户简介
     */
    private void restoreSignature(String signature) {
        user.setDescription(signature);
        view.restoreUserSignature(signature);
    }

    /**
     * 神策上报生日及身高
     */
    private void trackBirthday() {
        UserBase currentUser = UserManager.getInstance().getCurrentUser();
        JSONObject json = new JSONObject();
        Date date = DateUtils.parseDate(String.valueOf(currentUser.getBirthday()), EnumDateFormatter.DATE_NUM);
        try {
            json.put("gender", currentUser.getSex() == 1 ? "男" : "女");
            json.put("birthday", currentUser.getBirthday());
            json.put("year_of_birth", DateUtils.getYear(date));
            json.put("height", currentUser.getHeight());
            SensorsTracker.getInstance().setUserProperties(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the gender property. Sex 1 maps to the male label and every other value,
     * including 0, maps to the female label.
     */
    private void trackGender(){
        UserBase currentUser = UserManager.getInstance().getCurrentUser();
        JSONObject json = new JSONObject();
        try {
            json.put("gender", currentUser.getSex() == 1 ? "男" : "女");
            SensorsTracker.getInstance().setUserProperties(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        AppImageLoader.getInstance().upload(UserManager.getInstance().getUserId(), BlucktType.avatar, new AppImageCallback() {

            // Rollback for a failed save: it puts the previous URL back on the model and the
            // screen, and showAvatar also resets the `avatarUrl` field.
            private void applyAvatar(String avatarUrl) {
                user.setAvatarUrl(avatarUrl);
                showAvatar(avatarUrl);
            }

            @Override
            public void onSuccess(String avatarUrl) {
                view.isShowLoading(false);
                // Updates `avatarUrl` before checkAndSave runs, because checkAndSave copies that
                // field into `user`.
                showAvatar(avatarUrl);
                if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT ||
                        action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                        || action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
                    // 保存失败时恢复原头像
                    String savePath = user.getAvatarUrl();
                    checkAndSave(false, () -> applyAvatar(savePath));

                }
            }

            @Override
            public void onError(Throwable e) {
                view.isShowLoading(false);
                // An error without a message only hides the loading indicator and shows no toast.
                if (StringUtils.isNotEmpty(e.getMessage())) {
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onStart() {
                view.isShowLoading(true);
            }

            @Override
            public void onCancel() {
                view.isShowLoading(false);
            }

        });
    }

    /**
     * 更新登录用户
     */
    private void updateLoginUserSex(UserBase currentUser) {
        // Mirrors the new sex into the most recent LoginUser record stored for this user id. It
        // does nothing when the user is null or no record is found.
        if (currentUser != null) {
            LoginUser lastLogioUser = new LoginUserDBManager(BaseApplication.mContext, 5, currentUser.getUserId()).queryLast(LoginUser.class);
            if (lastLogioUser != null) {
                lastLogioUser.setSex(currentUser.getSex());
                new LoginUserDBManager(BaseApplication.mContext).update(lastLogioUser);
            }
        }
    }


    /**
     * Picks the default picture shown when there is no URL: female only when the working user's
     * sex is 2, otherwise male, including when no user is bound yet. It also records the URL as
     * the value the next save will send.
     */
    private void showAvatar(String avatarUrl) {
        int defaultHeadImg = R.drawable.setting_male_bg;
        if (user != null && user.getSex() != 1) {
            if (user.getSex() == 2) {
                defaultHeadImg = R.drawable.setting_female_bg;
            }
        }

        this.avatarUrl = avatarUrl;
        view.showUserAvatar(avatarUrl, defaultHeadImg);
    }

    @Override
    public int getRelevanceCode() {
        return relevanceCode;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getAge() {
        return age;
    }

    /**
     * Returns the birth year field, not an age.
     */
    @Override
    public int getChildAge() {
        return birthYear;
    }

    @Override
    public int getBirthMonth() {
        return birthMonth;
    }

    @Override
    public int getGender() {
        return sex;
    }

    @Override
    public void changeAvatar() {
        uploadAvatar();
    }

    /**
     * Only stores the value and re-checks the save button. Nothing reaches the server until
     * checkAndSave runs.
     */
    @Override
    public void setHeight(int height) {
        this.height = height;
        loadData();
    }

    /**
     * Builds the birthday with day 01, zero-padding single-digit months: month 3 becomes "03" and
     * month 11 stays "11". The age is currentYear minus birthYear, less one when the birth month
     * is after the current month. For example, a difference of 10 with a later month gives 9, and
     * any result below 1 is raised to 1.
     */
    @Override
    public void setAgeValue(int year, int month) {
        this.birthYear = year;
        this.birthMonth = month;
        if (birthMonth < 10) {
            this.birthday = Integer.parseInt(birthYear + "0" + birthMonth + "01");
        } else {
            this.birthday = Integer.parseInt(birthYear + "" + birthMonth + "01");
        }
        this.age = currentYear - birthYear;
        if (birthMonth > DateUtils.getMonth(DateUtils.now())) {
            age -= 1;
        }
        if (age < 1) {
            age = 1;
        }
        loadData();
    }

    /**
     * Only the three edit modes save here, and an empty name is ignored. The argument itself is
     * not stored, because checkAndSave reads the name from the view again.
     */
    @Override
    public void setName(String name) {
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT ||
                action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                || action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
            if (StringUtils.isEmpty(name)) {
                return;
            }
            // Taken before checkAndSave writes the new name into `user`, so the rollback gets the
            // previous value.
            String oldName = user.getRealName();
            checkAndSave(false, () -> restoreName(oldName));
        }
    }

    /**
     * 恢复用户名称
     */
    private void restoreName(String oldName) {
        user.setRealName(oldName);
        view.restoreUserName(oldName);
    }

    /**
     * Saves at once only when editing a family member, not a pet or the main user. checkAndSave
     * re-reads the text from the view.
     */
    @Override
    public void setRelevanceText(String name) {
        if (action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT) {
            if (StringUtils.isEmpty(name)) {
                return;
            }
            String oldName = user.getRelevanceTxt();
            checkAndSave(false, () -> restoreRelevanceTxt(oldName));
        }
    }

    /**
     * Saves at once only for the main user. The old description is captured first so a rejected
     * save can restore it.
     */
    @Override
    public void setBriefText(String text) {
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            if (StringUtils.isEmpty(text)) {
                return;
            }
            String oldSignature = user.getDescription();
            checkAndSave(false, () -> restoreSignature(oldSignature));
        }
    }

    /**
     * 恢复用户与家属的关系
     */
    private void restoreRelevanceTxt(String oldTxt) {
        user.setRelevanceTxt(oldTxt);
        view.restoreUserRelevanceTxt(oldTxt);
    }

    @Override
    public void setUserId(long userId) {
        sexChangeTime = userId;
    }

    /**
     * The order matters: loadData refreshes the add-mode save button, then the main user's sex is
     * pushed to the server on its own request.
     */
    @Override
    public void setSex(short sex) {
        this.sex = sex;
        loadData();
        updateMainUserSex();
    }

    /**
     * Main-user sex change, saved separately from checkAndSave. It writes the sex into `user` and
     * returns early when it matches the baseline. Otherwise it sends only the sex update and, on
     * success, refreshes local state and the baseline.
     */
    public void updateMainUserSex() {
        if (action != EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            return;
        }

        user.setSex(sex);

        if ((originalUser != null && user.getSex() == originalUser.getSex())) {
            return;
        }

        EditMemberInfoModel model = new EditMemberInfoModel();
        SimpleDisposableObserver<HttpResponse<String>> observer = new SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<String> httpResult) {
                // Only result code 0 counts as success. Any other code, or a null response, is
                // dropped without a message.
                if (httpResult != null && httpResult.getResult().getCode() == 0) {
                    if (httpResult.getData() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(httpResult.getData());
                            if (jsonObject.has("userinfo")) {
                                JSONObject userinfo = jsonObject.optJSONObject("userinfo");
                                if (userinfo != null) {
                                    if (userinfo.has("sexChangeTime")) {
                                        // Missing or non-numeric values fall back to 0 here,
                                        // unlike saveMainUser, which reads the same key with
                                        // getLong.
                                        long sexChangeTime = userinfo.optLong("sexChangeTime", 0);
                                        EditMemberInfoPresenter.this.sexChangeTime = sexChangeTime;
                                        user.setSexChangeTime(sexChangeTime);
                                    }
                                    if (userinfo.has("basisWeight")) {
                                        // The server sends these values as strings. They are
                                        // parsed with a 0.0 fallback.
                                        user.setBasisWeight(StringUtils.toFloat(userinfo.optString("basisWeight"), 0.0F));
                                    }
                                    if (userinfo.has("firstFat")) {
                                        user.setFirstFat(StringUtils.toFloat(userinfo.optString("firstFat"), 0.0F));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // originalUser now holds a copy of the saved values, so later comparisons
                        // treat them as unchanged.
                        try {
                            originalUser = (UserBase) user.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        // Local persistence, the avatar refresh, the login record and analytics
                        // run only when the response carried data.
                        UserManager.getInstance().updateLoginInfo(user.getUserId(), user.getPUId(),
                                user.getUserName(),
                                user.getRealName(),
                                user.getUnit());
                        UserManager.getInstance().saveUser(user);
                        showAvatar(user.getAvatarUrl());
                        updateLoginUserSex(user);
                        // Lets other screens react to the new gender through EventBus.
                        EventBus.getDefault().post(new AccountEvents.UserGenderChangeEvent());
                        trackGender();
                        SensorsTracker.getInstance().trackGenderChange(user.getSex() == 1 ? "男" : "女");
                    }

                    // Runs for every code-0 response, even one without data, so the account
                    // service and the scale API always see the new sex.
                    AccountService accountService = new AccountService(view.getContext());
                    accountService.updateUser(user);
                    Logger.log("scale", "scale: 主用户信息变更！" + user.toString());
                    ScaleApiExtKt.getInstance(ScaleApi.instance).onUserUpdated(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("scale", "scale: 主用户信息变更！onError!!" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // Fire-and-forget: no loading indicator is shown, and a failure is only logged.
        model.updateUserSex(user).subscribe(observer);
    }

    @Override
    public long getUserId8() {
        return sexChangeTime;
    }

    @Override
    public void loadData() {
        if (action == EnumEditMemberAction.ACTION_CHILD_USER_ADD) {
            boolean flag = false;
            String name = view.getName();
            String relevanceTxt = view.getRelevanceTxt();
            if (StringUtils.isEmpty(name) || StringsKt.isBlank(name)) {
                flag = true;
            }
            if (StringUtils.isEmpty(relevanceTxt) || StringsKt.isBlank(relevanceTxt)) {
                flag = true;
            }
            if (sex == 0) {
                flag = true;
            }
            if (birthday == 0) {
                flag = true;
            }

            if (height == 0) {
                flag = true;
            }
            view.showChildUserSaveEnable(!flag);
        } else if (action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
            boolean flag = false;
            String name = view.getName();
            if (StringUtils.isEmpty(name) || StringsKt.isBlank(name)) {
                flag = true;
            }
            if (sex == 0) {
                flag = true;
            }
            if (birthday == 0) {
                flag = true;
            }

            view.showChildUserSaveEnable(!flag);
        }

    }

    @Override
    public void onDestroy() {
    }

    /**
     * Deletes the given family member on the server, then on success removes the local row, clears
     * any cached family list, notifies the scale API and listeners, and closes the screen. A null
     * user does nothing, and a failure only shows a toast.
     */
    @Override
    public void bindUser(UserBase user) {
        if (user == null) {
            return;
        }
        AccountHttpService service = new AccountHttpService();
        service.deleteChildUser(user.getUserId())
                .subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(SimpleHttpResponse response) {
                        super.onNext(response);
                        new AccountDBManager(view.getContext(), 10, user.getUserId()).delete(UserBase.class);
                        // The cached family list is cleared only when one is currently held.
                        if (UserManager.getInstance().getFamilyUsers() != null) {
                            UserManager.getInstance().clearFamilyUsers();
                        }
                        Logger.log("scale", "scale: 删除自用户信息！" + user.toString());
                        ScaleApiExtKt.getInstance(ScaleApi.instance).onUserDeleted(user);
                        view.showToast("删除成功");
                        EventBus.getDefault().post(new AccountEvents.FamilyUserChangeEvent());
                        view.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast("删除失败");
                    }
                });
    }

    /**
     * 添加子用户
     */
    private void addChildUser(UserBase user) {
        if (user == null) {
            return;
        }
        AccountHttpService service = new AccountHttpService();
        service.addChildUser(user.getRealName(),
                user.getRelevanceTxt(),
                user.getSex(),
                user.getHeight(),
                user.getBirthday(), user.getAvatarUrl(), user.getPetMark())
                .subscribe(
                        new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(BaseApplication.mContext) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Toast text: the server's own message when the error is an
                                // HttpResultError with a non-empty message, otherwise the generic
                                // text from HttpExceptionHelper.
                                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                                if (e instanceof HttpResultError) {
                                    HttpResultError resultError = (HttpResultError) e;

                                    if (StringUtils.isNotEmpty(resultError.getMsg())) {
                                        view.showToast(resultError.getMsg());
                                    } else {
                                        view.showToast(responseThrowable.getMsg());
                                    }
                                } else {
                                    view.showToast(responseThrowable.getMsg());
                                }
                            }

                            @Override
                            public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> httpResult) {
                                super.onNext(httpResult);
                                // Null when the response has no data, in which case the posted
                                // event carries null.
                                UserBase userBase = saveScaleChild(httpResult.getData());
                                EventBus.getDefault().post(new AccountEvents.FamilyUserChangeEvent(userBase));
                                view.setIntentResult();
                                view.finish();

                                // Analytics use the values sent in the request, not the server's
                                // reply.
                                SensorsTracker.getInstance().trackFamilyMemberInfo(user.getRealName(), user.getRelevanceTxt(), user.getSex(), String.valueOf(user.getBirthday()),
                                        String.valueOf(user.getHeight()));
                            }
                        });
    }

    /**
     * 保存家属账号
     */
    private UserBase saveScaleChild(ScaleFamilyListBean.ScaleFamilyChildBean data) {
        if (data == null) {
            return null;
        }
        UserBase lastUserBase = new AccountDBManager(BaseApplication.mContext, 1,
                data.getUserId()).queryLast(UserBase.class);
        UserBase user = null;
        if (lastUserBase != null) {
            user = fillUserFromChild(data, lastUserBase);
            AccountDBManager accountDBManager = new AccountDBManager(BaseApplication.mContext);
            accountDBManager.update(lastUserBase);
        } else {
            user = fillUserFromChild(data, null);
            AccountDBManager accountDBManager = new AccountDBManager(BaseApplication.mContext);
            accountDBManager.create(user);
        }
        return user;
    }

    /**
     * 家属实体转换成用户实体
     */
    private UserBase fillUserFromChild(ScaleFamilyListBean.ScaleFamilyChildBean familyChildBean, UserBase userBase) {
        if (userBase == null) {
            userBase = new UserBase();
        }
        userBase.setPUId(familyChildBean.getPuId());
        userBase.setUserId(familyChildBean.getUserId());
        userBase.setRealName(familyChildBean.getRealName());
        userBase.setRelevanceTxt(familyChildBean.getRelevanceTxt());
        userBase.setAvatarUrl(familyChildBean.getAvatarUrl());
        userBase.setBirthday(familyChildBean.getBirthday());
        userBase.setSex((short) familyChildBean.getSex());
        userBase.setHeight(familyChildBean.getHeight());
        userBase.setCreateTime(familyChildBean.getCreateTime());
        userBase.setUpdateTime(familyChildBean.getUpdateTime());
        userBase.setPetMark(familyChildBean.getPetMark());
        return userBase;
    }

    /**
     * 更新子用户信息
     *
     * @param user 需要更新用户的userbase
     */
    private void updateChildUser(UserBase user, boolean isFinishOnSuccess, Runnable runnable /*修改失败时执行*/) {
        if (user == null) {
            return;
        }

        // Skips the request when nothing changed. For a pet height and relation text are not
        // compared. A null relation text or avatar counts as a change, so the request is sent.
        if (originalUser != null && action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT &&
                (user.getRealName().equals(originalUser.getRealName())
                        && user.getHeight() == originalUser.getHeight() && user.getAge() == originalUser.getAge()
                        && user.getSex() == originalUser.getSex()
                        && user.getBirthday() == originalUser.getBirthday() && (user.getRelevanceTxt() != null) && user.getRelevanceTxt().equals(originalUser.getRelevanceTxt())
                        && user.getAvatarUrl() != null && user.getAvatarUrl().equals(originalUser.getAvatarUrl()))) {
            if (isFinishOnSuccess) {
                view.finish();
            }
            return;
        }

        if (originalUser != null && action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT &&
                (user.getRealName().equals(originalUser.getRealName()) && user.getAge() == originalUser.getAge()
                        && user.getBirthday() == originalUser.getBirthday() &&
                        user.getSex() == originalUser.getSex() && user.getAvatarUrl() != null && user.getAvatarUrl().equals(originalUser.getAvatarUrl()))) {
            if (isFinishOnSuccess) {
                view.finish();
            }
            return;
        }

        // Reached when a field differs, when there is no baseline, or when a null relation text or
        // avatar forces the request.
        AccountHttpService service = new AccountHttpService();
        service.updateChildUser(user.getUserId(),
                user.getRealName(),
                user.getRelevanceTxt(),
                user.getSex(),
                user.getHeight(),
                user.getBirthday(),
                user.getAvatarUrl(),
                0.0F, user.getPetMark())
                .subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(BaseApplication.mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.log("scale", "scale: 子用户信息变更，更新！onError onError" + e.getMessage());
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                        if (e instanceof HttpResultError) {
                            HttpResultError resultError = (HttpResultError) e;
                            // Only this error code triggers the rollback. Any other failure leaves
                            // the edited value in `user` and on screen, and only shows a toast.
                            if (resultError.getCode() == 151338) {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }

                            if (StringUtils.isNotEmpty(resultError.getMsg())) {
                                view.showToast(resultError.getMsg());
                            } else {
                                view.showToast(responseThrowable.getMsg());
                            }
                        } else {
                            view.showToast(responseThrowable.getMsg());
                        }
                        // The screen is closed on failure too whenever closing was requested.
                        if (isFinishOnSuccess) {
                            view.finish();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> httpResult) {
                        super.onNext(httpResult);
                        // The database gets the server's copy, but the cached family entry is
                        // updated with the local `user`.
                        saveScaleChild(httpResult.getData());
                        if (UserManager.getInstance().getFamilyUsers() != null) {
                            UserManager.getInstance().updateFamilyUser(user);
                        }
                        EventBus.getDefault().post(new AccountEvents.FamilyUserChangeEvent());
                        Logger.log("scale", "scale: 子用户信息变更，更新！" + user.toString());
                        ScaleApiExtKt.getInstance(ScaleApi.instance).onUserUpdated(user);

                        SensorsTracker.getInstance().trackFamilyMemberInfo(user.getRealName(), user.getRelevanceTxt(), user.getSex(), String.valueOf(user.getBirthday()),
                                String.valueOf(user.getHeight()));
                        if (isFinishOnSuccess) {
                            view.finish();
                        }
                    }
                });
    }

    @Override
    public void checkAndSave(boolean isFinishOnSuccess, Runnable runnable /*修改失败时执行*/) {
        // The text fields are read from the view at save time, so the setters' arguments are never
        // used directly.
        String name = view.getName();
        String signature = view.getBriefText();
        String relevanceTxt = view.getRelevanceTxt();
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            if (StringUtils.isEmpty(name)) {
                view.showToast(ResourceUtils.getString(R.string.addmenbertipentername));
                return;
            }

            // An empty brief text blocks the save only when the view reports it as edited.
            // Otherwise the text, even if empty, is written into `user`.
            if (StringUtils.isEmpty(signature) && view.isEdited()) {
                view.showToast(ResourceUtils.getString(R.string.addmenber_empty_info));
                return;
            } else {
                user.setDescription(signature);
            }
        } else {
            // Add modes arrive with no user. The new one is tied to the logged-in account through
            // its PUId.
            if (user == null) {
                user = new UserBase();
                user.setPUId(UserManager.getInstance().getPUId());
            }
        }

        // Every field is overwritten from presenter state or the view, including the relation text
        // for the main user, so what is saved is always what the screen shows.
        user.setRelevanceTxt(relevanceTxt);
        user.setSex(sex);
        user.setAvatarUrl(avatarUrl);
        user.setRealName(name);
        user.setHeight(height);
        user.setAge(age);
        user.setBirthday(birthday);
        user.setPetMark(petMark);

        // Main-user no-change check. Two null avatars count as equal, and a match closes the
        // screen only when asked, without any request.
        if (originalUser != null && action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT &&
                (user.getRealName().equals(originalUser.getRealName())
                        && user.getHeight() == originalUser.getHeight() && user.getAge() == originalUser.getAge()
                        && user.getBirthday() == originalUser.getBirthday() &&
                        user.getSex() == originalUser.getSex() &&
                        user.getDescription().equals(originalUser.getDescription())
                        && (user.getAvatarUrl() == null && originalUser.getAvatarUrl() == null ||
                        (user.getAvatarUrl() != null && user.getAvatarUrl().equals(originalUser.getAvatarUrl()))))) {
            if (isFinishOnSuccess) {
                view.finish();
            }
            return;
        }

        // 用户 ID 199999999 不提交到服务器
        if (!NetworkUtils.isNetworkAvailable(view.getContext()) && user.getUserId() != 199999999) {
            view.showToast(ResourceUtils.getString(R.string.noNetwork));
            if (isFinishOnSuccess) {
                view.finish();
            }
            return;
        }
        // The same id also returns here when the network is available, so it never reaches the
        // server.
        if (user.getUserId() == 199999999) {
            return;
        }

        // The add modes go to addChildUser, which closes the screen on success whatever
        // isFinishOnSuccess says. The two edit modes go to updateChildUser.
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            saveMainUser(user, isFinishOnSuccess, runnable);
        } else {
            if (action == EnumEditMemberAction.ACTION_CHILD_USER_ADD || action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                addChildUser(user);
            } else {
                if (action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT || action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
                    updateChildUser(user, isFinishOnSuccess, runnable);
                }
            }
        }
    }

    /**
     * 保存主用户信息
     *
     * @param isFinishOnSuccess 是否在保存后 finish Activity
     * @param runnable          修改失败时执行
     */
    public void saveMainUser(final UserBase user, final boolean isFinishOnSuccess, final Runnable runnable) {
        EditMemberInfoModel model = new EditMemberInfoModel();
        SimpleDisposableObserver<HttpResponse<String>> observer = new SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<String> httpResult) {

                if (httpResult != null && httpResult.getResult().getCode() == 0) {
                    if (httpResult.getData() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(httpResult.getData());
                            if (jsonObject.has("userinfo")) {
                                JSONObject userinfo = jsonObject.optJSONObject("userinfo");
                                if (userinfo != null) {
                                    if (userinfo.has("sexChangeTime")) {
                                        // Read as a long. A non-numeric value throws, abandons the
                                        // rest of the parsing and is caught, and the save still
                                        // proceeds.
                                        long sexChangeTime = userinfo.getLong("sexChangeTime");
                                        EditMemberInfoPresenter.this.sexChangeTime = sexChangeTime;
                                        user.setSexChangeTime(sexChangeTime);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Persistence and analytics run for every code-0 response, with or without
                    // data.
                    UserManager.getInstance().updateLoginInfo(user.getUserId(), user.getPUId(),
                            user.getUserName(),
                            user.getRealName(),
                            user.getUnit());
                    UserManager.getInstance().saveUser(user);
                    showAvatar(user.getAvatarUrl());
                    updateLoginUserSex(user);

                    trackBirthday();
                }

                // These lines run for any response that reaches onNext, including non-zero codes,
                // so the account service and the scale API get `user` even when the server did not
                // accept it.
                AccountService accountService = new AccountService(view.getContext());
                accountService.updateUser(user);
                Logger.log("scale", "scale: 主用户信息变更！" + String.valueOf(user));
                ScaleApiExtKt.getInstance(ScaleApi.instance).onUserUpdated(user);

                if (isFinishOnSuccess) {
                    view.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("scale", "scale: 主用户信息 onError！" + e.getMessage());
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                if (e instanceof HttpResultError) {
                    HttpResultError resultError = (HttpResultError) e;
                    // Same rollback rule as updateChildUser: only this code restores the previous
                    // value.
                    if (resultError.getCode() == 151338) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    if (StringUtils.isNotEmpty(resultError.getMsg())) {
                        view.showToast(resultError.getMsg());
                    } else {
                        view.showToast(responseThrowable.getMsg());
                    }
                } else {
                    view.showToast(responseThrowable.getMsg());
                }
                if (isFinishOnSuccess) {
                    view.finish();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // No loading indicator is shown for this request. Results arrive only through the observer
        // above.
        model.updateUserInfo(user).subscribe(observer);
    }

    @Override
    public void setMemberInfo(boolean isMainUser, UserBase userBase, boolean isPet) {
        this.currentYear = DateUtils.formatToInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM);
        if (isMainUser) {
            originalUser = UserManager.getInstance().getCurrentUser();
            this.action = EnumEditMemberAction.ACTION_MAIN_USER_EDIT;
        } else {
            originalUser = userBase;
            if (isPet) {
                if (userBase == null) {
                    this.action = EnumEditMemberAction.ACTION_CHILD_PET_ADD;
                } else {
                    this.action = EnumEditMemberAction.ACTION_CHILD_PET_EDIT;
                }
            } else {
                if (userBase == null) {
                    this.action = EnumEditMemberAction.ACTION_CHILD_USER_ADD;
                } else {
                    this.action = EnumEditMemberAction.ACTION_CHILD_USER_EDIT;
                }
            }
        }

        if (isPet) {
            // Set even for the main user if isPet is true. Otherwise it stays at 2.
            petMark = 1;
        }

        // The view learns the mode before any values are pushed to it.
        view.initAction(this.action);
        try {
            if (originalUser != null) {
                // The clone means edits to `user` never touch the baseline. A clone failure leaves
                // `user` unchanged, which is null the first time.
                user = (UserBase) originalUser.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (user != null) {
            height = user.getHeight();
            age = user.getAge();
            birthday = user.getBirthday();
            // A birthday with fewer than six digits, such as 0, cannot supply a year, so the year
            // is derived from age and the month keeps its default. Otherwise the first four digits
            // give the year and the next two the month.
            if (String.valueOf(birthday).length() < 6) {
                birthYear = currentYear - user.getAge();
            } else {
                String yearStr = String.valueOf(birthday).substring(0, 4);
                birthYear = Integer.parseInt(yearStr);
                String monthStr = String.valueOf(birthday).substring(4, 6);
                birthMonth = Integer.parseInt(monthStr);
            }
            view.showNameText(user.getRealName());
            view.showRelevanceTxt(user.getRelevanceTxt());
            sex = user.getSex();
            sexChangeTime = user.getSexChangeTime();

            String signature = user.getDescription();
            if (signature != null) {
                view.showBriefText(signature);
            }
            showAvatar(user.getAvatarUrl());
        }
        // Add modes clear the year, month and sex so that loadData keeps save disabled until the
        // user picks them. The height becomes 0 for a person and 40 for a pet, and the birthday
        // stays 0 because no user was bound. Edit modes instead show the loaded values.
        if (this.action == EnumEditMemberAction.ACTION_CHILD_USER_ADD || this.action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
            height = this.action == EnumEditMemberAction.ACTION_CHILD_PET_ADD ? 40 : 0;
            birthYear = 0;
            birthMonth = 0;
            sex = 0;
        } else {
            view.showHeightText(height + ResourceUtils.getString(R.string.guideBodyCm));
            view.showAgeText(birthYear, birthMonth);
            view.showSexText(sex);
        }
    }
}
