package com.fenvatia.haoqing.running.bean;

/**
 * What the running service hands back when a run is collected: the record's start timestamp and
 * user id, by which the client looks the local record up again.
 */
public class RunDescBean {
    private int timestamp;
    private int userId;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RunDescBean{timestamp=" + timestamp + ", userId=" + userId + "}";
    }
}
