/*
 * Binds target-thing rows, copying each item's selection to the row, its status icon and its label
 * so they share one selected state. The custom-input field appears only on the selected row whose
 * name equals the "other" string resource. For example, an unselected "other" row or a selected
 * ordinary row both hide it. The field's text is filled from extraThing on every bind, whether or
 * not it is visible.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.scale.R

class NewTargetThingAdapter : BaseQuickAdapter<NewTargetThingBean, NewTargetThingHolder>(R.layout.item_new_target_thing_content) {

    override fun convert(holder: NewTargetThingHolder, item: NewTargetThingBean) {
        holder.bindItem(item)
        holder.itemView.isSelected = item.isSelected
        holder.getView<ImageView>(R.id.iv_set_thing_status).isSelected = item.isSelected
        holder.getView<TextView>(R.id.tv_set_thing_content).apply {
            text = item.name
            isSelected = item.isSelected
        }
            .also {
                holder
                    .setGone(
                        R.id.et_custom_thing,
                        !(item.isSelected && ResourceUtils.getString(R.string.new_target_set_thing_other_item) == item.name)
                    )
                    .setText(R.id.et_custom_thing, item.extraThing)
            }
    }
}
