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
}
