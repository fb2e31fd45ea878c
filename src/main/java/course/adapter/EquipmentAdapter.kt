/*
 * Binds equipment cards in a grid whose card width depends on a column count, with an optional
 * leading card that shows only an estimated consumption value. setDisplayConfig stores the column
 * count, estimate, device type and click listener that every bind reads. Until it is called, all
 * of these are 0 or null, which gives full-width cards and no estimate card. Each card's goods
 * list is turned into CourseGoodsBean objects through a JSON round trip. Tapping a card opens the
 * single goods link directly, or hands the whole list to the listener.
 */
package course.adapter

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DensityUtils
import app.link.LinkRouter
import app.util7.FontCache
import app.util7.ResourceUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseGoodsBean
import com.fenvatia.haoqing.course.bean.EquipmentBean

@StabilityInferred(parameters = 0)
class EquipmentAdapter : BaseQuickAdapter<EquipmentBean, BaseViewHolder>(R.layout.item_course_device) {


    /**
     * 每行列数
     */
    private var columnCount = 0

    /**
     * 预计消耗
     */
    private var estimatedConsumption = 0

    /**
     * 设备类型
     */
    private var deviceType = 0

    var onDeviceClickListener: OnDeviceClickListener? = null

    override fun convert(helper: BaseViewHolder, item: EquipmentBean) {
        val layoutParams = helper.itemView.layoutParams
        // Available width is the screen minus 16dp on each side. Gaps of 8dp for two columns and
        // 16dp for three are taken out before dividing. Example, if dp2px gives 3 px per dp on a
        // 1080px screen: width = 984; two columns give (984 − 24) / 2 = 480; three or more give
        // (984 − 48) / 3 = 312; 0 or 1 gives 984.
        val width = DensityUtils.screenWidth(context) - DensityUtils.dp2px(context, 16f) * 2
        layoutParams.width =
            if (columnCount == 2) {
                (width - DensityUtils.dp2px(context, 8f)) / 2
            } else if (columnCount >= 3) {
                (width - DensityUtils.dp2px(context, 16f)) / 3
            } else {
                width
            }
        // Assigning layoutParams back makes the item view apply the new width.
        helper.itemView.layoutParams = layoutParams
        val tvEstimated = helper.getView<TextView>(R.id.tv_consumption_value)
        tvEstimated.typeface = FontCache.getRegularTypeface(context)
        //设备类型为3时文字使用白色系
        if (deviceType == 3) {
            // Type 3 sets white or half-white text colors and a translucent same-style badge.
            // Other types set only the plain badge background and leave text colors as they are.
            helper.setTextColor(
                R.id.tv_estimated_consumption,
                ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
            )
            helper.setTextColor(R.id.tv_consumption_unit, ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.white50))
            helper.setTextColor(R.id.tv_consumption_value, ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white))
            helper.setBackgroundResource(
                R.id.tv_same_course,
                com.fenvatia.haoqing.base.view.R.drawable.shape_new_theme_blue_corner_0606_alpha60
            )
            helper.setTextColor(R.id.tv_device_type, ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white))
            helper.setTextColor(R.id.tv_device_desc, ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.white50))
        } else {
            helper.setBackgroundResource(
                R.id.tv_same_course,
                com.fenvatia.haoqing.base.view.R.drawable.shape_new_theme_blue_corner_0606
            )
        }
        // Serializes goodses to JSON and parses it back as a CourseGoodsBean list, so the click
        // handler and the same-style check work on a typed list.
        val courseGoodsBeans = JSON.parseArray(
            JSON.toJSONString(item.goodses),
            CourseGoodsBean::class.java
        )
        if (estimatedConsumption > 0) {
            // When an estimate is set, a row at position 0 shows only the estimate. The
            // early return leaves its name, description, click listener and same-style badge
            // unset.
            if (getItemPosition(item) == 0) {
                helper.setVisible(R.id.cl_estimated_consumption, true)
                helper.setVisible(R.id.cl_device, false)
                helper.setText(R.id.tv_consumption_value, estimatedConsumption.toString())
                return
            } else {
                helper.setVisible(R.id.cl_estimated_consumption, false)
                helper.setVisible(R.id.cl_device, true)
            }
        } else {
            helper.setVisible(R.id.cl_estimated_consumption, false)
            helper.setVisible(R.id.cl_device, true)
        }
        helper.setText(R.id.tv_device_type, item.name)
        helper.setText(R.id.tv_device_desc, item.memo)
        helper.getView<ConstraintLayout>(R.id.cl_device).setOnClickListener {
            // Exactly one goods opens its URL through LinkRouter. Zero or several goods go to
            // onDeviceClickListener, and nothing happens if that listener is null.
            if (courseGoodsBeans.size == 1) {
                LinkRouter.openUrl(context, courseGoodsBeans[0].url, -1)
            } else {
                onDeviceClickListener?.onGoodsClick(courseGoodsBeans)
            }
        }
        // The badge shows only when at least one goods has isSameStyle equal to 1.
        helper.setVisible(R.id.tv_same_course, hasSameStyleGoods(courseGoodsBeans))
    }

    /**
     * 设置列数等数据
     *
     * @param columnCount         列数
     * @param estimatedConsumption 预计消耗 = 0设备列表 > 0 预计消耗
     */
    fun setDisplayConfig(
        columnCount: Int,
        estimatedConsumption: Int,
        deviceType: Int,
        onDeviceclickListener: OnDeviceClickListener
    ) {
        // Only stores the values. Rows that are already bound are not redrawn by this call.
        this.columnCount = columnCount
        this.estimatedConsumption = estimatedConsumption
        this.deviceType = deviceType
        this.onDeviceClickListener = onDeviceclickListener
    }

    /**
     * 是否可同款购买
     *
     * @param equipmentGoodsBeans 产品列表
     * @return bool
     */
    fun hasSameStyleGoods(equipmentGoodsBeans: List<CourseGoodsBean>): Boolean {
        // Returns true at the first goods with isSameStyle = 1; an empty list gives false.
        for (bean in equipmentGoodsBeans) {
            if (bean.isSameStyle == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Receives the parsed goods list when a tapped card has no goods or more than one.
     */
    interface OnDeviceClickListener {
        fun onGoodsClick(courseGoodsBeans: List<CourseGoodsBean>)
    }
}
