/*
 * Serializable record of one day's entry, holding a daystamp, a status and a user id, kept in
 * lists by AskBean.
 */
package com.fenvatia.haoqing.community.bean;

import java.io.Serializable;

public class AskAnswerDaysBean implements Serializable {
    private int daystamp;
    private int status;
    private int userId;

    public int getDaystamp() {
        return daystamp;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setDaystamp(int daystamp) {
        this.daystamp = daystamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints all three fields, which makes AskBean.toString show each day entry readably.
     */
    @Override
    public String toString() {
        return "AskAnswerDaysBean{" +
                "daystamp=" + daystamp +
                ", status=" + status +
                ", userId=" + userId +
                '}';
    }
}
