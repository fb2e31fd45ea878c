/*
 * Holds one challenge item from getChallengeItemList with its name, image URL, int item id and two
 * level counters, stored without checks.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2ChallengeItemBean implements Serializable {
    private String name;
    /**
     * Nothing here keeps finishLevelCount at or below levelCount, and both default to 0 when never
     * set.
     */
    private int finishLevelCount;
    private int levelCount;
    private int itemId;
    private String imgUrl;

    public int getFinishLevelCount() {
        return finishLevelCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getItemId() {
        return itemId;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public String getName() {
        return name;
    }

    public void setFinishLevelCount(int finishLevelCount) {
        this.finishLevelCount = finishLevelCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public void setName(String name) {
        this.name = name;
    }
}
