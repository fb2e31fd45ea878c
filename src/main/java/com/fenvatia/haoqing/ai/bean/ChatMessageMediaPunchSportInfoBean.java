/*
 * Holds the sport punch details attached to a chat message: the punched sports with invalid-name
 * and invalid-amount lists, the calories of this punch, a recommended burn, today's exercise
 * total, tips and a prompt prefix. It follows the food punch bean's layout but has no red-light
 * list, intake fields or comment prompt.
 */
package com.fenvatia.haoqing.ai.bean;

import com.fenvatia.haoqing.health.bean.SportAddBean;

import java.io.Serializable;
import java.util.List;

public class ChatMessageMediaPunchSportInfoBean implements Serializable {


    private String punchPromptPrefix;
    /**
     * punchSportCalory covers this punch only, while todayExerciseCalory is the day total. All int
     * fields read 0 until set.
     */
    private int punchSportCalory;
    private int recommendBurn;
    private List<String> tips;

    private List<SportAddBean> sports;
    /**
     * Invalid entries are stored as full SportAddBean objects, unlike the plain name strings in
     * the speech result bean.
     */
    private List<SportAddBean> invalidNameSports;
    private List<SportAddBean> invalidAmountSports;

    private int todayExerciseCalory;//今日运动消耗

    public List<SportAddBean> getInvalidAmountSports() {
        return invalidAmountSports;
    }

    public List<SportAddBean> getInvalidNameSports() {
        return invalidNameSports;
    }

    public String getPunchPromptPrefix() {
        return punchPromptPrefix;
    }

    public int getPunchSportCalory() {
        return punchSportCalory;
    }

    public int getRecommendBurn() {
        return recommendBurn;
    }

    public List<SportAddBean> getSports() {
        return sports;
    }

    public List<String> getTips() {
        return tips;
    }

    public int getTodayExerciseCalory() {
        return todayExerciseCalory;
    }

    public void setInvalidAmountSports(List<SportAddBean> invalidAmountSports) {
        this.invalidAmountSports = invalidAmountSports;
    }

    public void setInvalidNameSports(List<SportAddBean> invalidNameSports) {
        this.invalidNameSports = invalidNameSports;
    }

    public void setPunchPromptPrefix(String punchPromptPrefix) {
        this.punchPromptPrefix = punchPromptPrefix;
    }

    public void setPunchSportCalory(int punchSportCalory) {
        this.punchSportCalory = punchSportCalory;
    }

    public void setRecommendBurn(int recommendBurn) {
        this.recommendBurn = recommendBurn;
    }

    public void setSports(List<SportAddBean> sports) {
        this.sports = sports;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTodayExerciseCalory(int todayExerciseCalory) {
        this.todayExerciseCalory = todayExerciseCalory;
    }

}
