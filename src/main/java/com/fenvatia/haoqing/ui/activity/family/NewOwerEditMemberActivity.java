package com.fenvatia.haoqing.ui.activity.family;

import app.dialog.HeightPopupWindow;
import app.dialog.MinorsRiskDialog;
import app.dialog.MinorsRiskListener;
import app.dialog.SexPopupWindow;
import app.dialog.UserAgePicker;
import app.image.AppImageManager;
import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.KeyboardUtil;
import app.date.StringUtil;
import app.login.AccountSync2;
import app.logging.FileLogger;
import app.util7.MaxLengthTextWatcher;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import router.AppLog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.account.databinding.ActivityOwerEditInfoBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.MinorsRisk;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.EnumDateFormatter;

import logging.Logger;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import display.DensityUtil;

import com.fenvatia.haoqing.account.export.AccountEvents;

@Route(path = "/account/activity/useredit")
public class NewOwerEditMemberActivity extends BaseMVPViewBindingActivity<EditMemberContract.Presenter, ActivityOwerEditInfoBinding> implements EditMemberContract.View {
    public static final String TAG = "NewEditMemberActivity";
    /**
     * Used by startForResult and checked in onActivityResult. A RESULT_OK from a screen started
     * with this code closes this screen.
     */
    public static final int REQUEST_CODE_MEMBER = 888;


    public ImageDraweeView avatarImage;
    public ImageView clearNameImage;
    public TextView sexText;
    public HeightPopupWindow heightDialog;
    public SexPopupWindow sexDialog;
    public TextView heightText;
    public UserAgePicker birthdayDialog;
    public TextView birthdayText;
    public ImageView birthdayArrowImage;
    public ImageView sexArrowImage;
    public ConstraintLayout signatureLayout;
    public ConstraintLayout relevanceLayout;
    public TextView relevanceText;
    public ImageView clearSignatureImage;
    public ConstraintLayout heightLayout;
    public ConstraintLayout birthdayLayout;
    public ConstraintLayout sexLayout;
    public EditText nameEdit;
    public EditText signatureEdit;
    public CustomTitleView titleView;
    public View addPetLayout;
    public boolean mainUser;
    public UserBase childUser;
    public EnumEditMemberAction editAction;

    /**
     * This is set only when the signature watcher reports its limit while text is present. The
     * presenter reads it through isEdited.
     */
    public boolean edited;
    public String relevanceTxt;
    public TextView headNameText;
    public TextView sexDescText;
    public TextView birthdayDescText;
    public TextView actionButton;
    public YmDialogYesNo deleteDialog;
    public YmDialogYesNo waringDialog;
    /**
     * Captured once in onCreate and read by applyBirthday. checkMinorBirthday reads the current
     * year afresh on each call.
     */
    public int currentYear;
    public String maleText;
    public String femaleText;
    public View inputTipTitleText;
    public boolean petUser;// 是否为宠物

