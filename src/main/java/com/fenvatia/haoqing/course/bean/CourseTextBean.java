/*
 * Holds three strings in public fields that callers can read or write directly or through the
 * accessors. Nothing is validated, and each field stays null until it is set.
 */
package com.fenvatia.haoqing.course.bean;

public class CourseTextBean {
    public String thirdText;
    public String firstText;
    public String secondText;

    public String getThirdText() {
        return thirdText;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }
}
