/*
 * Plain Serializable holder describing a group of cards and where its list is fetched from, with a
 * child list whose element type is left open. Getters and setters only store and return
 * references, with no checks.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;
import java.util.ArrayList;

public class Cards implements Serializable {

    private String cardsTitle;
    /**
     * Capitalised field name; setId assigns it directly because the parameter differs in case.
     */
    private int Id;
    private int cardsType;
    private String cardsListUrl;
    private int categoryId;
    private int orderType;
    /**
     * Wildcard element type: readers get Object and must cast, and setCardsChildList accepts a
     * list of any element type.
     */
    private ArrayList<?> cardsChildList;

    public ArrayList<?> getCardsChildList() {
        return cardsChildList;
    }

    public String getCardsListUrl() {
        return cardsListUrl;
    }

    public String getCardsTitle() {
        return cardsTitle;
    }

    public int getCardsType() {
        return cardsType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return Id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setCardsChildList(ArrayList<?> cardsChildList) {
        this.cardsChildList = cardsChildList;
    }

    public void setCardsListUrl(String cardsListUrl) {
        this.cardsListUrl = cardsListUrl;
    }

    public void setCardsTitle(String cardsTitle) {
        this.cardsTitle = cardsTitle;
    }

    public void setCardsType(int cardsType) {
        this.cardsType = cardsType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        // cardsChildList is printed through each element's own toString, or as null when it is
        // unset.
        return "Cards{" +
                "cardsTitle='" + cardsTitle + '\'' +
                ", Id=" + Id +
                ", cardsType=" + cardsType +
                ", cardsListUrl='" + cardsListUrl + '\'' +
                ", categoryId=" + categoryId +
                ", orderType=" + orderType +
                ", cardsChildList=" + cardsChildList +
                '}';
    }
}
