/*
 * This layout collects a user's sex, birth month, height and weight while they complete their
 * profile, checks the values and then saves the profile. onFinishInflate binds the child views,
 * loads the current UserBase and pre-fills any stored values. Taps on the fields post delayed
 * tasks that open bottom popups, and each popup listener writes the pick into this layout's fields
 * and the shared user object and reports it to analytics. The complete button validates, asks the
 * user to confirm their sex, and then submits through AccountService. On success it stores the
 * user locally, notifies the callback and posts the weight record and a sticky finished event on
 * EventBus.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.EnumDataSource;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.dialog.MinorsRisk;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.fenvatia.haoqing.ui.ActivityStack;
import analytics2.SensorsTracker;
import app.alert3.BaseAlertListener;
import app.device.WeightRepository;
import app.dialog.AgeGuidePopup;
import app.dialog.HeightGuidePopup;
import app.dialog.MinorsRiskDialog;
import app.dialog.MinorsRiskListener;
import app.dialog.WeightGuidePopup;
import app.locator.SessionManagerServiceKt;
import app.logging.FileLogger;
import unnamed.AppPreferences;
import app.scale.config.ScaleModels;
import app.scale.service.ProfileServiceKt;
import app.session.SessionManager;
import app.storage.UserDataFacade;
import app.util7.ResourceUtils;
import app.util7.ResultCallback2;
import app.util7.UserInfoUtil;
import display.DensityUtil;
import appevent.AppEvents;
import jaldelio.JaldeLio;
import app.date.DateUtils2;
import app.date.NumberUtils;

public class MainBaseProfileLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Starting positions for the birth and height popups until a stored profile or a pick replaces
     * them. birthMonth is 1-based, as parsed from a yyyyMMdd birthday.
     */
    private int birthYear = 1991, birthMonth = 6, heightCm = 160;
    private boolean hasPartner = false;
    private ImageView maleIcon, femaleIcon;
    private TextView weightText, birthText, heightText, titleText, descText, logoutText;
    /**
     * Acts as the submit button, and onClick routes its taps through isInputValid.
     */
    private View completeWeightView;
    private View birthLine, heightLine, weightLine;
    /**
     * The current user from UserInfoUtil. Sex, height and birthday picks change this object
     * directly, and submitUserProfile sends it as is.
     */
    private UserBase user;
    /**
     * Receives true only after the server accepts the edit. It stays null if setListener is never
     * called.
     */
    private ResultCallback2<Boolean> callback;
    /**
     * 0 means no sex chosen, 1 is the male icon and 2 is the female icon. isInputValid stops at 0.
     */
    private int sex = 0;
    /**
     * Weight is kept as the picker's whole and decimal parts, in jin. They are joined as
     * "integer.decimal", so 110 and 0 give "110.0", which getInputWeight turns into 55.0 kg.
     */
    private int weightInteger = 110;
    private int weightDecimal = 0;
    /**
     * Stays false until the weight popup reports a pick. While it is false and sex is 1, each
     * opening of the weight popup starts at 130.
     */
    private boolean weightSet = false;
    /**
     * One shared shake animation serves as the error cue for every field.
     */
    private TranslateAnimation shakeAnimation;

    public MainBaseProfileLayout(Context context) {
        this(context, null);
    }

    public MainBaseProfileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are not bound here. onFinishInflate does that once the inflated child views exist.
     */
    public MainBaseProfileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The order matters: the views must be bound before initUserState sets the title texts and
     * before fillUserInfo clicks the sex icons.
     */
    private void initViews() {
        bindViews();
        initUserState();
        fillUserInfo();
    }

    private void bindViews() {
        maleIcon = findViewById(R.id.iv_men);
        femaleIcon = findViewById(R.id.iv_women);
        weightText = findViewById(R.id.tv_guide_weight);
        birthText = findViewById(R.id.guide_birth);
        heightText = findViewById(R.id.guide_height);
        titleText = findViewById(R.id.id_title_tv);
        descText = findViewById(R.id.desc_tv);
        completeWeightView = findViewById(R.id.main_base_profile_complete_and_weight);
        logoutText = findViewById(R.id.tv_login_out);
        birthLine = findViewById(R.id.guide_birth_bottom_line);
        weightLine = findViewById(R.id.guide_weight_bottom_line);
        heightLine = findViewById(R.id.guide_height_bottom_line);

        // All seven views share this listener, and onClick tells them apart by view id.
        birthText.setOnClickListener(this);
        heightText.setOnClickListener(this);
        weightText.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        completeWeightView.setOnClickListener(this);
        logoutText.setOnClickListener(this);
    }

    private void initUserState() {
        UserDataFacade.setBleConnectPermission(true);
        user = UserInfoUtil.getInstance().getCurrentUser();
        // A positive PUId switches the title and description texts.
        hasPartner = user.getPUId() > 0;
        if (hasPartner) {
            titleText.setText(getContext().getString(R.string.alone_add_finish));
            descText.setText(getContext().getString(R.string.alone_finish_info));
        }
        // The shake moves between -5dp and +5dp horizontally for 150 ms and repeats 6 times with
        // reversal, so it runs 7 passes, about 1050 ms in total.
        shakeAnimation = new TranslateAnimation(DensityUtil.dp2px(-5), DensityUtil.dp2px(5), 0, 0);
        shakeAnimation.setDuration(150);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
    }

    private void fillUserInfo() {
        // Sex is pre-selected only when the stored profile looks complete, meaning a non-blank
        // real name, a birthday and a height. performClick goes through onClick, so it also sets
        // sex, updates the user and reports the gender to analytics.
        if (user.getRealName() != null && !user.getRealName().trim().equals("") && user.getBirthday() != 0 && user.getHeight() != 0) {
            if (user.getSex() == 1) {
                maleIcon.performClick();
            } else if (user.getSex() == 2) {
                femaleIcon.performClick();
            }
        }
        if (user.getBirthday() != 0) {
            // The birthday is an int in yyyyMMdd form. For 19910615 the year is "1991" and the
            // month is "06", and the label keeps "06" while birthMonth becomes 6. The code assumes
            // at least six digits.
            String year = String.valueOf(user.getBirthday()).substring(0, 4);
            String month = String.valueOf(user.getBirthday()).substring(4, 6);
            birthYear = Integer.parseInt(year);
            birthMonth = Integer.parseInt(month);
            String birthStr = year + " " + getContext().getString(com.fenvatia.maiutils.R.string.year) + " " + month + " " + getContext().getString(com.fenvatia.maiutils.R.string.month);
            birthText.setText(birthStr);
        }
        if (user.getHeight() != 0) {
            // Height is in centimetres, and heightCm becomes the starting value of the height
            // popup.
            String height = user.getHeight() + getContext().getString(R.string.guideBodyCm);
            heightCm = user.getHeight();
            heightText.setText(height);
        }
    }

    /**
     * Checks the fields in a fixed order: sex, birth, height, weight text, upper bound, lower
     * bound. It stops at the first failure and marks only that field. The bounds apply to the jin
     * value, so 300.5 and 5.9 fail while 6.0 and 300.0 pass.
     */
    private boolean isInputValid() {
        String weightStr = weightInteger + "." + weightDecimal;
        if (weightStr == null) {
            return false;
        }

        float weightFloat = NumberUtils.parseFloatOrZero(weightStr);
        int guideErrorRed = ResourceUtils.getAppColor(R.color.guide_error_red);
        // With no sex chosen, both icons switch to their "need selected" images and shake.
        if (sex == 0) {
            maleIcon.setImageResource(R.drawable.hq_user_sex_men_need_selected);
            femaleIcon.setImageResource(R.drawable.hq_user_sex_women_need_selected);
            maleIcon.startAnimation(shakeAnimation);
            femaleIcon.startAnimation(shakeAnimation);
            return false;
        }

        // These texts are only ever filled by the stored-profile prefill or by the pickers, so an
        // empty text means the field was never set.
        if (birthText.getText().toString().length() == 0) {
            birthText.setHintTextColor(guideErrorRed);
            birthLine.setBackgroundColor(guideErrorRed);
            birthText.startAnimation(shakeAnimation);
            return false;
        }

        if (heightText.getText().toString().length() == 0) {
            heightText.setHintTextColor(guideErrorRed);
            heightLine.setBackgroundColor(guideErrorRed);
            heightText.startAnimation(shakeAnimation);
            return false;
        }

        if (weightText.getText().toString().length() == 0) {
            weightText.setHintTextColor(guideErrorRed);
            weightLine.setBackgroundColor(guideErrorRed);
            weightText.startAnimation(shakeAnimation);
            return false;
        }

        // An out-of-range weight clears the text so that the red limit message shows as the hint.
        // Until a new pick is made, the next check then stops at the empty-text test instead.
        if (weightFloat > 300.0f) {
            weightText.setText("");
            float limitMax = 300.0f;
            weightText.setHint(Html.fromHtml("<font color='#F8472A' size='15'>" + ResourceUtils.getFormattedString(com.fenvatia.haoqing.base.view.R.string.inputLimitMax, (limitMax + "斤")) + "</font>"));

            weightText.startAnimation(shakeAnimation);
            return false;
        }

        if (weightFloat < 6) {
            weightText.setText("");
            float limitMix = 6.0f;
            weightText.setHint(Html.fromHtml("<font color='#F8472A' size='15'>" + ResourceUtils.getFormattedString(com.fenvatia.haoqing.base.view.R.string.inputLimitMin, (limitMix + "斤")) + "</font>"));
            weightText.startAnimation(shakeAnimation);
            return false;
        }
        return true;
    }

    /**
     * Sends the user's stored sex, birthday and height together with the current weight in kg,
     * with an empty first argument.
     */
    private void uploadProfile(boolean isRegister) {
        float val = getInputWeight();
        SensorsTracker.getInstance().trackUserInformation("", user.getSex(),
                user.getBirthday(), user.getHeight(),
                val, isRegister);
    }

    /**
     * Posts the whole user object. This layout's state changes only on a successful response with
     * no error code.
     */
    private void submitUserProfile() {
        AccountService accountService = new AccountService(getContext());
        accountService.editUser(user, new BaseAlertListener<HttpResponse>() {
            @Override
            public void onFailure(Object obj) {
                // A failure shows a toast only when the payload is an HttpResponse. Any other
                // payload gets just the base handling.
                super.onFailure(obj);
                if (obj instanceof HttpResponse) {
                    HttpResponse httpResponse = (HttpResponse) obj;
                    JaldeLio.INSTANCE.makeShortToast(httpResponse.getResult().getMsgcn());
                }
            }

            @Override
            public void onSuccess(final Object obj) {
                HttpResponse httpResponse = (HttpResponse) obj;
                // The BLE sync flag is set before the result code is checked, so a rejected edit
                // leaves it set as well.
                user.setSyncBle(true);
                // A non-zero result code counts as a rejection. A null result falls into the
                // success branch.
                if (httpResponse.getResult() != null && httpResponse.getResult().getCode() != 0) {
                    JaldeLio.INSTANCE.makeShortToast(httpResponse.getResult().getMsgcn());
                } else {
                    // The order matters here. The user must be set as current before
                    // reportProfileEvent, which reads it back from UserInfoUtil. The callback runs
                    // before submitWeight posts the weight record and the finished event.
                    UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
                    UserInfoUtil.getInstance().setCurrentUser(user);
                    reportProfileEvent();
                    updateLoginUser(user);
                    UserDataFacade.clearGoals();
                    AppPreferences.onProfileCompleted();
                    if (callback != null) {
                        callback.onResult(true);
                    }
                    submitWeight();
                }
            }

            @Override
            public void onError(Object msg) {
                JaldeLio.INSTANCE.makeShortToast(getContext().getText(com.fenvatia.haoqing.base.view.R.string.noNetwork));
            }
        });
    }

    /**
     * Parses the yyyyMMdd int with DateUtils2 to get the birth year. Both values go to the
     * analytics profile as strings.
     */
    private void reportBirthday(int birthday) {
        JSONObject params = new JSONObject();
        final Date birthDate = DateUtils2.parse2(String.valueOf(birthday), EnumDateFormatter.DATE_NUM);
        try {
            params.put("birthday", birthday + "");
            params.put("year_of_birth", DateUtils2.getYear(birthDate) + "");

            SensorsTracker.getInstance().setProfile(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportGender(int gender) {
        JSONObject params = new JSONObject();
        try {
            // Any value other than 1 is reported with the second label.
            String val = gender == 1 ? "男" : "女";
            params.put("gender", val);
            SensorsTracker.getInstance().setProfile(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportHeight(int height) {
        JSONObject params = new JSONObject();

        try {
            params.put("height", height + "");
            SensorsTracker.getInstance().setProfile(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void reportWeight(float weight) {
        JSONObject params = new JSONObject();

        try {
            params.put("weight", weight + "");
            SensorsTracker.getInstance().setProfile(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one analytics profile update from the saved current user. If DateUtils2 cannot parse
     * the birthday, year_of_birth falls back to the raw number. register_time is whole seconds
     * since the epoch, sent as a number.
     */
    private void reportProfileEvent() {
        uploadProfile(true);
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        JSONObject params = new JSONObject();
        final Date birthDate = DateUtils2.parse2(String.valueOf(userBase.getBirthday()), EnumDateFormatter.DATE_NUM);
        String yearOfbirth = birthDate == null ? String.valueOf(userBase.getBirthday()) : DateUtils2.getYear(birthDate) + "";
        try {

            String gender = userBase.getSex() == 1 ? "男" : "女";
            params.put("gender", gender);
            params.put("birthday", userBase.getBirthday() + "");
            params.put("year_of_birth", yearOfbirth);
            params.put("height", userBase.getHeight() + "");
            params.put("register_time", System.currentTimeMillis() / 1000);
            SensorsTracker.getInstance().setProfile(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs as two asynchronous steps. It queries the last stored LoginUser for this user id, then
     * copies in the real name and sex and updates that row. If nothing matches, nothing is
     * written.
     */
    private void updateLoginUser(final UserBase userbase) {
        if (userbase == null) {
            return;
        }
        final Context context = getContext();
        LoginUserDBManager orm = new LoginUserDBManager(context, 5, new Object[]{userbase.getUserId()});
        orm.asyncQueryLast(LoginUser.class, result -> {
            if (result != null && result instanceof LoginUser) {
                FileLogger.debug(TAG, "updateLoginUser() asyncQueryLast");
                LoginUser loginUser = (LoginUser) result;
                loginUser.setRealName(userbase.getRealName());
                loginUser.setSex(userbase.getSex());
                LoginUserDBManager updateOrm = new LoginUserDBManager(context);
                updateOrm.asyncUpdate(loginUser, updateResult -> FileLogger.debug(TAG, "updateLoginUser() asyncUpdate"));
            }
        });
    }

    private static final String TAG = "MainBaseProfileLayout";

    public void setListener(ResultCallback2<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * For example, a pick of 110 and 5 gives "110.5" jin, which becomes 55.25 kg after rounding
     * half-up to two places.
     */
    public float getInputWeight() {
        String weightStr = weightInteger + "." + weightDecimal;
        if (weightStr == null) {
            weightStr = "0";
        }

        // the picker value is in jin, half of it gives kilograms
        return NumberUtils.roundHalfUp(NumberUtils.parseFloatOrZero(weightStr) / 2, 2);
    }


    /**
     * The only place where a picked birth date reaches the user object and analytics. The caller
     * has already set the label.
     */
    private void applyBirthDate(int year, int month, int dateNum) {
        birthYear = year;
        birthMonth = month;
        user.setBirthday(dateNum);
        reportBirthday(dateNum);
    }

    private void submitProfileAction() {
        submitUserProfile();
    }

    class WeightClickTask implements Runnable {
        @Override
        public void run() {
            // A male user gets a starting weight of 130 on every opening until the first pick.
            if (sex == 1 && !weightSet) {
                weightInteger = 130;
            }
            final WeightGuidePopup popup = new WeightGuidePopup(getContext(), weightInteger, weightDecimal);
            popup.getPopup().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            // On dismiss it reports whether the weight field is still empty, whether or not the
            // user picked a value.
            popup.getPopup().setOnDismissListener(() -> {
                boolean missingField = weightText.getText() == null || weightText.getText().toString().isEmpty();
                SensorsTracker.getInstance().trackInfoCondition("体重", missingField);
            });
            popup.setListener(new WeightPickListener());
        }
    }

    /**
     * Builds a manually-added WeightInfo in kg for the current user and posts it. The finished
     * event is sticky, so subscribers that register later still receive it.
     */
    public void submitWeight() {
        float weight = getInputWeight();
        WeightInfo weightInfo = ProfileServiceKt.toProfileService(WeightRepository.DEFAULT).buildWeightInfo(weight, UserInfoUtil.getInstance().getCurrentUser().getUserId());
        weightInfo.setDataSource(EnumDataSource.TYPE_MANUALLY_ADD.getVal());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.WeightRecord(weightInfo, 1024, false));
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AppEvents.ProfileFinishedEvent());
    }

    private void showSexConfirmDialog() {
        // The confirmation image follows sex, and any value other than 1 shows the women image.
        int guideDialogResId = sex == 1 ? R.drawable.ic_improve_user_info_sex_confirm_men : R.drawable.ic_improve_user_info_sex_confirm_women;
        themeDialog =
                new YmThemeColorDialog(getContext()).setImgDrawable(guideDialogResId)
                        .setTitle(ResourceUtils.getString(R.string.improve_user_info_confirm_sex_info))
                        .setContent(ResourceUtils.getString(R.string.improve_user_info_confirm_sex_desc))
                        .setYesBtnText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                        .setNoBtnText(ResourceUtils.getString(R.string.improve_user_info_confirm_sex_retry))
                        .setImgWidth(98)
                        .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                            @Override
                            public void onYesClick() {
                                // Only Yes submits. No closes the dialog and leaves every picked
                                // value in place.
                                submitProfileAction();
                            }

                            @Override
                            public void onNoClick() {
                            }
                        });
        // The dialog is shown only when it is not already on screen.
        if (themeDialog != null && !themeDialog.isShowing()) {
            themeDialog.show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.tv_guide_weight == v.getId()) {
            // Each popup opens through ActivityStack after a 150 ms delay.
            ActivityStack.getInstance().postDelayed(new WeightClickTask(), 150);
        } else if (R.id.guide_birth == v.getId()) {
            ActivityStack.getInstance().postDelayed(new BirthClickTask(), 150);
        } else if (R.id.guide_height == v.getId()) {
            // For a male user the height popup restarts at 169 on each opening, which replaces any
            // earlier pick as its starting value.
            if (sex == 1) {
                heightCm = 169;
            }
            ActivityStack.getInstance().postDelayed(new HeightClickTask(), 150);
        } else if (R.id.iv_men == v.getId()) {
            sex = 1;
            maleIcon.setImageResource(R.drawable.hq_user_sex_men_selected);
            femaleIcon.setImageResource(R.drawable.hq_user_sex_women);
            user.setSex(Short.parseShort("1"));
            SensorsTracker.getInstance().trackInfoCondition("性别", false);
            reportGender(1);
        } else if (R.id.iv_women == v.getId()) {
            sex = 2;
            maleIcon.setImageResource(R.drawable.hq_user_sex_men);
            femaleIcon.setImageResource(R.drawable.hq_user_sex_women_selected);
            user.setSex(Short.parseShort("2"));
            SensorsTracker.getInstance().trackInfoCondition("性别", false);
            reportGender(2);
        } else if (R.id.main_base_profile_complete_and_weight == v.getId()) {
            // On a failed check the click is tracked before the early return, so the tracking call
            // still runs exactly once.
            if (!isInputValid()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showSexConfirmDialog();
        } else if (R.id.tv_login_out == v.getId()) {
            // Logs out through the default session manager, and no local profile state is saved
            // first.
            SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).logout();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    class WeightPickListener implements WeightGuidePopup.WeightInputListener {
        @Override
        public void onWeightSelected(int integer, int decimal) {
            weightSet = true;
            weightInteger = integer;
            weightDecimal = decimal;
            // The label shows the picker's parts plus the jin unit, while analytics receives the
            // value converted to kg.
            weightText.setText(weightInteger + "." + weightDecimal + getContext().getString(com.fenvatia.maiutils.R.string.setting_jin));
            weightLine.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.color_EFF2F7));
            reportWeight(getInputWeight());
        }
    }

    class BirthClickTask implements Runnable {

        @Override
        public void run() {
            final AgeGuidePopup popup = new AgeGuidePopup(getContext(), birthYear, birthMonth);
            popup.getPopup().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            popup.getPopup().setOnDismissListener(() -> {
                boolean missingField = birthText.getText() == null || birthText.getText().toString().isEmpty();
                SensorsTracker.getInstance().trackInfoCondition("生日", missingField);
            });
            popup.setListener(new BirthPickListener());
        }
    }

    class BirthPickListener implements AgeGuidePopup.DateSelectListener {
        @Override
        public void onDateSelected(int year, int month) {
            birthText.setText(year + " " + getContext().getString(com.fenvatia.maiutils.R.string.year) + " " + month + " " + getContext().getString(com.fenvatia.maiutils.R.string.month));
            int rbirthyear;
            // Builds a yyyyMM01 date number with the month zero-padded. For example, 2010 and 3
            // give 20100301, and 1995 and 11 give 19951101.
            if (month < 10) {
                rbirthyear = Integer.parseInt(year + "0" + month + "01");
            } else {
                rbirthyear = Integer.parseInt(String.valueOf(year) + month + "01");
            }

            // Age is the current year minus the picked year, less one when the picked month is
            // after the current month. For example, a pick 18 years back in a later month gives
            // 17, which counts as under age. Results below 1 are raised to 1.
            int gap = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM) - year;
            if (month > DateUtils2.getMonthNum(DateUtils2.now())) {
                gap--;
            }

            if (gap < 1) {
                gap = 1;
            }

            // For an under-18 pick the date is held back until the user answers the risk dialog,
            // so user and analytics still hold the old birthday.
            if (gap < 18) {
                MinorsRiskDialog.showRiskDialog(MinorsRisk.CHOICE_UNDER_EIGHTEEN, new MinorsRiskChoiceListener(year, month, rbirthyear));
            } else {
                applyBirthDate(year, month, rbirthyear);
            }
            // The birth line returns to its normal colour right away, even while the risk dialog
            // is open.
            birthLine.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.color_EFF2F7));
        }
    }

    /**
     * Carries the picked date into the risk dialog's answer. Confirm keeps the earlier date and
     * cancel applies the new one.
     */
    private class MinorsRiskChoiceListener implements MinorsRiskListener {
        private final int year, month, dateNum;

        public MinorsRiskChoiceListener(int year, int month, int dateNum) {
            this.year = year;
            this.month = month;
            this.dateNum = dateNum;
        }

        @Override
        public void onMinorsRiskConfirmed(@NonNull MinorsRisk risk) {

            // Puts back the label for the last applied birthYear and birthMonth. Here the month is
            // not zero-padded, so it shows 6 where the prefill showed "06".
            birthText.setText(birthYear + " " + getContext().getString(com.fenvatia.maiutils.R.string.year) + " " + birthMonth + " " + getContext().getString(com.fenvatia.maiutils.R.string.month));
        }

        @Override
        public void onMinorsRiskCancelled(@NonNull MinorsRisk risk) {
            // Cancel accepts the under-18 date and applies it just as for an adult.
            applyBirthDate(year, month, dateNum);
        }
    }

    class HeightClickTask implements Runnable {
        @Override
        public void run() {
            final HeightGuidePopup popup = new HeightGuidePopup(getContext(), heightCm);
            popup.getPopup().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            // On dismiss it reports whether the height field is still empty.
            popup.getPopup().setOnDismissListener(() -> {
                boolean missingField = heightText.getText() == null || heightText.getText().toString().isEmpty();
                SensorsTracker.getInstance().trackInfoCondition("身高", missingField);
            });
            popup.setListener(new HeightPickListener());
        }
    }

    class HeightPickListener implements HeightGuidePopup.HeightInputListener {

        @Override
        public void inputInfo(int cm) {
            // Updates the popup start value, the label, the user object and analytics, all in
            // centimetres.
            heightCm = cm;
            heightText.setText(heightCm + getContext().getString(R.string.guideBodyCm));
            user.setHeight(heightCm);
            heightLine.setBackgroundColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.color_EFF2F7));
            reportHeight(heightCm);
        }
    }

    /**
     * Holds the most recently built sex confirmation dialog so that showSexConfirmDialog can check
     * isShowing before showing it.
     */
    private YmThemeColorDialog themeDialog;

}
