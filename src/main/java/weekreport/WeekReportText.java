/*
 * Turns a weekly body report into display sentences by packing measurement levels and changes as
 * bit flags into one int key, then looking that key up in one of three static HashMaps. The maps
 * are filled once in static initializers. Each measure has its own slot of bits: weight in 24-25,
 * fat change 20-21, muscle change 16-17, BMI 12-13, fat rate 8-9, water 4-5 and protein 0-1, so
 * OR-ing one value from each slot gives a distinct key. getWeightChangeText derives its flags from
 * signed changes, while getBmiFatRateText and getBodyCompositionText expect callers to pass the
 * flag constants already shifted into place. The period methods map a period code from 1001 to
 * 1007 to a string resource or label, and every method returns an empty string when nothing
 * matches.
 */
package weekreport;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.HashMap;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

/**
 * All members are static, so the three maps are shared by every caller and filled once when the
 * class loads.
 */
public class WeekReportText {

    /**
     * Protein uses the two lowest bits with levels 1, 2 and 3 for low, normal and high; level 3
     * sets both bits.
     */
    public static final int FLAG_TWO = 2;//蛋白质处于正常

    public static final int FLAG_THREE = 3;//蛋白质处于偏高

    //蜕变塑形
    public static final int PERIOD_TRANSFORM = 1001;

    //平台
    public static final int PERIOD_PLATEAU = 1002;

    //减重
    public static final int PERIOD_LOSS = 1003;

    //加速
    public static final int PERIOD_ACCELERATE = 1004;

    //超速
    public static final int PERIOD_SPRINT = 1005;

    //反弹
    public static final int PERIOD_REBOUND = 1006;

    //堕落
    public static final int PERIOD_SLUMP = 1007;

    //本周体重变化为
    public static final int WEIGHT_UP_FLAG = 1 << 24;//体重上升
    /**
     * Up and down are separate bits of the 24-25 slot, and getWeightChangeText sets at most one of
     * them.
     */
    public static final int WEIGHT_DOWN_FLAG = 1 << 25;//体重下降
    /**
     * Stable is 0 for weight, fat and muscle, so a stable part adds nothing to a key:
     * WEIGHT_UP_FLAG | FAT_STABLE_FLAG | MUSCLE_STABLE_FLAG equals WEIGHT_UP_FLAG.
     */
    public static final int WEIGHT_STABLE_FLAG = 0;//体重不变
    //脂肪为
    public static final int FAT_UP_FLAG = 1 << 20;//脂肪上升
    public static final int FAT_DOWN_FLAG = 1 << 21;//脂肪下降
    //肌肉为
    public static final int MUSCLE_UP_FLAG = 1 << 16;//肌肉上升
    /**
     * Fat change sits in bits 20-21 and muscle change in bits 16-17, below the weight bits, so the
     * three change slots never overlap.
     */
    public static final int MUSCLE_DOWN_FLAG = 1 << 17;//肌肉下降
    public static final int FAT_STABLE_FLAG = 0;
    public static final int MUSCLE_STABLE_FLAG = 0;
    //您的BMI为
    public static final int BMI_LOW_FLAG = 1 << 12;//BMI处于偏低
    public static final int BMI_NORMAL_FLAG = 1 << 13;//BMI处于正常
    /**
     * High is 3 << 12 (0x3000), both bits of the BMI slot, so low 0x1000, normal 0x2000 and high
     * 0x3000 form a two-bit level field; OR-ing two BMI levels together would read as high.
     */
    public static final int BMI_HIGH_FLAG = 3 << 12;//BMI处于偏高
    //您的体脂率为
    public static final int FAT_RATE_LOW_FLAG = 1 << 8;//体脂率处于偏低
    public static final int FAT_RATE_NORMAL_FLAG = 1 << 9;//体脂率处于正常
    /**
     * Fat rate repeats the 1/2/3 pattern in bits 8-9 (0x100, 0x200, 0x300), the same values
     * written as literals in BODY_COMPOSITION_TEXTS.
     */
    public static final int FAT_RATE_HIGH_FLAG = 3 << 8;//体脂率处于偏高
    //您的身体水份为
    public static final int WATER_LOW_FLAG = 1 << 4;//水份处于偏低
    /**
     * FAT_LOW_FLAG holds 0x20, the middle level of the water slot in bits 4-5, and the
     * body-composition table uses it in that slot.
     */
    public static final int FAT_LOW_FLAG = 1 << 5;//水份处于正常
    /**
     * MIXED_LOW_FLAG holds 0x30, the top level of the water slot, the same value as the 0x30
     * literal in the table.
     */
    public static final int MIXED_LOW_FLAG = 3 << 4;//水份处于偏高
    //您的蛋白质为
    public static final int PROTEIN_LOW_FLAG = 1;//蛋白质处于偏低

