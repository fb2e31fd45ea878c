package app.weight;

import app.util7.UserInfoUtil;

/**
 * 运动热量计算
 */
public class WeightCalculator {

    /**
     * 跳绳热量(千卡) = MET × 当前用户体重(kg) × 时长(小时)。
     * MET 按每分钟次数取值: 不足 100 次 8.8, 不足 120 次 11.8, 其余 12.3。
     *
     * @param count    跳绳个数
     * @param userTime 用时(秒)
     */
    public static int calculateExerciseCalories(int count, int userTime) {
        if (count <= 0 || userTime <= 0) {
            return 0;
        }
        float perMinute = count * 60f / userTime;
        float met = perMinute < 100 ? 8.8f : perMinute < 120 ? 11.8f : 12.3f;
        float weight = UserInfoUtil.getInstance().getCurrentUser().getBasisWeight();
        return Math.round(met * weight * userTime / 3600f);
    }
}
