/*
 * Lists four week-number display styles; the enum carries no behaviour itself.
 */
package com.fenvatia.runningmodule.service.utils

enum class WeekNumStyle {
    SIMPLE, NORMAL, LENGTH, SIMPLE_TODAY
}
