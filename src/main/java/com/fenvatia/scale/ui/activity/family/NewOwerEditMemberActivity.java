/*
 * Runs the form for editing the signed-in main user's profile, or for adding or editing a family
 * child member or a pet, with the work split against a MemberEditContract presenter. The start
 * methods pack three extras; onCreate reads them, registers on EventBus and passes them to the
 * presenter's initData. The presenter answers through the view callbacks: initAction records the
 * mode in the shared action field and shows, hides or locks the rows, and the show methods fill in
 * the values. Picker dialogs write each choice into the presenter and then refresh the label.
 * Saving goes through memberSave or a confirm dialog to presenter.saveMemberInfo, and deleting
 * goes through a confirm dialog to deleteChildUser.
 */
package com.fenvatia.scale.ui.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.LimitTextWatcher;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.keyboard.KeyboardUtils;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.loginusermanager.scale.edit.ScaleFamilyRelevanceActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.dialog.BirthdayPickerDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.ui.dialog.HeightPickerDialog2;
import com.fenvatia.scale.ui.dialog.SexPickerDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessages;
import logging.Logger;
import unnamed.MainUserHelper;

public class NewOwerEditMemberActivity extends BaseMVPActivity<MemberEditContract.Presenter> implements MemberEditContract.View2 {
    protected static final String TAG = "NewEditMemberActivity";

    /**
     * Intent extra keys written by start and startForResult and read back in onCreate; the two
     * sides must use the same keys.
     */
    private static final String KEY_IS_MAIN_USER = "key_is_main_user";
    private static final String KEY_CHILD_USER = "key_child_user";
    private static final String KEY_IS_PET_USER = "key_is_pet_user";

    /**
     * Member passed in the intent. It is null for start(Context) and for the add-pet link, and it
     * is read back with getSerializableExtra, so UserBase must be Serializable.
     */
    private UserBase childUser;
    /**
     * Read with a default of true, so a launch without this extra is treated as the main user.
     */
    private boolean isMainUser;
    private boolean isPetUser;
    /**
     * Request code used by startForResult. onActivityResult finishes this screen when a screen
     * opened with it returns RESULT_OK.
     */
    private final static int REQUEST_EDIT_MEMBER = 888;

