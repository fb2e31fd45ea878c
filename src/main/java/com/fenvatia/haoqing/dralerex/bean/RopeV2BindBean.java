/*
 * Serializable record of one bound rope device, holding a bind id, a MAC number string, a display
 * name, a long bind time and an int state, with plain accessors.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;

public class RopeV2BindBean implements Serializable {

  private int bindId;
  private String macNo;
  private String name;
  private long bindTime;
  private int state;

  public int getBindId() {
    return bindId;
  }

  public void setBindId(int bindId) {
    this.bindId = bindId;
  }

  public String getMacNo() {
    return macNo;
  }

  public void setMacNo(String macNo) {
    this.macNo = macNo;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getBindTime() {
    return bindTime;
  }

  public void setBindTime(long bindTime) {
    this.bindTime = bindTime;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  @Override
  public String toString() {
    // state is left out of this text, so two beans that differ only in state print the same.
    return "RopeV2BindBean{" +
        "bindId=" + bindId +
        ", macNo='" + macNo + '\'' +
        ", name='" + name + '\'' +
        ", bindTime=" + bindTime +
        '}';
  }
}
