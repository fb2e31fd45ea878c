/*
 * Serializable running settings whose defaults for a new instance are: voice broadcast on, volume
 * 40, auto pause off, screen kept on, voiceAnnouncer 0 and lock screen display off. The setters
 * accept any int, so only callers keep the 0/1 switches and the 0 to 100 volume range.
 */
package com.fenvatia.haoqing.running.bean;

import java.io.Serializable;

public class RunSetBean implements Serializable{

    private int voicebroadcastStatus = 1; //播报状态 0关闭； 1开启
    private int volume = 40; //播报音量 0-100
    private int autoStopStatus; //自动暂停状态 0关闭； 1开启
    private int screenLightStatus = 1; //屏幕常亮状态 0关闭； 1开启
    private int voiceAnnouncer = 0;
    private int showAtLockScreen = 0; //是否在锁屏下显示 0关闭； 1开启

    public int getAutoStopStatus() {
        return autoStopStatus;
    }

    public int getScreenLightStatus() {
        return screenLightStatus;
    }

    public int getShowAtLockScreen() {
        return showAtLockScreen;
    }

    public int getVoiceAnnouncer() {
        return voiceAnnouncer;
    }

    public int getVoicebroadcastStatus() {
        return voicebroadcastStatus;
    }

    public int getVolume() {
        return volume;
    }

    public void setAutoStopStatus(int autoStopStatus) {
        this.autoStopStatus = autoStopStatus;
    }

    public void setScreenLightStatus(int screenLightStatus) {
        this.screenLightStatus = screenLightStatus;
    }

    public void setShowAtLockScreen(int showAtLockScreen) {
        this.showAtLockScreen = showAtLockScreen;
    }

    public void setVoiceAnnouncer(int voiceAnnouncer) {
        this.voiceAnnouncer = voiceAnnouncer;
    }

    public void setVoicebroadcastStatus(int voicebroadcastStatus) {
        this.voicebroadcastStatus = voicebroadcastStatus;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // voiceAnnouncer is left out of this string.
        return "RunSetBean{" +
                "voicebroadcastStatus=" + voicebroadcastStatus +
                ", volume=" + volume +
                ", autoStopStatus=" + autoStopStatus +
                ", screenLightStatus=" + screenLightStatus +
                ", showAtLockScreen=" + showAtLockScreen +
                '}';
    }
}
