/*
 * Fills one share-card section for a meal with its name, the eaten calories and a recommended
 * figure that HealthCalculationHelper derives from the constructor weight, the intake and the
 * punch type. The same result picks the colour of the eaten calories. Then the section's child
 * list is cleared and rebuilt with one row per food.
 */
package app.health.share

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.lib.application.BaseApplication
import display.DensityUtil

class FoodItemBinder(private val weight: Float) : BaseItemBinder<FoodsTypeBean, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_share_health_punch_diet, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: FoodsTypeBean) {
        // Element 0 is formatted into the recommended-calorie text, and element 1 is the status
        // tested below.
        val calorieArray = HealthCalculationHelper.getMealTargetAndStatus(weight, data.intake, data.punchType)
        holder.setText(
            R.id.tv_diet_type,
            HealthCalculationHelper.getMealName(data.punchType)
        )
            .setText(R.id.tv_real_calorie, data.intake.toString())
            .setText(
                R.id.tv_recommend_calorie,
                String.format(
                    context.resources.getString(R.string.health_diet_recommend_calorie),
                    calorieArray[0].toString()
                )
            )

        // Only status 3 switches the intake to the alternate colour, and every other status uses
        // the default dark one.
        if (calorieArray[1] == 3) {
            holder.setTextColor(R.id.tv_real_calorie, Color.parseColor("#FE3D2F"))
        } else {
            holder.setTextColor(R.id.tv_real_calorie, Color.parseColor("#343C49"))
        }

        val foodAddBeans = data.foodAddBeansByJson
        // The holder is reused, so rows from an earlier bind are removed first. Without this, the
        // list would grow on every rebind.
        holder.getView<LinearLayout>(R.id.ll_diet_content).removeAllViews()
        for (i in foodAddBeans.indices) {
            val view: View = LayoutInflater
                .from(context)
                .inflate(R.layout.item_share_health_punch_diet_item, null)
            val foodBean = foodAddBeans[i]
            val tvDietName = view.findViewById<TextView>(R.id.tv_diet_name)
            val tvDietNumView = view.findViewById<TextView>(R.id.tv_diet_num)
            val tvDietCalorie = view.findViewById<TextView>(R.id.tv_diet_calorie)
            val kilocalorie: String =
                BaseApplication.mContext.getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie)
            // Fast-card meals hide the amount column. Other meals show the amount string inside
            // full-width brackets.
            if (data.isFastCard) {
                tvDietNumView.visibility = View.GONE
            } else {
                tvDietNumView.text = "（" + foodBean.toFoodAddNumStr() + "）"
                tvDietNumView.visibility = View.VISIBLE
            }

            tvDietName.text = foodBean.food.name
            tvDietCalorie.text = foodBean.calory.toString() + " " + kilocalorie
            // Each food row is inflated without a parent, so its full width and fixed 28dp height
            // are set here.
            holder.getView<LinearLayout>(R.id.ll_diet_content)
                .addView(view, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(28.0f))
        }
    }
}
