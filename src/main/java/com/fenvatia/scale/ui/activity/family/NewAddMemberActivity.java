/*
 * Drives the screen for adding a family member or, when started with the visitor user id, a
 * visitor profile. onCreate binds the views in initView and then wires them in initData. The two
 * avatar tiles set sex, and four RulerWheel controls report through onChanged into the height,
 * birthYear, month and relationIndex fields. menberSave checks the input, copies those fields into
 * the shared user object and, in visitor mode, stores it locally and posts MSG_SAVE_MEMBER through
 * ActivityStack. handleMessage then announces the new user and moves on to NewVisitorActivity.
 */
package com.fenvatia.scale.ui.activity.family;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityTransitionUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.InputMethodUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;
import java.util.List;

import unnamed.AppManager;
import unnamed.LoginLogic;
import logging.Logger;
import unnamed.UserDataCache;
import unnamed.UserListDao;

@SuppressLint("ClickableViewAccessibility")
public class NewAddMemberActivity extends FenvatiaBaseActivity implements ActivityStack.HandlerCallback, RulerWheel.OnRulerWheelScrollListener<Integer> {
    protected static final String LOG_TAG = "MemberActivity";
    private CustomTitleView titleView;
    private RelativeLayout avatarLeftLayout;
    private RelativeLayout avatarRightLayout;
    private AvatarView maleAvatar;
    private AvatarView femaleAvatar;
    private ImageView maleAvatarBg;
    private ImageView femaleAvatarBg;
    private RelativeLayout nameLayout;
    private EditText nameEdit;
    private TextView heightValue;
    private RulerWheel heightRuler;
    private TextView yearValue;
    private RulerWheel yearRuler;
    private TextView monthValue;
    private RulerWheel monthRuler;
    private RelativeLayout relationLayout;
    private TextView relationValue;
    private RulerWheel relationRuler;
    private Button finishButton;
    /**
     * Gender code written into user as a short: 1 when the left (male) tile is tapped, 2 for the
     * right (female) tile; 1 matches the male tile preselected in initData.
     */
    private int sex = 1;
    private int birthday;
    /**
     * Set by the year ruler; menberSave derives both age and the birthday int from it.
     */
    private int birthYear;
    private int currentYear;
    /**
     * Only seeds the first birthYear (currentYear - 24); menberSave overwrites it with currentYear
     * - birthYear.
     */
    private int age = 24;
    private int height = 169;
    private int month = 6;
    /**
     * One-based index into relationNames, so relationNames[relationIndex - 1] is shown; the
     * default 13 displays element 12 and is saved as 88.
     */
    private int relationIndex = 13;
    private String avatarPath;
    private UserBase relatedUser;
    /**
     * One instance per activity, filled by menberSave and later passed to AccountLogicManager in
     * handleMessage, so both steps see the same object.
     */
    private final UserBase user = new UserBase();
    private String[] relationNames;
    /**
     * isVisitor and visitorId are set together in initData when the userId extra equals 199999999;
     * the save checks test visitorId, the avatar drawables test isVisitor.
     */
    private Boolean isVisitor = false;
    private int visitorId = 0;
    private Boolean fromIntelligentRecognition = false;
    /**
     * Defaults to true and is forwarded unchanged to NewVisitorActivity as "isGoToMain".
     */
    private boolean goToMain = true;

    private static final int MSG_SAVE_MEMBER = 10001;

    /**
     * Marks the visitor data as updated and brings NewVisitorActivity forward (reusing an existing
     * instance in the task if there is one). It hands over relatedUser, the user who was current
     * before the save, then finishes this screen.
     */
    private void goToVisitorActivity() {
        AppManager.getInstance().getUserConfig().setVisitorUpdated(true);
        Intent reintent = new Intent(this,
                NewVisitorActivity.class);
        reintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        reintent.putExtra("exUser", relatedUser);
        reintent.putExtra("isGoToMain", goToMain);
        startActivity(reintent);
        finish();
        ActivityTransitionUtil.applyAnimation(this, 2);
    }

