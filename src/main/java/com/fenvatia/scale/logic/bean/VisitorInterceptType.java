package com.fenvatia.scale.logic.bean;

/**
 * VisitorInterceptType
 * <p>
 * (游客功能拦截类型)
 * <p>
 * 说明：游客状态是否拦截相关功能
 */
public enum VisitorInterceptType {

    /**
     * Only WARNING_INTERCEPT blocks without offering a login.
     */
    NOT_INTERCEPT,             // 正常情况，不拦截
    LOGIN_INTERCEPT,           // 纯登录拦截，引导用户去登录
    LOGIN_CONFIRM_INTERCEPT,   // 登录二次确认拦截，先提示是否登录，确定后引导登录
    WARNING_INTERCEPT          // 警告拦截，不引导用户去登录，只给予警告


}
