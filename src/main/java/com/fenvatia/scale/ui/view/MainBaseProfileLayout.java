/*
 * Guided profile form that collects sex, birth year and month, height and weight, validates them
 * and creates the user on the server. After inflation it binds its views, takes the current user
 * from UserManager and prefills any stored sex, birthday and height. Clicking a field opens a
 * picker whose choice updates both this view's fields and the shared userBase object. The complete
 * button runs checkCompile, then a sex confirmation dialog, then submit. On a successful response
 * the user is saved locally, analytics profiles are set, the ResultCallback gets true, and weight
 * and profile-complete events are posted on EventBus.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.EnumDataSource;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.haoqing.common.HttpResponse;
import com.huawei.hihealth.listener.ResultCallback;
import app.date.DensityUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.bean.BodyCompositionInfo;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivity;
import com.fenvatia.scale.ui.dialog.HeightPickerDialog;
import com.fenvatia.scale.ui.dialog.WeightPickerDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.ui.dialog.BirthdayPickerDialog2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import unnamed.DatabaseHelper2;
import unnamed.LoginLogic;
import unnamed.BaseObserver;
import unnamed.AppPreferences;
import app.registry.ServiceRegistry;

/**
 * Must be inflated from a layout that contains every id bound in bindViews, because setup runs
 * from onFinishInflate and dereferences those views without checks.
 */
public class MainBaseProfileLayout extends ConstraintLayout implements View.OnClickListener {

    private ImageView menImage;
    private ImageView womenImage;
    private TextView weightText;
    private TextView birthText;
    private TextView heightText;
    private TextView titleText;
    private TextView desc_tv;
    private View completeAndWeight;
    private TextView tv_loginOut;
    /**
     * Underline views beneath the birth, weight and height fields; validation paints them red, and
     * a picker selection resets them to the normal colour.
     */
    private View guide_birth_line;
    private View guide_weight_line;
    private View guide_height_line;
    /**
     * Starting position of the birthday picker; initFillUserData replaces it with the stored
     * birthday, and each picker selection replaces it again.
     */
    private int birthYear = 1991, birthMonth = 6;
    /**
     * Starting value for the height picker in centimetres; it is reset to 169 each time the height
     * field is clicked while sex is 1.
     */
    private int height = 160;
    /**
     * The UserManager's current user object; the pickers and sex buttons write into it directly,
     * and submit sends it as is.
     */
    private UserBase userBase;
    private TranslateAnimation shakeAnim;
    /**
     * True when the current user already has a positive PUId, which switches the title and
     * description texts.
     */
    private boolean isNeedBind = false;
    private ConfirmDialog2 confirmDialog;

    private int sex = 0;  // 0 为未选 1 为男 2为女

    /**
     * Weight is held in jin as an integer part and a single decimal digit, so the default reads
     * 110.0 jin; getInputWeight halves it to kilograms.
     */
    private int weightInt = 110, weightDecimal = 0;
    /**
     * Becomes true after the first weight pick, so the male default of 130 no longer overrides the
     * user's own choice.
     */
    private boolean isClickWeight = false;
    /**
     * Receives true after a successful user creation; it is never called with false here.
     */
    private ResultCallback<Boolean> listener;

    public MainBaseProfileLayout(Context context) {
        this(context, null);
    }

