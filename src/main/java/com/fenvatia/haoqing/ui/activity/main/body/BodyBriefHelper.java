/*
 * Builds the localized text shown for each body-composition dimension: a phrase comparing the new
 * measurement with the previous one, a short status sentence, a trend rating over recent charts,
 * and a suggestion. The status and suggestion strings are chosen from string-array resources by
 * 1-based category indexes read from the ScoreVo held by ScoreReportHolder, not recomputed from
 * the chart, so a report must be held before buildBriefContent or buildSuggestionList runs.
 * Previous-measurement categories come from WeightStandardService.findStandard. The current user
 * comes from UserInfoUtil, and strings load through BaseApplication.mContext. buildBriefContent
 * uses the two compare builders and getIdealWeightGapText; getBodyTrend hands its tally to
 * trendFromGoodCount.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;

import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.logging.FileLogger;
import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import score.holder.ScoreReportHolder;
import app.date.NumberUtils;

/**
 * 身体成分辅助工具类：对比文案、简述文案、趋势与建议
 */
public class BodyBriefHelper {

    /**
     * 构建对比文字
     */
    public static String buildCompareText(float now, float last, String unit) {
        // Picks one of three prefixes by direction: body_brief_compare_3 when the current value is
        // larger, body_brief_compare_1 when it is smaller, and body_brief_compare_2 when they
        // match. The unsigned difference and the unit follow the prefix; the equal case carries
        // neither. For example, now 65.3 and last 63.3 give compare_3 + "2" + unit + suffix.
        boolean increase;
        boolean equal;
        FileLogger.debug("kiran", " compareStr now = " + now + " last = " + last);
        // The comparison and the difference both use the values returned by roundHalfUp(…, 1), not
        // the raw inputs. Two readings that map to the same value there take the equal branch even
        // if the raw floats differ.
        float floatNow = NumberUtils.roundHalfUp(now, 1);
        float floatLast = NumberUtils.roundHalfUp(last, 1);
        FileLogger.debug("kiran", " compareStr toFloat now = " + floatNow + " last = " + floatLast);
        // The difference is unsigned because direction is carried by the chosen prefix. replace
        // drops every ".0", so a formatted "2.0" becomes "2" while "2.5" stays as it is.
        String diffStr = NumberUtils.formatFloatHalfUp(Math.abs(floatNow - floatLast), 1).replace(".0", "");
        // unit must not be null. Callers in this class pass "" for unitless values, "%" for
        // percentages, or a unit name string.
        boolean usePercent = unit.equals("%");
        // Percent values get a space before the full-width stop, so the "%" sign is not joined
        // directly to it.
        String suffix = usePercent ? " 。" : "。";
        // The three branches are exclusive, so exactly one of increase and equal can be true; both
        // false means the value went down.
        if (floatNow < floatLast) {
            increase = false;
            equal = false;
        } else if (floatNow > floatLast) {
            increase = true;
            equal = false;
        } else {
            increase = false;
            equal = true;
        }
        // The unequal cases append the difference and unit; the equal case appends only the
        // suffix.
        if (!equal) {
            if (increase) {
                return BaseApplication.mContext.getString(R.string.body_brief_compare_3) + diffStr + unit + suffix;
            }
            return BaseApplication.mContext.getString(R.string.body_brief_compare_1) + diffStr + unit + suffix;
        }
        return BaseApplication.mContext.getString(R.string.body_brief_compare_2) + suffix;
    }

    /**
     * 构建对比文字（按体重单位格式化差值）
     */
    public static String buildCompareWeightText(float now, float last, String unit, EnumWeightUnit weightUnit, boolean prec) {
        // Works the same way as buildCompareText, but for weights already converted to the display
        // unit; callers here convert with NumberUtils.weightToFloat. The difference is formatted
        // by formatWeightDisplay with weightUnit and prec instead of the one-decimal rounding and
        // ".0" stripping.
        boolean increase;
        boolean equal;
        FileLogger.debug("kiran", " compareStr now = " + now + " last = " + last);
        float floatNow = now;
        float floatLast = last;
        FileLogger.debug("kiran", " compareStr toFloat now = " + floatNow + " last = " + floatLast);
        // No ".0" stripping is applied here; the output of formatWeightDisplay is used as it comes
        // back.
        String diffStr = NumberUtils.formatWeightDisplay(weightUnit, Math.abs(floatNow - floatLast), prec);
        boolean usePercent = unit.equals("%");
        String suffix = usePercent ? " 。" : "。";
        // Unlike buildCompareText, the floats are compared exactly as passed in, with no rounding
        // step before choosing the branch.
        if (floatNow < floatLast) {
            increase = false;
            equal = false;
        } else if (floatNow > floatLast) {
            increase = true;
            equal = false;
        } else {
            increase = false;
            equal = true;
        }
        if (!equal) {
            if (increase) {
                return BaseApplication.mContext.getString(R.string.body_brief_compare_3) + diffStr + unit + suffix;
            }
            return BaseApplication.mContext.getString(R.string.body_brief_compare_1) + diffStr + unit + suffix;
        }
        return BaseApplication.mContext.getString(R.string.body_brief_compare_2) + suffix;
    }

