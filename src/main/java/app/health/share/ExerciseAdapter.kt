/*
 * Binds one exercise row of a share card. It shows the name of the first entry in the item's sport
 * list followed by a bracketed detail. The bracketed part is drawn at 0.86 relative size and in a
 * theme text color.
 */
package app.health.share

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.bean.SportAddBean

class ExerciseAdapter : BaseQuickAdapter<HealthHomeBean.ExercisesTypeBean, BaseViewHolder>(R.layout.item_share_card_content) {

    override fun convert(helper: BaseViewHolder, item: HealthHomeBean.ExercisesTypeBean) {
        // When the list is null or empty, the method returns before setting any text.
        if (item.sportAddBeansByJson == null || item.sportAddBeansByJson.size == 0) {
            return
        }
        // Only the first entry is shown; any further entries in the list are ignored.
        val sportAddBeans = item.sportAddBeansByJson[0] as SportAddBean
        val redSpan = RelativeSizeSpan(0.86f)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        )
        val sb = SpannableStringBuilder()
        // Count-based types take their detail text from HealthCalculationHelper; other types show
        // count and unit. For example, name "Run" with count 30 and unit "min" gives "Run（30
        // min）", which is 11 characters, so the spans cover indexes 3 to 11.
        if (HealthCalculationHelper.isCountBasedType(item.getPunchType())) {
            sb.append(sportAddBeans.exercise.getName())
                .append("（" + HealthCalculationHelper.getExerciseDescription(context, sportAddBeans, false) + "）")
            applySpan(sb, sportAddBeans.exercise.getName().length, sb.length, redSpan)
            applySpan(sb, sportAddBeans.exercise.getName().length, sb.length, colorSpan)
        } else {
            sb.append(sportAddBeans.getName()).append("（" + sportAddBeans.count + " " + sportAddBeans.unit + "）")
            applySpan(sb, sportAddBeans.name.length, sb.length, redSpan)
            applySpan(sb, sportAddBeans.name.length, sb.length, colorSpan)
        }
        helper.setText(R.id.tv_share_card_content, sb)
    }

    /**
     * Both spans start at the end of the name, so only the bracketed suffix is restyled.
     */
    fun applySpan(builder: SpannableStringBuilder, start: Int, end: Int, span: Any) {
        builder.setSpan(span, start, end, 33)
    }
}
