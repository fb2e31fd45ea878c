/*
 * Serializable set of rope preferences held as ints. It covers broadcast options, auto-end by
 * count or by time, a countdown, interval, metronome, music, rhythm, a greaseBurnSwitch and heart
 * rate warning settings. Every setter stores its value as given.
 */
package com.fenvatia.haoqing.dralerex.bean;

import androidx.annotation.IntRange;

import java.io.Serializable;

/**
 * 偏好设置实体类
 */
public class RopeV2PreferenceBean implements Serializable {

  /**
   * IntRange marks 1 to 2 for lint only; it is not enforced at runtime, and a new bean holds 0
   * until set.
   */
  @IntRange(from = 1, to = 2)
  private int broadcast;
  /**
   * countAutoEnd and timeAutoEnd are separate ints; nothing here makes them exclusive.
   */
  private int countAutoEnd;
  private int countDown;
  private int interval;
  private int metronome;
  private int music;
  private int rhythm;
  private int greaseBurnSwitch;
  private int timeAutoEnd;
  /**
   * Separate from broadcast; each is set on its own.
   */
  private int broadcastRopeCount;

  private int heartRateTopLimit; //心率预警-心率上限
  private int heartRateWarn; //心率预警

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
    // Prints all twelve fields, though not in declaration order, since broadcastRopeCount comes
    // right after rhythm.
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
