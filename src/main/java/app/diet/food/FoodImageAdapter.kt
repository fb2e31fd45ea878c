/*
 * Binds FoodBean rows that show a name, a unit and calorie text and an image, reusing the add-food
 * row layout.
 */
package app.diet.food

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class FoodImageAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_diet_add_package) {
    override fun convert(helper: BaseViewHolder, item: FoodBean) {
        helper
            .setText(R.id.tv_diet_name, item.name)
            .setText(R.id.tv_diet_num, item.toShowUnitAnCalorie())
        // The failure and placeholder images are the same diet icon. An image that is still
        // loading, or one whose load fails, shows that icon.
        helper.getView<ImageDraweeView>(R.id.iv_icon)
            .setFailureImageRes(com.fenvatia.haoqing.health.export.R.drawable.hq_health_diet_icon)
            .setPlaceholderRes(com.fenvatia.haoqing.health.export.R.drawable.hq_health_diet_icon)
            .loadImage(item.imgUrl)

    }
}
