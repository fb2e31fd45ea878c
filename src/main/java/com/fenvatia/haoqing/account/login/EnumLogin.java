/*
 * Two login modes, each holding a fixed display string returned by getName.
 */
package com.fenvatia.haoqing.account.login;

public enum EnumLogin {
    LOGIN_SMS("短信登录"),
    LOGIN_PASSWORD("密码登录");

    private String name;

    EnumLogin(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
