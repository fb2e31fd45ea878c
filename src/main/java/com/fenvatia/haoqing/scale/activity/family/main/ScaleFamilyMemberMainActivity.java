/*
 * Shows one family member's weighing page: a header with avatar and name, a layout styled by the
 * member's generation, and either a body-composition fragment for adults or a chart for everyone
 * else. onCreate binds the view fields first, then init wires the buttons, inserts the
 * connection-state fragment and styles the page. The member always comes from the presenter's
 * getUserBase, and weight data arrives through preRefresh and refreshView. onPause marks
 * needsRefresh, onResume reloads the member and, after a pause, updates the adult fragment, and
 * onDestroy releases the presenter.
 */
package com.fenvatia.haoqing.scale.activity.family.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.activity.family.FamilyMemberChecker;
import com.fenvatia.haoqing.scale.activity.family.baby.ScaleWithBabyActivity;
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView;
import com.fenvatia.haoqing.scale.databinding.ActivityScaleFamilyMemberMainNewBinding;
import com.fenvatia.haoqing.ui.activity.main.measure.ScaleTitleFragment2;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.HistorySettingsChecker;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import analytics2.SensorsTracker;
import app.bodycomposition.ActivityInfo2;
import app.bodycomposition.PhysicalFragment;
import chart.ChartHelper;
import device.export.DeviceCapabilityChecker;
import device.export.DeviceServicesKtKt;
import app.devicecontrol.BleDeviceHelper;
import app.util2.ModelHolder;
import app.logging.FileLogger;
import org.greenrobot.eventbus.EventBus;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import display.DensityUtil;

/**
 * 称重 - family - 成员Main页面
 */
