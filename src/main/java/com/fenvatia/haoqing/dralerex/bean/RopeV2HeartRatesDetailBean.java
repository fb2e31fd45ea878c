/*
 * Gathers a session's heart rate readings, their summary statistics, and two further lists of
 * DradeFenSpeedBean and DradeFenKeepBean entries into one serializable detail object.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 跳绳v2版本心跳数据
 */
public class RopeV2HeartRatesDetailBean implements Serializable {

  private List<RopeV2HeartRatesInfo> heartRates;
  private RopeV2HeartRatesStatisticsBean heartRateStat;

  /**
   * This getter comes before the field it reads, which Java permits for members.
   */
  public List<DradeFenKeepBean> getContinueArr() {
    return continueArr;
  }

  private List<DradeFenSpeedBean> speeds;
  private List<DradeFenKeepBean> continueArr;

  public RopeV2HeartRatesStatisticsBean getHeartRateStat() {
    return heartRateStat;
  }

  public List<RopeV2HeartRatesInfo> getHeartRates() {
    return heartRates;
  }

  public List<DradeFenSpeedBean> getSpeeds() {
    return speeds;
  }

  public void setContinueArr(List<DradeFenKeepBean> continueArr) {
    this.continueArr = continueArr;
  }

  public void setHeartRateStat(RopeV2HeartRatesStatisticsBean heartRateStat) {
    this.heartRateStat = heartRateStat;
  }

  public void setHeartRates(List<RopeV2HeartRatesInfo> heartRates) {
    this.heartRates = heartRates;
  }

  public void setSpeeds(List<DradeFenSpeedBean> speeds) {
    this.speeds = speeds;
  }

  /**
   * Leaves all four fields null until their setters run.
   */
  public RopeV2HeartRatesDetailBean() {
  }

  /**
   * Sets only the readings and statistics; speeds and continueArr stay null until their setters
   * run.
   */
  public RopeV2HeartRatesDetailBean(List<RopeV2HeartRatesInfo> heartRates, RopeV2HeartRatesStatisticsBean heartRateStat) {
    this.heartRates = heartRates;
    this.heartRateStat = heartRateStat;
  }
}
