/*
 * Holds a province entry with a numeric code, a location string and a display name; the rank
 * service returns it from getUserProvince, and Serializable lets it be passed in Intents or
 * Bundles.
 */
package com.fenvatia.haoqing.ui.activity.rank.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable {

    private int code;
    private String locations;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
}
