/*
 * Lists past weight targets, one row per PlanHistoryBean, showing success or failure, the
 * start-to-end date range, the target direction, and the start and end weights. The unit label,
 * unit and precision flag are read from UserInfoUtil on first bind and then cached for the
 * adapter's life, so a later unit change shows only in a new adapter. convert formats both weights
 * through NumberUtils.weightToString with the cached unit and flag, then appends the label.
 */
package target.history

import app.util7.UserInfoUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.history.PlanHistoryBean
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.DateUtils2
import app.date.NumberUtils
import java.util.Date

class TargetHistoryAdapter(
) : BaseQuickAdapter<PlanHistoryBean, BaseViewHolder>(R.layout.item_target_history) {

    private val unitLabel: String by lazy {
        readUnitLabel()
    }

    private val weightUnit: EnumWeightUnit by lazy {
        readWeightUnit()
    }

    /**
     * Holds hasTwoDecimalPrecision() as it stands and is passed through isMetric() as
     * weightToString's last argument.
     */
    private val metric: Boolean by lazy {
        readMetric()
    }

    private fun isMetric() = metric

    @JvmName("currentWeightUnit")
    private fun getWeightUnit() = weightUnit

    fun getUnitSuffix() = unitLabel

    private companion object {
        private fun readUnitLabel() =
            UserInfoUtil.getInstance().weightUnitName

        private fun readMetric() =
            UserInfoUtil.getInstance().hasTwoDecimalPrecision()

        private fun readWeightUnit() =
            UserInfoUtil.getInstance().weightUnit
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PlanHistoryBean
    ) {
        // Only status 1 shows the success icon; any other value shows the fail icon.
        if (item.status == 1) holder.setImageResource(
            R.id.target_item_history_state_img,
            R.drawable.target_item_success
        )
        else holder.setImageResource(
            R.id.target_item_history_state_img,
            R.drawable.target_item_fail
        )
        // Start and end dates are stored in seconds and turned into milliseconds for Date; both
        // use the DATE_TIME_STR_1 pattern, giving "start - end".
        val targetTime = Date(item.endDate * 1000L)
        val finishDateEndStr = DateUtils2.formatDate(
            targetTime,
            EnumDateFormatter.DATE_TIME_STR_1.formatter
        )
        val startTime = Date(item.startDate * 1000L)
        val date3Str = DateUtils2.formatDate(
            startTime,
            EnumDateFormatter.DATE_TIME_STR_1.formatter
        )
        holder.setText(
            R.id.target_item_finishtime,
            "$date3Str - $finishDateEndStr"
        )
        val startWeight = NumberUtils.weightToString(
            getWeightUnit(),
            item.startWeight,
            isMetric()
        )
        val endWeight = NumberUtils.weightToString(
            getWeightUnit(),
            item.endWeight,
            isMetric()
        )
        val reduceRes: Int
        val targetType: String
        // targetType 0 and 1 share the arrow icon and take the up and down texts; every other
        // value, negatives included, is treated as keep and gets the range icon.
        when (item.targetType) {
            0 -> {
                reduceRes = R.drawable.target_item_go
                targetType = context.getString(
                    R.string.new_target_detail_up
                )
            }

            1 -> {
                reduceRes = R.drawable.target_item_go
                targetType = context.getString(
                    R.string.new_target_detail_down
                )
            }

            else -> {
                reduceRes = R.drawable.target_item_range
                targetType = context.getString(
                    R.string.new_target_detail_keep
                )
            }
        }
        // Example: targetType 1, a start weight formatted as 60.5 and the label kg give "<down
        // text> 60.5kg" in the first field; the second field gets only the end weight and label.
        holder.setText(
            R.id.target_item_reducerecord,
            "$targetType $startWeight${getUnitSuffix()}"
        )
            .setText(
                R.id.target_item_reducerecord1,
                "$endWeight${getUnitSuffix()}"
            )
            .setImageResource(
                R.id.target_item_reduceimg, reduceRes
            )
    }
}
