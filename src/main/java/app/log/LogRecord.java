/*
 * Holds one log entry's fields and formats them, on toString, as a single comma-separated line led
 * by the current local time, with the three extra fields cut to a fixed length.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.fenvatia.utils.common.StringUtils;

/**
 * <p>
 * 单条日志记录<br>
 * 逻辑主类：无
 */
public final class LogRecord
{
    public String type;
    public String userId;
    public String appVersion;
    public String deviceModel;
    public String extra1;
    public String extra2;
    public String extra3;
    
    /**
     * 构造日志记录
     * @param theType app或设备
     * @param theUserId 用户ID
     * @param theAppVersion app版本
     * @param theDeviceModel 设备型号
     * @param theExtra1 拓展参数1
     * @param theExtra2 拓展参数2
     * @param theExtra3 拓展参数3
     */
    public LogRecord(String theType, String theUserId, String theAppVersion,
                    String theDeviceModel, String theExtra1, String theExtra2, String theExtra3)
    {
        this.type = theType;
        this.userId= theUserId;
        this.appVersion = theAppVersion;
        this.deviceModel = theDeviceModel;
        this.extra1 = theExtra1;
        this.extra2 = theExtra2;
        this.extra3 = theExtra3;
    }

    /**
     * 输出单条日志
     */
    @Override
    public final String toString()
    {
        // 额外参数，只记录一定数目的字符，1个字符长度为1
        final int MAX_LENGTH = 20;

        // 获取日志时间，并设定格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // A new formatter on each call writes year down to milliseconds, 17 digits in all, from
        // the device's current time in its default zone.
        String logDate = dateFormat.format(Calendar.getInstance().getTime());

        // Fields are joined by commas without escaping, and a null type, user, version or model
        // appears as "null"; an extra of 25 characters keeps its first 20, while shorter ones pass
        // unchanged.
        StringBuffer sb = new StringBuffer(logDate)
            .append("," + type)
            .append("," + userId)
            .append("," + appVersion)
            .append("," + deviceModel)
            .append("," + (((StringUtils.isEmpty(extra1) == false)
                && (extra1.length() >= MAX_LENGTH)) ? extra1.substring(0, MAX_LENGTH) : extra1))
            .append("," + (((StringUtils.isEmpty(extra2) == false)
                && (extra2.length() >= MAX_LENGTH)) ? extra2.substring(0, MAX_LENGTH) : extra2))
            .append("," + (((StringUtils.isEmpty(extra3) == false)
                && (extra3.length() >= MAX_LENGTH)) ? extra3.substring(0, MAX_LENGTH) : extra3));

        return sb.toString();
    } 
}
