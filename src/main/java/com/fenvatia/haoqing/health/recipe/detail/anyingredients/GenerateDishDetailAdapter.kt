/*
 * Binds each DishItemBean to a list row showing its image, name and a serving line built from
 * quantity, unit text and calories. Items whose foodType is 3 show an icon that opens a disclaimer
 * dialog, and each row's method button opens a web page keyed by the item id and the adapter's
 * meal type.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.expendfunction.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DishItemBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.dialog2.BottomTipDialog
import app.date.DensityUtils
import com.fenvatia.haoqing.ui.ActivityStack

class GenerateDishDetailAdapter : BaseQuickAdapter<DishItemBean, BaseViewHolder>(R.layout.item_generate_dish_detail_list) {

    /**
     * Stays -1 in the page address until setMealType is called.
     */
    private var mealType = -1

    override fun convert(helper: BaseViewHolder, item: DishItemBean) {
        // The target size is 46dp converted to pixels for this row's context.
        helper.getView<ImageDraweeView>(R.id.iv_icon).loadImageResized(item.imgUrl, DensityUtils.dpToPx(helper.itemView.context, 46f))
        helper.getView<TextView>(R.id.tv_name).text = item.name

        // toInt truncates calories, so a totalCalory of 212.8 shows as 212.
        helper.getView<TextView>(R.id.tv_advice).text = helper.itemView.context.getString(R.string.any_ingredients_recommended_serving,
            "${item.quantity}${HealthCalculationHelper.getUnitText(item.unit)}/${item.totalCalory.toInt()}${helper.itemView.context.getString(
                com.fenvatia.haoqing.health.export.R.string.unit_calory)}")

        helper.getView<ImageView>(R.id.iv_from_ai).apply {
            // Both branches set visibility because recycled rows would otherwise keep the previous
            // item's state.
            if (item.foodType == 3) {
                visibility = View.VISIBLE
                click {
                    showAiDisclaimer()
                }
            } else {
                visibility = View.GONE
            }
        }

        helper.getView<View>(R.id.tv_method).click {
            // mealType is read when the click happens, so a later setMealType call also affects
            // rows already bound.
            val url = "https://app.example/cooking-method/?aiDailyRecipeItemId=${item.id}&mealType=${mealType}&hideNavbar=2"
            WebViewNavigator.openMainWithType(context, url, 47)
        }
    }

    fun setMealType(mealType: Int) {
        this.mealType = mealType
    }

    fun showAiDisclaimer() {
        // The dialog is skipped when there is no top activity, when it is finishing, or when it is
        // not a FragmentActivity, because showing it needs a supportFragmentManager.
        ActivityStack.getInstance().getTopActivity()?.let { activity ->
            if (!activity.isFinishing && activity is FragmentActivity) {
                // Not cancelable and with no cancel button, so only the confirm button closes it.
                BottomTipDialog.newWithCheckListener(
                    title = context.getString(com.fenvatia.haoqing.base.view.R.string.tips),
                    desc = context.getString(R.string.any_ingredients_ai_generate_disclaimer),
                    confirmText = context.getString(R.string.any_ingredients_acknowledge),
                    descGravity = Gravity.START,
                    cancelEnable = false,
                    dialogCancelEnable = false)
                    .show(activity.supportFragmentManager, "fromAIDialog")
            }
        }
    }
}
