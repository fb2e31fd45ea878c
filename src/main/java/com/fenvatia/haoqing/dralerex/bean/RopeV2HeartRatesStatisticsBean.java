/*
 * Summary of a session's heart rate. It holds the maximum, minimum and average rates plus the int
 * durations warmUpDuration, breaseBurnTime, aerobicTime, anaerobicTime and limitTime. The values
 * are stored through plain setters or one all-field constructor.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;

public class RopeV2HeartRatesStatisticsBean implements Serializable {

  private int aerobicTime;
  private int anaerobicTime;
  private int averageHeartRate;
  private int breaseBurnTime;
  private int limitTime;
  private int maxHeartRate;
  private int minHeartRate;
  private int warmUpDuration;

  /**
   * Leaves every value at 0, which cannot be told apart from a real reading of 0.
   */
  public RopeV2HeartRatesStatisticsBean() {
  }

  public int getAerobicTime() {
    return aerobicTime;
  }

  public int getAnaerobicTime() {
    return anaerobicTime;
  }

  public int getAverageHeartRate() {
    return averageHeartRate;
  }

  public int getBreaseBurnTime() {
    return breaseBurnTime;
  }

  public int getLimitTime() {
    return limitTime;
  }

  public int getMaxHeartRate() {
    return maxHeartRate;
  }

  public int getMinHeartRate() {
    return minHeartRate;
  }

  public int getWarmUpDuration() {
    return warmUpDuration;
  }

  public void setAerobicTime(int aerobicTime) {
    this.aerobicTime = aerobicTime;
  }

  public void setAnaerobicTime(int anaerobicTime) {
    this.anaerobicTime = anaerobicTime;
  }

  public void setAverageHeartRate(int averageHeartRate) {
    this.averageHeartRate = averageHeartRate;
  }

  public void setBreaseBurnTime(int breaseBurnTime) {
    this.breaseBurnTime = breaseBurnTime;
  }

  public void setLimitTime(int limitTime) {
    this.limitTime = limitTime;
  }

  public void setMaxHeartRate(int maxHeartRate) {
    this.maxHeartRate = maxHeartRate;
  }

  public void setMinHeartRate(int minHeartRate) {
    this.minHeartRate = minHeartRate;
  }

  public void setWarmUpDuration(int warmUpDuration) {
    this.warmUpDuration = warmUpDuration;
  }

  @Override
  public String toString() {
    return "RopeV2HeartRatesStatisticsBean{" +
        "aerobicTime=" + aerobicTime +
        ", anaerobicTime=" + anaerobicTime +
        ", averageHeartRate=" + averageHeartRate +
        ", breaseBurnTime=" + breaseBurnTime +
        ", limitTime=" + limitTime +
        ", maxHeartRate=" + maxHeartRate +
        ", minHeartRate=" + minHeartRate +
        ", warmUpDuration=" + warmUpDuration +
        '}';
  }

  /**
   * The parameter order differs from the field order: the three rates come first, then warm-up,
   * breaseBurnTime, aerobic, anaerobic and limit times. If ints are passed in field order instead,
   * values land in the wrong fields; for example, an aerobicTime of 300 given first would become
   * maxHeartRate.
   */
  public RopeV2HeartRatesStatisticsBean(int maxHeartRate, int minHeartRate, int averageHeartRate, int warmUpDuration, int breaseBurnTime, int aerobicTime, int anaerobicTime, int limitTime) {
    // Each value is assigned by name, so the order of these lines has no effect.
    this.aerobicTime = aerobicTime;
    this.anaerobicTime = anaerobicTime;
    this.averageHeartRate = averageHeartRate;
    this.breaseBurnTime = breaseBurnTime;
    this.limitTime = limitTime;
    this.maxHeartRate = maxHeartRate;
    this.minHeartRate = minHeartRate;
    this.warmUpDuration = warmUpDuration;
  }
}
