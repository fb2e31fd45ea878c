/*
 * Drives one home-screen list row that holds a weight-trend chart and a weight-goal card, and
 * shows the goal card in one of four states: no plan, executing, finished or keep. `initViews`
 * inflates the four state sub-layouts from their ViewStubs and looks up every view, so it has to
 * run once before `bind` or any setter touches those fields. `bind` stores the model in
 * `planData`, shows exactly one state view, fills it in, and then re-applies the member-dependent
 * no-plan styling and privacy mode. Every target click goes through a
 * `VisitorInterceptClickListener` built with the `interceptType` fixed in the constructor, logs
 * the event and then clears the upgrade tip. The `tipShown` flag is shared by the upgrade tip,
 * click logging and the detail-page navigation.
 */
package com.fenvatia.haoqing.logic.bean.main.velrono;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.RouterUtil;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.main.VelroNoCardData;
import com.fenvatia.haoqing.logic.bean.main.RecipeVisitorGuard;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.member.repository.HaoqingPlusMemberInstance;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetHomeKeepProgress;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetPlanTips;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieController;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.trend.WeightTrendChartView;
import com.fenvatia.haoqing.ui.view.velrono.VelroNoMeterChartView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import cards.CardInfo;
import app.registry.ServiceRegistry;
import targetweek.WeekCalculator;

/**
 * 目标管理和体重走势合并卡片ViewHolder
 * 包括目标和体重趋势的展示，以及相关的动画和交互
 */
public class VelroNoAndTrendHolder extends RecyclerView.ViewHolder {

    // 体重趋势相关视图
    public View bindFinishedUi;
    /**
     * Root of the goal card; each bind state replaces its click listener, so the last state bound
     * decides where a tap goes.
     */
    public View targetCardView;

    public WeightTrendChartView weightTrendView;

    // 周报提示
    public View weekReportTipView;
    public TextView weekReportText;
    public ImageView weekReportIcon;

    // 计划执行中视图
    public View underwaySubView = null;
    public TextView underwayWeekText;
    public TextView weekStartWeightText, weekTargetWeightText;
    public TextView weekStartWeightPrivacyText, weekTargetWeightPrivacyText;
    public TextView startWeightLabel, targetWeightLabel;
    public LinearLayout startWeightLayout, endWeightLayout;

    // 计划完成视图
    public View finishView = null;
    public TextView openNextButton, finishStatusText, totalWeightText;
    public TextView totalDaysText, finishUnit1Text, finishUnit2Text, totalWeightTitle, finishPrivacyText;
    public ImageView finishIcon;
    public Group finishGroup;

    // 暂无计划视图
    public View noPlanView = null;
    public TextView setTargetButton, noPlanTitleText, noPlanSubText;
    public CustomLottieView noPlanLottieView;
    public CustomLottieController noPlanLottieController;
    public View plusGuideView; // plus会员 补充说明的
    public VelroNoMeterChartView meterChartView;
    // 维持计划视图
    public View keepView = null;
    public TextView keepProgressText;
    public NewTargetHomeKeepProgress keepProgressView;
    /**
     * Last model given to `bind`, possibly null; `updateUpgradeTip` and `updateNoPlanUi` read it
     * later, so both act on whatever was bound most recently.
     */
    private VelroNoCardData planData = null;
    // 目标维持升级提示
    public ConstraintLayout upgradeTipLayout;
    public ImageView upgradeTipIcon;
    /**
     * True while the upgrade tip is meant to be visible; click logging reads it, and the detail
     * page receives it when opened.
     */
    private boolean tipShown = false;
    /**
     * Pulse animator of the tip icon, replaced on each start; it is nulled only when cancelled
     * while running.
     */
    private ObjectAnimator tipAnimator = null;
    // 新体重目标卡片的跳转参数
    private String newTargetId;

    /***
     * 新体重目标卡片
     */
    public View newTargetCardView;
    public ImageDraweeView newTargetCardImage;

    // plus会员tag
    public View plusMemberTagView;

    // 隐私模式
    private boolean privacyMode = false;

    // 无换行模式
    private boolean noLineBreak = false;

    // 游客态拦截相关
    private final VisitorInterceptType interceptType;

