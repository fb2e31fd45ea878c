/*
 * Plain data holder keyed by id, user id and term id, with show and evaluate flags, two image
 * URLs, a sales-term block and a message block. No method computes anything: each getter returns
 * the field as stored and each setter overwrites it. Both nested types are static and
 * Serializable, so the whole object can go through Java serialization without an outer-instance
 * reference.
 */
package com.fenvatia.scale.app.student.logic.bean;

import java.io.Serializable;

public class UserEntranceBean implements Serializable {

    private int id;
    private int userId;
    private int termId;
    private boolean show;
    private boolean evaluate;
    private String thumbnail;
    private String trainerAvatarurl;
    /**
     * Both nested blocks stay null until set; nothing here creates them.
     */
    private PtSalesTermBean ptSalesTerm;
    private PtMessagesBean ptMessages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTrainerAvatarurl() {
        return trainerAvatarurl;
    }

    public void setTrainerAvatarurl(String trainerAvatarurl) {
        this.trainerAvatarurl = trainerAvatarurl;
    }

    public PtSalesTermBean getPtSalesTerm() {
        return ptSalesTerm;
    }

    public void setPtSalesTerm(PtSalesTermBean ptSalesTerm) {
        this.ptSalesTerm = ptSalesTerm;
    }

    public PtMessagesBean getPtMessages() {
        return ptMessages;
    }

    public void setPtMessages(PtMessagesBean ptMessages) {
        this.ptMessages = ptMessages;
    }

    /**
     * Static, so its instances hold no reference to a UserEntranceBean and can be built or
     * serialized on their own.
     */
    public static class PtSalesTermBean implements Serializable {

        /**
         * Begin and end values are stored independently; no setter checks that a begin precedes
         * its end.
         */
        private long registerBegin;
        private long registerEnd;
        private long courseBegin;
        private long courseEnd;

        public long getRegisterBegin() {
            return registerBegin;
        }

        public void setRegisterBegin(long registerBegin) {
            this.registerBegin = registerBegin;
        }

        public long getRegisterEnd() {
            return registerEnd;
        }

        public void setRegisterEnd(long registerEnd) {
            this.registerEnd = registerEnd;
        }

        public long getCourseBegin() {
            return courseBegin;
        }

        public void setCourseBegin(long courseBegin) {
            this.courseBegin = courseBegin;
        }

        public long getCourseEnd() {
            return courseEnd;
        }

        public void setCourseEnd(long courseEnd) {
            this.courseEnd = courseEnd;
        }
    }

    public static class PtMessagesBean implements Serializable {

        private String studentContentInside;
        /**
         * Held as a raw int; no constants for its values are defined here.
         */
        private int messageType;

        public String getStudentContentInside() {
            return studentContentInside;
        }

        public void setStudentContentInside(String studentContentInside) {
            this.studentContentInside = studentContentInside;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }
    }
}
