/*
 * Binds each health-data sync row: it shows the record date, a summary of the incoming health
 * value (a weight with the user's unit label, or a step count) and, when a cloud record already
 * exists, a second summary of that existing cloud value. The weight unit, unit label and
 * decimal-precision flag are read lazily from UserInfoUtil and shared by every row. The payload
 * overload re-applies only the selection state of the row's indicator.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import android.view.View
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.NumberUtils

class HiHealthSyncAdapter : BaseQuickAdapter<HiHealthSyncData, BaseViewHolder>(
    R.layout.item_health_data_sync, null
) {

    /**
     * Read once on first bind and kept for the adapter's lifetime, so a unit change made while
     * this adapter lives is not picked up until a new adapter is created.
     */
    private val unitText: String by lazy { UserInfoUtil.getInstance().weightUnitName }
    private val weightUnit: EnumWeightUnit by lazy { UserInfoUtil.getInstance().weightUnit }
    private val isDecimalEnabled: Boolean by lazy {
        UserInfoUtil.getInstance().hasTwoDecimalPrecision()
    }

    /**
     * Builds both texts from the item's syncType; the same two views show either weight or step
     * content.
     */
    override fun convert(holder: BaseViewHolder, item: HiHealthSyncData) {
        holder.setText(R.id.tv_sync_data_date, item.createDateText)
        // Both texts start empty, so a syncType that is neither WEIGHT nor STEP binds empty
        // content and an empty exist text.
        var content = ""
        var existContent = ""
        if (item.syncType == HiHealthSyncType.WEIGHT) {
            // A missing cloud weight info is formatted as 0f, so the text is always built even
            // when it is not shown.
            val latestCloudWeightText = NumberUtils.weightToString(
                weightUnit,
                item.cloudWeightInfo?.weight
                ?: 0f, isDecimalEnabled
            )
            // The exist text is the fixed prefix string followed by the cloud weight formatted
            // with the same pattern as the incoming weight.
            if (item.isCloudExist) {
                existContent = ResourceUtils.getString(R.string.hw_health_sync_data_exist_content)
                existContent +=
                    ResourceUtils.getFormattedString(
                        R.string.hw_health_sync_weight_data_content,
                        latestCloudWeightText,
                        unitText
                    )
            }
            val weightDataText = NumberUtils.weightToString(
                weightUnit,
                item.healthWeightInfo?.weight ?: 0f,
                isDecimalEnabled
            )
            // Example: weightDataText "65.0" and unitText "kg" fill the two arguments of the
            // weight content pattern.
            content = ResourceUtils.getFormattedString(
                R.string.hw_health_sync_weight_data_content,
                weightDataText,
                unitText
            )
        } else if (item.syncType == HiHealthSyncType.STEP) {
            // Same prefix-plus-value layout as the weight branch, using the cloud record count
            // instead of a weight.
            if (item.isCloudExist) {
                existContent = ResourceUtils.getString(R.string.hw_health_sync_data_exist_content)
                val existText = item.statisticsStepBean?.recordCount.toString()
                existContent +=
                    ResourceUtils.getFormattedString(
                        R.string.hw_health_sync_step_data_content,
                        existText
                    )
            }
            // The incoming step count fills the same pattern that is used for the cloud record
            // count.
            val stepText = item.healthStepBean?.count.toString()
            content = ResourceUtils.getFormattedString(R.string.hw_health_sync_step_data_content, stepText)
        }
        // The exist text and its label are both hidden when no cloud record exists, so a stale
        // exist text never shows.
        holder.setText(R.id.tv_sync_data_content, content)
            .setText(R.id.tv_sync_data_exist, existContent)
            .setGone(R.id.tv_sync_data_exist, !item.isCloudExist)
            .setGone(R.id.label_sync_data_exist, !item.isCloudExist)
        // getViewOrNull tolerates a layout without iv_select; the selection state is then simply
        // not shown.
        val ivSelect = holder.getViewOrNull<View>(R.id.iv_select)
        ivSelect?.isSelected = item.isSelect
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HiHealthSyncData,
        payloads: List<Any>
    ) {
        // After the base call, only the selection indicator is updated; texts bound in the full
        // convert are left as they are.
        super.convert(holder, item, payloads)
        val ivSelect = holder.getViewOrNull<View>(R.id.iv_select)
        ivSelect?.isSelected = item.isSelect
    }
}
