/*
 * Shared timeout values in milliseconds, ranging from 3 seconds for short calls to 50 seconds for
 * sync and upload.
 */
package app.statistics.adapter;

public class TimeoutConfig {
    // 默认超时：10秒
    public static final int TIMEOUT_DEFAULT = 10 * 1000;
    // 短超时：3秒
    public static final int TIMEOUT_SHORT = 3 * 1000;
    // 长超时：18秒
    public static final int TIMEOUT_LONG = 18 * 1000;
    // 同步超时：50秒
    public static final int TIMEOUT_SYNC = 50 * 1000;
    // 上传超时：50秒
    public static final int TIMEOUT_UPLOAD = 50 * 1000;
}
