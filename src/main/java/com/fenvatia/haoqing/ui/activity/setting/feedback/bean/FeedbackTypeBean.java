package com.fenvatia.haoqing.ui.activity.setting.feedback.bean;

import java.io.Serializable;

/**
 * One feedback type or module, parsed from "types" or "modules": code is sent with the feedback,
 * name is shown.
 */
public class FeedbackTypeBean implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
