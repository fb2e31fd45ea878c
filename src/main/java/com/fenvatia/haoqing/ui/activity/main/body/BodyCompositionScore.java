/*
 * Turns body-composition readings into integer scores, mostly by piecewise-linear interpolation
 * between a breakpoint list and a matching score list held in static fields. The fat and muscle
 * scorers pick a curve by sex code (1 versus any other value) and age band (under 30, 30 to 39, 40
 * and over), find the segment that holds the reading, and interpolate within it. Water, protein,
 * BMI, visceral fat and balance use fixed linear formulas instead. Each scorer except scoreByTable
 * rounds half-up through BigDecimal and turns 100 into 99. A colour table, a drawable table of the
 * same length and getChartIndices supply index lists for each EnumBodyComposition value.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import com.fenvatia.haoqing.scale.R;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members and keeps no per-instance state.
 */
public class BodyCompositionScore {

    /**
     * ==========体脂率=====================================
     */
    public static final List<Float> fatPercentBaseline = Arrays.asList(75.0f, 85.0F, 92.0F, 99.0F, 99.0F, 92.0F, 85.0F, 75.0F, 65.0F);   // 体脂率标准值
    /**
     * Each fat curve lists nine ascending breakpoints from 10 to 60. Breakpoint j scores
     * fatPercentBaseline[j] for j up to 3 and fatPercentBaseline[j+1] from 3 to 7, and the last
     * breakpoint scores 59. For young males this gives 18.5→92, 21→99, 22→92, 23→85, 24.5→75,
     * 35→65 and 60→59.
     */
    public static final List<Float> maleYoungFatCurve = Arrays.asList(10.0f, 17.0f, 18.5f, 21.0f, 22.0F, 23.0F, 24.5f, 35.0F, 60.0F);   // 男青年（30以下）：体脂率
    public static final List<Float> maleMiddleFatCurve = Arrays.asList(10.0f, 17.0f, 18.5f, 21.5f, 23.0F, 24.0F, 26.0f, 35.0F, 60.0F);// 男中年（30~40）：体脂率
    public static final List<Float> maleOldFatCurve = Arrays.asList(10.0f, 17.0f, 18.5f, 22.0f, 24.0F, 25.5F, 27.0f, 35.0F, 60.0F);   // 男老年（40以上）：体脂率

    public static final List<Float> femaleYoungFatCurve = Arrays.asList(10.0f, 16.0f, 18.5f, 19.0f, 19.5F, 20.5F, 22.0f, 35.0F, 60.0F);   // 女青年（30以下）：体脂率
    public static final List<Float> femaleMiddleFatCurve = Arrays.asList(10.0f, 16.0f, 18.5f, 19.5f, 21.0F, 22.5F, 25.0f, 35.0F, 60.0F); // 女中年（30~40）：体脂率
    public static final List<Float> femaleOldFatCurve = Arrays.asList(10.0f, 16.0f, 19.0f, 20.5f, 22.0F, 23.5F, 26.0f, 35.0F, 60.0F);   // 女老年（40以上）：体脂率


    /**
     * ==============肌肉率=======================================
     */
    public static final List<Float> maleReferenceCurve = Arrays.asList(92.0f, 95.0f, 99.0F, 99.0F, 92.0F, 85.0F, 80.0F, 75.0F, 70.0F, 60.0F);   // 男标准值
    /**
     * The reference list is always one entry longer than the female curve it is paired with, so
     * the falling formula's k+1 index stays valid on the last segment. Long pairs with the
     * nine-entry young curve and Short pairs with the eight-entry middle and old curves.
     */
    public static final List<Float> referenceCurveLong = Arrays.asList(92.0f, 99.0f, 99.0F, 95.0F, 92.0F, 88.0F, 85.0F, 80.0F, 70.0F, 60.0F);
    public static final List<Float> referenceCurveShort = Arrays.asList(92.0f, 99.0f, 99.0F, 95.0F, 92.0F, 88.0F, 80.0F, 70.0F, 60.0F);

