/*
 * Converts rope-jump sessions into calorie estimates. calculateTotalCalories and the count-based
 * updates in IntervalCalorieCalculator go through calculateMetCalories, which picks a MET level
 * from jumps per second using the three thresholds and hands it to
 * RopeV2HeartRateCalculator.calcCalorie. The heart-rate entry points first group samples into
 * fixed windows through RopeV2HeartRateCalculator, then delegate.
 */
package app.rope.train;

import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.HashMap;
import java.util.List;

import app.logging.FileLogger;

import app.date.NumberUtils;

/**
 * 跳绳训练卡路里计算工具类
 * 
 * 用于计算跳绳训练过程中的卡路里消耗
 * 包括心率卡路里计算和MET卡路里计算
 */
public class CalorieCalculator {

    // 跳绳频率(次/秒)不低于此值时为高强度
    public static final float HIGH_RATE_THRESHOLD = 2.0F;
    // 跳绳频率(次/秒)不低于此值时为中等强度
    public static final float MID_RATE_THRESHOLD = 1.6666666F;
    // 跳绳频率(次/秒)不低于此值时为低强度，低于此值为极低强度
    public static final float LOW_RATE_THRESHOLD = 0.33333334F;

    /**
     * 计算总卡路里消耗
     * 
     * 根据训练时长和跳绳次数按MET计算总的卡路里消耗
     * 
     * @param detail 跳绳训练详情
     * @param heartRateList 心率数据列表
     * @param groupInterval 分组间隔
     * @return 总卡路里消耗
     */
    public static float calculateTotalCalories(RopeV2RowDetailBean detail, 
                                              List<RopeV2HeartRatesInfo> heartRateList, 
                                              int groupInterval) {
        if (detail == null) {
            return 0;
        }
        
        long startTime = detail.getStartTime();
        int duration = detail.getDuration();
        
        // Rejecting non-positive duration and interval keeps the later divisions by duration
        // (inside calculateMetCalories) and by groupInterval from dividing by zero; a missing
        // start time also yields 0.
        if (startTime <= 0 || duration <= 0 || groupInterval <= 0) {
            return 0;
        }
        
        // 分组心率数据（结果未参与计算）
        HashMap<Integer, List<RopeV2HeartRatesInfo>> groupMap = RopeV2HeartRateCalculator.groupHeartRatesByInterval(
            heartRateList, startTime, groupInterval);
        
        float calories = 0;
        // 最后剩余的秒数
        int lastTime = 0;

        // 计算分组数和剩余时间
        int reGroup = NumberUtils.ceilToInt((duration * 1.0f) / groupInterval);
        lastTime = duration % groupInterval;
        // The total is a single MET estimate over the whole session, e.g. 150 jumps in 60 s is 2.5
        // per second, which reaches HIGH_RATE_THRESHOLD, so the HIGH MET applies.
        calories = calculateMetCalories(duration, detail.getCount());

        FileLogger.logError("=======计算汇总消耗值===="+calories);
        return calories;
    }

    public static float calculateHeartRateCalories(HashMap<Integer, List<RopeV2HeartRatesInfo>> groupMap, int lastTime, int groupInterval) {
        return 0;
    }

    /**
     * 基于心率数据计算卡路里
     * 
     * 按分组间隔对心率数据分组后计算卡路里消耗
     * 
     * @param heartRateList 心率数据列表
     * @param startTime 开始时间
     * @param durationSeconds 训练持续时间
     * @param groupInterval 分组间隔(秒)
     * @return 卡路里消耗
     */
    public static float calculateCaloriesFromHeartRate(
            List<RopeV2HeartRatesInfo> heartRateList, 
            long startTime,
            int durationSeconds,
            int groupInterval) {
        
        // Without a start time or a positive window size no grouping is possible, so the result is
        // 0; durationSeconds is not checked here.
        if (startTime <= 0 || groupInterval <= 0) {
            return 0;
        }
        
        HashMap<Integer, List<RopeV2HeartRatesInfo>> groupMap = RopeV2HeartRateCalculator.groupHeartRatesByInterval(
            heartRateList, startTime, groupInterval);
        // durationSeconds is passed as the lastTime argument of calculateHeartRateCalories.
        return calculateHeartRateCalories(groupMap, durationSeconds, groupInterval);
    }
    
    /**
     * 根据心率计算卡路里消耗
     * 
     * @param heartRate 当前心率值
     * @param duration 持续时间（秒）
     * @return 卡路里消耗
     */
    public static float calculateCalories(int heartRate, int duration) {
        // Same calcCalorie call as the MET path, but with the heart rate filled in and the MET
        // argument set to 0.
        return RopeV2HeartRateCalculator.calcCalorie(heartRate, 0, duration);
    }
    

    
    /**
     * 基于MET计算卡路里
     * 
     * @param timeSeconds 训练时间(秒)
     * @param jumpCount 跳绳次数
     * @return 卡路里消耗
     */
    public static float calculateMetCalories(int timeSeconds, int jumpCount) {
        // 计算跳绳频率(次/秒)
        float jumpRate = (float) jumpCount / timeSeconds;
        
        // MID remains only when every comparison below fails, which happens when the rate is NaN,
        // e.g. 0 jumps over 0 seconds; calculateTotalCalories prevents that by requiring a
        // duration above 0.
        float met = RopeV2Enums.MetType.MID.getValue(); // 默认中等强度
        
        // 根据跳绳频率确定MET值
        if (jumpRate < LOW_RATE_THRESHOLD) { // 每3秒不到1次
            met = RopeV2Enums.MetType.EXTRA_LOW.getValue();
        } else if (jumpRate < MID_RATE_THRESHOLD && jumpRate >= LOW_RATE_THRESHOLD) {
            // Bands are half-open, so a rate exactly on a threshold falls in the higher band; e.g.
            // 90 jumps in 60 s is 1.5 per second, at least LOW_RATE_THRESHOLD but below
            // MID_RATE_THRESHOLD, so LOW.
            met = RopeV2Enums.MetType.LOW.getValue();
        } else if (jumpRate < HIGH_RATE_THRESHOLD && jumpRate >= MID_RATE_THRESHOLD) {
            met = RopeV2Enums.MetType.MID.getValue();
        } else if (jumpRate >= HIGH_RATE_THRESHOLD) { // 每秒2次及以上
            met = RopeV2Enums.MetType.HIGH.getValue();
        }

        // Heart rate is passed as 0 here, so calcCalorie receives only the MET level and the
        // seconds.
        return RopeV2HeartRateCalculator.calcCalorie(0, met, timeSeconds);
    }
}