    @BindView(R.id.title)
    CustomTitleView mTitleLayout;
    @BindView(R.id.tv_scale_family_action)
    TextView mTvFamilyAction;
    @BindView(R.id.iv_head)
    ImageDraweeView ivHeader;
    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R.id.edit_et_name)
    EditText etName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_sex)
    TextView mSexTv;
    @BindView(R.id.edit_et_signature)
    EditText mEtSignature;
    @BindView(R.id.clear_name_img)
    ImageView mClearNameIv;
    @BindView(R.id.clear_signature_img)
    ImageView mClearSignatureIv;
    @BindView(R.id.layout_signature)
    ConstraintLayout mLayoutSignature;
    @BindView(R.id.layout_scale_family_info_relevance)
    ConstraintLayout mLayoutRelevance;
    @BindView(R.id.tv_scale_family_info_relevance)
    TextView mTvRelevanceTxt;

    @BindView(R.id.layout_height)
    ConstraintLayout mLayoutHeight;
    @BindView(R.id.layout_sex)
    ConstraintLayout mLayoutSex;
    @BindView(R.id.iv_sex_arrow)
    ImageView mSexArrowIv;
    @BindView(R.id.layout_birthday)
    ConstraintLayout mLayoutBirthday;
    @BindView(R.id.iv_birthday_arrow)
    ImageView mBirthdayArrowIv;

    @BindView(R.id.layout_add_pet_family_user)
    View mLayoutAddPet;
    @BindView(R.id.tv_birthday_desc)
    TextView mTvBirthdayDesc;
    @BindView(R.id.tv_sex_desc)
    TextView mSexDescTv;
    @BindView(R.id.tv_input_tip_title)
    View mTvInputTipTitle;

    /**
     * Current calendar year, set once in onCreate and used only for the under-18 warning after a
     * birthday is picked.
     */
    private int currentYear;

    private HeightPickerDialog2 heightDialog;
    private SexPickerDialog sexDialog;
    private BirthdayPickerDialog birthdayDialog;

    private ConfirmDialog deleteDialog;
    private ConfirmDialog warningDialog;

    /**
     * Screen mode, null until the presenter calls initAction. While it is null, every "not an edit
     * mode" comparison succeeds, so memberSave just finishes.
     */
    private EnumEditMemberAction action;

    /**
     * Set only by the signature watcher and read by the presenter through isEdited. Once it is
     * true it stays true for this instance.
     */
    private boolean edited;

    /**
     * Sex labels picked in onCreate from the pet flag. showSexText reads them.
     */
    private String maleText, femaleText;

    /**
     * Current relation text. showRelevanceTxt and the result with request code 100 update it, and
     * it is handed to ScaleFamilyRelevanceActivity and returned by getRelevanceTxt.
     */
    private String relevanceTxt;

    /**
     * Avatar size in pixels for 74dp. It is computed in the field initializer, before onCreate
     * runs.
     */
    private final int avatarSize = DensityUtil2.dpToPx(74f);

    /**
     * Opens the main user's own edit mode with no member and no pet flag.
     */
    public static void start(Context context) {
        start(context, true, null);
    }

    public static void start(Context context, boolean isMainUser, UserBase user) {
        start(context, isMainUser, user, false);
    }

    /**
     * Always writes all three extras, so onCreate never falls back to its defaults when this path
     * is used.
     */
    public static void start(Context context, boolean isMainUser, UserBase user, boolean isPetUser) {
        Intent intent = new Intent(context, NewOwerEditMemberActivity.class);
        intent.putExtra(KEY_IS_MAIN_USER, isMainUser);
        intent.putExtra(KEY_CHILD_USER, user);
        intent.putExtra(KEY_IS_PET_USER, isPetUser);
        context.startActivity(intent);
    }

    /**
     * Launches only when the context is an Activity; any other context does nothing. The result
     * reaches that activity's onActivityResult with REQUEST_EDIT_MEMBER.
     */
    public static void startForResult(Context context, boolean isMainUser, UserBase user, boolean isPetUser) {
        Intent intent = new Intent(context, NewOwerEditMemberActivity.class);
        intent.putExtra(KEY_IS_MAIN_USER, isMainUser);
        intent.putExtra(KEY_CHILD_USER, user);
        intent.putExtra(KEY_IS_PET_USER, isPetUser);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_EDIT_MEMBER);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ower_edit_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkText(this, true);
        // EventBus throws if the same subscriber registers twice, so the registration is guarded
        // here and the unregister is guarded in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Runs before the extras are read because it only attaches listeners. It already calls
        // mPresenter.getBriefMaxLength, so the presenter must exist by this point.
        initView();

        childUser = (UserBase) getIntent().getSerializableExtra(KEY_CHILD_USER);
        this.isMainUser = getIntent().getBooleanExtra(KEY_IS_MAIN_USER, true);
        this.isPetUser = getIntent().getBooleanExtra(KEY_IS_PET_USER, false);

        // For example, a screen opened in year Y compares Y minus the picked birth year against
        // 18.
        this.currentYear = DateUtils2.getDateNumber(new Date(), EnumDateFormatter.DATE_YEAR_NUM);

        if (isMainUser) {
            MainUserHelper.refreshUserInfo(this);
        }

        // Labels are set before initData, so they are ready if the presenter's callbacks call
        // showSexText during initialization.
        maleText = getString(isPetUser ? R.string.pet_male : R.string.male);
        femaleText = getString(isPetUser ? R.string.pet_female : R.string.female);
        // Hands the mode flags and member to the presenter, which decides the action and fills the
        // form through the view callbacks.
        mPresenter.initData(isMainUser, childUser, isPetUser);
    }

    //初始化view
    private void initView() {
        // Caps the signature at the presenter's limit. A change marks the form edited only when
        // the text is non-empty, so emptying a signature that was filled when the screen opened
        // leaves edited false.
        mEtSignature.addTextChangedListener(new LimitTextWatcher(
                mEtSignature, true, mPresenter.getBriefMaxLength(), new LimitTextWatcher.LimitCallback() {
            @Override
            public void onLengthChanged(int tempLength) {
            }

            @Override
            public void onTextChanged() {
                if (mEtSignature.length() > 0) {
                    edited = true;
                }
            }
        }));
        // Caps the name at 20. Every change, including the clear button's setText(""), asks the
        // presenter to re-check whether saving is allowed.
        etName.addTextChangedListener(new LimitTextWatcher(
                etName, true, 20,
                new LimitTextWatcher.LimitCallback() {
                    @Override
                    public void onLengthChanged(int tempLength) {
                    }

                    @Override
                    public void onTextChanged() {
                        mPresenter.checkSaveEnable();
                    }
                }));

        // Each clear icon is visible only while its own field has focus.
        mEtSignature.setOnFocusChangeListener((view, hasFocus) -> mClearSignatureIv.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        etName.setOnFocusChangeListener((view, hasFocus) -> mClearNameIv.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
    }

    @Override
    public MemberEditContract.Presenter createPresenter() {
        // Stores the presenter in mPresenter as well as returning it, so it can be used as soon as
        // this method returns.
        mPresenter = new EditMemberInfoPresenter(this);
        return mPresenter;
    }

    /**
     * 确认修改性别
     */
    private void confirmSexChange(int sex) {
        // Used only for the main user. A value of 1 maps to the male wording and any other value
        // to the female wording. If the sex label already shows that wording, no dialog opens.
        final String chargeSex = getResources().getString(sex == 1 ? R.string.addmenbermale : R.string.addmenberfemale);
        if (chargeSex.equals(mSexTv.getText().toString())) {
            return;
        }
        final String titleStr = getString(R.string.confirm_change_gender, chargeSex);
        final String descStr = getString(R.string.confirm_change_gender_hint);
        final String cancelStr = getString(R.string.cancel);
        final String sureStr = getString(R.string.sure);
        final int confirmColor = getResources().getColor(R.color.color_3B83F7);

        final ConfirmDialog dialog = new ConfirmDialog(getContext(), titleStr, descStr);
        // Confirming dismisses the dialog, then stores the value in the presenter and refreshes
        // the label. Cancelling changes nothing.
        dialog.setTitleSize(18)
                .setMessageSize(16)
                .setConfirmButton(sureStr, confirmColor, (dialogInterface, which) -> {
                    dialog.dismiss();
                    mPresenter.setSex((short) sex);
                    showSexText((short) sex);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                })
                .setCancelButton(cancelStr, confirmColor, (dialogInterface, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                })
                .show();
    }

    @OnClick({R.id.layout_avatar, R.id.ll_close_button, R.id.tv_scale_family_action, R.id.layout_scale_family_info_relevance
            , R.id.clear_name_img, R.id.layout_height, R.id.layout_add_pet_family_user
            , R.id.layout_sex, R.id.layout_birthday, R.id.clear_signature_img})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 防止快速点击
        if (!ClickUtils.isValidClick(v.getId())) {
            // A click rejected as too fast is still reported to analytics but does nothing else.
            // Every exit from this method reports the click once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // Same path as the back button: edit modes save through the presenter, and other modes
            // just close.
            case R.id.ll_close_button://保存后关闭该页面。
                memberSave();
                break;
            case R.id.layout_avatar://更换头像
                mPresenter.changeAvatar();
                break;
            case R.id.layout_add_pet_family_user:
                // Opens another instance of this screen in pet-add mode. When it returns
                // RESULT_OK, onActivityResult closes this screen too.
                startForResult(this, false, null, true);
                break;
            case R.id.layout_birthday://生日
                hiddenKeyBoard();
                // Uses 1991 and 6 as the picker's starting values when the presenter has no birth
                // year or month (zero or negative).
                int year = mPresenter.getBirthYear() <= 0 ? 1991 : mPresenter.getBirthYear();
                int month = mPresenter.getBirthMonth() <= 0 ? 6 : mPresenter.getBirthMonth();
                birthdayDialog = new BirthdayPickerDialog(this, year, month);
                birthdayDialog.getDialog().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                birthdayDialog.getDialog().showBottom();
                birthdayDialog.setOnInputListener((year1, month1) -> {
                    mPresenter.setBirthday(year1, month1);
                    showAgeText(mPresenter.getBirthYear(), mPresenter.getBirthMonth());
                    // Add modes accept the date silently. In edit modes a warning is shown: a
                    // picked year 17 below currentYear gets the under-18 message, and one 18 below
                    // gets the general one. Only the year is compared, not the month.
                    if (action != EnumEditMemberAction.ACTION_CHILD_USER_ADD
                            && action != EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                        String message;
                        if (currentYear - year1 < 18) {
                            message = getString(R.string.settingEditData_change_age_blow_18);
                        } else {
                            message = getString(R.string.settingEditData_change_age_or_height);
                        }
                        showWaringDialog(message);
                    }
                });
                break;
            case R.id.layout_height://身高
                hiddenKeyBoard();
                // Starts the picker at 169 when the presenter has no height. isStandard is false
                // only in main-user edit mode.
                final int height = mPresenter.getHeight() <= 0 ? 169 : mPresenter.getHeight();
                final boolean isStandard = action != EnumEditMemberAction.ACTION_MAIN_USER_EDIT;
                heightDialog = new HeightPickerDialog2(this, height, isStandard);
                heightDialog.getDialog().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                heightDialog.getDialog().showBottom();
                heightDialog.setOnInputListener(height1 -> {
                    mPresenter.setHeight(height1);
                    // The label is the number followed by the centimetre unit string, for example
                    // 170 plus that unit.
                    showHeightText(height1 + getString(R.string.guideBodyCm));
                    if (action != EnumEditMemberAction.ACTION_CHILD_USER_ADD
                            && action != EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                        showWaringDialog(getString(R.string.settingEditData_change_age_or_height));
                    }
                });
                break;
            case R.id.layout_sex://性别
                hiddenKeyBoard();
                // The dialog is built from the presenter's current sex and last sex-change time,
                // which GetUserInfoByLastTime keeps up to date.
                sexDialog = new SexPickerDialog(this, mPresenter.getSex(), mPresenter.getSexChangeTime(), isMainUser, isPetUser);
                sexDialog.getDialog().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sexDialog.getDialog().showBottom();
                sexDialog.setOnInputListener(index -> {
                    // For the main user the choice first goes through confirmSexChange. Children
                    // and pets get the value stored and shown at once.
                    if (isMainUser) {
                        confirmSexChange(index);
                    } else {
                        mPresenter.setSex((short) index);
                        showSexText((short) index);
                    }
                });
                break;
            case R.id.layout_scale_family_info_relevance:
                hiddenKeyBoard();
                ScaleFamilyRelevanceActivity.start(this, relevanceTxt);
                break;
            case R.id.tv_scale_family_action://保存或删除当前成员
                // Add modes confirm and save, and child or pet edit modes confirm a delete.
                // Main-user edit mode does nothing here, because initAction hides this button in
                // that mode.
                if (action == EnumEditMemberAction.ACTION_CHILD_USER_ADD
                        || action == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                    showPetConfirmDialog();
                } else if (action == EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                        || action == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
                    // In an edit mode with no member to delete, the screen just closes. The click
                    // is reported here because this path returns early.
                    if (childUser == null) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    showDeleteChildDialog(childUser);
                }
                break;
            case R.id.clear_name_img:
                etName.setText("");
                break;
            case R.id.clear_signature_img:
                mEtSignature.setText("");
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    // 点击屏幕其它位置，键盘消失
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed arrive here. They drop focus from both fields,
        // which also hides their clear icons through the focus listeners.
        etName.clearFocus();
        mEtSignature.clearFocus();
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    //设置身高
    @Override
    public void showHeightText(String heightText) {
        tvHeight.setText(heightText);
    }

    //设置姓名
    @Override
    public void showNameText(String string) {
        etName.setText(string);
    }

    //设置年龄
    @Override
    public void showAgeText(int year, int month) {
        // For example, year 1991 and month 6 show as "1991" plus the year string, a space, then
        // "6" plus the month string.
        tvBirthday.setText(year + ResourceUtils.getString(R.string.year) + " " + month + ResourceUtils.getString(R.string.month));
    }

    //设置性别
    @Override
    public void showSexText(short sex) {
        // Skipped while finishing, since presenter callbacks can arrive after the screen starts
        // closing.
        if (isFinishing()) {
            return;
        }
        // Zero means no sex has been chosen yet and shows an empty label. 1 shows the male label
        // and any other value the female label.
        if (sex == 0) {
            mSexTv.setText("");
        } else {
            mSexTv.setText(sex == 1 ? maleText : femaleText);
        }
    }

    @Override
    public void showBriefText(String briefText) {
        mEtSignature.setText(briefText);
    }

    @Override
    public void showRelevanceTxt(String relevanceTxt) {
        // Stored so that a later tap on the relation row passes the current value on, and
        // getRelevanceTxt returns it.
        this.relevanceTxt = relevanceTxt;
        this.mTvRelevanceTxt.setText(relevanceTxt);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showUserAvatar(String headPic, int defaultResId) {
        if (isFinishing()) {
            return;
        }
        // The main user's avatar loads through AppImageManager, with defaultResId as both
        // placeholder and error image. Members and pets show their picture if one exists,
        // otherwise the first letter of the name on a solid background, or nothing when the name
        // is empty.
        if (action == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            AppImageManager.getInstance().displayImageWithOptions(headPic, ivHeader, avatarSize, defaultResId, defaultResId);
            mTvHeadName.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNotEmpty(headPic)) {
                mTvHeadName.setVisibility(View.GONE);
                ivHeader.setImageUrlResized(headPic, avatarSize);
            } else {
                String name = getName();
                if (StringUtils.isNotEmpty(name)) {
                    mTvHeadName.setVisibility(View.VISIBLE);
                    // For example, the name "Anna" shows "A". This branch runs only for a
                    // non-empty name, so substring cannot fail here.
                    mTvHeadName.setText(name.substring(0, 1));
                    ivHeader.setImageUrl(null);
                    ivHeader.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.scale_family_default_avatar_bg_color));
                } else {
                    mTvHeadName.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isEdited() {
        return edited;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy, and the EventBus registration is then
        // removed if it is still present.
        mPresenter.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. It closes only through
        // memberSave, either by finishing or by the presenter's save path.
        memberSave();
    }

    @Override
    public void setIntentResult() {
        // Returns RESULT_OK with an empty intent. An opener that used REQUEST_EDIT_MEMBER closes
        // itself when it gets this.
        setResult(Activity.RESULT_OK, new Intent());
    }

    @Override
    public void finish() {
        super.finish();
    }


    public void showWaringDialog(String content) {
        // While a warning is already on screen, a new message is dropped instead of stacked. For
        // example, a second pick during an open warning shows nothing new.
        if (warningDialog != null && warningDialog.isShowing()) {
            return;
        }
        warningDialog = new ConfirmDialog(NewOwerEditMemberActivity.this, content);
        warningDialog.setMessageColor(ContextCompat.getColor(MainApplication.mContext,
                R.color.menstrual_text_color))
                .setMessageSize(15)
                .setLeftButton(getString(R.string.sure), (dialogInterface, which) -> {
                    warningDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                })
                .setLeftButtonColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color)).setOutsideCancelable(false);
        // A dialog is not shown on a finishing activity. The check is repeated here because the
        // dialog was just created.
        if (!isFinishing() && !warningDialog.isShowing()) {
            warningDialog.show();
        }
    }

    public void hiddenKeyBoard(){
        // Does nothing when no view in the window has focus. Otherwise it hides the soft keyboard
        // for that view and removes its focus before a picker opens.
        View view = getWindow().getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }


    private void showDeleteChildDialog(UserBase userBase) {
        // The title is formatted with the member's real name before the duplicate-dialog check.
        String titleTxt = String.format(getString(R.string.scale_family_del_child_user_title), userBase.getRealName());
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        deleteDialog = new ConfirmDialog(NewOwerEditMemberActivity.this, titleTxt, getString(R.string.scale_family_del_child_user_content));
        deleteDialog.setMessageColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color)).setMessageSize(15);
        deleteDialog.setLeftButton(getString(R.string.cancel), (dialogInterface, which) -> {
            deleteDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
        }).setRightButton(getString(R.string.statistics_sport_delete_confirm_tip),
                (dialog, which) -> {
                    // The delete request goes to the presenter before the dialog is dismissed.
                    // Cancel only dismisses it.
                    mPresenter.deleteChildUser(userBase);
                    deleteDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setLeftButtonColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color))
                .setRightButtonColor(ContextCompat.getColor(MainApplication.mContext, R.color.new_theme_text_red));
        if (!isFinishing() && !deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    @Subscribe
    public void GetUserInfoByLastTime(EventMessages.UserInfoEvent event) {
        if (event == null) {
            return;
        }
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        if (userBase != null) {
            mPresenter.setSexChangeTime(userBase.getSexChangeTime());
        }

    }

    @Override
    public void isShowLoading(boolean isShow) {
        // Skipped while finishing. Otherwise it shows or hides the base activity's loading dialog.
        if (isFinishing()) {
            return;
        }
        if (isShow) {
            showLoadDialog(true);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void initAction(EnumEditMemberAction action) {
        // Each mode case sets every flag, so the only values that can stay null are title and
        // titleActionMsg, in the default case. The results are applied to the views after the
        // switch.
        Logger.d("========添加成员类型" + action);
        this.action = action;
        String title = null;
        int titColor;
        String titleActionMsg = null;
        boolean isDataVisible = false;
        boolean isSaveVisible;
        boolean isSexArrowShow;
        boolean isBirthdayArrowShow;
        boolean isAddPetUserVisible;
        boolean isHasBriefLayout;
        boolean isHasRelevanceLayout;
        boolean isHeightLayout;

        // Default action text color. The add and edit modes override it with white or red.
        titColor = ContextCompat.getColor(this, R.color.menstrual_text_color);
        Drawable actionBg = null;
        switch (action) {
            // Main-user mode shows the signature and height rows and hides the action button. Sex
            // and birthday stay editable.
            case ACTION_MAIN_USER_EDIT:
                isHasBriefLayout = true;
                isHeightLayout = true;
                isHasRelevanceLayout = false;
                isSaveVisible = false;
                isAddPetUserVisible = false;
                isSexArrowShow = true;
                isBirthdayArrowShow = true;
                title = getString(R.string.settingEditData);
                ivHeader.setLocalImage(R.drawable.ic_scale_family_info_avatar_select);
                break;
            case ACTION_CHILD_PET_ADD:
                // In add modes the action reads "save" on a blue background and starts disabled.
                // showChildUserSaveEnable is the callback through which the presenter can enable
                // it later.
                isSaveVisible = false;
                isHasBriefLayout = false;
                isHasRelevanceLayout = false;
                isHeightLayout = false;
                isSexArrowShow = true;
                isBirthdayArrowShow = true;
                title = getString(R.string.scale_family_manage_add_pet_title);
                titleActionMsg = getString(R.string.scale_family_manage_save_action);
                actionBg = ContextCompat.getDrawable(this, R.drawable.skin_shape_new_theme_blue_25);
                titColor = ContextCompat.getColor(this, R.color.white);
                isDataVisible = true;
                isAddPetUserVisible = false;
                ivHeader.setLocalImage(R.drawable.ic_scale_family_info_avatar_select);
                break;
            case ACTION_CHILD_PET_EDIT:
                // In edit modes the action reads "delete" in red and stays enabled. The sex and
                // birthday rows are locked.
                isSaveVisible = true;
                isHasBriefLayout = false;
                isHasRelevanceLayout = false;
                isHeightLayout = false;
                isSexArrowShow = false;
                isBirthdayArrowShow = false;
                title = getString(R.string.scale_family_manage_edit_pet_title);
                titleActionMsg = getString(R.string.scale_family_manage_del_action);
                actionBg = ContextCompat.getDrawable(this, R.drawable.shape_white_radius25_bg);
                titColor = ContextCompat.getColor(this, R.color.new_theme_text_red);
                isDataVisible = true;
                isAddPetUserVisible = false;
                break;
            case ACTION_CHILD_USER_ADD:
                isSaveVisible = false;
                isHasBriefLayout = false;
                isHeightLayout = true;
                // Only child-member modes show the relation row. Only child-add mode also offers
                // the add-pet link.
                isHasRelevanceLayout = true;
                isSexArrowShow = true;
                isBirthdayArrowShow = true;
                title = getString(R.string.scale_family_manage_add_child_title);
                titleActionMsg = getString(R.string.scale_family_manage_save_action);
                actionBg = ContextCompat.getDrawable(this, R.drawable.skin_shape_new_theme_blue_25);
                titColor = ContextCompat.getColor(this, R.color.white);
                isDataVisible = true;
                isAddPetUserVisible = true;
                ivHeader.setLocalImage(R.drawable.ic_scale_family_info_avatar_select);
                break;
            case ACTION_CHILD_USER_EDIT:
                isSaveVisible = true;
                isHasBriefLayout = false;
                isHeightLayout = true;
                isHasRelevanceLayout = true;
                isSexArrowShow = false;
                isBirthdayArrowShow = false;
                title = getString(R.string.scale_family_manage_edit_child_title);
                titleActionMsg = getString(R.string.scale_family_manage_del_action);
                actionBg = ContextCompat.getDrawable(this, R.drawable.shape_white_radius25_bg);
                titColor = ContextCompat.getColor(this, R.color.new_theme_text_red);
                isDataVisible = true;
                isAddPetUserVisible = false;
                break;
            // Unknown modes hide every optional row and the action button, and leave the title
            // empty.
            default:
                isHasBriefLayout = false;
                isSaveVisible = false;
                isAddPetUserVisible = false;
                isSexArrowShow = false;
                isBirthdayArrowShow = false;
                isHasRelevanceLayout = false;
                isHeightLayout = false;
                break;
        }

        mTitleLayout.setTitleText(title);

        mTvFamilyAction.setVisibility(isDataVisible ? View.VISIBLE : View.GONE);
        mTvFamilyAction.setBackground(actionBg);
        mTvFamilyAction.setTextColor(titColor);
        mTvFamilyAction.setText(titleActionMsg);
        mLayoutAddPet.setVisibility(isAddPetUserVisible ? View.VISIBLE : View.GONE);

        //=========================信息展示
        mLayoutSignature.setVisibility(isHasBriefLayout ? View.VISIBLE : View.GONE);
        mLayoutRelevance.setVisibility(isHasRelevanceLayout ? View.VISIBLE : View.GONE);

        mLayoutHeight.setVisibility(isHeightLayout ? View.VISIBLE : View.GONE);
        mSexArrowIv.setVisibility(isSexArrowShow ? View.VISIBLE : View.GONE);
        // Disabling the row stops its click handler as well as hiding the arrow. This is how sex,
        // and below it birthday, become read-only in edit modes.
        mLayoutSex.setEnabled(isSexArrowShow);

        mBirthdayArrowIv.setVisibility(isBirthdayArrowShow ? View.VISIBLE : View.GONE);
        mLayoutBirthday.setEnabled(isBirthdayArrowShow);

        mTvBirthdayDesc.setVisibility(isDataVisible ? View.VISIBLE : View.GONE);
        mSexDescTv.setVisibility(isDataVisible ? View.VISIBLE : View.GONE);
        // The casts need the sex and birthday rows to sit directly in a LinearLayout.
        LinearLayout.LayoutParams sexLayoutParams = (LinearLayout.LayoutParams) mLayoutSex.getLayoutParams();
        LinearLayout.LayoutParams birthLayoutParams = (LinearLayout.LayoutParams) mLayoutBirthday.getLayoutParams();
        // Rows are 76dp tall when their description lines are visible (add and edit member modes)
        // and 56dp otherwise.
        if (isDataVisible) {
            sexLayoutParams.height = DensityUtil2.dpToPx(76f);
            birthLayoutParams.height = DensityUtil2.dpToPx(76f);
        } else {
            sexLayoutParams.height = DensityUtil2.dpToPx(56f);
            birthLayoutParams.height = DensityUtil2.dpToPx(56f);
        }
        mLayoutSex.setLayoutParams(sexLayoutParams);
        mLayoutBirthday.setLayoutParams(birthLayoutParams);

        // The input tip is hidden for pets and shown for everyone else.
        mTvInputTipTitle.setVisibility(isPetUser ? View.GONE : View.VISIBLE);
        showChildUserSaveEnable(isSaveVisible);
    }

    /**
     * 编辑保存提示
     */
    public void memberSave() {
        // Only the three edit modes save. Add modes, unknown modes and a null action close without
        // saving, so unsaved add-mode input is dropped.
        if (action != EnumEditMemberAction.ACTION_MAIN_USER_EDIT
                && action != EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                && action != EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
            finish();
        } else {
            mPresenter.saveMemberInfo();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A result with this code must carry the relation text in the "CUR_RELEVANCE"
                // extra. An OK result without data is ignored.
                case 100:
                    if (data != null) {
                        relevanceTxt = data.getStringExtra("CUR_RELEVANCE");
                        showRelevanceTxt(relevanceTxt);
                        mPresenter.checkSaveEnable();
                    }
                    break;
                // A nested screen opened through startForResult finished with OK, so this screen
                // closes too.
                case REQUEST_EDIT_MEMBER:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getBriefText() {
        return mEtSignature.getText().toString();
    }

    @Override
    public String getRelevanceTxt() {
        return relevanceTxt;
    }

    @Override
    public void showChildUserSaveEnable(boolean enable) {
        mTvFamilyAction.setEnabled(enable);
        // A disabled button is drawn at 30% opacity so it looks inactive.
        mTvFamilyAction.setAlpha(enable ? 1.0F : 0.3F);
    }

    /**
     * 添加成员确认提示
     */
    private void showPetConfirmDialog() {
        // The summary is built from the labels as shown on screen, not from the presenter's stored
        // values.
        String sex = getString(R.string.scale_family_info_sex) + "：" + mSexTv.getText().toString();
        String birthday = getString(R.string.scale_family_info_birthday) + "：" + tvBirthday.getText().toString();
        ConfirmDialog2 dialog = new ConfirmDialog2(getContext());
        dialog
                .setTitleText(getString(R.string.scale_add_pet_family_user_confirm_title))
                .setContentText(sex + "\n" + birthday)
                .setSubContentText(getString(R.string.scale_add_pet_family_user_confirm_sub_content))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.bind_sure))
                .setListener(new ConfirmDialog2.ConfirmDialogListener() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Confirming saves through the presenter. Cancelling leaves the form open
                        // and unchanged.
                        mPresenter.saveMemberInfo();
                    }
                });

        if (!isFinishing()) {
            dialog.show();
        }
    }

}
