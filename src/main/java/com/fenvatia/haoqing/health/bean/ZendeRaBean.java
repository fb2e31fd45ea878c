/*
 * Pairs a description text with a list of ZendeRaDetailBean items; ZendeRaCategoryBean holds one
 * of these as its rank, and the list is kept by reference without copying.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

public class ZendeRaBean implements Serializable {
    private String desc;
    private List<ZendeRaDetailBean> detail;

    public String getDesc() {
        return desc;
    }

    public List<ZendeRaDetailBean> getDetail() {
        return detail;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail(List<ZendeRaDetailBean> detail) {
        this.detail = detail;
    }
}