    /**
     * initView must run after super.onCreate, because the signature watcher asks the presenter for
     * its limit. The sex labels are read before initialize, so any showSexText call made during
     * initialize already has them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // The guard avoids a second registration. onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // A missing extra gives a null childUser, a main-user flag of true and a pet flag of
        // false. That is exactly what start(Context) produces.
        childUser = (UserBase) getIntent().getSerializableExtra("key_child_user");
        mainUser = getIntent().getBooleanExtra("key_is_main_user", true);
        petUser = getIntent().getBooleanExtra("key_is_pet_user", false);
        currentYear = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM);
        if (mainUser) {// 是主用户
            // Only the main user's data is synced from the account. Child and pet members are not
            // synced.
            AccountSync2.syncUserInfo(this, false);
        }
        // Pet members get pet-specific sex wording. showSexText relies on these two fields.
        maleText = getString(petUser ? com.fenvatia.haoqing.account.R.string.pet_male : com.fenvatia.haoqing.account.R.string.male);
        femaleText = getString(petUser ? com.fenvatia.haoqing.account.R.string.pet_female : com.fenvatia.haoqing.account.R.string.female);
        getMPresenter().initialize(mainUser, childUser, petUser);
    }

    private void initView() {

        clearNameImage = ((ActivityOwerEditInfoBinding) getBinding()).clearNameImg;
        sexArrowImage = ((ActivityOwerEditInfoBinding) getBinding()).ivSexArrow;
        birthdayArrowImage = ((ActivityOwerEditInfoBinding) getBinding()).ivBirthdayArrow;

        birthdayLayout = ((ActivityOwerEditInfoBinding) getBinding()).layoutBirthday;

        signatureLayout = ((ActivityOwerEditInfoBinding) getBinding()).layoutSignature;
        clearSignatureImage = ((ActivityOwerEditInfoBinding) getBinding()).clearSignatureImg;
        signatureEdit = ((ActivityOwerEditInfoBinding) getBinding()).editEtSignature;
        actionButton = ((ActivityOwerEditInfoBinding) getBinding()).tvScaleFamilyAction;
        titleView = ((ActivityOwerEditInfoBinding) getBinding()).title;
        nameEdit = ((ActivityOwerEditInfoBinding) getBinding()).editEtName;
        sexText = ((ActivityOwerEditInfoBinding) getBinding()).tvSex;
        sexDescText = ((ActivityOwerEditInfoBinding) getBinding()).tvSexDesc;
        sexLayout = ((ActivityOwerEditInfoBinding) getBinding()).layoutSex;
        birthdayText = ((ActivityOwerEditInfoBinding) getBinding()).tvBirthday;
        birthdayDescText = ((ActivityOwerEditInfoBinding) getBinding()).tvBirthdayDesc;
        heightText = ((ActivityOwerEditInfoBinding) getBinding()).tvHeight;
        heightLayout = ((ActivityOwerEditInfoBinding) getBinding()).layoutHeight;
        relevanceText = ((ActivityOwerEditInfoBinding) getBinding()).tvScaleFamilyInfoRelevance;
        relevanceLayout = ((ActivityOwerEditInfoBinding) getBinding()).layoutScaleFamilyInfoRelevance;
        avatarImage = ((ActivityOwerEditInfoBinding) getBinding()).ivHead;
        headNameText = ((ActivityOwerEditInfoBinding) getBinding()).tvHeadName;
        addPetLayout = ((ActivityOwerEditInfoBinding) getBinding()).layoutAddPetFamilyUser;
        inputTipTitleText = ((ActivityOwerEditInfoBinding) getBinding()).tvInputTipTitle;

        ((ActivityOwerEditInfoBinding) getBinding()).title.findViewById(com.fenvatia.haoqing.base.view.R.id.ll_close_button).setOnClickListener(this::onClick);
        ((ActivityOwerEditInfoBinding) getBinding()).layoutAvatar.setOnClickListener(this::onClick);
        relevanceLayout.setOnClickListener(this::onClick);
        clearNameImage.setOnClickListener(this::onClick);
        ((ActivityOwerEditInfoBinding) getBinding()).layoutSex.setOnClickListener(this::onClick);
        ((ActivityOwerEditInfoBinding) getBinding()).layoutBirthday.setOnClickListener(this::onClick);
        ((ActivityOwerEditInfoBinding) getBinding()).layoutHeight.setOnClickListener(this::onClick);
        clearSignatureImage.setOnClickListener(this::onClick);
        actionButton.setOnClickListener(this::onClick);
        addPetLayout.setOnClickListener(this::onClick);

        // The signature limit comes from the presenter. Reaching it marks the screen edited only
        // when the field is not empty.
        signatureEdit.addTextChangedListener(new MaxLengthTextWatcher(signatureEdit, true, getMPresenter().getDefaultLimit(), new MaxLengthTextWatcher.InputLimitListener() {
            @Override
            public void onLimitReached() {
                if (signatureEdit.length() > 0) {
                    setEdited(NewOwerEditMemberActivity.this, true);
                }
            }

            @Override
            public void onRemainingCountChanged(int remainingCount) {

            }
        }));

        // Names are capped at 20 characters. Reaching the cap makes the presenter re-evaluate
        // whether saving is allowed.
        nameEdit.addTextChangedListener(new MaxLengthTextWatcher(nameEdit, true, 20, new MaxLengthTextWatcher.InputLimitListener() {
            @Override
            public void onLimitReached() {
                getMPresenter().refreshSaveEnable();
            }

            @Override
            public void onRemainingCountChanged(int remainingCount) {

            }
        }));

        // Both gaining and losing focus send the trimmed signature to the presenter, so text typed
        // without pressing Done still reaches it.
        signatureEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clearSignatureImage.setVisibility(View.VISIBLE);
            } else {
                clearSignatureImage.setVisibility(View.GONE);
            }
            getMPresenter().onSignatureChanged(getBriefText());
        });

        nameEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clearNameImage.setVisibility(View.VISIBLE);
            } else {
                clearNameImage.setVisibility(View.GONE);
            }
            getMPresenter().onRealNameChanged(getName());
        });

        // Done on a blank name returns true, which consumes the action and leaves the presenter
        // unchanged. A non-blank name is passed on and returns false, so the default Done handling
        // still runs.
        nameEdit.setOnEditorActionListener((view, actionId, event) -> {
            Logger.log("  KeyEvent " + actionId);
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = view.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(content)) {
                    return true;
                }
                getMPresenter().onRealNameChanged(content);
            }
            return false;
        });

        signatureEdit.setOnEditorActionListener((view, actionId, event) -> {
            Logger.log("  KeyEvent " + actionId);
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = view.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(content)) {
                    return true;
                }
                getMPresenter().onSignatureChanged(content);
            }
            return false;
        });
    }

    /**
     * With no arguments, this opens the main user's own edit screen.
     */
    public static void start(Context context) {
        start(context, true, null);
    }