    /**
     * Male breakpoint j scores maleReferenceCurve[j] for j up to 2 and entry j+1 from 2 onward.
     * Young males peak at 99 at 14, fall to 92 at 18, and reach 60 at 75.
     */
    public static final List<Float> maleYoungMuscleCurve = Arrays.asList(7.0f, 10.0f, 14.0f, 18.0f, 21.0F, 24.0F, 27.0F, 30.0F, 75.0F);   // 男青年（30以下）：肌肉率
    public static final List<Float> maleMiddleMuscleCurve = Arrays.asList(7.0f, 12.0f, 15.0F, 19.0f, 22.0F, 25.0F, 27.0F, 30.0F, 75.0F); // 男中年（30~40）：肌肉率
    public static final List<Float> maleOldMuscleCurve = Arrays.asList(7.0f, 10.0f, 15.0F, 19.0f, 21.0F, 23.0F, 27.0F, 30.0F, 75.0F); // 男老年（40以上）：肌肉率

    public static final List<Float> femaleYoungMuscleCurve = Arrays.asList(10.0f, 16.0f, 21.0f, 24.0f, 26.0F, 28.0F, 31.0F, 34.0F, 75.0F);   // 女青年（30以下）：肌肉率
    /**
     * Has only eight entries, so scoreMuscleRate searches seven segments and uses
     * referenceCurveShort.
     */
    public static final List<Float> femaleMiddleMuscleCurve = Arrays.asList(10.0f, 18.0f, 22.0f, 25.0f, 27.0F, 31.0F, 34.0F, 75.0F); //女中年（30~40）：肌肉率
    public static final List<Float> femaleOldMuscleCurve = Arrays.asList(10.0f, 20.0f, 22.0F, 25.0F, 28.0F, 31.0F, 35.0F, 75.0F);   // 女老年（40以上）：肌肉率


    /**
     * Seven fully opaque ARGB colours, the same count as colorDotDrawables, so index k refers to
     * the same slot in both tables.
     */
    public static final int[] chartColors = {0xff7033ff, 0xff3d73dd, 0xff01b075, 0xff41d0cb, 0xffffcc40, 0xffff9066, 0xfff64657};

    public static final int[] colorDotDrawables = {
            R.drawable.hq_body_color_dot_1,
            R.drawable.hq_body_color_dot_2,
            R.drawable.hq_body_color_dot_3,
            R.drawable.hq_body_color_dot_4,
            R.drawable.hq_body_color_dot_5,
            R.drawable.hq_body_color_dot_6,
            R.drawable.hq_body_color_dot_7
    };

    /**
     * ============== 体脂率 计算公式 ===========================================
     */
    public static int scoreFatPercent(float fat, short sex, int age) {
        // Readings outside the 10 to 60 span of every fat curve get the fallback score 59 without
        // any curve lookup.
        if (fat > 60 || fat < 10) return 59;
        List<Float> curve = selectFatCurve(sex, age);
        if (curve == null) return 59;
        float value = 59;
        // Segments exclude their lower end, so exactly 10 lies in no segment and is scored here
        // directly.
        if (fat == 10) return fatPercentBaseline.get(0).intValue();
        // Segment k is (curve[k-1], curve[k]]. The breakpoints ascend, so at most one k matches.
        for (int k = 1; k <= 8; k++) {
            if (fat > curve.get(k - 1) && fat <= curve.get(k)) {
                if (k == 8) {
                    // Falls linearly from 65 to 59 across the final segment. For a young male,
                    // 47.5 gives 65 - 12.5/25*6 = 62.
                    value = 65 - (fat - curve.get(k - 1)) / (curve.get(k) - curve.get(k - 1)) * 6;
                    continue;
                }
                // Segments up to 3 rise from baseline[k-1] to baseline[k]. Segments 4 to 7 fall
                // from baseline[k] at the lower breakpoint to baseline[k+1] at the upper one.
                if (k <= 3) {
                    // For a young male with fat 18.2, k is 2 and the score is 92 -
                    // (18.5-18.2)/1.5*7 = 90.6, which rounds to 91.
                    value = fatPercentBaseline.get(k) - (curve.get(k) - fat) / (curve.get(k) - curve.get(k - 1)) * (fatPercentBaseline.get(k) - fatPercentBaseline.get(k - 1));
                } else if (k <= 7)
                    value = fatPercentBaseline.get(k) - (fat - curve.get(k - 1)) / (curve.get(k) - curve.get(k - 1)) * (fatPercentBaseline.get(k) - fatPercentBaseline.get(k + 1));
            }
        }
        // The float is widened to double before the BigDecimal is built, and HALF_UP rounds 90.6
        // to 91 and 82.5 to 83.
        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        // A result that rounds to 100 is reported as 99, so 99 is the highest score.
        if (value >= 100) value = 99;
        return (int) value;
    }

