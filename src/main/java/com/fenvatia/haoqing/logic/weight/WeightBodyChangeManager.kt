/*
 * Works out how a signed-in user's weight, body-fat rate and muscle rate changed across a
 * day-number window, and returns the results as display strings. Callers pass day numbers to
 * computeBodyChange, or first turn second-based timestamps into a DateRange with parseDateRange
 * and pass that to computeBodyChangeForRange. computeBodyChange reads the user and unit settings
 * from UserInfoUtil and fetches two record pairs from ZalvaDexDBManager, one for weight and one
 * for the rates. In each pair it subtracts the first value from the last. Any value it cannot
 * compute stays as "--", and the unit label always comes from resolveWeightUnit.
 */
package com.fenvatia.haoqing.logic.weight

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.date.DateUtils2
import app.date.NumberUtils
import app.date.StringUtil
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import com.fenvatia.utils.common.EnumWeightUnit

import java.io.Serializable
import java.util.Date

import kotlin.jvm.JvmStatic

/**
 * 身体变化数据管理器
 * <p>
 * 负责：
 * 1. 校验/解析起止时间
 * 2. 查询并汇总体重、体脂率、肌肉率变化
 * 3. 输出 {@link BodyChangeResult}
 * </p>
 */
@StabilityInferred(parameters = 0)
class WeightBodyChangeManager(context: Context) {

    /**
     * Keeps the application context, so the manager holds no reference to a shorter-lived context
     * such as an Activity.
     */
    private val appContext = context.applicationContext
    /**
     * One database manager per instance serves all four queries in computeBodyChange.
     */
    private val weightDbManager = ZalvaDexDBManager(appContext)

    /**
     * 身体变化结果
     */
    data class BodyChangeResult(
        val weightChange: String,
        val bodyFatRateChange: String,
        val muscleRateChange: String,
        val weightUnit: String
    ) : Serializable

    /**
     * 日期区间
     */
    data class DateRange(
        val startDateNum: Int,
        val endDateNum: Int
    ) : Serializable

    /**
     * 生成占位结果（用于无数据或未登录）
     */
    fun createPlaceholderResult(base: UserBase?): BodyChangeResult {
        return BodyChangeResult(
            weightChange = PLACEHOLDER,
            bodyFatRateChange = PLACEHOLDER,
            muscleRateChange = PLACEHOLDER,
            weightUnit = resolveWeightUnit(base)
        )
    }

    /**
     * 计算身体变化（入参为 dateNum）
     */
    fun computeBodyChange(startDateNum: Int, endDateNum: Int): BodyChangeResult {
        val userDetailBean = UserInfoUtil.getInstance().getCurrentUser()
        // The placeholder is built before the user check, so even the early return carries a unit
        // label. A missing user or a non-positive userId gives "--" for all three changes.
        val placeholderResult = createPlaceholderResult(userDetailBean)

        if (userDetailBean == null || userDetailBean.userId <= 0) {
            return placeholderResult
        }

        val weightUnit = UserInfoUtil.getInstance().getWeightUnit()
        val hasTwoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        val userId = userDetailBean.userId
        // Each value starts as "--" and is replaced only when its own record pair is usable.
        var weightChange = placeholderResult.weightChange
        var bodyFatRateChange = placeholderResult.bodyFatRateChange
        var muscleRateChange = placeholderResult.muscleRateChange

        try {
            val firstDayValidWeight = weightDbManager.getLatestDailyWeight(userId, startDateNum, endDateNum, 100)
            val lastDayValidWeight = weightDbManager.getLastDailyWeight(userId, startDateNum, endDateNum, 100)
            // A change needs two distinct records. When both lookups return the same id, the value
            // stays "--" instead of showing 0.
            if (firstDayValidWeight != null && lastDayValidWeight != null &&
                firstDayValidWeight.id != lastDayValidWeight.id
            ) {
                // Both weights are converted with the user's unit and precision before
                // subtracting, so the difference is in display units; for example, 70.5 then 69.8
                // gives -0.7.
                val firstWeightValue = NumberUtils.weightToFloat(weightUnit, firstDayValidWeight.weight, hasTwoDecimalPrecision)
                val lastWeightValue = NumberUtils.weightToFloat(weightUnit, lastDayValidWeight.weight, hasTwoDecimalPrecision)
                val rawWeightChange = lastWeightValue - firstWeightValue
                weightChange = formatWeightChange(rawWeightChange, weightUnit, hasTwoDecimalPrecision)
            }

            // The rates use a separate record pair from the weight, so the two kinds of change may
            // come from different records.
            val firstValidOperateWeight = weightDbManager.getLatestDailyValidWeight(userId, startDateNum, endDateNum, 100)
            val lastValidOperateWeight = weightDbManager.getLastDailyValidWeight(userId, startDateNum, endDateNum, 100)
            if (firstValidOperateWeight != null && lastValidOperateWeight != null &&
                firstValidOperateWeight.id != lastValidOperateWeight.id
            ) {
                val firstFatRate = firstValidOperateWeight.getFat(1)
                val lastFatRate = lastValidOperateWeight.getFat(1)
                // Each difference is last minus first and goes through roundHalfUp with 1. For
                // example, 23.0 then 22.4 shows as "-0.6".
                val fatRateChange = NumberUtils.roundHalfUp(lastFatRate - firstFatRate, 1)

                val firstMuscleRate = firstValidOperateWeight.getMuscle(1)
                val lastMuscleRate = lastValidOperateWeight.getMuscle(1)
                val muscleChange = NumberUtils.roundHalfUp(lastMuscleRate - firstMuscleRate, 1)

                bodyFatRateChange = formatChange(fatRateChange)
                muscleRateChange = formatChange(muscleChange)
            }
        } catch (e: Exception) {
            // An exception in any query is logged, and the values already set are still returned.
            // Weight can therefore appear while the rates stay "--".
            FileLogger.error(TAG, "查询身体变化数据异常:$e")
        }

        return BodyChangeResult(weightChange, bodyFatRateChange, muscleRateChange, placeholderResult.weightUnit)
    }

