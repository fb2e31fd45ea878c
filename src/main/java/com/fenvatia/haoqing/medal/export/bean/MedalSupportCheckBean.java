/*
 * Wraps a single int, supportShow, with an accessor pair and a toString; when unset it reads 0 and
 * prints as MedalSupportCheckBean{supportShow=0}.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;

public class MedalSupportCheckBean implements Serializable {

    private int supportShow;

    public int getSupportShow() {
        return supportShow;
    }

    public void setSupportShow(int supportShow) {
        this.supportShow = supportShow;
    }

    @Override
    public String toString() {
        return "MedalSupportCheckBean{" +
               "supportShow=" + supportShow +
               '}';
    }
}
