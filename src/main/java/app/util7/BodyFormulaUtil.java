/*
 * Turns a scale reading into body-composition figures and holds the small formulas behind them.
 * buildWeightInfo takes the user profile and a WeightBle reading, gets fat either from the device
 * or from FormulaJNI.formFat, and takes BMI, muscle, bone, water, BMR and body age from
 * FormulaJNI.formValue. It then fills a WeightInfo with help from the visceral, protein, lean/fat
 * mass and body-shape helpers. Visceral level and the two describe methods build a
 * WeightStandardService on BaseApplication.mContext, so that context must already be set; body
 * shape reads StandardRanges lists. Every method is static and the class keeps no mutable state.
 */
package app.util7;

import app.date.NumberUtils;
import app.devicecontrol.ScaleCheckLogger;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.EnumDataSource;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightBle;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.logic.config.FormulaJNI;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.List;

public class BodyFormulaUtil {
    /**
     * The three divisors used below are picked in calcVisceralLevel: POS when fat is above the
     * standard end, FEMALE when it is not and sex is 2, NEG otherwise.
     */
    public static final float DIVISOR_ALT = 1.1f;
    public static final float DIVISOR_FEMALE = 1.8f;
    public static final float DIVISOR_NEG = 1.4f;
    public static final float DIVISOR_POS = 1.1f;
    public static final String TAG = "FormulaUitl";

    public static float calcBmi(float weightKg, float heightM) {
        // Height is in metres; a height of zero divides by zero and gives Infinity or NaN under
        // float rules.
        return weightKg / (heightM * heightM);
    }

    public static float calcBmiFromCm(int heightCm, float weightKg) {
        // Centimetres become metres before squaring, e.g. 170 cm and 65 kg give 65 / 2.89 = 22.49.
        return calcBmi(weightKg, heightCm * 0.01f);
    }

    public static float calcFatMass(float weightKg, float fatPercent) {
        // Same result as calcFatWeight; both round to two decimals, e.g. 70 kg at 20% gives 14.0.
        return weightPercent(weightKg, fatPercent, 2);
    }

    public static float calcFatWeight(float weightKg, float fatPercent) {
        return weightPercent(weightKg, fatPercent, 2);
    }

    public static float calcLeanMass(float weightKg, float fatPercent) {
        // A non-positive fat percent yields zero lean mass rather than the full body weight.
        if (fatPercent <= 0.0f) {
            return 0.0f;
        }
        // Subtracts the rounded fat mass and rounds again, e.g. 70 kg at 20% gives 70 - 14 = 56.0.
        return NumberUtils.roundHalfUp(weightKg - calcFatMass(weightKg, fatPercent), 2);
    }

    public static float calcProtein(float bmi, float weightKg) {
        double deviation;
        // Above BMI 22 the deviation is a negative fourth root; at or below it is a positive cube
        // root, so BMI 22 itself gives 0.
        if (bmi > 22.0f) {
            deviation = 0.0d - Math.pow(bmi - 22.0f, 0.25d);
        } else {
            deviation = Math.pow(22.0f - bmi, 0.3333333432674408d);
        }
        // Clamp the BMI deviation to [-2.5, 2.5]
        if (deviation <= -2.5d) {
            deviation = -2.5d;
        }
        if (deviation >= 2.5d) {
            deviation = 2.5d;
        }
        // The weight factors cancel, so the result is 18 plus the clamped deviation, giving 15.5
        // to 20.5. For example, BMI 30 gives 18 - 8^0.25 = 16.32 and BMI 14 gives 18 + 2 = 20.0. A
        // weight of zero divides zero by zero and gives NaN before rounding.
        return NumberUtils.roundHalfUp((float) (weightKg / 100.0f * (deviation + 18.0d) / 100.0d * 100.0d) / weightKg * 100.0f, 2);
    }

    public static int calcVisceralFat(UserBase userInfo, float fat, float weight) {
        short sex = userInfo.getSex();
        // The end value of the max-visceral standard for this user, fat and weight is the
        // reference that calcVisceralLevel measures fat against.
        return calcVisceralLevel(fat, new WeightStandardService(BaseApplication.mContext).findStandard(EnumStandardDateType.TYPE_GETMAXVISCERAL, userInfo, fat, weight).getEndData(), sex);
    }

    public static int calcVisceralLevel(float fat, float fatEndData, int sex) {
        float divisor = DIVISOR_NEG;
        float diff = fat - fatEndData;
        if (diff > 0.0f) {
            divisor = DIVISOR_POS;
        } else if (sex != 1 && sex == 2) {
            divisor = DIVISOR_FEMALE;
        }
        // Adding 0.5 before the int cast rounds a positive result to nearest. For example, fat 29
        // against 21 gives 9 + 8 / 1.1 + 0.5 = 16.77, which becomes 16; fat 16 against 21 with sex
        // 2 gives 9 - 2.78 + 0.5 = 6.72, which becomes 6.
        int level = (int) (9 + diff / divisor + 0.5d);
        // Results are clamped into 1 to 30, so any large deviation lands on a bound.
        if (level < 1) {
            return 1;
        }
        if (level > 30) {
            return 30;
        }
        return level;
    }

