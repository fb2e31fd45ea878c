/*
 * Serializable set of run settings held as ints. Field initializers give a new instance its
 * defaults: broadcast on, volume 40, auto stop off, screen light on, and announcer and lock-screen
 * display 0. Setters store any int, so the 0/1 flags and the 0–100 volume range are not enforced
 * here.
 */
package com.fenvatia.runningmodule.bean;

import java.io.Serializable;

public class RunSetBean implements Serializable {


    private int voicebroadcastStatus = 1; //播报状态 //0 关闭 1 开启
    private int volume = 40; // 音量大小 //0 - 100
    /**
     * This field has no initializer, so it starts at the int default 0, which its own comment maps
     * to off.
     */
    private int autoStopStatus; //自动暂停状态 //0 关闭 1 开启
    private int screenLightStatus = 1; //跑步时常亮状态 //0 关闭 1 开启

    /**
     * Only a default of 0 is fixed; no other announcer values are listed in this class.
     */
    private int voiceAnnouncer = 0;  // 声优设置
    private int showAtLockScreen = 0;  // 锁屏下显示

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
        return "RunSetBean{" +
                "voicebroadcastStatus=" + voicebroadcastStatus +
                ", volume=" + volume +
                ", autoStopStatus=" + autoStopStatus +
                ", screenLightStatus=" + screenLightStatus +
                ", showAtLockScreen=" + showAtLockScreen +
                '}';
    }
}
