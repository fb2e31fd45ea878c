package com.fenvatia.haoqing.rope.exercise.challenge;

/**
 * How many times the user has completed one rope challenge (by challenge id); stored as a JSON list.
 */
public class ChallengeStateBean {
    private int id;
    private int times;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public String toString() {
        return "ChallengeStateBean{id=" + id + ", times=" + times + "}";
    }
}
