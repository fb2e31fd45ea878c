/*
 * Holds a score row as received in JSON form and converts it into a WeightScore entity. Its fields
 * mirror WeightScore one to one, plus an updateTime string that exists only here. The object is
 * filled through its setters, and toWeightScore then builds a new entity by copying each value
 * across.
 */
package com.fenvatia.scale.logic.bean;

/**
 * 接收json，转换成WeightScore
 */
public class WeightScoreJsonVo {
    private int id;
    private int type;
    private String name;
    private int sex;
    private int startAge;
    private int endAge;
    private int startHeight;
    private int endHeight;
    private float startData;
    private float endData;
    private int sIndex;
    private int scount;
    private float startWeight;
    private float endWeight;
    private float mark;
    private float subMark;
    private int markIndex;
    /**
     * Kept only on this object: toWeightScore does not copy it because the entity has no matching
     * column, so a caller that needs it must read it here.
     */
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Creates a new WeightScore on every call and copies all seventeen shared fields. The setter
     * order does not matter, because each setter only assigns. A field left unset here arrives as
     * 0, 0.0 or null in the entity. Changes made to this object after the call do not reach the
     * returned score.
     */
    public WeightScore toWeightScore() {
        WeightScore score = new WeightScore();
        score.setEndAge(this.getEndAge());
        score.setEndData(this.getEndData());
        score.setEndHeight(this.getEndHeight());
        score.setEndWeight(this.getEndWeight());
        score.setId(this.getId());
        score.setMark(this.getMark());
        score.setMarkIndex(this.getMarkIndex());
        score.setName(this.getName());
        score.setScount(this.getScount());
        score.setSex(this.getSex());
        // Bridges the naming difference: this class reads through getSindex, while the entity's
        // setter is setSIndex.
        score.setSIndex(this.getSindex());
        score.setType(this.getType());
        score.setStartAge(this.getStartAge());
        score.setStartData(this.getStartData());
        score.setStartHeight(this.getStartHeight());
        score.setStartWeight(this.getStartWeight());
        score.setSubMark(this.getSubMark());
        return score;
    }

    public int getEndAge() {
        return endAge;
    }

    public float getEndData() {
        return endData;
    }

    public int getEndHeight() {
        return endHeight;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public int getId() {
        return id;
    }

    public float getMark() {
        return mark;
    }

    public int getMarkIndex() {
        return markIndex;
    }

    public String getName() {
        return name;
    }

    public int getScount() {
        return scount;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The accessor pair for sIndex uses a lowercase i, so callers of this class must use getSindex
     * and setSindex, not the entity's getSIndex spelling.
     */
    public int getSindex() {
        return sIndex;
    }

    public int getStartAge() {
        return startAge;
    }

    public float getStartData() {
        return startData;
    }

    public int getStartHeight() {
        return startHeight;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public float getSubMark() {
        return subMark;
    }

    public int getType() {
        return type;
    }

    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    public void setEndData(float endData) {
        this.endData = endData;
    }

    public void setEndHeight(int endHeight) {
        this.endHeight = endHeight;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public void setMarkIndex(int markIndex) {
        this.markIndex = markIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScount(int scount) {
        this.scount = scount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSindex(int sIndex) {
        this.sIndex = sIndex;
    }

    public void setStartAge(int startAge) {
        this.startAge = startAge;
    }

    public void setStartData(float startData) {
        this.startData = startData;
    }

    public void setStartHeight(int startHeight) {
        this.startHeight = startHeight;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public void setSubMark(float subMark) {
        this.subMark = subMark;
    }

    public void setType(int type) {
        this.type = type;
    }

}
