/*
 * Serializable holder for six values: five ints, userId among them, and a unionId string. Being
 * Serializable, it can travel in an Intent or Bundle extra. Each getter returns the stored value
 * unchanged and each setter overwrites it with no check. Until they are set, the ints read 0 and
 * unionId reads null.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.bean;

import java.io.Serializable;

public class MessagePushSaveResultBean implements Serializable {
    private int bind;
    private int flag;
    private int scene;
    private int subscribe;
    private String unionId;
    private int userId;

    public int getBind() {
        return this.bind;
    }

    public int getFlag() {
        return this.flag;
    }

    public int getScene() {
        return this.scene;
    }

    public int getSubscribe() {
        return this.subscribe;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
