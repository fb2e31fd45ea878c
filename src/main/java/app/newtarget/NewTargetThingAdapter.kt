/*
 * Binds each NewTargetThingBean to one row of the item_new_target_thing_content layout. The item's
 * isSelected flag drives the row, status icon and label, and the label shows the item's name. The
 * custom text field is filled from item.extraThing, and it is visible only when the item is
 * selected and its name exactly equals the "other" string resource.
 */
package app.newtarget

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.step.NewTargetThingHolder
import com.fenvatia.scale.R

class NewTargetThingAdapter : BaseQuickAdapter<NewTargetThingBean, NewTargetThingHolder>(R.layout.item_new_target_thing_content) {

    override fun convert(holder: NewTargetThingHolder, item: NewTargetThingBean) {
        holder.setTargetThing(item)

        // The same isSelected value goes to the row, the icon and the label, so their selected
        // states always agree.
        holder.itemView.isSelected = item.isSelected
        holder.getView<ImageView>(R.id.iv_set_thing_status).isSelected = item.isSelected

        val content = holder.getView<TextView>(R.id.tv_set_thing_content)
        content.text = item.name
        content.isSelected = item.isSelected

        // The custom input is only shown for the selected "other" item
        holder.setGone(R.id.et_custom_thing, !item.isSelected || ResourceUtils.getString(R.string.new_target_set_thing_other_item) != item.name)
            .setText(R.id.et_custom_thing, item.extraThing)
    }
}