    /**
     * 获取简述内容
     * @param type 对应的维度
     * @param compareBasicStr 对比文字前缀
     * @param addChart 本次测量数据
     * @param lastInfo 上次测量数据
     * @param weightUpperBound 正常体重上限
     * @param weightLowerBound 正常体重下限
     */
    public static String buildBriefContent(
        EnumBodyComposition type,
        String compareBasicStr,
        WeightChart addChart,            // 用户刚测的数据
        WeightInfo lastInfo,
        float weightUpperBound,
        float weightLowerBound) {
        // Returns "" when either measurement is missing. Otherwise it gathers the user, the held
        // report and the weight-unit settings, prepares the ideal-weight gap and the fat and
        // muscle deviation texts, and switches on the dimension. Each case fills a format string
        // picked by report index with compareBasicStr plus a comparison phrase, and sometimes adds
        // a second argument. Every case except BMI also needs fat > 0 in both measurements;
        // without that, briefText stays "".
        Context context = BaseApplication.mContext;
        EnumWeightUnit weightUnitValue;
        boolean isTwoDecimal;
        String unitName;
        String idealWeightGapText;
        // Both null checks come before any settings are read, so a missing measurement costs no
        // lookups.
        if (lastInfo == null) {
            return "";
        } else if (addChart == null) {
            return "";
        } else {
            WeightStandardService service = new WeightStandardService(context);
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            ScoreVo scoreVo = ScoreReportHolder.getInstance().getReport();
            unitName = UserInfoUtil.getInstance().getWeightUnitName();
            weightUnitValue = UserInfoUtil.getInstance().getWeightUnit();
            isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
            // The gap uses the user's height and the new weight. It is only passed as a format
            // argument in the BMI and NORMAL_WEIGHT cases, but it is computed for every dimension.
            idealWeightGapText = getIdealWeightGapText(userBase.getHeight(), userBase.getUnit(), addChart.getWeight(), isTwoDecimal);
            String muscleDeviationText;
            String fatDeviationText;
            // Fat > 0 marks a measurement that has body-composition data. Without it, both
            // deviation texts stay empty, and the cases that format them would receive "".
            if (addChart.getFat() > 0.0f) {
                fatDeviationText = BodyFormulaUtil.describeFatDeviation(userBase, addChart, userBase.getUnit(), isTwoDecimal);
                muscleDeviationText = BodyFormulaUtil.describeMuscleDeviation(userBase, addChart, userBase.getUnit(), isTwoDecimal);
            } else {
                fatDeviationText = "";
                muscleDeviationText = "";
            }
            // score starts at 1, so NORMAL_WEIGHT falls to the first entry when the weight is at
            // or below weightLowerBound.
            int score = 1;
            String briefText = "";
            // A type with no case here, such as HEART_RATE, returns the initial "".
            switch (type) {
                case BMI:
                    // BMI is the only case that is not gated on fat, so it produces text even for
                    // weight-only measurements.
                    int bmiStandardScore = scoreVo.getIndexBmi();
                    String compareStr = compareBasicStr + buildCompareText(addChart.getBmi(), lastInfo.getBmi(), "");
                    // The report index is used 1-based, so index 3 selects entry 2. Index 2 takes
                    // only the comparison; every other index also takes the ideal-weight gap as a
                    // second argument.
                    briefText = bmiStandardScore == 2
                        ? String.format(loadStringArray(R.array.body_brief_bmi_string)[bmiStandardScore - 1], compareStr)
                        : String.format(loadStringArray(R.array.body_brief_bmi_string)[bmiStandardScore - 1], compareStr, idealWeightGapText);
                    break;
                case FAT:
                    // The gate checks fat in both measurements, so there is a previous value to
                    // compare against.
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        int valueIndex = scoreVo.getIndexFat();
                        String fatStr = compareBasicStr + buildCompareText(addChart.getFat(), lastInfo.getFat(), "%");
                        // Index 2 formats with the comparison alone; other indexes also fill
                        // fatDeviationText into the string.
                        if (valueIndex == 2) {
                            briefText = String.format(loadStringArray(R.array.body_brief_fat_string)[valueIndex - 1], fatStr);
                        } else {
                            briefText = String.format(loadStringArray(R.array.body_brief_fat_string)[valueIndex - 1], fatStr, fatDeviationText);
                        }
                    }
                    break;
                case MUSCLE:
                    // The gate tests fat, not muscle, because muscle is only present on
                    // body-composition measurements. Index 1 adds muscleDeviationText; other
                    // indexes take only the comparison.
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        String muscleCompareStr = compareBasicStr + buildCompareText(addChart.getMuscle(), lastInfo.getMuscle(), "%");
                        int muscleStandardScore = scoreVo.getIndexMuscle();
                        if (muscleStandardScore == 1) {
                            briefText = String.format(loadStringArray(R.array.body_brief_muscle_string)[muscleStandardScore - 1], muscleCompareStr, muscleDeviationText);
                        } else {
                            briefText = String.format(loadStringArray(R.array.body_brief_muscle_string)[muscleStandardScore - 1], muscleCompareStr);
                        }
                    }
                    break;
                case BODY_SHAPE:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        // The shape class is derived from the new BMI and fat, and combined with
                        // sex to pick an EnumBodyShape. Its brief text is used as is, with no
                        // comparison phrase.
                        int weightScore = BodyFormulaUtil.classifyBodyShape(addChart.getBmi(), addChart.getFat(), userBase);
                        briefText = EnumBodyShape.get(weightScore, userBase.getSex()).getBriefContent();
                    }
                    break;
                case VISCERAL_FAT:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        String visceralCompareStr = compareBasicStr + buildCompareText(addChart.getVisfat(), lastInfo.getVisfat(), "");
                        // Visceral categories are offset by two, so report index 2 selects entry
                        // 0. No clamping is applied, so the index must stay within the array.
                        int visceralScore = scoreVo.getIndexVisceral() - 2;
                        briefText = String.format(loadStringArray(R.array.body_brief_visceral_string)[visceralScore], visceralCompareStr);
                    }
                    break;
                case BODY_FAT_INDEX:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        String bodyFatIndexCompareStr;
                        // score is reused here as a 0-based array position: the report index minus
                        // one.
                        score = scoreVo.getIndexBodyFatIndex() - 1;
                        // The previous category is looked up from lastInfo's fat and weight. The
                        // comparison phrase then contrasts the current report index with that
                        // previous index, not raw values. For example, current 4 and previous 3
                        // give an increase phrase with difference "1".
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase, lastInfo.getFat(), lastInfo.getWeight());
                        bodyFatIndexCompareStr = compareBasicStr + buildCompareText(scoreVo.getIndexBodyFatIndex(), standard.getIndex(), "");
                        String[] bodyFatStrings = loadStringArray(R.array.body_brief_body_fat_string);
                        // Clamps to the array: a report index of 0 gives -1, which becomes 0; an
                        // index beyond the array uses the last entry.
                        if (score >= bodyFatStrings.length) {
                            score = bodyFatStrings.length - 1;
                        } else if (score < 0) {
                            score = 0;
                        }
                        // Entries 2 and 3 take only the comparison; the others also take
                        // fatDeviationText.
                        if (score == 2 || score == 3) {
                            briefText = String.format(loadStringArray(R.array.body_brief_body_fat_string)[score], bodyFatIndexCompareStr);
                        } else {
                            briefText = String.format(loadStringArray(R.array.body_brief_body_fat_string)[score], bodyFatIndexCompareStr, fatDeviationText);
                        }
                    }
                    break;
                case FAT_LEVEL:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        String[] fatLevelStrings = loadStringArray(R.array.body_brief_fat_level_string);
                        // As with BODY_FAT_INDEX, the previous category comes from lastInfo, and
                        // the phrase compares category indexes. score keeps the raw report index
                        // for the comparison, while fatLevelScore is the clamped array position.
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_FAT_LEVEL, userBase, lastInfo.getFat(), lastInfo.getWeight());
                        score = scoreVo.getIndexFatLevel();
                        int fatLevelScore = score - 1;
                        if (fatLevelScore >= fatLevelStrings.length) {
                            fatLevelScore = fatLevelStrings.length - 1;
                        }
                        if (fatLevelScore < 0) {
                            fatLevelScore = 0;
                        }
                        String fatLevelCompareStr = compareBasicStr + buildCompareText(score, standard.getIndex(), "");
                        // Only entry 0 omits fatDeviationText.
                        if (fatLevelScore == 0) {
                            briefText = String.format(fatLevelStrings[fatLevelScore], fatLevelCompareStr);
                        } else {
                            briefText = String.format(fatLevelStrings[fatLevelScore], fatLevelCompareStr, fatDeviationText);
                        }
                    }
                    break;
                case BMR:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        int bmrStandardScore = scoreVo.getIndexBmr();
                        // Both BMR values pass through roundHalfUp(…, 0) first. The unit passed in
                        // is the userbmrinfo string rather than "" or "%".
                        String bmrCompareStr = compareBasicStr + buildCompareText(NumberUtils.roundHalfUp(addChart.getBmr(), 0), NumberUtils.roundHalfUp(lastInfo.getBmr(), 0), context.getResources().getString(R.string.userbmrinfo));
                        // Only two entries exist in use: report index 2 selects entry 0, and any
                        // other index selects entry 1.
                        if (bmrStandardScore == 2) {
                            briefText = String.format(loadStringArray(R.array.body_brief_bmr_string)[0], bmrCompareStr);
                        } else {
                            briefText = String.format(loadStringArray(R.array.body_brief_bmr_string)[1], bmrCompareStr);
                        }
                    }
                    break;
                case WATER:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        String waterCompareStr = compareBasicStr + buildCompareText(addChart.getWater(), lastInfo.getWater(), "%");
                        // The water index is 1-based and unclamped, so it must lie within the
                        // array.
                        int waterScore = scoreVo.getIndexWater() - 1;
                        briefText = String.format(loadStringArray(R.array.body_brief_water_string)[waterScore], waterCompareStr);
                    }
                    break;
                case FAT_WEIGHT:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        // Fat mass is computed from weight and fat for each measurement by
                        // calcFatMass, then converted to the display unit with the user's
                        // precision. Both sides therefore go through the same conversion before
                        // they are compared.
                        String fatMassCompareStr = compareBasicStr
                            + buildCompareWeightText(
                            NumberUtils.weightToFloat(weightUnitValue, BodyFormulaUtil.calcFatMass(addChart.getWeight(), addChart.getFat()), isTwoDecimal),
                            NumberUtils.weightToFloat(weightUnitValue, BodyFormulaUtil.calcFatMass(lastInfo.getWeight(), lastInfo.getFat()), isTwoDecimal),
                            unitName,
                            weightUnitValue,
                            isTwoDecimal
                        );
                        // Fat mass reuses the fat report index and is clamped to the fat-mass
                        // array.
                        int fatStandardScore = scoreVo.getIndexFat() - 1;
                        String[] fatMassStrings = loadStringArray(R.array.body_brief_fat_mass_string);
                        if (fatStandardScore < 0) {
                            fatStandardScore = 0;
                        } else if (fatStandardScore >= fatMassStrings.length) {
                            fatStandardScore = fatMassStrings.length - 1;
                        }
                        briefText = String.format(fatMassStrings[fatStandardScore], fatMassCompareStr);
                    }
                    break;
                case PROTEIN:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        String[] proteinStrings = loadStringArray(R.array.body_brief_protein_string);
                        // Clamps the 1-based protein index into the array before formatting.
                        int proteinStandardScore = scoreVo.getIndexProtein() - 1;
                        if (proteinStandardScore < 0) {
                            proteinStandardScore = 0;
                        } else if (proteinStandardScore >= proteinStrings.length) {
                            proteinStandardScore = proteinStrings.length - 1;
                        }
                        String proteinCompareStr = compareBasicStr + buildCompareText(addChart.getProtein(), lastInfo.getProtein(), "%");
                        briefText = String.format(proteinStrings[proteinStandardScore], proteinCompareStr);
                    }
                    break;
                case BONE:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        // Bone and fat-free mass have fixed text with no comparison or index.
                        briefText = context.getString(R.string.body_brief_bone_string);
                    }
                    break;
                case BODY_AGE:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        // The body-age index is 1-based and unclamped.
                        int somaAgeScore = scoreVo.getIndexSomaAge() - 1;
                        briefText = loadStringArray(R.array.body_brief_soma_age_string)[somaAgeScore];
                    }
                    break;
                case NO_FAT_WEIGHT:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        briefText = context.getString(R.string.body_brief_less_body_mass_string);
                    }
                    break;
                case NORMAL_WEIGHT:
                    if (lastInfo.getFat() > 0.0f && addChart.getFat() > 0.0f) {
                        // The comparison with weightUpperBound and weightLowerBound happens in the
                        // display unit, so both bounds must be given in that unit. Above
                        // weightUpperBound the score is 3, above weightLowerBound it is 2,
                        // otherwise it stays 1.
                        float currentWeight = NumberUtils.weightToFloat(weightUnitValue, addChart.getWeight(), isTwoDecimal);
                        if (currentWeight > weightUpperBound) {
                            score = 3;
                        } else if (currentWeight > weightLowerBound) {
                            score = 2;
                        }
                        String weightCompareStr = compareBasicStr
                            + buildCompareWeightText(
                            NumberUtils.weightToFloat(weightUnitValue, addChart.getWeight(), isTwoDecimal),
                            NumberUtils.weightToFloat(weightUnitValue, lastInfo.getWeight(), isTwoDecimal),
                            unitName,
                            weightUnitValue,
                            isTwoDecimal
                        );
                        // The result lies between 0 and 2, with the clamp as a guard against going
                        // below zero.
                        int normalWeightStandard = score - 1;
                        if (normalWeightStandard < 0) {
                            normalWeightStandard = 0;
                        }
                        // Any exception while loading or formatting is discarded, leaving
                        // briefText as "" for this dimension.
                        try {
                            String[] normalWeightStrings = context.getResources().getStringArray(R.array.body_brief_normal_weight_string);
                            // The middle category (score 2) takes only the comparison; categories
                            // 1 and 3 also show the gap to the nearer healthy-weight bound.
                            briefText = score != 2
                                ? String.format(normalWeightStrings[normalWeightStandard], weightCompareStr, idealWeightGapText)
                                : String.format(normalWeightStrings[normalWeightStandard], weightCompareStr);
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
            return briefText;
        }
    }

    /**
     * 获取身体趋势
     *
     * @param context         上下文
     * @param type            身体成分类型
     * @param weightChartList 近期测量数据
     */
    public static EnumBodyTrend getBodyTrend(
        Context context,
        EnumBodyComposition type,
        List<WeightChart> weightChartList
        ) {

        // Counts how many recent charts fall into the in-standard category for the dimension, then
        // rates that count with trendFromGoodCount. If the list is null or empty, BONE, BODY_AGE
        // and NO_FAT_WEIGHT get TREND_TYPE_WEIGHT. NORMAL_WEIGHT falls through and returns null
        // from the switch before the list is touched. Every other type gets TREND_TYPE_NO_TREND.
        if (weightChartList == null || weightChartList.size() == 0) {
            if (type == EnumBodyComposition.BONE || type == EnumBodyComposition.BODY_AGE || type == EnumBodyComposition.NO_FAT_WEIGHT) {
                return EnumBodyTrend.TREND_TYPE_WEIGHT;
            }
            // Letting only NORMAL_WEIGHT through is what keeps the loops below from running on a
            // null list.
            if (type != EnumBodyComposition.NORMAL_WEIGHT) {
                return EnumBodyTrend.TREND_TYPE_NO_TREND;
            }
        }
        WeightStandardService service = new WeightStandardService(context);
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        int standardCount = 0;
        // Most dimensions count charts whose standard index is 2. FAT_LEVEL counts index 1,
        // BODY_FAT_INDEX uses isIntermediateGroup, BODY_SHAPE uses isNormalShape, and BMR is
        // classified by calcBmrIndexFromFat.
        switch (type) {
            case BMI:
                for (WeightChart weightChart : weightChartList) {
                    WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_BMI, userBase, weightChart.getBmi(), weightChart.getWeight());
                    if (standard.getIndex() == 2) {
                        standardCount = standardCount + 1;
                    }
                }
                    break;
            case FAT:
                for (WeightChart weightChart : weightChartList) {
                    WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getFat(), weightChart.getWeight());
                    if (standard.getIndex() == 2) {
                        standardCount = standardCount + 1;
                    }
                }
                    break;
                case MUSCLE:
                    for (WeightChart weightChart : weightChartList) {
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_MUSCLE, userBase, weightChart.getMuscle(), weightChart.getWeight());
                        if (standard.getIndex() == 2) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case BODY_SHAPE:
                    for (WeightChart weightChart : weightChartList) {
                        int weightScore = BodyFormulaUtil.classifyBodyShape(weightChart.getBmi(), weightChart.getFat(), userBase);
                        if (BodyFormulaUtil.isNormalShape(EnumBodyShape.get(weightScore, userBase.getSex()))) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case VISCERAL_FAT:
                    for (WeightChart weightChart : weightChartList) {
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_VISCERAL, userBase, weightChart.getVisfat(), weightChart.getWeight());
                        if (standard.getIndex() == 2) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case FAT_LEVEL:
                    for (WeightChart weightChart : weightChartList) {
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_FAT_LEVEL, userBase, weightChart.getFat(), weightChart.getWeight());
                        // For fat level, category 1 is the one counted as in standard.
                        if (standard.getIndex() == 1) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case BODY_FAT_INDEX:
                    for (WeightChart weightChart : weightChartList) {
                        int bodyFatIndex = service.findStandard(EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase, weightChart.getFat(), weightChart.getWeight()).getIndex();
                        if (BodyFormulaUtil.isIntermediateGroup(bodyFatIndex)) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case BODY_AGE:
                    return EnumBodyTrend.TREND_TYPE_WEIGHT;
                case FAT_WEIGHT:
                    for (WeightChart weightChart : weightChartList) {
                        // FAT_WEIGHT has no standard of its own and counts charts by the
                        // fat-percentage standard.
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_FAT, userBase, weightChart.getFat(), weightChart.getWeight());
                        if (standard.getIndex() == 2) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case BONE:
                    return EnumBodyTrend.TREND_TYPE_WEIGHT;
                case NO_FAT_WEIGHT:
                    return EnumBodyTrend.TREND_TYPE_WEIGHT;
                case WATER:
                    for (WeightChart weightChart : weightChartList) {
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_WATER, userBase, weightChart.getWater(), weightChart.getWeight());
                        if (standard.getIndex() == 2) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case PROTEIN:
                    for (WeightChart weightChart : weightChartList) {
                        WeightStandard standard = service.findStandard(EnumStandardDateType.TYPE_PROTEIN, userBase, weightChart.getProtein(), weightChart.getWeight());
                        if (standard.getIndex() == 2) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case BMR:
                    for (WeightChart weightChart : weightChartList) {
                        // BMR is classified from fat, age and sex rather than by the standard
                        // service; index 2 counts.
                        int bmrIndex = WeightScoreCalculator.calcBmrIndexFromFat(
                                weightChart.getFat(),
                                userBase.getAge(),
                                userBase.getSex());
                        if (bmrIndex == 2) {
                            standardCount = standardCount + 1;
                        }
                    }
                    break;
                case NORMAL_WEIGHT:
                    // NORMAL_WEIGHT and HEART_RATE return null, so callers must handle a null
                    // trend.
                    return null;
            case HEART_RATE:
                return null;
        }
        // Any type without a case reaches here with a count of zero, which rates as BAD once there
        // are 15 or more charts.
        return trendFromGoodCount(standardCount, weightChartList.size());
    }

    /**
     * 由达标次数与样本量判断趋势，样本量不足15条时无趋势
     * @param count 达标次数
     * @param total 样本量
     * @return 趋势
     */
    public static EnumBodyTrend trendFromGoodCount(int count, int total) {
        // The thresholds are absolute counts, not proportions. With 20 charts, 12 in standard give
        // GOOD; 15 of 30 give OUTSTANDING; 6 of 15 give BAD; any total under 15 gives NO_TREND
        // whatever the count.
        if (total < 15) {
            return EnumBodyTrend.TREND_TYPE_NO_TREND;
        }
        if (count >= 15) {
            return EnumBodyTrend.TREND_TYPE_OUTSTANDING;
        }
        if (count >= 10) {
            return EnumBodyTrend.TREND_TYPE_GOOD;
        }
        if (count >= 7) {
            return EnumBodyTrend.TREND_TYPE_GENERAL;
        }
        return EnumBodyTrend.TREND_TYPE_BAD;
    }

    /**
     * 获取当前体重与健康体重范围（BMI 18.5~24）的较小差值文本
     * @param height     身高（cm）
     * @param targetUnit 体重单位
     * @param nowWeight  当前体重
     * @param hasDecimal 体重显示精度
     */
    public static String getIdealWeightGapText(int height, int targetUnit, float nowWeight, boolean hasDecimal) {
        // The bounds follow BMI = weight / height² with height converted from cm to m, so they
        // come out in kilograms and nowWeight must be in kilograms too. For 170 cm: 1.7² = 2.89,
        // giving bounds 53.465 and 69.36.
        float minHealthWeight = (float) (18.5f * Math.pow((double) (((float) height) * 0.01f), 2.0d));
        float maxHealthWeight = (float) (24.0f * Math.pow((double) (((float) height) * 0.01f), 2.0d));
        float diffToMin = nowWeight - minHealthWeight;
        float diffToMax = nowWeight - maxHealthWeight;
        // Takes the distance to the nearer bound, even when the weight is inside the range. For
        // 170 cm, 75 gives 5.64 (to 69.36), and 60 gives 6.535 (to 53.465), so the result is never
        // zero inside the range.
        float finalDiff = Math.abs(diffToMin) < Math.abs(diffToMax) ? Math.abs(diffToMin) : Math.abs(diffToMax);
        // targetUnit selects both the conversion and the unit name appended to the formatted
        // number.
        return NumberUtils.weightToString(EnumWeightUnit.get(targetUnit), finalDiff, hasDecimal)
            + BaseApplication.mContext.getResources().getString(EnumWeightUnit.get(targetUnit).getName());
    }

    /**
     * 生成建议：返回[建议文字, 是否为变化提示]
     */
    public static List<Object> buildSuggestionList(EnumBodyComposition type, WeightChart addChart, WeightInfo lastInfo) {
        // Returns a two-element list: the tip string, then a Boolean. The Boolean is true only
        // when a transition tip from the BMI, fat or muscle change arrays was chosen. Every other
        // path sets it false and picks a fixed or random suggestion for the current category. A
        // missing report index or an unmatched type leaves the tip as "".
        Context context = BaseApplication.mContext;
        WeightStandardService service = new WeightStandardService(context);
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        List<Object> changeStatus = new ArrayList<>();
        ScoreVo scoreVo = ScoreReportHolder.getInstance().getReport();
        boolean changeValue = true;
        String tipText = "";
        // Stays -1 when there is no previous measurement, so no transition rule matches and a
        // regular suggestion is chosen.
        int lastStandardIndex = -1;
        switch (type) {
            case BMI:
                String[] bmiChange = loadStringArray(R.array.body_suggest_bmi_change);
                if (lastInfo != null) {
                    lastStandardIndex = service.findStandard(EnumStandardDateType.TYPE_BMI, userBase, lastInfo.getBmi(), lastInfo.getWeight()).getIndex();
                }
                int bmiScore = scoreVo.getIndexBmi();
                // Transition rules compare the previous category with the current report index,
                // and the first match wins. For example, previous 5 and current 4 take entry 6
                // before the broader "previous 5, current 3 or lower" rule that selects entry 9.
                if (lastStandardIndex == 1 && bmiScore == 2) {
                    tipText = bmiChange[0];
                } else if (lastStandardIndex == 1 && bmiScore >= 3) {
                    tipText = bmiChange[1];
                } else if ((lastStandardIndex == 2 && bmiScore == 3) || (lastStandardIndex == 3 && bmiScore == 4)) {
                    tipText = bmiChange[2];
                } else if ((lastStandardIndex == 2 && bmiScore >= 4) || (lastStandardIndex == 3 && bmiScore == 5)) {
                    tipText = bmiChange[3];
                } else if (lastStandardIndex == 3 && bmiScore == 2) {
                    tipText = bmiChange[4];
                } else if (lastStandardIndex == 4 && bmiScore == 3) {
                    tipText = bmiChange[5];
                } else if (lastStandardIndex == 5 && bmiScore == 4) {
                    tipText = bmiChange[6];
                } else if (lastStandardIndex == 3 && bmiScore == 1) {
                    tipText = bmiChange[7];
                } else if (lastStandardIndex == 4 && bmiScore == 1) {
                    tipText = bmiChange[8];
                } else if (lastStandardIndex == 5 && bmiScore <= 3) {
                    tipText = bmiChange[9];
                } else if (lastStandardIndex == 2 && bmiScore == 1) {
                    tipText = bmiChange[10];
                } else if (lastStandardIndex == 4 && bmiScore == 2) {
                    tipText = bmiChange[11];
                } else if (lastStandardIndex == 4 && bmiScore == 5) {
                    tipText = bmiChange[12];
                } else {
                    // Clamps the 1-based index, loads the base pool and, for some categories,
                    // appends sex-specific extras (sex 2 or 1). For example, index 3 with sex 2
                    // draws from body_suggest_bmi_3 plus body_suggest_bmi_3_woman.
                    int bmiIndex = bmiScore - 1;
                    if (bmiIndex <= 0) {
                        bmiIndex = 0;
                    } else if (bmiIndex >= bmiSuggestResIds.length) {
                        bmiIndex = bmiSuggestResIds.length - 1;
                    }
                    String[] bmiSuggests = loadStringArray(bmiSuggestResIds[bmiIndex]);
                    List<String> bmiList = new ArrayList<>();
                    bmiList.addAll(Arrays.asList(bmiSuggests));
                    if (bmiIndex == 0 && userBase.getSex() == 2) {
                        bmiList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_bmi_1_woman)));
                    } else if (bmiIndex == 2 && userBase.getSex() == 2) {
                        bmiList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_bmi_3_woman)));
                    } else if (bmiIndex == 2 && userBase.getSex() == 1) {
                        bmiList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_bmi_3_man)));
                    } else if (bmiIndex == 3 && userBase.getSex() == 2) {
                        bmiList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_bmi_4_woman)));
                    } else if (bmiIndex == 3 && userBase.getSex() == 1) {
                        bmiList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_bmi_4_man)));
                    } else if (bmiIndex == 4 && userBase.getSex() == 2) {
                        bmiList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_bmi_5_woman)));
                    } else if (bmiIndex == 4 && userBase.getSex() == 1) {
                        bmiList.addAll(Arrays.asList(BaseApplication.mContext.getResources().getStringArray(R.array.body_suggest_bmi_5_man)));
                    }
                    // A new Random is created on each call, so repeated calls can show different
                    // tips for the same data.
                    tipText = bmiList.get(new Random().nextInt(bmiList.size()));
                    changeValue = false;
                }
                break;
            case FAT:
                String[] fatChange = loadStringArray(R.array.body_suggest_fat_change);
                if (lastInfo != null) {
                    lastStandardIndex = service.findStandard(EnumStandardDateType.TYPE_FAT, userBase, lastInfo.getFat(), lastInfo.getWeight()).getIndex();
                }
                int scoreFat = scoreVo.getIndexFat();
                // Same scheme as BMI: the previous fat category is checked against the current one
                // in order, and the first matching transition wins. For example, previous 4 and
                // current 3 take entry 5.
                if (lastStandardIndex == 1 && scoreFat == 2) {
                    tipText = fatChange[0];
                } else if (lastStandardIndex == 2 && scoreFat == 1) {
                    tipText = fatChange[1];
                } else if (lastStandardIndex == 3 && scoreFat == 2) {
                    tipText = fatChange[2];
                } else if (lastStandardIndex == 4 && scoreFat == 2) {
                    tipText = fatChange[3];
                } else if (lastStandardIndex == 3 && scoreFat == 1) {
                    tipText = fatChange[4];
                } else if (lastStandardIndex == 4 && scoreFat == 3) {
                    tipText = fatChange[5];
                } else if (lastStandardIndex == 4 && scoreFat == 1) {
                    tipText = fatChange[6];
                } else if ((lastStandardIndex == 2 && scoreFat == 4) || (lastStandardIndex == 1 && scoreFat >= 3)) {
                    tipText = fatChange[7];
                } else if ((lastStandardIndex == 2 && scoreFat == 3) || (lastStandardIndex == 3 && scoreFat == 4)) {
                    tipText = fatChange[8];
                } else {
                    // Only fat indexes 0 and 1 gain sex-specific extras, and only index 1 has a
                    // male pool.
                    int fatIndex = scoreFat - 1;
                    if (fatIndex <= 0) {
                        fatIndex = 0;
                    } else if (fatIndex >= fatSuggestResIds.length) {
                        fatIndex = fatSuggestResIds.length - 1;
                    }
                    String[] fatSuggests = loadStringArray(fatSuggestResIds[fatIndex]);
                    List<String> fatList = new ArrayList<>();
                    fatList.addAll(Arrays.asList(fatSuggests));
                    if (fatIndex == 0 && userBase.getSex() == 2) {
                        fatList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_fat_1_woman)));
                    } else if (fatIndex == 1 && userBase.getSex() == 2) {
                        fatList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_fat_2_woman)));
                    } else if (fatIndex == 1 && userBase.getSex() == 1) {
                        fatList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_fat_2_man)));
                    }
                    tipText = fatList.get(new Random().nextInt(fatList.size()));
                    changeValue = false;
                }
                break;
            case MUSCLE:
                String[] muscleChange = context.getResources().getStringArray(R.array.body_suggest_muscle_change);
                if (lastInfo != null) {
                    lastStandardIndex = service.findStandard(EnumStandardDateType.TYPE_MUSCLE, userBase, lastInfo.getMuscle(), lastInfo.getWeight()).getIndex();
                }
                int muscleScore = scoreVo.getIndexMuscle();
                // Muscle has just two transitions, 1→2 and 2→1; anything else draws a random
                // suggestion, with a female extra at index 1.
                if (lastStandardIndex == 1 && muscleScore == 2) {
                    tipText = muscleChange[0];
                } else if (lastStandardIndex == 2 && muscleScore == 1) {
                    tipText = muscleChange[1];
                } else {
                    int muscleIndex = muscleScore - 1;
                    if (muscleIndex <= 0) {
                        muscleIndex = 0;
                    } else if (muscleIndex >= muscleSuggestResIds.length) {
                        muscleIndex = muscleSuggestResIds.length - 1;
                    }
                    String[] muscleSuggests = loadStringArray(muscleSuggestResIds[muscleIndex]);
                    List<String> muscleList = new ArrayList<>();
                    muscleList.addAll(Arrays.asList(muscleSuggests));
                    if (muscleIndex == 1 && userBase.getSex() == 2) {
                        muscleList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_muscle_2_woman)));
                    }
                    tipText = muscleList.get(new Random().nextInt(muscleList.size()));
                    changeValue = false;
                }
                break;
            case BODY_SHAPE:
                String[] shapeSuggests = loadStringArray(R.array.body_suggest_body_shape);
                // Needs a non-null addChart, because the shape is classified from the new BMI and
                // fat rather than a report index.
                int shapeType = BodyFormulaUtil.classifyBodyShape(addChart.getBmi(), addChart.getFat(), UserInfoUtil.getInstance().getCurrentUser());
                // Shape 4 draws randomly from a pool that gains extra entries for sex 2; other
                // shapes map 1-based to a fixed entry.
                if (shapeType == 4) {
                    String[] shape4Suggests = context.getResources().getStringArray(R.array.body_suggest_body_shape_4);
                    List<String> shapeList = new ArrayList<>();
                    shapeList.addAll(Arrays.asList(shape4Suggests));
                    if (userBase.getSex() == 2) {
                        shapeList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.body_suggest_body_shape_4_woman)));
                    }
                    tipText = shapeList.get(new Random().nextInt(shapeList.size()));
                    changeValue = false;
                } else {
                    tipText = shapeSuggests[shapeType - 1];
                    changeValue = false;
                }
                break;
            case VISCERAL_FAT:
                // Visceral uses the same offset of two as its brief text, and here it is clamped
                // to the suggestion array.
                int visceralIndex = scoreVo.getIndexVisceral() -2;
                if (visceralIndex <= 0) {
                    visceralIndex = 0;
                } else if (visceralIndex >= visceralSuggestResIds.length) {
                    visceralIndex = visceralSuggestResIds.length - 1;
                }
                String[] visceralSuggests = loadStringArray(visceralSuggestResIds[visceralIndex]);
                tipText = visceralSuggests[new Random().nextInt(visceralSuggests.length)];
                changeValue = false;
                break;
            case BODY_FAT_INDEX:
                int datIndex = scoreVo.getIndexBodyFatIndex() - 1;
                if (datIndex <= 0) {
                    datIndex = 0;
                } else if (datIndex >= bodyDatIndexSuggestResIds.length) {
                    datIndex = bodyDatIndexSuggestResIds.length - 1;
                }
                String[] datSuggests = context.getResources().getStringArray(bodyDatIndexSuggestResIds[datIndex]);
                tipText = datSuggests[new Random().nextInt(datSuggests.length)];
                changeValue = false;
                break;
            case FAT_LEVEL:
                String[] fatLevelChange = loadStringArray(R.array.body_suggest_fat_level);
                int levelScore = scoreVo.getIndexFatLevel();
                // Clamps to the range 1..length before subtracting one. An index of 0 selects
                // entry 0, and an index beyond the array selects the last entry.
                if (levelScore >= fatLevelChange.length) {
                    levelScore = fatLevelChange.length;
                }
                if (levelScore <= 0) {
                    levelScore = 1;
                }
                tipText = fatLevelChange[levelScore - 1];
                changeValue = false;
                break;
            case BMR:
                int bmrIndex = scoreVo.getIndexBmr();
                String[] bmrSuggests = loadStringArray(R.array.body_suggest_bmr);
                // Index 2 selects entry 0; any other index selects entry 1.
                if (bmrIndex == 2) {
                    tipText = bmrSuggests[0];
                } else {
                    tipText = bmrSuggests[1];
                }
                changeValue = false;
                break;
            case WATER:
                int waterIndex = scoreVo.getIndexWater() - 1;
                if (waterIndex <= 0) {
                    waterIndex = 0;
                } else if (waterIndex >= waterSuggestResIds.length) {
                    waterIndex = waterSuggestResIds.length - 1;
                }
                String[] waterSuggests = context.getResources().getStringArray(waterSuggestResIds[waterIndex]);
                tipText = waterSuggests[new Random().nextInt(waterSuggests.length)];
                changeValue = false;
                break;
            case FAT_WEIGHT:
                int fatMassIndex = scoreVo.getIndexFat() - 1;
                if (fatMassIndex <= 0) {
                    fatMassIndex = 0;
                } else if (fatMassIndex >= fatMassSuggestResIds.length) {
                    fatMassIndex = fatMassSuggestResIds.length - 1;
                }
                String[] fatMassSuggests = context.getResources().getStringArray(fatMassSuggestResIds[fatMassIndex]);
                tipText = fatMassSuggests[new Random().nextInt(fatMassSuggests.length)];
                changeValue = false;
                break;
            case PROTEIN:
                int proteinIndex = scoreVo.getIndexProtein() - 1;
                if (proteinIndex <= 0) {
                    proteinIndex = 0;
                } else if (proteinIndex >= proteinSuggestResIds.length) {
                    proteinIndex = proteinSuggestResIds.length - 1;
                }
                String[] proteinSuggests = context.getResources().getStringArray(proteinSuggestResIds[proteinIndex]);
                tipText = proteinSuggests[new Random().nextInt(proteinSuggests.length)];
                changeValue = false;
                break;
            case BONE:
                tipText = context.getString(R.string.body_suggest_bone);
                changeValue = false;
                break;
            case BODY_AGE:
                int bodyAgeIndex = scoreVo.getIndexSomaAge() - 1;
                if (bodyAgeIndex <= 0) {
                    bodyAgeIndex = 0;
                } else if (bodyAgeIndex >= bodyAgeSuggestResIds.length) {
                    bodyAgeIndex = bodyAgeSuggestResIds.length - 1;
                }
                String[] bodyAgeSuggests = context.getResources().getStringArray(bodyAgeSuggestResIds[bodyAgeIndex]);
                tipText = bodyAgeSuggests[new Random().nextInt(bodyAgeSuggests.length)];
                changeValue = false;
                break;
            case NO_FAT_WEIGHT:
                String[] fatFreeChange = context.getResources().getStringArray(R.array.body_suggest_less_fat_mass);
                tipText = fatFreeChange[new Random().nextInt(fatFreeChange.length)];
                changeValue = false;
                break;
            case NORMAL_WEIGHT:
                // Uses the report's normal-weight index, unlike buildBriefContent, which derives
                // the category from the bounds it is given.
                int normalIndex = scoreVo.getIndexNormalWeight() - 1;
                if (normalIndex <= 0) {
                    normalIndex = 0;
                } else if (normalIndex >= normalWeightSuggestResIds.length) {
                    normalIndex = normalWeightSuggestResIds.length - 1;
                }
                String[] normalSuggests = context.getResources().getStringArray(normalWeightSuggestResIds[normalIndex]);
                tipText = normalSuggests[new Random().nextInt(normalSuggests.length)];
                changeValue = false;
                break;
            case HEART_RATE:
                // Without a chart, or when isValidResistance rejects the value, the tip stays "".
                // Otherwise 100 and above selects entry 2, 60 to 99 selects entry 1, and below 60
                // selects entry 0.
                if (addChart != null) {
                    int heartRate = addChart.getHeartRate();
                    if (BodyFormulaUtil.isValidResistance(heartRate)) {
                        if (heartRate >= 100) {
                            tipText = ResourceUtils.getStringArray2(R.array.body_brief_heart_rate_string)[2];
                        } else if (heartRate >= 60) {
                            tipText = ResourceUtils.getStringArray2(R.array.body_brief_heart_rate_string)[1];
                        } else {
                            tipText = ResourceUtils.getStringArray2(R.array.body_brief_heart_rate_string)[0];
                        }
                    }
                }
                changeValue = false;
                break;
            default:
                changeValue = false;
                break;
        }
        // Order matters: callers read position 0 as the text and position 1 as the Boolean.
        changeStatus.add(tipText);
        changeStatus.add(changeValue);
        return changeStatus;
    }

    /**
     * Resource arrays indexed by the clamped report index minus one. Entry order must follow the
     * report's ascending categories, since buildSuggestionList uses the position directly.
     */
    public static final int[] bmiSuggestResIds = {
        R.array.body_suggest_bmi_1,
        R.array.body_suggest_bmi_2,
        R.array.body_suggest_bmi_3,
        R.array.body_suggest_bmi_4,
        R.array.body_suggest_bmi_5
    };

    public static final int[] fatSuggestResIds = {
        R.array.body_suggest_fat_1,
        R.array.body_suggest_fat_2,
        R.array.body_suggest_fat_3,
        R.array.body_suggest_fat_4
    };

    public static final int[] muscleSuggestResIds = {
        R.array.body_suggest_muscle_1,
        R.array.body_suggest_muscle_2
    };

    /**
     * Indexed by the visceral report index minus two, clamped to this array.
     */
    public static final int[] visceralSuggestResIds = {
        R.array.body_suggest_visceral_1,
        R.array.body_suggest_visceral_2,
        R.array.body_suggest_visceral_3
    };

    /**
     * Indexed by the body-fat-index report index minus one, clamped to this array.
     */
    public static final int[] bodyDatIndexSuggestResIds = {
        R.array.body_suggest_body_dat_index_1,
        R.array.body_suggest_body_dat_index_2,
        R.array.body_suggest_body_dat_index_3,
        R.array.body_suggest_body_dat_index_4,
        R.array.body_suggest_body_dat_index_5,
        R.array.body_suggest_body_dat_index_6,
        R.array.body_suggest_body_dat_index_7
    };

    public static final int[] waterSuggestResIds = {
        R.array.body_suggest_water_1,
        R.array.body_suggest_water_2,
        R.array.body_suggest_water_3
    };

    public static final int[] fatMassSuggestResIds = {
        R.array.body_suggest_fat_mass_1,
        R.array.body_suggest_fat_mass_2,
        R.array.body_suggest_fat_mass_3,
        R.array.body_suggest_fat_mass_4
    };

    public static final int[] proteinSuggestResIds = {
        R.array.body_suggest_protein_1,
        R.array.body_suggest_protein_2,
        R.array.body_suggest_protein_3
    };

    public static final int[] bodyAgeSuggestResIds = {
        R.array.body_suggest_body_age_1,
        R.array.body_suggest_body_age_2,
        R.array.body_suggest_body_age_3
    };

    /**
     * Indexed by getIndexNormalWeight() minus one, clamped to this array.
     */
    public static final int[] normalWeightSuggestResIds = {
        R.array.body_suggest_normal_weight_1,
        R.array.body_suggest_normal_weight_2,
        R.array.body_suggest_normal_weight_3
    };

    /**
     * Reads through the application context, so callers need no Context of their own.
     */
    public static String[] loadStringArray(int resId) {
        return BaseApplication.mContext.getResources().getStringArray(resId);
    }
}
