/*
 * Binds one meal block of the health share card. HealthCalculationHelper turns the sport factor,
 * the meal intake and the punch type into a recommended calorie value and a status code. The
 * status code picks the color of the intake number. The meal's foods are listed in a nested
 * RecyclerView with a wrapping flexbox layout and a FoodAddAdapter.
 */
package app.health.share

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodsTypeBean

class FoodsTypeBinder(private val sportFactor: Float) : BaseItemBinder<FoodsTypeBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val parent: View = LayoutInflater.from(parent.context).inflate(R.layout.item_share_card_health_punch_diet_card, parent, false)
        return BaseViewHolder(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, data: FoodsTypeBean) {
        // Index 0 of the result is shown as the recommended calories, and index 1 is the status
        // that selects the text color below.
        val list = HealthCalculationHelper.getMealTargetAndStatus(sportFactor, data.intake, data.punchType)
        helper.setText(R.id.tv_diet_type, HealthCalculationHelper.getMealName(data.punchType))
            .setText(R.id.tv_real_calorie, data.intake.toString())
            .setText(
                R.id.tv_recommend_calorie, String.format(
                    context.resources.getString(R.string.health_diet_recommend_calorie),
                    list[0].toString()
                )
            )
        // A status of 3 gets one fixed color; every other status gets a second one.
        if (list[1] == 3) {
            helper.setTextColor(R.id.tv_real_calorie, Color.parseColor("#FE3D2F"))
        } else {
            helper.setTextColor(R.id.tv_real_calorie, Color.parseColor("#343C49"))
        }
        val foodAddBeans = data.getFoodAddBeansByJson()

        val recyclerView = helper.getViewOrNull<RecyclerView>(R.id.rv_diet_content)
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // keeps the previous meal's list.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = FlexWrap.WRAP //换行。若一行排不下会换到下一行
        layoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端
        layoutManager.alignItems = AlignItems.STRETCH //定义项目在纵轴上如何对齐。stretch:拉伸以填满交叉轴
        layoutManager.justifyContent = JustifyContent.FLEX_START //主轴对齐方式，子边界
        recyclerView?.layoutManager = layoutManager as RecyclerView.LayoutManager

        // The card's fast flag decides whether FoodAddAdapter drops the amount suffix.
        val foodAddAdapter = FoodAddAdapter(data.isFastCard)
        recyclerView?.adapter = foodAddAdapter
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView?.isNestedScrollingEnabled =false
        foodAddAdapter.setList(foodAddBeans)
    }
}
