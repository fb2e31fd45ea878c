/*
 * Maps each report kind to an Int code: NEW is 1 and OLD is 2.
 */
package com.fenvatia.scale.logic.bean

/**
 * 周报类型
 */
enum class WeekReportType(val type:Int) {

    NEW(1), OLD(2);

}
