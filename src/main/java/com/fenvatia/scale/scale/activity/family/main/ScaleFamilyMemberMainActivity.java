/*
 * Shows one family member's weighing page and styles it by the member's generation: baby, pet,
 * child, teenager or adult. The presenter supplies the member. Weighing data arrives through
 * preRefresh and refreshView. Adults get a PhysicalFragment in adultContent, while every other
 * generation is drawn by RefreshHelper. onPause sets shouldRefresh and the next onResume consumes
 * it in refreshUserInfo, which hands a possibly edited member to that fragment. Buttons post a
 * weight event, open history or start baby mode.
 */
package com.fenvatia.scale.scale.activity.family.main;

import app.devicecontrol.BleDeviceHelper;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.BodyIndexUtil;
import com.fenvatia.scale.logic.bean.ScoreReportVo;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import analytics2.SensorsTracker;
import com.fenvatia.scale.scale.activity.family.FamilyMemberChecker;
import com.fenvatia.scale.scale.activity.family.baby.ScaleWithBabyActivity;
import com.fenvatia.scale.scale.activity.weighting.ScaleWeighingView;
import com.fenvatia.scale.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.scale.ui.activity.main.change.fragment.PhysicalFragment;
import com.fenvatia.scale.ui.activity.main.measure.FoodRecommendAdapter;
import com.fenvatia.scale.ui.activity.zalvadex.line.NewZalvaDexLineActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.scale.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.greenrobot.eventbus.EventBus;

import unnamed.BodyIndexCalculator2;
import unnamed.DeviceManager;
import logging.Logger;
import unnamed.WeightChartDao;
import unnamed.WeightChartDao2;

/**
 * Serves as the view half of the presenter contract, so the presenter drives redraws through
 * checkBabyMode, preRefresh and refreshView.
 */
public class ScaleFamilyMemberMainActivity extends BaseMVPActivity implements RopeV2PreferenceModel.HealthPunchHomeContractView {

    /**
     * Puts no extras on the intent because the screen reads its member from the presenter, not
     * from the intent.
     */
    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScaleFamilyMemberMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created on first use by getWeighingView and reused after that.
     */
    ScaleWeighingView weighingView = null;

    @BindView(R.id.scale_family_member_main_title)
    ConstraintLayout titleLayout;

    @BindView(R.id.scale_family_member_main_bg)
    ImageView bgImg;

    @BindView(R.id.scale_family_member_main_adult_bg)
    ImageView bgAdultImg;

    @BindView(R.id.scale_family_member_main_head)
    AvatarView headImg;

    @BindView(R.id.scale_family_member_main_head_tv)
    TextView headTv;

    @BindView(R.id.scale_family_member_main_name)
    TextView nameTv;

    @BindView(R.id.scale_family_member_main_adult_layout)
    NestedScrollView adultLayout;

    @BindView(R.id.scale_family_member_main_adult_content)
    FrameLayout adultContent;

    @BindView(R.id.scale_family_member_main_num_view)
    MagicWeightViewNew numView;

    @BindView(R.id.scale_family_member_main_adult_result_view)
    MagicWeightResultView resultView;

    @BindView(R.id.scale_family_member_main_bottom_layout)
    LinearLayout bottomLayout;


    @BindView(R.id.scale_family_member_main_btn_add_weight)
    LinearLayout addWeightBtn;

    @BindView(R.id.scale_family_member_main_btn_baby_mode)
    LinearLayout babyModeBtn;

    @BindView(R.id.scale_family_member_main_btn_history)
    LinearLayout historyBtn;

    @BindView(R.id.scale_family_member_main_body_info_bg)
    GeneralRoundConstraintLayout bodyInfoBg;

    @BindView(R.id.scale_family_member_main_teenager_bmi_layout)
    RelativeLayout teenagerBmiLayout;


    @BindView(R.id.scale_family_member_main_btn_add_weight_img)
    ImageView addWeightBtnImg;

    @BindView(R.id.scale_family_member_main_btn_history_img)
    ImageView historyBtnImg;

    @BindView(R.id.scale_family_member_main_btn_add_baby_img)
    ImageView addBabyBtnImg;

    @BindView(R.id.scale_family_member_main_btn_baby_img)
    ImageView babyBtnImg;

