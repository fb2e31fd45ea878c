/*
 * Holds one int permission flag for a course and reads it either raw or as a boolean.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class CourseLesMillsPermissionBean implements Serializable {

    /**
     * 课程允许的权限
     */
    private int hasPermission;

    public int getHasPermission() {
        return hasPermission;
    }

    /**
     * Only the value 1 counts as enabled; 0, 2 or any other number gives false.
     */
    public boolean permissionEnable() {
        return hasPermission == 1;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }
}
