/*
 * Fills one share-card section for a sport entry by reusing the diet layouts. The title is the
 * entry name and both calorie fields are hidden. Each item of exercisesTypeList is cast to
 * ExercisesTypeBean, and only its first SportAddBean becomes a child row. Count-based types that
 * have an exercise take their name and description from it. Other types show the bean's name,
 * count and unit.
 */
package app.health.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.bean.SportAddBean
import com.fenvatia.haoqing.health.share.ShareSportBean
import com.fenvatia.lib.application.BaseApplication
import display.DensityUtil

class SportItemBinder : BaseItemBinder<ShareSportBean, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_share_health_punch_diet, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(
        holder: BaseViewHolder,
        data: ShareSportBean
    ) {
        holder.setText(R.id.tv_diet_type, data.name)
            .setGone(R.id.tv_real_calorie, true)
            .setGone(R.id.tv_recommend_calorie, true)

        // The list is typed Any, but every item is cast to ExercisesTypeBean below, so an item of
        // another type throws ClassCastException.
        val exercisesTypeList: List<Any> = data.exercisesTypeList
        // Clears rows left from a previous bind of this reused holder before rebuilding.
        holder.getView<LinearLayout>(R.id.ll_diet_content).removeAllViews()
        // Read once before the loop because every row uses the same unit label.
        val kilocalorie: String =
            BaseApplication.mContext.getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie)
        for (i in exercisesTypeList.indices) {
            val view: View = LayoutInflater
                .from(context)
                .inflate(R.layout.item_share_health_punch_diet_item, null)

            val tvSportName = view.findViewById<TextView>(R.id.tv_diet_name)
            val tvSportDes = view.findViewById<TextView>(R.id.tv_diet_num)
            val tvSportCalorie =
                view.findViewById<TextView>(R.id.tv_diet_calorie)
            // An item whose bean list is null or empty yields no row, and the view inflated above
            // is discarded.
            if ((exercisesTypeList[i] as HealthHomeBean.ExercisesTypeBean).getSportAddBeansByJson() == null ||
                (exercisesTypeList[i] as HealthHomeBean.ExercisesTypeBean).getSportAddBeansByJson()
                    .size == 0
            ) {
                continue
            }

            // Only the first bean is shown, even when the list holds more.
            val healthRopeBean: SportAddBean =
                (exercisesTypeList[i] as HealthHomeBean.ExercisesTypeBean).getSportAddBeansByJson()
                    .get(0)
            // The count-based format needs a non-null exercise. Otherwise it falls back to the
            // bean's own name, count and unit.
            if (HealthCalculationHelper.isCountBasedType((exercisesTypeList[i] as HealthHomeBean.ExercisesTypeBean).getPunchType()) &&
                healthRopeBean.exercise != null
            ) {
                tvSportName.setText(healthRopeBean.exercise.getName())
                val description =
                    HealthCalculationHelper.getExerciseDescription(context, healthRopeBean, false)
                tvSportDes.setText("（" + description + "）")
                tvSportCalorie.setText(healthRopeBean.calory.toString() + " " + kilocalorie)
            } else {
                tvSportName.setText(healthRopeBean.getName())
                tvSportDes.setText("（" + healthRopeBean.count + " " + healthRopeBean.unit + "）")
                tvSportCalorie.setText(healthRopeBean.calory.toString() + " " + kilocalorie)
            }
            holder.getView<LinearLayout>(R.id.ll_diet_content).addView(
                view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(28.0f)
            )
        }
    }
}
