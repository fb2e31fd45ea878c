/*
 * Screen for adding a family member or, when started with user id 199999999, a visitor profile.
 * Tapping the left or right avatar sets sex, and four RulerWheel controls report height, birth
 * year, month and relation into fields through onChanged. The finish button calls menberSave,
 * which checks the name and the member limit and then fills editingUser from those fields. Only in
 * visitor mode does it save locally, make editingUser the current user and post MSG_SAVE_USER
 * through ActivityStack. handleMessage then announces the added user and navigateToMain opens the
 * next screen and closes this one.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.service.FamilyService;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.logging.FileLogger;

import dagger.hilt.android.AndroidEntryPoint;

import app.util7.ActivityTransitions;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import com.fenvatia.utils.common.DateUtils;
import app.date.KeyboardUtil;
import app.date.StringUtil;

import flags.AppFlags;
import app.locator.AppRouter;
import app.device.WeightRepository;

import account.AccountChangeNotifier;

import task.TaskExecutor;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/account/activity/adduser")
@AndroidEntryPoint
public class NewAddMemberActivity extends Hilt_NewAddMemberActivity implements TaskExecutor.MessageHandler, RulerWheel.ScrollingListener<Integer> {
    public static final String TAG = "MemberActivity";

    /**
     * Message code that handleMessage acts on after the visitor save.
     */
    public static final int MSG_SAVE_USER = 10001;

    public int sex = 1;// 1 男 2 女
    /**
     * Starting value for the height wheel and the value saved if the wheel is never moved.
     */
    public int height = 169;
    public int currentYear;
    public int month = 6;
    /**
     * Used only to derive the default birth year; menberSave recomputes it from the selected year.
     */
    public int age = 24;
    public int birthYear, birthday = 0;
    /**
     * One-based index into relationNames. The wheel reports zero-based positions, and 13 is stored
     * as code 88 on save.
     */
    public int relevanceIndex = 13;

    /**
     * The user being built; menberSave fills it, and the same instance is passed to the account
     * notifier.
     */
    public final UserBase editingUser = new UserBase();

    public String avatarUrl;

    public Button finishButton;

    public TextView heightText;
    public TextView yearText, monthText;
    public TextView relationText;
    public String[] relationNames;

    public RelativeLayout leftAvatarLayout, rightAvatarLayout, relationLayout;

    public EditText nameEdit;
    public AvatarView maleAvatar, femaleAvatar;
    public ImageView maleAvatarBg, femaleAvatarBg;
    public RelativeLayout nameLayout;
    public CustomTitleView titleView;
    public RulerWheel heightRuler;
    public RulerWheel yearRuler;
    public RulerWheel monthRuler;
    public RulerWheel relationRuler;

    public UserBase exUser;
    public Boolean isVisitor = false;
    /**
     * Holds 199999999 in visitor mode and 0 otherwise; the save checks compare against it.
     */
    public int presetUserId = 0;
    public boolean goToMain = true;

    @Inject
    public AccountChangeNotifier accountNotifier;
    @Inject
    public WeightRepository weightRepository;


    /**
     * Clearing focus triggers the name field's focus listener, which hides the keyboard. Returning
     * false lets the wheel still handle the touch.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            nameEdit.clearFocus();
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // Views are looked up before initData, which configures them.
        initView();
        initData();
    }

    private void initView() {
        titleView = (CustomTitleView) findView(R.id.title);

        leftAvatarLayout = (RelativeLayout) findView(R.id.top_avater_left);
        rightAvatarLayout = (RelativeLayout) findView(R.id.top_avater_right);

        maleAvatar = (AvatarView) findView(R.id.memberimgAvatar);
        femaleAvatar = (AvatarView) findView(R.id.memberimgAvatar_female);
        maleAvatarBg = (ImageView) findView(R.id.avater_bg_male);
        femaleAvatarBg = (ImageView) findView(R.id.avater_bg_female);

        nameLayout = (RelativeLayout) findView(R.id.add_member_name);
        nameEdit = (EditText) findView(R.id.et_name);

        heightText = (TextView) findView(R.id.tv_height_value);
        heightRuler = (RulerWheel) findView(R.id.ruler_height);

        yearText = (TextView) findView(R.id.tv_year_value);
        yearRuler = (RulerWheel) findView(R.id.ruler_year);

        monthText = (TextView) findView(R.id.tv_month_value);
        monthRuler = (RulerWheel) findView(R.id.ruler_month);

        // 关系
        relationLayout = (RelativeLayout) findView(R.id.add_member_relation);
        relationText = (TextView) findView(R.id.tv_relation_value);
        relationRuler = (RulerWheel) findView(R.id.ruler_relation);

        finishButton = (Button) findView(R.id.member_finish);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the key is missing, so only an explicit 199999999 enables visitor
        // mode.
        if (bundle != null && bundle.getInt("key_userid") == 199999999){
            presetUserId = 199999999;
            // The name field is hidden in visitor mode and gets a single space, which later
            // becomes the saved real name.
            nameEdit.setText(" ");
            nameLayout.setVisibility(View.GONE);
            relationLayout.setVisibility(View.GONE);
            titleView.setShowCameraAndName(false);
            isVisitor = true;
        }
        if(bundle != null) {
            goToMain = bundle.getBoolean("key_is_gomain", true);
        }

        // Starts with the male avatar selected, matching sex = 1.
        updateAvatars(true);

        // On focus the hint moves into the tag, and on blur it is put back. The blur branch relies
        // on the tag saved when focus was gained.
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String hint = nameEdit.getHint().toString();
                nameEdit.setTag(hint);
                nameEdit.setHint("");
            } else {
                String hint = nameEdit.getTag().toString();
                nameEdit.setHint(hint);
                KeyboardUtil.hideKeyboard(this);
            }
        });


        leftAvatarLayout.setOnClickListener(v -> {
            updateAvatars(true);
            sex = 1;
            nameEdit.clearFocus();
        });
        rightAvatarLayout.setOnClickListener(v -> {
            updateAvatars(false);
            sex = 2;
            nameEdit.clearFocus();
        });

        heightText.setText(String.valueOf(height));
        // Called with the start value, then 226 and 100; the year and month calls follow the same
        // start, high, low pattern.
        heightRuler.setRange(height, 226, 100);
        heightRuler.setOnTouchListener(touchListener);
        heightRuler.setScrollingListener(this);


        currentYear = DateUtils.formatToInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM);
        // With the default age of 24, the year wheel starts 24 years back and spans the current
        // year down to 100 years earlier.
        birthYear = currentYear - age;

        yearRuler.setRange(birthYear, currentYear, currentYear - 100);
        yearText.setText(String.valueOf(birthYear));
        yearRuler.setOnTouchListener(touchListener);
        yearRuler.setScrollingListener(this);


        monthRuler.setRange(month, 12, 1);
        monthText.setText(String.valueOf(month));
        monthRuler.setOnTouchListener(touchListener);
        monthRuler.setScrollingListener(this);

        // Position 12 is zero-based and matches relevanceIndex 13, because onChanged adds one.
        relationRuler.setDefault(12);
        relationNames = getResources().getStringArray(R.array.family_relation_name);

        relationText.setText(relationNames[relevanceIndex - 1]);
        relationRuler.setOnTouchListener(touchListener);
        relationRuler.setScrollingListener(this);

        finishButton.setOnClickListener(v -> {
            menberSave();
        });
    }

    /**
     * The selected side shows the member's avatar, or its default, and the other side gets an
     * alternate drawable. Visitor mode uses its own drawables, and the background rings always
     * swap to mark the choice.
     */
    @SuppressLint("NewApi")
    public final void updateAvatars(Boolean isBoy) {
        if(isBoy) {
            if (!isVisitor) {
                maleAvatar.loadAvatar("", com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
                femaleAvatar.loadAvatar("", R.drawable.new_add_girl2);
                // A loaded avatar URL replaces the default already set on the selected side.
                if (avatarUrl != null) {
                    maleAvatar.loadAvatar(avatarUrl, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
                }
            } else {
                maleAvatar.loadAvatar("", R.drawable.new_add_visitor_boy);
                femaleAvatar.loadAvatar("", R.drawable.new_add_visitor_girl2);
            }
            maleAvatarBg.setImageResource(R.drawable.avatar_circle_boy);
            femaleAvatarBg.setImageResource(R.drawable.avatar_circle_girle2);
        }else{
            if (!isVisitor) {
                maleAvatar.loadAvatar("", R.drawable.new_add_boy2);
                femaleAvatar.loadAvatar("" , com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
                if (avatarUrl != null) {
                    femaleAvatar.loadAvatar(avatarUrl, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
                }
            } else {
                maleAvatar.loadAvatar("", R.drawable.new_add_visitor_boy2);
                femaleAvatar.loadAvatar("", R.drawable.new_add_visitor_girl);
            }
            maleAvatarBg.setImageResource(R.drawable.avatar_circle_boy2);
            femaleAvatarBg.setImageResource(R.drawable.avatar_circle_girl);
        }
    }

    public void finishclick(boolean enanle) {
        finishButton.setEnabled(enanle);
        if (enanle) {
            FileLogger.debug("tubage", "设置可以点击");
        } else {
            FileLogger.debug("tubage", "设置bu bu bu 可以点击");
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newaddmember;
    }

    @Override
    public void preMessage(Message message) {

    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_SAVE_USER:
                hideLoadDialog();
                KeyboardUtil.hideKeyboardDelayed(nameEdit);
                accountNotifier.notifyUserChanged(editingUser, USER_ACTION_TYPE.ADD);
                navigateToMain();
                break;
            default:
                break;
        }
    }

    public void menberSave() {
        // Visitor mode skips the name check because its name is the preset space.
        if (presetUserId != 199999999 && StringUtil.isNullOrEmpty(nameEdit.getText().toString())) {
            showToast(getString(R.string.addmenbertipentername));
            return;
        }

        FamilyService daoUser = new FamilyService(this);
        List<UserBase> list = daoUser.listUserBases(UserInfoUtil.getInstance().getEffectiveUId());
        // A null list counts as zero members. Sixteen or more existing members block the add,
        // except in visitor mode.
        if ((list != null ? list.size() : 0) >= 16 && presetUserId != 199999999) {
            showToast(getResources().getString(R.string.addmenbertipsovermax));
            return;
        }

        // The loading dialog and the disabled button stay until the visitor path reaches
        // handleMessage and the screen finishes.
        showLoadDialog(false);
        finishclick(false);

        editingUser.setRealName(nameEdit.getText().toString());

        editingUser.setSex((short) sex);

        editingUser.setHeight(height);

        // Index 13 is stored as relation code 88, the reverse of the adapter's mapping from 88 to
        // 13.
        if (relevanceIndex == 13) {
            relevanceIndex = 88;
        }
        editingUser.setRelevanceName((short) relevanceIndex);

        // Age is a plain year difference; the month is ignored.
        age = currentYear - birthYear;
        FileLogger.debug("ttt", "age:" + age);
        editingUser.setAge(age);

        // The birthday is a yyyyMMdd integer with day 01. Birth year Y and month 6 give the digits
        // of Y followed by 0601, and month 11 gives Y followed by 1101.
        if (month < 10) {
            birthday = Integer.parseInt(birthYear + "" + "0" + month + "01");
        } else {
            birthday = Integer.parseInt(birthYear + "" + month + "01");
        }

        editingUser.setBirthday(birthday);
        // Defaults to 0 and is replaced only in the visitor branch below.
        editingUser.setUserId(0);

        editingUser.setPUId(UserInfoUtil.getInstance().getEffectiveUId());
        if (presetUserId == 199999999) {
            // The current user is read before setCurrentUser replaces it, so exUser keeps the
            // previous user for navigateToMain.
            exUser = UserInfoUtil.getInstance().getCurrentUser();
            int precision = UserInfoUtil.getInstance().getKgPrecision();

            if (weightRepository != null) {
                weightRepository.hasRecord(199999999);
            }

            AccountService users = new AccountService(this);
            editingUser.setUserId(199999999);
            editingUser.setUserName(String.valueOf(199999999));
            UserBase activeUser = UserInfoUtil.getInstance().getActiveUser();
            // Takes the active user's unit, or 1 when there is no active user.
            editingUser.setUnit(activeUser != null ? activeUser.getUnit() : (short) 1);
            users.saveUserBase(editingUser);


            UserInfoUtil.getInstance().saveCurrentUserDetail(199999999, editingUser.getPUId(), editingUser.getUserName(),
                    editingUser.getRealName(), editingUser.getUnit(), precision);

            UserInfoUtil.getInstance().setCurrentUser(editingUser);

            // The rest of the flow continues in handleMessage through this message.
            Message msg = new Message();
            msg.what = MSG_SAVE_USER;
            ActivityStack.getInstance().sendMessage(msg, this);
        }
    }

    /**
     * Sets the refresh flag and passes the previous user and the go-to-main choice in the bundle,
     * then finishes this screen and applies transition 2.
     */
    public final void navigateToMain() {
        AppFlags.needRefresh = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable("exUser", exUser);
        bundle.putBoolean("isGoToMain", goToMain);
        AppRouter.openUserVisitorWithBundle(this, 131072, bundle);

        finish();

        ActivityTransitions.applyTransition(this, 2);
    }

    @Override
    public void onScrollingStarted(RulerWheel wheel) {

    }

    @Override
    public void onScrollingFinished(RulerWheel wheel) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing focus on touches outside the fields hides the keyboard through the focus
        // listener.
        nameEdit.clearFocus();
        return super.onTouchEvent(event);
    }

    /**
     * Dispatches by wheel identity. Height, year and month take the value directly. The relation
     * wheel reports a zero-based position, so position 0 shows relationNames[0] and stores
     * relevanceIndex 1.
     */
    @Override
    public void onChanged(RulerWheel wheel, Integer oldValue, Integer newValue) {
        String text = newValue.toString();

        if (wheel.equals(heightRuler)) {
            heightText.setText(text);
            height = newValue;
        } else if (wheel.equals(yearRuler)) {
            yearText.setText(text);
            birthYear = newValue;
        } else if (wheel.equals(monthRuler)) {
            monthText.setText(text);
            month = newValue;
        } else if (wheel.equals(relationRuler)) {
            relationText.setText(relationNames[newValue]);
            relevanceIndex = newValue + 1;
        }
    }
}
