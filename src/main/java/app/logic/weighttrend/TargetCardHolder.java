/*
 * Drives one home-screen list item that shows the user's weight target in one of four states (no
 * plan, keep, underway, finished), each in its own view inflated from a ViewStub, plus a trend
 * chart and an image card fed by page data. initViews must run once before anything else, because
 * every binder and setPrivacyMode dereferences the fields it fills. bindTarget stores the snapshot
 * in targetData, shows one state view and hides the other three, fills it, then refreshes the
 * member-dependent no-plan content with hasData and reapplies privacyMode. setTargetUpgradeTip
 * reads targetData to show or hide an upgrade overlay with a pulsing icon and dims that state's
 * progress views; hideUpgradeTip undoes both. Every click handler is a ClickInterceptListener
 * built with interceptType, and the card handlers report to analytics through reportAction before
 * they reset the tip.
 */
package app.logic.weighttrend;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetHomeKeepProgress;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetUnderwayTips;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.haoqing.ui.view.trend.WeightTrendChartView;
import com.fenvatia.haoqing.ui.view.velrono.VelroNoMeterChartView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util2.ClickInterceptListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.home.cards.NewTargetLauncher;
import app.home.cards.MeasureSnapshot;

import fold.FoldUtil;

import analytics2.SensorsTracker;

import app.util7.SchemeRouter;
import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

import app.registry.ServiceRegistry;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.logging.FileLogger;
import device.export.DeviceServicesKt;
import device.export.AppConstants;
import member.MemberStatusManager;
import data.page.PageData;
import com.fenvatia.haoqing.ui.ActivityStack;
import targetweek.WeekHelper;

/**
 * 目标卡片ViewHolder
 * 管理目标卡片的所有UI展示和交互
 */
public class TargetCardHolder extends RecyclerView.ViewHolder {

    /**
     * Target of the scale pulse in startPulseAnimation; when it is null no animator is created.
     */
    @Nullable
    public ImageView upgradeTipImage;
    /**
     * Scheme URL opened when newTargetCard is clicked; bindTarget replaces it only when the page
     * data carries a String, so otherwise it keeps its previous value (null at first).
     */
    public String tipText;

    /**
     * The four state views stay null until initViews inflates their stubs; bindTarget toggles
     * their visibility so that one is shown at a time.
     */
    public View underwayView = null;
    public View finishView = null;
    public View noPlanView = null;
    public View keepView = null;
    /**
     * Keep-state progress view; bindKeepTarget binds it with the current weight, the upgrade tip
     * dims it to alpha 0.3, and setPrivacyMode forwards the flag to it.
     */
    @Nullable
    public NewTargetHomeKeepProgress keepProgressView;

    /**
     * Shown and hidden only through setTargetUpgradeTip and hideUpgradeTip.
     */
    public ConstraintLayout upgradeLayout; // 升级提示卡片
    public View trendCard;
    public View targetCard;
    public View weekReportTip;
    /**
     * Only its privacy mode is set here.
     */
    public WeightTrendChartView trendChart;
    public TextView weekReportText;
    public ImageView weekReportIcon;

    // 本周信息，文案
    public TextView underwayWeekText;
    /**
     * Receives the 0 to 100 progress computed in bindUnderwayTarget and is dimmed while the
     * upgrade tip shows.
     */
    public VelroNoMeterChartView targetMeterChart;
    /**
     * Each weight text has a privacy counterpart, and setPrivacyMode shows exactly one of the
     * pair.
     */
    public TextView startWeightText;
    public TextView startWeightPrivacyText;
    public TextView targetWeightText;
    public TextView targetWeightPrivacyText;
    /**
     * Unit captions, set to a string resource followed by the snapshot label in parentheses.
     */
    public TextView underwayUnitOneText;
    public TextView underwayUnitThreeText;
    public LinearLayout startWeightLayout;
    public LinearLayout endWeightLayout;

    // 目标结束
    public ImageView finishIcon;
    public TextView finishResultText;
    public TextView totalWeightText;
    public TextView totalDaysText;
    public TextView totalWeightTitleText;
    public TextView finishUnitOneText;
    public TextView finishUnitTwoText;
    /**
     * Opens target setup with the WEIGHT_TARGET source instead of the plain launcher the card
     * uses.
     */
    public TextView openNextButton;
    /**
     * Hidden as a whole in privacy mode, while finishPrivacyText shows the title and label instead
     * of numbers.
     */
    public Group finishGroup;
    public TextView finishPrivacyText;

