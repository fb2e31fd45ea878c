package com.fenvatia.scale.logic.bean.circle;

/** A like of a friend circle post (older version, written from its callers): who liked it. */
public class GoodBean {
    private String userName;
    private String sex;
    private String userHead;

    public String getUserName() {
        return userName;
    }

    /** "1": a man. */
    public String getSex() {
        return sex;
    }

    public String getUserHead() {
        return userHead;
    }
}