    public static float weightPercent(float weightKg, float fatPercent, int decimalPlaces) {
        if (fatPercent <= 0.0f) {
            return 0.0f;
        }
        // Multiplies weight by the percentage as a fraction, then rounds half-up to the requested
        // number of decimals.
        return NumberUtils.roundHalfUp((fatPercent / 100.0f) * weightKg, decimalPlaces);
    }

    public static String describeFatDeviation(UserBase userInfo, WeightChart weightChart, int weightUnit, boolean useHighPrecision) {
        WeightStandard fatStandard = new WeightStandardService(BaseApplication.mContext).findFatStandard(userInfo.getSex(), userInfo.getAge());
        float startData = fatStandard.getStartData();
        float endData = fatStandard.getEndData();
        float fat = weightChart.getFat();
        // Measures the distance to the nearer end of the fat range, even when fat lies inside it,
        // and converts it to a weight. For example, fat 28 against a 10 to 25 range at 80 kg gives
        // min(18, 3) * 80 / 100 = 2.4. The number is formatted in the chosen unit and the unit's
        // string resource is appended.
        return NumberUtils.weightToString(EnumWeightUnit.get(weightUnit), (Math.min(Math.abs(fat - startData), Math.abs(fat - endData)) * weightChart.getWeight()) / 100.0f, useHighPrecision) + ResourceUtils.getString(EnumWeightUnit.get(weightUnit).getName());
    }

    public static String describeMuscleDeviation(UserBase userInfo, WeightChart weightChart, int weightUnit, boolean useHighPrecision) {
        WeightStandard muscleStandard = new WeightStandardService(BaseApplication.mContext).findMuscleStandard(userInfo.getSex());
        float startData = muscleStandard.getStartData();
        muscleStandard.getEndData();
        // Only the range start is used: the distance of muscle from startData, times weight / 100,
        // is formatted like the fat deviation.
        return NumberUtils.weightToString(EnumWeightUnit.get(weightUnit), (Math.abs(weightChart.getMuscle() - startData) * weightChart.getWeight()) / 100.0f, useHighPrecision) + ResourceUtils.getString(EnumWeightUnit.get(weightUnit).getName());
    }

    public static boolean isIntermediateGroup(int groupType) {
        return groupType == 3 || groupType == 4;
    }

    public static boolean isNormalShape(EnumBodyShape shape) {
        // Shape codes 1, 3, 4, 9 and 10 return false; every other code returns true.
        return (shape.getVal() == 1 || shape.getVal() == 3 || shape.getVal() == 4 || shape.getVal() == 9 || shape.getVal() == 10) ? false : true;
    }

    public static boolean isValidResistance(int resistance) {
        // Accepts 1 to 254 inclusive, so zero, negatives and 255 and above are rejected.
        return resistance >= 1 && resistance <= 254;
    }

    public static void main(String[] strArr) {
        new BodyFormulaUtil();
        // With fat 29, reference 21 and sex 1, this prints visFat:16.
        int calcVisceralLevel = calcVisceralLevel(29.0f, 21.0f, 1);
        System.out.println("visFat:" + calcVisceralLevel);
    }

    public static int toStandardGroup(int weightFormulaGroup) {
        // Maps group 1 to 1, group 2 to 2, both 3 and 4 to 3, and anything else to 0.
        if (weightFormulaGroup == 1) {
            return 1;
        }
        if (weightFormulaGroup == 2) {
            return 2;
        }
        if (weightFormulaGroup != 3) {
            return weightFormulaGroup != 4 ? 0 : 3;
        }
        return 3;
    }

