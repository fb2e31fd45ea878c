/*
 * Drives a screen that edits the main account user, or adds and edits child family members and
 * pets. initData picks one of five action modes from its flags, clones the starting user into a
 * working copy and seeds the height, age, birth year, month, birthday and sex fields, which the
 * view then changes through the setters. save copies those fields and the view's text into the
 * working copy and sends it to a main-user update, a family-member add or a family-member update.
 * Each of these calls the server and, on success, refreshes local storage and closes the screen.
 * For the main user, a sex change is sent to the server from setSex straight away instead of
 * waiting for save. save and updateSexOnServer depend on the mode and working copy that initData
 * sets up.
 */
package com.fenvatia.scale.ui.activity.family;

import app.devicecontrol.BleDeviceHelper;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import display.DensityUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util2.NetworkUtil;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.appImage.ImageLoadCallback;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import api.AccountApi;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import java.util.Date;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import unnamed.DatabaseHelper;
import logging.Logger;
import unnamed.IoScheduler;
import unnamed.UpdateResultPredicate;
import unnamed.DatabaseHelper2;
import unnamed.LoginLogic;
import unnamed.MainScheduler;
import unnamed.DeviceManager;

public class EditMemberInfoPresenter implements MemberEditContract.Presenter {
    public static final String TAG = "EditMemberInfoPresenter";
    /**
     * Height in centimetres, as the view shows it with a cm suffix. initData overwrites it from
     * the starting user, or resets it to 40 for a pet add and 0 for a member add.
     */
    private int height = 169;
    /**
     * Age in years. setBirthYearMonth recomputes it, and it goes to the server with the user.
     */
    private int age = 24;
    /**
     * Four-digit current year, set by initData. It is the base for estimating a birth year from an
     * age and for computing an age from a birth year.
     */
    private int currentYear;
    private int birthYear = 1991;
    private int birthMonth = 6;
    /**
     * Birthday packed as a yyyyMMdd integer with the day fixed at 01 by setBirthYearMonth. Zero
     * means unset, and updateSaveEnable treats that as missing.
     */
    private int birthday;
    /**
     * 0 means no sex chosen yet. Reports label 1 as male and any other value as female, and 2
     * selects the female default avatar.
     */
    private short sex = 0;
    /**
     * Snapshot of the user when editing began. Edits are compared against it to skip unchanged
     * saves, and updateSexOnServer replaces it once the server accepts a sex change.
     */
    private UserBase originalUser;
    /**
     * Working clone of originalUser that save fills in and sends. In add modes it stays null until
     * save creates it.
     */
    private UserBase editedUser;
    private long sexChangeTime;
    private final MemberEditContract.View view;
    private final int defaultValue = 12;
    /**
     * Sent with member adds and updates. initData sets it to 1 whenever the pet flag is passed;
     * otherwise it keeps 2.
     */
    private int petMark = 2;
    /**
     * URL of the avatar last shown through showAvatar. save copies it into the working user, so a
     * freshly uploaded image is included.
     */
    private String avatarUrl;

    /**
     * Starts as main-user edit, but initData always assigns the real mode before save uses it.
     */
    private EnumEditMemberAction actionType = EnumEditMemberAction.ACTION_MAIN_USER_EDIT;

    /**
     * Posted with a 1.5 second delay by updateUserInfo. The first server response and onDestroy
     * remove it. If it fires first, the screen shows the no-network toast and closes.
     */
    final Runnable noNetworkRunnable = new Runnable() {
        public void run() {
            view.showToast(ResourceUtils.getString(R.string.noNetwork));
            view.finish();
        }
    };

    public EditMemberInfoPresenter(MemberEditContract.View view) {
        this.view = view;

    }

    /**
     * Copies the user's sex onto the most recent LoginUser row the query finds for this user id.
     * Nothing happens on a null user or when no row is found.
     */
    private void updateLoginUserSex(UserBase uBase) {
        if (uBase != null) {
            DatabaseHelper2 helpApp2 = new DatabaseHelper2(MainApplication.mContext, 5,
                    new Object[]{uBase.getUserId()});
            LoginUser loginUser = helpApp2.queryLast(LoginUser.class);
            if (loginUser != null) {
                loginUser.setSex(uBase.getSex());
                new DatabaseHelper2(MainApplication.mContext).update(loginUser);
            }
        }
    }

