/*
 * Lists the membership privileges, each with a name, an introduction and an icon. The icon is
 * loaded through the app's image loader at full screen width, with the same default drawable
 * passed for both placeholder arguments.
 */
package com.fenvatia.haoqing.member.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class VipMemberPrivacyAdapter :
    BaseQuickAdapter<VipMemberProductPrivilegesBean, BaseViewHolder>(R.layout.item_vip_member_private) {

    /**
     * Deferred until the first bind, when the adapter's context can be read; the width is then
     * computed once and reused for every row.
     */
    private val privacyCoverWidth by lazy { DensityUtils.getWidth(context) }
    override fun convert(holder: BaseViewHolder, item: VipMemberProductPrivilegesBean) {
        holder.setText(R.id.tv_vip_member_private_name, item.name)
            .setText(R.id.tv_vip_member_private_desc, item.introduce)

        AppImageLoader.instance.load(
            item.icon, holder.getView<ImageDraweeView>(R.id.iv_vip_member_private_cover),
            privacyCoverWidth,
            R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default
        )
    }
}
