/*
 * Binds each ScaleBabyModeBean into an item_scale_baby_mode row, setting the row image from
 * modeImg and its text from modeName; ScaleBabyModeDialog supplies the list and handles clicks.
 */
package scale.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.main.mode.ScaleBabyModeBean

class ScaleBabyModeAdapter : BaseQuickAdapter<ScaleBabyModeBean, BaseViewHolder>(R.layout.item_scale_baby_mode) {
    override fun convert(holder: BaseViewHolder, item: ScaleBabyModeBean) {
        holder.apply {
            setImageResource(R.id.iv_scale_baby_mode, item.modeImg)
            setText(R.id.tv_scale_baby_mode, item.modeName)
        }
    }
}
