/*
 * Estimates calories for one session from elapsed seconds and an EmsConfigBean. It multiplies the
 * user's weight (60 if unset) by active hours, a strength-based pulse factor, 2, a mode factor and
 * a type factor. It then passes the product to NumberUtils.formatFloatHalfUp with 2 as the second
 * argument and returns that string. Weight is read from EmsConfig's user info on every call.
 */
package com.fenvatia.haoqing.ems.ble;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.ems.EmsLog;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsConfig;

import java.util.List;

import app.date.NumberUtils;

public class CaloryHandler {
    public static String handlCalorie( int time, EmsConfigBean configBean) {
        float weight = EmsConfig.getEmsUserInfo().getWeight();

        float product = 0.0f;
        // Type 2 gives 0.8, type 3 gives 0.4, types 1, 4 and 5 give 0.2, and any other type gives
        // 1.0.
        switch (configBean.getType()) {
            case 1:
                product = 0.2f;
                break;
            case 2:
                product = 0.8f;
                break;
            case 3:
                product = 0.4f;
                break;
            case 4:
                product = 0.2f;
                break;
            case 5:
                product = 0.2f;
                break;
            default:
                product = 1.0f;
                break;
        }
        EmsLog.INSTANCE.logD("handlCalorie:部位（ 1上衣 2裤子 3腰带 4腿部）:" + configBean.getType() + "product:" + product);
        float modeFactor;
        // Modes 1, 2 and 3 give 1.0, 1.5 and 2.0; any other mode gives 0, so the result becomes 0.
        switch (configBean.getMode()) {
            case 1:
                modeFactor = 1.0f;
                break;
            case 2:
                modeFactor = 1.5f;
                break;
            case 3:
                modeFactor = 2.0f;
                break;
            default:
                modeFactor = 0.0f;
                break;
        }
        EmsLog.INSTANCE.logD("handlCalorie:运动模式（ 0 按摩，1运动 ，2 力量）:" + modeFactor);

        float heartTime = (float) (time) / 60f; //分钟
        //脉冲时间和脉冲间的处理
        if (weight <= 0.0f) {//如果不存在，给他一个默认体重60
            weight = 60.0f;
        }
        //处理脉冲时间和脉冲之间的间隔
        int pulsetime = configBean.getPulseTime();//时间
        int pulseJiange = configBean.getPulseInterval();//间隔
        // Removes the interval share of each pulse cycle, so minutes × pulseTime / (pulseTime +
        // interval). Example: 600 s is 10 min; with pulse 4 and interval 1 that is 10 − 600/5×1/60
        // = 8 min. The division is in float, so if both values are 0 the result is NaN rather than
        // an exception.
        float activeHeartTime = heartTime - heartTime * 60 / (pulsetime + pulseJiange) * pulseJiange / 60;
        float hour = activeHeartTime / 60f;//小时
        EmsLog.INSTANCE.logD("handlCalorie:脉冲时间:" + pulsetime + " 脉冲间隔:" + pulseJiange + " 基准体重：" + weight + " 时间：" + hour);

        int strength = configBean.getStrength();

        if (configBean.getIsExact() == 1) {
            List<EmsConfigBean.StrengthConfig> exactList = JSON.parseArray(configBean.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
            if (exactList != null && !exactList.isEmpty()) {
                int averag = 0;
                for (EmsConfigBean.StrengthConfig config : exactList) {
                    averag += config.getValue();
                }
                // Integer average, so the fraction is dropped. An empty list keeps
                // the configured strength.
                strength = averag / exactList.size();
                EmsLog.INSTANCE.logD("handlCalorie:1.开始强度值，平均值:" + strength);

            }
        } else {
            // This reassigns the value already read above.
            strength = configBean.getStrength();
            EmsLog.INSTANCE.logD("handlCalorie:1.开始强度值:" + strength);
        }
        // This works out to pulse = 120 / strength and pulseFactor = strength / 4. Example:
        // strength 40 gives 40×20/100×1000/400 = 20, so pulse = 3 and factor = 10. Strength 0
        // makes pulse Infinity, so the factor and the result are 0.
        float pulse = 60.0f / (strength * 20.0f / 100.0f * 1000.0f / 400.0f);
        float pulseFactor = 30.0f / pulse;
        EmsLog.INSTANCE.logD("handlCalorie:最终强度值:" + strength);
        // Continuing the example with weight 60, 8 active minutes (0.1333 h), factor 10, mode 1
        // and type 1: 60 × 0.1333 × 10 × 2 × 1 × 0.2 ≈ 32.
        String valueStr = NumberUtils.formatFloatHalfUp((float) (weight * hour * pulseFactor * 2.0 * modeFactor * product), 2);
        EmsLog.INSTANCE.logD("handlCalorie:当次卡路里:" + valueStr);
        return valueStr;
    }
}
