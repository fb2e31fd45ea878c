/*
 * Backs the screen that edits the main user or adds or edits a family member or pet. initialize
 * picks an EnumEditMemberAction, clones the given user into editingUser and fills the view. The
 * view then reports picks through the setters and change handlers, which update the form fields;
 * several of them save at once, and setSex sends its own sex-only update. saveUser copies the form
 * fields into editingUser, compares them with originalUser and routes to saveMainUserInfo,
 * addChildMember or updateChildMember. Successful replies go to the local databases and
 * UserInfoUtil, are broadcast on EventBus and are passed to the challenge service, while a failed
 * live edit may run a revert callback.
 */
package com.fenvatia.haoqing.ui.activity.family;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import api.AccountApi;

import app.image.AppImageManager;

import app.logging.FileLogger;

import app.scale.service.ChallengeServiceKt;

import app.device.ScaleBluetooth;

import app.date.DateUtils2;

import app.date.StringUtil;

import com.fenvatia.haoqing.account.export.AccountEvents;

import app.util7.NetworkStateUtils;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import java.util.Date;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import analytics2.SensorsTracker;

public class EditMemberPresenter implements EditMemberContract.Presenter {
    private static final String TAG = "EditMemberInfoPresenter";
    private final EditMemberContract.View view;
    /**
     * Always 12 here, and it is only handed out through getDefaultLimit.
     */
    private final int defaultLimit = 12;

    /**
     * Decides which checks and which save request apply. initialize replaces this default and
     * reports the result to the view.
     */
    private EnumEditMemberAction action = EnumEditMemberAction.ACTION_MAIN_USER_EDIT;
    private int currentYear;

    public EnumEditMemberAction getAction() {
        return action;
    }

    /**
     * These are the starting form values. initialize overwrites them from the user being edited,
     * or for an add resets height, birthYear, birthMonth and sex.
     */
    private int height = 169;
    private int birthYear = 1991;
    private int birthMonth = 6;
    private int age = 24;
    /**
     * 0 means no sex has been chosen yet, which keeps the save button off in refreshSaveEnable for
     * both add actions.
     */
    private short sex = 0;//1 男 2 女
    /**
     * Stays 2 unless initialize is told isPet, in which case it becomes 1. saveUser copies it into
     * the user sent to the server.
     */
    private int petMark = 2;
    /**
     * Written only by loadAvatar. saveUser copies it into editingUser, so an uploaded URL reaches
     * the server only through a save.
     */
    private String avatarUrl;
    private UserBase originalUser; // 原来的用户信息
    /**
     * Holds a clone of originalUser for edits, so the save methods can compare field by field. It
     * is null for an add until saveUser builds a new UserBase.
     */
    private UserBase editingUser; // 须要编辑的用户信息

    public UserBase getUser() {
        return editingUser;
    }

    EditMemberContract.View getView() {
        return view;
    }

    /**
     * The whole date as one int: a four-digit year, a two-digit month and a two-digit day, so day
     * 1 of month 6 in year Y is Y0601. It stays 0 for an add until onBirthdaySelected runs.
     */
    private int birthday;
    /**
     * Refreshed from the server reply in saveMainUser and saveMainUserInfo through
     * setSexChangeTime2.
     */
    private long sexChangeTime;//性别修改时间

    @Override
    public long getSexChangeTime() {
        return sexChangeTime;
    }

