/*
 * Chooses the encouragement line shown on the home screen while a weight target runs, based on the
 * latest weight, the previous weight record and the plan's weekly goals. All weights are converted
 * with the user's unit and precision settings, then compared against this week's, last week's and
 * next week's targets. Those targets come from the week-goal list, with the start weight and plan
 * end weight filling in at either end. Whether today is the current week's last day selects among
 * fixed tip strings. The fallback line depends on whether this week's goal is met and which way
 * the weight moved, and a final rule overrides the tip in the last week of an unmet plan.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.Date;
import java.util.List;
import java.util.Random;

import app.logging.FileLogger;
import targetweek.WeekHelper;
import app.util7.UserInfoUtil;
import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;

/**
 * Holds only the static tip builder and keeps no state between calls.
 */
public class NewTargetUnderwayTips {

    /**
     * @return [0] 提示语，[1] "1" 或 "0" 标记
     */
    public static String[] getHomeUnderwayTips(Context context, NewTargetBean targetBean, float lastWeight, WeightChart lastWeightChart) {
        // Both slots stay null unless every check below passes. When the checks pass, slot 1
        // starts at "0" and becomes "1" only in the last-day branches aiming for tips 4 to 7.
        String[] tips = new String[2];
        // A zero latest weight or a missing previous record leaves nothing to compare, so the
        // method returns the empty pair.
        if (lastWeight != 0 && lastWeightChart != null) {
            EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
            boolean withTwoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision();

            // Both weights get the same unit and precision conversion as the targets below, so
            // every comparison uses one scale.
            float lastWeightFloat = NumberUtils.weightToFloat(weightUnit, lastWeight, withTwoDecimalPrecision);
            float lastWeightChartFloat = NumberUtils.weightToFloat(weightUnit, lastWeightChart.getWeight(), withTwoDecimalPrecision);

            FileLogger.logError("体重目标评价： 当前体重：" + lastWeightFloat + "上一条weightChart体重：" + lastWeightChartFloat);


            List<NewTargetBean.WeekGoalsBean> weekGoalsBeans = targetBean.getWeekGoals();
            if (weekGoalsBeans != null) {
                // week is the zero-based index of the current week. It must be below the number of
                // week goals, so a plan whose current week runs past its goal list gets no tip.
                int week = WeekHelper.getCurrentWeekIndex(targetBean);
                if (week + 1 <= weekGoalsBeans.size()) {//当前周仍在周目标范围内

                    // Only targetType 1 counts as losing weight. Every other type is treated as
                    // gaining, which flips each comparison below.
                    boolean isLose = targetBean.getTargetType() == 1;
                    float nowWeekTargetWeight = NumberUtils.weightToFloat(weightUnit, weekGoalsBeans.get(week).getTargetWeight(), withTwoDecimalPrecision);

                    float lastWeekTargetWeight = 0;
                    // At week index 0 the comparison base is the plan's start weight; from index 1
                    // on it is the previous week's goal. Example: with goals 78, 76 and 74 and
                    // index 2, last week's target is 76.
                    if (weekGoalsBeans.size() > 1 && (week + 1 >= 2)) {//上周目标体重
                        lastWeekTargetWeight = NumberUtils.weightToFloat(weightUnit, weekGoalsBeans.get(week - 1).getTargetWeight(), withTwoDecimalPrecision);
                    } else if (week + 1 == 1) {//第一周则上周目标体重则是开始当前体重
                        lastWeekTargetWeight = NumberUtils.weightToFloat(weightUnit, targetBean.getStartWeight(), withTwoDecimalPrecision);
                    }

                    float nextWeekTargetWeight = 0;
                    int nextWeekEndDate=0;
                    // If another week goal follows, its target becomes next week's target and the
                    // current week ends the day before that week starts. In the last listed week,
                    // the plan end weight and plan end date stand in.
                    if (week + 1 < weekGoalsBeans.size()) {//next week  下周目标体重计算
                        NewTargetBean.WeekGoalsBean nextMsg = weekGoalsBeans.get(week + 1);
                        nextWeekTargetWeight = NumberUtils.weightToFloat(weightUnit, nextMsg.getTargetWeight(), withTwoDecimalPrecision);
                        // Start dates are in seconds and are multiplied by 1000L because a value
                        // like 1,700,000,000 times an int 1000 would overflow int.
                        nextWeekEndDate = DateUtils2.startOfDaySeconds((CalendarUtil.addDaysStartOfDay(CalendarUtil.fromMillis(nextMsg.getStartDate() * 1000L), -1).getTime()));
                    } else { // 期末目标体重
                        nextWeekTargetWeight = NumberUtils.weightToFloat(weightUnit, targetBean.getPlanEndWeight(), withTwoDecimalPrecision);
                        nextWeekEndDate = targetBean.getPlanEndDate();
                    }
                    FileLogger.logError("体重目标评价： 本周目标体重：" + nowWeekTargetWeight + "上周目标体重：" + lastWeekTargetWeight+ "下周目标体重：" + nextWeekTargetWeight);
                    // The week counts as met when the converted weight is at or past this week's
                    // target in the plan's direction. Example: when losing to 76, a weight of 75.8
                    // is met and 76.2 is not.
                    boolean isWeekSucc = (isLose && lastWeightFloat <= nowWeekTargetWeight) || (!isLose && lastWeightFloat >= nowWeekTargetWeight);

                    int startDate = DateUtils2.formatAsInt(new Date(targetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_NUM);
                    int endDate = DateUtils2.formatAsInt(new Date(targetBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_NUM);
                    int weekEndDate = DateUtils2.formatAsInt(new Date(nextWeekEndDate * 1000L), EnumDateFormatter.DATE_NUM);
                    // TodayDateNum and weekEndDate use the same DATE_NUM formatter, and the
                    // branches below treat their equality as today being the current week's last
                    // day.
                    int TodayDateNum = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM);
                    int days = DateUtils2.daysBetween(new Date(), new Date(targetBean.getPlanEndDate() * 1000L));


                    // The two step arrays are indexed with Random.nextInt(length), which throws if
                    // an array is empty. The main tips array is length-checked before each read.
                    String[] homeUnderwayTips = context.getResources().getStringArray(R.array.new_target_underway_home_tips);
                    String[] homeUnderwayStepTipsArray = context.getResources().getStringArray(R.array.new_target_underway_home_step_tip);
                    String[] homeUnderwayNoStepTipsArray = context.getResources().getStringArray(R.array.new_target_underway_home_step_no_tip);

                    // The up/down word and the unit name are used only to fill tips 6 and 7
                    // through String.format.
                    String  UpOrDown= context.getString(isLose ? R.string.new_target_detail_down : R.string.new_target_detail_up);
                    String  weightUnitName=UserInfoUtil.getInstance().getWeightUnitName();
                    float  startWeight=NumberUtils.weightToFloat(weightUnit, targetBean.getStartWeight(), withTwoDecimalPrecision);
                    float  endWeight=NumberUtils.weightToFloat(weightUnit, targetBean.getPlanEndWeight(), withTwoDecimalPrecision);
                    // Absolute size of the whole planned change, used by the final-week 80 percent
                    // rule.
                    float  totalDiffer=Math.abs(startWeight-endWeight);
                    tips[1]= "0";
                    String tip="";
                    String defaultTips = ""; //  其他的兜底文案

                    // Fallback line: tip 0 when this week is met. Otherwise it is a random line
                    // from the no-step array if the weight moved away from the goal since the
                    // previous record, from the step array if it moved toward it, or tip 9 if it
                    // did not move.
                    if (isWeekSucc) {
                        if (homeUnderwayTips.length > 0) {
                            defaultTips = homeUnderwayTips[0];
                        }
                    }else {
                        if (isLose) {
                            if (lastWeightFloat > lastWeightChartFloat) {
                                // Losing but heavier than the previous record, for example 75.4
                                // after 75.0, picks from the no-step array.
                                defaultTips = homeUnderwayNoStepTipsArray[new Random().nextInt(homeUnderwayNoStepTipsArray.length)];
                            } else if (lastWeightFloat < lastWeightChartFloat) {
                                defaultTips = homeUnderwayStepTipsArray[new Random().nextInt(homeUnderwayStepTipsArray.length)];
                            } else {
                                if (homeUnderwayTips.length > 9) {
                                    defaultTips = homeUnderwayTips[9];
                                }
                            }

                        }else {
                            if (lastWeightFloat < lastWeightChartFloat) {
                                defaultTips = homeUnderwayNoStepTipsArray[new Random().nextInt(homeUnderwayNoStepTipsArray.length)];
                            } else if (lastWeightFloat > lastWeightChartFloat) {
                                defaultTips = homeUnderwayStepTipsArray[new Random().nextInt(homeUnderwayStepTipsArray.length)];
                            } else {
                                if (homeUnderwayTips.length > 9) {
                                    defaultTips = homeUnderwayTips[9];
                                }
                            }
                        }
                    }
                    FileLogger.debug("dana"," getHomeUnderwayTips isWeekSucc = " + isWeekSucc+" week = "+(week + 1)+" lastWeekTarget = " + lastWeekTargetWeight+ " nextWeekTarget = " + nextWeekTargetWeight+" isDown = " + isLose + " TodayDateNum = " + TodayDateNum + " weekEndDateNum = " + weekEndDate);
                    // Branches run in order and the first match wins. Being past next week's
                    // target after meeting this week gives tip 1. On the last day, meeting the
                    // week while still short of next week's target gives an empty tip, and being
                    // past last week's target gives tip 3. Any other last day is judged by
                    // evaluateType, and every other day gets the fallback.
                    if (isWeekSucc && isLose && lastWeightFloat < nextWeekTargetWeight && nextWeekTargetWeight != 0) {
                        if (homeUnderwayTips.length > 1) {
                            tip = homeUnderwayTips[1];
                        } else {
                            tip = defaultTips;
                        }
                    }else if(isWeekSucc && !isLose && lastWeightFloat > nextWeekTargetWeight && nextWeekTargetWeight != 0 ){
                        if (homeUnderwayTips.length > 1) {
                            tip = homeUnderwayTips[1];
                        } else {
                            tip = defaultTips;
                        }
                    } else
                    //---周最后一天达成本周目标但未达到下周目标时不给提示
                    if (((isWeekSucc && TodayDateNum == weekEndDate && isLose)
                            && lastWeightFloat > nextWeekTargetWeight) && nextWeekTargetWeight != 0 ) {
                        // 保持空提示
                    }else if (((isWeekSucc && TodayDateNum == weekEndDate && !isLose)
                            && lastWeightFloat < nextWeekTargetWeight) && nextWeekTargetWeight != 0 ){
                        // 保持空提示
                    } else
                    if ((TodayDateNum == weekEndDate && isLose && lastWeightFloat < lastWeekTargetWeight && lastWeekTargetWeight != 0)){
                        // Example when losing: last week's target is 76, this week's is 74 and
                        // today's weight is 75. The week is unmet, but the weight is under last
                        // week's target, so tip 3 shows.
                        if (homeUnderwayTips.length > 3) {
                            tip = homeUnderwayTips[3];
                        } else {
                            tip = defaultTips;
                        }
                    }else if((TodayDateNum == weekEndDate && !isLose && lastWeightFloat > lastWeekTargetWeight && lastWeekTargetWeight != 0)){
                        if (homeUnderwayTips.length > 3) {
                            tip = homeUnderwayTips[3];
                        } else {
                            tip = defaultTips;
                        }
                    } else
                    if (TodayDateNum == weekEndDate) {//--本周最后一天
                        // evaluateType 2 uses tips 5 and 7, and any other value uses tips 4 and 6.
                        // Both paths first test for clearing next week's target, then for falling
                        // behind last week's target. Either match sets the flag to "1".
                        if (targetBean.getEvaluateType() == 2) {
                            //当前是否完成，下周目标来判断
                            if (((nextWeekTargetWeight != 0 && isLose && lastWeightFloat < nextWeekTargetWeight) ||
                                    (nextWeekTargetWeight != 0 && !isLose && lastWeightFloat > nextWeekTargetWeight))) {
                                tips[1]="1";
                                if (homeUnderwayTips.length > 5) {
                                    tip = homeUnderwayTips[5];
                                } else {
                                    tip = defaultTips;
                                }

                            } else if ((nextWeekTargetWeight != 0 && isLose && lastWeightFloat > lastWeekTargetWeight && lastWeekTargetWeight != 0)
                                    || (!isLose && lastWeightFloat < lastWeekTargetWeight && lastWeekTargetWeight != 0)) {
                                tips[1]="1";
                                if (homeUnderwayTips.length > 7) {
                                    // Example: with a this-week target of 74.0 and a unit name of
                                    // kg, the first placeholder gets "74.0kg" and the second gets
                                    // the up or down word.
                                    tip = String.format(homeUnderwayTips[7], nowWeekTargetWeight + weightUnitName,UpOrDown);
                                } else {
                                    tip = defaultTips;
                                }
                            } else {
                                tip = defaultTips;
                            }
                        } else {
                            // Same two tests as the evaluateType 2 path: clearing next week's
                            // target gives tip 4, and falling behind last week's target gives tip
                            // 6.
                            if ((isLose && lastWeightFloat < nextWeekTargetWeight && nextWeekTargetWeight != 0)
                                    || (!isLose && lastWeightFloat > nextWeekTargetWeight && nextWeekTargetWeight != 0)) {
                                tips[1]="1";
                                if (homeUnderwayTips.length > 4) {
                                    tip = homeUnderwayTips[4];
                                } else {
                                    tip = defaultTips;
                                }
                            } else if ((isLose && lastWeightFloat > lastWeekTargetWeight)
                                    || (!isLose && lastWeightFloat < lastWeekTargetWeight)) {
                                tips[1]="1";
                                if (homeUnderwayTips.length > 6) {
                                    tip = String.format(homeUnderwayTips[6], nowWeekTargetWeight + weightUnitName,UpOrDown);
                                } else {
                                    tip = defaultTips;
                                }
                            } else {
                                tip = defaultTips;
                            }
                        }
                    } else {
                        // Not the week's last day, and no earlier case matched, so the fallback
                        // line chosen above is used.
                        tip = defaultTips;
                    }



                    // ------------------------------------------------到最后一周了---计划未完成===
                    if(week+1==targetBean.getTotalWeek() && !isWeekSucc ){
                        // Overrides any tip chosen above: in the plan's last week with this week
                        // unmet, progress under 80 percent of the planned change gives tip 8.
                        // Example: start 80, end 70, total 10. At 73 the progress is 7, under 8,
                        // so tip 8 shows. At 71.5 it is 8.5, so the earlier tip stays.
                        if (isLose) {
                            if(startWeight - lastWeightFloat < totalDiffer*0.8 ){ //未达到目标完成率的80%
                                if (homeUnderwayTips.length > 8) {
                                    tip = homeUnderwayTips[8];
                                }
                            }
                        }else {
                            // For a gain, progress is the latest weight minus the start weight.
                            if(lastWeightFloat-startWeight  < totalDiffer*0.8 ){ //未达到目标完成率的80%
                                if (homeUnderwayTips.length > 8) {
                                    tip = homeUnderwayTips[8];
                                }
                            }
                        }
                    }

                    // An empty string here means a case deliberately chose no tip, unlike the null
                    // left by the early exits.
                    tips[0] = tip;
                }
            }
        }
        return tips;
    }
}