    @BindView(R.id.scale_family_member_main_btn_baby_tv)
    TextView babyBtnTv;

    @BindView(R.id.scale_family_member_main_root_layout)
    View rootLayout;


    /**
     * Assigned in createPresenter. init dereferences it at once, so createPresenter must have run
     * before onCreate calls init.
     */
    private RopeV2PreferenceModel.HealthPunchHomeContractPresenter presenter;

    private UserBase userBase;


    private ScoreReportVo scoreReport;
    /**
     * Stays null until refreshAdultData runs, and each run replaces it with a new instance.
     */
    PhysicalFragment physicalFragment;

    /**
     * Extra bottom padding added to bodyInfoBg for the baby, pet and child styles. 12dp is 36px at
     * 3x density.
     */
    private int bottomPadding = DensityUtil2.dpToPx(12.0F);
    private RefreshHelper refreshHelper;
    private String babyTitle;
    private String petTitle;
    private FoodRecommendAdapter connectStateFragment;
    /**
     * Set in onPause and cleared by refreshUserInfo once it is consumed for a member whose PUId is
     * not 0.
     */
    private boolean shouldRefresh;

    @Override
    public View getWeighingView() {
        // Lazy creation means every call returns the same instance, already bound to this
        // activity.
        if (weighingView == null) {
            weighingView = new ScaleWeighingView(this);
            weighingView.setActivity(this);
        }
        return weighingView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_family_member_main_new;
    }

