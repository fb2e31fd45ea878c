/*
 * Estimates the calories burned in one session and returns them as a formatted string. User
 * weight, active hours and strength form the base, which a body-part factor from the config type
 * and a mode factor then scale. Active time removes the pulse-interval share of the elapsed
 * seconds. Strength is either the configured value or the average of the exact strength JSON
 * entries.
 */
package com.fenvatia.emsmodule.ble;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.ems.EmsLog;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.utils.common.NumberUtils;

import java.util.List;

public class CaloryHandler {

    /**
     * @param duration 当前时间，秒
     */
    public static String handlCalorie(int duration, EmsConfigBean configBean) {
        float weight = EmsConfig.getEmsUserInfo().getWeight();

        float product = 0;// 输出功率

        switch (configBean.getType()) {
            case 1:// 上衣
                product = 0.2f;
                break;
            case 2:// 裤子
                product = 0.8f;
                break;
            case 3:// 腰带
                product = 0.4f;
                break;
            case 4:// 腿部
            case 5:
                product = 0.2f;
                break;
            default:
                product = 1.0f;
                break;
        }
        EmsLog.INSTANCE.logD("handlCalorie:部位（ 1上衣 2裤子 3腰带 4腿部）:"+configBean.getType() + "product:" + product);

        float modeProduct = 1.0f;// 模式
        switch (configBean.getMode()) {
            case 1:
                modeProduct = 1.0f;
                break;
            case 2:
                modeProduct = 1.5f;
                break;
            case 3:
                modeProduct = 2f;
                break;
            default:
                // Any mode other than 1, 2 or 3 makes the factor 0, so the final result is 0.
                modeProduct = 0;
                break;
        }
        EmsLog.INSTANCE.logD("handlCalorie:运动模式（ 0 按摩，1运动 ，2 力量）:"+modeProduct);

        if (weight <= 0f) {
            weight = 60f;// 默认60
        }


        float man = (float) duration / 60f;
        // Removes the idle share of each pulse cycle: 600 s with pulse time 4 and interval 1 gives
        // 10 min minus 600 / 5 * 1 / 60 = 2, leaving 8 active minutes.
        man = (man - (man * 60f / (configBean.getPulseTime() + configBean.getPulseInterval()) * configBean.getPulseInterval()) / 60f);

        float time = man/60f;

        EmsLog.INSTANCE.logD("handlCalorie:脉冲时间:"+configBean.getPulseTime()+" 脉冲间隔:"+configBean.getPulseInterval() + " 基准体重："+weight +" 时间："+time);

        int scale = 30;// 体脂秘法
        int level = configBean.getStrength();// 强度
        if (configBean.getIsExact() == 1) {
            List<EmsConfigBean.StrengthConfig> strength = JSON.parseArray(configBean
                    .getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
            if (strength != null && !strength.isEmpty()) {
                int strength1 = 0;
                for (EmsConfigBean.StrengthConfig config : strength) {
                    strength1 += config.getValue();
                }
                // Integer division truncates the average; a null or empty list leaves the
                // configured strength in place.
                level = strength1 / strength.size();
                EmsLog.INSTANCE.logD("handlCalorie:1.开始强度值，平均值:"+level);
            }
        } else {
            level = configBean.getStrength();
            EmsLog.INSTANCE.logD("handlCalorie:1.开始强度值:"+level);
        }

        // Reduces to 120 / level, so level 40 gives 3; level 0 gives infinity, which drives the
        // calorie result to 0.
        float rounds = 60f / (level * 20f / 100f * 1000f / 400f);// 2.求圈数
        EmsLog.INSTANCE.logD("handlCalorie:最终强度值:"+level);

        // With weight 60, 8/60 h, level 40, mode 2 and type 2: 60 * 0.133 * (30 / 3) * 2 * 1.5 *
        // 0.8 = 192 before formatting to two decimals.
        float calorie = (float) ((double) (weight * time * (scale / rounds)) * 2 * modeProduct * product);
        String s = NumberUtils.formatDecimal(calorie, 2);

        EmsLog.INSTANCE.logD("handlCalorie:当次卡路里:"+s);
        return s;
    }

}