    //未加入计划
    public TextView setTargetButton;
    public TextView noPlanTitleText;
    public TextView noPlanSubTitleText;
    public CustomLottieView noPlanLottie;
    /**
     * Created in initViews only when the layout has noPlanLottie, so playLottie, stopLottie and
     * updateLottieState do nothing without it.
     */
    @Nullable
    public LottieAnimPlayer noPlanLottieHelper;
    /**
     * Shown instead of the no-plan animation when hasData decides the member guide applies.
     */
    public View plusMemberGuide;
    public TextView keepProgressText;

    /**
     * Last snapshot given to bindTarget, possibly null; hasData and setTargetUpgradeTip read it,
     * so it must be set before they can show target-based content.
     */
    public MeasureSnapshot targetData = null;
    /**
     * Read at click time as the flag passed to launchWith1Flag and to pick the analytics content
     * text in reportAction.
     */
    public boolean upgradeTipShown = false; // 升级提示是否显示
    /**
     * The single running pulse; startPulseAnimation cancels the previous one before creating a new
     * one.
     */
    @Nullable
    public ObjectAnimator pulseAnimator = null; // 呼吸动画
    /**
     * Fixed at construction and passed to every ClickInterceptListener in this holder.
     */
    public final VisitorInterceptType interceptType;
    /**
     * Initial value comes from the cache for the stored user id; bindTarget reapplies it after
     * each bind so newly filled views follow it.
     */
    public boolean privacyMode;
    /**
     * When true, line breaks are removed from the no-plan title and subtitle.
     */
    public boolean subTipSingleLine;
    /**
     * Image card shown in place of targetCard according to setVisibilityForType; its image and
     * click URL come from page data in bindTarget.
     */
    public View newTargetCard;
    public ImageDraweeView newTargetImage;
    public View plusMemberTag;


    /**
     * Reads the stored user id once: the exact id 199999999 gets LOGIN_CONFIRM_INTERCEPT and any
     * other id NOT_INTERCEPT; privacyMode comes from the cache for that id, and subTipSingleLine
     * from FoldUtil.isTabletActivity on the current activity.
     */
    public TargetCardHolder(@NonNull View itemView) {
        super(itemView);
        int userId = UserInfoUtil.getInstance().getStoredUId();
        if (userId == 199999999) {
            interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            interceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
        privacyMode = ServiceRegistry.getInstance().getCache().isHomeDataHidden(userId);
        subTipSingleLine = FoldUtil.isTabletActivity(ActivityStack.getInstance().getCurrentActivity());
    }

    /**
     * Call once per holder: a ViewStub is replaced by its layout on inflate, so a second call
     * would find no stub and fail when it calls inflate.
     */
    public void initViews() {
        // 获取各个View
        trendCard = itemView.findViewById(R.id.trend_card);
        targetCard = itemView.findViewById(R.id.fl_target_card);
        weekReportTip = itemView.findViewById(R.id.view_week_report_tip);
        trendChart = itemView.findViewById(R.id.weight_trend_view);
        weekReportText = itemView.findViewById(R.id.tv_week_report);
        weekReportIcon = itemView.findViewById(R.id.iv_week_report);
        // 初始化目标数据
        underwayView = ((ViewStub) itemView.findViewById(R.id.id_weight_goal_underway_view_sub)).inflate();
        underwayWeekText = underwayView.findViewById(R.id.tv_underway_now_week);
        targetMeterChart = underwayView.findViewById(R.id.weight_target_meter_view);
        startWeightText = underwayView.findViewById(R.id.tv_week_start_weight);
        startWeightPrivacyText = underwayView.findViewById(R.id.tv_week_start_weight_privacy);
        targetWeightText = underwayView.findViewById(R.id.tv_week_target_weight);
        targetWeightPrivacyText = underwayView.findViewById(R.id.tv_week_target_weight_privacy);
        underwayUnitOneText = underwayView.findViewById(R.id.tv_underway_unit_1);
        underwayUnitThreeText = underwayView.findViewById(R.id.tv_underway_unit_3);
        startWeightLayout = underwayView.findViewById(R.id.ll_start_weight);
        endWeightLayout = underwayView.findViewById(R.id.ll_end_weight);

        // 初始化目标结束
        finishView = ((ViewStub) itemView.findViewById(R.id.id_weight_goal_finish_view_sub)).inflate();
        finishIcon = finishView.findViewById(R.id.id_weight_goal_finish_iv);
        finishResultText = finishView.findViewById(R.id.tv_isSucc);
        totalWeightText = finishView.findViewById(R.id.tv_total_weight);
        totalDaysText = finishView.findViewById(R.id.tv_total_days);
        openNextButton = finishView.findViewById(R.id.tv_open_next);
        finishUnitOneText = finishView.findViewById(R.id.tv_finist_unit_1);
        finishUnitTwoText = finishView.findViewById(R.id.tv_finist_unit_2);
        totalWeightTitleText = finishView.findViewById(R.id.tv_total_weight_title);
        finishGroup = finishView.findViewById(R.id.group_target_finish);
        finishPrivacyText = finishView.findViewById(R.id.tv_target_finish_privacy);

        // 未加入计划
        noPlanView = ((ViewStub) itemView.findViewById(R.id.id_weight_set_goal)).inflate();
        setTargetButton = noPlanView.findViewById(R.id.tv_set_target);
        noPlanTitleText = noPlanView.findViewById(R.id.tv_text1);
        noPlanSubTitleText = noPlanView.findViewById(R.id.tv_text1_sub);
        noPlanLottie = noPlanView.findViewById(R.id.lt_no_plan);
        // The animation view is optional in the layout, which is why the helper and later uses are
        // null-checked.
        if (noPlanLottie != null) {
            // 目标主页引导动画
            noPlanLottieHelper = new LottieAnimPlayer(noPlanLottie)
                    .showVelroNoHomeSet();
        }
        plusMemberGuide = noPlanView.findViewById(R.id.iv_plus_member_guide);

        keepView = ((ViewStub) itemView.findViewById(R.id.id_weight_keep)).inflate();
        keepProgressText = keepView.findViewById(R.id.tv_plan_keep_current_progress);
        keepProgressView = keepView.findViewById(R.id.keep_progress);

        // 初始化升级提示卡
        upgradeLayout = itemView.findViewById(R.id.cl_target_upgrade);
        upgradeTipImage = itemView.findViewById(R.id.iv_target_upgrade_tip);

        newTargetCard = itemView.findViewById(R.id.cl_new_weight_target_card);
        newTargetImage = itemView.findViewById(R.id.iv_new_weight_target_card);
        // tipText is read when the click happens, so a later bindTarget changes the destination
        // without rebinding the listener.
        newTargetCard.setOnClickListener(new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(@NonNull View v) {
                SchemeRouter.handleSchemeUrl(tipText);
            }
        });
        plusMemberTag = itemView.findViewById(R.id.tv_plus_member_tag);
        // targetData is still null here, so hasData hides plusMemberTag; setSubTipSingleLine then
        // strips line breaks from the title text that came from the layout.
        hasData();
        setSubTipSingleLine(subTipSingleLine);
    }

