/*
 * Binds FoodBean rows for adding food. Each row hides the delete icon and shows the name, the unit
 * and calorie text and a 40dp resized image. A hot tag is drawn right of the name when hotStatus
 * is 1, and a light indicator appears only for a positive lightRes.
 */
package app.diet.food

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class FoodAddAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_diet_add_package) {
    override fun convert(helper: BaseViewHolder, item: FoodBean) {
        helper.setGone(R.id.iv_diet_delect, true)
            .setText(R.id.tv_diet_num, item.toShowUnitAnCalorie())

        val textView = helper.getView<TextView>(R.id.tv_diet_name)
        textView.text = item.name

        // Both branches set the drawables because rows are recycled. Without the else, a tag left
        // from an earlier hot item would stay on a plain one.
        if (item.hotStatus == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_diet_foods_hot_tag, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        val imageView = helper.getView<ImageDraweeView>(R.id.iv_icon)
        imageView.loadImageResized(item.imgUrl, DensityUtil.dp2px(40f))
        val lightView = helper.getView<ImageView>(R.id.light_view)
        // Zero or a negative value hides the view and clears its background, so a recycled row
        // shows no stale light.
        if(item.lightRes>0){
            lightView.visibility=View.VISIBLE
            lightView.setBackgroundResource(item.lightRes)
        }else{
            lightView.visibility=View.GONE
            lightView.setBackground(null)
        }

    }
}
