/*
 * Empty CouponBasic type whose instances carry no data.
 */
package com.fenvatia.scale.app.student.ui.activity.order.model;

public class NoUseCoupon implements CouponBasic {

}
