/*
 * Binds each privilege row with a name, a description and an icon. The icon is loaded through the
 * shared image manager at a width computed once per adapter, and the same default drawable is
 * passed as both trailing image arguments.
 */
package app.vip.member

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.image.AppImageManager
import app.date.DensityUtils

/**
 * 权益
 */
class VipMemberPrivateAdapter :
    BaseQuickAdapter<VipMemberProductPrivilegesBean, BaseViewHolder>(R.layout.item_vip_member_private) {

    /**
     * Resolved from the adapter's context at the first bind and then cached for every row. It is
     * the full screen width, not the measured size of the cover view.
     */
    private val coverSize: Int by lazy {
        DensityUtils.getScreenWidth(this.context)
    }

    override fun convert(holder: BaseViewHolder, item: VipMemberProductPrivilegesBean) {
        holder.setText(R.id.tv_vip_member_private_name, item.name)
            .setText(R.id.tv_vip_member_private_desc, item.introduce)

        val defaultImage = com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
        AppImageManager.getInstance().displayImageScaled(
            item.icon, holder.getView<ImageDraweeView>(R.id.iv_vip_member_private_cover),
            coverSize, defaultImage, defaultImage
        )
    }
}