    /**
     * Any sex code other than 1 gets the female curves.
     */
    public static List<Float> selectFatCurve(int sex, int age) {
        if (sex == 1) {  // 男
            if (age < 30) {
                return maleYoungFatCurve;
            } else if (age >= 30 && age < 40) {
                return maleMiddleFatCurve;
            } else if (age >= 40) {
                return maleOldFatCurve;
            }
        } else {
            if (age < 30) {
                return femaleYoungFatCurve;
            } else if (age >= 30 && age < 40) {
                return femaleMiddleFatCurve;
            } else if (age >= 40) {
                return femaleOldFatCurve;
            }
        }
        return null;
    }


    /**
     * ===============身体平衡 计算公式 ===========================================
     */
    public static int scoreBalanceThree(int total) {
        // 99 at total 3 after the cap, 80 at 7, and 60 at 11. There is no lower clamp, so 19 gives
        // 20.
        float value = (100 - Math.abs(3F - total) / 8 * 40);
        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;
    }

    public static int scoreBalanceOne(int total) {
        // 99 at total 1 after the cap, and 60 at 6, since each unit of distance costs 8 points.
        float value = (100 - Math.abs(1F - total) / 5 * 40);
        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;
    }

    /**
     * ================= 肌肉率 计算公式 ===========================================
     */
    public static int scoreMuscleRate(float muscle, short sex, int age) {
        // Only codes 1 and 2 get a lower bound. For other codes, a reading at or below the first
        // breakpoint matches no segment and stays 59.
        if ((sex == 1 && muscle < 7) || (sex == 2 && muscle < 10) || muscle > 75) return 59;

        List<Float> curve = selectMuscleCurve(sex, age);
        if (curve == null) return 59;

        float value = 59;
        // For any sex other than 1 this returns 75, the first fat baseline entry, before any
        // curve segment is searched.
        if (sex != 1 && muscle == 10) return fatPercentBaseline.get(0).intValue();  // 肌肉率的标准值 跟 体脂的一样
        if (sex == 1) { // 男
            List<Float> referenceCurve = maleReferenceCurve;
            // A male reading of exactly 7 passes the guard but matches no segment, so it scores
            // 59.
            for (int k = 1; k <= 8; k++) {
                if (muscle > curve.get(k - 1) && muscle <= curve.get(k)) {
                    if (k <= 2) {
                        // Segments 1 and 2 rise from the reference score at the lower breakpoint
                        // to the one at the upper breakpoint.
                        value = (referenceCurve.get(k) - (curve.get(k) - muscle) / (curve.get(k) - curve.get(k - 1)) * (referenceCurve.get(k) - referenceCurve.get(k - 1)));
                    } else {
                        // Falls from ref[k] to ref[k+1]. A young male at 20 is in segment 4: 92 -
                        // 2/3*7 = 87.33, which rounds to 87.
                        value = (referenceCurve.get(k) - (muscle - curve.get(k - 1)) / (curve.get(k) - curve.get(k - 1)) * (referenceCurve.get(k) - referenceCurve.get(k + 1)));
                    }
                }
            }
        } else {    //女
            int end;
            List<Float> referenceCurve = null;
            // end is the number of segments, 8 for the nine-entry young curve and 7 for the
            // others.
            end = curve.size() - 1;
            if (end == 8) {
                referenceCurve = referenceCurveLong;
            } else {
                referenceCurve = referenceCurveShort;
            }

            // A young female at 25 falls in segment 4: 92 - 1/2*4 = 90. An old female at 21 falls
            // in segment 2 of the short reference: 99 - 1/2*4 = 97.
            for (int k = 1; k <= end; k++) {
                if (muscle > curve.get(k - 1) && muscle <= curve.get(k)) {
                    if (k <= 1) {
                        value = (referenceCurve.get(k) - (curve.get(k) - muscle) / (curve.get(k) - curve.get(k - 1)) * (referenceCurve.get(k) - referenceCurve.get(k - 1)));
                    } else {
                        value = (referenceCurve.get(k) - (muscle - curve.get(k - 1)) / (curve.get(k) - curve.get(k - 1)) * (referenceCurve.get(k) - referenceCurve.get(k + 1)));
                    }
                }
            }
        }

        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;
    }

