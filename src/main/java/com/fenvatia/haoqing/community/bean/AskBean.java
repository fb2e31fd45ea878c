/*
 * Serializable aggregate of per-day entries, one AskQuestionBean, a join count with user images,
 * and two status ints.
 */
package com.fenvatia.haoqing.community.bean;

import java.io.Serializable;
import java.util.List;

public class AskBean implements Serializable {

    /**
     * Null until set; nothing here supplies an empty list in its place.
     */
    private List<AskAnswerDaysBean> answerDays;
    /**
     * Kept apart from joinUserImgs; nothing here ties the count to that list's size.
     */
    private int joinNum;
    private List<String> joinUserImgs;
    private AskQuestionBean question;
    private int receiveRedPackStatus;
    private int status;

    public List<AskAnswerDaysBean> getAnswerDays() {
        return answerDays;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public List<String> getJoinUserImgs() {
        return joinUserImgs;
    }

    public AskQuestionBean getQuestion() {
        return question;
    }

    public int getReceiveRedPackStatus() {
        return receiveRedPackStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setAnswerDays(List<AskAnswerDaysBean> answerDays) {
        this.answerDays = answerDays;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setJoinUserImgs(List<String> joinUserImgs) {
        this.joinUserImgs = joinUserImgs;
    }

    public void setQuestion(AskQuestionBean question) {
        this.question = question;
    }

    public void setReceiveRedPackStatus(int receiveRedPackStatus) {
        this.receiveRedPackStatus = receiveRedPackStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints the question field under the label questions, and calls toString on the nested beans,
     * so day entries and the question appear in full.
     */
    @Override
    public String toString() {
        return "AskBean{" +
                "answerDays=" + answerDays +
                ", questions=" + question +
                ", joinUserImgs=" + joinUserImgs +
                ", joinNum=" + joinNum +
                ", status=" + status +
                ", receiveRedPackStatus=" + receiveRedPackStatus +
                '}';
    }
}
