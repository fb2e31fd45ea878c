/*
 * Four plain constants with no fields or methods attached.
 */
package com.fenvatia.haoqing.common;

public enum WeekNumStyle {
    SIMPLE,
    NORMAL,
    LENGTH,
    SIMPLE_TODAY, //今天
}
