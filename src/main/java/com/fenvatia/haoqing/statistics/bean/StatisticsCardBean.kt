/*
 * Serializable statistics card model; quantityString turns the quantity into display text.
 */
package com.fenvatia.haoqing.statistics.bean

import com.fenvatia.haoqing.statistics.StatisticsCard
import java.io.Serializable

data class StatisticsCardBean @JvmOverloads constructor(
    var cardDef: StatisticsCard? = null,
    var category: String = "",
    var icon: String = "",
    var name: String = "",
    var quantity: Int = 0,
    var scheme: String = "",
    var unit: String = "",
    var waitSync: Boolean = false,
) : Serializable {
    val quantityString: String
        get() {
            // Zero or negative quantities, such as -3, show as "0", while 5 shows as "5".
            return if (quantity <= 0) {
                "0"
            } else {
                quantity.toString()
            }
        }
}