    /**
     * 保存子用户到数据库
     */
    private UserBase saveUserBase(ScaleFamilyListBean.ScaleFamilyChildBean childBean) {
        // A null bean returns null without touching the database, so addChildUser may post its
        // event with a null user.
        if (childBean == null) {
            return null;
        }
        DatabaseHelper helpApp1 = new DatabaseHelper(MainApplication.mContext, 1,
                new Object[]{childBean.getUserId()});
        // Upsert by user id: an existing row is overwritten and updated; otherwise a new row is
        // created from the bean alone.
        UserBase base = helpApp1.queryLast(UserBase.class);
        if (base != null) {
            base = copyFromBean(childBean, base);
            new DatabaseHelper(MainApplication.mContext).update(base);
        } else {
            base = copyFromBean(childBean, null);
            new DatabaseHelper(MainApplication.mContext).create(base);
        }
        return base;
    }

    /**
     * Only the listed fields are written. When an existing row is passed in, its other fields,
     * such as description or unit, survive the copy.
     */
    private UserBase copyFromBean(ScaleFamilyListBean.ScaleFamilyChildBean childBean, UserBase base) {
        if (base == null) {
            base = new UserBase();
        }
        base.setPUId(childBean.getPuId());
        base.setUserId(childBean.getUserId());
        base.setRealName(childBean.getRealName());
        base.setRelevanceTxt(childBean.getRelevanceTxt());
        base.setAvatarUrl(childBean.getAvatarUrl());
        base.setBirthday(childBean.getBirthday());
        base.setSex((short) childBean.getSex());
        base.setHeight(childBean.getHeight());
        base.setCreateTime(childBean.getCreateTime());
        base.setUpdateTime(childBean.getUpdateTime());
        base.setPetMark(childBean.getPetMark());
        return base;
    }

    /**
     * 更新子用户信息
     */
    private void updateChildUser(UserBase bean) {
        if (null == bean) return;
        // For a member edit, a request is skipped when name, height, age, birthday, relation and
        // avatar all match the snapshot. Sex is not part of this check. A null relation or avatar
        // URL makes the check fail, so the request is sent.
        if ((originalUser != null) && (actionType == EnumEditMemberAction.ACTION_CHILD_USER_EDIT) &&
                bean.getRealName().equals(originalUser.getRealName()) &&
                (bean.getHeight() == originalUser.getHeight()) &&
                (bean.getAge() == originalUser.getAge()) &&
                (bean.getBirthday() == originalUser.getBirthday()) &&
                (null != bean.getRelevanceTxt()) && bean.getRelevanceTxt().equals(originalUser.getRelevanceTxt()) &&
                (null != bean.getAvatarUrl()) && bean.getAvatarUrl().equals(originalUser.getAvatarUrl())) {
            view.finish();
            return;
        }
        // For a pet edit, the check compares sex instead of height and relation.
        if ((originalUser != null) && (actionType == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) &&
                bean.getRealName().equals(originalUser.getRealName()) &&
                (bean.getAge() == originalUser.getAge()) &&
                (bean.getBirthday() == originalUser.getBirthday()) &&
                (bean.getSex() == originalUser.getSex()) &&
                (null != bean.getAvatarUrl()) && bean.getAvatarUrl().equals(originalUser.getAvatarUrl())) {
            view.finish();
            return;
        }

        AccountApi accountApi = new AccountApi();
        Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> response =
                accountApi.updateFamilyMember(bean.getUserId(), bean.getRealName(), bean.getRelevanceTxt(),
                        bean.getSex(), bean.getHeight(), bean.getBirthday(), bean.getAvatarUrl(), 0.0F, bean
                                .getPetMark());
        response.subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(MainApplication
                .mContext) {
            @Override
            public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> httpResponse) {
                super.onNext(httpResponse);
                // The server's copy of the member, not the local bean, is what gets stored in the
                // database.
                saveUserBase(httpResponse.getData());

                // The cached family list is patched only if it has already been loaded.
                if (UserManager.getInstance().getFamilyUsers() != null) {
                    UserManager.getInstance().updateFamilyUser(bean);
                }
                EventBus.getDefault().post(new EventMessages.FamilyUserChangedEvent());
                Logger.info("scale", "scale: 子用户信息变更，更新！" + String.valueOf(bean));
                // The user is pushed to the scale only when a current device exists and is
                // connected. A clone carries the device's weight unit, so the bean itself is not
                // changed.
                DeviceCommonBean commonBean = BleDeviceHelper.getCurrentDevice();
                if (commonBean != null && DeviceManager.isDeviceConnected(commonBean.getMacNo())) {
                    try {
                        UserBase temp = (UserBase) bean.clone();
                        temp.setUnit((short) commonBean.getWeightUnit());
                        DeviceManager.syncUserToDevice(temp, commonBean.getMacNo(), null);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                SensorsTracker.getInstance().trackFamilyMember(bean.getRealName(), bean.getRelevanceTxt(), bean.getSex(), String.valueOf(bean
                        .getBirthday()), String.valueOf(bean.getHeight()));
                view.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.info("scale", "scale: 子用户信息变更，更新！onError onError" + e.getMessage());
                // A failed update still closes the screen; the edits stay in the local bean only.
                view.finish();
            }
        });
    }