    public static void start(Context context, boolean mainUser, UserBase childUser) {
        start(context, mainUser, childUser, false);
    }

    public static void start(Context context, boolean mainUser, UserBase childUser, boolean petUser) {
        Intent intent = new Intent(context, NewOwerEditMemberActivity.class);
        intent.putExtra("key_is_main_user", mainUser);
        intent.putExtra("key_child_user", childUser);
        intent.putExtra("key_is_pet_user", petUser);
        context.startActivity(intent);
    }

    /**
     * This starts nothing unless the context is an Activity, because a result needs one.
     */
    public static void startForResult(Context context, boolean mainUser, UserBase childUser, boolean petUser) {
        Intent intent = new Intent(context, NewOwerEditMemberActivity.class);
        intent.putExtra("key_is_main_user", mainUser);
        intent.putExtra("key_child_user", childUser);
        intent.putExtra("key_is_pet_user", petUser);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_MEMBER);
        }
    }

    /**
     * Clearing focus fires the name and signature focus listeners with hasFocus false. That pushes
     * the current trimmed text to the presenter before a popup opens. Nothing happens when no view
     * has focus.
     */
    public void hiddenKeyBoard() {
        View view = getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    /**
     * Age is the year difference, minus one when the picked month is still ahead this year, and
     * never below 1. For example, a year 14 back with month 5 while the current month is 3 gives
     * 14 - 1 = 13, which shows the risk dialog. A future year such as current + 1 gives -1, which
     * is clamped to 1. Pet members always skip the check.
     */
    public final void checkMinorBirthday(final int year, final int month) {
        int age = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM) - year;
        int monthNow = DateUtils2.getMonthNum(DateUtils2.now());
        if (month > monthNow) {
            age -= 1;
        }
        age = age < 1 ? 1 : age;

        if (!petUser && age < 18) {
            // 18岁以下未成年风险提示
            MinorsRiskDialog.showRiskDialog(editAction == EnumEditMemberAction.ACTION_CHILD_USER_ADD
                    || editAction == EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                    ? MinorsRisk.FAMILY_UNDER_EIGHTEEN : MinorsRisk.CHOICE_UNDER_EIGHTEEN, new MinorsRiskListener() {

                @Override
                public void onMinorsRiskConfirmed(@NonNull MinorsRisk minorsRisk) {

                }

                @Override
                public void onMinorsRiskCancelled(@NonNull MinorsRisk minorsRisk) {
                    confirmMinorBirthday(NewOwerEditMemberActivity.this, year, month);
                }
            });

        } else {
            applyBirthday(year, month);
        }
    }

    /**
     * 刷新用户信息
     */
    @Subscribe
    public void GetUserInfoByLastTime(AccountEvents.LoginEvent loginEvent) {
        if (loginEvent != null) {
            UserBase userbase = UserInfoUtil.getInstance().getCurrentUser();
            if (userbase != null) {
                getMPresenter().setSexChangeTime2(userbase.getSexChangeTime());
            }
        }
    }

    /**
     * The dialog returns early when the chosen sex already shows. Sex 1 picks the male wording
     * here and any other value the female wording.
     */
    public final void showSexDialog(int sex) {
        String showSex = getResources().getString(sex == 1 ? com.fenvatia.haoqing.account.R.string.addmenbermale : com.fenvatia.haoqing.account.R.string.addmenberfemale);
        if (showSex.equals(sexText.getText().toString())) {
            return;
        }
        String title = getString(com.fenvatia.haoqing.account.R.string.confirm_change_gender, showSex);
        String desc = getString(com.fenvatia.haoqing.account.R.string.confirm_change_gender_hint);
        String cancel = getString(com.fenvatia.haoqing.base.view.R.string.cancel);
        String sure = getString(com.fenvatia.haoqing.base.view.R.string.sure);
        int color = getResources().getColor(com.fenvatia.haoqing.account.R.color.color_3B83F7);
        YmDialogYesNo popupDelDialog = new YmDialogYesNo(getContext(), title, desc);
        popupDelDialog.setTitleTextSize(18).setMessageTextSize(16).
                setBtnNoText(sure, color, (dialog1, which) -> {
                    popupDelDialog.dismiss();
                    getMPresenter().setSex((short) sex);
                    showSexText((short) sex);
                }).setBtnYesText(cancel, color, (dialog, which) -> {
                    popupDelDialog.dismiss();
                }).show();
    }

    public final void showDeleteChildDialog(UserBase userBase) {
        String title = String.format(getString(com.fenvatia.haoqing.account.R.string.scale_family_del_child_user_title), userBase.getRealName());
        String content = getString(com.fenvatia.haoqing.account.R.string.scale_family_del_child_user_content);
        // A new dialog is built only when none is showing, so repeated taps do not stack delete
        // dialogs. It is not shown while finishing.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            deleteDialog = new YmDialogYesNo(this, title, content);
            deleteDialog.setMessageColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setMessageTextSize(15)
                    .setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
                        deleteDialog.dismiss();
                    })
                    .setBtnNoText(getString(com.fenvatia.haoqing.account.R.string.comfirm_del), (dialog, which) -> {
                        getMPresenter().deleteMember(userBase);
                        deleteDialog.dismiss();
                    })
                    .setBtnYesTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setBtnNoTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.account.R.color.new_theme_text_red));
            if (!isFinishing() && !deleteDialog.isShowing()) {
                deleteDialog.show();
            }
        }
    }

    /**
     * editAction is stored first because clicks, the back handler and the dialogs all branch on
     * it. An action without a case leaves the title and button text null and every optional row
     * hidden.
     */
    @Override
    public void initAction(EnumEditMemberAction editAction) {
        FileLogger.logError("========添加成员类型" + editAction);
        this.editAction = editAction;
        String title;
        String bottomBtnTxt;

        int bottomBtnTxtColor = ContextCompat.getColor(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        boolean showSex = false;
        boolean showBirthday = false;
        boolean showBottomLayout = false;
        boolean showRelevance = false;
        boolean showAddPet = false;
        boolean bottomBtnClickable = false;
        boolean showSignature = false;
        boolean showHeight = false;
        Drawable bottomBtnBg = null;

        switch (editAction) {
            default:
                title = null;
                bottomBtnTxt = null;
                break;
            case ACTION_MAIN_USER_EDIT:
                title = getString(com.fenvatia.haoqing.account.R.string.settingEditData);
                bottomBtnTxt = null;
                bottomBtnClickable = false;
                showBottomLayout = false;
                showAddPet = false;
                showSignature = true;
                showRelevance = false;
                showBirthday = true;
                showSex = true;
                showHeight = true;
                avatarImage.setImageResourceId(com.fenvatia.haoqing.account.R.drawable.ic_scale_family_info_avatar_select);
                break;
            case ACTION_CHILD_USER_ADD:
                title = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_add_child_title);
                bottomBtnTxt = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_save_action);
                bottomBtnClickable = false;
                showBottomLayout = true;
                showAddPet = true;
                showSignature = false;
                showRelevance = true;
                showBirthday = true;
                showSex = true;
                showHeight = true;
                bottomBtnBg = ContextCompat.getDrawable(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.resource.skin.R.drawable.skin_shape_new_theme_blue_25);
                bottomBtnTxtColor = ContextCompat.getColor(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.resource.skin.R.color.white);
                avatarImage.setImageResourceId(com.fenvatia.haoqing.account.R.drawable.ic_scale_family_info_avatar_select);
                break;
            case ACTION_CHILD_USER_EDIT:
                title = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_edit_child_title);
                bottomBtnTxt = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_del_action);
                bottomBtnClickable = true;
                showBottomLayout = true;
                showAddPet = false;
                showSignature = false;
                showRelevance = true;
                showBirthday = false;
                showSex = false;
                showHeight = true;
                bottomBtnBg = ContextCompat.getDrawable(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.account.R.drawable.account_shape_white_radius25_bg);
                bottomBtnTxtColor = ContextCompat.getColor(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.account.R.color.new_theme_text_red);
                break;
            case ACTION_CHILD_PET_ADD:
                title = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_add_pet_title);
                bottomBtnTxt = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_save_action);
                bottomBtnClickable = false;
                showBottomLayout = true;
                showAddPet = false;
                showSignature = false;
                showRelevance = false;
                showBirthday = true;
                showSex = true;
                showHeight = false;
                bottomBtnBg = ContextCompat.getDrawable(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.resource.skin.R.drawable.skin_shape_new_theme_blue_25);
                bottomBtnTxtColor = ContextCompat.getColor(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.resource.skin.R.color.white);
                avatarImage.setImageResourceId(com.fenvatia.haoqing.account.R.drawable.ic_scale_family_info_avatar_select);
                break;
            case ACTION_CHILD_PET_EDIT:
                title = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_edit_pet_title);
                bottomBtnTxt = getString(com.fenvatia.haoqing.account.R.string.scale_family_manage_del_action);
                bottomBtnClickable = true;
                showBottomLayout = true;
                showAddPet = false;
                showSignature = false;
                showRelevance = false;
                showBirthday = false;
                showSex = false;
                showHeight = false;
                bottomBtnBg = ContextCompat.getDrawable(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.account.R.drawable.account_shape_white_radius25_bg);
                bottomBtnTxtColor = ContextCompat.getColor(NewOwerEditMemberActivity.this, com.fenvatia.haoqing.account.R.color.new_theme_text_red);
                break;
        }
        titleView.setTitleText(title);
        actionButton.setVisibility(showBottomLayout ? View.VISIBLE : View.GONE);
        actionButton.setBackground(bottomBtnBg);
        actionButton.setTextColor(bottomBtnTxtColor);
        actionButton.setText(bottomBtnTxt);
        addPetLayout.setVisibility(showAddPet ? View.VISIBLE : View.GONE);
        signatureLayout.setVisibility(showSignature ? View.VISIBLE : View.GONE);
        relevanceLayout.setVisibility(showRelevance ? View.VISIBLE : View.GONE);
        heightLayout.setVisibility(showHeight ? View.VISIBLE : View.GONE);
        sexArrowImage.setVisibility(showSex ? View.VISIBLE : View.GONE);
        // Sex and birthday stay fixed when editing an existing child or pet. Their rows are
        // disabled and the arrows hidden.
        sexLayout.setEnabled(showSex);
        birthdayArrowImage.setVisibility(showBirthday ? View.VISIBLE : View.GONE);
        birthdayLayout.setEnabled(showBirthday);
        // The bottom button, the sex and birthday hints, and the taller rows (76 dp instead of 56
        // dp) all follow showBottomLayout. In practice they appear in every mode except main-user
        // edit.
        birthdayDescText.setVisibility(showBottomLayout ? View.VISIBLE : View.GONE);
        sexDescText.setVisibility(showBottomLayout ? View.VISIBLE : View.GONE);
        // These casts need the sex and birthday rows to sit directly in a LinearLayout. Any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams sexParam = (LinearLayout.LayoutParams) sexLayout.getLayoutParams();
        LinearLayout.LayoutParams birthdayParam = (LinearLayout.LayoutParams) birthdayLayout.getLayoutParams();
        if (showBottomLayout) {
            sexParam.height = DensityUtil.dpToPx(76);
            birthdayParam.height = DensityUtil.dpToPx(76);
        } else {
            sexParam.height = DensityUtil.dpToPx(56);
            birthdayParam.height = DensityUtil.dpToPx(56);
        }
        sexLayout.setLayoutParams(sexParam);
        birthdayLayout.setLayoutParams(birthdayParam);
        inputTipTitleText.setVisibility(petUser ? View.GONE : View.VISIBLE);
        // Add modes start with the button disabled until the presenter enables it. Edit modes
        // enable it at once, because there it deletes.
        showChildUserSaveEnable(bottomBtnClickable);
    }

    /**
     * Both child and pet adds confirm here. The content repeats the sex and birthday labels, and
     * Yes saves.
     */
    public final void showAddPetConfirmDialog() {

        String content = getString(com.fenvatia.haoqing.account.R.string.scale_family_info_sex) + "：" + sexText.getText().toString() + "\n" + getString(com.fenvatia.haoqing.account.R.string.scale_family_info_birthday) + "：" + birthdayText.getText().toString();
        String subContent = getString(com.fenvatia.haoqing.account.R.string.scale_add_pet_family_user_confirm_sub_content);
        YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
        dialog.setTitle(getString(com.fenvatia.haoqing.account.R.string.scale_add_pet_family_user_confirm_title))
                .setContent(content).setSubContent(subContent)
                .setNoBtnText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .setYesBtnText(getResources().getString(com.fenvatia.haoqing.account.R.string.bind_sure))
                .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                    @Override
                    public void onNoClick() {

                    }

                    @Override
                    public void onYesClick() {
                        getMPresenter().saveUser(true, null);
                    }
                });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String getName() {
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getBriefText() {
        return signatureEdit.getText().toString().trim();
    }

    @Override
    public String getRelevanceTxt() {
        return relevanceTxt;
    }

    @Override
    public void showAgeText(int year, int month) {
        // For example, 1991 and 6 show as 1991 with the year word, a space, then 6 with the month
        // word.
        birthdayText.setText(year + ResourceUtils.getString(com.fenvatia.maiutils.R.string.year) + " " + month + ResourceUtils.getString(com.fenvatia.maiutils.R.string.month));
    }

    @Override
    public void showSexText(short sex) {
        if (isFinishing()) {
            return;
        }
        // Sex 0 means unset and shows an empty label. 1 shows the male label, and any other value
        // shows the female label.
        if (sex == 0) {
            sexText.setText("");
        } else {
            sexText.setText(sex == 1 ? maleText : femaleText);
        }
    }

    @Override
    public void showHeightText(String height) {
        heightText.setText(height);
    }

    @Override
    public void showBriefText(String brief) {
        signatureEdit.setText(brief);
    }

    @Override
    public void showRelevanceTxt(String str) {
        // The field is updated together with the label, because getRelevanceTxt and the relevance
        // picker both read the field.
        relevanceTxt = str;
        relevanceText.setText(str);
    }

    @Override
    public void showNameText(String name) {
        nameEdit.setText(name);
    }

    @Override
    public boolean isEdited() {
        return edited;
    }

    @Override
    public void isShowLoading(boolean isShow) {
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
    public void setIntentResult() {
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void showChildUserSaveEnable(boolean isChildUserSaveEnable) {
        actionButton.setEnabled(isChildUserSaveEnable);
        // A disabled button is drawn at 30% opacity.
        actionButton.setAlpha(isChildUserSaveEnable ? 1.0f : 0.3f);
    }

    public void showWaringDialog(String title) {
        // This follows the same rule as the delete dialog. There is one OK button, and a warning
        // already on screen is not replaced.
        if (waringDialog == null || !waringDialog.isShowing()) {
            waringDialog = new YmDialogYesNo(this, title);
            waringDialog.setMessageColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setMessageTextSize(15)
                    .setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
                        waringDialog.dismiss();
                    })
                    .setBtnYesTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                    .setBtnNoVisible(false);
            if (!isFinishing() && !waringDialog.isShowing()) {
                waringDialog.show();
            }
        }
    }

    /**
     * The main user's avatar goes through the image manager with the default resource as both
     * placeholder and error image. Other members with an avatar URL load it resized to 74 dp.
     * Without a URL, the first character of the name is drawn over a plain background, and with no
     * name nothing is shown.
     */
    @Override
    public void showUserAvatar(String avatarUrl, int defaultResourceId) {
        if (isFinishing()) {
            return;
        }
        int avatarSize = DensityUtils.dpToPx(this, 74);
        if (editAction == EnumEditMemberAction.ACTION_MAIN_USER_EDIT) {
            AppImageManager.getInstance().displayImageScaled(avatarUrl, avatarImage, avatarSize, defaultResourceId, defaultResourceId);
            headNameText.setVisibility(View.GONE);
        } else {
            if (StringUtil.hasValue(avatarUrl)) {
                headNameText.setVisibility(View.GONE);
                avatarImage.loadImageResized(avatarUrl, avatarSize);
            } else {
                String name = getName();
                if (StringUtil.hasValue(name)) {
                    headNameText.setVisibility(View.VISIBLE);
                    headNameText.setText(name.substring(0, 1));
                    avatarImage.loadImage(null);
                    avatarImage.setBackgroundColor(ContextCompat.getColor(this, com.fenvatia.haoqing.account.R.color.default_avatar_bg_color));
                } else {
                    headNameText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return NewOwerEditMemberActivity.this;
    }

    /**
     * Back goes through memberSave, so edit modes save on leaving and add modes close without
     * saving.
     */
    @Override
    public void onBackPressed() {
        memberSave();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. REQUEST_CODE_MEMBER means a nested pet-add screen
        // finished, so this screen closes too and then falls through to the default break. Request
        // 100 carries the chosen relevance under CUR_RELEVANCE.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MEMBER:
                    finish();
                default:
                    break;
                case 100:
                    if (data != null) {
                        relevanceTxt = data.getStringExtra("CUR_RELEVANCE");
                        showRelevanceTxt(relevanceTxt);
                        // The relevance change is reported to the presenter only when editing a
                        // child. The save state is recomputed in every mode.
                        if (editAction == EnumEditMemberAction.ACTION_CHILD_USER_EDIT) {
                            getMPresenter().onRelevanceChanged(relevanceTxt);
                        }
                        getMPresenter().refreshSaveEnable();
                    }
                    break;
            }
        }
    }

    /**
     * The three edit modes save through the presenter. The add modes and any unset action simply
     * close the screen.
     */
    public void memberSave() {
        if (editAction == EnumEditMemberAction.ACTION_MAIN_USER_EDIT
                || editAction == EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                || editAction == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
            getMPresenter().saveUser(true, null);
        } else {
            finish();
        }
    }

    public void onClick(View v) {
        // Taps that TouchAreaHelper rejects for this view id are ignored.
        if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
            return;
        }
        if (v.getId() == com.fenvatia.haoqing.base.view.R.id.ll_close_button) {
            memberSave();
        } else if (v.getId() == com.fenvatia.haoqing.account.R.id.layout_height) {
            hiddenKeyBoard();
            {
                // A height of 0 or less counts as unset, and the picker then opens at 169. The
                // third argument is true for every action except main-user edit.
                int cur = getMPresenter().getHeight() <= 0 ? 169 : getMPresenter().getHeight();
                heightDialog = new HeightPopupWindow(NewOwerEditMemberActivity.this, cur, editAction != EnumEditMemberAction.ACTION_MAIN_USER_EDIT);
            }

            heightDialog.getPopup().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            heightDialog.getPopup().showBottom();

            heightDialog.setInputListener(new HeightPopupWindow.HeightInputListener() {
                @Override
                public void inputInfo(int info) {
                    getMPresenter().setHeight(info);
                    showHeightText(info + getString(com.fenvatia.haoqing.account.R.string.guideBodyCm));
                    // A height change triggers the warning only in edit modes. Add modes stay
                    // silent.
                    if (getEditAction(NewOwerEditMemberActivity.this) != EnumEditMemberAction.ACTION_CHILD_USER_ADD
                            && getEditAction(NewOwerEditMemberActivity.this) != EnumEditMemberAction.ACTION_CHILD_PET_ADD) {
                        showWaringDialog(getString(com.fenvatia.haoqing.account.R.string.settingEditData_change_age_or_height));
                    }

                }
            });
        } else if (v.getId() == com.fenvatia.haoqing.account.R.id.layout_birthday) {
            hiddenKeyBoard();
            // A birth year or month of 0 or less counts as unset, so the picker opens at 1991 and
            // month 6.
            int year = getMPresenter().getBirthYear() <= 0 ? 1991 : getMPresenter().getBirthYear();
            int month = getMPresenter().getBirthMonth() <= 0 ? 6 : getMPresenter().getBirthMonth();
            birthdayDialog = new UserAgePicker(NewOwerEditMemberActivity.this, year, month, mainUser);
            birthdayDialog.getPopupWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            birthdayDialog.getPopupWindow().showBottom();
            birthdayDialog.setAgeSelectedListener(new UserAgePicker.AgeSelectedListener() {

                @Override
                public void onAgeSelected(int year, int month) {
                    onBirthdayPicked(NewOwerEditMemberActivity.this, year, month);

                }
            });

        } else {
            if (v.getId() == com.fenvatia.haoqing.account.R.id.clear_name_img) {
                nameEdit.setText("");

            } else if (v.getId() == com.fenvatia.haoqing.account.R.id.clear_signature_img) {
                signatureEdit.setText("");
            } else if (v.getId() == com.fenvatia.haoqing.account.R.id.layout_avatar) {
                hiddenKeyBoard();
                getMPresenter().onAvatarClick();
            } else if (v.getId() == com.fenvatia.haoqing.account.R.id.layout_scale_family_info_relevance) {
                hiddenKeyBoard();
                AppLog.openRelevance(this, relevanceTxt);
            } else if (v.getId() == com.fenvatia.haoqing.account.R.id.layout_sex) {
                hiddenKeyBoard();
                sexDialog = new SexPopupWindow(NewOwerEditMemberActivity.this, getMPresenter().getSex2(), getMPresenter().getSexChangeTime(), mainUser, petUser);
                sexDialog.getPopup().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sexDialog.getPopup().showBottom();

                sexDialog.setInputListener(new SexPopupWindow.SexInputListener() {
                    @Override
                    public void inputInfo(int info) {
                        // Only the main user gets a confirmation dialog before a sex change.
                        // Children and pets are updated directly.
                        if (isMainUser(NewOwerEditMemberActivity.this)) {
                            onSexPicked(NewOwerEditMemberActivity.this, info);
                        } else {
                            getMPresenter().setSex((short) info);
                            showSexText((short) info);
                        }
                    }
                });
            } else if (v.getId() == com.fenvatia.haoqing.account.R.id.tv_scale_family_action) {
                // In add modes the bottom button asks for confirmation before saving. In edit
                // modes it asks before deleting. With no child user to delete, the screen just
                // closes.
                if (editAction == EnumEditMemberAction.ACTION_CHILD_USER_ADD
                        || editAction == EnumEditMemberAction.ACTION_CHILD_PET_ADD) {// 添加儿童用户的保存
                    showAddPetConfirmDialog();
                } else if (editAction == EnumEditMemberAction.ACTION_CHILD_USER_EDIT
                        || editAction == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {// 编辑儿童用户页面的删除
                    if (childUser == null) {
                        finish();
                        return;
                    }
                    showDeleteChildDialog(childUser);
                }
            } else if (v.getId() == com.fenvatia.haoqing.account.R.id.layout_add_pet_family_user) {
                // Adding a pet from here opens a nested add screen as a non-main pet member. When
                // it returns RESULT_OK, onActivityResult closes this screen as well.
                startForResult(this, false, null, true);
            }
        }
    }

    @Override
    public EditMemberPresenter createPresenter() {
        return new EditMemberPresenter(this);
    }

    /**
     * The picker result goes through the minor check before it is applied.
     */
    public static void onBirthdayPicked(NewOwerEditMemberActivity activity, int year, int month) {
        activity.checkMinorBirthday(year, month);
    }

    /**
     * This applies the birthday without repeating the minor check.
     */
    public static void confirmMinorBirthday(NewOwerEditMemberActivity activity, int year, int month) {
        activity.applyBirthday(year, month);
    }

    /**
     * The label is filled from the presenter's stored year and month, not from the picked
     * arguments, so it shows whatever the presenter kept. Add modes show no warning.
     */
    public final void applyBirthday(final int year, final int month) {
        getMPresenter().onBirthdaySelected(year, month);
        showAgeText(getMPresenter().getBirthYear(), getMPresenter().getBirthMonth());
        if (!(editAction == EnumEditMemberAction.ACTION_CHILD_USER_ADD || editAction == EnumEditMemberAction.ACTION_CHILD_PET_ADD)) {
            // This uses the year difference alone with the year captured in onCreate. For example,
            // a difference of 17 picks the under-18 text.
            int age = currentYear - year;
            showWaringDialog(age < 18 ? getString(com.fenvatia.haoqing.account.R.string.settingEditData_change_age_blow_18) : getString(com.fenvatia.haoqing.account.R.string.settingEditData_change_age_or_height));
        }
    }

    public static void onSexPicked(NewOwerEditMemberActivity activity, int sex) {
        activity.showSexDialog(sex);
    }

    public static void setEdited(NewOwerEditMemberActivity activity, boolean edited) {
        activity.edited = edited;
    }

    public static boolean isMainUser(NewOwerEditMemberActivity activity) {
        return activity.mainUser;
    }

    public static EnumEditMemberAction getEditAction(NewOwerEditMemberActivity activity) {
        return activity.editAction;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup runs after the base teardown, and the event subscription is dropped
        // last.
        getMPresenter().onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only touches that no child view consumed reach here. Clearing both fields' focus makes their
     * focus listeners send the latest name and signature to the presenter.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白位置 隐藏软键盘
        nameEdit.clearFocus();
        signatureEdit.clearFocus();
        KeyboardUtil.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void restoreUserName(String userName) {
        if (isFinishing()) {
            return;
        }
        nameEdit.setText(userName);
        // After restoring the text, the cursor is placed at the end.
        nameEdit.setSelection(nameEdit.getText().length());
    }

    @Override
    public void restoreUserRelevanceTxt(String relevanceTxt) {
        if (isFinishing()) {
            return;
        }
        this.relevanceTxt = relevanceTxt;
        relevanceText.setText(relevanceTxt);
    }

    @Override
    public void restoreUserSignature(String signature) {
        if (isFinishing()) {
            return;
        }
        signatureEdit.setText(signature);
        signatureEdit.setSelection(signatureEdit.getText().length());
    }
}
