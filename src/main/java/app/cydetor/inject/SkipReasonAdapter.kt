/*
 * Shows the skip reasons for a sport plan as cards, one per SkipReasonBean, each with the reason's
 * name, an icon chosen by reasonId and a selected state. It also reports the chosen reason's code
 * and whether any bean is flagged as today being in menstruation.
 */
package app.cydetor.inject

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SkipReasonBean

class SkipReasonAdapter : BaseQuickAdapter<SkipReasonBean, BaseViewHolder>(R.layout.item_skip_sport_plan) {
    override fun convert(holder: BaseViewHolder, item: SkipReasonBean) {
        holder.getView<TextView>(R.id.tv_open_tip).text = item.reasonName
        holder.getView<TextView>(R.id.tv_tip_des).text = "" //重置内容 防止复用
        holder.getView<ConstraintLayout>(R.id.cl).isSelected = item.selected

        // Ids 0 to 4 each map to one icon, and only id 2 can add the tip text, when
        // todayInMenstruation is set; any other id sets no icon.
        when (item.reasonId) {
            0 -> {
                holder.getView<ImageView>(R.id.iv_top_bg).setImageResource(R.drawable.icon_something)
            }
            1 -> {
                holder.getView<ImageView>(R.id.iv_top_bg).setImageResource(R.drawable.icon_weather)
            }
            2 -> {
                holder.getView<ImageView>(R.id.iv_top_bg).setImageResource(R.drawable.icon_period)
                if (item.todayInMenstruation) holder.getView<TextView>(R.id.tv_tip_des).text = context.getText(R.string.sport_aunt_day)
            }
            3 -> {
                holder.getView<ImageView>(R.id.iv_top_bg).setImageResource(R.drawable.icon_ill)
            }
            4 -> {
                holder.getView<ImageView>(R.id.iv_top_bg).setImageResource(R.drawable.icon_lazy)
            }
        }
    }

    /**
     * 选择点击状态
     */
    override fun convert(holder: BaseViewHolder, item: SkipReasonBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Partial update: the first payload must be a Boolean, and only the card's selected state
        // changes.
        holder.getView<ConstraintLayout>(R.id.cl).isSelected = payloads[0] as Boolean
    }

    /**
     * @return 获取这次跳过原因 code (此处单选)
     */
    fun getSelectedReasonCode(): String {
        var code = ""
        // return@breaking leaves the run block at the first selected bean, so the code comes from
        // that bean: a reasonId of 2 gives "3", and with nothing selected the result stays empty.
        this.run breaking@{
            data.map { bean ->
                if (bean.selected){
                    code = (bean.reasonId + 1).toString()
                    return@breaking
                }
            }
        }

        return code
    }

    /**
     * @return 今天是否每经期
     */
    fun hasTodayInMenstruation(): Boolean {
        // The non-local return ends the loop at the first bean with the flag set; an empty list
        // gives false.
        data.map { bean ->
            if (bean.todayInMenstruation) {
                return true
            }
        }
        return false
    }

}