    @Override
    public void updateSaveEnable() {
        // Only the two add modes gate the save button; edit modes leave it unchanged. A member add
        // needs a non-blank name and relation plus a non-zero sex, birthday and height. For
        // example, name and relation filled, sex 1, birthday 20150301 and height 0 keeps the
        // button disabled until setHeight supplies a value.
        if (actionType == EnumEditMemberAction.ACTION_CHILD_USER_ADD) {
            String nickName = view.getName();
            String relation = view.getRelevanceTxt();
            boolean enable = !(StringUtils.isEmpty(nickName) || StringsKt.isBlank(nickName) || StringUtils.isEmpty(relation) || StringsKt.isBlank
                    (relation) || sex == 0 || birthday == 0 || height == 0);
            view.showChildUserSaveEnable(enable);
        } else if (actionType == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
            String nickName = view.getName();
            // A pet add needs only a name, sex and birthday, because height already starts at 40
            // and there is no relation field.
            boolean enable = !(StringUtils.isEmpty(nickName) || StringsKt.isBlank(nickName) || sex == 0 || birthday == 0);
            view.showChildUserSaveEnable(enable);
        }
    }

    private void showAvatar(String url) {
        int defaultHeadImg = R.drawable.setting_male_bg;
        // The male placeholder is used unless the working user's sex is 2. The URL is also
        // remembered so that save picks it up.
        if (editedUser != null && editedUser.getSex() != 1 && editedUser.getSex() == 2) {
            defaultHeadImg = R.drawable.setting_female_bg;
        }
        this.avatarUrl = url;
        view.showUserAvatar(url, defaultHeadImg);
    }

