/*
 * Lists skins, each with its picture, name and selection mark. It decides for each skin whether it
 * counts as available. A skin is available when its receive condition is 1 or when the current
 * time falls inside its validity window. Available skins with any other receive condition show
 * their validity dates, and unavailable skins show the invalid tip instead.
 */
package app.skin3

import android.view.View
import app.common3.TimeUtils
import app.image.AppImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.export.bean.SkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.EnumDateFormatter

class SkinListAdapter : BaseQuickAdapter<SkinBean, BaseViewHolder>(R.layout.item_drink_skin_list) {
    override fun convert(holder: BaseViewHolder, item: SkinBean) {
        val img = holder.getView<View>(R.id.iv_drink_skin_img) as ImageDraweeView
        AppImageManager.getInstance()
            .displayImage(item.img, img, com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default, com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
        val validStartTime: Int = item.validStartTime
        val validEndTime: Int = item.validEndTime
        val currentTime = System.currentTimeMillis()
        val receiveCondition = item.receiveCondition
        val isReceiveAnytimeValid: Boolean = isReceiveConditionMet(receiveCondition)
        val timeRangeValid = TimeUtils.isInRange(validStartTime, validEndTime, currentTime)
        // 计算 Visibility
        val isVisible = isReceiveAnytimeValid || timeRangeValid

        var tip = ""
        // When the condition is not 1, isVisible can only be true through the time window. So the
        // date range appears only for time-limited skins, and condition 1 leaves the tip empty.
        if (isVisible && !isReceiveConditionMet(receiveCondition)) {
            tip = context.getString(
                com.fenvatia.haoqing.base.view.R.string.term_of_validity,
                TimeUtils.formatTimestamp(
                    item.validStartTime,
                    EnumDateFormatter.DATE_DOT_YEAR.getFormatter()
                ),
                TimeUtils.formatTimestamp(
                    item.validEndTime,
                    EnumDateFormatter.DATE_DOT_YEAR.getFormatter()
                )
            )
        }

        // The selection view and icon follow item.isSelected, whatever the skin's availability.
        // The expire text and the invalid tip are shown in opposite cases, so exactly one of them
        // is visible.
        holder.setText(R.id.tv_drink_skin_title, item.name)
            .setText(R.id.tv_drink_skin_expire, tip)
            .setGone(R.id.tv_drink_skin_expire, !isVisible).setGone(R.id.view_drink_skin_select, !item.isSelected)
            .setGone(R.id.iv_drink_skin_select, !item.isSelected)
            .setGone(R.id.tv_skin_invalid_tip, isVisible)
    }

    private fun isReceiveConditionMet(receiveCondition: Int): Boolean {
        return receiveCondition == 1
    }
}
