/*
 * Turns a calorie total into food equivalents for the training report: one entry per food unit
 * whose calorie value fits into the total, each with a rounded count.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import app.date.NumberUtils

class TrainBurnUnitSplitter {

    companion object {
        fun splitIntoUnits(totalCalories: Int): List<TrainChangeUnitBean>? {
            // Zero or negative totals give null, not an empty list.
            if (totalCalories <= 0) {
                return null
            }
            // Totals up to one vegetable's worth are shown as a single vegetable rather than a
            // fraction.
            if (totalCalories <= TrainReportBurnUnit.VEGETABLE.calorie) {
                return arrayListOf(TrainChangeUnitBean(TrainReportBurnUnit.VEGETABLE, 1))
            }
            val result = mutableListOf<TrainChangeUnitBean>()
            val unitList = listOf(
                TrainReportBurnUnit.PIZZA,
                TrainReportBurnUnit.CHIPS,
                TrainReportBurnUnit.HAMBURGER,
                TrainReportBurnUnit.RICE,
                TrainReportBurnUnit.NOODLES,
                TrainReportBurnUnit.DRUMSTICK,
                TrainReportBurnUnit.APPLE,
                TrainReportBurnUnit.BISCUIT,
                TrainReportBurnUnit.VEGETABLE
            )
            for (unit in unitList) {
                // Units larger than the total are skipped; for example, 250 against a 100-calorie
                // unit gives 2.5, which is passed to NumberUtils.roundToInt for the count.
                if (totalCalories >= unit.calorie) {
                    result.add(
                        TrainChangeUnitBean(
                            unit,
                            NumberUtils.roundToInt(totalCalories * 1.0f / unit.calorie)
                        )
                    )
                }
            }
            return result
        }

    }

}
