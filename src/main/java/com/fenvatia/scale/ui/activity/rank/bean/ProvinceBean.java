/*
 * Serializable province entry holding a display name, a numeric code used for matching, and a
 * locations string that the province dialog fills with encrypted coordinates.
 */
package com.fenvatia.scale.ui.activity.rank.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable {

    private String name;
    private int code;
    private String locations;//经纬度

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