    /**
     * 快捷查询接口：直接使用时间区间对象
     */
    fun computeBodyChangeForRange(range: DateRange?): BodyChangeResult {
        if (range == null) {
            // Passing null here means the unit label falls back to the saved name, or else to the
            // current unit setting.
            return createPlaceholderResult(null)
        }
        return computeBodyChange(range.startDateNum, range.endDateNum)
    }

    /**
     * 格式化体脂率/肌肉率的变化，正数补加号
     */
    fun formatChange(value: Float): String {
        // Only positive values get a plus sign: 1.5 gives "+1.5", -1.5 gives "-1.5" and 0.0 gives
        // "0.0".
        return if (value > 0) "+$value" else value.toString()
    }

    /**
     * 格式化体重变化，正数补加号
     */
    fun formatWeightChange(value: Float, unit: EnumWeightUnit, hasTwoDecimalPrecision: Boolean): String {
        val formattedValue = NumberUtils.formatWeightDisplay(unit, value, hasTwoDecimalPrecision)
        // The sign is chosen from the unformatted value, so any value above zero gets a plus
        // prefix, whatever formatWeightDisplay returns.
        return if (value > 0) "+$formattedValue" else formattedValue
    }

    /**
     * 已保存的体重单位名称优先；为空时回退到用户或当前体重单位的资源值
     */
    fun resolveWeightUnit(base: UserBase?): String {
        val weightUnit = UserInfoUtil.getInstance().getWeightUnitName()
        // The preference order is the saved unit name, then the unit stored on the given user,
        // then the current unit setting. The last two are turned into label text through
        // ResourceUtils.
        return when {
            !StringUtil.isNullOrEmpty(weightUnit) -> weightUnit
            base != null -> {
                val localUnit = EnumWeightUnit.get(base.unit)
                ResourceUtils.getString(localUnit.getName())
            }

            else -> ResourceUtils.getString(UserInfoUtil.getInstance().getWeightUnit().getName())
        }
    }

    companion object {
        const val TAG = "WeightBodyChangeManager"

        const val PLACEHOLDER = "--"

        /**
         * 将秒级起止时间戳解析为日期区间，无效时返回 null
         */
        @JvmStatic
        fun parseDateRange(startTime: String?, endTime: String?): DateRange? {
            if (StringUtil.isNullOrEmpty(startTime) || StringUtil.isNullOrEmpty(endTime)) {
                return null
            }
            try {
                // Each input is trimmed and parsed as whole seconds, so "  120 " parses, but
                // "12.5" throws and ends in null.
                val startTimeMillis = startTime!!.trim().toLong()
                val endTimeMillis = endTime!!.trim().toLong()
                // Equal start and end values are accepted. Values that are not positive, or a
                // start later than the end, give null.
                if (startTimeMillis <= 0 || endTimeMillis <= 0 || startTimeMillis > endTimeMillis) {
                    return null
                }

                // multiplyExact throws ArithmeticException on Long overflow instead of wrapping,
                // and the catch below turns that into null.
                val startDateNum = DateUtils2.getDateNum(
                    Date(Math.multiplyExact(startTimeMillis, 1000L))
                )
                val endDateNum = DateUtils2.getDateNum(
                    Date(Math.multiplyExact(endTimeMillis, 1000L))
                )
                // The day numbers are checked again for positive values and order.
                if (startDateNum <= 0 || endDateNum <= 0 || startDateNum > endDateNum) {
                    return null
                }
                return DateRange(startDateNum, endDateNum)
            } catch (e: Exception) {
                FileLogger.error(TAG, "时间参数异常 startTime=${startTime} endTime=${endTime} error=${e}")
                return null
            }
        }
    }
}
