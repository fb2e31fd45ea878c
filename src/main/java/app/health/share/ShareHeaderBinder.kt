/*
 * Binds the header of the share card. It shows the day's food calories against the custom calorie
 * target, formatted through the recommended-calorie string. It also fills three nutrient views for
 * carbs, protein and fat.
 */
package app.health.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.share.ShareHeaderBean
import com.fenvatia.haoqing.health.view.NutrientTextView
import app.ui.ViewUtils
import app.util7.ResourceUtils

class ShareHeaderBinder : BaseItemBinder<ShareHeaderBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val parent: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_punch_card_info_header, parent, false)
        return BaseViewHolder(parent)
    }

    override fun convert(helper: BaseViewHolder, data: ShareHeaderBean) {
        // The real value is shown raw, while the target is inserted into the string resource's
        // format.
        helper.setText(R.id.tv_day_real_calorie, data.foodCalory.toString())
            .setText(
                R.id.tv_day_recommend_calorie,
                String.format(ResourceUtils.getString(R.string.health_diet_recommend_calorie), data.customCalory.toString())
            )
        // With nutrient data present, each value goes through ViewUtils.formatDecimal.
        if (data.nutrientBean != null) {
            helper.getView<NutrientTextView>(R.id.nutrient_carb).setValue(
                ViewUtils.formatDecimal(data.nutrientBean!!.carbs))
            helper.getView<NutrientTextView>(R.id.nutrient_protein).setValue(
                ViewUtils.formatDecimal(data.nutrientBean!!.protein))
            helper.getView<NutrientTextView>(R.id.nutrient_fat).setValue(
                ViewUtils.formatDecimal(data.nutrientBean!!.fat))
        } else {
            // Without nutrient data, all three nutrients show the literal "0" instead of staying
            // blank or keeping the previous row's values.
            helper.getView<NutrientTextView>(R.id.nutrient_carb).setValue("0")
            helper.getView<NutrientTextView>(R.id.nutrient_protein).setValue("0")
            helper.getView<NutrientTextView>(R.id.nutrient_fat).setValue("0")
        }

    }
}
