// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.model;

/** Settings of one firmware update. */
public class DfuConfig {
    private String address;
    private String filePath;
    private String fileSuffix = "bin";
    private String otaServiceUuid;
    private int otaWorkMode;
    private int channelType;
    private int protocolType;
    private boolean versionCheckEnabled;
    private boolean batteryCheckEnabled;
    private boolean automaticActiveEnabled = true;
    private int retransConnectTimes;
    private long waitDisconnectTimeout;
    private byte[] secretKey;
    private ConnectionParameters connectionParameters;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getOtaServiceUuid() {
        return otaServiceUuid;
    }

    public void setOtaServiceUuid(String otaServiceUuid) {
        this.otaServiceUuid = otaServiceUuid;
    }

    public int getOtaWorkMode() {
        return otaWorkMode;
    }

    public void setOtaWorkMode(int otaWorkMode) {
        this.otaWorkMode = otaWorkMode;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    public void setVersionCheckEnabled(boolean versionCheckEnabled) {
        this.versionCheckEnabled = versionCheckEnabled;
    }

    public boolean isBatteryCheckEnabled() {
        return batteryCheckEnabled;
    }

    public void setBatteryCheckEnabled(boolean batteryCheckEnabled) {
        this.batteryCheckEnabled = batteryCheckEnabled;
    }

    public boolean isAutomaticActiveEnabled() {
        return automaticActiveEnabled;
    }

    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
        this.automaticActiveEnabled = automaticActiveEnabled;
    }

    public int getRetransConnectTimes() {
        return retransConnectTimes;
    }

    public void setRetransConnectTimes(int retransConnectTimes) {
        this.retransConnectTimes = retransConnectTimes;
    }

    public long getWaitDisconnectTimeout() {
        return waitDisconnectTimeout;
    }

    public void setWaitDisconnectTimeout(long waitDisconnectTimeout) {
        this.waitDisconnectTimeout = waitDisconnectTimeout;
    }

    public byte[] getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(byte[] secretKey) {
        this.secretKey = secretKey;
    }

    public ConnectionParameters getConnectionParameters() {
        return connectionParameters;
    }

    public void setConnectionParameters(ConnectionParameters connectionParameters) {
        this.connectionParameters = connectionParameters;
    }

    // Further settings the app makes; the update protocol is not available here, so they are only kept.
    private int errorActionFlag;
    private int completeActionFlag = 1;
    private int batteryLevelFormat;
    private int lowBatteryThreshold;
    private boolean breakpointResumeEnabled;
    private boolean icCheckEnabled;
    private boolean sectionSizeCheckEnabled;
    private boolean throughputEnabled;
    private int versionCheckMode;
    private boolean waitActiveCmdAckEnabled;
    private boolean waitDisconnectWhenEnterOtaMode;
    private boolean conParamUpdateLatencyEnabled;
    private int latencyTimeout;
    private int handoverTimeout;
    private boolean mtuUpdateEnabled;
    private long notificationTimeout;
    private int phy;
    private boolean flowControlEnabled;
    private int flowControlInterval;
    private int fileIndicator = -1;

    /** What is done on an error: a set of flag bits (1 disconnect, 2 refresh the device, 4 close GATT). */
    public void addErrorAction(int action) {
        errorActionFlag |= action;
    }

    public void removeErrorAction(int action) {
        errorActionFlag &= ~action;
    }

    /** What is done after a successful update, as flag bits (1 remove the bond). */
    public void removeCompleteAction(int action) {
        completeActionFlag &= ~action;
    }

    public void setBatteryLevelFormat(int format) {
        batteryLevelFormat = format;
    }

    public void setLowBatteryThreshold(int threshold) {
        lowBatteryThreshold = threshold;
    }

    public void setBreakpointResumeEnabled(boolean enabled) {
        breakpointResumeEnabled = enabled;
    }

    public void setIcCheckEnabled(boolean enabled) {
        icCheckEnabled = enabled;
    }

    public void setSectionSizeCheckEnabled(boolean enabled) {
        sectionSizeCheckEnabled = enabled;
    }

    public void setThroughputEnabled(boolean enabled) {
        throughputEnabled = enabled;
    }

    public void setVersionCheckMode(int mode) {
        versionCheckMode = mode;
    }

    public void setWaitActiveCmdAckEnabled(boolean enabled) {
        waitActiveCmdAckEnabled = enabled;
    }

    public void setWaitDisconnectWhenEnterOtaMode(boolean enabled) {
        waitDisconnectWhenEnterOtaMode = enabled;
    }

    public void setConParamUpdateLatencyEnabled(boolean enabled) {
        conParamUpdateLatencyEnabled = enabled;
    }

    public void setLatencyTimeout(int timeout) {
        latencyTimeout = timeout;
    }

    public void setHandoverTimeout(int timeout) {
        handoverTimeout = timeout;
    }

    public void setMtuUpdateEnabled(boolean enabled) {
        mtuUpdateEnabled = enabled;
    }

    public void setNotificationTimeout(long timeoutMillis) {
        notificationTimeout = timeoutMillis;
    }

    public void setPhy(int phy) {
        this.phy = phy;
    }

    public void setFlowControlEnabled(boolean enabled) {
        flowControlEnabled = enabled;
    }

    public void setFlowControlInterval(int interval) {
        flowControlInterval = interval;
    }

    /** Which images of the file are sent (bit set; -1 all). */
    public void setFileIndicator(int indicator) {
        fileIndicator = indicator;
    }
}
