/*
 * Keeps a running calorie total for a live rope session, updated at most once per 5-second
 * boundary. calories, lastCount and intervalCount are shared by both accumulate methods and
 * restoreState. The two paths treat intervalCount differently: the time path adds one per accepted
 * update, and the count path sets it to time / 5. restoreState seeds the fields when a session
 * resumes, so later count updates continue from the restored boundary.
 */
package app.rope.train;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;

import java.util.List;

import app.logging.FileLogger;

/**
 * 用于跳绳训练中按5秒间隔同步计算卡路里消耗，提供给实时界面显示
 */
public class IntervalCalorieCalculator {
    // 累计卡路里值
    public float calories;
    
    // 上次计算卡路里时的跳绳次数
    public int lastCount;
    
    // 间隔计算次数
    public int intervalCount;
    
    /**
     * 累计计算卡路里
     * 
     * 根据心率数据和时间计算累计卡路里消耗
     * 
     * @param list 心率数据列表
     * @param time 当前训练时间（秒）
     * @param startTime 开始时间（时间戳）
     */
    public float accumulateTimeCalories(@NonNull List<RopeV2HeartRatesInfo> list, int time, long startTime) {
        FileLogger.logError("=======计算消耗====开始时间"+startTime+"=====总时间="+time);
        
        if (time == 0) {
            FileLogger.logError("=======计算消耗异常==time 时间为0== ");
            return 0.0f;
        }

        // 保证时间是 5 秒的倍数
        if (time > intervalCount * 5 
        && time >= 5 
        && (time % 5 == 0)) {
            // 累加上一个周期的卡路里消耗
            calories += CalorieCalculator.calculateCaloriesFromHeartRate(list, startTime, intervalCount, 5);
            // Counts accepted updates one at a time rather than deriving the value from time.
            intervalCount++;
        }


        FileLogger.logError("=======计算消耗===="+"返回 第 "+ (intervalCount) +" 个间隔消耗为： "
                + calories);
        return calories;
    }
    
    /**
     * 基于跳绳次数计算卡路里
     * 
     * 每到5秒的整数倍时，若跳绳次数比上次计算时增加，
     * 则按5秒时长计算新增次数对应的卡路里消耗并累加
     * 
     * @param time 当前训练时间(秒)
     * @param count 当前跳绳次数
     * @return 当前已计算的卡路里
     */
    public float accumulateCountCalories(int time, int count) {
        if (time == 0) {
            return 0.0f;
        }
        
        // 保证时间是5秒的倍数
        if (time > intervalCount * 5 &&
            (time % 5 == 0) && count > lastCount) {
            // 计算区间内的跳绳次数（当前总次数减去上次记录的次数）
            calories += CalorieCalculator.calculateMetCalories(5, count - lastCount);
            // Example: at time 10 with intervalCount 1, lastCount 12 and count 30, 18 jumps are
            // charged to 5 s (3.6 per second, HIGH MET); intervalCount then becomes 2 and
            // lastCount 30.
            intervalCount = time / 5;
            lastCount = count;
        }
        
        return calories;
    }
    
    /**
     * 恢复历史卡路里记录状态
     * 
     * 根据训练时间和跳绳次数，恢复卡路里计算状态
     * 
     * @param total_time 总训练时间(秒)
     * @param total_count 总跳绳次数
     */
    public void restoreState(int total_time, int total_count) {
        // 计算总次数对应的总卡路里消耗
        calories += CalorieCalculator.calculateMetCalories(total_time, total_count);
        // 设置计数器为已经经历的完整周期数量
        intervalCount = total_time / 5;
        // calories is added to, not replaced, so restoring into an instance that already holds a
        // total stacks both. For example, 23 s restores intervalCount 4, so the next count update
        // can fire at 25 s.
        lastCount = total_count;
    }
}
