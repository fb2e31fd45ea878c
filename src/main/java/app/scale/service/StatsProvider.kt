package app.scale.service

import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightStandard

/** Looks up the body-data standards (BMI, fat, ...) that a value falls into for a user. */
interface StatsProvider {
    /** The standard bands of a kind for the user, for a value. */
    fun queryRecords(dateType: EnumStandardDateType, user: UserBase?, weight: Float): List<WeightStandard>?

    /** The band the value falls into, or null. */
    fun queryRecord(dateType: EnumStandardDateType, user: UserBase?, weight: Float, weight2: Float): WeightStandard?

    companion object {
        @JvmField
        val INSTANCE: Companion = this
    }
}
