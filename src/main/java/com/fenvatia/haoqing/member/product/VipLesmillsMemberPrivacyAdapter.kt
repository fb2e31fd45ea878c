/*
 * Binds privilege items. Each row shows the name and the introduction, and loads the icon into the
 * cover view through AppImageLoader. The loader receives the screen width and the same default
 * drawable passed twice.
 */
package com.fenvatia.haoqing.member.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

/**
 *莱美 会员 适配器
 */
class VipLesmillsMemberPrivacyAdapter :
    BaseQuickAdapter<VipMemberProductPrivilegesBean, BaseViewHolder>(R.layout.item_vip_lesmills_member_private) {

    /**
     * Lazy, so the adapter's context is first read at the first bind rather than at construction.
     */
    private val privacyCoverWidth by lazy {
        DensityUtils.getScreenWidth(context)
    }

    override fun convert(holder: BaseViewHolder, item: VipMemberProductPrivilegesBean) {
        holder.setText(R.id.tv_vip_member_private_name, item.name)
            .setText(R.id.tv_vip_member_private_desc, item.introduce)

        val coverImage = holder.getView<ImageDraweeView>(R.id.iv_vip_member_private_cover)
        AppImageLoader.getInstance().load(
            item.icon,
            coverImage,
            privacyCoverWidth,
            R.drawable.hotgroup_img_default,
            R.drawable.hotgroup_img_default
        )
    }

}
