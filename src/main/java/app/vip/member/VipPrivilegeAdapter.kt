/*
 * Binds each privilege's name, introduction and icon. The icon loads through AppImageManager, with
 * the same default drawable passed for both of the last two arguments.
 */
package app.vip.member

import app.date.DensityUtils
import app.image.AppImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class VipPrivilegeAdapter : BaseQuickAdapter<VipMemberProductPrivilegesBean, BaseViewHolder>(R.layout.item_vip_lesmills_member_private) {

    /**
     * Holds the screen width from DensityUtils. It is computed once, on first use inside convert,
     * and reused for every icon load.
     */
    val spanCount: Int by lazy { DensityUtils.getScreenWidth(context)}

    override fun convert(holder: BaseViewHolder, item: VipMemberProductPrivilegesBean) {
        holder.setText(R.id.tv_vip_member_private_name,item.name)
            .setText(R.id.tv_vip_member_private_desc,item.introduce)
        val imageDraweeView = holder.getView<ImageDraweeView>(R.id.iv_vip_member_private_cover)
        val hotgroupImgDefault = com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
        AppImageManager
            .getInstance()
            .displayImageScaled(item.icon, imageDraweeView, spanCount, hotgroupImgDefault, hotgroupImgDefault)
    }

}
