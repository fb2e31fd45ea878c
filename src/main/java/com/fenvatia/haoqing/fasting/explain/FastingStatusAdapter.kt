/*
 * Binds each FastingStatusBean to the single FastingStatusItemProgressView in its row, drawing the
 * bean's status in a selected or a normal style depending on its select flag. Both convert
 * overloads run the same body, so a partial rebind with payloads redraws the row exactly as a full
 * bind does.
 */
package com.fenvatia.haoqing.fasting.explain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.bean.FastingStatusBean
import com.fenvatia.haoqing.fasting.view.FastingStatusItemProgressView

class FastingStatusAdapter : BaseQuickAdapter<FastingStatusBean, BaseViewHolder>(R.layout.item_fasting_status_explain) {
    override fun convert(helper: BaseViewHolder, item: FastingStatusBean) {
        val itemView = helper.getView<FastingStatusItemProgressView>(R.id.item_fasting_status)
        // select only picks the style; status is passed through unchanged either way.
        if(item.select){
            itemView.showSelectedStatus(item.status)
        }else{
            itemView.showNormalStatus(item.status)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: FastingStatusBean,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        val itemView = helper.getView<FastingStatusItemProgressView>(R.id.item_fasting_status)
        if(item.select){
            itemView.showSelectedStatus(item.status)
        }else{
            itemView.showNormalStatus(item.status)
        }
    }
}