    /**
     * Chooses member-guide or default content for the no-plan view, and the plus tag from the
     * bound target. Example: an active member with two devices gets the plus subtitle, the VIP
     * button background and text, the guide visible and the animation hidden; an inactive member,
     * or one with no devices, gets the default set.
     */
    public void hasData(){
        MemberStatusManager.INSTANCE.isNotJoinedWithoutBenefits();
        boolean isActive = MemberStatusManager.INSTANCE.isActive();
        MemberStatusManager.INSTANCE.hasBenefitsToReceive();
        // True when the device list is empty, so the guide needs at least one device.
        boolean hasSameDevice = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList().isEmpty();
        boolean showPlusMemberGuide = isActive && !hasSameDevice;
        String noItemSubTip;
        int btnMergeBackgroundRes;
        int btnMergeTextColorRes;
        if (showPlusMemberGuide) {
            noItemSubTip = ResourceUtils.getString(R.string.main_item_target_no_plan_sub_tip_plus);
            btnMergeBackgroundRes = R.drawable.shape_vip_setting_card_status;
            btnMergeTextColorRes = R.color.color_B55624;
        } else {
            noItemSubTip = ResourceUtils.getString(R.string.main_item_target_no_plan_sub_tip);
            btnMergeBackgroundRes = R.drawable.shape_333333_corner_17;
            btnMergeTextColorRes = com.meishu.sdk.R.color.white;
        }
        ResourceUtils.getString(R.string.main_item_target_no_plan_tip);
        if (noPlanSubTitleText != null) {
            // In single-line mode every line break is removed before the text is set, e.g. "a\nb"
            // becomes "ab".
            noPlanSubTitleText.setText(subTipSingleLine ? noItemSubTip.replaceAll("\n", "") : noItemSubTip);
        }
        if (setTargetButton != null) {
            setTargetButton.setBackgroundResource(btnMergeBackgroundRes);
            setTargetButton.setTextColor(ResourceUtils.getAppColor(btnMergeTextColorRes));
            if (showPlusMemberGuide) {
                setTargetButton.setText(ResourceUtils.getString(R.string.plus_member_valid_status_create_target));
            } else {
                setTargetButton.setText(ResourceUtils.getString(R.string.main_item_target_join_plan_tip));
            }
        }
        if (noPlanLottie != null) {
            if (showPlusMemberGuide) {
                noPlanLottie.setVisibility(View.GONE);
            } else {
                noPlanLottie.setVisibility(View.VISIBLE);
            }
        }
        if (plusMemberGuide != null) {
            if (showPlusMemberGuide) {
                plusMemberGuide.setVisibility(View.VISIBLE);
            } else {
                plusMemberGuide.setVisibility(View.GONE);
            }
        }
        // Without a snapshot the tag is hidden and the method ends; with one, a target with
        // getType() 2 shows it, any other type hides it, and a null target falls back to
        // showPlusMemberGuide.
        if (plusMemberTag !=null) {
            if(targetData==null){
                plusMemberTag.setVisibility(View.GONE);
                return;
            }
            NewTargetBean targetBean = targetData.getTarget();
            boolean showPlus = targetBean!=null ?(targetBean.getType() == 2):showPlusMemberGuide;
            if (showPlus) {
                plusMemberTag.setVisibility(View.VISIBLE);
            } else {
                plusMemberTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null snapshot is stored and the method returns at once, leaving the views, the no-plan
     * content and privacy as they were. The checks run in order: no target gives the no-plan view,
     * getTargetType() 2 gives the keep view, status 0 gives the underway view, and any other
     * status gives the finished view.
     */
    public void bindTarget(MeasureSnapshot data) {
        this.targetData = data;
        if (data == null) {
            return;
        }
        PageData pageData = data.getItemHost();
        // Only page data whose total is 214 feeds the image card, with the image URL taken from
        // the message and the click URL from the data; visibility of that card is left to
        // setVisibilityForType.
        if (pageData != null && pageData.getTotal() == 214) {
            String tipImage = pageData.getMessage();
            if(pageData.getData() instanceof String){
                tipText = (String) pageData.getData();
            }
            newTargetImage.loadImage(tipImage);

        }
        NewTargetBean newTargetBean = data.getTarget();

        if (newTargetBean == null) { // 未加入计划
            noPlanView.setVisibility(View.VISIBLE);
            finishView.setVisibility(View.GONE);
            underwayView.setVisibility(View.GONE);
            keepView.setVisibility(View.GONE);

            // playLottie may reset instead of playing, depending on membership status.
            playLottie();
            bindNoPlanClick(); // 绑定点击事件
        } else if (newTargetBean.getTargetType() == 2) {  // 控制/维持
            noPlanView.setVisibility(View.GONE);
            finishView.setVisibility(View.GONE);
            underwayView.setVisibility(View.GONE);
            keepView.setVisibility(View.VISIBLE);

            stopLottie();
            bindKeepTarget(data);
        } else if (newTargetBean.getStatus() == 0) { // 执行中
            noPlanView.setVisibility(View.GONE);
            finishView.setVisibility(View.GONE);
            underwayView.setVisibility(View.VISIBLE);
            keepView.setVisibility(View.GONE);

            stopLottie();
            bindUnderwayTarget(data);
        } else { // 目标结束
            // Only the finished state hides the upgrade tip here; the other states keep whatever
            // tip state is already set.
            hideUpgradeTip();
            noPlanView.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
            underwayView.setVisibility(View.GONE);
            keepView.setVisibility(View.GONE);

            stopLottie();
            bindFinishedTarget(data);
        }
        // Runs after targetData is set so the plus tag follows the newly bound target.
        hasData();
        FileLogger.logError("=======是否隐藏体重趋势卡片数据" + privacyMode);
        // Reapplied because the state just bound may have overwritten weight texts whose
        // visibility depends on privacy.
        setPrivacyMode(privacyMode);
    }

    /**
     * 未加入目标点击事件
     */
    public final void bindNoPlanClick() {
        // Each state replaces the targetCard listener, so the last bound state decides where a
        // click goes. The analytics call runs before setTargetUpgradeTip(false), so it still sees
        // the current tip state.
        targetCard.setOnClickListener(new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                reportAction("无计划");
                NewTargetLauncher.launch(itemView.getContext());
                setTargetUpgradeTip(false);
            }
        });
    }

    /**
     * 绑定维持目标
     */
    public final void bindKeepTarget(MeasureSnapshot target) {
        // Current weight is the weight before the snapshot's chart point, or the plan's start
        // weight when there is no such point.
        NewTargetBean targetBean = target == null ? null : target.getTarget();
        if (targetBean == null) {
            return;
        }
        WeightChart chartBefore = target.getChartBefore();
        float currentWeight = (chartBefore == null) ? targetBean.getStartWeight() : chartBefore.getWeight();
        keepProgressView.bind(targetBean, currentWeight);
        targetCard.setOnClickListener(new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                reportAction("执行中");
                // upgradeTipShown is read before setTargetUpgradeTip(false) clears it, so the
                // launcher learns whether the tip was showing.
                NewTargetLauncher.launchWith1Flag(itemView.getContext(), upgradeTipShown);
                setTargetUpgradeTip(false);
            }
        });
        // With no stored week, this counts weeks from the plan start to today plus one, like the
        // underway card.
        int week = targetBean.getCurrentWeek() == 0 ? WeekHelper.getCurrentWeekIndex(targetBean) + 1 : targetBean.getCurrentWeek();
        String weekStr = "维持第" + week + "周";
        // The week number goes into a fixed Chinese literal rather than a string resource.
        keepProgressText.setText(weekStr);
    }

    /**
     * 已加入目标点击事件
     */
    @SuppressLint("SetTextI18n")
    public final void bindUnderwayTarget(MeasureSnapshot target) {
        // Fills the underway state: unit captions, week text, the weekly target, a progress
        // percentage on the meter, and the shared underway tips.
        NewTargetBean targetBean = target == null ? null : target.getTarget();
        if (targetBean == null) {
            return;
        }
        StringBuilder startWeightSpan = new StringBuilder(itemView.getContext().getString(R.string.main_item_target_plan_start_weight)).append("(").append(target.getLabel()).append(")");
        StringBuilder targetWeightSpan = new StringBuilder(itemView.getContext().getString(R.string.main_item_target_plan_week_target_weight)).append("(").append(target.getLabel()).append(")");
        underwayUnitThreeText.setText(targetWeightSpan);
        underwayUnitOneText.setText(startWeightSpan);
        // A null goal list becomes an empty one, so the lookup below finds nothing and the weekly
        // target stays 0.
        List<NewTargetBean.WeekGoalsBean> goals = targetBean.getWeekGoals() == null ? new ArrayList<>() : targetBean.getWeekGoals();

        // 本周起始体验、目标体重
        WeightChart chartBefore = target.getChartBefore();
        float startWeight = (chartBefore == null) ? targetBean.getStartWeight() : chartBefore.getWeight();
        float targetWeight = 0;
        // A stored week of 0 means none is stored, so the week is computed from the plan plus one.
        int currentWeek = targetBean.getCurrentWeek() == 0 ? WeekHelper.getCurrentWeekIndex(targetBean) + 1 : targetBean.getCurrentWeek(); // 当前周
        // Target type 1 gets the loss wording; any other type gets the gain wording.
        String weekText = targetBean.getTargetType() == 1 ? "减重第" + currentWeek + "周" : "增重第" + currentWeek + "周";
        // A non-zero stored weekly target wins; otherwise the goal at index currentWeek - 1 is
        // used.
        if (targetBean.getCurrentWeekTargetWeight() != 0) {
            targetWeight = targetBean.getCurrentWeekTargetWeight();
        } else {
            // Example: week 3 with five goals reads goals.get(2); week 6 with five goals is out of
            // range and leaves the target at 0.
            if (currentWeek - 1 >= 0 && currentWeek -1 <= (goals.size() - 1) ) {  //防止本周数量已经超上周数量
                NewTargetBean.WeekGoalsBean goalItem = goals.get(currentWeek - 1);
                targetWeight = goalItem != null ? goalItem.getTargetWeight() : 0.0f;
            }
        }
        // All three weights are converted to the user's unit and precision first, so progress is
        // computed on the same rounded values the card shows.
        EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        boolean hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        BigDecimal v = NumberUtils.weightToBigDecimal(weightUnit, targetBean.getStartWeight(), hasTwoDecimal);
        BigDecimal v1 = NumberUtils.weightToBigDecimal(weightUnit, startWeight, hasTwoDecimal);
        BigDecimal v2 = NumberUtils.weightToBigDecimal(weightUnit, targetWeight, hasTwoDecimal);
        float startWeightValue = v.floatValue();
        float weightValue2 = v1.floatValue();
        float weightValue3 = v2.floatValue();
        // 计算进度
        int towardsProgress = 0;
        // startWeightValue 总起始体重 weightValue2 当前体重 weightValue3 当前周目标体重
        if (targetBean.getTargetType() == 1) { // 减体重为1
            // Loss progress. Example: start 80, current 78, weekly target 76 gives (80 - 78) / (80
            // - 76) = 0.5, shown as 50; a current weight at or above the start gives 0, and one at
            // or below the target gives 100.
            if (weightValue2 >= startWeightValue) { // 起始体重小于当前体重
                towardsProgress = 0;
            } else if (weightValue2 <= weightValue3) { // 目标体重大于当前体重 到达目标
                towardsProgress = 100;
            } else { // 计算 当前体重与目标的进度
                float totalTowardProgress = startWeightValue - weightValue3;
                // The span check returns 0 instead of dividing by a zero or negative span.
                towardsProgress = totalTowardProgress > 0 ? NumberUtils.roundToInt(NumberUtils.roundHalfUp((startWeightValue - weightValue2) / totalTowardProgress, 3) * 100) : 0;
            }
            targetMeterChart.updateProgress(towardsProgress, true, false);
        } else { // 增体重
            // Gain progress. Example: start 60, current 61, target 62 gives 50; when no weekly
            // target was found it is 0, so any weight above the start reads 100.
            if (weightValue2 <= startWeightValue) { // 当前体重小于等于起始体重
                towardsProgress = 0;
            } else if (weightValue2 >= weightValue3) { // 当前体重大于等于目标体重 到达目标
                towardsProgress = 100;
            } else {
                float totalTowardProgress = weightValue3 - startWeightValue;
                towardsProgress = totalTowardProgress > 0 ? NumberUtils.roundToInt(NumberUtils.roundHalfUp((weightValue2 - startWeightValue) / totalTowardProgress, 3) * 100) : 0;
            }
            targetMeterChart.updateProgress(towardsProgress, true, false);
        }

        underwayWeekText.setText(weekText);

        // The start text shows the plan's overall start weight, not this week's starting weight
        // used for progress.
        startWeightText.setText(v.toString());
        targetWeightText.setText(v2.toString());

        WeightChart chartAfter = target.getChartAfter();
        // Stored in a static field on MainApplication, so it is shared across the app; it is
        // computed from the unconverted week-start weight and the weight after the chart point.
        MainApplication.targetPlanTips = NewTargetUnderwayTips.getHomeUnderwayTips(itemView.getContext(), targetBean, startWeight, chartAfter);
        targetCard.setOnClickListener(new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                reportAction("执行中");
                NewTargetLauncher.launchWith1Flag(itemView.getContext(), upgradeTipShown);
                setTargetUpgradeTip(false);
            }
        });
    }

    /**
     * Fills the finished state: the result text and icon, the days the plan ran, the absolute
     * weight change, and the privacy text.
     */
    @SuppressLint("SetTextI18n")
    public final void bindFinishedTarget(MeasureSnapshot targetMeasure) {
        NewTargetBean targetBean = targetMeasure == null ? null : targetMeasure.getTarget();
        if (targetBean == null) {
            return;
        }
        finishUnitOneText.setText(targetMeasure.getLabel());
        // The card opens the plain launcher, while openNextButton starts a new setup flow with a
        // source.
        targetCard.setOnClickListener(new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                reportAction("已结束");
                NewTargetLauncher.launch(itemView.getContext());
                setTargetUpgradeTip(false);
            }
        });
        openNextButton.setOnClickListener(new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                reportAction("已结束");
                NewTargetLauncher.launchSimpleWithFlagAndSource(itemView.getContext(), true, NewTargetSetSourceEnum.WEIGHT_TARGET);
                setTargetUpgradeTip(false);
            }
        });
        // 目标是否完成成功
        EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        boolean hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        boolean isCut = targetBean.getTargetType() == 1;
        // Status 1 counts as success; any other status gets the failure text and icon.
        boolean isSucc = targetBean.getStatus() == 1; //目标完成成功
        // 目标持续时间
        int days = DateUtils2.daysBetween(targetBean.getPlanStartDate(), targetBean.getRealEndDate()) + 1;
        // The day count adds 1 to daysBetween so both end days count, e.g. a plan that starts and
        // ends on the same day shows 1 if daysBetween returns 0.
        totalDaysText.setText("" + days);
        // Despite its name this is the converted start weight; the change below is the absolute
        // difference, e.g. 80 to 75.5 gives 4.5 for a loss or a gain alike.
        float endWeightLabel = NumberUtils.weightToFloat(weightUnit, targetBean.getStartWeight(), hasTwoDecimal);
        float endWeight = NumberUtils.weightToFloat(weightUnit, targetBean.getRealEndWeight(), hasTwoDecimal);
        float totalWeight = Math.abs(endWeightLabel - endWeight);
        String totalWeightTitle = "";
        if (isCut) { // 减
            totalWeightTitle = itemView.getContext().getString(R.string.new_target_detail_home_total_target_down);
        } else {
            totalWeightTitle = itemView.getContext().getString(R.string.new_target_detail_home_total_target_up);
        }
        totalWeightTitleText.setText(totalWeightTitle);

        // 隐私模式相关
        String privacyTipStr = String.format(itemView.getContext().getString(R.string.main_item_target_plan_privacy), totalWeightTitle, targetMeasure.getLabel());
        // The privacy text is formatted from the direction title and the unit label, without
        // numbers.
        finishPrivacyText.setText(privacyTipStr);

        String totalWeightStr = NumberUtils.formatWeightDisplay(weightUnit, totalWeight, hasTwoDecimal);
        totalWeightText.setText(totalWeightStr);
        if (isSucc) {
            finishResultText.setText(itemView.getContext().getString(R.string.main_item_target_success_plan_tip));
            finishIcon.setImageResource(R.drawable.new_main_goal_finish);
        } else {
            finishResultText.setText(itemView.getContext().getString(R.string.main_item_target_failure_plan_tip));
            finishIcon.setImageResource(R.drawable.new_main_goal_fail);
        }
    }

    /**
     * Plays the no-plan animation only when isNotJoinedWithoutBenefits() is true, and resets it
     * otherwise; an animation already running is left alone so repeated calls do not restart it.
     */
    public final void playLottie() {
        boolean noJoined = MemberStatusManager.INSTANCE.isNotJoinedWithoutBenefits();
        if (!noJoined) {
            stopLottie();
            return;
        }
        if (noPlanLottieHelper != null && noPlanLottie != null) {
            if (!noPlanLottie.isAnimating()) {
                noPlanLottieHelper.showAnimation();
            }
        }
    }

    /**
     * Cancels the previous pulse first so two animators never drive the icon at once.
     */
    public final void startPulseAnimation() {
        cancelPulseAnimation();

        if (upgradeTipImage != null) {
            // One cycle scales the icon 1.0 to 0.8 to 1.0 over 1000 ms.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f);

            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(upgradeTipImage, scaleX, scaleY);
            pulseAnimator.setDuration(1000);
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // A repeat count of 60 gives 61 runs in total, about 61 seconds, each reversing the
            // previous one.
            pulseAnimator.setRepeatCount(60); // 持续 60秒
            pulseAnimator.setRepeatMode(android.animation.ValueAnimator.REVERSE);
            pulseAnimator.start();
        }
    }

    public final void stopLottie() {
        if (noPlanLottieHelper != null) {
            noPlanLottieHelper.resetAnimation();
        }
    }

    /**
     * The reference is cleared only when the animator is running; a finished animator stays
     * referenced until the next start replaces it.
     */
    public final void cancelPulseAnimation() {
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    public final void reportAction(String status) {
        // The content text reflects the tip state at the moment of the click.
        String targetContent = upgradeTipShown ? "食谱运动升级" : "无提醒";
        SensorsTracker.getInstance().trackTargetBannerClick(status, targetContent);
    }

    /**
     * Strips line breaks from the texts as they stand now; passing false leaves them unchanged and
     * does not restore breaks already removed.
     */
    public void setSubTipSingleLine(boolean isTabletActivity) {
        this.subTipSingleLine = isTabletActivity;
        if (noPlanTitleText != null) {
            String content = noPlanTitleText.getText().toString();
            noPlanTitleText.setText(isTabletActivity ? content.replaceAll("\n", "") : content);
        }
        if (noPlanSubTitleText != null) {
            String content = noPlanSubTitleText.getText().toString();
            noPlanSubTitleText.setText(isTabletActivity ? content.replaceAll("\n", "") : content);
        }
    }

    //判断类型是否有值
    public void setVisibilityForType(int type, boolean isDataExists) {
        // Type 201 toggles the trend card. Types 202 and 214 show targetCard and newTargetCard in
        // opposite ways, e.g. (214, true) hides targetCard and shows newTargetCard, while (202,
        // true) does the reverse; other types change nothing.
        switch (type) {
            case 201:
                trendCard.setVisibility(isDataExists ? View.VISIBLE : View.GONE);
                break;
            case 202:
                targetCard.setVisibility(isDataExists ? View.VISIBLE : View.GONE);
                newTargetCard.setVisibility(isDataExists ? View.GONE : View.VISIBLE);
                break;
            case 214:
                targetCard.setVisibility(isDataExists ? View.GONE : View.VISIBLE);
                newTargetCard.setVisibility(isDataExists ? View.VISIBLE : View.GONE);
                break;

        }
    }

    /**
     * Shows or hides the upgrade overlay for the bound target. It is always hidden when there is
     * no target, when getType() is 2, when recipe or train type is 2, or when fat recommendation
     * is 1; otherwise keep targets toggle it freely, underway targets only before their last week,
     * and finished ones hide it.
     */
    public void setTargetUpgradeTip(boolean enable) {
        if (targetData == null || targetData.getTarget() == null) {
            hideUpgradeTip();
            return;
        }
        NewTargetBean targetBean = targetData.getTarget();
        FileLogger.logError("===========initTargetUi setTargetUpgradeTip recipe:" + targetBean.getRecipeType() + "=====train:" + targetBean.getTrainplanType() + "=====isFat:" + targetBean.getIsFatRecommend());
        if (targetBean.getType() == 2) {
            hideUpgradeTip();
            return;
        }
        if (targetBean.getRecipeType() == 2 || targetBean.getTrainplanType() == 2 || targetBean.getIsFatRecommend() == 1) {
            hideUpgradeTip();
            return;
        }
        // The keep state dims only its progress view, since the underway views are not shown.
        if (targetBean.getTargetType() == 2) { // 维持体重
            upgradeTipShown = enable;
            upgradeLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
            keepProgressView.setAlpha(enable ? 0.3f : 1.0f);
            if (enable) {
                startPulseAnimation();
            } else {
                cancelPulseAnimation();
            }
            return;
        }
        if (targetBean.getStatus() == 0) { // 执行中
            // Same week rule as the binders, so a stored week of 0 falls back to the computed
            // index plus one.
            int currentWeek = targetBean.getCurrentWeek() == 0 ? WeekHelper.getCurrentWeekIndex(targetBean) + 1 : targetBean.getCurrentWeek();
            // When less than one week remains (total 8, current 8 gives 0), the tip is hidden
            // and it returns.
            if ( targetBean.getTotalWeek() - currentWeek < 1) { // 最后一周不提醒
                hideUpgradeTip();
                return;
            }
            // Example: total 8 and current 7 leave one week, so the tip follows enable.
            upgradeTipShown = enable;
            upgradeLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
            targetMeterChart.setAlpha(enable ? 0.3f : 1.0f);
            startWeightLayout.setAlpha(enable ? 0.3f : 1.0f);
            endWeightLayout.setAlpha(enable ? 0.3f : 1.0f);
            if (enable) {
                startPulseAnimation();
            } else {
                cancelPulseAnimation();
            }
        } else {
            hideUpgradeTip();
        }
    }

    /**
     * Stops the two animations this holder can run: the pulse and the no-plan animation.
     */
    public void releaseAnimations() {
        cancelPulseAnimation();
        stopLottie();
    }

    /**
     * Delegates to updateLottieState.
     */
    public void refreshLottieState(boolean isVisible) {
        updateLottieState(isVisible);
    }

    /**
     * 隐藏升级提示的通用逻辑
     */
    public final void hideUpgradeTip() {
        // Hides the tip and restores the alpha set by setTargetUpgradeTip.
        upgradeTipShown = false;
        // Resets the views of both the keep and underway states, whichever one the tip had dimmed.
        upgradeLayout.setVisibility(View.GONE);
        targetMeterChart.setAlpha(1.0f);
        startWeightLayout.setAlpha(1.0f);
        endWeightLayout.setAlpha(1.0f);
        keepProgressView.setAlpha(1.0f);
        cancelPulseAnimation();

    }


    /**
     * Does nothing without the animation helper; when playing, playLottie still checks membership
     * first.
     */
    public final void updateLottieState(boolean isVisible) {
        if (noPlanLottieHelper != null && noPlanLottie != null) {
            if (isVisible) {
                playLottie();
            } else {
                stopLottie();
            }
        }
    }

    /**
     * Updates the views of every state, visible or not, so switching state later needs no extra
     * call; each real value and its placeholder are set to opposite visibility.
     */
    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
        trendChart.setPrivacyMode(privacyMode);
        targetMeterChart.setPrivacyMode(privacyMode);
        startWeightText.setVisibility(privacyMode ? View.GONE : View.VISIBLE);
        startWeightPrivacyText.setVisibility(privacyMode ? View.VISIBLE : View.GONE);
        targetWeightText.setVisibility(privacyMode ? View.GONE : View.VISIBLE);
        targetWeightPrivacyText.setVisibility(privacyMode ? View.VISIBLE : View.GONE);
        keepProgressView.setPrivacyMode(privacyMode);
        finishGroup.setVisibility(privacyMode ? View.GONE : View.VISIBLE);
        finishPrivacyText.setVisibility(privacyMode ? View.VISIBLE : View.GONE);
    }
}
