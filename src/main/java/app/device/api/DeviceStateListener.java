/*
 * Declares display flags, login details, red-dot switches and notification times as setter and
 * getter pairs. Several pairs take an int key (permissType, index, jumpPage), so one method pair
 * covers many stored flags or texts.
 */
package app.device.api;

/** What ViewPreferences offers as a settings store. */
public interface DeviceStateListener {

    /**
     * Keyed by permissType; read it back with the same value that was passed to setShowWifiBind.
     */
    boolean isShowWifiBind(int permissType);

    void setShowWifiBind(int permissType, boolean isShow);

    boolean isShowDeviceDot(int permissType);

    void setShowDeviceDot(int permissType, boolean isShow);

    /**
     * Flags and states are two separate per-index sets: getIndexFlag reads what setIndexFlag
     * wrote, and getIndexState reads what setIndexState wrote.
     */
    void setIndexFlag(int index, boolean result);

    void setIndexState(int index, boolean result);

    boolean getIndexFlag(int index);

    boolean getIndexState(int index);

    void setFirstShowHealth(boolean isShow);

    boolean isFirstShowHealth();

    void setProtocalVersion(int protocalVersion);

    int getProtocalVersion();

    void setLoginUserName(String name);

    String getLoginUserName();

    boolean isNormalLogin();

    void setNormalLogin(boolean normalLogin);

    /**
     * The message is keyed by jumpPage and read back with getRegChildPhone(jumpPage).
     */
    void setRegChildPhone(int jumpPage, String message);

    String getRegChildPhone(int jumpPage);

    void setLoginedUserNumber(String number);

    String getLoginedUserNumber();

    void setLoginedPlatform(int type);

    int getLoginedPlatform();

    /**
     * Boxed return type, and no setter is declared here.
     */
    Boolean isClosePedometerService();

    boolean isFirstManual();

    void setFirstManual(boolean isFirst);

    boolean isFirstShealthData();

    void setFirstShealthData(boolean isFirst);

    boolean isShowAppMallRedDot();

    void setAppMallRedDot(boolean isShow);

    boolean isShowMeMessageDot();

    void setShowMeMessageDot(boolean isShow);

    void setWeekAlertContent(String content);

    String getWeekAlertContent();

    void setWeekAlertReportContent(String content);

    String getWeekAlertReportContent();

    void setNotificationTime(long time);

    long getNotificationTime();

    void setOrderRedDotTime(long time);

    long getOrderRedDotTime();

    void setOrderTips(String tips);

    String getOrderTips();
}