    /**
     * 上报用户信息
     */
    private void reportUserInfo() {
        UserBase userInfo = UserManager.getInstance().getCurrentUser();
        JSONObject data = new JSONObject();
        // The birthday integer is parsed with the numeric date formatter so the profile can also
        // carry the birth year on its own.
        Date date = DateUtils2.parseDate(String.valueOf(userInfo.getBirthday()), EnumDateFormatter.DATE_NUM);
        try {
            // Sex 1 is reported as male and every other value as female.
            data.put("gender", userInfo.getSex() == 1 ? "男" : "女");
            data.put("birthday", userInfo.getBirthday());
            data.put("year_of_birth", DateUtils2.getYear(date));
            data.put("height", userInfo.getHeight());
            SensorsTracker.getInstance().setUserProfile(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the gender profile property, for the sex-only update path.
     */
    private void reportSex() {
        UserBase userInfo = UserManager.getInstance().getCurrentUser();
        JSONObject data = new JSONObject();
        try {
            data.put("gender", userInfo.getSex() == 1 ? "男" : "女");
            SensorsTracker.getInstance().setUserProfile(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择头像
     */
    private void pickAvatar() {
        // The upload goes under the logged-in user's id whatever member is being edited. A
        // successful upload replaces the displayed avatar and the URL that save will send.
        AppImageManager.getInstance().pickAndUpload(UserManager.getInstance().getUserId(), BlucktType.avatar, new ImageLoadCallback() {
            @Override
            public void onLoadStart() {
                view.isShowLoading(true);
            }

            @Override
            public void onLoadEnd() {
                view.isShowLoading(false);
            }

            @Override
            public void onLoadSuccess(String url) {
                view.isShowLoading(false);
                showAvatar(url);
            }

            @Override
            public void onError(Throwable throwable) {
                view.isShowLoading(false);
                // Errors without a message close the loading state silently.
                if (StringUtils.isNotEmpty(throwable.getMessage())) {
                    view.showToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 增加子用户
     */
    private void addChildUser(UserBase bean) {
        if (null == bean) return;
        AccountApi accountApi = new AccountApi();
        Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> response =
                accountApi.addFamilyMember(bean.getRealName(), bean.getRelevanceTxt(),
                        bean.getSex(), bean.getHeight(), bean.getBirthday(), bean.getAvatarUrl(), bean.getPetMark());
        response.subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(MainApplication
                .mContext) {
            @Override
            public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> httpResponse) {
                super.onNext(httpResponse);
                // The stored row is attached to the event so that listeners receive the new
                // member.
                UserBase temp = saveUserBase(httpResponse.getData());
                EventBus.getDefault().post(new EventMessages.FamilyUserChangedEvent(temp));
                // The result is set before finish so the calling screen can tell that a member was
                // added.
                view.setIntentResult();
                view.finish();
                SensorsTracker.getInstance().trackFamilyMember(bean.getRealName(), bean.getRelevanceTxt(), bean.getSex(), String.valueOf(bean
                        .getBirthday()), String.valueOf(bean.getHeight()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the screen stays open with its inputs, so the user can try again.
                view.showToast("新增家庭用秤成员用户失败");
            }
        });
    }

    @Override
    public void initData(boolean isMainUser, UserBase userBase, boolean isPet) {
        currentYear = DateUtils2.formatDateToInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM);

        // The main user always comes from the UserManager. For others, a null user means add and a
        // non-null one means edit, and the pet flag picks the pet variant.
        if (isMainUser) {
            originalUser = UserManager.getInstance().getCurrentUser();
            actionType = EnumEditMemberAction.ACTION_MAIN_USER_EDIT;
        } else {
            originalUser = userBase;
            if (isPet) {
                actionType = originalUser == null ? EnumEditMemberAction.ACTION_CHILD_PET_ADD : EnumEditMemberAction
                        .ACTION_CHILD_PET_EDIT;
            } else {
                actionType = originalUser == null ? EnumEditMemberAction.ACTION_CHILD_USER_ADD : EnumEditMemberAction
                        .ACTION_CHILD_USER_EDIT;
            }
        }
        // The pet flag sets the mark even together with isMainUser, whose mode still stays
        // main-user edit.
        if (isPet) {
            petMark = 1;
        }
        // The view learns the mode before any field is filled, so it can lay out the right inputs
        // first.
        view.initAction(actionType);

        try {
            // Edits go to a clone, so originalUser stays the untouched baseline for change
            // detection. A failed clone leaves editedUser null.
            if (originalUser != null) {
                editedUser = (UserBase) originalUser.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (editedUser != null) {
            height = editedUser.getHeight();
            age = editedUser.getAge();
            //生日不完整时按年龄推算出生年份
            birthday = editedUser.getBirthday();
            // A birthday with fewer than six digits, such as 0, cannot be split. In that case the
            // year becomes currentYear minus age and the month keeps its default 6. A full value
            // like 20150301 gives birthYear 2015 and birthMonth 3.
            if (String.valueOf(birthday).length() < 6) {
                birthYear = currentYear - editedUser.getAge();
            } else {
                birthYear = Integer.parseInt(String.valueOf(birthday).substring(0, 4));
                birthMonth = Integer.parseInt(String.valueOf(birthday).substring(4, 6));
            }

            //name
            view.showNameText(editedUser.getRealName());
            //relation
            view.showRelevanceTxt(editedUser.getRelevanceTxt());
            //sex
            sex = editedUser.getSex();
            // The stored sex change time is kept so the view can read it back through
            // getSexChangeTime.
            sexChangeTime = editedUser.getSexChangeTime();

            String desc = editedUser.getDescription();
            if (desc != null) {
                // 简介
                view.showBriefText(desc);
            }

            //头像处理
            showAvatar(editedUser.getAvatarUrl());
        }

        // Add modes clear the seeded values so the save button stays disabled until the user picks
        // each one. Only the pet keeps a starting height of 40.
        if (actionType == EnumEditMemberAction.ACTION_CHILD_USER_ADD || actionType == EnumEditMemberAction
                .ACTION_CHILD_PET_ADD) {
            if (actionType == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                height = 40;
            } else {
                height = 0;
            }
            birthYear = 0;
            birthMonth = 0;
            sex = 0;
        } else {
            // height
            view.showHeightText(height + ResourceUtils.getString(R.string.guideBodyCm));
            // 生日
            view.showAgeText(birthYear, birthMonth);
            // sex
            view.showSexText(sex);
        }
    }

    @Override
    public void save() {
        final String name = view.getName();
        String desc = view.getBriefText();
        String relevance = view.getRelevanceTxt();
        if (actionType == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            // For the main user, a name is required, and an empty description is refused only when
            // the view reports that it was edited. Otherwise the description is copied over.
            if (DensityUtil.isEmpty(name)) {
                view.showToast(ResourceUtils.getString(R.string.addmenbertipentername));
                return;
            }

            if (DensityUtil.isEmpty(desc) && view.isEdited()) {
                view.showToast(ResourceUtils.getString(R.string.addmenber_empty_info));
                return;
            } else {
                editedUser.setDescription(desc);
            }
        } else if (editedUser == null) {
            editedUser = new UserBase();
            editedUser.setPUId(UserManager.getInstance().getMainUserId());
        }
        // Presenter state and view text overwrite the working copy here, before any change check
        // or request.
        editedUser.setRelevanceTxt(relevance);
        editedUser.setSex(sex);
        editedUser.setAvatarUrl(avatarUrl);
        editedUser.setRealName(name);
        editedUser.setHeight(height);
        editedUser.setAge(age);
        editedUser.setBirthday(birthday);
        editedUser.setPetMark(petMark);

        // 用户信息没变化就直接关闭
        if ((originalUser != null) && (actionType == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) &&
                editedUser.getRealName().equals(originalUser.getRealName()) &&
                (editedUser.getHeight() == originalUser.getHeight()) &&
                (editedUser.getAge() == originalUser.getAge()) &&
                (editedUser.getBirthday() == originalUser.getBirthday()) &&
                (editedUser.getSex() == originalUser.getSex()) &&
                editedUser.getDescription().equals(originalUser.getDescription()) &&
                ((editedUser.getAvatarUrl() == null && originalUser.getAvatarUrl() == null) || ((editedUser
                        .getAvatarUrl() != null) && editedUser.getAvatarUrl().equals(originalUser.getAvatarUrl())))) {
            view.finish();
            return;
        }

        // Offline saves close with a toast, except for user id 199999999. That id passes this
        // check and then returns at the next check, so nothing is sent and the screen stays open.
        if (!NetworkUtil.isNetworkConnected(view.getContext()) && editedUser.getUserId() != 199999999) {
            view.showToast(ResourceUtils.getString(R.string.noNetwork));
            view.finish();
            return;
        }

        // 离线状态且不是添加 不能编辑修改用户信息
        if (editedUser.getUserId() == 199999999) {
            return;
        }

        // Child edits perform their own no-change check inside updateChildUser.
        if (actionType == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            updateUserInfo(editedUser);
        } else if (actionType == EnumEditMemberAction.ACTION_CHILD_USER_ADD || actionType ==
                EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
            addChildUser(editedUser);
        } else if (actionType == EnumEditMemberAction.ACTION_CHILD_USER_EDIT || actionType == EnumEditMemberAction
                .ACTION_CHILD_PET_EDIT) {
            updateChildUser(editedUser);
        }
    }

    @Override
    public void setSexChangeTime(long sexChangeTime) {
        this.sexChangeTime = sexChangeTime;
    }

    @Override
    public int getBirthMonth() {
        return birthMonth;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public void setSex(short sex) {
        // Changing sex re-evaluates the save button. For the main user it also starts the server
        // update at once.
        this.sex = sex;
        updateSaveEnable();

        updateSexOnServer();
    }

    @Override
    public long getSexChangeTime() {
        return sexChangeTime;
    }

    /**
     * 修改性别
     */
    public void updateSexOnServer() {
        // Only the main user is updated from here; children send their sex with save. No request
        // is made while the sex still equals the baseline.
        if (actionType != EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            return;
        }
        editedUser.setSex(sex);
        if ((originalUser != null) && (editedUser.getSex() == originalUser.getSex())) {
            return;
        }
        TrainPreviewContract updater = new TrainPreviewContract();
        SimpleDisposableObserver<HttpResponse<String>> subscriber = new SimpleDisposableObserver<HttpResponse<String>>(MainApplication
                .mContext) {
            @Override
            public void onNext(HttpResponse<String> response) {
                // A result code of 0 counts as success. Any of sexChangeTime, basisWeight or
                // firstFat in the userinfo object is copied onto the working user. Missing fields
                // are left alone, and weight values that do not parse become 0.0.
                if (response != null && response.getResult().getCode() == 0) {
                    if (response.getData() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.getData());
                            if (jsonData.has("userinfo")) {
                                JSONObject userObject = jsonData.optJSONObject("userinfo");
                                if (userObject != null) {
                                    if (userObject.has("sexChangeTime")) {
                                        long sexTime = userObject.optLong("sexChangeTime", 0L);
                                        sexChangeTime = sexTime;
                                        editedUser.setSexChangeTime(sexTime);
                                    }
                                    if (userObject.has("basisWeight")) {
                                        float bWeight = StringUtils.toFloat(userObject.optString("basisWeight"), 0.0f);
                                        editedUser.setBasisWeight(bWeight);
                                    }
                                    if (userObject.has("firstFat")) {
                                        float firstFat = StringUtils.toFloat(userObject.optString("firstFat"), 0.0f);
                                        editedUser.setFirstFat(firstFat);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            // The baseline is refreshed from the server-confirmed copy. After
                            // that, picking the same sex again sends nothing, and save compares
                            // against the new state.
                            originalUser = (UserBase) editedUser.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }

                        UserManager.getInstance().updateLoginInfo(editedUser.getUserId(),
                                editedUser.getPUId(),
                                editedUser.getUserName(),
                                editedUser.getRealName(),
                                editedUser.getUnit());
                        UserManager.getInstance().setCurrentUser(editedUser);
                        showAvatar(editedUser.getAvatarUrl());

                        updateLoginUserSex(editedUser);

                        EventBus.getDefault().post(new EventMessages.MainUserSexChangedEvent());

                        reportSex();
                        SensorsTracker.getInstance().trackGender(editedUser.getSex() == 1 ? "男" : "女");
                    }
                    // The login record and the scale sync run on any code-0 response, even when it
                    // has no data.
                    LoginLogic userLogic = new LoginLogic(view.getContext());
                    userLogic.updateLoginUser(editedUser);
                    Logger.info("scale", "scale: 主用户信息变更！" + editedUser.toString());

                    DeviceCommonBean commonBean = BleDeviceHelper.getCurrentDevice();
                    if (commonBean != null && commonBean.getMacNo() != null && DeviceManager.isDeviceConnected(commonBean.getMacNo
                            ())) {
                        try {
                            UserBase temp = (UserBase) editedUser.clone();
                            temp.setUnit((short) commonBean.getWeightUnit());
                            DeviceManager.syncUserToDevice(temp, commonBean.getMacNo(), null);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.info("scale", "scale: 主用户信息变更！onError!!" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };

        // Both sync flags are cleared on the working user before it is saved locally and sent.
        editedUser.setSyncBle(false);
        editedUser.setSyncCloud(false);
        Observable<Boolean> local = updater.saveLocalUser(MainApplication.mContext, editedUser);
        Observable remote = updater.updateUserSex(editedUser);
        // The local save runs first. A false result throws inside the predicate, which routes an
        // error to the subscriber, and concatWith never subscribes to the remote call. A true
        // result makes the predicate return false, which completes the local stream without
        // emitting, so the subscriber sees only the remote responses.
        local.takeWhile(new UpdateResultPredicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) {
                // 如果本地保存失败不去更新远程数据
                if (!aBoolean) {
                    throw new IllegalStateException("update user error");
                }
                return false;
            }
        }).concatWith(remote)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 主用户数据修改，修改信息
     */
    public void updateUserInfo(final UserBase bean) {
        // Arms the no-network timeout before any request is made.
        ActivityStack.getInstance().getHandler()
                .postDelayed(noNetworkRunnable, 1500L);

        TrainPreviewContract updater = new TrainPreviewContract();
        SimpleDisposableObserver<HttpResponse<String>> subscriber = new SimpleDisposableObserver<HttpResponse<String>>(MainApplication
                .mContext) {
            @Override
            public void onNext(HttpResponse<String> response) {
                // The first response cancels the timeout, so the screen is not closed twice.
                ActivityStack.getInstance().getHandler().removeCallbacks(noNetworkRunnable);
                // Changed fields are reported by comparing the working copy with the snapshot,
                // before the response code is checked.
                trackEditEvents();
                if (response != null && response.getResult().getCode() == 0) {
                    if (response.getData() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.getData());
                            if (jsonData.has("userinfo")) {
                                JSONObject userObject = jsonData.optJSONObject("userinfo");
                                if (userObject != null) {
                                    if (userObject.has("sexChangeTime")) {
                                        // This is only reached after has() succeeds, so a
                                        // JSONException here means the value is not a number. That
                                        // exception skips the rest of the parsing but not the
                                        // updates below.
                                        long sexTime = userObject.getLong("sexChangeTime");
                                        sexChangeTime = sexTime;
                                        bean.setSexChangeTime(sexTime);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only a code-0 response updates the cached current user, the avatar, the
                    // stored login sex and the analytics profile.
                    UserManager.getInstance().updateLoginInfo(bean.getUserId(),
                            bean.getPUId(),
                            bean.getUserName(),
                            bean.getRealName(),
                            bean.getUnit());
                    UserManager.getInstance().setCurrentUser(bean);
                    showAvatar(bean.getAvatarUrl());
                    updateLoginUserSex(bean);
                    reportUserInfo();
                }
                // The login record update and the scale sync run for any response that arrives,
                // and the screen then closes.
                LoginLogic userLogic = new LoginLogic(view.getContext());
                userLogic.updateLoginUser(bean);
                Logger.info("scale", "scale: 主用户信息变更！" + String.valueOf(bean));

                // 用户信息变更 同步到蓝牙
                DeviceCommonBean commonBean = BleDeviceHelper.getCurrentDevice();
                if (commonBean != null && commonBean.getMacNo() != null && DeviceManager.isDeviceConnected(commonBean.getMacNo
                        ())) {
                    try {
                        UserBase temp = (UserBase) bean.clone();
                        temp.setUnit((short) commonBean.getWeightUnit());
                        DeviceManager.syncUserToDevice(temp, commonBean.getMacNo(), null);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                view.finish();
            }

            @Override
            public void onError(Throwable e) {
                Logger.info("scale", "scale: 主用户信息 onError！" + e.getMessage());
                // A failed update shows a toast and closes. The local save has either failed or
                // already been written.
                view.showToast(ResourceUtils.getString(R.string.update_menber_fail));
                view.finish();
            }

            @Override
            public void onComplete() {
            }
        };

        bean.setSyncBle(false);
        bean.setSyncCloud(false);
        // Same local-then-remote chain as the sex update, but it sends the full user info.
        Observable<Boolean> local = updater.saveLocalUser(MainApplication.mContext, bean);
        Observable remote = updater.updateUserInfo(bean);
        local.takeWhile(new UpdateResultPredicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) {
                // 如果本地保存失败不去更新远程数据
                if (!aBoolean) {
                    throw new IllegalStateException("update user error");
                }
                return false;
            }
        }).concatWith(remote)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 删除家庭成员
     */
    @Override
    public void deleteUser(final UserBase bean) {
        if (null == bean) return;
        AccountApi accountApi = new AccountApi();
        // Nothing is removed locally until the server confirms the delete.
        Observable<SimpleHttpResponse> response = accountApi.deleteFamilyMember(bean
                .getUserId());
        response.subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(MainApplication
                .mContext) {
            @Override
            public void onNext(SimpleHttpResponse simpleHttpResponse) {
                super.onNext(simpleHttpResponse);
                // The local row is deleted by user id, and the whole cached family list is cleared
                // instead of removing one entry.
                DatabaseHelper helpApp1 = new DatabaseHelper(MainApplication.mContext, 10,
                        new Object[]{bean.getUserId()});
                helpApp1.delete(UserBase.class);
                if (UserManager.getInstance().getFamilyUsers() != null) {
                    UserManager.getInstance().clearFamilyUsers();
                }

                Logger.info("scale", "scale: 删除自用户信息！" + String.valueOf(bean));
                // 通知设备删除用户信息
                DeviceCommonBean currentDevice = BleDeviceHelper.getCurrentDevice();
                // The scale is asked to drop the member whenever a current device exists, without
                // checking that it is connected.
                if (currentDevice != null) {
                    DeviceManager.deleteUserFromDevice(bean, currentDevice.getMacNo(), null);
                }

                view.showToast("删除成功");
                EventBus.getDefault().post(new EventMessages.FamilyUserChangedEvent());
                view.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the screen stays open and nothing is removed locally.
                view.showToast("删除失败");
            }
        });
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void onAvatarClick() {
        pickAvatar();
    }

    @Override
    public void onDestroy() {
        // Removes a pending timeout so it cannot touch the view after the screen is destroyed.
        ActivityStack.getInstance().getHandler().removeCallbacks(noNetworkRunnable);
    }

    @Override
    public void setHeight(int height) {
        // Height is set directly with no range check, then the save button is re-evaluated.
        this.height = height;
        updateSaveEnable();
    }

    @Override
    public int getBirthYear() {
        return birthYear;
    }

    /**
     * 将用户信息的修改项上报到统计工具
     */
    public void trackEditEvents() {
        // An analytics event is sent for each field that differs. A name or description change is
        // reported only when the original value is non-null, and both copies must exist.
        if (editedUser != null && originalUser != null) {
            if (originalUser.getRealName() != null && !editedUser.getRealName().equals
                    (originalUser.getRealName())) {
                AnalyticsTracker.onEvent("c_set_ziliao_name");
            }
            if (editedUser.getHeight() != originalUser.getHeight()) {
                AnalyticsTracker.onEvent("c_set_ziliao_height");
            }
            if (editedUser.getBirthday() != originalUser.getBirthday()) {
                AnalyticsTracker.onEvent("c_set_ziliao_age");
            }
            if ((originalUser.getDescription() != null) && !originalUser.getDescription().equals
                    (editedUser.getDescription())) {
                AnalyticsTracker.onEvent("c_set_ziliao_qianming");
            }
        }
    }

    @Override
    public void setBirthYearMonth(int year, int month) {
        this.birthYear = year;
        this.birthMonth = month;
        // The date is built as year, zero-padded month and the fixed day 01. Year 2015 with month
        // 3 becomes 20150301, and month 11 becomes 20151101 without padding.
        if (month < 10) {
            birthday = Integer.parseInt(birthYear + "0" + birthMonth + "" + "01");
        } else {
            birthday = Integer.parseInt(birthYear + "" + birthMonth + "" + "01");
        }
        // Age is the year difference, minus one while the birth month is still ahead this year.
        // With currentYear 2024, current month 5 and a birth of 2015/8, that gives 9 minus 1,
        // which is 8. It never drops below 1.
        age = currentYear - birthYear;
        int monthNow = DateUtils2.getMonth(DateUtils2.getCurrentDate());
        if (birthMonth > monthNow) {
            age--;
        }
        if (age < 1) age = 1;
        updateSaveEnable();
    }

    @Override
    public int getDefaultValue() {
        return defaultValue;
    }
}