    public static WeightInfo buildWeightInfo(UserBase userInfo, WeightBle bleInfo, EnumFormulaFromType formulaFromType, boolean isBRVersion) {
        WeightInfo weightInfo = new WeightInfo();
        float weight = bleInfo.getWeight();
        float fat;
        // From scale version 30 the device's own fat is used; older scales get fat computed
        // natively from height, age, sex, weight and resistance.
        if (bleInfo.getScaleDevicesVer() >= 30) {
            fat = bleInfo.getFat();
            // On an out-of-range device fat only the recomputed value is logged; fat keeps the
            // device value, which sanitizeFat turns to 0 below, sending the record to the reduced
            // branch.
            if (fat < 5.0f || fat > 75.0f) {
                float formFat = FormulaJNI.formFat(userInfo.getHeight(), userInfo.getAge(), userInfo.getSex(), weight, bleInfo.getResistance(), bleInfo.getScaleDevicesVer(), 0, "zh", isBRVersion ? "brdevices" : "devices");
                ScaleCheckLogger.INSTANCE.logInfo("fromWeightInfo fat 越界：尝试处理，tempFat:" + formFat);
            }
        } else {
            fat = FormulaJNI.formFat(userInfo.getHeight(), userInfo.getAge(), userInfo.getSex(), weight, bleInfo.getResistance(), bleInfo.getScaleDevicesVer(), 0, "zh", isBRVersion ? "brdevices" : "devices");
        }
        // formValue's slots are read as 1 BMI, 2 muscle, 3 bone, 4 water, 5 BMR and 6 body age.
        float[] formValue = FormulaJNI.formValue(userInfo.getHeight(), userInfo.getAge(), userInfo.getSex(), weight, bleInfo.getResistance(), fat, bleInfo.getScaleDevicesVer(), isBRVersion ? "brdevices" : "devices");
        float bmi = formValue[1];
        float bmr = formValue[5];
        float sanitizedFat = sanitizeFat(fat);
        float roundedFat = NumberUtils.roundHalfUp(sanitizedFat, 1);
        float water = formValue[4];
        float muscle = formValue[2];
        float bone = formValue[3];
        int somaAge = NumberUtils.roundToInt(formValue[6]);
        // Visceral level and protein are computed from the rounded fat before the branch, and the
        // reduced branch discards them.
        int visceralFat = calcVisceralFat(userInfo, roundedFat, weight);
        float protein = calcProtein(bmi, weight);
        // Users under 18 or over 80, zero fat after sanitizing, or non-positive resistance get a
        // record with only BMI, BMR from NumberUtils, weight and device details. All composition
        // fields are set to zero.
        if (userInfo.getAge() < 18 || userInfo.getAge() > 80 || roundedFat <= 0.0f || bleInfo.getResistance() <= 0) {
            weightInfo.setBmr(NumberUtils.calcBasalMetabolicRate(weight, userInfo.getHeight(), userInfo.getAge(), userInfo.getSex()));
            weightInfo.setBmi(bmi);
            weightInfo.setSomaAge(0);
            weightInfo.setBone(0.0f);
            weightInfo.setFat(0.0f);
            weightInfo.setId(0L);
            weightInfo.setKcal(0);
            weightInfo.setMuscle(0.0f);
            weightInfo.setResistance(0);
            weightInfo.setUserId(userInfo.getUserId());
            weightInfo.setVisceraFat(0);
            weightInfo.setWater(0.0f);
            weightInfo.setProtein(0.0f);
            weightInfo.setVisfat(0);
            weightInfo.setWeight(bleInfo.getWeight());
            weightInfo.setCreateTime(bleInfo.getCreateTime());
            weightInfo.setDeviceName(bleInfo.getDeviceName());
            weightInfo.setDeviceNo(bleInfo.getDeviceNo());
            weightInfo.setDeviceUUID(bleInfo.getDeviceUuid());
            weightInfo.setMacNo(bleInfo.getMacNo());
            weightInfo.setDeviceVersion(String.valueOf(bleInfo.getScaleDevicesVer()));
            // The data source is set here only for under-18 users or zero resistance; age over 80
            // or zero fat alone leaves it unset.
            if (userInfo.getAge() < 18) {
                weightInfo.setDataSource(EnumDataSource.TYPE_YOUNG.getVal());
            } else if (bleInfo.getResistance() <= 0) {
                weightInfo.setDataSource(EnumDataSource.TYPE_RESISTANCE_ZERO.getVal());
            }
            weightInfo.setProtein(0.0f);
            weightInfo.setVisfat(0);
        } else {
            weightInfo.setBmi(bmi);
            weightInfo.setBmr(bmr);
            weightInfo.setSomaAge(somaAge);
            weightInfo.setBone(bone);
            weightInfo.setCreateTime(bleInfo.getCreateTime());
            weightInfo.setDeviceName(bleInfo.getDeviceName());
            weightInfo.setDeviceNo(bleInfo.getDeviceNo());
            weightInfo.setDeviceUUID(bleInfo.getDeviceUuid());
            weightInfo.setMacNo(bleInfo.getMacNo());
            weightInfo.setFat(roundedFat);
            weightInfo.setId(0L);
            weightInfo.setKcal(0);
            weightInfo.setMuscle(muscle);
            weightInfo.setResistance(bleInfo.getResistance());
            weightInfo.setUserId(userInfo.getUserId());
            // Flags a mismatch when the reading's user id differs from the profile being computed
            // for.
            weightInfo.setIsmatchError(bleInfo.getUserId() != userInfo.getUserId());
            weightInfo.setWater(water);
            weightInfo.setWeight(bleInfo.getWeight());
            weightInfo.setCreateTime(bleInfo.getCreateTime());
            weightInfo.setDeviceVersion(String.valueOf(bleInfo.getScaleDevicesVer()));
            weightInfo.setDataSource(EnumDataSource.TYPE_DEFAULT.getVal());
            weightInfo.setProtein(protein);
            weightInfo.setVisfat(visceralFat);
            weightInfo.setLeanBodyMass(calcLeanMass(weight, roundedFat));
            weightInfo.setFatMass(calcFatMass(weight, roundedFat));
            // Lean mass, fat mass and shape use the one-decimal fat, so they match the stored fat
            // value.
            weightInfo.setBodyShape(classifyBodyShape(bmi, roundedFat, userInfo));
        }
        // This visceraFat field is separate from visfat and overrides the zero set in either
        // branch: 200 for offline, 100 for main or manual input, and unchanged for other sources.
        if (formulaFromType == EnumFormulaFromType.FROM_OFFLINE) {
            weightInfo.setVisceraFat(200);
        } else if (formulaFromType == EnumFormulaFromType.FROM_MAIN || formulaFromType == EnumFormulaFromType.FROM_INPUT) {
            weightInfo.setVisceraFat(100);
        }
        // Heart rate is copied only from scale version 35 readings.
        if (bleInfo.getScaleDevicesVer() == 35) {
            weightInfo.setHeartRate(bleInfo.getHeartRate());
        }
        return weightInfo;
    }