    @SuppressLint("NewApi")
    private void setAvatarGender(Boolean isMale) {
        if (isMale) {
            if (!isVisitor) {
                String imageUrl = "";
                maleAvatar.loadImage(imageUrl, R.drawable.setting_male_bg);
                femaleAvatar.loadImage(imageUrl, R.drawable.new_add_girl2);
                // When avatarPath is set, it replaces the placeholder on the selected side only.
                if (avatarPath != null) {
                    maleAvatar.loadImage(avatarPath, R.drawable.setting_male_bg);
                }
            } else {
                String imageUrl = "";
                maleAvatar.loadImage(imageUrl, R.drawable.new_add_visitor_boy);
                femaleAvatar.loadImage(imageUrl, R.drawable.new_add_visitor_girl2);
            }
            maleAvatarBg.setImageResource((R.drawable.avatar_circle_boy));
            femaleAvatarBg.setImageResource(R.drawable.avatar_circle_girle2);
        } else {
            if (!isVisitor) {
                String imageUrl = "";
                maleAvatar.loadImage(imageUrl, R.drawable.new_add_boy2);
                femaleAvatar.loadImage(imageUrl, R.drawable.setting_female_bg);
                if (avatarPath != null) {
                    femaleAvatar.loadImage(avatarPath, R.drawable.setting_female_bg);
                }
            } else {
                String imageUrl = "";
                maleAvatar.loadImage(imageUrl, R.drawable.new_add_visitor_boy2);
                femaleAvatar.loadImage(imageUrl, R.drawable.new_add_visitor_girl);
            }

            maleAvatarBg.setImageResource((R.drawable.avatar_circle_boy2));
            femaleAvatarBg.setImageResource(R.drawable.avatar_circle_girl);
        }
    }

    /**
     * Must run after initView, because every listener and ruler set up here dereferences the view
     * fields that initView assigns.
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            int userId = extras.getInt("userId");
            // Visitor mode: the name and relation rows are hidden and the title camera is turned
            // off. The name is set to a single space, so the saved real name is a space rather
            // than empty.
            if (userId == 199999999) {
                visitorId = 199999999;
                nameEdit.setText(" ");
                nameLayout.setVisibility(View.GONE);
                relationLayout.setVisibility(View.GONE);
                titleView.setCameraVisible(false);

                isVisitor = true;
            }
        }
        if (null != extras) {
            fromIntelligentRecognition = extras.getBoolean("fromIntelligentRecognitinon");
            // Absent key yields true, matching the field's default.
            goToMain = extras.getBoolean("isGoToMain", true);
        }
        // Preselects the male tile to agree with the initial sex = 1.
        setAvatarGender(true);
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While focused, the hint is parked in the view's tag and cleared. On blur it is
                // restored from that tag, so the blur branch depends on an earlier focus gain
                // having set the tag.
                if (hasFocus) {
                    String s = nameEdit.getHint().toString();
                    nameEdit.setTag(s);
                    nameEdit.setHint("");

                } else {
                    String s = nameEdit.getTag().toString();
                    nameEdit.setHint(s);
                    InputMethodUtils.hideKeyboard(v);
                }
            }
        });

        avatarLeftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setAvatarGender(true);
                // Tapping a tile also drops focus from the name field, whose focus listener then
                // hides the keyboard.
                sex = 1;
                nameEdit.clearFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        avatarRightLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setAvatarGender(false);
                sex = 2;
                nameEdit.clearFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        heightValue.setText(String.valueOf(height));
        // The height ruler is given the starting value 169 and the numbers 226 and 100.
        heightRuler.setRange(height, 226, 100);
        heightRuler.setOnTouchListener(touchListener);
        heightRuler.setScrollingListener(this);
        Date date = new Date();
        // currentYear comes from today's date; with age 24 the year ruler starts 24 years back and
        // receives currentYear and currentYear - 100 as its other values.
        currentYear = DateUtils2.getDateValue(date, EnumDateFormatter.DATE_YEAR_NUM);
        birthYear = currentYear - age;
        yearRuler.setRange(birthYear, currentYear, currentYear - 100);
        yearValue.setText(String.valueOf(birthYear));
        yearRuler.setOnTouchListener(touchListener);
        yearRuler.setScrollingListener(this);

        monthRuler.setRange(month, 12, 1);
        monthValue.setText(String.valueOf(month));
        monthRuler.setOnTouchListener(touchListener);
        monthRuler.setScrollingListener(this);

        // The ruler default 12 is zero-based and lines up with relationIndex 13 being one-based,
        // so both point at relationNames[12].
        relationRuler.setDefault(12);
        relationNames = getResources().getStringArray(R.array.family_relation_name);
        relationValue.setText(relationNames[relationIndex - 1]);
        relationRuler.setOnTouchListener(touchListener);
        relationRuler.setScrollingListener(this);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menberSave();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
    }

    /**
     * Shared by all four rulers: a touch clears the name field's focus. Returning false leaves the
     * event unconsumed, so the ruler still scrolls.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            nameEdit.clearFocus();
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddmember);
        StatusBarUtil.setLightStatusBar(this, true);
        // initView must come first, because initData reads the views it assigns.
        initView();
        initData();
    }

    private void initView() {
        titleView = ((CustomTitleView) $(R.id.title));
        avatarLeftLayout = (RelativeLayout) $(R.id.top_avater_left);
        avatarRightLayout = (RelativeLayout) $(R.id.top_avater_right);
        maleAvatar = (AvatarView) $(R.id.memberimgAvatar);
        femaleAvatar = (AvatarView) $(R.id.memberimgAvatar_female);
        maleAvatarBg = (ImageView) $(R.id.avater_bg_male);
        femaleAvatarBg = (ImageView) $(R.id.avater_bg_female);
        nameLayout = (RelativeLayout) $(R.id.add_member_name);
        nameEdit = (EditText) $(R.id.et_name);
        heightValue = (TextView) $(R.id.tv_height_value);
        heightRuler = (RulerWheel) $(R.id.ruler_height);
        yearValue = (TextView) $(R.id.tv_year_value);
        yearRuler = (RulerWheel) $(R.id.ruler_year);
        monthValue = (TextView) $(R.id.tv_month_value);
        monthRuler = (RulerWheel) $(R.id.ruler_month);
        relationLayout = (RelativeLayout) $(R.id.add_member_relation);
        relationValue = (TextView) $(R.id.tv_relation_value);
        relationRuler = (RulerWheel) $(R.id.ruler_relation);
        finishButton = (Button) $(R.id.member_finish);
    }

    /**
     * 启动页面
     */
    public static void start(Context context) {
        start(context, true);
    }

