/*
 * Binds one row of the free-versus-member comparison: the equity name, plus two indicators whose
 * selected state shows whether each tier can use it.
 */
package com.fenvatia.haoqing.member.product

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberCompareBean

class VipMemberCompareAdapter :
    BaseQuickAdapter<VipMemberCompareBean, BaseViewHolder>(R.layout.item_vip_member_compare) {

    override fun convert(holder: BaseViewHolder, item: VipMemberCompareBean) {
        holder.setText(R.id.tv_vip_member_compare_item_name, item.equityName)
        holder.getView<View>(R.id.iv_vip_member_compare_normal_level).isSelected =
            item.freeCanUse == 1
        holder.getView<View>(R.id.iv_vip_member_compare_vip_level).isSelected =
            item.fellowCanUse == 1
    }
}
