/*
 * Binds the equipment list of a course. setDeviceOptions supplies the column count, the estimated
 * consumption, the theme and the click callback. Each cell gets a fixed width derived from the
 * column count. Theme 3 switches to white text and a translucent tag background. When the
 * estimated consumption is positive, the cell at position 0 shows that value instead of its
 * equipment. Until setDeviceOptions runs, every field is 0 or null: cells span the full width, no
 * consumption cell appears, the default theme applies, and multi-goods clicks do nothing.
 */
package com.fenvatia.haoqing.course.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.bean.CourseGoodsBean
import com.fenvatia.haoqing.course.bean.EquipmentBean
import app.link.LinkRouter
import com.fenvatia.utils.common.DensityUtils

class CourseDeviceAdapter: BaseQuickAdapter<EquipmentBean, BaseViewHolder>(R.layout.item_course_device) {

    private var spanCount = 0
    private var estimatedConsumption = 0
    private var themeType = 0
    private var onDeviceClickListener: OnDeviceClickListener? = null

    override fun convert(holder: BaseViewHolder, equipmentBean: EquipmentBean) {
        val params = holder.itemView.layoutParams
        // Content width is the screen minus 16dp per side. Two columns subtract an 8dp gap and
        // halve it: 984px with a 24px gap gives (984 - 24) / 2 = 480px. Three or more columns
        // subtract 16dp and divide by 3. A count of 0 or 1 keeps the full width.
        var width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16f) * 2
        if (spanCount == 2) {
            width = (width - DensityUtils.dp2px(context, 8f)) / 2
        } else if (spanCount >= 3) {
            width = (width - DensityUtils.dp2px(context, 16f)) / 3
        }
        params.width = width
        holder.itemView.layoutParams = params

        holder.getView<TextView>(R.id.tv_consumption_value).typeface =
            FontUtils.getTypeface(context)

        // Theme 3 recolours the consumption texts, the device texts and the same-course tag. Other
        // themes only set the tag's opaque background.
        if (themeType == 3) {
            holder.setTextColor(
                R.id.tv_estimated_consumption,
                ResourceUtils.getColor(R.color.white)
            )
            holder.setTextColor(
                R.id.tv_consumption_unit,
                ResourceUtils.getColor(R.color.white50)
            )
            holder.setTextColor(
                R.id.tv_consumption_value,
                ResourceUtils.getColor(R.color.white)
            )
            holder.setBackgroundResource(
                R.id.tv_same_course,
                R.drawable.shape_new_theme_blue_corner_0606_alpha60
            )
            holder.setTextColor(
                R.id.tv_device_type,
                ResourceUtils.getColor(R.color.white)
            )
            holder.setTextColor(
                R.id.tv_device_desc,
                ResourceUtils.getColor(R.color.white50)
            )
        } else {
            holder.setBackgroundResource(
                R.id.tv_same_course,
                R.drawable.shape_new_theme_blue_corner_0606
            )
        }

        // goodses is serialized and parsed back so the click handler and the same-style check work
        // on a typed CourseGoodsBean list.
        val goodsArray =
            JSON.parseArray(JSON.toJSONString(equipmentBean.goodses), CourseGoodsBean::class.java)
        if (estimatedConsumption > 0) {
            // The position is looked up in the adapter's data, so the first equipment's own name
            // and memo are not shown while a consumption value is set.
            if (getItemPosition(equipmentBean) == 0) {
                holder.setVisible(R.id.cl_estimated_consumption, true)
                holder.setVisible(R.id.cl_device, false)
                holder.setText(R.id.tv_consumption_value, estimatedConsumption.toString())
            } else {
                holder.setVisible(R.id.cl_estimated_consumption, false)
                holder.setVisible(R.id.cl_device, true)
                holder.setText(R.id.tv_device_type, equipmentBean.name)
                holder.setText(R.id.tv_device_desc, equipmentBean.memo)
                holder.getView<ConstraintLayout>(R.id.cl_device)
                    .setOnClickListener {
                        // Exactly one goods entry opens its url directly. Zero or several entries
                        // are handed to the listener, which may receive an empty list.
                        if (goodsArray.size == 1) {
                            LinkRouter.openUrl(context, goodsArray[0].url, -1)
                        } else {
                            onDeviceClickListener?.onDeviceClick(goodsArray)
                        }
                    }
                // The tag shows when any goods entry has isSameStyle equal to 1.
                holder.setVisible(R.id.tv_same_course, hasSameStyleGoods(goodsArray))
            }
        } else {
            // 普通设备 买同款
            holder.setVisible(R.id.cl_estimated_consumption, false)
            holder.setVisible(R.id.cl_device, true)
            holder.setText(R.id.tv_device_type, equipmentBean.name)
            holder.setText(R.id.tv_device_desc, equipmentBean.memo)
            holder.getView<ConstraintLayout>(R.id.cl_device)
                .setOnClickListener {
                    if (goodsArray.size == 1) {
                        LinkRouter.openUrl(context, goodsArray[0].url, -1)
                    } else {
                        onDeviceClickListener?.onDeviceClick(goodsArray)
                    }
                }
            holder.setVisible(R.id.tv_same_course, hasSameStyleGoods(goodsArray))
        }
    }

    private fun hasSameStyleGoods(goodsArray: List<CourseGoodsBean>):Boolean {
        return goodsArray.any { it.isSameStyle == 1 }
    }

    /**
     * The values are only read in convert, so this must be called before rows are bound for them
     * to apply.
     */
    fun setDeviceOptions(spanCount: Int, estimatedConsumption: Int, themeType: Int, onDeviceclickListener: OnDeviceClickListener) {
        this.spanCount = spanCount
        this.estimatedConsumption = estimatedConsumption
        this.themeType = themeType
        this.onDeviceClickListener = onDeviceclickListener
    }

    /**
     * Receives the goods list when a device cell does not have exactly one entry to open.
     */
    interface OnDeviceClickListener {
        fun onDeviceClick(goodsArray: List<CourseGoodsBean>)
    }
}