    /**
     * Uses the same age bands and sex test as selectFatCurve.
     */
    public static List<Float> selectMuscleCurve(short sex, int age) {
        if (sex == 1) {  // 男
            if (age < 30) {
                return maleYoungMuscleCurve;
            } else if (age >= 30 && age < 40) {
                return maleMiddleMuscleCurve;
            } else if (age >= 40) {
                return maleOldMuscleCurve;
            }
        } else {
            if (age < 30) {
                return femaleYoungMuscleCurve;
            } else if (age >= 30 && age < 40) {
                return femaleMiddleMuscleCurve;
            } else if (age >= 40) {
                return femaleOldMuscleCurve;
            }
        }
        return null;
    }


    /**
     * ===============水分  计算公式 ===========================================
     */
    public static int scoreWaterRate(float water, int sex) {
        float value = 59;
        if (sex == 1) { //男
            float middle = 60f;
            //标准范围55~65
            if (water < 55f) {
                // Below 55 the score falls from 90 toward 60 at 0. For example, 50 gives 90 -
                // 5/55*30 = 87.27, which rounds to 87.
                value = 90 - (55f - water) / 55f * 30;
            } else if (water <= 65f && water >= 55f) {
                // Inside 55 to 65, 60 gives 100 (reported 99) and both ends give 95, so the score
                // jumps from just under 90 below 55 to 95 at 55.
                value = 100 - (Math.abs(middle - water) / 10f) * 10;
            } else {
                // Above 65 the score drops 30 points per 40 units, so 105 gives 60.
                value = 90 - ((water - 65f) / 40f) * 30;
            }
        } else {    //女
            // The midpoint 52.25 is off-centre in the 45 to 60 range, so 45 gives 95.17 and 60
            // gives 94.83, and both round to 95.
            float middle = 52.25f;
            //标准范围45~60
            if (water < 45f) {
                value = 90 - ((45f - water) / 45f) * 30;
            } else if (water <= 60f && water >= 45f) {
                value = 100 - (Math.abs(middle - water) / 15f) * 10;
            } else {
                value = 90 - ((water - 60f) / 40f) * 30;

            }
        }
        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;

    }


    /**
     * =============== 蛋白质 计算公式 ===========================================
     */
    public static int scoreProteinRate(float water, int sex) {
        // Starts at 99, so a reading above the top of the range (63 for sex 1, 60 otherwise) keeps
        // 99 after rounding.
        float value = 99;
        // For sex 1, 48 gives 90 - 3/9*10 = 86.67, which rounds to 87, and 57 gives 99 - 6/12*10 =
        // 94. For other codes, 40 gives 80 and 46 gives 89.
        if (sex == 1) { //男
            //标准范围51~63
            if (water < 45.0f) value = 60;
            else if (water < 51.0f) value = 90 - (Math.abs(51f - water) / 9f) * 10;
            else if (water <= 63.0f) value = 99 - (Math.abs(63f - water) / 12f) * 10;
        } else {    //女

            //标准范围46-60
            if (water < 40.0f) value = 60;
            else if (water < 46.0f) value = 90 - (Math.abs(46f - water) / 6f) * 10;
            else if (water <= 60) value = 99 - (Math.abs(60f - water) / 14f) * 10;
        }
        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;
    }


    /**
     * ============== BMI 算法 ===========================================
     */
    public static int scoreBmi(float bmi) {
        //标准范围16--20

        float value = 59;
        // Example: 18 scores 99 after the cap, while 16 and 20 score 95. Above 20 the score falls,
        // with 21 giving 87 and 30 giving 60.
        if (bmi < 16.0f)
            value = 90 - (16f - bmi) / 16f * 30;
        else if (bmi <= 20 && bmi >= 16)
            value = 100 - (Math.abs(18f - bmi) / 4f) * 10;
        else
            value = 90 - (bmi - 20f) / 10f * 30;

        // Below 16, 12 gives 90 - 4/16*30 = 82.5, which rounds to 83. There is no lower clamp
        // above 20, so 40 gives 30.
        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;
    }


