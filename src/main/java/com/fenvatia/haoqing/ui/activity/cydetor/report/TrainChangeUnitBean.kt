/*
 * Pairs a burn unit with how many of it match the calories, defaulting to NONE and zero.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import java.io.Serializable

class TrainChangeUnitBean(
    var changUnit: TrainReportBurnUnit = TrainReportBurnUnit.NONE,
    var num: Int = 0
) : Serializable
