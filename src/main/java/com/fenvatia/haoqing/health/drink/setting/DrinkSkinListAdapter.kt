/*
 * Binds each SkinBean to a drink skin list row. It loads the skin image with a default
 * placeholder, decides whether the skin is currently usable and builds the validity-period text.
 * From those results it toggles the expiry, selection and invalid-tip views.
 */
package com.fenvatia.haoqing.health.drink.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.skin.export.bean.SkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.common3.TimeUtils as SkinDateUtils

class DrinkSkinListAdapter: BaseQuickAdapter<SkinBean, BaseViewHolder>(R.layout.item_drink_skin_list) {

    /**
     * A receiveCondition of 1 makes the skin valid regardless of its validity dates.
     */
    private fun isFreeReceive(receiveCondition: Int): Boolean =
        receiveCondition == 1

    override fun convert(holder: BaseViewHolder, item: SkinBean) {
        val imageView = holder.getView<ImageDraweeView>(R.id.iv_drink_skin_img)
        AppImageLoader.getInstance()
            .loadImage(item.img, imageView, R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default)

        // 有效期处理
        val validStartTime = item.validStartTime
        val validEndTime = item.validEndTime
        val nowTime = System.currentTimeMillis()
        val receiveCondition = item.receiveCondition
        // A skin is valid if isFreeReceive holds, or if the current time in milliseconds lies
        // within validStartTime and validEndTime as judged by SkinDateUtils.isInRange.
        val isValid = isFreeReceive(receiveCondition) ||
                SkinDateUtils.isInRange(validStartTime, validEndTime, nowTime)
        // 无效或免费领取的皮肤不显示有效期
        val isValidWithExpire = Pair(
            isValid,
            when {
                // A skin that is not free and is within its range gets R.string.term_of_validity,
                // filled with its start and end dates in yyyy.MM.dd form.
                !isValid || isFreeReceive(receiveCondition) -> ""
                else -> context.getString(
                    R.string.term_of_validity,
                    SkinDateUtils.formatTimestamp(item.validStartTime, "yyyy.MM.dd"),
                    SkinDateUtils.formatTimestamp(item.validEndTime, "yyyy.MM.dd")
                )
            }.toString()
        )

        // The invalid tip and the expiry text exclude each other: one is gone whenever the other
        // is shown. Both selection views follow item.isSelected.
        holder.setText(R.id.tv_drink_skin_title, item.name)
            .setText(R.id.tv_drink_skin_expire, isValidWithExpire.second)
            .setGone(R.id.tv_drink_skin_expire, !isValidWithExpire.first)
            .setGone(R.id.view_drink_skin_select, !item.isSelected)
            .setGone(R.id.iv_drink_skin_select, !item.isSelected)
            .setGone(R.id.tv_skin_invalid_tip, isValidWithExpire.first)

    }
}
