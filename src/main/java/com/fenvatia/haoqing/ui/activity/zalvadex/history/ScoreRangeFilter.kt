/*
 * Scans a list of weight standards and returns the first entry whose type matches the requested
 * standard type and whose data range contains the value, or null if none does. For BMI, a zero
 * value is replaced by a BMI computed from height and base weight. Body-fat entries must also
 * match the user's sex and age. Other types compare the raw value. Missing user fields fall back
 * to sex 1, age 20 and height 170.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import app.util7.BodyFormulaUtil
import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightStandard

/**
 * 在标准列表中查找与类型、用户信息及数值相匹配的档位。
 */
object ScoreRangeFilter {
    const val ZERO_INDEX = 0
    const val DEFAULT_SCORE = 60f
    const val DEFAULT_CAP = 60f

    fun findMatchingStandard(
        list: List<WeightStandard>,
        type: EnumStandardDateType,
        base: UserBase?,
        value: Float,
        baseweight: Float,
    ): WeightStandard? {
        val sex = base?.sex?.toInt() ?: 1
        val age = base?.age ?: 20
        val height = base?.height ?: 170
        var result: WeightStandard? = null
        var valueTemp: Float
        for (weightStandard in list) {
            if (weightStandard.type != type.`val`) {
                continue
            }
            // For BMI, a value above 60 keeps this default, so 75 is matched as 60, while 25 is
            // matched as 25; the range test is half-open, so 60 needs an entry with endData above
            // 60.
            valueTemp = DEFAULT_SCORE
            when (type) {
                EnumStandardDateType.TYPE_BMI -> {
                    if (value == ZERO_INDEX.toFloat()) {
                        valueTemp = BodyFormulaUtil.calcBmiFromCm(height, baseweight)
                    } else if (!(value > DEFAULT_CAP)) {
                        valueTemp = value
                    }
                    if (valueTemp >= weightStandard.startData && valueTemp < weightStandard.endData) {
                        result = weightStandard
                        break
                    }
                }
                EnumStandardDateType.TYPE_FAT -> {
                    // 数值超过上限时按上限值匹配
                    result = if (value > DEFAULT_CAP) {
                        if ((
                                weightStandard.sex == sex && age >= weightStandard.startAge &&
                                    age <= weightStandard.endAge && DEFAULT_CAP >= weightStandard.startData &&
                                    DEFAULT_CAP <= weightStandard.endData
                            )
                        ) {
                            weightStandard
                        } else {
                            null
                        }
                    } else {
                        if (weightStandard.sex == sex && age >= weightStandard.startAge && age <= weightStandard.endAge) {
                            if (value > weightStandard.startData && value <= weightStandard.endData) {
                                weightStandard
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Fat assigns result on every entry of the type, including null, so breaking
                    // here is what stops a later non-matching entry from clearing a found match.
                    if (result != null) {
                        break
                    }
                }
                else -> {
                    // Any other type ignores sex and age and uses the raw value with no cap,
                    // including zero.
                    if (value >= weightStandard.startData && value < weightStandard.endData) {
                        result = weightStandard
                        break
                    }
                }
            }
        }
        return result
    }
}
