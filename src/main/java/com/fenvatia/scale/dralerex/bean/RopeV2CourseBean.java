/*
 * Holds one page of courses from getRopeCoursePage: that page's rows as CourseInfoBean items and a
 * total count. getRecentTrainsPage returns CourseInfoBean rows directly, without this wrapper or
 * its total.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2CourseBean implements Serializable {
    /**
     * total is kept apart from the list and nothing here ties the two, so rows may be shorter than
     * total.
     */
    private List<CourseInfoBean> rows;

    private int total;

    public List<CourseInfoBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<CourseInfoBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it holds no reference to an outer RopeV2CourseBean and can be created,
     * listed and serialized on its own, as the bare list from getRecentTrainsPage needs.
     */
    public static class CourseInfoBean implements Serializable {


        private int burn;

        private String courseNo;

        private int duration;

        private String imgUrl;

        /**
         * level is a String while burn and duration are ints, so any ordering by level is text
         * ordering.
         */
        private String level;

        private String name;

        public int getBurn() {
            return burn;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public int getDuration() {
            return duration;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public void setBurn(int burn) {
            this.burn = burn;
        }

        public void setCourseNo(String courseNo) {
            this.courseNo = courseNo;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
