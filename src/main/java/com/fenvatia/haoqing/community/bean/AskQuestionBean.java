/*
 * Serializable holder for one question: its text, serial number and id, two option texts with an
 * int for the first option, two answer ints, and the id, title, summary and image of an article.
 */
package com.fenvatia.haoqing.community.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized before then fail to deserialize.
 */
public class AskQuestionBean implements Serializable {
    /**
     * answer and userAnswer default to 0 when unset, so a 0 cannot be told apart from a missing
     * value here.
     */
    private int answer;
    /**
     * A String, unlike the int questionId, so code looking up either id cannot treat them alike.
     */
    private String articleId;
    private String articleImg;
    private String articleSummary;
    private String articleTitle;
    /**
     * An int, so any fractional part is lost before it can be stored.
     */
    private int optionFirstPer;
    private String optionFirstTxt;
    private String optionSecondTxt;
    private int questionId;
    private String questionTxt;
    private int serialNum;
    private int userAnswer;

    public int getAnswer() {
        return answer;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public int getOptionFirstPer() {
        return optionFirstPer;
    }

    public String getOptionFirstTxt() {
        return optionFirstTxt;
    }

    public String getOptionSecondTxt() {
        return optionSecondTxt;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionTxt() {
        return questionTxt;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleImg(String articleImg) {
        this.articleImg = articleImg;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setOptionFirstPer(int optionFirstPer) {
        this.optionFirstPer = optionFirstPer;
    }

    public void setOptionFirstTxt(String optionFirstTxt) {
        this.optionFirstTxt = optionFirstTxt;
    }

    public void setOptionSecondTxt(String optionSecondTxt) {
        this.optionSecondTxt = optionSecondTxt;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTxt(String questionTxt) {
        this.questionTxt = questionTxt;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * String fields print inside single quotes and ints bare; a null string prints as 'null'
     * within the quotes.
     */
    @Override
    public String toString() {
        return "AskQuestionBean{" +
                "answer=" + answer +
                ", articleId='" + articleId + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", articleSummary='" + articleSummary + '\'' +
                ", articleTitle='" + articleTitle + '\'' +
                ", optionFirstPer=" + optionFirstPer +
                ", optionFirstTxt='" + optionFirstTxt + '\'' +
                ", optionSecondTxt='" + optionSecondTxt + '\'' +
                ", questionId=" + questionId +
                ", questionTxt='" + questionTxt + '\'' +
                ", serialNum=" + serialNum +
                ", userAnswer=" + userAnswer +
                '}';
    }
}
