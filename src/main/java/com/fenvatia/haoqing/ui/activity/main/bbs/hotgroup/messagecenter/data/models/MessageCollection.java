/*
 * Plain serializable holder for the message center's four summaries: system, likes (zan), new
 * followers (friendship) and comments. It is not an ORMLite entity, and each field stays null
 * until its setter is called.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import java.io.Serializable;

public class MessageCollection implements Serializable {


    private static final long serialVersionUID = -3214725600551269853L;

    private SystemMessageSummary system;
    /**
     * zan holds the like summary and friendship holds the follower summary.
     */
    private LikeMessageSummary zan;
    private FansMessageSummary friendship;
    private CommentMessageSummary comment;


    public CommentMessageSummary getComment() {
        return comment;
    }



    public FansMessageSummary getFriendship() {
        return friendship;
    }

    public SystemMessageSummary getSystem() {
        return system;
    }



    public LikeMessageSummary getZan() {
        return zan;
    }


    public void setComment(CommentMessageSummary comment) {
        this.comment = comment;
    }



    public void setFriendship(FansMessageSummary friendship) {
        this.friendship = friendship;
    }

    public void setSystem(SystemMessageSummary system) {
        this.system = system;
    }


    public void setZan(LikeMessageSummary zan) {
        this.zan = zan;
    }

    /**
     * The like and fans summaries do not override toString, so they print as class name and hash
     * code, while the comment summary prints its fields.
     */
    @Override
    public String toString() {
        return "MessageCollection{" +
                "system=" + system +
                ", zan=" + zan +
                ", friendship=" + friendship +
                ", comment=" + comment +
                '}';
    }
}
