/*
 * Carries out the steps that follow saving a weight target and sends analytics events for plan
 * changes. The save paths return early unless a non-finishing top activity exists. They may set
 * the one-time upgrade flag and post its event, report the points task and post a ModeHolder
 * event. Then they open either the meal screen, for beans of type 2, or the target main screen,
 * passing 1 when a target already existed and 0 otherwise. The two report methods choose a
 * SensorsTracker event from keepOld, the old target and the bean type; reportPlanProgress adds
 * isBmiMatch and isTargetDateMatch results as event fields.
 */
package app.target.save;

import android.app.Activity;

import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetType;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.storage.UserDataFacade;

import app.device.WeightRepository;

import app.scale.service.ProfileServiceKt;

import app.share.ShareHolders;

import app.util7.UserInfoUtil;

import app.date.NumberUtils;
import app.date.DateUtils2;

import app.locator.AppRouter;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.registry.ServiceRegistry;

import health.BmiCalculator;

import app.integral.IntegralTaskReporter;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import analytics2.SensorsTracker;

import target.TargetCreateEvent;
import newtarget.MealNavigator;
import newtarget.NewTargetUpgradeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class TargetSaveActions {

    /**
     * The upgrade flag is checked here even when a target already exists, and MODE_ONE is posted.
     * For a first target (hasTarget false) this path also reports the points task, calls
     * unlockMedals with 6 and navigates with 0. It clears the new-target-new-user flag last.
     */
    public static void saveTargetAndNotify(TargetCreateEvent e) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top == null || top.isFinishing())
            return;

        boolean hasSet = e.hasTarget();
        NewTargetBean newTargetBean = e.getTargetBean();

        // 第一次设定计划,开启提醒功能
        if (!UserDataFacade.isNewTargetUpgrade()) {
            // The flag is stored before the event is posted, so later calls skip this block while
            // the stored value stays true.
            UserDataFacade.setNewTargetUpgrade(true);
            EventBus.getDefault().post(new NewTargetUpgradeEvent());
        }

        if (!hasSet) {
            IntegralTaskReporter.reportTaskChecked(BaseApplication.mContext, EnumIntegralTaskV2.TASK_UNLOCK_SET_WEIGHT_TARGET, true);
        }

        // 是否已经有目标
        boolean isUnlock;
        // isUnlock simply mirrors hasSet; the else branch is where the medal unlock happens.
        if (hasSet) {
            isUnlock = true;
        } else {
            isUnlock = false;
            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(6);
        }

        if (newTargetBean != null && newTargetBean.getType() == 2) {
            MealNavigator.open(top, isUnlock ? 1 : 0, true);
        } else
            AppRouter.openTargetMainWithChange(top, isUnlock ? 1 : 0, true);

        EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_ONE));

        if (!hasSet)
            ServiceRegistry.getInstance().getUserData().setNewTargetNewUser(false);
    }

    /**
     * True takes the path that posts MODE_ONE and may unlock a medal; false takes
     * saveTargetWithoutChange, which posts MODE_TWO.
     */
    public static void saveTargetByFlag(
            final TargetCreateEvent event,
            final boolean ignoreRecord
    ) {
        if (ignoreRecord) {
            saveTargetAndNotify(event);
        } else {
            saveTargetWithoutChange(event);
        }
    }

    public static void saveTargetWithoutChange(TargetCreateEvent e) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top == null || top.isFinishing())
            return;

        NewTargetBean newTargetBean = e.getTargetBean();

        // With an existing target, only navigation with 1 and the MODE_TWO event happen; the
        // upgrade flag, the points task and the new-user flag are left untouched.
        if (e.hasTarget()) {
            if (newTargetBean != null && newTargetBean.getType() == 2) {
                MealNavigator.open(top, 1, true);
            } else
                AppRouter.openTargetMainWithChange(top, 1, true);

            EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_TWO));
            return;
        }

        // 第一次设定计划,开启提醒功能
        if (!UserDataFacade.isNewTargetUpgrade()) {
            UserDataFacade.setNewTargetUpgrade(true);
            EventBus.getDefault().post(new NewTargetUpgradeEvent());
        }

        // 设置计划
        IntegralTaskReporter.reportTaskChecked(BaseApplication.mContext, EnumIntegralTaskV2.TASK_UNLOCK_SET_WEIGHT_TARGET, true);

        // For a new target the mode event is posted before navigation, while the existing-target
        // branch posts it after.
        EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_TWO));

        if (newTargetBean != null && newTargetBean.getType() == 2) {
            MealNavigator.open(top, 0, true);
        } else {
            AppRouter.openTargetMainWithChange(top, 0, true);
        }

        ServiceRegistry.getInstance().getUserData().setNewTargetNewUser(false);
    }

    /**
     * Expected plan length assumes 0.3 of change per week: weekCount comes from ceilToInt of the
     * difference over 0.3, and the day offset is weeks times 7 minus 1, added to today's start.
     * Example: start 60.5 and target 59.5 give a quotient near 3.33, so 4 weeks under a ceiling
     * and 27 days. Only exact int equality with planEndDate returns true.
     */
    public static boolean isTargetDateMatch(float startWeight, float targetWeight,
                                            int planEndDate) {
        float detalWeight = Math.abs(startWeight - targetWeight);

        int weekCount = NumberUtils.ceilToInt(detalWeight / 0.3f);
        int dayCount = weekCount * 7 - 1;

        int startDate = DateUtils2.startOfDaySeconds(new Date());

        if (planEndDate == DateUtils2.plusDaysSeconds(dayCount, startDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false when no weight chart exists for the stored user id. Otherwise the value from
     * getBmi is passed as calculateBmi's height, along with the latest weight converted to
     * currUnit. That int must equal the rounded, converted target weight exactly.
     */
    public static boolean isBmiMatch(float targetWeight, EnumWeightUnit currUnit, boolean isAccuracy) {
        WeightChart latestChart = ProfileServiceKt.toProfileService(WeightRepository.DEFAULT)
                .getWeightChart(UserInfoUtil.getInstance().getStoredUId());
        if (latestChart == null) {
            return false;
        }
        float userHeight = latestChart.getBmi();

        int bmi = BmiCalculator.calculateBmi(
                userHeight,
                NumberUtils.weightToFloat(currUnit, latestChart.getWeight(), isAccuracy)
        );

        int inputBmi = NumberUtils.roundToInt(
                NumberUtils.weightToFloat(currUnit, targetWeight, isAccuracy)
        );

        return bmi == inputBmi;
    }

    /**
     * Nothing is sent for a null new bean. With keepOld, only an adjust event is sent, and only
     * when an old target exists. Otherwise an old target with status 0 gets an adjust event plus a
     * finish event with progress 0. Without one, a type 2 bean sends the VIP event with end and
     * start weights in kg and stops. Any other bean sends a maintain event whose last argument is
     * true only when both int weights equal the old ones.
     */
    public static void reportPlanChange(NewTargetBean newTargetBean,
                                        NewTargetBean oldTarget,
                                        boolean keepOld,
                                        boolean keepMode,
                                        int startWeight,
                                        int targetWeight,
                                        int oldStartWeight,
                                        int oldTargetWeight,
                                        String business) {

        if (newTargetBean == null)
            return;

        String newWeightType = NewTargetType.getNewTargetType(newTargetBean.getTargetType()).getTargetTypeStr();
        if (keepOld) {
            if (oldTarget != null) {

                boolean sameModel = oldTarget.getTargetType() == newTargetBean.getTargetType();
                // keepMode picks between the two adjustment labels; sameModel is true when the old
                // and new target types are equal.
                SensorsTracker.getInstance().trackTargetAdjust("" + newTargetBean.getPlanId(), keepMode ? "开启新计划" : "延续旧计划", sameModel, newWeightType);
            }
        } else {
            if (oldTarget != null && oldTarget.getStatus() == 0) {
                boolean sameModel = newTargetBean.getTargetType() == oldTarget.getTargetType();
                SensorsTracker.getInstance().trackTargetAdjust("" + newTargetBean.getPlanId(), keepMode ? "开启新计划" : "延续旧计划", sameModel, newWeightType);

                SensorsTracker.getInstance().trackTargetFinish("" + newTargetBean.getPlanId(),
                        "调整计划开启新计划结束", 0, NewTargetType.getNewTargetType(oldTarget.getTargetType()).getTargetTypeStr());
            } else {
                if (newTargetBean.getType() == 2) {
                    SensorsTracker.getInstance().trackVipVelroNo(newWeightType,
                            NumberUtils.weightToFloat(EnumWeightUnit.UNIT_KG,
                                    newTargetBean.getPlanEndWeight(), true),
                            NumberUtils.weightToFloat(EnumWeightUnit.UNIT_KG,
                                    newTargetBean.getStartWeight(), true), business);
                    return;
                }

                // Weights here are rounded in the user's current unit, while the VIP event above
                // always converts in kg.
                EnumWeightUnit currentUnitType = UserInfoUtil.getInstance().getWeightUnit();
                SensorsTracker.getInstance().trackTargetMaintain("" + newTargetBean.getPlanId(),
                        NumberUtils.roundWeight(currentUnitType, startWeight),
                        NumberUtils.roundWeight(currentUnitType, targetWeight),
                        startWeight == oldStartWeight && targetWeight == oldTargetWeight);
            }
        }

    }

    /**
     * Follows reportPlanChange, but branches on oldStartWeight: 0 is treated as a newly created
     * plan, and any other value as an adjustment of oldTarget that also reports how far the old
     * plan got.
     */
    public static void reportPlanProgress(NewTargetBean newTargetBean,
                                          NewTargetBean oldTarget,
                                          boolean keepOld,
                                          boolean keepMode,
                                          int oldStartWeight,
                                          boolean dateMatch,
                                          String business,
                                          String scene1,
                                          String scene2) {
        if (newTargetBean == null)
            return;

        String newWeightType = NewTargetType.getNewTargetType(newTargetBean.getTargetType()).getTargetTypeStr();
        if (keepOld) {
            if (oldTarget != null) {

                boolean sameModel = oldTarget.getTargetType() == newTargetBean.getTargetType();
                SensorsTracker.getInstance().trackTargetAdjust("" + newTargetBean.getPlanId(), keepMode ? "开启新计划" : "延续旧计划", sameModel, newWeightType);
            }
        } else {
            EnumWeightUnit currentUnitType = UserInfoUtil.getInstance().getWeightUnit();
            boolean hasAccuracy = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
            if (oldStartWeight == 0) {

                // The day count is inclusive, so a plan whose start and end give daysBetween 0
                // counts as 1 day.
                int currentDayCount = DateUtils2.daysBetween(newTargetBean.getPlanStartDate(), newTargetBean.getPlanEndDate()) + 1;

                if (newTargetBean.getType() == 2) {
                    SensorsTracker.getInstance().trackVipVelroNo(newWeightType,
                            NumberUtils.weightToFloat(EnumWeightUnit.UNIT_KG,
                                    newTargetBean.getPlanEndWeight(), true),
                            NumberUtils.weightToFloat(EnumWeightUnit.UNIT_KG,
                                    newTargetBean.getStartWeight(), true), business);
                    return;
                }

                // The end weight is converted with UNIT_JING and no accuracy. isBmiMatch reads the
                // stored weight chart and isTargetDateMatch reads today's date, so the same bean
                // can report differently on another day.
                SensorsTracker.getInstance().trackTargetAddOrSub("" + newTargetBean.getPlanId(),
                        newWeightType,
                        NumberUtils.weightToFloat(EnumWeightUnit.UNIT_JING, newTargetBean.getPlanEndWeight(), false),
                        currentDayCount,
                        isBmiMatch(newTargetBean.getPlanEndWeight(),
                                currentUnitType, hasAccuracy),
                        isTargetDateMatch(newTargetBean.getStartWeight(),
                                newTargetBean.getPlanEndWeight(),
                                newTargetBean.getPlanEndDate()),
                        scene1, scene2, dateMatch, business,
                        newTargetBean.getThing(), newTargetBean.getConfidenceGrade());
            } else {
                if (oldTarget != null) {
                    boolean sameModel = oldTarget.getTargetType() == newTargetBean.getTargetType();
                    SensorsTracker.getInstance().trackTargetAdjust("" + newTargetBean.getPlanId(),
                            keepMode ? "开启新计划" : "延续旧计划",
                            sameModel, newWeightType);

                    // Type 2 old targets keep percent at 0. Progress is the achieved change over
                    // the planned change, with the direction flipped for type 1: start 80, current
                    // 77 and end 70 in type 1 give 3 / 10 * 100 = 30. A result above 100 becomes
                    // 100, and one at or below 0 leaves 0.
                    int percent = 0;
                    if (oldTarget.getTargetType() != 2) {
                        // 旧计划完成进度，限制在 0~100
                        boolean isFatMode = oldTarget.getTargetType() == 1;
                        float currStart = NumberUtils.weightToFloat(currentUnitType,
                                oldTarget.getStartWeight(), hasAccuracy);
                        float currWeight = NumberUtils.weightToFloat(currentUnitType,
                                oldTarget.getCurrWeight(), hasAccuracy);
                        float currEnd = NumberUtils.weightToFloat(currentUnitType,
                                oldTarget.getPlanEndWeight(), hasAccuracy);

                        float currSum = isFatMode ? currStart - currWeight : currWeight - currStart;
                        float target = isFatMode ? currStart - currEnd : currEnd - currStart;

                        int intPercent = NumberUtils.roundToInt(NumberUtils.roundHalfUp(currSum / target * 100, 3));
                        if (intPercent > 100)
                            percent = 100;
                        else if (intPercent > 0) {
                            percent = intPercent;
                        }
                    }

                    SensorsTracker.getInstance().trackTargetFinish("" + newTargetBean.getPlanId(),
                            "调整计划开启新计划结束",
                            percent,
                            NewTargetType.getNewTargetType(oldTarget.getTargetType()).getTargetTypeStr());
                }
            }
        }
    }
}
