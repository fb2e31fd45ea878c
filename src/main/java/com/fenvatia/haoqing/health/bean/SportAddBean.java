/*
 * Records one exercise added to a day: the catalogue SportBean it refers to, the chosen count,
 * time and weight, and an optional per-set breakdown in setList, plus id, name, image, unit and
 * calories. Exercise slots parse lists of these from their JSON content, so the setter names here
 * decide which JSON keys fastjson fills.
 */
package com.fenvatia.haoqing.health.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 运动 增加项
 *
 */
public class SportAddBean implements Serializable {

    /**
     * exercise nests a full SportBean, so each item carries its catalogue entry alongside the
     * values chosen for it.
     */
    private SportBean exercise;
    private int count;
    private int time;
    private float weight;
    /**
     * setList stays null unless the JSON or a caller supplies it, so an item can hold totals in
     * count, time and weight with no per-set rows.
     */
    private List<SetListBean> setList;
    private int id;
    private String imgUrl;
    private String name;
    private String unit;
    private int calory;

    public int getCalory() {
        return calory;
    }

    public int getCount() {
        return count;
    }

    public SportBean getExercise() {
        return exercise;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public List<SetListBean> getSetList() {
        return setList;
    }

    public int getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public float getWeight() {
        return weight;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExercise(SportBean exercise) {
        this.exercise = exercise;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSetList(List<SetListBean> setList) {
        this.setList = setList;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Omits imgUrl, name and unit. exercise prints with the Object.toString that SportBean
        // inherits, a class name and hash, while setList prints each SetListBean's fields.
        return "SportAddBean{" +
                "exercise=" + exercise +
                ", calory=" + calory +
                ", id=" + id +
                ", count=" + count +
                ", time=" + time +
                ", weight=" + weight +
                ", setList=" + setList +
                '}';
    }

    /**
     * One set within setList, holding the set number with its own weight, count and time.
     */
    public static class SetListBean implements Serializable{

        @JSONField(format = "count")
        private int count;
        private int set;
        @JSONField(format = "time")
        private int time;
        private float weight;

        public int getCount() {
            return count;
        }

        public int getSet() {
            return set;
        }

        public int getTime() {
            return time;
        }

        public float getWeight() {
            return weight;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSet(int set) {
            this.set = set;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "SetListBean{" +
                    "set=" + set +
                    ", weight=" + weight +
                    ", count=" + count +
                    ", time=" + time +
                    '}';
        }
    }
}
