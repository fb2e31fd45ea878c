/*
 * Holds five fields for one exclusive-course entry (an id, a course type, a product id, a title
 * and an image URL), each with a plain getter and setter.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;

public class CourseExclusiveOuterBean implements Serializable {

    /**
     * The int fields default to 0 when unset, so here a 0 cannot be told apart from a missing
     * value.
     */
    private int courseType;
    private int id;
    private String imgUrl;
    private int productId;
    private String title;

    public int getCourseType() {
        return courseType;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all five fields, with title and imgUrl in single quotes, so unset ones show as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CourseExclusiveOuterBean{" +
                "courseType=" + courseType +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", productId=" + productId +
                ", title='" + title + '\'' +
                '}';
    }
}
