/*
 * Turns a height in centimetres into the weight range whose BMI lies between 18.5 and 24.0, either
 * as raw kilogram floats or as one formatted string. Each method squares the height in metres and
 * multiplies it by a bound. buildWeightRange formats both ends with NumberUtils in the unit picked
 * by EnumWeightUnit.get and joins them with the caller's separator.
 */
package app.util2;

import com.fenvatia.utils.common.EnumWeightUnit;

import app.date.NumberUtils;

public class BmiUtil {

    //返回标准体重的最小值
    public static float minNormalWeight(int height){
        float normal_bmi_min =18.5f;//bmi标准区间的最小值
        // Example: 170 cm gives 1.7 m, 1.7² = 2.89, and 2.89 × 18.5 ≈ 53.47 kg; a height of 0
        // yields 0.
        float bodyHeight = height * 0.01F;
        float minBMI =(float) (Math.pow(bodyHeight, 2.0)*normal_bmi_min);
        return minBMI;
    }

    //返回标准体重的最大值
    public static float maxNormalWeight(int height){
        float normal_bmi_max=24.0f;//bmi标准区间的最大值
        float bodyHeight = height * 0.01F;
        float maxBMI = (float) (Math.pow(bodyHeight, 2.0)*normal_bmi_max);
        return maxBMI;
    }

    public static String buildWeightRange(int height, int unite, String split, boolean hasUnite){
        float normalBmiMin =18.5f;
        float normalBmiMax =24.0f;
        float bodyHeight = height * 0.01F;
        float minBMI =(float) (Math.pow(bodyHeight, 2.0)*normalBmiMin);
        float maxBMI = (float) (Math.pow(bodyHeight, 2.0)*normalBmiMax);

        String min = "";
        min += NumberUtils.weightToString(EnumWeightUnit.get(unite), minBMI, hasUnite);
        String max = "";
        max += NumberUtils.weightToString(EnumWeightUnit.get(unite), maxBMI, hasUnite);
        // For 170 cm, about 53.47 and 69.36 kg before formatting; with split "-" the two formatted
        // values are joined by a hyphen.
        min = min + split + max;
        return min;
    }

    public static String buildWeightRangeHyphen(int height, int unite, boolean hasUnite) {
        return buildWeightRange(height, unite, "-", hasUnite);
    }
}
