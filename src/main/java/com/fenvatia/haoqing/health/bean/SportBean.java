/*
 * Describes a catalogue exercise: identity, image, MET value, unit and quantity, calories,
 * favourite and status values, usage degree and search words, with extra attributes packed as JSON
 * text in attr. toAttrBean turns that text into a HealthSignInExerciseAttr, or an all-default one
 * when attr is empty, so callers always get an object back. SportAddBean nests a SportBean to link
 * each added item to its catalogue entry.
 */
package com.fenvatia.haoqing.health.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import app.date.StringUtil;

/**
 * 运动项
 *
 */
public class SportBean implements Serializable {

    /**
     * attr is the raw JSON that toAttrBean reads, and edits to the object toAttrBean returns are
     * not written back here.
     */
    private String attr;
    private int count;
    private int fromType;
    private int id;
    private String imgUrl;
    private int index;
    /**
     * isFavorite is stored as an int rather than a boolean, and no method here interprets its
     * values.
     */
    private int isFavorite;
    /**
     * met is an int, so it holds only whole-number values.
     */
    private int met;
    private String name;
    private int quantity;
    private String type;
    private String unit;
    private int calory;
    private int status; // 运动状态
    private int useDegree;
    private int punchType;

    private String searchWord;
    private String searchWortType;

    public String getAttr() {
        return attr;
    }

    public int getCalory() {
        return calory;
    }

    public int getCount() {
        return count;
    }

    public int getFromType() {
        return fromType;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getMet() {
        return met;
    }

    public String getName() {
        return name;
    }

    public int getPunchType() {
        return punchType;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSearchWortType() {
        return searchWortType;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public int getUseDegree() {
        return useDegree;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setMet(int met) {
        this.met = met;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSearchWortType(String searchWortType) {
        this.searchWortType = searchWortType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUseDegree(int useDegree) {
        this.useDegree = useDegree;
    }

    /**
     * 如果存在 运动属性extra, 获取extra bean
     */
    public HealthSignInExerciseAttr toAttrBean(){
        // When StringUtil.hasValue accepts attr, parses it into a new HealthSignInExerciseAttr on
        // each call. Keys missing from the JSON keep their defaults of 0 and false.
        if(StringUtil.hasValue(attr)){
            return JSON.parseObject(attr, HealthSignInExerciseAttr.class);
        }
        // The fallback object has speed 0, both flags false and quantityUnit 0, so callers need no
        // null check.
        return new HealthSignInExerciseAttr();
    }
}