    @Override
    public boolean handleWeighing() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new ScaleFamilyMemberMainPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound view fields and the presenter, so it must run after super.onCreate.
        init();
    }


    private void init() {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this, true);
        userBase = presenter.getUserBase();
        // Both labels use the same format string with a different argument. applyGenerationStyle
        // picks one of them for the baby-mode button.
        babyTitle = getString(R.string.scale_with_baby_timeout_title, getString(R.string.scale_baby_single));
        petTitle = getString(R.string.scale_with_baby_timeout_title, getString(R.string.scale_pet));
        // Pushes the title bar below the transparent status bar. With a 72px status bar and 15dp
        // equal to 45px, the top margin is 117px.
        ViewGroup.MarginLayoutParams titleLayoutLayoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        titleLayoutLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this) + DensityUtil2.dpToPx(15.0F);
        titleLayout.setLayoutParams(titleLayoutLayoutParams);


        connectStateFragment = FoodRecommendAdapter.Companion.newInstance(10);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_connect_state, connectStateFragment).commitAllowingStateLoss();

        findViewById(R.id.scale_family_member_main_title_back).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        refreshHelper = new RefreshHelper(this);

        addWeightBtn.setOnClickListener((v)->{
            // With no member the click is still tracked, but no event is posted.
            if (userBase == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Subscribers receive 200 when the member is a pet and 0 for everyone else.
            int code = FamilyMemberChecker.isPet(userBase.getAge(), userBase.getPetMark()) ? 200 : 0;
            EventBus.getDefault().post(new BodyIndexUtil.CodeEvent(code));
            SensorsTracker.getInstance().trackButtonClick("添加体重");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        historyBtn.setOnClickListener((v)->{
            NewZalvaDexLineActivity.Companion.start(this.getContext());
            SensorsTracker.getInstance().trackButtonClick("历史趋势");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        babyModeBtn.setOnClickListener((v)->{
            if (userBase == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Baby mode needs a live BLE connection and a current device whose MAC supports it.
            // Otherwise the user only sees a toast.
            String mac = BleDeviceHelper.getCurrentDevice().getMacNo();
            boolean isConnect = DeviceManager.isBabyModeSupported(mac);
            if (BleManager.getInstance().isConnected() && isConnect) {
                // petMark 1 maps to type 2 and any other mark maps to type 1. Request code 777
                // tags the result.
                int type = userBase.getPetMark() == 1 ? 2 : 1;
                ScaleWithBabyActivity.Companion.startForResult(this, 777, type);
            } else {
                showToast(R.string.scale_connect_baby_mode_tip);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Both calls use the member read a few lines above, so the button and the styling match
        // the same user.
        checkBabyMode();
        applyGenerationStyle();

    }

    @Override
    public void checkBabyMode() {
        // With no presenter there is no member to show, so the screen closes.
        if (presenter == null) {
            finish();
            return;
        }
        UserBase user = presenter.getUserBase();
        if (user != null) {
            // The button shows only when the device name counts as a baby-mode device and the
            // member is a baby or a pet. In every other case, including a null member, it is
            // hidden.
            if (DeviceManager.isBabyModeDevice(BleDeviceHelper.getCurrentDevice().getDeviceName()) &&
                    (FamilyMemberChecker.isBaby(user.getAge(), user.getPetMark()) || FamilyMemberChecker.isPet(user.getAge(), user.getPetMark()))) {
                babyModeBtn.setVisibility(View.VISIBLE);
            } else {
                babyModeBtn.setVisibility(View.GONE);
            }
        } else {
            babyModeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every resume and re-reads the member from the presenter so edits made elsewhere
     * appear. The toString call needs a non-null member.
     */
    private void refreshUserInfo() {
        userBase = presenter.getUserBase();
        Logger.log("scale", "refreshUserInfo " + userBase.toString());
        // Without an avatar URL, the placeholder background is shown with the first character of
        // the real name. If the name is empty, headTv stays visible with whatever text it held
        // before.
        if (TextUtils.isEmpty(userBase.getAvatarUrl())) {
            headImg.loadImage("", R.drawable.family_main_member_color_bg);
            headTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userBase.getRealName())) {
                headTv.setText(userBase.getRealName().substring(0, 1));
            }
        } else {
            headTv.setVisibility(View.GONE);
            headImg.loadImage(userBase.getAvatarUrl(), R.drawable.family_main_member_color_bg);
        }

        nameTv.setText(userBase.getRealName());

        // The lambda reads the userBase field at click time, so it opens the editor with the
        // member loaded by the latest resume.
        headImg.setOnClickListener((v)->{
            NewOwerEditMemberActivity.start(getContext(), false, userBase, userBase.getPetMark() == 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // after returning from another screen, pass the possibly edited user to the adult fragment
        if (userBase.getPUId() != 0 && shouldRefresh) {
            // The generation is computed from the member as just re-read, so an age edit can move
            // the member into or out of ADULT.
            FamilyMemberChecker.Generation generation = FamilyMemberChecker.Generation.getGeneration(userBase.getAge(), userBase.getPetMark());
            // Cleared for every generation, so a non-adult also uses up the flag until the next
            // pause.
            shouldRefresh = false;

            // Only adults have a PhysicalFragment to update. For other generations the flag is
            // just reset.
            if (generation == FamilyMemberChecker.Generation.ADULT) {
                if (physicalFragment != null) {
                    physicalFragment.updateUser(userBase);
                }
            }
        }
    }

    /**
     * Called once from init. It returns early when there is no member or when teenagerBmiLayout is
     * not bound.
     */
    private void applyGenerationStyle() {
        if (userBase == null) return;
        FamilyMemberChecker.Generation generation = FamilyMemberChecker.Generation.getGeneration(userBase.getAge(), userBase.getPetMark());
        if (teenagerBmiLayout == null) return;

        // Captures the current padding so setPadding grows only the bottom side. For example, 30px
        // plus 36px gives 66px, and because the method runs once per init it is added only once.
        int paddingStart = bodyInfoBg.getPaddingStart();
        int paddingTop = bodyInfoBg.getPaddingTop();
        int paddingEnd = bodyInfoBg.getPaddingEnd();
        int paddingBottom = bodyInfoBg.getPaddingBottom();

        switch (generation) {
            // Baby and pet share the translucent card, the extra padding and the family number
            // styles. They differ in backgrounds, button icon and button label.
            case BABY:
            case PET:
                bodyInfoBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white60));
                bodyInfoBg.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom + bottomPadding);
                if (generation == FamilyMemberChecker.Generation.PET) {
                    rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_pet_bg));
                    babyBtnImg.setImageResource(R.drawable.scale_family_member_btn_pet);

                    bgImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_pet_bg));
                    babyBtnImg.setImageResource(R.drawable.scale_family_member_btn_pet);

                    babyBtnTv.setText(petTitle);
                } else {
                    rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_member_bg));
                    babyBtnImg.setImageResource(R.drawable.scale_family_member_btn_baby);

                    bgImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_baby_bg));
                    babyBtnImg.setImageResource(R.drawable.scale_family_member_btn_baby);

                    babyBtnTv.setText(babyTitle);
                }
                numView.applyFamilyStyle();
                resultView.applyFamilyStyle();

                break;
            // Same card and padding as baby, but with the teenager background and no background on
            // the baby button icon.
            case CHILD:
                rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_member_bg));
                bgImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_teenager_bg));
                bodyInfoBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white60));
                bodyInfoBg.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom + bottomPadding);
                babyBtnImg.setBackground(null);
                numView.applyFamilyStyle();
                resultView.applyFamilyStyle();
                break;
            // Like the child style but without the extra bottom padding, and the teenager BMI
            // block is made visible.
            case TEENAGER:
                rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_member_bg));
                bgImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scale_family_main_teenager_bg));
                bodyInfoBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white60));
                babyBtnImg.setBackground(null);
                numView.applyFamilyStyle();
                resultView.applyFamilyStyle();
                teenagerBmiLayout.setVisibility(View.VISIBLE);
                break;
            // Uses a flat page color and the adult background image. It hides the scroll layout
            // and shows adultContent, where refreshAdultData places the PhysicalFragment.
            case ADULT:
                rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F4F6FA));
                bgImg.setImageDrawable(null);
                bgAdultImg.setVisibility(View.VISIBLE);

                babyBtnImg.setBackground(null);
                adultLayout.setVisibility(View.GONE);
                adultContent.setVisibility(View.VISIBLE);
                addWeightBtnImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_f3f3f7));

                historyBtnImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_f3f3f7));

                addBabyBtnImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_f3f3f7));
                bottomLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white90));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        shouldRefresh = true;
    }

    /**
     * Defers the redraw until numView's next pre-draw, when its layout is done. If numView is
     * null, nothing is redrawn.
     */
    @Override
    public void preRefresh(WeightChart weighData) {
        if (numView != null) {
            numView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first so the redraw runs once per preRefresh. Returning true
                    // lets the frame draw.
                    numView.getViewTreeObserver().removeOnPreDrawListener(this);
                    refreshView(weighData);
                    return true;
                }
            });
        }
    }

    @Override
    public void refreshView(WeightChart weighChart) {
        // The adult check reads the userBase field, so a member must already be loaded.
        if(FamilyMemberChecker.isAdult(userBase.getAge(),userBase.getPetMark())){
            adultContent.setVisibility(View.VISIBLE);
            bgAdultImg.setVisibility(View.VISIBLE);
            refreshAdultData(weighChart);
        }else
        if (refreshHelper != null) {
            refreshHelper.refresh(weighChart);
        }

    }




    /**
     * With null data, the fragment is built without a weight or score report. Otherwise the score
     * report is computed from the reading and the member.
     */
    private void refreshAdultData(WeightChart weighData) {
        if (weighData == null) {
            Logger.log("scale1", "refreshAdultUserData currentUser:" + userBase.toString());
            physicalFragment = PhysicalFragment.newInstance(this, userBase, null, false, false, false, null, "", null, false, true);
        } else {
            BodyIndexCalculator2 bodyIndexCalculator = new BodyIndexCalculator2(weighData, userBase);
            scoreReport = bodyIndexCalculator.getScoreReport();
            WeightChartDao2 weightChartDao2 = new WeightChartDao2(getApplicationContext());
            // True when the member has any stored weight above 0.
            boolean hasMoreWeight = weightChartDao2.hasWeightAbove(userBase.getUserId(), 0.0F);
            // The isExist result of this query, built from 15 and the member's id, is passed as
            // the fifth fragment argument.
            boolean isExistWeightThisMonth = new WeightChartDao(MainApplication.mContext,
                    15, new Object[]{Integer.valueOf(userBase.getUserId())})
                    .isExist(WeightChart.class);
            Logger.log("scale", "refreshView refreshAdultUserData。。。。。" + userBase.toString());
            physicalFragment = PhysicalFragment.newInstance(this, userBase, weighData, hasMoreWeight, isExistWeightThisMonth, false, scoreReport, "", null, true, true);
        }
        // replace swaps out any earlier fragment, so repeated weighings do not stack fragments in
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.scale_family_member_main_adult_content, physicalFragment).commitAllowingStateLoss();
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
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter only if createPresenter set it.
        if(presenter!=null){
            presenter.release();
        }
    }
}
