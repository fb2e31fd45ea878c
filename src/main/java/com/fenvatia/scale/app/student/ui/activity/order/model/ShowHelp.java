/*
 * Empty CouponBasic type with no fields or behaviour.
 */
package com.fenvatia.scale.app.student.ui.activity.order.model;

public class ShowHelp implements CouponBasic {

}
