/*
 * Binds one sync record to each list row, showing its date, a value from the health source and,
 * when a cloud record exists, a notice carrying the cloud value. Weight rows format both weights
 * with the user's unit, unit name and decimal setting, which are read through lazies shared by
 * every row. Step rows show counts instead, and any other sync type gets empty text. A bind that
 * carries payloads goes through the base handling and then reapplies only the selection flag.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.utils.common.ListUtils

/**
 * 华为 sync adapter
 **/
class HiHealthSyncDataAdapter :
    BaseQuickAdapter<HiHealthSyncData, BaseViewHolder>(R.layout.item_health_data_sync) {

    /**
     * These lazies read the user's settings on the first weight bind and keep them for this
     * adapter's lifetime, so later setting changes are not seen by this instance.
     */
    private val unitNameLazy = lazy { UserManager.getInstance().getUnitName() }
    private val unitLazy = lazy { UserManager.getInstance().getUnit() }
    private val kgUnitSupportDoubleLazy = lazy { UserManager.getInstance().isKgUnitSupportDouble() }

    private val kgUnitSupportDouble by kgUnitSupportDoubleLazy
    private val unit by unitLazy
    private val unitName by unitNameLazy

    override fun convert(holder: BaseViewHolder, item: HiHealthSyncData) {
        // Stays empty unless a cloud record exists; the view that shows it is hidden in that case
        // anyway.
        var cloudDesc = ""
        val cloudValue: String
        if (item.syncType == HiHealthSyncType.WEIGHT) {
            // A missing cloud weight info is formatted as 0f rather than skipped.
            val showCloudWeight = ListUtils.formatWeight(
                unit,
                item.cloudWeightInfo?.weight ?: 0f, kgUnitSupportDouble
            )
            if (item.isCloudExist) {
                cloudDesc = ResourceUtils.getString(R.string.hw_health_sync_data_exist_content) +
                        ResourceUtils.getFormatString(
                            R.string.hw_health_sync_weight_data_content,
                            showCloudWeight, unitName
                        )
            }
            val showHealthWeight = ListUtils.formatWeight(
                unit,
                item.healthWeightInfo?.weight ?: 0f, kgUnitSupportDouble
            )
            // cloudValue receives the health-side weight here, not the cloud one.
            cloudValue = ResourceUtils.getFormatString(
                R.string.hw_health_sync_weight_data_content,
                showHealthWeight, unitName
            )
        } else if (item.syncType == HiHealthSyncType.STEP) {
            if (item.isCloudExist) {
                cloudDesc = ResourceUtils.getString(R.string.hw_health_sync_data_exist_content) +
                        ResourceUtils.getFormatString(
                            R.string.hw_health_sync_step_data_content,
                            item.statisticsStepBean?.recordCount.toString()
                        )
            }
            cloudValue = ResourceUtils.getFormatString(
                R.string.hw_health_sync_step_data_content,
                item.healthStepBean?.count.toString()
            )
        } else {
            // Types other than WEIGHT and STEP leave both the content and the existence text
            // empty.
            cloudValue = ""
        }
        holder.setText(R.id.tv_sync_data_date, item.createDateText)
            .setText(R.id.tv_sync_data_content, cloudValue)
            .setText(R.id.tv_sync_data_exist, cloudDesc)
            .setGone(R.id.tv_sync_data_exist, !item.isCloudExist)
            .setGone(R.id.label_sync_data_exist, !item.isCloudExist)
        // 捕获 可能的空指针
        holder.getViewOrNull<View>(R.id.iv_select)?.isSelected = item.isSelect
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HiHealthSyncData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Setting only the selection state lets a selection toggle refresh the row without
        // rewriting its texts.
        holder.getViewOrNull<View>(R.id.iv_select)?.isSelected = item.isSelect
    }
}
