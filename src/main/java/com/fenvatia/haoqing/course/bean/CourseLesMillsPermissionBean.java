/*
 * Carries an int permission flag; permissionEnable is true only when it equals 1, so the default 0
 * means no permission.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;

/**
 * 莱美体验课程权限查询Bean
 */

public class CourseLesMillsPermissionBean implements Serializable {

    private int hasPermission;

    public int getHasPermission() {
        return hasPermission;
    }

    public boolean permissionEnable() {
        return hasPermission == 1;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }
}
