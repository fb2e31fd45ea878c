package com.fenvatia.haoqing.logic.bean;

/**
 * 游客拦截类型
 */
public enum VisitorInterceptType {
    // 不拦截
    NOT_INTERCEPT,
    // 登录拦截
    LOGIN_INTERCEPT,
    // 登录确认拦截
    LOGIN_CONFIRM_INTERCEPT,
    // 告警类型
    WARNING_INTERCEPT
}