    public MainBaseProfileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBaseProfileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Checks the form in a fixed order (sex, birthday, height, weight present, weight range) and
     * flags only the first failing field, since each branch returns at once. Example: with sex
     * chosen but no birthday, only the birthday hint and underline turn red and shake, and the
     * height field is not checked.
     */
    private boolean checkCompile() {
        String weight = weightInt + "." + weightDecimal;
        if (weight == null) {
            return false;
        }
        // Rebuilds the weight in jin from its two parts, e.g. 130 and 5 give 130.5, for the range
        // test of 6 to 300 jin below.
        float weightI = NumberUtils.parseFloat(weight);
        int errorRed = ResourceUtils.getColor(R.color.guide_error_red);

        // With no sex chosen, both icons switch to their "needs selection" images and shake
        // together.
        if (sex == 0) {
            menImage.setImageResource(R.drawable.hq_user_sex_men_need_selected);
            womenImage.setImageResource(R.drawable.hq_user_sex_women_need_selected);
            menImage.startAnimation(shakeAnim);
            womenImage.startAnimation(shakeAnim);
            return false;
        } else if (birthText.getText().toString().length() == 0) {
            birthText.setHintTextColor(errorRed);
            guide_birth_line.setBackgroundColor(errorRed);
            birthText.startAnimation(shakeAnim);
            return false;
        } else if (heightText.getText().toString().length() == 0) {
            heightText.setHintTextColor(errorRed);
            guide_height_line.setBackgroundColor(errorRed);
            heightText.startAnimation(shakeAnim);
            return false;
        } else if (weightText.getText().toString().length() == 0) {
            weightText.setHintTextColor(errorRed);
            guide_weight_line.setBackgroundColor(errorRed);
            weightText.startAnimation(shakeAnim);
            return false;
        } else if (weightI > 300) {
            weightText.setText("");
            weightText.setHint(Html.fromHtml("<font color='#F8472A'" + " size='15'>" + ResourceUtils.formatString(R.string.inputLimitMax, 300f + "斤") + "</font>"));
            weightText.startAnimation(shakeAnim);
            return false;
        } else if (weightI < 6) {
            weightText.setText("");
            weightText.setHint(Html.fromHtml("<font color='#F8472A'" + " size='15'>" + ResourceUtils.formatString(R.string.inputLimitMin, 6f + "斤") + "</font>"));
            weightText.startAnimation(shakeAnim);
            return false;
        }
        return true;
    }


