/*
 * Serializable record of one training group in a rope session's detail, with count, duration,
 * start and end times, frequency and two serial numbers, all ints behind plain accessors.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;

/**
 * 跳绳详情 - 分组训练详情
 */
public class RopeV2GroupTrainsBean implements Serializable {

  private int count;
  private int duration;
  /**
   * The times are ints, so their unit must fit in 32 bits; nothing here ties endTime minus
   * startTime to duration.
   */
  private int endTime;
  private int frequency;
  private int serialNo;
  private int startTime;
  /**
   * groupSerialNo sits next to serialNo and is set separately; nothing here orders or links the
   * two.
   */
  private int groupSerialNo;

  public int getCount() {
    return count;
  }

  public int getDuration() {
    return duration;
  }

  public int getEndTime() {
    return endTime;
  }

  public int getFrequency() {
    return frequency;
  }

  public int getGroupSerialNo() {
    return groupSerialNo;
  }

  public int getSerialNo() {
    return serialNo;
  }

  public int getStartTime() {
    return startTime;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setEndTime(int endTime) {
    this.endTime = endTime;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }

  public void setGroupSerialNo(int groupSerialNo) {
    this.groupSerialNo = groupSerialNo;
  }

  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }

  public void setStartTime(int startTime) {
    this.startTime = startTime;
  }

  @Override
  public String toString() {
    // groupSerialNo is left out of this text, so logs cannot tell groups apart by it.
    return "RopeV2GroupTrainsBean{" +
        "count=" + count +
        ", duration=" + duration +
        ", endTime=" + endTime +
        ", frequency=" + frequency +
        ", serialNo=" + serialNo +
        ", startTime=" + startTime +
        '}';
  }
}