    /**
     * Always puts userId 199999999 into the extras, so screens opened this way run in visitor
     * mode.
     */
    public static void start(Context context, boolean isGoToMain) {
        Intent intent = new Intent(context, NewAddMemberActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("userId", 199999999);
        mBundle.putBoolean("isGoToMain", isGoToMain);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Disables or enables the finish button; menberSave disables it once the input has passed its
     * checks.
     */
    public void finishclick(boolean isenable) {
        finishButton.setEnabled(isenable);
        if (isenable) {
            Logger.log("tubage", "设置可以点击");
        } else {
            Logger.log("tubage", "设置b" +
                    "u " +
                    "bu bu 可以点击");
        }
    }

    /**
     * Runs when the message posted by menberSave is delivered. The dialog is hidden, the new user
     * is reported to AccountLogicManager as ADD and then goToVisitorActivity finishes this screen,
     * so the ADD call has to come before that navigation.
     */
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case MSG_SAVE_MEMBER: {
                hideLoadDialog();
                InputMethodUtils.hideKeyboard(nameEdit);
                AccountLogicManager.getInstance().onUserAction(user, AccountLogicManager.USER_ACTION_TYPE.ADD);
                goToVisitorActivity();
                break;
            }
        }
    }

    /**
     * Validation returns early with a toast and leaves the button enabled. Past it, the loading
     * dialog is shown and the button disabled before the fields are copied into user.
     */
    public void menberSave() {

        // Only non-visitors must enter a name; DensityUtil.isEmpty is applied to the raw text.
        if (visitorId != 199999999) {
            if (DensityUtil.isEmpty(nameEdit.getText().toString())) {
                showToast(getString(R.string.addmenbertipentername));
                return;
            }
        }
        // Counts existing members whose parent id is the main user, treating a null list as 0;
        // from 16 on, non-visitors are refused.
        List<UserBase> members = new UserListDao(this).queryByParentId(UserManager.getInstance().getMainUserId());
        int countNums = members != null ? members.size() : 0;

        if (countNums >= 16 && visitorId != 199999999) {
            showToast(getResources().getString(R.string.addmenbertipsovermax));
            return;
        }
        // Non-visitors also need a network connection.
        if (!isConntNetWork() && visitorId != 199999999) {
            showToast(getString(R.string.noNetwork));
            return;
        }
        showLoadDialog(false);

        finishclick(false);
        // 保存本地多用户信息
        user.setRealName(nameEdit.getText().toString());
        user.setSex((short) sex);
        user.setHeight(height);
        // Relation 13 is saved as 88; every other one-based index is saved as is. relationIndex
        // itself keeps the new value afterwards.
        if (relationIndex == 13) {
            relationIndex = 88;
        }
        user.setRelevanceName((short) relationIndex);
        // Age is whole years from the year alone. A birthYear 24 below currentYear gives 24,
        // whatever the month.
        age = currentYear - birthYear;
        Logger.log("ttt", "age:" + age);
        user.setAge(age);
        // Builds a yyyyMMdd-style int with day 01 by string concatenation: month 6 appends "0",
        // "6", "01" to the year, giving the year followed by 0601, while month 11 gives the year
        // followed by 1101.
        if (month < 10) {
            birthday = Integer.parseInt(birthYear + "0" + month + "01");
        } else {
            birthday = Integer.parseInt(birthYear + "" + month + "01");
        }
        user.setBirthday(birthday);
        // userId and parent id are set for every save; the visitor branch then replaces userId
        // with 199999999.
        user.setUserId(0);
        user.setPUId(UserManager.getInstance().getMainUserId());
        if (visitorId == 199999999) {
            // The current user is captured before setCurrentUser below replaces it, so
            // NewVisitorActivity receives the previous user.
            relatedUser = UserManager.getInstance().getCurrentUser();
            UserDataCache userDataCache = new UserDataCache(this);
            // Clears the cache entry for the visitor id before the new profile is saved.
            userDataCache.clearUser(199999999);
            LoginLogic logic = new LoginLogic(this);
            user.setUserId(199999999);

            user.setUserName(String.valueOf(199999999));
            UserBase currentUser = UserManager.getInstance().getMainUser();
            // Takes the unit from the main user, or 1 when there is none.
            user.setUnit(currentUser != null ? currentUser.getUnit() : (short) 1);

            logic.saveUser(user);
            UserManager.getInstance().saveUserInfo(199999999, user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
            UserManager.getInstance().setCurrentUser(user);

            // Completion runs through ActivityStack, which calls handleMessage on this activity.
            Message message = new Message();
            message.what = MSG_SAVE_MEMBER;
            ActivityStack.getInstance().sendMessage(message, this);
        }
    }

    /**
     * Touches on the screen background also clear the name focus, then follow normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        nameEdit.clearFocus();
        return super.onTouchEvent(event);
    }

    /**
     * Maps each ruler's new value to its label and field. newValue for the relation ruler is
     * zero-based, so it indexes relationNames directly and is stored plus one: 12 shows
     * relationNames[12] and sets relationIndex to 13.
     */
    @Override
    public void onChanged(RulerWheel rulerWheel, Integer oldValue, Integer newValue) {
        String text = newValue.toString();
        if (rulerWheel.equals(heightRuler)) {
            heightValue.setText(text);
            height = newValue;
        } else if (rulerWheel.equals(yearRuler)) {
            yearValue.setText(text);
            birthYear = newValue;
        } else if (rulerWheel.equals(monthRuler)) {
            monthValue.setText(text);
            month = newValue;
        } else if (rulerWheel.equals(relationRuler)) {
            relationValue.setText(relationNames[newValue]);
            relationIndex = newValue + 1;
        }
    }

    @Override
    public void onScrollingFinished(RulerWheel rulerWheel) {

    }

    @Override
    public void onScrollingStarted(RulerWheel rulerWheel) {

    }

    @Override
    public void preMessage(Message message) {

    }
}
