/*
 * Only setters are declared, so each section of the screen is filled by its own call and the
 * interface sets no order among them. Texts arrive already formatted, an image arrives as a bitmap
 * or a resource id, and charts arrive as float arrays with labels or guide values.
 */
package weekreport;

import android.graphics.Bitmap;
import android.text.SpannableString;

import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;

/**
 * The week report screen as WeekReportPresenter fills it: texts, avatar, charts, component
 * comparisons and the recommended goods.
 */
public interface WeekReportView {
    void setCycleDateText(String cycleText);
    void setPeriodDesc(String desc);
    void setPeriodName(String periodName);
    void setRealName(String name);
    void setUserAvatar(Bitmap bitmap);
    /**
     * Takes a drawable resource id where setUserAvatar takes a bitmap.
     */
    void setDefaultUserAvatar(int defaultResId);
    /**
     * Each series has its own label array, so weight, muscle and fat may cover different days, and
     * each value array pairs with the label array after it.
     */
    void setWeightAnalysisData(float[] weight, String[] weightDay, float[] muscle, String[] muscleDay, float[] fat, String[] fatDay);
    void setUnitText(String unit);
    void setWeightAnalysisChangeText(String weightChange, String muscleChange, String fatChange);
    void setWeightAnalysisChangeArrow(int weightResId, int muscleResId, int fatResId);
    void setWeightAnalysisDesc(SpannableString str);
    /**
     * A chart gets its series, a normal-line value, and top and bottom limits, and setFatChartData
     * takes the same four arguments.
     */
    void setBmiChartData(float[] data, float normalLineValue, float topLimit, float bottomLimit);
    void setBmiAnalysisDesc(String desc);
    void setFatChartData(float[] data, float normalLineValue, float topLimit, float bottomLimit);
    void setSuggestDesc(String desc);
    void setComponentDesc(String desc);
    void setComponentLeftDay(String day);
    void setComponentRightDay(String day);
    /**
     * Each component is shown for a left and a right day, each value with a normal flag and status
     * text, and then one arrow resource covers the pair.
     */
    void setComponentLeftWater(String water, boolean normal, String status);
    void setComponentRightWater(String water, boolean normal, String status);
    void setComponentWaterArrow(int resId);
    void setComponentLeftProtein(String protein, boolean normal, String status);
    void setComponentRightProtein(String protein, boolean normal, String status);
    void setComponentProteinArrow(int resId);
    void setComponentLeftFat(String fat, boolean normal, String status);
    void setComponentRightFat(String fat, boolean normal, String status);
    void setComponentFatArrow(int resId);
    void setComponentLeftBmr(String bmr, boolean normal, String status);
    void setComponentRightBmr(String bmr, boolean normal, String status);
    void setComponentBmrArrow(int resId);
    void showAds(YouzanRecommendBean data);
}