    /**
     * 创建用户。
     */
    private void submit() {
        // Sends the filled-in userBase to the server; the observer decides between success, an
        // error response and a network failure.
        LoginLogic loginTask = new LoginLogic(getContext());
        loginTask.createUser(userBase, new BaseObserver<HttpResponse>() {
            @Override
            public void onSuccess(Object result) {
                HttpResponse httpResponse = (HttpResponse) result;
                // Marked before the result code is checked, so the flag is set on the shared user
                // even when the server rejects the request.
                userBase.setSyncBle(true);
                // A missing result or code 0 counts as success; any other code shows the server's
                // message and leaves the profile incomplete.
                if (httpResponse.getResult() == null || httpResponse.getResult().getCode() == 0) {
                    UserManager.getInstance().saveLoginInfo(userBase.getUserId(), userBase.getPUId(), userBase.getUserName(), userBase.getRealName(), userBase.getUnit());
                    // Must come before trackProfileRegister and postWeightEvents, which both read
                    // the current user from UserManager rather than from userBase.
                    UserManager.getInstance().setCurrentUser(userBase);
                    trackProfileRegister();
                    updateLocalUser(userBase);
                    AppPreferences.onProfileCompleted();
                    ServiceRegistry.getInstance().getUserPreferences().setProfileCompleted(userBase.getUserId());
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    postWeightEvents();
                } else {
                    Toast.makeText(getContext(), httpResponse.getResult().getMsgcn(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                // Errors reported as strings are shown as a no-network toast, without the error
                // text.
                Toast.makeText(getContext(), getContext().getText(R.string.noNetwork), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Object o) {
                // The base handling runs first; a toast follows only when the failure object is an
                // HttpResponse.
                super.onFailure(o);
                if (o instanceof HttpResponse) {
                    HttpResponse httpResponse = (HttpResponse) o;
                    Toast.makeText(getContext(), httpResponse.getResult().getMsgcn(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Order matters: views must be bound before initUserData sets the title texts and before
     * initFillUserData triggers clicks on the sex images.
     */
    private void initUI() {
        AnalyticsTracker.trackEvent("c_noviceguide_fillinformation_show");
        bindViews();
        initUserData();
        initFillUserData();
    }

    private void initUserData() {
        // Flags the profile guide as showing; nothing in this class clears the flag.
        AppPreferences.setProfileGuideShowing(true);
        userBase = UserManager.getInstance().getCurrentUser();
        //是否带设备绑定
        isNeedBind = userBase.getPUId() > 0;
        if (isNeedBind) {
            titleText.setText(getContext().getString(R.string.alone_add_finish));
            desc_tv.setText(getContext().getString(R.string.alone_finish_info));
        }
        // Shake used for validation errors: a horizontal slide between -5dp and 5dp, 150 ms per
        // pass, reversing each repeat. A repeat count of 6 means seven passes, roughly 1050 ms in
        // all.
        shakeAnim = new TranslateAnimation(DensityUtils.dpToPx(-5f), DensityUtils.dpToPx(5f), 0, 0);
        shakeAnim.setDuration(150);
        shakeAnim.setRepeatCount(6);
        shakeAnim.setRepeatMode(Animation.REVERSE);
    }

    /**
     * 初始化跳转过来可能存在的数据，如性别，生日，身高
     */
    private void initFillUserData() {
        // Sex is restored only when a non-blank real name, birthday and height are all stored;
        // performClick goes through onClick, so it also updates the icons and userBase and sends
        // the gender tracking events.
        if (userBase.getRealName() != null && !userBase.getRealName().trim().equals("") && userBase.getBirthday() != 0 && userBase.getHeight() != 0) {
            if (userBase.getSex() == 1) {
                menImage.performClick();
            } else if (userBase.getSex() == 2) {
                womenImage.performClick();
            }
        }
        if (userBase.getBirthday() != 0) {
            // The birthday is stored as a yyyyMMdd integer, so 19910601 gives year "1991" and
            // month "06". The zero-padded month string is displayed as is, while the parsed value
            // 6 becomes birthMonth for the picker.
            String strYear = String.valueOf(userBase.getBirthday()).substring(0, 4);
            String strMonth = String.valueOf(userBase.getBirthday()).substring(4, 6);
            birthYear = Integer.parseInt(strYear);
            birthMonth = Integer.parseInt(strMonth);
            String birthStr = strYear + " " + getContext().getString(R.string.tab2_year) + " " + strMonth + " " + getContext().getString(R.string.tab2_month);
            birthText.setText(birthStr);
        }
        if (userBase.getHeight() != 0) {
            String heightStr = userBase.getHeight() + getContext().getString(R.string.guideBodyCm);
            height = userBase.getHeight();
            heightText.setText(heightStr);
        }

    }


    /**
     * Binds every view used by the class and routes all of their clicks to onClick; the casts fail
     * if the layout uses other view types for these ids.
     */
    private void bindViews() {
        menImage = (ImageView) findViewById(R.id.iv_men);
        womenImage = (ImageView) findViewById(R.id.iv_women);
        weightText = (TextView) findViewById(R.id.tv_guide_weight);
        birthText = (TextView) findViewById(R.id.guide_birth);
        heightText = (TextView) findViewById(R.id.guide_height);
        titleText = (TextView) findViewById(R.id.id_title_tv);
        desc_tv = (TextView) findViewById(R.id.desc_tv);
        completeAndWeight = findViewById(R.id.main_base_profile_complete_and_weight);
        tv_loginOut = (TextView) findViewById(R.id.tv_login_out);

        guide_birth_line = findViewById(R.id.guide_birth_bottom_line);
        guide_weight_line = findViewById(R.id.guide_weight_bottom_line);
        guide_height_line = findViewById(R.id.guide_height_bottom_line);

        birthText.setOnClickListener(this);
        heightText.setOnClickListener(this);
        weightText.setOnClickListener(this);
        menImage.setOnClickListener(this);
        womenImage.setOnClickListener(this);
        completeAndWeight.setOnClickListener(this);
        tv_loginOut.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initUI();
    }

    private void reportAndSubmit() {
        // Records the screen event before the request is started.
        AnalyticsTracker.trackEvent("c_noviceguide_with_or_withoutscale_show");
        submit();
    }

    /**
     * 跟踪用户注册
     */
    private void trackProfileRegister() {
        // Sends the complete base info with the flag that the complete button was pressed, before
        // the profile properties below.
        trackInputWeight(true);

        UserBase user = UserManager.getInstance().getCurrentUser();

        JSONObject properties = new JSONObject();

        // Parses the yyyyMMdd birthday, e.g. 19910601, so year_of_birth can be reported separately
        // as 1991.
        Date date = DateUtils2.parse(String.valueOf(user.getBirthday()), EnumDateFormatter.DATE_NUM);

        try {
            // Any sex other than 1 is reported as female; by this point the form has required sex
            // 1 or 2.
            properties.put("gender", user.getSex() == 1 ? "男" : "女");
            properties.put("birthday", user.getBirthday() + "");
            properties.put("year_of_birth", DateUtils2.getYear(date) + "");
            properties.put("height", user.getHeight() + "");
            // The registration time is sent in whole seconds, dividing the current milliseconds by
            // 1000.
            properties.put("register_time", System.currentTimeMillis() / 1000);
            SensorsTracker.getInstance().setProfile(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 跟踪用户生日
     */
    private void trackBirthday(int birthday) {
        JSONObject properties = new JSONObject();
        Date date = DateUtils2.parse(String.valueOf(birthday), EnumDateFormatter.DATE_NUM);
        try {
            properties.put("birthday", birthday + "");
            properties.put("year_of_birth", DateUtils2.getYear(date) + "");
            SensorsTracker.getInstance().setProfile(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪用户性别
     */
    private void trackGender(int sex) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("gender", sex == 1 ? "男" : "女");
            SensorsTracker.getInstance().setProfile(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪用户身高
     */
    private void trackHeight(int h) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("height", h + "");
            SensorsTracker.getInstance().setProfile(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 跟踪用户体重
     */
    private void trackWeight(float w) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("weight", w + "");
            SensorsTracker.getInstance().setProfile(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown only after checkCompile passes, so sex is 1 or 2 and the icon choice covers both.
     * Confirm starts the submission; cancel just closes the dialog so the user can change the sex
     * before pressing complete again.
     */
    private void showSexConfirmDialog() {
        int icon;
        if (sex == 1) {
            icon = com.fenvatia.scale.R.drawable.ic_improve_user_info_sex_confirm_men;
        } else {
            icon = com.fenvatia.scale.R.drawable.ic_improve_user_info_sex_confirm_women;
        }
        // A new dialog is built on each call and replaces the field's previous reference.
        confirmDialog = new ConfirmDialog2(getContext())
                .setIcon(icon)
                .setTitle(ResourceUtils.getString(R.string.improve_user_info_confirm_sex_info))
                .setMessage(ResourceUtils.getString(R.string.improve_user_info_confirm_sex_desc))
                .setConfirmText(ResourceUtils.getString(R.string.sport_plan_confirm))
                .setCancelText(ResourceUtils.getString(R.string.improve_user_info_confirm_sex_retry))
                .setImageSize(98)
                .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        reportAndSubmit();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        // Prevents showing the dialog a second time while it is already visible.
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every path ends with trackViewOnClick exactly once: the failed validation branch calls
        // it itself before returning early, and all other branches reach the call after the
        // switch.
        switch (v.getId()) {
            case R.id.iv_men:
                sex = 1;
                menImage.setImageResource(R.drawable.hq_user_sex_men_selected);
                womenImage.setImageResource(R.drawable.hq_user_sex_women);
                // The sex is written to the shared userBase at once, so it is sent even if the
                // user never reopens the field.
                userBase.setSex(Short.parseShort("1"));
                SensorsTracker.getInstance().trackProfileInput("性别", false);
                trackGender(sex);
                break;
            case R.id.iv_women:
                sex = 2;
                menImage.setImageResource(R.drawable.hq_user_sex_men);
                womenImage.setImageResource(R.drawable.hq_user_sex_women_selected);
                userBase.setSex(Short.parseShort("2"));
                SensorsTracker.getInstance().trackProfileInput("性别", false);
                trackGender(sex);
                break;
            case R.id.guide_birth:
                // Each picker is opened 150 ms after the click through ActivityStack and shown at
                // the bottom of the root view. Its dismiss listener reports whether the field was
                // still empty when the picker closed.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BirthdayPickerDialog2 wheelDialog = new BirthdayPickerDialog2(getContext(), birthYear, birthMonth);
                        wheelDialog.getPopupWindow().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                        wheelDialog.getPopupWindow().setOnDismissListener(() -> {
                            boolean isNull = birthText.getText() == null || birthText.getText().toString().isEmpty();
                            SensorsTracker.getInstance().trackProfileInput("生日", isNull);
                        });
                        wheelDialog.setOnSelectListener(new BirthdayPickerDialog2.OnDateSelectedListener() {
                            @Override
                            public void onSelected(int selectYear, int selectMonth) {
                                birthYear = selectYear;
                                birthMonth = selectMonth;

                                birthText.setText(birthYear + " " + getContext().getString(R.string.tab2_year) + " " + birthMonth + " " + getContext().getString(R.string.tab2_month));
                                int birthday;
                                // Builds the yyyyMMdd integer with the day fixed to 01 and the
                                // month padded to two digits. For example, 1991 and 6 give
                                // "19910601", and 1991 and 11 give "19911101".
                                if (birthMonth < 10) {
                                    birthday = Integer.parseInt(birthYear + "0" + birthMonth + "01");
                                } else {
                                    birthday = Integer.parseInt(birthYear + "" + birthMonth + "01");
                                }

                                userBase.setBirthday(birthday);
                                int age = DateUtils2.formatToInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM) - birthYear;
                                if (birthMonth > DateUtils2.getMonth(DateUtils2.getCurrentDate())) {
                                    age--;
                                }
                                guide_birth_line.setBackgroundColor(ResourceUtils.getColor(R.color.color_EFF2F7));
                                trackBirthday(birthday);
                            }
                        });
                    }
                }, 150);
                break;
            case R.id.guide_height:
                // For sex 1 the picker starts at 169 cm, replacing any earlier value as the
                // starting position.
                if (sex == 1) {
                    height = 169;
                }
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HeightPickerDialog heightPicker = new HeightPickerDialog(getContext(), height);
                        heightPicker.getPopupWindow().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                        heightPicker.getPopupWindow().setOnDismissListener(() -> {
                            boolean isNull = heightText.getText() == null || heightText.getText().toString().isEmpty();
                            SensorsTracker.getInstance().trackProfileInput("身高", isNull);
                        });
                        heightPicker.setListener(new HeightPickerDialog.OnHeightSelectedListener() {
                            @Override
                            public void inputInfo(int h) {
                                height = h;
                                heightText.setText(height + getContext().getString(R.string.guideBodyCm));
                                userBase.setHeight(height);
                                guide_height_line.setBackgroundColor(ResourceUtils.getColor(R.color.color_EFF2F7));
                                trackHeight(height);
                            }
                        });
                    }
                }, 150);
                break;
            case R.id.tv_guide_weight:

                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For sex 1, until a weight has been picked, the picker starts at 130 jin
                        // instead of the default 110.
                        if (sex == 1) {
                            // 如果用户没有更改体重，则默认取130斤
                            if (!isClickWeight) {
                                weightInt = 130;
                            }
                        }
                        WeightPickerDialog weightPicker = new WeightPickerDialog(getContext(), weightInt, weightDecimal);
                        weightPicker.getPopupWindow().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                        weightPicker.getPopupWindow().setOnDismissListener(() -> {
                            boolean isNull = weightText.getText() == null || weightText.getText().toString().isEmpty();
                            SensorsTracker.getInstance().trackProfileInput("体重", isNull);
                        });

                        weightPicker.setListener(new WeightPickerDialog.OnWeightSelectedListener() {
                            @Override
                            public void onSelected(int selectInt, int selectFloat) {
                                isClickWeight = true;
                                weightInt = selectInt;
                                weightDecimal = selectFloat;

                                // The field shows the jin value with the unit string, e.g. "130.5"
                                // followed by it, while tracking receives the kilogram value from
                                // getInputWeight.
                                weightText.setText(weightInt + "." + weightDecimal + getContext().getString(R.string.setting_jin));
                                guide_weight_line.setBackgroundColor(ResourceUtils.getColor(R.color.color_EFF2F7));
                                trackWeight(getInputWeight());
                            }
                        });
                    }
                }, 150);

                break;
            case R.id.main_base_profile_complete_and_weight:
                // A failed validation leaves the field markers already set by checkCompile and
                // skips the confirmation dialog.
                if (!checkCompile()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showSexConfirmDialog();
                break;
            case R.id.tv_login_out:
                SettingActivity.LoginOut();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setListener(ResultCallback<Boolean> listener) {
        this.listener = listener;
    }

    /**
     * Builds a manually entered weight record for the current user from the kilogram weight. It
     * posts it as a WeightInputEvent, then posts a sticky ProfileCompleteEvent so subscribers that
     * register later still receive it.
     */
    public void postWeightEvents() {
        float weight = getInputWeight();
        BodyCompositionInfo info = HeightFormatter.create(UserManager.getInstance().getCurrentUser().getUserId(), weight);
        WeightInfo weightInfo = BodyFormulaUtil.toWeightInfo(UserManager.getInstance().getCurrentUser(), info, EnumFormulaFromType.FROM_INPUT, false);
        weightInfo.setDataSource(EnumDataSource.TYPE_MANUALLY_ADD.getVal());
        EventBus.getDefault().post(new EventMessages.WeightInputEvent(weightInfo, 1024, false));
        EventBus.getDefault().postSticky(new EventMessages.ProfileCompleteEvent());
    }

    /**
     * 跟踪用户体重
     */
    private void trackInputWeight(boolean isClickComplete) {

        float weight = getInputWeight();
        SensorsTracker.getInstance().trackBaseInfo("", userBase.getSex(), userBase.getBirthday(), userBase.getHeight(), weight, isClickComplete);

    }

    /**
     * Converts the picked jin value to kilograms rounded to two places. For example, 130 and 5
     * form "130.5", which halved gives 65.25. The default 110 and 0 give 55.0.
     */
    public float getInputWeight() {
        String weightStr = weightInt + "." + weightDecimal;
        if (weightStr == null) {
            weightStr = "0";
        }
        float weight = NumberUtils.parseFloat(weightStr);
        weight = weight / 2;
        weight = NumberUtils.round(weight, 2);
        return weight;
    }

    /**
     * Copies only the real name and sex into the most recent stored LoginUser for this user ID.
     * When no such row exists, nothing is written.
     */
    private void updateLocalUser(UserBase user) {
        if (user != null) {
            DatabaseHelper2 helper = new DatabaseHelper2(getContext(), 5, new Object[]{user.getUserId()});
            LoginUser loginUser = helper.queryLast(LoginUser.class);
            if (loginUser != null) {
                loginUser.setRealName(user.getRealName());
                loginUser.setSex(user.getSex());
                new DatabaseHelper2(getContext()).update(loginUser);
            }
        }
    }
}