    public static float sanitizeFat(float rawFat) {
        // Values below 5 or above 75 become 0, while 5 and 75 themselves are kept. NaN fails both
        // comparisons and is returned as is.
        if (rawFat < 5.0f) {
            return 0.0f;
        }
        if (rawFat > 75.0f) {
            return 0.0f;
        }
        return rawFat;
    }

    // Maps BMI and fat percentage onto a body shape code using the BMI and sex/age fat standard ranges
    public static int classifyBodyShape(float bmi, float fat, UserBase userInfo) {
        // A null user, or a null or empty fat list, falls through to shape 2.
        if (userInfo != null) {
            short sex = userInfo.getSex();
            List<Float> bmiStandards = StandardRanges.bmiStandards;
            List<Float> fatStandards = StandardRanges.getStandards(sex, userInfo.getAge());
            // Checks run in order and the first match wins. The later branches read entries 2 and
            // 3 of both lists, so each list needs at least four entries when those branches are
            // reached.
            if (fatStandards != null && fatStandards.size() != 0) {
                if (bmi < bmiStandards.get(0).floatValue() && fat < fatStandards.get(0).floatValue()) {
                    return 4;
                }
                if (bmi < bmiStandards.get(0).floatValue() && fat >= fatStandards.get(0).floatValue() && fat < fatStandards.get(2).floatValue()) {
                    return 1;
                }
                // Below the second fat bound, the BMI band picks shape 5, 6 or 7 for sex 1, and
                // one code higher (6, 7 or 8) for any other sex.
                if (fat < fatStandards.get(1).floatValue()) {
                    if (bmi >= bmiStandards.get(0).floatValue() && bmi < bmiStandards.get(1).floatValue()) {
                        if (sex == 1) {
                            return 5;
                        }
                        return 6;
                    }
                    if (bmi >= bmiStandards.get(1).floatValue() && bmi < bmiStandards.get(2).floatValue()) {
                        if (sex == 1) {
                            return 6;
                        }
                        return 7;
                    }
                    if (bmi >= bmiStandards.get(2).floatValue()) {
                        if (sex == 1) {
                            return 7;
                        }
                        return 8;
                    }
                }
                if (bmi >= bmiStandards.get(0).floatValue() && bmi < bmiStandards.get(2).floatValue() && fat >= fatStandards.get(1).floatValue()
                        && fat < fatStandards.get(2).floatValue()) {
                    return 2;
                }
                // Low BMI with fat at or above the third bound is shape 9.
                if (bmi < bmiStandards.get(1).floatValue() && fat >= fatStandards.get(2).floatValue()) {
                    return 9;
                }
                // High BMI with fat from the second bound up is shape 3 inside the fourth bounds
                // of both lists, or shape 10 beyond them.
                if (bmi >= bmiStandards.get(1).floatValue() && fat >= fatStandards.get(1).floatValue()) {
                    if (bmi >= bmiStandards.get(1).floatValue() && bmi < bmiStandards.get(3).floatValue() && fat >= fatStandards.get(1).floatValue()
                            && fat < fatStandards.get(3).floatValue()) {
                        if (bmi >= bmiStandards.get(1).floatValue() && bmi < bmiStandards.get(2).floatValue() && fat >= fatStandards.get(1).floatValue()
                                && fat < fatStandards.get(2).floatValue()) {
                            return 2;
                        }
                        return 3;
                    }
                    return 10;
                }
            }
        }
        return 2;
    }
}
