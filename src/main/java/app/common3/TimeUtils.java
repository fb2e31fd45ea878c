/*
 * Treats int timestamps as seconds and scales them to milliseconds, either to test range
 * membership or to format them.
 */
package app.common3;

import com.fenvatia.utils.common.EnumDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 * 用于皮肤时间判断
 */
public class TimeUtils {
    
    /**
     * 判断时间戳是否在指定时间范围内
     */
    public static boolean isInRange(int start, int end, long targetTime) {
        // Multiplying by 1000L widens to long first, so a start of 2,000,000,000 becomes
        // 2,000,000,000,000 ms without int overflow.
        long startMillis = start * 1000L;
        long endMillis = end * 1000L;
        return targetTime >= startMillis && targetTime <= endMillis;
    }

    /**
     * 将时间戳转换为格式化的日期字符串
     */
    public static String formatTimestamp(int timestamp, String dateFormat) {
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = EnumDateFormatter.DATE_TIME_STR.getFormatter();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(timestamp * 1000L);
        return sdf.format(date);
    }
}