    /**
     * Keys are weight | fat | muscle change flags; sentences with %s take the formatted absolute
     * weight change plus unit, while the weight-stable ones have no placeholder.
     */
    public static final HashMap<Integer, String> WEIGHT_CHANGE_TEXTS = new HashMap<>();

    static {
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_UP_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重上升了%s，脂肪和肌肉都增加了");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_UP_FLAG | MUSCLE_STABLE_FLAG, "· 本周你的体重上升了%s，但肌肉不变，增加的都是脂肪。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_UP_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重上升了%s，但肌肉减少了，增加的都是脂肪哦。");

        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_STABLE_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重上升了%s，但脂肪不变，增加的都是肌肉，你的身材越来越好了。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_STABLE_FLAG | MUSCLE_STABLE_FLAG, "· 本周你的体重上升了%s，但肌肉和脂肪均不变");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_STABLE_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重上升了%s，但肌肉减少了。");

        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_DOWN_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重上升了%s，但脂肪减少了，增加的都是肌肉，身材越来越好了。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_DOWN_FLAG | MUSCLE_STABLE_FLAG, "· 本周你的体重上升了%s，但脂肪减少了");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG | FAT_DOWN_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重上升了%s，但肌肉和脂肪都减少了。");
        // Because both stable flags are 0, this key equals WEIGHT_UP_FLAG | FAT_STABLE_FLAG |
        // MUSCLE_STABLE_FLAG, and as the later put it replaces that entry's sentence.
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_UP_FLAG, "· 本周你的体重上升了%s。");

        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_UP_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重下降了%s，但脂肪和肌肉都增加了。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_UP_FLAG | MUSCLE_STABLE_FLAG, "· 本周你的体重下降了%s，但脂肪却增加了。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_UP_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重下降了%s，但脂肪却增加了，减少的都是肌肉哦。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_STABLE_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重下降了%s，但肌肉增加了。");

        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_STABLE_FLAG | MUSCLE_STABLE_FLAG, "· 本周你的体重下降了%s，但脂肪和肌肉都没有变化");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_STABLE_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重下降了%s，但脂肪没有变，减的都是肌肉哦。");

        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_DOWN_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重下降了%s，但肌肉上升了，身材变得更好了。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_DOWN_FLAG | MUSCLE_STABLE_FLAG, "· 本周你的体重下降了%s，肌肉不变，减少的都是脂肪，太棒了。");
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG | FAT_DOWN_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重下降了%s，脂肪和肌肉都减少了，身材逐渐苗条。");
        // Same collision as the weight-up case: this key equals WEIGHT_DOWN_FLAG | FAT_STABLE_FLAG
        // | MUSCLE_STABLE_FLAG, so this later put is the sentence that stays.
        WEIGHT_CHANGE_TEXTS.put(WEIGHT_DOWN_FLAG, "· 本周你的体重下降了%s。");

        // With weight stable the key holds only fat and muscle bits; these texts have no %s, so
        // the argument String.format receives is ignored.
        WEIGHT_CHANGE_TEXTS.put(FAT_UP_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重变化不大，但脂肪和肌肉都增加了");
        WEIGHT_CHANGE_TEXTS.put(FAT_UP_FLAG, "· 本周你的体重变化不大，但脂肪增加了哦");
        WEIGHT_CHANGE_TEXTS.put(FAT_UP_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重变化不大，但肌肉减少，脂肪增加了哦");
        WEIGHT_CHANGE_TEXTS.put(MUSCLE_UP_FLAG, "· 本周你的体重变化不大，但肌肉增加了哦");
        WEIGHT_CHANGE_TEXTS.put(MUSCLE_STABLE_FLAG, "· 本周你的体重变化不大，肌肉和脂肪均没有变化");
        WEIGHT_CHANGE_TEXTS.put(MUSCLE_DOWN_FLAG, "· 本周你的体重变化不大，但肌肉减少了哦");
        WEIGHT_CHANGE_TEXTS.put(FAT_DOWN_FLAG | MUSCLE_UP_FLAG, "· 本周你的体重变化不大，但脂肪减少了，肌肉增加。身材正在慢慢变好。");
        WEIGHT_CHANGE_TEXTS.put(FAT_DOWN_FLAG, "· 本周你的体重变化不大，但脂肪减少了哦。");
        WEIGHT_CHANGE_TEXTS.put(FAT_DOWN_FLAG | MUSCLE_DOWN_FLAG, "· 本周你的体重变化不大，但肌肉和脂肪都减少了，你的身材正在逐渐苗条。");
        // Key 0 is also MUSCLE_STABLE_FLAG's key, so this later put replaces that sentence; it is
        // what getWeightChangeText returns directly for a stable weight on the non-detailed path.
        WEIGHT_CHANGE_TEXTS.put(0, "· 本周你的体重变化不大。");
    }

    /**
     * Keys are a BMI level OR-ed with a fat-rate level; a BMI level alone covers a fat rate of 0,
     * but a fat rate with no BMI level has no entry.
     */
    public static final HashMap<Integer, String> BMI_FAT_TEXTS = new HashMap<>();

    static {
        BMI_FAT_TEXTS.put(BMI_LOW_FLAG | FAT_RATE_LOW_FLAG, "· 你的BMI和体脂率均偏低，身体有些偏瘦，要增加体重和体脂率。");
        BMI_FAT_TEXTS.put(BMI_LOW_FLAG | FAT_RATE_NORMAL_FLAG, "· 你的BMI偏低，要开始增加体重了。");
        BMI_FAT_TEXTS.put(BMI_LOW_FLAG | FAT_RATE_HIGH_FLAG, "· 你的BMI偏低，体脂率偏高，属于隐性肥胖，要增加肌肉哦。");
        BMI_FAT_TEXTS.put(BMI_LOW_FLAG, "· 你的BMI偏低");

        BMI_FAT_TEXTS.put(BMI_NORMAL_FLAG | FAT_RATE_LOW_FLAG, "· 你的体脂率偏低，身材非常棒，请继续保持。");
        BMI_FAT_TEXTS.put(BMI_NORMAL_FLAG | FAT_RATE_NORMAL_FLAG, "· 你的BMI和体脂率均处于正常范围，很棒，请继续保持。");
        BMI_FAT_TEXTS.put(BMI_NORMAL_FLAG | FAT_RATE_HIGH_FLAG, "· 你的体脂率偏高，要继续减脂。");
        BMI_FAT_TEXTS.put(BMI_NORMAL_FLAG, "· 你的BMI处于正常范围。");

        BMI_FAT_TEXTS.put(BMI_HIGH_FLAG | FAT_RATE_LOW_FLAG, "· 你的BMI偏高，体脂率偏低，身强体壮，请继续保持。");
        BMI_FAT_TEXTS.put(BMI_HIGH_FLAG | FAT_RATE_NORMAL_FLAG, "· 你的BMI偏高，身体偏胖，要继续减脂。");
        BMI_FAT_TEXTS.put(BMI_HIGH_FLAG | FAT_RATE_HIGH_FLAG, "· 你的BMI和体脂率均偏高，属于肥胖型，要继续减脂。");
        BMI_FAT_TEXTS.put(BMI_HIGH_FLAG, "· 你的BMI偏高");
    }

    public static final HashMap<Integer, String> BODY_COMPOSITION_TEXTS = new HashMap<>();

    // 键为 脂肪(0x100/0x200/0x300) | 水分(0x10/0x20/0x30) | 蛋白质(1/2/3)，依次表示偏低/正常/偏高
    static {
        // Water-low group (0x10) with all nine fat/protein pairs, for example 0x10 | 0x300 | 1 =
        // 0x311 for water and protein low with fat high.
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | FAT_RATE_LOW_FLAG | PROTEIN_LOW_FLAG, "· 你的身体水分，蛋白质和脂肪均偏低，注意多补充水分和蛋白质。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | 0x200 | PROTEIN_LOW_FLAG, "· 你的身体水分和蛋白质偏低，注意多补充水分和蛋白质。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | 0x300 | PROTEIN_LOW_FLAG, "· 你的身体水分和蛋白质偏低，脂肪偏高。减脂的同时要注意多补充水分和蛋白质。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | FAT_RATE_LOW_FLAG | FLAG_TWO, "· 你的身体水分和脂肪偏低，注意每天多补充水分。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | 0x200 | 0x2, "· 你的身体水分偏低，注意每天多补充水分。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | 0x300 | 0x2, "· 你的身体水分偏低，脂肪偏高，减脂的同时要注意多补充水分。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | FAT_RATE_LOW_FLAG | 0x3, "· 你的身体水分和脂肪偏低，蛋白质偏高。注意多补充水分，减少摄入高蛋白食物。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | 0x200 | 0x3, "· 你的身体水分偏低，蛋白质偏高。注意多补充水分，减少摄入高蛋白食物。");
        BODY_COMPOSITION_TEXTS.put(WATER_LOW_FLAG | 0x300 | 0x3, "· 你的身体水分偏低，蛋白质和脂肪偏高。减脂的同时要注意多补充水分。");

        // Water-normal group, written with FAT_LOW_FLAG or the 0x20 literal, for example 1 | 0x20
        // | 0x100 = 0x121 for protein and fat low.
        BODY_COMPOSITION_TEXTS.put(PROTEIN_LOW_FLAG | FAT_LOW_FLAG | 0x100, "· 你的蛋白质和脂肪均偏低，要适当增加蛋白质摄入量。");
        BODY_COMPOSITION_TEXTS.put(PROTEIN_LOW_FLAG | 0x200 | FAT_LOW_FLAG, "· 你的蛋白质偏低，适当增加蛋白质摄入量。");
        BODY_COMPOSITION_TEXTS.put(PROTEIN_LOW_FLAG | 0x300 | FAT_LOW_FLAG, "· 你的蛋白质偏低，脂肪偏高，注意减脂，同时增加蛋白质摄入量。");
        BODY_COMPOSITION_TEXTS.put(FAT_LOW_FLAG | 0x100 | 0x2, "· 你的脂肪率偏低，注意营养摄入。");
        BODY_COMPOSITION_TEXTS.put(0x200 | 0x20 | 0x2, "· 你的身体水分，蛋白质和脂肪均在标准范围，很好，请继续保持");
        BODY_COMPOSITION_TEXTS.put(FAT_LOW_FLAG | 0x300 | 0x2, "· 你的脂肪率偏高，要注意减脂，少吃零食。");

        BODY_COMPOSITION_TEXTS.put(0x20 | 0x100 | 0x3, "· 你的蛋白质偏高，脂肪偏低，要注意减少摄入高蛋白食物。");
        BODY_COMPOSITION_TEXTS.put(0x200 | 0x20 | 0x3, "· 你的蛋白质偏高，减少摄入高蛋白食物，例如豆类和海鲜。");
        BODY_COMPOSITION_TEXTS.put(FAT_LOW_FLAG | FLAG_THREE | 0x300, "· 你的蛋白质和脂肪均偏高，要注意减脂，减少高蛋白食物摄入。");
        // Water-high group (0x30); with the two groups above, it covers all 27 combinations in
        // which every part is a level from 1 to 3.
        BODY_COMPOSITION_TEXTS.put(0x30 | 0x100 | 0x1, "· 你的身体水分偏高，蛋白质和脂肪偏低。注意清淡饮食和增加蛋白质食物摄入。");
        BODY_COMPOSITION_TEXTS.put(0x30 | 0x200 | 0x1, "· 你的身体水分偏高，蛋白质偏低。注意清淡饮食和增加蛋白质食物摄入。");
        BODY_COMPOSITION_TEXTS.put(0x30 | 0x300 | 0x1, "· 你的身体水分和脂肪偏高，蛋白质偏低。减脂的同时注意增加蛋白质食物摄入。");
        BODY_COMPOSITION_TEXTS.put(0x30 | 0x100 | 0x2, "· 你的身体水分偏高，脂肪偏低，要注意营养均衡。");
        BODY_COMPOSITION_TEXTS.put(0x30 | 0x200 | 0x2, "· 你的身体水分偏高，饮食要清淡，同时增加运动量。");
        BODY_COMPOSITION_TEXTS.put(0x300 | 0x30 | 0x2, "· 你的身体水分和脂肪均偏高，减脂的同时要注意清淡饮食和增加运动量。");
        BODY_COMPOSITION_TEXTS.put(0x100 | 0x30 | 0x3, "· 你的身体水分和蛋白质偏高，脂肪偏低。要注意清淡饮食同时减少高蛋白食物的摄入。");
        BODY_COMPOSITION_TEXTS.put(0x200 | 0x30 | 0x3, "· 你的身体水分和蛋白质偏高，要注意清淡饮食同时减少高蛋白食物的摄入。");
        BODY_COMPOSITION_TEXTS.put(0x300 | 0x30 | 0x3, "· 你的身体水分，蛋白质和脂肪偏高。减脂的同时要注意清淡饮食同时减少高蛋白食物的摄入。");

        // Key 0 is reached only when water, protein and fat are all 0; a key with only some parts
        // at 0, such as 0x220, matches nothing and yields an empty string.
        BODY_COMPOSITION_TEXTS.put(0, "· 无有效成分测量数据。");
    }

    /**
     * Arguments must be the shifted flag constants, not raw levels: BMI_NORMAL_FLAG with
     * FAT_RATE_HIGH_FLAG gives 0x2300 and the keep-losing-fat sentence, and an unmatched key gives
     * "".
     */
    public static String getBmiFatRateText(int bmi, int bodyFatRate) {
        String text = BMI_FAT_TEXTS.get(bmi | bodyFatRate);
        return StringUtil.isNullOrEmpty(text) ? "" : text;
    }

    /**
     * Water 0x20, protein 2 and fat 0x200 OR to 0x222, the all-standard sentence; argument order
     * does not affect the key because the three slots use disjoint bits.
     */
    public static String getBodyCompositionText(int water, int protein, int fat) {
        String text = BODY_COMPOSITION_TEXTS.get(water | protein | fat);
        return StringUtil.isNullOrEmpty(text) ? "" : text;
    }

    /**
     * Resource suffixes do not follow code order: TRANSFORM uses suffix 7 and PLATEAU through
     * SLUMP use 1 to 6. The same mapping repeats in every period method below, and any other code
     * gives "".
     */
    public static String getPeriodName(WeekReportTable weekReportTable) {
        switch (weekReportTable.getPeriodType()) {
            case PERIOD_TRANSFORM:
                return ResourceUtils.getString(R.string.week_report_period_component7);
            case PERIOD_PLATEAU:
                return ResourceUtils.getString(R.string.week_report_period_component1);
            case PERIOD_LOSS:
                return ResourceUtils.getString(R.string.week_report_period_component2);
            case PERIOD_ACCELERATE:
                return ResourceUtils.getString(R.string.week_report_period_component3);
            case PERIOD_SPRINT:
                return ResourceUtils.getString(R.string.week_report_period_component4);
            case PERIOD_REBOUND:
                return ResourceUtils.getString(R.string.week_report_period_component5);
            case PERIOD_SLUMP:
                return ResourceUtils.getString(R.string.week_report_period_component6);
            default:
                return "";
        }
    }

    /**
     * Same code-to-suffix mapping as getPeriodName, over the fat resource set.
     */
    public static String getPeriodFatText(WeekReportTable weekReportTable) {
        switch (weekReportTable.getPeriodType()) {
            case PERIOD_TRANSFORM:
                return ResourceUtils.getString(R.string.week_report_period_fat7);
            case PERIOD_PLATEAU:
                return ResourceUtils.getString(R.string.week_report_period_fat1);
            case PERIOD_LOSS:
                return ResourceUtils.getString(R.string.week_report_period_fat2);
            case PERIOD_ACCELERATE:
                return ResourceUtils.getString(R.string.week_report_period_fat3);
            case PERIOD_SPRINT:
                return ResourceUtils.getString(R.string.week_report_period_fat4);
            case PERIOD_REBOUND:
                return ResourceUtils.getString(R.string.week_report_period_fat5);
            case PERIOD_SLUMP:
                return ResourceUtils.getString(R.string.week_report_period_fat6);
            default:
                return "";
        }
    }

    /**
     * Takes the period code directly instead of reading it from a WeekReportTable, with the same
     * suffix mapping over the desc resources.
     */
    public static String getPeriodDescription(int periodType) {
        switch (periodType) {
            case PERIOD_TRANSFORM:
                return ResourceUtils.getString(R.string.week_report_desc_7);
            case PERIOD_PLATEAU:
                return ResourceUtils.getString(R.string.week_report_desc_1);
            case PERIOD_LOSS:
                return ResourceUtils.getString(R.string.week_report_desc_2);
            case PERIOD_ACCELERATE:
                return ResourceUtils.getString(R.string.week_report_desc_3);
            case PERIOD_SPRINT:
                return ResourceUtils.getString(R.string.week_report_desc_4);
            case PERIOD_REBOUND:
                return ResourceUtils.getString(R.string.week_report_desc_5);
            case PERIOD_SLUMP:
                return ResourceUtils.getString(R.string.week_report_desc_6);
            default:
                return "";
        }
    }

    /**
     * Same mapping again, over the introduce resources; the period type is read from the table on
     * each call.
     */
    public static String getPeriodIntroduction(WeekReportTable weekReportTable) {
        switch (weekReportTable.getPeriodType()) {
            case PERIOD_TRANSFORM:
                return ResourceUtils.getString(R.string.week_report_period_introduce7);
            case PERIOD_PLATEAU:
                return ResourceUtils.getString(R.string.week_report_period_introduce1);
            case PERIOD_LOSS:
                return ResourceUtils.getString(R.string.week_report_period_introduce2);
            case PERIOD_ACCELERATE:
                return ResourceUtils.getString(R.string.week_report_period_introduce3);
            case PERIOD_SPRINT:
                return ResourceUtils.getString(R.string.week_report_period_introduce4);
            case PERIOD_REBOUND:
                return ResourceUtils.getString(R.string.week_report_period_introduce5);
            case PERIOD_SLUMP:
                return ResourceUtils.getString(R.string.week_report_period_introduce6);
            default:
                return "";
        }
    }

    /**
     * Returns fixed literal labels instead of string resources, keyed by the same seven period
     * codes.
     */
    public static String getPeriodLabel(int periodType) {
        switch (periodType) {
            case PERIOD_TRANSFORM:
                return "蜕变塑形期";
            case PERIOD_PLATEAU:
                return "平台期";
            case PERIOD_LOSS:
                return "减重期";
            case PERIOD_ACCELERATE:
                return "加速期";
            case PERIOD_SPRINT:
                return "超速期";
            case PERIOD_REBOUND:
                return "反弹期";
            case PERIOD_SLUMP:
                return "堕落期";
            default:
                return "";
        }
    }


    /**
     * Same mapping, over the suggest resources.
     */
    public static String getPeriodSuggestion(WeekReportTable weekReportTable) {
        switch (weekReportTable.getPeriodType()) {
            case PERIOD_TRANSFORM:
                return ResourceUtils.getString(R.string.week_report_period_suggest7);
            case PERIOD_PLATEAU:
                return ResourceUtils.getString(R.string.week_report_period_suggest1);
            case PERIOD_LOSS:
                return ResourceUtils.getString(R.string.week_report_period_suggest2);
            case PERIOD_ACCELERATE:
                return ResourceUtils.getString(R.string.week_report_period_suggest3);
            case PERIOD_SPRINT:
                return ResourceUtils.getString(R.string.week_report_period_suggest4);
            case PERIOD_REBOUND:
                return ResourceUtils.getString(R.string.week_report_period_suggest5);
            case PERIOD_SLUMP:
                return ResourceUtils.getString(R.string.week_report_period_suggest6);
            default:
                return "";
        }
    }

    /**
     * Builds the weekly weight sentence; expensive selects the detailed path that also uses the
     * fat and muscle changes, and btn is passed through to number formatting.
     */
    public static String getWeightChangeText(float allChange, float fatChange, float muscleChange, boolean expensive, EnumWeightUnit weightUnit, boolean btn) {
        // The unit label comes from the current user's unit setting, while the number itself is
        // formatted with the weightUnit argument.
        String unit = ResourceUtils.getString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName());
        int key1 = 0;
        // Changes strictly between -0.5 and 0.5 leave key1 at 0, meaning stable: 0.5 counts as up
        // and 0.49 as stable.
        if (allChange >= 0.5) {
            key1 = WeekReportText.WEIGHT_UP_FLAG;
        } else if (allChange <= -0.5) {
            key1 = WeekReportText.WEIGHT_DOWN_FLAG;
        }

        int key2 = 0;
        // Without the detailed data, fat and muscle are ignored and only the weight flag chooses
        // the sentence.
        if (!expensive) {
            if (key1 == WeekReportText.WEIGHT_STABLE_FLAG) {
                // The stable sentence has no placeholder, so it is returned without formatting.
                return WeekReportText.WEIGHT_CHANGE_TEXTS.get(key1);
            }
            String text = WeekReportText.WEIGHT_CHANGE_TEXTS.get(key1);
            if (StringUtil.isNullOrEmpty(text)) {
                return "";
            }
            // For example, allChange -1.2 gives key WEIGHT_DOWN_FLAG and the plain went-down
            // sentence, filled with the formatted 1.2 plus the unit label.
            return String.format(text, NumberUtils.formatWeightDisplay(weightUnit, Math.abs(allChange), btn) + unit);
        } else {
            // Fat and muscle use any nonzero sign with no 0.5 threshold, so a change of 0.01
            // already sets an up or down flag.
            if (fatChange > 0) {
                key2 = WeekReportText.FAT_UP_FLAG;
            } else if (fatChange < 0) {
                key2 = WeekReportText.FAT_DOWN_FLAG;
            }
        }

        // Reached only on the detailed path, because every route through the other branch returns.
        int key3 = 0;
        if (muscleChange > 0) {
            key3 = WeekReportText.MUSCLE_UP_FLAG;
        } else if (muscleChange < 0) {
            key3 = WeekReportText.MUSCLE_DOWN_FLAG;
        }

        // For example, allChange -0.8, fatChange -0.3 and muscleChange 0 give WEIGHT_DOWN_FLAG |
        // FAT_DOWN_FLAG, the sentence saying all the loss was fat.
        String text = WeekReportText.WEIGHT_CHANGE_TEXTS.get(key1 | key2 | key3);
        if (StringUtil.isNullOrEmpty(text)) {
            return "";
        }
        // When weight is stable the chosen text has no %s, and String.format ignores the extra
        // argument.
        return String.format(text, NumberUtils.formatWeightDisplay(weightUnit, Math.abs(allChange), btn) + unit);
    }

    /**
     * Same period-code mapping, over the weight resource set.
     */
    public static String getPeriodWeightText(WeekReportTable weekReportTable) {
        switch (weekReportTable.getPeriodType()) {
            case PERIOD_TRANSFORM:
                return ResourceUtils.getString(R.string.week_report_period_weight7);
            case PERIOD_PLATEAU:
                return ResourceUtils.getString(R.string.week_report_period_weight1);
            case PERIOD_LOSS:
                return ResourceUtils.getString(R.string.week_report_period_weight2);
            case PERIOD_ACCELERATE:
                return ResourceUtils.getString(R.string.week_report_period_weight3);
            case PERIOD_SPRINT:
                return ResourceUtils.getString(R.string.week_report_period_weight4);
            case PERIOD_REBOUND:
                return ResourceUtils.getString(R.string.week_report_period_weight5);
            case PERIOD_SLUMP:
                return ResourceUtils.getString(R.string.week_report_period_weight6);
            default:
                return "";
        }
    }


}