    /**
     * Decides visitor interception once, from the user id at construction: the id 199999999 gets
     * `LOGIN_CONFIRM_INTERCEPT` and any other id gets `NOT_INTERCEPT`. Every click listener
     * created later captures this value. No views are looked up here; `initViews` does that.
     */
    public VelroNoAndTrendHolder(View itemView) {
        super(itemView);

        int appUserId = UserManager.getInstance().getUserId();
        // 游客用户id
        if (appUserId == 199999999) {
            interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            interceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
        // Per-user privacy flag read once; `bind` applies it through `setPrivacyMode` each time.
        privacyMode = ServiceRegistry.getInstance().getUserConfig().isPrivacyMode(appUserId);
        // 初始化无换行模式
        noLineBreak = DeviceUtils.isWideScreen(ActivityStack.getInstance().getTopActivity());
    }

    /**
     * Fills the finished-plan view with day count, absolute weight change, title, privacy
     * placeholder and success/failure look. It returns without changing anything when the model or
     * its target bean is null.
     */
    @SuppressLint("SetTextI18n")
    private void bindFinishedPlan(VelroNoCardData model) {
        if (model == null || model.getTargetBean() == null) {
            return;
        }
        NewTargetBean mDetailData = model.getTargetBean();
        finishUnit1Text.setText(model.getUnitText());
        // Card tap on a finished plan opens the target home page and then clears the tip.
        targetCardView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                logTargetClick("已结束");
                RecipeVisitorGuard.openTargetHome(itemView.getContext());
                updateUpgradeTip(false);
            }
        });

        // The "open next" button starts a new target set-up with the weight-target source.
        openNextButton.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                logTargetClick("已结束");
                RecipeVisitorGuard.openTargetSet(itemView.getContext(), true, NewTargetSetSourceEnum.WEIGHT_TARGET);
                updateUpgradeTip(false);
            }
        });


        EnumWeightUnit unit = UserManager.getInstance().getUnit();
        boolean kg = UserManager.getInstance().isKg();
        // Target type 1 is the losing direction (the same test as `isDecrease` in
        // `bindExecutingPlan`), so it selects the "down" title.
        boolean orUpTarget = mDetailData.getTargetType() == 1;
        boolean success = mDetailData.getStatus() == 1;
        // The expression is evaluated left to right, so `daysBetween(...) + 1` is an int sum
        // before the string is appended. The +1 makes the count inclusive: a plan that starts and
        // ends on the same day shows 1, and one whose dates are 6 days apart shows 7.
        totalDaysText.setText(DateUtils.daysBetween(mDetailData.getPlanStartDate(), mDetailData.getRealEndDate()) + 1 + "");

        // Both weights are converted to the display unit first and the difference is taken as an
        // absolute value, so a gain and a loss both show as positive; e.g. start 70 and end 65.5
        // give 4.5. The direction is carried only by the title.
        float num = Math.abs(NumberUtils.convertWeight(unit, mDetailData.getStartWeight(), kg) -
                NumberUtils.convertWeight(unit, mDetailData.getRealEndWeight(), kg));

        String target = orUpTarget ? itemView.getContext().getString(R.string.new_target_detail_home_total_target_down) :
                itemView.getContext().getString(R.string.new_target_detail_home_total_target_up);
        totalWeightTitle.setText(target);
        // Placeholder text built from the title and unit, shown instead of the numbers when
        // privacy mode hides `finishGroup`.
        String privacy = String.format(itemView.getContext().getString(R.string.main_item_target_plan_privacy), target, model.getUnitText());
        finishPrivacyText.setText(privacy);

        totalWeightText.setText(NumberUtils.formatWeight(unit, num, kg));
        // Status 1 shows success; any other status that reaches this method shows failure (`bind`
        // routes status 0 elsewhere).
        if (success) {
            finishStatusText.setText(itemView.getContext().getString(R.string.main_item_target_success_plan_tip));
            finishIcon.setImageResource(R.drawable.new_main_goal_finish);
        } else {
            finishStatusText.setText(itemView.getContext().getString(R.string.main_item_target_failure_plan_tip));
            finishIcon.setImageResource(R.drawable.new_main_goal_fail);
        }
    }


    /**
     * Fills the keep-stage card. The current weight is the last chart weight, or the plan's start
     * weight when no chart item exists.
     */
    private void bindKeepPlan(VelroNoCardData data) {
        if (data == null || data.getTargetBean() == null) {
            return;
        }
        NewTargetBean newTargetBean = data.getTargetBean();
        WeightChart lastChartItem = data.getLastWeightChart();
        float keepCurrentWeight = 0;
        if (lastChartItem == null) {
            keepCurrentWeight = newTargetBean.getStartWeight();
        } else {
            keepCurrentWeight = lastChartItem.getWeight();
        }
        keepProgressView.setData(newTargetBean, keepCurrentWeight);

        // `tipShown` is read at click time, before `updateUpgradeTip(false)` resets it, so the
        // detail page learns whether the tip was showing.
        targetCardView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                logTargetClick("执行中");
                boolean hasTip = tipShown;
                RecipeVisitorGuard.openTargetDetail(itemView.getContext(), hasTip);
                updateUpgradeTip(false);
            }
        });

        // 计算保持阶段的周数
        int keepWeek = newTargetBean.getCurrentWeek();
        // A current week of 0 is treated as not supplied and is computed from the plan start date
        // to today plus one, so the count starts at week 1.
        if (newTargetBean.getCurrentWeek() == 0) {
            keepWeek = WeekCalculator.weeksBetween(newTargetBean.getPlanStartDate(), DateUtils.getTodayDateNum()) + 1;
        }
        // Label text is built inline here, not taken from a resource.
        String keepText = "维持第" + keepWeek + "周";
        keepProgressText.setText(keepText);
    }

    /**
     * Only installs the no-plan click action; the no-plan texts and styling come from
     * `updateNoPlanUi`.
     */
    private void bindNoPlanClick() {
        targetCardView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                logTargetClick("无计划");
                RecipeVisitorGuard.openTargetHome(itemView.getContext());
                updateUpgradeTip(false);
            }
        });
    }

    /**
     * Fills the executing-plan view: week label, start and week-target weights, meter progress and
     * the global plan tips. It returns early when the model or its target bean is null.
     */
    @SuppressLint("SetTextI18n")
    private void bindExecutingPlan(VelroNoCardData model) {
        if (model == null || model.getTargetBean() == null) {
            return;
        }
        NewTargetBean newTargetBean = model.getTargetBean();
        // Labels take the form resource text + "(" + unit text + ")".
        StringBuilder startString = new StringBuilder(itemView.getContext().getString(R.string.main_item_target_plan_start_weight)).append("(").append(model.getUnitText()).append(")");
        StringBuilder weekTargetString = new StringBuilder(itemView.getContext().getString(R.string.main_item_target_plan_week_target_weight)).append("(").append(model.getUnitText()).append(")");
        targetWeightLabel.setText(weekTargetString);

        startWeightLabel.setText(startString);
        // A null week-goal list is replaced by an empty one, so the index check below simply finds
        // no goal.
        List<NewTargetBean.WeekGoalsBean> weekGoalsBeanList = new ArrayList<>();
        if (newTargetBean.getWeekGoals() != null) {
            weekGoalsBeanList = newTargetBean.getWeekGoals();
        }

        // 获取计划当前体重
        WeightChart lastChartItem = model.getLastWeightChart();
        float planCurrentWeight;
        if (lastChartItem == null) {
            planCurrentWeight = newTargetBean.getStartWeight();
        } else {
            planCurrentWeight = lastChartItem.getWeight();
        }

        // 当前周次（服务器未返回时自行计算）
        int currentWeek = newTargetBean.getCurrentWeek() == 0 ? WeekCalculator.getCurrentWeekIndex(newTargetBean) + 1 : newTargetBean.getCurrentWeek();
        // The week number is the server value or, when that is 0, the computed index plus one.
        // Target type 1 reads as a loss week and any other type as a gain week.
        String underwayWeek = newTargetBean.getTargetType() == 1 ? "减重第" + currentWeek + "周"
                : "增重第" + currentWeek + "周";

        // 当前周目标体重
        float currentWeekTargetWeight = 0;
        // 0 means the server gave no week target. In that case the goal at index currentWeek-1 is
        // used, e.g. week 3 reads index 2. An out-of-range week or a null entry leaves the target
        // at 0.
        if (newTargetBean.getCurrentWeekTargetWeight() == 0) {
            if ((currentWeek - 1) >= 0 && (currentWeek - 1) <= weekGoalsBeanList.size() - 1) {

                NewTargetBean.WeekGoalsBean weekGoalsBean = weekGoalsBeanList.get(currentWeek - 1);
                if (weekGoalsBean != null) {
                    currentWeekTargetWeight = weekGoalsBean.getTargetWeight();
                }
            }
        } else {
            currentWeekTargetWeight = newTargetBean.getCurrentWeekTargetWeight();
        }

        // 仪表盘进度逻辑（按体重比例映射到0-100，考虑增重/减重方向与起点）
        int percent = 0;
        // All progress math uses weights converted to the display unit, so the percentage matches
        // the numbers shown below it.
        EnumWeightUnit unit = UserManager.getInstance().getUnit();
        boolean kg = UserManager.getInstance().isKg();
        BigDecimal startWeightBd = NumberUtils.convertWeightDecimal(unit, newTargetBean.getStartWeight(), kg);
        BigDecimal currentWeekBd = NumberUtils.convertWeightDecimal(unit, planCurrentWeight, kg);
        BigDecimal weekTargetWeightBd = NumberUtils.convertWeightDecimal(unit, currentWeekTargetWeight, kg);
        float start = startWeightBd.floatValue();
        float current = currentWeekBd.floatValue();
        float target = weekTargetWeightBd.floatValue();

        boolean isDecrease = newTargetBean.getTargetType() == 1;

        // Losing: 0 at or above the start weight, 100 at or below the week target, otherwise the
        // share of the distance covered, rounded to 3 decimals. E.g. start 80, target 76, current
        // 78 gives 2/4 = 0.5, which maps to 50.
        if (isDecrease) { // 减重
            if (current >= start) {
                percent = 0;
                meterChartView.setProgress(percent, true, false);
            } else if (current <= target) {
                percent = 100;
                meterChartView.setProgress(percent, true, false);
            } else {
                float range = start - target;
                percent = range > 0 ? NumberUtils.toInt(NumberUtils.round((start - current) / range, 3) * 100f) : 0;
                meterChartView.setProgress(percent, true, false);
            }
        } else { // 增重
            // Gaining mirrors the losing case. E.g. start 50, target 52, current 51.5 gives 1.5/2
            // = 0.75, which maps to 75.
            if (current <= start) {
                percent = 0;
                meterChartView.setProgress(percent, true, false);
            } else if (current >= target) {
                percent = 100;
                meterChartView.setProgress(percent, true, false);
            } else {
                float range = target - start;
                percent = range > 0 ? NumberUtils.toInt(NumberUtils.round((current - start) / range, 3) * 100f) : 0;
                meterChartView.setProgress(percent, true, false);
            }
        }


        underwayWeekText.setText(underwayWeek);
        // Shows the converted `BigDecimal` strings, so their scale is whatever the conversion
        // returns.
        weekStartWeightText.setText(startWeightBd.toString());
        weekTargetWeightText.setText(weekTargetWeightBd.toString());

        // Each bind of an executing plan rebuilds the plan tips and stores them in the static
        // `MainApplication.targetPlanTips`, which other code shares.
        WeightChart lastFiveChartItem = model.getLastFiveWeightChart();
        // 设置首页的计划提示
        MainApplication.targetPlanTips = TargetPlanTips.buildTips(itemView.getContext(), newTargetBean, planCurrentWeight, lastFiveChartItem);

        // Same click behaviour as the keep state: log, open detail with the current tip flag,
        // clear the tip.
        targetCardView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                logTargetClick("执行中");
                boolean hasTip = tipShown;
                RecipeVisitorGuard.openTargetDetail(itemView.getContext(), hasTip);
                updateUpgradeTip(false);
            }
        });
    }


    // 播放无计划状态的动画
    private void playNoPlanLottie() {
        // The animation plays only for users who have not joined membership; for anyone else it is
        // stopped here.
        if (!HaoqingPlusMemberInstance.instance.isNotJoined()) {
            stopNoPlanLottie();
            return;
        }
        if (noPlanLottieController != null && noPlanLottieView != null) {
            // `play` is called only when `v()` returns false, so a repeat bind does not call
            // `play` again while that check holds.
            boolean hasPlaying = noPlanLottieView.v();
            if (!hasPlaying) {
                noPlanLottieController.play();
            }
        }
    }

    /**
     * Cancels any running pulse first, so a single animator drives the icon.
     */
    private void startUpgradeTipAnimation() {
        cancelUpgradeAnimation();
        if (upgradeTipIcon == null) {
            return;
        }
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f);
        tipAnimator = ObjectAnimator.ofPropertyValuesHolder(upgradeTipIcon, pvhX, pvhY);
        tipAnimator.setDuration(1000);
        tipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // One run plus 60 reverse repeats gives 61 one-second passes, so the pulse lasts about 61
        // seconds and then stops.
        tipAnimator.setRepeatCount(60);
        tipAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        tipAnimator.start();
    }


    // 停止无计划状态的动画
    private void stopNoPlanLottie() {
        // The controller exists only if `initViews` found the Lottie view, hence the null check.
        if (noPlanLottieController != null) {
            noPlanLottieController.stop();
        }
    }

    /**
     * Cancels and drops the animator only while it runs; a finished one stays referenced until the
     * next start replaces it.
     */
    private void cancelUpgradeAnimation() {
        if (tipAnimator != null && tipAnimator.isRunning()) {
            tipAnimator.cancel();
            tipAnimator = null;
        }
    }

    /**
     * 上报目标点击事件
     *
     * @param where 目标状态，执行中、已结束、无计划
     */
    private void logTargetClick(String where) {
        // Every caller runs this before `updateUpgradeTip(false)`, so the event records whether
        // the tip was visible at the moment of the tap.
        String whatIsIt = "无提醒";
        if (tipShown) {
            whatIsIt = "食谱运动升级";
        }
        SensorsTracker.getInstance().trackTargetCardClick(where, whatIsIt);
    }


    /**
     * Resets the flag, hides the layout and stops the pulse; `upgradeTipLayout` must already be
     * set by `initViews`.
     */
    private void hideUpgradeTip() {
        tipShown = false;
        upgradeTipLayout.setVisibility(View.GONE);
        cancelUpgradeAnimation();
    }

    /**
     * 更新目标升级提示
     */
    public void updateUpgradeTip(boolean hasTip) {
        // 1. 空值检查
        if (planData == null || planData.getTargetBean() == null) {
            // With no bound plan there is nothing to upgrade, so the tip is always hidden.
            hideUpgradeTip();
            return;
        }
        //  2. 基础条件检查
        NewTargetBean mDetailData = planData.getTargetBean();
        Logger.d("===========initTargetUi setTargetUpgradeTip recipe:" + mDetailData.getRecipeType() + "=====train:" + mDetailData.getTrainplanType() + "=====isFat:" + mDetailData.getIsFatRecommend());
        // Any one of these values suppresses the tip, whatever `hasTip` says.
        if (mDetailData.getType() == 2
                || mDetailData.getRecipeType() == 2
                || mDetailData.getTrainplanType() == 2
                || mDetailData.getIsFatRecommend() == 1) {
            hideUpgradeTip();
            return;
        }

        // 3. 目标类型处理
        if (mDetailData.getTargetType() == 2) {
            // 维持目标特殊处理
            tipShown = hasTip;
            // Keep targets (type 2) follow `hasTip` directly without the status or week checks,
            // and dim the keep progress to 0.3 alpha while the tip shows.
            upgradeTipLayout.setVisibility(hasTip ? View.VISIBLE : View.GONE);
            keepProgressView.setAlpha(hasTip ? 0.3f : 1f);
            if (hasTip) {
                startUpgradeTipAnimation();
            } else {
                cancelUpgradeAnimation();
            }
            return;
        }

        // 4. 周数校验
        if (mDetailData.getStatus() != 0) {
            // Any status other than 0 (executing) hides the tip.
            hideUpgradeTip();
            return;
        }
        // The flag follows `hasTip` even when the week check below fails; in that case visibility
        // and alpha are left as they were.
        tipShown = hasTip;
        int currentWeek = mDetailData.getCurrentWeek() == 0 ?
                WeekCalculator.getCurrentWeekIndex(mDetailData) + 1 : mDetailData.getCurrentWeek();
        // The tip is applied only while at least one week remains: total 12 and current 11 gives
        // 1, so it is shown; current 12 gives 0, so nothing changes.
        if (mDetailData.getTotalWeek() - currentWeek >= 1) {
            // 5. 显示提示
            upgradeTipLayout.setVisibility(hasTip ? View.VISIBLE : View.GONE);
            // The meter and both weight columns dim together so the tip stands out.
            meterChartView.setAlpha(hasTip ? 0.3f : 1f);
            startWeightLayout.setAlpha(hasTip ? 0.3f : 1f);
            endWeightLayout.setAlpha(hasTip ? 0.3f : 1f);
            if (hasTip) {
                startUpgradeTipAnimation();
            } else {
                cancelUpgradeAnimation();
            }
        }
    }

    /**
     * Styles the no-plan view and the plus tag from membership state. The plus style needs an
     * active membership and at least one bound device.
     */
    public void updateNoPlanUi() {

        // 判断是否是付费用户
        HaoqingPlusMemberInstance plusMemberInstance = HaoqingPlusMemberInstance.instance;
        boolean needSync = plusMemberInstance.isNotJoined(); // 未开通
        boolean isActive = plusMemberInstance.isActive(); // 开通并且有效
        boolean isBenefitsInactive = plusMemberInstance.isBenefitsInactive(); // 开通了 但是无效了
        boolean isDeviceNull = DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).getDeviceList().isEmpty();
        boolean isPlus = isActive && !isDeviceNull;

        String subText = "";
        String buttonText = "";
        int buttonBg = 0;
        int buttonTextColor = 0;

        // The plus and standard styles differ in subtitle, button background and button text
        // colour; the title text is the same in both.
        if (isPlus) {
            subText = ResourceUtils.getString(R.string.main_item_target_no_plan_sub_tip_plus);
            buttonBg = R.drawable.shape_vip_setting_card_status;
            buttonTextColor = R.color.color_B55624;
        } else {
            subText = ResourceUtils.getString(R.string.main_item_target_no_plan_sub_tip);
            buttonBg = R.drawable.shape_333333_corner_17;
            buttonTextColor = R.color.white;
        }

        buttonText = ResourceUtils.getString(R.string.main_item_target_no_plan_tip);


        if (noPlanSubText != null) {
            // On wide screens the subtitle's line breaks are removed each time it is set here.
            if (noLineBreak) {
                subText = subText.replaceAll("\n", "");
            }
            noPlanSubText.setText(subText);
        }

        if (setTargetButton != null) {
            setTargetButton.setBackgroundResource(buttonBg);
            setTargetButton.setTextColor(ResourceUtils.getColor(buttonTextColor));
            if (isPlus) {
                setTargetButton.setText(ResourceUtils.getString(R.string.plus_member_valid_status_create_target));
            } else {
                setTargetButton.setText(ResourceUtils.getString(R.string.main_item_target_join_plan_tip));
            }
        }

        if (noPlanLottieView != null) {
            if (isPlus) {
                noPlanLottieView.setVisibility(View.GONE);
            } else {
                noPlanLottieView.setVisibility(View.VISIBLE);
            }
        }

        if (plusGuideView != null) {
            if (isPlus) {
                plusGuideView.setVisibility(View.VISIBLE);
            } else {
                plusGuideView.setVisibility(View.GONE);
            }
        }

        // With no bound model the tag is hidden. With a target bean it shows only for bean type 2;
        // without a bean it follows `isPlus`.
        if (plusMemberTagView != null) {
            if (planData == null) {
                plusMemberTagView.setVisibility(View.GONE);
                return;
            }
            NewTargetBean data = planData.getTargetBean();
            if (data != null ? (data.getType() == 2) : isPlus) {
                plusMemberTagView.setVisibility(View.VISIBLE);
            } else {
                plusMemberTagView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * `planData` is stored even when null, but a null model returns before any view changes.
     */
    public void bind(VelroNoCardData model) {
        planData = model;
        if (planData == null) return;

        CardInfo cardInfo = model.getCardInfo();
        // Card type 214 supplies an image and, when its extra is a String, the id used by the
        // new-target card click. Other extras leave the previous id in place.
        if (cardInfo != null && cardInfo.getType() == 214) {
            String cardImage = cardInfo.getImageUrl();
            Object object = cardInfo.getExtra();
            if (object instanceof String) {
                newTargetId = (String) object;
            }
            newTargetCardImage.loadImage(cardImage);
        }

        // 根据计划状态显示不同内容
        NewTargetBean detail = model.getTargetBean();
        // State choice: no bean means no plan; target type 2 means keep, whatever the status;
        // status 0 means executing; any other status means finished.
        if (detail == null) {
            // 没有目标，显示未设置状态
            noPlanView.setVisibility(View.VISIBLE);
            finishView.setVisibility(View.GONE);
            underwaySubView.setVisibility(View.GONE);
            keepView.setVisibility(View.GONE);
            playNoPlanLottie();
            bindNoPlanClick();
        } else if (detail.getTargetType() == 2) {
            // 1. 维持目标：显示维持阶段卡片
            noPlanView.setVisibility(View.GONE);
            finishView.setVisibility(View.GONE);
            underwaySubView.setVisibility(View.GONE);
            keepView.setVisibility(View.VISIBLE);
            stopNoPlanLottie();

            bindKeepPlan(model);
        } else {
            if (detail.getStatus() == 0) {
                // 2、执行中
                noPlanView.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);
                underwaySubView.setVisibility(View.VISIBLE);
                keepView.setVisibility(View.GONE);
                stopNoPlanLottie();
                bindExecutingPlan(model);
            } else {
                // A finished plan never shows the upgrade tip.
                hideUpgradeTip();
                // 3、计划已结束
                noPlanView.setVisibility(View.GONE);
                finishView.setVisibility(View.VISIBLE);
                underwaySubView.setVisibility(View.GONE);
                keepView.setVisibility(View.GONE);
                stopNoPlanLottie();
                bindFinishedPlan(model);
            }
        }
        // Runs for every state because the plus tag depends on the model just stored.
        updateNoPlanUi();

        Logger.d("=======是否隐藏体重趋势卡片数据" + privacyMode);
        // Re-applies the stored flag, which `setPrivacyMode` may have changed since construction.
        setPrivacyMode(privacyMode);
    }

    /**
     * Inflates each ViewStub, which replaces the stub in the hierarchy. A second call on the same
     * item view would get null from `findViewById` for the stubs, so this must run exactly once.
     */
    public void initViews() {

        // 初始化体重趋势相关视图
        bindFinishedUi = (View) itemView.findViewById(R.id.trend_card);
        targetCardView = (View) itemView.findViewById(R.id.fl_target_card);
        weekReportTipView = itemView.findViewById(R.id.view_week_report_tip);

        weightTrendView = (WeightTrendChartView) itemView.findViewById(R.id.weight_trend_view);
        weekReportText = itemView.findViewById(R.id.tv_week_report);
        weekReportIcon = itemView.findViewById(R.id.iv_week_report);


        // 处理计划执行中视图
        ViewStub underwayStub = itemView.findViewById(R.id.id_weight_goal_underway_view_sub);
        underwaySubView = underwayStub.inflate();
        underwayWeekText = underwaySubView.findViewById(R.id.tv_underway_now_week);
        meterChartView = underwaySubView.findViewById(R.id.weight_target_meter_view);
        weekStartWeightText = underwaySubView.findViewById(R.id.tv_week_start_weight);
        weekStartWeightPrivacyText = underwaySubView.findViewById(R.id.tv_week_start_weight_privacy);
        weekTargetWeightText = underwaySubView.findViewById(R.id.tv_week_target_weight);
        weekTargetWeightPrivacyText = underwaySubView.findViewById(R.id.tv_week_target_weight_privacy);
        startWeightLabel = underwaySubView.findViewById(R.id.tv_underway_unit_1);
        targetWeightLabel = underwaySubView.findViewById(R.id.tv_underway_unit_3);
        startWeightLayout = underwaySubView.findViewById(R.id.ll_start_weight);
        endWeightLayout = underwaySubView.findViewById(R.id.ll_end_weight);


        // 处理计划完成视图
        ViewStub finishedStub = itemView.findViewById(R.id.id_weight_goal_finish_view_sub);
        finishView = finishedStub.inflate();
        finishIcon = finishView.findViewById(R.id.id_weight_goal_finish_iv);
        finishStatusText = finishView.findViewById(R.id.tv_isSucc);
        totalWeightText = finishView.findViewById(R.id.tv_total_weight);
        totalDaysText = finishView.findViewById(R.id.tv_total_days);
        openNextButton = finishView.findViewById(R.id.tv_open_next);
        finishUnit1Text = finishView.findViewById(R.id.tv_finist_unit_1);
        finishUnit2Text = finishView.findViewById(R.id.tv_finist_unit_2);
        totalWeightTitle = finishView.findViewById(R.id.tv_total_weight_title);
        finishGroup = finishView.findViewById(R.id.group_target_finish);
        finishPrivacyText = finishView.findViewById(R.id.tv_target_finish_privacy);

        // 处理未设置目标视图
        ViewStub noPlanStub = itemView.findViewById(R.id.id_weight_set_goal);
        noPlanView = noPlanStub.inflate();
        setTargetButton = noPlanView.findViewById(R.id.tv_set_target);
        noPlanTitleText = noPlanView.findViewById(R.id.tv_text1);
        noPlanSubText = noPlanView.findViewById(R.id.tv_text1_sub);
        noPlanLottieView = noPlanView.findViewById(R.id.lt_no_plan);
        // Without the Lottie view no controller is made, and every Lottie method then returns
        // early.
        if (noPlanLottieView != null) {
            noPlanLottieController = new CustomLottieController(noPlanLottieView).setup();
        }


        plusGuideView = noPlanView.findViewById(R.id.iv_plus_member_guide);

        // 处理维持计划视图
        ViewStub keepStub = itemView.findViewById(R.id.id_weight_keep);
        keepView = keepStub.inflate();
        keepProgressText = keepView.findViewById(R.id.tv_plan_keep_current_progress);
        keepProgressView = keepView.findViewById(R.id.keep_progress);

        // 目标升级提示
        upgradeTipLayout = itemView.findViewById(R.id.cl_target_upgrade);
        upgradeTipIcon = itemView.findViewById(R.id.iv_target_upgrade_tip);


        // 新体重目标卡片
        newTargetCardView = itemView.findViewById(R.id.cl_new_weight_target_card);
        newTargetCardImage = itemView.findViewById(R.id.iv_new_weight_target_card);
        // Navigates with `newTargetId`, which stays null until a bind brings a type-214 card with
        // a String extra.
        newTargetCardView.setOnClickListener(new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                RouterUtil.navigate(newTargetId);
            }
        });

        // plus会员标签
        plusMemberTagView = itemView.findViewById(R.id.tv_plus_member_tag);
        // Runs before any bind, so `planData` is null and the plus tag starts hidden. The
        // wide-screen flag is then applied to the texts set so far.
        updateNoPlanUi();
        // 应用无换行设置
        setNoLineBreak(noLineBreak);
    }


    /**
     * 停止所有动画
     */
    public void stopAnimations() {
        // Stops both the tip pulse and the no-plan Lottie.
        this.cancelUpgradeAnimation();
        stopNoPlanLottie();
    }


    /**
     * 设置无换行模式
     * @param enabled true表示去除所有\n换行符
     */
    public void setNoLineBreak(boolean enabled) {
        // Rewrites the current title and subtitle text. Passing false does not bring back line
        // breaks removed earlier; the next `updateNoPlanUi` call resets the subtitle, and the
        // title keeps its current text.
        this.noLineBreak = enabled;
        
        // 如果UI已经初始化，立即应用设置
        if (noPlanTitleText != null) {
            String text = noPlanTitleText.getText().toString();
            if (enabled) {
                text = text.replaceAll("\n", "");
            }
            noPlanTitleText.setText(text);
        }
        
        if (noPlanSubText != null) {
            String text = noPlanSubText.getText().toString();
            if (enabled) {
                text = text.replaceAll("\n", "");
            }
            noPlanSubText.setText(text);
        }
    }

    /**
     * 设置Lottie动画状态
     */
    public void setLottieEnabled(boolean enabled) {
        updateLottieState(enabled);
    }

    private void updateLottieState(boolean enabled) {
        // Does nothing without the Lottie view. When enabled, `playNoPlanLottie` still applies its
        // membership check.
        if (noPlanLottieController == null || noPlanLottieView == null) {
            return;
        }

        if (enabled) {
            playNoPlanLottie();
        } else {
            stopNoPlanLottie();
        }
    }


    /**
     * Index 201 toggles the trend card. Indexes 202 and 214 show either the target card or the
     * new-target card, always the opposite of each other. Other indexes are ignored.
     */
    public void setCardVisibility(int cardIndex, boolean isVisible) {
        switch (cardIndex) {
            case 201:
                bindFinishedUi.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                break;
            case 202:
                targetCardView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                newTargetCardView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                break;
            case 214:
                targetCardView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                newTargetCardView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                break;
        }
    }


    /***
     * 设置隐私模式
     */
    public void setPrivacyMode(boolean isPrivacyMode) {
        // Swaps each numeric view for its privacy placeholder and passes the flag to the charts;
        // every view used here comes from `initViews`.
        this.privacyMode = isPrivacyMode;
        weightTrendView.setPrivacyMode(isPrivacyMode);
        meterChartView.setPrivacyMode(isPrivacyMode);

        weekStartWeightText.setVisibility(isPrivacyMode ? View.GONE : View.VISIBLE);
        weekStartWeightPrivacyText.setVisibility(isPrivacyMode ? View.VISIBLE : View.GONE);

        weekTargetWeightText.setVisibility(isPrivacyMode ? View.GONE : View.VISIBLE);
        weekTargetWeightPrivacyText.setVisibility(isPrivacyMode ? View.VISIBLE : View.GONE);

        keepProgressView.setPrivacyMode(isPrivacyMode);

        // In privacy mode the finished-plan numbers are hidden as one group and the placeholder
        // built in `bindFinishedPlan` is shown instead.
        finishGroup.setVisibility(isPrivacyMode ? View.GONE : View.VISIBLE);
        finishPrivacyText.setVisibility(isPrivacyMode ? View.VISIBLE : View.GONE);
    }


}
