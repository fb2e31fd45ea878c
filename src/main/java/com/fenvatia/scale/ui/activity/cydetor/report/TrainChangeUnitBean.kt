/*
 * A serializable pair of a burn unit and a count, which defaults to NONE and 0.
 */
package com.fenvatia.scale.ui.activity.cydetor.report

import java.io.Serializable

class TrainChangeUnitBean(
    var changUnit: TrainReportBurnUnit = TrainReportBurnUnit.NONE,
    var num: Int = 0
) : Serializable
