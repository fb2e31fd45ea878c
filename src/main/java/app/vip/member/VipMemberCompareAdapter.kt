/*
 * Binds each comparison row: the benefit name plus two indicators, one per tier, each selected
 * from an integer flag.
 */
package app.vip.member

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberCompareBean

/**
 * 权益对比
 */
class VipMemberCompareAdapter : BaseQuickAdapter<VipMemberCompareBean, BaseViewHolder>(R.layout.item_vip_member_compare) {

    override fun convert(holder: BaseViewHolder, item: VipMemberCompareBean) {
        holder.setText(R.id.tv_vip_member_compare_item_name, item.equityName)
        // Only a flag of exactly 1 selects the view, and 0 or any other value clears it, which
        // matters because rows are recycled.
        holder.getView<View>(R.id.iv_vip_member_compare_normal_level).isSelected = (item.freeCanUse == 1)
        holder.getView<View>(R.id.iv_vip_member_compare_vip_level).isSelected = (item.fellowCanUse == 1)
    }
}
