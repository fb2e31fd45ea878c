package com.fenvatia.haoqing.ui.activity.taldalix.game;

import java.io.Serializable;

/**
 * One row of a grip game's ranking, as the game page hands it to GameCommonJs.share (JSON): the
 * place, the score (weight in kg for power games, a count otherwise), the avatar URL and the name.
 */
public class RankBean implements Serializable {

    private int rank;
    private float value;
    private String img;
    private String name;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
