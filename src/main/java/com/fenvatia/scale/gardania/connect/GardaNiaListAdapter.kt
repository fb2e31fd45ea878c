/*
 * Binds each device entry to a row that shows a display name, its MAC number and a product image
 * requested at a fixed 68 dp width.
 */
package com.fenvatia.scale.gardania.connect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.StringUtils

class GardaNiaListAdapter : BaseQuickAdapter<DeviceCommonBean, BaseViewHolder>(R.layout.item_fascia_gun_list) {

    /**
     * This is converted to pixels on first use, and every later row reuses that value.
     */
    private val fasciaImgWidth by lazy { DensityUtils.dp2px(68f) }

    override fun convert(holder: BaseViewHolder, item: DeviceCommonBean) {
        // The product name is used whenever the nickname is empty, so a device without a nickname
        // still gets a title.
        holder.setText(R.id.tv_fascia_gun_name,
            if (StringUtils.isNotEmpty(item.nickName)) item.nickName else item.productName)
            .setText(R.id.tv_fascia_gun_mac_no,item.macNo)
        holder.getView<ImageDraweeView>(R.id.iv_fascia_gun).setImageUrlResized(item.bigImgUrl, fasciaImgWidth)
    }
}