@Route(path = "/scale/activity/familymember")
public class ScaleFamilyMemberMainActivity extends BaseMVPViewBindingActivity<FamilyMemberMainPresenter, ActivityScaleFamilyMemberMainNewBinding>
        implements FamilyMemberMainContract.FamilyMemberMainView, ActivityInfo2 {

    /**
     * Starts the page with a bare intent and no extras, so the member shown comes only from the
     * presenter's getUserBase.
     */
    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScaleFamilyMemberMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Current member, reloaded from the presenter in init and on every resume; click listeners
     * read it at click time, so they see edits after the next onResume.
     */
    public UserBase userBase;

    public ConstraintLayout titleLayout;
    public ImageView bgImage;
    public ImageView adultBgImage;
    public AvatarView headAvatar;
    public TextView headTv;
    public TextView nameTv;
    public NestedScrollView adultLayout; // 成人流程layout
    public FrameLayout adultContent; // 成人流程内容
    public MagicWeightViewNew numView; // 数字view
    public MagicWeightResultView resultView; // 测量结果view
    public LinearLayout bottomLayout;
    public LinearLayout addWeightBtn;
    public LinearLayout babyModeBtn;
    public LinearLayout historyBtn;
    public GeneralRoundConstraintLayout bodyInfoBg;

    public RelativeLayout teenagerBmiLayout; // 少年流程的bmi
    public ImageView addWeightImg; // 添加体重按钮img
    public ImageView historyImg; // 历史按钮img
    public ImageView addBabyImg; // 添加宝宝按钮img
    public ImageView babyImg; // 宝宝模式按钮img
    public TextView babyTv; // 宝宝模式按钮 TV
    public View rootLayout;
    /**
     * Both labels fill the same timeout-title template, one with the baby word and one with the
     * pet word; setupGenerationLayout puts one of them on babyTv.
     */
    public String babyModeText;
    public String petModeText;
    /**
     * Extra bottom padding that setupGenerationLayout adds to bodyInfoBg for child, baby and pet
     * members.
     */
    public int bottomPadding = DensityUtil.dpToPx(12.0F);

    public ChartHelper chartHelper;

    /**
     * Set in onPause and cleared by refreshUserInfo, so the adult fragment is updated only on a
     * resume that follows a pause, not on the first resume after creation.
     */
    public boolean needsRefresh; // 需要刷新

    public ScaleTitleFragment2 connectStateFragment;
    /**
     * The last fragment placed by loadAdultContent; it stays null until then, so the share button
     * does nothing before the first adult refresh.
     */
    public PhysicalFragment adultFragment;
    public ScoreReportVo scoreReport;

    /**
     * Needs initView to have run, because every view field used here is assigned there, and needs
     * the presenter to return a member, whose age is read straight away.
     */
    private void init() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        userBase = getMPresenter().getUserBase();

        // Share is offered only for ages 18 to 80 inclusive, so a member aged 17 or 81 leaves the
        // icon in its layout state.
        if (userBase.getAge() >= 18 && userBase.getAge() <= 80) { // 成人流程，才可以分享
            binding.shareIv.setVisibility(View.VISIBLE);
            binding.shareIv.setOnClickListener(v -> {
                if (adultFragment != null) {
                    adultFragment.share(this);
                }
            });
        }

        babyModeText = getString(R.string.scale_with_baby_timeout_title, getString(R.string.scale_baby_single));
        petModeText = getString(R.string.scale_with_baby_timeout_title, getString(R.string.scale_pet));

        // The cast assumes titleLayout sits in a ConstraintLayout, otherwise it throws; the top
        // margin is the status bar height plus 15dp, which keeps the title below the status bar
        // area.
        ViewGroup.MarginLayoutParams titleParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        titleParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dpToPx(15.0F);
        titleLayout.setLayoutParams(titleParams);

        // 连接蓝牙fragment
        connectStateFragment = ScaleTitleFragment2.Companion.newInstance(10);
        // commitAllowingStateLoss lets this run even after the state has been saved, but the
        // transaction can then be lost on restore; the adult fragment is committed the same way.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_connect_state, connectStateFragment)
                .commitAllowingStateLoss();


        // 退出
        findViewById(R.id.scale_family_member_main_title_back).setOnClickListener(v -> {
            finish();
        });
        chartHelper = new ChartHelper(this);

        // 添加体重
        addWeightBtn.setOnClickListener(v -> {
            if (userBase == null) {
                return;
            }
            // Pets post result code 200 and every other member posts 0, on the default EventBus
            // for its subscribers to act on.
            int resultCode = FamilyMemberChecker.isPet(userBase.getAge(), userBase.getPetMark()) ? 200 : 0;
            EventBus.getDefault().post(new ModelHolder.ResultCode(resultCode));

            SensorsTracker.getInstance().trackMemberBodyButtonClick("添加体重");
        });

        // 历史趋势
        historyBtn.setOnClickListener(v -> {
            NewZalvaDexLineActivity.Companion.launch(getContext());
            SensorsTracker.getInstance().trackMemberBodyButtonClick("历史趋势");
        });

        // 宝宝模式
        babyModeBtn.setOnClickListener(v -> {
            if(userBase == null){
                return;
            }
            // Baby or pet weighing needs Bluetooth on and the current device's MAC connected,
            // otherwise a toast asks to connect first; getCurrentDevice must return a device,
            // because its MAC is read with no check.
            DeviceCommonBean deviceCommonBean = BleDeviceHelper.getCurrentDevice();
            boolean isConnected = BleDeviceHelper.isMacConnected(deviceCommonBean.getMacNo());
            if (BleManager.getInstance().isBluetoothEnabled() && isConnected) {
                // A petMark of 1 starts mode 2 and any other value starts mode 1; 777 is passed
                // along as the request code.
                int babyMode = userBase.getPetMark() == 1 ? 2 : 1;
                ScaleWithBabyActivity.Companion.start(this, 777, babyMode);
            } else {
                showToast(R.string.scale_connect_tip_in_the_first);
            }
        });

        // Both steps depend on the member loaded above, so they run last.
        checkBabyMode();
        setupGenerationLayout();
    }

    private void initView() {
        titleLayout = binding.scaleFamilyMemberMainTitle;
        bgImage = binding.scaleFamilyMemberMainBg;
        adultBgImage = binding.scaleFamilyMemberMainAdultBg;
        headAvatar = binding.scaleFamilyMemberMainHead;
        headTv = binding.scaleFamilyMemberMainHeadTv;
        nameTv = binding.scaleFamilyMemberMainName;
        adultLayout = binding.scaleFamilyMemberMainAdultLayout;
        adultContent = binding.scaleFamilyMemberMainAdultContent;
        numView = binding.scaleFamilyMemberMainNumView;
        resultView = binding.scaleFamilyMemberMainAdultResultView;
        bottomLayout = binding.scaleFamilyMemberMainBottomLayout;
        addWeightBtn = binding.scaleFamilyMemberMainBtnAddWeight;
        babyModeBtn = binding.scaleFamilyMemberMainBtnBabyMode;
        historyBtn = binding.scaleFamilyMemberMainBtnHistory;
        bodyInfoBg = binding.scaleFamilyMemberMainBodyInfoBg;
        teenagerBmiLayout = binding.scaleFamilyMemberMainTeenagerBmiLayout;
        addWeightImg = binding.scaleFamilyMemberMainBtnAddWeightImg;
        historyImg = binding.scaleFamilyMemberMainBtnHistoryImg;
        addBabyImg = binding.scaleFamilyMemberMainBtnAddBabyImg;
        babyImg = binding.scaleFamilyMemberMainBtnBabyImg;
        babyTv = binding.scaleFamilyMemberMainBtnBabyTv;
        rootLayout = binding.scaleFamilyMemberMainRootLayout;
    }

    @Nullable
    @Override
    public FamilyMemberMainPresenter createPresenter() {
        return new FamilyMemberMainPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView has to come before init, which uses the fields it fills.
        initView();
        init();
    }

    @Override
    public void checkBabyMode() {
        // With no presenter there is no member to show, so the page closes.
        if (getMPresenter() == null) {
            finish();
            return;
        }

        // Reads the member afresh from the presenter rather than from the userBase field; a null
        // member hides the button.
        UserBase userBase = getMPresenter().getUserBase();
        if (userBase != null) {
            DeviceCommonBean bean = BleDeviceHelper.getCurrentDevice();
            // The button shows only when the current device passes the isScale3OrMini5 check and
            // FamilyMemberChecker reports the member as a baby or a pet.
            if (DeviceServicesKtKt.capabilityChecker(DeviceCapabilityChecker.Companion).isScale3OrMini5(bean.getDeviceName())
                    && (FamilyMemberChecker.isBaby(userBase.getAge(), userBase.getPetMark())
                    || FamilyMemberChecker.isPet(userBase.getAge(), userBase.getPetMark()))) {
                babyModeBtn.setVisibility(View.VISIBLE);
            } else {
                babyModeBtn.setVisibility(View.GONE);
            }
        } else {
            babyModeBtn.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////称重///////////////////////////////////////
    public ScaleWeighingView weighingView = null;

    @Override
    public View getWeighingView() {
        // Created on the first call with this activity attached, and that same instance is
        // returned on every later call.
        if (weighingView == null) {
            weighingView = new ScaleWeighingView(this);
            weighingView.setActivity(this);
        }
        return weighingView;
    }

    @Override
    public boolean handleWeighing() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getActivityType() {
        return 101;
    }
    ///////////////////////////////////////称重///////////////////////////////////////

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when createPresenter yielded no presenter.
        if (getMPresenter() != null) {
            getMPresenter().release();
        }
    }

    @Override
    public void preRefresh(WeightChart weightChart) {
        if (numView != null) {
            // Defers refreshView until numView is about to draw, when its layout has been done.
            // The listener removes itself so it runs once, and returning true lets that frame
            // draw. With no numView, nothing refreshes.
            numView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // 移除监听
                    numView.getViewTreeObserver().removeOnPreDrawListener(this);
                    refreshView(weightChart);
                    return true;
                }
            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // refreshUserInfo consumes this flag on the next resume.
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the avatar and name
        // always match the presenter's current member.
        refreshUserInfo();
    }

    @Override
    public void refreshView(WeightChart weightChart) {
        // Adults get a freshly built body-composition fragment and skip the chart; every other
        // generation only passes the new data to chartHelper.
        if (FamilyMemberChecker.isAdult(userBase.getAge(), userBase.getPetMark())) { // 成人流程
            adultContent.setVisibility(View.VISIBLE);
            adultBgImage.setVisibility(View.VISIBLE);
            loadAdultContent(weightChart);
            return;
        }

        if (chartHelper != null) {
            chartHelper.updateChart(weightChart);
        }
    }

    /**
     * Styles the page for the generation FamilyMemberChecker derives from age and petMark. It
     * returns early when there is no member or the binding has no teenager BMI layout.
     */
    public final void setupGenerationLayout() {
        if (userBase == null) {
            return;
        }
        FamilyMemberChecker.Generation generation =
                FamilyMemberChecker.Generation.getGeneration(userBase.getAge(), userBase.getPetMark());

        if (teenagerBmiLayout == null) {
            return;
        }

        // The paddings are read from bodyInfoBg's current values, so bottomPadding is added on top
        // of the current bottom: a bottom of 20 with bottomPadding 36 becomes 56.
        int normalPAdding16 = bodyInfoBg.getPaddingStart();
        int normalPAdding32 = bodyInfoBg.getPaddingTop();
        int normalPAdding24 = bodyInfoBg.getPaddingEnd();
        int bottomBtnPadding = bodyInfoBg.getPaddingBottom();

        switch (generation) {
            // Child: the shared member background, the teenager header image, a translucent panel
            // with extra bottom padding, then the paints of the number and result views set up
            // again.
            case CHILD:
                rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_member_bg));
                bgImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_teenager_bg));
                bodyInfoBg.setBackgroundColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.resource.skin.R.color.white60));
                bodyInfoBg.setPadding(normalPAdding16, normalPAdding32, normalPAdding24, bottomBtnPadding + bottomPadding);
                babyImg.setBackground(null);
                numView.initPaints();
                resultView.initPaints();
                break;
            // Teenager matches child except that it keeps the panel's padding and shows the BMI
            // block.
            case TEENAGER:
                rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_member_bg));
                bgImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_teenager_bg));
                bodyInfoBg.setBackgroundColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.resource.skin.R.color.white60));
                babyImg.setBackground(null);
                numView.initPaints();
                resultView.initPaints();
                teenagerBmiLayout.setVisibility(View.VISIBLE);
                break;
            // Baby and pet share the panel styling; the branch below chooses the background,
            // button icon, header image and label, petModeText or babyModeText.
            case BABY:
            case PET:
                bodyInfoBg.setBackgroundColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.resource.skin.R.color.white60));
                bodyInfoBg.setPadding(normalPAdding16, normalPAdding32, normalPAdding24, bottomBtnPadding + bottomPadding);
                if (generation == FamilyMemberChecker.Generation.PET) {
                    rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_pet_bg));
                    babyImg.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.scale_family_member_btn_pet);
                    bgImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_pet_bg));
                    babyImg.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.scale_family_member_btn_pet);
                    babyTv.setText(petModeText);
                } else {
                    rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_member_bg));
                    babyImg.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.scale_family_member_btn_baby);
                    bgImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_baby_bg));
                    babyImg.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.scale_family_member_btn_baby);
                    babyTv.setText(babyModeText);
                }
                numView.initPaints();
                resultView.initPaints();
                break;
            // Adults get a flat colour background and no header image, and adultLayout is hidden
            // in favour of adultContent, which holds the fragment; the bottom buttons get
            // dot-shaped icons, and the number and result paints are not set up again.
            case ADULT:
                rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.color_F4F6FA));
                bgImage.setImageDrawable(null);
                adultBgImage.setVisibility(View.VISIBLE);
                babyImg.setBackground(null);
                adultLayout.setVisibility(View.GONE);
                adultContent.setVisibility(View.VISIBLE);

                addWeightImg.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_f3f3f7));
                historyImg.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_f3f3f7));
                addBabyImg.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_f3f3f7));
                bottomLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.base.view.R.color.white90));
                break;
        }
    }

    /**
     * 刷新成人的布局以及数据
     *
     * @param weightChart
     */
    public final void loadAdultContent(WeightChart weightChart) {
        // Without a chart the fragment gets only the member and no score report. With one, a score
        // report is computed from chart and member, and the fragment is told whether the member
        // has stored weight info and whether chart history exists.
        if (weightChart == null) { // 没有称重数据
            FileLogger.debug("scale1", "refreshAdultUserData currentUser:" + userBase.toString());
            adultFragment = PhysicalFragment.newInstance(this,
                    userBase, null, false, false,
                    false, null, "", null, false, true);
        } else {
            scoreReport = new WeightScoreCalculator(weightChart, userBase).getReport();
            boolean hasWeightInfo = new WeightBaseService(getApplicationContext()).
                    hasWeightInfo(userBase.getUserId(), 0.0F);
            boolean hasHistory = new HistorySettingsChecker().hasWeightChartData();

            FileLogger.debug("scale", "refreshView refreshAdultUserData。。。。。" + userBase.toString());
            adultFragment = PhysicalFragment.newInstance(this,
                    userBase, weightChart, hasWeightInfo, hasHistory,
                    false, scoreReport, "", null, true, true);
        }

        // Replaces whatever fragment held the adult container; adultFragment now points at this
        // new instance, which share and updateUser use.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.scale_family_member_main_adult_content, adultFragment)
                .commitAllowingStateLoss();
    }

    public final void refreshUserInfo() {
        // Reloaded on every call, so changes made in the editor opened from the avatar show when
        // the page resumes.
        userBase = getMPresenter().getUserBase();
        FileLogger.debug("scale", "refreshUserInfo " + userBase.toString());
        // With no avatar URL, a placeholder is drawn and the first character of the real name is
        // shown over it, so a name "ab" shows "a"; an empty name leaves the earlier text in place.
        if (TextUtils.isEmpty(userBase.getAvatarUrl())) {
            headAvatar.loadAvatar("", R.drawable.family_main_member_color_bg);
            headTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userBase.getRealName())) {
                headTv.setText(userBase.getRealName().substring(0, 1));
            }
        } else {
            headTv.setVisibility(View.GONE);
            headAvatar.loadAvatar(userBase.getAvatarUrl(), R.drawable.family_main_member_color_bg);
        }
        nameTv.setText(userBase.getRealName());

        // The listener is replaced on each call and reads the userBase field at click time; the
        // last argument is true only when petMark is 1.
        headAvatar.setOnClickListener(v -> {
            NewOwerEditMemberActivity.start(getContext(), userBase.isMainUser(), userBase, userBase.getPetMark() == 1);
        });

        // A member with PUId 0 stops here, which leaves needsRefresh set for a later resume.
        if (userBase.getPUId() == 0) {
            return;
        }
        if (!needsRefresh) {
            return;
        }

        FamilyMemberChecker.Generation generation =
                FamilyMemberChecker.Generation.getGeneration(userBase.getAge(), userBase.getPetMark());

        // The flag is cleared for every generation, though only adults have anything updated
        // below.
        needsRefresh = false;

        // Non-adult members get nothing here; their chart is updated through refreshView.
        if (generation == FamilyMemberChecker.Generation.ADULT) {
            if (adultFragment != null) {
                adultFragment.updateUser(userBase);
            }
        }
    }
}
