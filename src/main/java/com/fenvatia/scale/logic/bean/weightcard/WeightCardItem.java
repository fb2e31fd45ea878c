package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;

/**
 * One entry of a weight card's likes list (older-version bean, written from its screen
 * SignDetailLikesActivity): the entry's id, by which the screen drops entries a later page repeats,
 * and the user who liked the card.
 */
public class WeightCardItem implements Serializable {

    private int id;
    private int userId;
    private String userName;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
