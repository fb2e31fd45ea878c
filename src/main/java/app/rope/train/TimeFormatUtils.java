/*
 * Turns a count of seconds into display strings for rope-training screens: clock style, quote-mark
 * style and a Chinese phrase. Each method splits the value into hours, minutes and seconds with
 * integer division and remainders. Below one hour, the clock and quote styles drop the hour field,
 * so their width changes at 3600 s.
 */
package app.rope.train;

import android.annotation.SuppressLint;

/**
 * 时间格式化工具类
 * 用于在各个界面统一处理时间格式化
 */
public class TimeFormatUtils {

    /**
     * 格式化时间为 h:mm:ss 格式（如：1:30:45）
     * 常用于完成页面的总耗时显示
     * 
     * @param timeInSeconds 时间（秒）
     * @return 格式化后的时间字符串，如 "1:30:45"
     */
    @SuppressLint("DefaultLocale")
    public static String formatHoursMinutesSeconds(int timeInSeconds) {
        // Hours are not capped: 5445 s gives 1, 30 and 45, printed as 1:30:45, and 90000 s prints
        // as 25:00:00.
        int hours = timeInSeconds / 3600;
        int minutes = (timeInSeconds / 60) % 60;
        int seconds = timeInSeconds % 60;
        return String.format("%d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 格式化时间为时钟格式
     * 如果时间在1小时及以上显示为 h:mm:ss，否则显示为 mm:ss
     * 
     * @param timeInSeconds 时间（秒）
     * @return 格式化后的时间字符串，如 "1:30:45" 或 "05:30"
     */
    public static String formatClock(int timeInSeconds) {
        // At 3599 s this branch prints 59:59, and at 3600 s the other branch prints 1:00:00; the %
        // 60 on minutes has no effect below an hour.
        if (timeInSeconds < 3600) {
            // 不足1小时，用分钟展示
            int minutes = (timeInSeconds / 60) % 60;
            int seconds = timeInSeconds % 60;
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            // 1小时及以上，显示小时
            int hours = timeInSeconds / 3600;
            int minutes = (timeInSeconds / 60) % 60;
            int seconds = timeInSeconds % 60;
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * 格式化时间为引号格式
     * 如果时间在1小时及以上显示为 h'mm'ss"，否则显示为 mm'ss"
     * 常用于计时器显示
     * 
     * @param time 时间（秒）
     * @return 格式化后的时间字符串，如 "1'30'45" 或 "05'30""
     */
    public static String formatTimeQuotes(int time) {
        if (time < 3600) {
            // 不足1小时，用分钟展示
            int min = (time / 60) % 60;
            int sec = time % 60;
            // Minutes and seconds are zero-padded, e.g. 330 s gives 05'30".
            return String.format("%02d'%02d\"", min, sec);
        } else {
            // 1小时及以上，显示小时
            int hour = time / 3600;
            int min = (time / 60) % 60;
            int sec = time % 60;
            return String.format("%d'%02d'%02d\"", hour, min, sec);
        }
    }

    /**
     * 格式化中文时间（如：1小时2分钟3秒）
     * 常用于完成页面的训练时长描述
     * 
     * @param time 时间（秒）
     * @return 格式化后的中文时间字符串
     */
    @SuppressLint("DefaultLocale")
    public static String formatChineseDuration(int time) {
        if (time < 60) {
            // 少于 1 分钟，显示秒
            return String.format("%d秒", time);
        }else  if (time < 60 * 60) {
            // 少于 1 小时，显示分钟和秒
            int min = (time / 60) % 60;
            int sec = time % 60;
            // Whole minutes drop the seconds part: 120 s gives 2分钟, while 125 s gives 2分钟5秒.
            if (sec > 0) {
                return String.format("%d分钟%d秒", min, sec);
            }
            return String.format("%d分钟", min);
        } else {
            // 1小时及以上，显示小时、分钟和秒
            int hour = time / 3600;
            int min = (time / 60) % 60;
            int sec = time % 60;
            // From one hour on, every field is printed even when it is zero, e.g. 3600 s gives
            // 1小时0分钟0秒.
            return String.format("%d小时%d分钟%d秒", hour, min, sec);
        }
    }
}
