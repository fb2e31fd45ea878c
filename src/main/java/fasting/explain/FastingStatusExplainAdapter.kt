/*
 * Binds each fasting status to a FastingStatusItemProgressView. A selected bean gets the progress
 * style and any other bean the normal style, both on full binds and on payload refreshes.
 */
package fasting.explain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.bean.FastingStatusBean
import com.fenvatia.haoqing.fasting.view.FastingStatusItemProgressView

class FastingStatusExplainAdapter :
    BaseQuickAdapter<FastingStatusBean, BaseViewHolder>(R.layout.item_fasting_status_explain) {
    override fun convert(holder: BaseViewHolder, item: FastingStatusBean) {
        val view = holder.getView<FastingStatusItemProgressView>(R.id.item_fasting_status)
        if (item.select) {
            view.showProgressStatus(item.status)
        } else {
            view.showNormalStatus(item.status)
        }
    }

    /**
     * Repeats the full binding whatever the payloads contain, so a partial refresh redraws the row
     * exactly like a full bind.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: FastingStatusBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val view = holder.getView<FastingStatusItemProgressView>(R.id.item_fasting_status)
        if (item.select) {
            view.showProgressStatus(item.status)
        } else {
            view.showNormalStatus(item.status)
        }
    }
}
