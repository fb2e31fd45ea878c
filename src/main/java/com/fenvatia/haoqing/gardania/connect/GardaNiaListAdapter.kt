/*
 * Binds each DeviceCommonBean row to the list item layout, showing a display name, the MAC number
 * and a device image requested at a fixed pixel width.
 */
package com.fenvatia.haoqing.gardania.connect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.utils.common.StringUtils

/**
 * 筋膜枪适配器
 */
class GardaNiaListAdapter : BaseQuickAdapter<DeviceCommonBean, BaseViewHolder>(R.layout.item_fascia_gun_list) {
    /**
     * 筋膜枪图片的宽度
     */
    private val fasciaImgWidth: Int by  lazy {
        // Converted from 68dp on first access and then shared by every row.
        DensityUtils.dp2px(68f)
    }

    override fun convert(holder: BaseViewHolder, item: DeviceCommonBean) {
        // A non-empty nickName takes priority; otherwise productName is shown.
        val name = if (StringUtils.isNotEmpty(item.nickName)) item.nickName else item.productName
        holder.setText(R.id.tv_fascia_gun_name, name)
            .setText(R.id.tv_fascia_gun_mac_no, item.macNo)
        // Passes the shared 68dp pixel width so each row's image is requested at that size.
        holder.getView<ImageDraweeView>(R.id.iv_fascia_gun).loadImageResized(item.bigImgUrl, fasciaImgWidth)
    }

}
