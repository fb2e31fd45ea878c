/*
 * Holds a course listing result: a total count and a list of CourseInfoBean rows, each with a
 * name, course number, level text, duration, burn figure and image address.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2CourseBean implements Serializable {

  /**
   * Set independently of rows, so it need not equal rows.size(), for example when rows holds only
   * part of the total.
   */
  private int total;

  private List<CourseInfoBean> rows;

  public List<CourseInfoBean> getRows() {
    return rows;
  }

  public int getTotal() {
    return total;
  }

  public void setRows(List<CourseInfoBean> rows) {
    this.rows = rows;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Nested, static and Serializable itself, so an outer bean with its rows can be serialized as a
   * whole; it has no toString, so printing it shows the default object text.
   */
  public static class CourseInfoBean implements Serializable{

    private String name;
    private String courseNo;
    /**
     * level is a String here, unlike the int level in the challenge beans.
     */
    private String level;
    private int duration;
    private int burn;
    private String imgUrl;

    public int getBurn() {
      return burn;
    }

    public String getCourseNo() {
      return courseNo;
    }

    public int getDuration() {
      return duration;
    }

    public String getImgUrl() {
      return imgUrl;
    }

    public String getLevel() {
      return level;
    }

    public String getName() {
      return name;
    }

    public void setBurn(int burn) {
      this.burn = burn;
    }

    public void setCourseNo(String courseNo) {
      this.courseNo = courseNo;
    }

    public void setDuration(int duration) {
      this.duration = duration;
    }

    public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
    }

    public void setLevel(String level) {
      this.level = level;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