    /**
     * ========= 内脏脂肪 计算公式 ===========================================
     */
    public static int scoreVisceralFat(float Visceral) {
        // 1~9 99~90
        // 10~15 90~80
        // 15~30.1 80~65
        float value = 59;
        // 9.9 gives 90.99, which rounds to 91. Readings below 1 push the score up, so 0 gives
        // 99.9, which rounds to 100 and is reported as 99.
        if (Visceral < 10) {
            value = 99 - (Visceral - 1) / 10 * 9;
        } else if (Visceral < 15) {
            // Falls from 90 at 10 to 80 at 15. For example, 12 gives 86.
            value = 90 - (Math.abs(10 - Visceral) / 5) * 10;
        } else if (Visceral <= 30.1) {
            // Falls from 80 at 15 to 65 at 30.1. For example, 20 gives 75.03, which rounds to 75.
            // Readings above 30.1 keep 59.
            value = 80 - (Visceral - 15f) / 15.1f * 15;
        }

        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (value >= 100) value = 99;
        return (int) value;
    }


    /**
     * ======= 按分段表映射评分 ============================================================
     */
    public static int scoreByTable(int step) {

        // Tests run from the top threshold down, and the first match wins, so 89 returns 92 and
        // anything below 60 returns 26. Values above 100 fail this first test and return 98 at the
        // next one.
        if (step >= 95 && step <= 100) return 99;
        if (step >= 93) return 98;
        if (step >= 92) return 97;
        if (step >= 91) return 96;
        if (step >= 90) return 94;
        if (step >= 88) return 92;
        if (step >= 87) return 89;
        if (step >= 86) return 87;
        if (step >= 85) return 84;
        if (step >= 83) return 83;
        if (step >= 82) return 80;
        if (step >= 81) return 77;
        if (step >= 80) return 72;
        if (step >= 78) return 71;
        if (step >= 77) return 67;
        if (step >= 76) return 64;
        if (step >= 75) return 61;
        if (step >= 73) return 58;
        if (step >= 72) return 54;
        if (step >= 71) return 51;
        if (step >= 70) return 48;
        if (step >= 68) return 45;
        if (step >= 67) return 42;
        if (step >= 66) return 38;
        if (step >= 65) return 36;
        if (step >= 63) return 34;
        if (step >= 62) return 31;
        if (step >= 61) return 29;
        if (step >= 60) return 27;
        return 26;
    }


    /**
     * Builds a new array on each call, with indices from 0 to 6 matching the seven colour slots.
     * Any value not listed here, including null, gets {3}.
     */
    public static Integer[] getChartIndices(EnumBodyComposition bodyDataTypeEnum) {
        if (bodyDataTypeEnum == EnumBodyComposition.BODY_FAT_INDEX) {
            return new Integer[]{0, 1, 2, 3, 4, 5, 6};
        } else if (bodyDataTypeEnum == EnumBodyComposition.BMI) {
            return new Integer[]{1, 3, 4, 5, 6};
        } else if (bodyDataTypeEnum == EnumBodyComposition.FAT || bodyDataTypeEnum == EnumBodyComposition.FAT_WEIGHT) {
            return new Integer[]{1, 3, 5, 6};
        } else if (bodyDataTypeEnum == EnumBodyComposition.FAT_LEVEL) {
            return new Integer[]{3, 4, 5, 6};
        } else if (bodyDataTypeEnum == EnumBodyComposition.VISCERAL_FAT) {
            return new Integer[]{3, 5, 6};
        } else if (bodyDataTypeEnum == EnumBodyComposition.WATER || bodyDataTypeEnum == EnumBodyComposition.PROTEIN || bodyDataTypeEnum == EnumBodyComposition.NORMAL_WEIGHT || bodyDataTypeEnum == EnumBodyComposition.HEART_RATE) {
            return new Integer[]{1, 3, 5};
        } else if (bodyDataTypeEnum == EnumBodyComposition.MUSCLE) {
            return new Integer[]{1, 3};
        } else {
            return new Integer[]{3};
        }
    }

    /**
     * Prints the fat score for 18.2 percent, sex code 1 and age 24, which the interpolation above
     * gives as 91.
     */
    public static void main(String[] data) {
        System.out.println("BMI = 18.2f , 男" + scoreFatPercent(18.2f, (short) 1, 24));
    }
}
