/*
 * A serializable carrier for one exclusive course entry: its course type, id, product id, image
 * URL and title. It has plain getters and setters and no logic. toString lists every field and
 * quotes the two string fields.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;

public class CourseExclusiveOuterBean implements Serializable {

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
     * A null image URL or title prints as 'null' inside the quotes.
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
