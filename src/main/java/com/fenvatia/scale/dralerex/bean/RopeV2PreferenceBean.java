/*
 * Stores a user's rope-session preferences as twelve int fields, among them broadcast options,
 * auto-end and countdown settings, metronome, music, rhythm, interval, greaseBurnSwitch and the
 * heart-rate limit and warning values. It is a plain Serializable bean whose setters store values
 * as given, and nothing checks one field against another. The heart-rate pair uses the same names
 * and types as RopeV2SettingsBean.
 */
package com.fenvatia.scale.dralerex.bean;

import androidx.annotation.IntRange;

import java.io.Serializable;

public class RopeV2PreferenceBean implements Serializable {

    /**
     * The androidx IntRange annotation is only a lint hint for callers that pass constant values.
     * A new instance holds 0 here until setBroadcast is called.
     */
    @IntRange(from = 1, to = 2)
    private int broadcast;
    private int broadcastRopeCount;
    private int countAutoEnd;
    private int countDown;
    private int greaseBurnSwitch;
    private int heartRateTopLimit;
    private int heartRateWarn;
    private int interval;
    private int metronome;
    private int music;
    private int rhythm;
    private int timeAutoEnd;

    public int getBroadcast() {
        return broadcast;
    }

    public int getBroadcastRopeCount() {
        return broadcastRopeCount;
    }

    public int getCountAutoEnd() {
        return countAutoEnd;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getGreaseBurnSwitch() {
        return greaseBurnSwitch;
    }

    public int getHeartRateTopLimit() {
        return heartRateTopLimit;
    }

    public int getHeartRateWarn() {
        return heartRateWarn;
    }

    public int getInterval() {
        return interval;
    }

    public int getMetronome() {
        return metronome;
    }

    public int getMusic() {
        return music;
    }

    public int getRhythm() {
        return rhythm;
    }

    public int getTimeAutoEnd() {
        return timeAutoEnd;
    }

    /**
     * Stores the value unchanged, because the 1 to 2 range is not enforced at run time; for
     * example, setBroadcast(3) keeps 3.
     */
    public void setBroadcast(int broadcast) {
        this.broadcast = broadcast;
    }

    public void setBroadcastRopeCount(int broadcastRopeCount) {
        this.broadcastRopeCount = broadcastRopeCount;
    }

    public void setCountAutoEnd(int countAutoEnd) {
        this.countAutoEnd = countAutoEnd;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setGreaseBurnSwitch(int greaseBurnSwitch) {
        this.greaseBurnSwitch = greaseBurnSwitch;
    }

    public void setHeartRateTopLimit(int heartRateTopLimit) {
        this.heartRateTopLimit = heartRateTopLimit;
    }

    public void setHeartRateWarn(int heartRateWarn) {
        this.heartRateWarn = heartRateWarn;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMetronome(int metronome) {
        this.metronome = metronome;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public void setTimeAutoEnd(int timeAutoEnd) {
        this.timeAutoEnd = timeAutoEnd;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, but not in declaration order: broadcastRopeCount,
        // greaseBurnSwitch, timeAutoEnd and the two heart-rate fields come after rhythm.
        return "RopeV2PreferenceBean{" +
                "broadcast=" + broadcast +
                ", countAutoEnd=" + countAutoEnd +
                ", countDown=" + countDown +
                ", interval=" + interval +
                ", metronome=" + metronome +
                ", music=" + music +
                ", rhythm=" + rhythm +
                ", broadcastRopeCount=" + broadcastRopeCount +
                ", greaseBurnSwitch=" + greaseBurnSwitch +
                ", timeAutoEnd=" + timeAutoEnd +
                ", heartRateTopLimit=" + heartRateTopLimit +
                ", heartRateWarn=" + heartRateWarn +
                '}';
    }
}
