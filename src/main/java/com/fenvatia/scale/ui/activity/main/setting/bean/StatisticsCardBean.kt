/*
 * Serializable statistics card entry: an optional card definition plus text fields and a quantity.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import com.fenvatia.scale.ui.activity.main.setting.statistics.StatisticsCard
import java.io.Serializable

data class StatisticsCardBean @JvmOverloads constructor(
        var cardDef: StatisticsCard? = null,
        var category: String = "",
        var icon: String = "",
        var name: String = "",
        var quantity: Int = 0,
        var scheme: String = "",
        var unit: String = ""
) : Serializable {

    /**
     * Any quantity at or below zero shows as "0", so -3 displays "0" while 5 displays "5".
     */
    fun getQuantityString(): String {
        return if(quantity <= 0) "0" else quantity.toString()
    }
}
