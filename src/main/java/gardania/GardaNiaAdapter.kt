/*
 * Fills each device row with a display name, a MAC number and a product image, and loads the image
 * resized to one fixed icon size.
 */
package gardania

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil
import app.date.StringUtil

/**
 * 筋膜枪列表适配器
 */
class GardaNiaAdapter : BaseQuickAdapter<DeviceCommonBean, BaseViewHolder>(R.layout.item_fascia_gun_list) {

    /**
     * Computed once, on first bind, because converting 68dp gives the same pixel count for every
     * row.
     */
    val iconSize by lazy {
        computeIconSize()
    }

    override fun convert(holder: BaseViewHolder, item: DeviceCommonBean) {
        // A nickname that has a value wins, and otherwise the product name is shown.
        val name = if (StringUtil.hasValue(item.nickName)) {
            item.nickName
        } else {
            item.productName
        }
        holder.setText(R.id.tv_fascia_gun_name, name)
                .setText(R.id.tv_fascia_gun_mac_no, item.macNo)

        val iconView = holder.getView<ImageDraweeView>(R.id.iv_fascia_gun)
        iconView.loadImageResized(item.bigImgUrl, iconSize)
    }

    private fun computeIconSize(): Int {
        return DensityUtil.dpToPx(68f)
    }
}
