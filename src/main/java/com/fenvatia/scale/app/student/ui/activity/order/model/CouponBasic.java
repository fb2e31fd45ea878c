package com.fenvatia.scale.app.student.ui.activity.order.model;

/**
 * 优惠券基础类，帮助页和不使用优惠券也实现此接口
 */
public interface  CouponBasic {

}
