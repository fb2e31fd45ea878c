/*
 * Binds FoodAddBean rows in a BaseQuickAdapter list. Each row gets the food name, its amount
 * string, the calorie value followed by the unit, and an image loaded at 50 dp. The unit string is
 * resolved once per adapter instance and then reused for every row.
 */
package food.ui

import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class FoodAddAdapter : BaseQuickAdapter<FoodAddBean, BaseViewHolder>(R.layout.item_health_punch_meal_detail_food) {

    /**
     * 热量单位
     */
    private val caloryUnit by lazy {
        // This runs on the first convert call, and every later row reuses the result.
        loadCaloryUnit()
    }

    override fun convert(holder: BaseViewHolder, item: FoodAddBean) {
       val imgUrl = item.food.imgUrl
            // The calorie text is item.calory, a space, then the cached unit.
            holder
                .setText(R.id.tv_diet_name, item.food.name)
                .setText(R.id.tv_diet_num, item.toFoodAddNumStr())
                .setText(R.id.tv_diet_calorie, item.calory.toString()+" "+getCaloryUnitText())
            // The 50 dp size is converted to pixels before the image is loaded.
            holder.getView<ImageDraweeView>(R.id.iv_icon)
                    .loadImageResized(imgUrl, DensityUtil.dpToPx(50f))


    }

    companion object {

        /**
         * 热量单位
         */
        private fun loadCaloryUnit(): String {
            // The string comes from the health export module's R, not the R imported at the top of
            // this file.
            return ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory)

        }
    }

    private fun getCaloryUnitText(): String {
        return caloryUnit
    }
}
