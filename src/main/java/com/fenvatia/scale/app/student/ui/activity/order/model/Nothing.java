/*
 * Empty type used as a response payload with no fields.
 */
package com.fenvatia.scale.app.student.ui.activity.order.model;

public class Nothing {

}
