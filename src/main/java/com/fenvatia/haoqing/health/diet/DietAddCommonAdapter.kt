/*
 * Binds each FoodBean into a row of the item_health_diet_add_package layout, filling the name,
 * amount/calorie text, icon and an optional light indicator. Each optional element is set in one
 * branch and cleared in the other, so a reused row never keeps the previous item's tag or light.
 */
package com.fenvatia.haoqing.health.diet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class DietAddCommonAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_diet_add_package) {
    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        with(holder) {
            // The delete icon is hidden on every row of this list.
            setGone(R.id.iv_diet_delect, true)
            setText(R.id.tv_diet_num, item.toShowUnitAnCalorie())

            val tvDietName = getView<TextView>(R.id.tv_diet_name)
            tvDietName.text = item.name
            // Only hotStatus 1 puts the hot tag at the end of the name. Any other value clears all
            // four compound drawables.
            if (item.hotStatus == 1) {
                tvDietName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_diet_foods_hot_tag, 0)
            } else {
                tvDietName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            getView<ImageDraweeView>(R.id.iv_icon).loadImageResized(item.imgUrl, DensityUtils.dpToPx(40F))

            getView<ImageView>(R.id.light_view).let {
                // A lightRes above zero is used as a background resource. Zero or a negative value
                // hides the view and drops its background.
                if (item.lightRes > 0) {
                    it.visibility = View.VISIBLE
                    it.setBackgroundResource(item.lightRes)
                } else {
                    it.visibility = View.GONE
                    it.background = null
                }
            }
        }
    }
}