    @Override
    public int getDefaultLimit() {
        return defaultLimit;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public EditMemberPresenter(EditMemberContract.View view) {
        this.view = view;
    }

    @Override
    public void initialize(boolean isMainUser, UserBase user, boolean isPet) {
        // Read once here and used for every age calculation, so ages are relative to the year the
        // screen was opened.
        currentYear = DateUtils2.getYearNum();
        // The main user is always edited from the stored current user. For anyone else, a null
        // user means add, and isPet picks the pet variant of add or edit.
        if (isMainUser) {
            originalUser = UserInfoUtil.getInstance().getCurrentUser();
            action = EnumEditMemberAction.ACTION_MAIN_USER_EDIT;
        } else {
            // 子用户
            originalUser = user;
            if (isPet) {
                // 宠物
                if (originalUser == null) {
                    action = EnumEditMemberAction.ACTION_CHILD_PET_ADD;
                } else {
                    action = EnumEditMemberAction.ACTION_CHILD_PET_EDIT;
                }
            } else {
                if (originalUser == null) {
                    action = EnumEditMemberAction.ACTION_CHILD_USER_ADD;
                } else {
                    action = EnumEditMemberAction.ACTION_CHILD_USER_EDIT;
                }
            }

        }
        if (isPet) {
            petMark = 1;
        }

        view.initAction(action);
        try {
            if (originalUser != null) {
                // Edits go to a copy so that originalUser stays the baseline for change checks. If
                // cloning fails, editingUser stays null and the block below is skipped.
                editingUser = (UserBase) originalUser.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (editingUser != null) {
            height = editingUser.getHeight();
            age = editingUser.getAge();
            birthday = editingUser.getBirthday();
            // A birthday with fewer than six digits, such as 0, carries no year or month. In that
            // case the year comes from the age and birthMonth keeps its default. Otherwise the
            // first four digits are the year and the next two the month, so a value ending in 0615
            // gives month 6.
            if (String.valueOf(birthday).length() < 6) {
                birthYear = currentYear - editingUser.getAge();
            } else {
                birthYear = Integer.parseInt(String.valueOf(birthday).substring(0, 4));
                birthMonth = Integer.parseInt(String.valueOf(birthday).substring(4, 6));
            }
            //初始化数据
            view.showNameText(editingUser.getRealName());
            view.showRelevanceTxt(editingUser.getRelevanceTxt());
            sex = editingUser.getSex();
            sexChangeTime = editingUser.getSexChangeTime();

            String brief = editingUser.getDescription();
            if (brief != null) {
                view.showBriefText(brief);
            }
            loadAvatar(editingUser.getAvatarUrl());
        }
        // An add starts with nothing chosen: height 0 for a person or 40 for a pet, and zero year,
        // month and sex. refreshSaveEnable keeps saving off until these are picked, and a pet's
        // height is never checked.
        if (action == EnumEditMemberAction.ACTION_CHILD_USER_ADD ||
                action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
            if (action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                height = 40;
            } else {
                height = 0;
            }
            birthYear = 0;
            birthMonth = 0;
            sex = 0;
        } else {
            // Only edits push the loaded height, age and sex to the view; an add leaves those
            // fields untouched.
            view.showHeightText(height + ResourceUtils.getString(R.string.guideBodyCm));
            view.showAgeText(birthYear, birthMonth);
            view.showSexText(sex);
        }
    }

    private void loadAvatar(String url) {
        int defaultAvatarResId = com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg;
        // The test reduces to sex == 2, so only a female user gets the female drawable, and 0, 1
        // or any other value uses the male one. It reads editingUser rather than the sex field, so
        // a sex picked but not yet copied into editingUser has no effect here.
        if (editingUser != null && (editingUser.getSex() != 1 && editingUser.getSex() == 2)) {
            defaultAvatarResId = com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
        }
        avatarUrl = url;
        view.showUserAvatar(avatarUrl, defaultAvatarResId);
    }

    @Override
    public void onBirthdaySelected(int selectedYear, int selectedMonth) {
        birthYear = selectedYear;
        birthMonth = selectedMonth;
        // Months below 10 get a leading zero so the result keeps eight digits: month 3 of year Y
        // gives Y0301 and month 11 gives Y1101. The day is always 01.
        if (birthMonth < 10) {
            birthday = Integer.parseInt(birthYear + "0" + birthMonth + "01");
        } else {
            birthday = Integer.parseInt(birthYear + "" + birthMonth + "01");
        }
        // Counts whole years from birthYear, less one when the birth month comes after the current
        // month, so a birth ten years back in a later month gives 9. A birth year equal to the
        // current year gives 0 or -1, which is raised to 1.
        age = currentYear - birthYear;
        if (birthMonth > DateUtils2.getMonthNum(DateUtils2.now())) {
            --age;
        }
        if (age < 1) {
            age = 1;
        }
        refreshSaveEnable();
    }


    @Override
    public void onSignatureChanged(String signature) {
        // Only the main user's signature is saved live. saveUser takes the text from
        // view.getBriefText, not from this argument.
        if (action != EnumEditMemberAction.ACTION_MAIN_USER_EDIT || StringUtil.isNullOrEmpty(signature)) {
            return;
        }
        // Captured before saveUser overwrites the description, so the revert callback can restore
        // both editingUser and the view.
        String oldSignature = editingUser.getDescription();
        saveUser(false, () -> {
            editingUser.setDescription(oldSignature);
            view.restoreUserSignature(oldSignature);
        });
    }

    @Override
    public void onRealNameChanged(String newName) {
        // By Java precedence this reads as (not an edit action) or empty name. Any of the three
        // edits with a non-empty name therefore saves right away, while both add actions wait for
        // an explicit save.
        if (action != EnumEditMemberAction.ACTION_MAIN_USER_EDIT &&
                action != EnumEditMemberAction.ACTION_CHILD_USER_EDIT &&
                action != EnumEditMemberAction.ACTION_CHILD_PET_EDIT ||
                StringUtil.isNullOrEmpty(newName)) {
            return;
        }
        String oldUserName = editingUser.getRealName();
        saveUser(false, () -> {
            editingUser.setRealName(oldUserName);
            view.restoreUserName(oldUserName);
        });
    }

    @Override
    public void onRelevanceChanged(String newRelevance) {
        // Relevance is saved live only for a child person; a pet or the main user ignores it here.
        if (action != EnumEditMemberAction.ACTION_CHILD_USER_EDIT || StringUtil.isNullOrEmpty(newRelevance)) {
            return;
        }
        String oldRelevanceTxt = editingUser.getRelevanceTxt();
        saveUser(false, () -> {
            editingUser.setRelevanceTxt(oldRelevanceTxt);
            view.restoreUserRelevanceTxt(oldRelevanceTxt);
        });
    }

    @Override
    public void onAvatarClick() {
        uploadAvatar();
    }

    private void uploadAvatar() {
        // The upload runs under the stored user id with the avatar bucket type. Its outcome
        // arrives in AvatarUploadCallback, which reports back to this presenter.
        AppImageManager.getInstance().pickAndUploadImage(UserInfoUtil.getInstance().getStoredUId(), BlucktType.avatar,
                new AvatarUploadCallback(this));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void deleteMember(UserBase userBase) {
        if (userBase == null) {
            return;
        }
        // The member is deleted on the server first. Local records, the selection and listeners
        // change only after a successful reply, and a failure only shows a toast.
        new AccountApi().delScaleFamilyChild2(userBase.getUserId()).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
            @Override
            public void onNext(SimpleHttpResponse simpleHttpResponse) {
                super.onNext(simpleHttpResponse);
                // Removes the locally stored UserBase for this id.
                new AccountDBManager(view.getContext(), 10, new Object[]{userBase.getUserId()}).delete(UserBase.class);
                // When a family user is set, clearCurrentUser is called no matter which member was
                // deleted.
                if (UserInfoUtil.getInstance().getFamilyUser() != null) {
                    UserInfoUtil.getInstance().clearCurrentUser();
                }
                FileLogger.debug("scale", "scale: 删除自用户信息！" + userBase);
                ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).onUserDeleted(userBase);
                view.showToast("删除成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.FamilyUserChangeEvent());
                view.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast("删除失败");
            }
        });
    }

    @Override
    public void refreshSaveEnable() {
        // Only the two add actions gate the save button; for edits the button state is left alone.
        if (action == EnumEditMemberAction.ACTION_CHILD_USER_ADD) {
            String userName = view.getName();
            String relevance = view.getRelevanceTxt();
            // A person needs a non-blank name and relevance, plus a chosen sex, a birthday and a
            // non-zero height.
            boolean disEnabled = StringUtil.isNullOrEmpty(userName) ||
                    StringsKt.isBlank(userName) ||
                    StringUtil.isNullOrEmpty(relevance) ||
                    StringsKt.isBlank(relevance) ||
                    sex == 0 ||
                    birthday == 0 ||
                    height == 0;
            view.showChildUserSaveEnable(!disEnabled);
        } else if (action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
            String userName = view.getName();
            boolean disEnabled = StringUtil.isNullOrEmpty(userName) ||
                    StringsKt.isBlank(userName) ||
                    sex == 0 ||
                    birthday == 0;
            view.showChildUserSaveEnable(!disEnabled);
        }
    }

    @Override
    public int getBirthYear() {
        return birthYear;
    }

    @Override
    public int getBirthMonth() {
        return birthMonth;
    }

    @Override
    public int getSex2() {
        return sex;
    }

    @Override
    public void setSex(short sex) {
        this.sex = sex;
        refreshSaveEnable();
        saveMainUser();
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
        refreshSaveEnable();
    }

    @Override
    public void setSexChangeTime2(long sexChangeTime) {
        this.sexChangeTime = sexChangeTime;
    }

    @Override
    public void saveUser(boolean isFinish, Runnable revertCallback) {
        // Name, brief and relevance are read from the view on every call, and the remaining fields
        // come from this presenter's state.
        String userName = view.getName();
        String brief = view.getBriefText();
        String relevance = view.getRelevanceTxt();

        // The main user needs a name, and an empty brief is refused only when the view reports an
        // edit. Either failure shows a toast and sends nothing.
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            // 更新主用户
            if (StringUtil.isNullOrEmpty(userName)) {
                view.showToast(ResourceUtils.getString(R.string.addmenbertipentername));
                return;
            } else if (StringUtil.isNullOrEmpty(brief) && view.isEdited()) {
                view.showToast(ResourceUtils.getString(R.string.addmenber_empty_info));
                return;
            }

            editingUser.setDescription(brief);
        } else if (editingUser == null) {
            // 新建子用户
            editingUser = new UserBase();
            // A new member gets the effective user id as its parent id. The object is kept in
            // editingUser, so a repeated call reuses it.
            editingUser.setPUId(UserInfoUtil.getInstance().getEffectiveUId());
        }

        // 更新用户信息
        editingUser.setRelevanceTxt(relevance);

        // Every form field is copied over for all actions, and the relevance above is copied even
        // for the main user and pets.
        editingUser.setSex(sex);
        editingUser.setAvatarUrl(avatarUrl);
        editingUser.setRealName(userName);
        editingUser.setHeight(height);
        editingUser.setAge(age);
        editingUser.setBirthday(birthday);
        editingUser.setPetMark(petMark);
        // 数据没有发生变化
        if // 主用户信息没有发生变化
                (originalUser != null && (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT &&
                        editingUser.getRealName().equals(originalUser.getRealName()) &&
                        editingUser.getHeight() == originalUser.getHeight() &&
                        editingUser.getAge() == originalUser.getAge() &&
                        editingUser.getBirthday() == originalUser.getBirthday() &&
                        editingUser.getSex() == originalUser.getSex() &&
                        editingUser.getDescription().equals(originalUser.getDescription()) &&
                        (((editingUser.getAvatarUrl() == null && originalUser.getAvatarUrl() == null) ||
                                (editingUser.getAvatarUrl() != null && editingUser.getAvatarUrl().equals(originalUser.getAvatarUrl())))))) {
            // This branch is reached when a main user edit left the name, height, age, birthday,
            // sex, description and avatar equal to originalUser, and nothing is sent. Child edits
            // are compared in updateChildMember, and adds are always sent.
            if (isFinish) {
                view.finish();
            }
        } else if (!NetworkStateUtils.isActiveNetworkAvailable(view.getContext()) && editingUser.getUserId() != 199999999) {
            view.showToast(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.noNetwork));
            if (isFinish) {
                view.finish();
            }
        } else if (editingUser.getUserId() != 199999999) {
            // Each action has one request. An add ignores isFinish and revertCallback because
            // addChildMember closes the screen itself on success.
            if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
                saveMainUserInfo(editingUser, isFinish, revertCallback);
            } else if (action == EnumEditMemberAction.ACTION_CHILD_USER_ADD || action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                addChildMember(editingUser);
            } else if (action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT || action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
                updateChildMember(editingUser, isFinish, revertCallback);
            }
        }
    }

    private void updateChildMember(UserBase user, boolean isFinish, Runnable revertCallback) {
        if (user == null) {
            return;
        }
        // For a child user, this compares name, height, age, birthday, sex, relevance and avatar. For a
        // pet, it compares name, age, birthday, sex and avatar. A null relevance or avatar URL
        // always counts as changed, so the request is sent.
        if (originalUser != null && (action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT) &&
                user.getRealName().equals(originalUser.getRealName()) &&
                user.getHeight() == originalUser.getHeight() &&
                user.getAge() == originalUser.getAge() &&
                user.getBirthday() == originalUser.getBirthday() &&
                user.getSex() == originalUser.getSex() &&
                user.getRelevanceTxt() != null && user.getRelevanceTxt().equals(originalUser.getRelevanceTxt()) &&
                user.getAvatarUrl() != null && user.getAvatarUrl().equals(originalUser.getAvatarUrl())) {
            if (isFinish) {
                view.finish();
            }
            // 子宠物没有关系
        } else if (originalUser != null && (action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) &&
                user.getRealName().equals(originalUser.getRealName()) &&
                user.getAge() == originalUser.getAge() &&
                user.getBirthday() == originalUser.getBirthday() &&
                user.getSex() == originalUser.getSex() &&
                user.getAvatarUrl() != null && user.getAvatarUrl().equals(originalUser.getAvatarUrl())) {
            if (isFinish) {
                view.finish();
            }
        } else {
            // Any change sends the whole record. originalUser is not refreshed after success, so a
            // later call still compares against the values loaded in initialize.
            new AccountApi().editScaleFamilyChild2(user.getUserId(), user.getRealName(), user.getRelevanceTxt(), user.getSex(), user.getHeight(),
                            user.getBirthday(), user.getAvatarUrl(), 0f, user.getPetMark())
                    .subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(BaseApplication.mContext) {
                        @Override
                        public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> httpResponse) {
                            super.onNext(httpResponse);
                            ScaleFamilyListBean.ScaleFamilyChildBean childBean = httpResponse.getData();
                            // The server's copy is written to the local database. The selected
                            // family user, when there is one, is replaced by this edited object
                            // rather than by that copy.
                            saveFamilyMember(childBean);
                            if (UserInfoUtil.getInstance().getFamilyUser() != null) {
                                UserInfoUtil.getInstance().setFamilyUser(user);
                            }
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.FamilyUserChangeEvent());
                            FileLogger.debug("scale", "scale: 子用户信息变更，更新！" + user);
                            ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).onUserUpdated(user);
                            SensorsTracker.getInstance().trackMemberInformationGet(user.getRealName(), user.getRelevanceTxt(), user.getSex(), String.valueOf(user.getBirthday()), String.valueOf(user.getHeight()));
                            if (isFinish) {
                                view.finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            FileLogger.debug("scale", "scale: 子用户信息变更，更新！onError onError" + e.getMessage());
                            HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                            if (e instanceof HttpResultError) {
                                HttpResultError error = (HttpResultError) e;
                                // Error code 151338 is the only one that rolls back the live edit;
                                // other errors keep the new values in editingUser and the view.
                                if (error.getCode() == 151338 && revertCallback != null) {
                                    revertCallback.run();
                                }
                                if (StringUtil.hasValue(error.getMsg())) {
                                    view.showToast(error.getMsg());
                                } else {
                                    view.showToast(responseThrowable.getMsg());
                                }
                            } else {
                                view.showToast(responseThrowable.getMsg());
                            }
                            if (isFinish) {
                                view.finish();
                            }
                        }
                    });

        }
    }


    public void saveMainUser() {
        // This is the sex-only update used by setSex for the main user. It returns early when the
        // sex matches originalUser, so re-picking the saved value sends nothing.
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            editingUser.setSex(sex);
            if (originalUser != null && editingUser.getSex() == originalUser.getSex()) {
                return;
            }
            SimpleDisposableObserver<HttpResponse<String>> observer = new SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(HttpResponse<String> httpResult) {
                    // A missing reply or a non-zero result code ends here: nothing is stored
                    // locally and editingUser keeps the new sex.
                    if (httpResult == null || httpResult.getResult().getCode() != 0) {
                        return;
                    }
                    if (httpResult.getData() != null) {
                        try {
                            // Reads optional fields from the userinfo object inside the data
                            // string. Missing keys leave the values alone, and optLong falls back
                            // to 0.
                            JSONObject objectData = new JSONObject(httpResult.getData());
                            if (objectData.has("userinfo")) {
                                JSONObject objectUser = objectData.optJSONObject("userinfo");
                                if (objectUser != null) {
                                    if (objectUser.has("sexChangeTime")) {
                                        long sexChangeTime = objectUser.optLong("sexChangeTime", 0);
                                        setSexChangeTime2(sexChangeTime);
                                        getUser().setSexChangeTime(sexChangeTime);
                                    }
                                    if (objectUser.has("basisWeight")) {
                                        float basisWeight = StringUtil.parseFloat(objectUser.optString("basisWeight"), 0.0f);
                                        getUser().setBasisWeight(basisWeight);
                                    }
                                    if (objectUser.has("firstFat")) {
                                        float firstFat = StringUtil.parseFloat(objectUser.optString("firstFat"), 0f);
                                        getUser().setFirstFat(firstFat);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Makes the saved state the new baseline, so saveUser and the next
                            // setSex compare against it.
                            setOriginalUser((UserBase) getUser().clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }

                        // The current user must be set before reportGender, which reads it back
                        // from UserInfoUtil.
                        UserInfoUtil.getInstance().saveCurrentUser(getUser().getUserId(), getUser().getPUId(), getUser().getUserName(), getUser().getRealName(),
                                getUser().getUnit());
                        UserInfoUtil.getInstance().setCurrentUser(getUser());
                        applyAvatarUrl(getUser().getAvatarUrl());
                        EditMemberPresenter.this.refreshLoginUser(getUser());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.UserInfoChangeEvent());
                        reportGender();
                        SensorsTracker.getInstance().trackGenderSet(getUser().getSex() == 1 ? "男" : "女");
                    }

                    // Runs for any code-0 reply, even one with no data. In that case originalUser
                    // and UserInfoUtil are not updated, but the local record still is.
                    new AccountService(view.getContext()).saveUserBase(getUser());
                    FileLogger.debug("scale", "scale: 主用户信息变更！" + getUser().toString());
                    ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).onUserUpdated(getUser());
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, with no toast and no revert.
                    FileLogger.debug("scale", "scale: 主用户信息变更！onError!!" + e.getMessage());
                }
            };
            EditMemberModel homePresenter = new EditMemberModel();
            homePresenter.updateSex(editingUser).subscribe(observer);

        }
    }

    public void saveMainUserInfo(UserBase user, boolean isFinish, Runnable revertCallback) {
        SimpleDisposableObserver<HttpResponse<String>> observer2 = new SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(HttpResponse<String> httpResult) {

                // Only a code-0 reply updates UserInfoUtil and the login record. originalUser is
                // not re-cloned here, unlike in saveMainUser.
                if (httpResult != null && httpResult.getResult().getCode() == 0) {
                    if (httpResult.getData() != null) {
                        try {
                            JSONObject objectData = new JSONObject(httpResult.getData());
                            if (objectData.has("userinfo")) {
                                JSONObject objectUser = objectData.optJSONObject("userinfo");
                                if (objectUser != null) {
                                    if (objectUser.has("sexChangeTime")) {
                                        // getLong throws when the value isn't a number. The exception
                                        // is caught below, and the remaining updates still run.
                                        long sexChangeTime = objectUser.getLong("sexChangeTime");
                                        setSexChangeTime2(sexChangeTime);
                                        user.setSexChangeTime(sexChangeTime);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // setCurrentUser must come before reportUserProfile, which reads the profile
                    // back from UserInfoUtil.
                    UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
                    UserInfoUtil.getInstance().setCurrentUser(user);
                    applyAvatarUrl(user.getAvatarUrl());
                    EditMemberPresenter.this.refreshLoginUser(user);
                    reportUserProfile();
                }

                // Runs for every reply, including a null one or a non-zero code: the local record
                // is saved, the challenge service is told and the screen may close.
                new AccountService(view.getContext()).saveUserBase(user);
                FileLogger.debug("scale", "scale: 主用户信息变更！" + user);
                ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).onUserUpdated(user);
                if (isFinish) {
                    view.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                FileLogger.debug("scale", "scale: 主用户信息 onError！" + e.getMessage());
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    // As in updateChildMember, only code 151338 runs the revert. The toast prefers
                    // the server's message and falls back to the message of the handled exception.
                    if (error.getCode() == 151338 && revertCallback != null) {
                        revertCallback.run();
                    }

                    if (StringUtil.hasValue(error.getMsg())) {
                        view.showToast(error.getMsg());
                    } else {
                        view.showToast(responseThrowable.getMsg());
                    }
                } else {
                    view.showToast(responseThrowable.getMsg());
                }

                if (isFinish) {
                    view.finish();
                }
            }
        };
        EditMemberModel homePresenter = new EditMemberModel();
        homePresenter.updateUserInfo(user).subscribe(observer2);
    }


    private void addChildMember(UserBase user) {
        if (user == null) {
            return;
        }
        // Sends the new member with no change check. isFinish does not apply here because success
        // always closes the screen.
        new AccountApi().addScaleFamilyChild2(user.getRealName(), user.getRelevanceTxt(), user.getSex(), user.getHeight(),
                        user.getBirthday(), user.getAvatarUrl(), user.getPetMark())
                .subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> httpResponse) {
                        super.onNext(httpResponse);
                        ScaleFamilyListBean.ScaleFamilyChildBean childBean = httpResponse.getData();
                        // saveFamilyMember returns null when the reply has no data, so the event
                        // may carry null; the screen still sets its result and closes.
                        UserBase user1 = saveFamilyMember(childBean);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.FamilyUserChangeEvent(user1));
                        view.setIntentResult();
                        view.finish();
                        SensorsTracker.getInstance().trackMemberInformationGet(user.getRealName(), user.getRelevanceTxt(), user.getSex(), String.valueOf(user.getBirthday()), String.valueOf(user.getHeight()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open and editingUser keeps the new object,
                        // so a later saveUser sends it again.
                        super.onError(e);
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                        if (e instanceof HttpResultError) {
                            HttpResultError error = (HttpResultError) e;
                            if (StringUtil.hasValue(error.getMsg())) {
                                view.showToast(error.getMsg());
                            } else {
                                view.showToast(responseThrowable.getMsg());
                            }
                        } else {
                            view.showToast(responseThrowable.getMsg());
                        }
                    }
                });
    }

    public void setOriginalUser(UserBase originalUser) {
        this.originalUser = originalUser;
    }

    private void reportUserProfile() {
        // Reads the current user from UserInfoUtil, so it reports what was just stored there
        // rather than editingUser.
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        JSONObject jsonObject = new JSONObject();
        Date date = DateUtils2.parse2(String.valueOf(user.getBirthday()), EnumDateFormatter.DATE_NUM);
        try {
            // Only 1 maps to the male label; 0, 2 and any other value report the female one.
            jsonObject.put("gender", user.getSex() == 1 ? "男" : "女");
            jsonObject.put("birthday", user.getBirthday());
            jsonObject.put("year_of_birth", DateUtils2.getYear(date));
            jsonObject.put("height", user.getHeight());
            SensorsTracker.getInstance().setProfile(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportGender() {
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same sex mapping as reportUserProfile, and likewise reads the user back
            // from UserInfoUtil.
            jsonObject.put("gender", user.getSex() == 1 ? "男" : "女");
            SensorsTracker.getInstance().setProfile(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private UserBase saveFamilyMember(ScaleFamilyListBean.ScaleFamilyChildBean childBean) {
        // Returns null for a missing bean. Otherwise it updates the stored row for that user id if
        // one exists or creates one, and returns the stored object.
        if (childBean == null) {
            return null;
        }
        AccountDBManager dbManager = new AccountDBManager(BaseApplication.mContext, 1, new Object[]{childBean.getUserId()});
        UserBase user = dbManager.queryLast(UserBase.class);
        if (user != null) {
            user = fillUserFromBean(childBean, user);
            new AccountDBManager(BaseApplication.mContext).update(user);
        } else {
            user = fillUserFromBean(childBean, null);
            new AccountDBManager(BaseApplication.mContext).create(user);
        }
        return user;
    }

    private UserBase fillUserFromBean(ScaleFamilyListBean.ScaleFamilyChildBean bean, UserBase userBase) {
        // Only the fields from the server are copied. On update, any other stored value such as
        // age or description is kept, while a new object keeps whatever UserBase starts with.
        if (userBase == null) {
            userBase = new UserBase();
        }
        userBase.setPUId(bean.getPuId());
        userBase.setUserId(bean.getUserId());
        userBase.setRealName(bean.getRealName());
        userBase.setRelevanceTxt(bean.getRelevanceTxt());
        userBase.setAvatarUrl(bean.getAvatarUrl());
        userBase.setBirthday(bean.getBirthday());
        userBase.setSex((short) bean.getSex());
        userBase.setHeight(bean.getHeight());
        userBase.setCreateTime(bean.getCreateTime());
        userBase.setUpdateTime(bean.getUpdateTime());
        userBase.setPetMark(bean.getPetMark());
        return userBase;
    }


    /**
     * Package-visible so AvatarUploadCallback can show a new URL. It also sets the avatarUrl that
     * the next saveUser sends.
     */
    void applyAvatarUrl(String avatarUrl) {

        loadAvatar(avatarUrl);

    }

    private void refreshLoginUser(UserBase user) {
        // Only the sex of a matching LoginUser is synced; a null user or a missing record changes
        // nothing.
        if (user != null) {
            LoginUser loginUser = new LoginUserDBManager(BaseApplication.mContext, 5, new Object[]{user.getUserId()}).queryLast(LoginUser.class);
            if (loginUser != null) {
                loginUser.setSex(user.getSex());
                new LoginUserDBManager(BaseApplication.mContext).update(loginUser);
            }
        }
    }

}
