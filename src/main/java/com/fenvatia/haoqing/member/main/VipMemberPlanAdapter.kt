/*
 * Binds special plan items into rows of item_vip_member_plan, showing each plan's name and its
 * cover image loaded at screen width.
 */
package com.fenvatia.haoqing.member.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class VipMemberPlanAdapter : BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_vip_member_plan) {

    /**
     * VIP会员主页计划封面宽度
     */
    private val coverWidth: Int by lazy {
        // Lazy, so the screen width is read once on the first bind and shared by all rows.
        DensityUtils.getScreenWidth(context)
    }

    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        holder.setText(R.id.tv_vip_member_plan_name, item.name)
        // The cover is requested at full screen width, with the same default drawable for both
        // drawable arguments.
        AppImageLoader.getInstance().loadImage(
            item.imgUrl,
            holder.getView<ImageDraweeView>(R.id.iv_vip_member_plan_cover),
            coverWidth,
            R.drawable.hotgroup_img_default,
            R.drawable.hotgroup_img_default
        )
    }
}
