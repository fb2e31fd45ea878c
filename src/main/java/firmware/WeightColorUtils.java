/*
 * Small helpers for the firmware module. Kilogram weights are converted to the current user's unit
 * through NumberUtils, and blendColor mixes two ARGB colours linearly by a fraction.
 */
package firmware;

import android.graphics.Color;

import app.util7.UserInfoUtil;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.date.NumberUtils;

/**
 * 供固件升级模块使用的小工具
 */
public final class WeightColorUtils {

    /**
     * 将公斤转换为当前用户体重单位（默认小数点后 1 位）
     */
    public static final float toDisplayWeight(float kgWeight) {
        return toDisplayWeightWithScale(kgWeight, 1);
    }

    /**
     * 将公斤转换为当前用户体重单位，支持指定小数点位
     */
    public static final float toDisplayWeightWithScale(float kgWeight, int scale) {
        // The unit is read from the current user on every call, so results follow the user's unit
        // setting as it is at the time of the call.
        return NumberUtils.convertWeight(
                EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()),
                kgWeight,
                scale
        );
    }

    /**
     * 根据从start到end的比例值进行变化, 得到过度的颜色值
     * @param percentage 0到1的变化率
     * @param statrColorValue 起始颜色
     * @param endColorValue 最终颜色
     * @return 过度颜色值
     */
    public static final int blendColor(float percentage, int statrColorValue, int endColorValue) {
        // The fraction is clamped to [0, 1], so each channel stays between its start and end
        // values.
        if (percentage > 1.0f) {
            percentage = 1.0f;
        }
        if (percentage < 0.0f) {
            percentage = 0.0f;
        }

        int alphaStart = Color.alpha(statrColorValue);
        int redStart = Color.red(statrColorValue);
        int blueStart = Color.blue(statrColorValue);
        int greenStart = Color.green(statrColorValue);

        int alphaEnd = Color.alpha(endColorValue);
        int redEnd = Color.red(endColorValue);
        int blueEnd = Color.blue(endColorValue);
        int greenEnd = Color.green(endColorValue);

        int alphaDifference = alphaEnd - alphaStart;
        int redDifference = redEnd - redStart;
        int blueDifference = blueEnd - blueStart;
        int greenDifference = greenEnd - greenStart;

        // Each channel is start + (end − start) × p, truncated toward zero; for example, red going
        // from 0 to 255 at p = 0.5 gives (int) 127.5 = 127.
        int alphaCurrent = (int) (alphaStart + alphaDifference * percentage);
        int redCurrent = (int) (redStart + redDifference * percentage);
        int blueCurrent = (int) (blueStart + blueDifference * percentage);
        int greenCurrent = (int) (greenStart + greenDifference * percentage);

        // Color.argb takes red, green and blue in that order, so green is passed before blue even
        // though the channels above were computed in a different order.
        return Color.argb(alphaCurrent, redCurrent, greenCurrent, blueCurrent);
    }
}
