/*
 * Describes one training plan as a serializable bean: id, day counts, name, image address,
 * description, target-person and goal text, subtitle, notice, a list of goal labels, and isHot and
 * isNew held as ints. Every accessor stores or returns the value unchanged, so the strings and
 * showGoals stay null when they are never set.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人定制训练方案
 */
public class SpecialPlanBean implements Serializable {


    /**
     * trainId : 1
     * trainDay : 5
     * totalDay : 30
     * name : 视觉减脂6周
     * imgUrl : xxxx
     * desc : 拉伸一周
     * fitPerson : 1
     * goal : 1
     * subTitle : 果然
     * notice : 你好啊
     * showGoals : []
     * isHot : 1
     * isNew : 1
     */

    private int trainId;
    /**
     * trainDay and totalDay are separate values; nothing here keeps trainDay within totalDay.
     */
    private int trainDay;
    private int totalDay;
    private int isHot;
    private int isNew;
    private String name;
    private String imgUrl;
    private String desc;
    private String fitPerson;
    /**
     * fitPerson and goal are Strings here, while HomeTrainBean keeps goal as an int, so the same
     * key has different types in the two beans.
     */
    private String goal;
    private String subTitle;
    private String notice;
    private List<String> showGoals;

    public int getTrainId() {
        return trainId;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getFitPerson() {
        return fitPerson;
    }

    public String getGoal() {
        return goal;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Returns the stored list itself, possibly null, so a caller's changes to it alter this bean's
     * list.
     */
    public List<String> getShowGoals() {
        return showGoals;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFitPerson(String fitPerson) {
        this.fitPerson = fitPerson;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setShowGoals(List<String> showGoals) {
        this.showGoals = showGoals;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

}
