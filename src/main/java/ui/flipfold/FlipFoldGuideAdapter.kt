/*
 * Renders one guide page per FlipFoldGuideBean. It builds the caption from the prefix text in the
 * theme text color followed by the suffix text in the theme blue, then sets the page background
 * and image drawables from the bean.
 */
package ui.flipfold

import android.widget.TextView
import app.util7.ResourceUtils
import app.ui.appendStyledText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.flip.guide.FlipFoldGuideBean
import com.fenvatia.scale.R

class FlipFoldGuideAdapter : BaseQuickAdapter<FlipFoldGuideBean, BaseViewHolder>(
    R.layout.item_flip_fold_guide_page
) {
    public override fun convert(holder: BaseViewHolder, item: FlipFoldGuideBean) {
        // The text is cleared before the two appends so that a recycled view does not carry the
        // previous page's caption into this one.
        holder.getView<TextView>(R.id.tv_flip_fold_guide_text).apply { text = "" }
            .appendStyledText(
                appendText = item.guidePrefixText,
                color = ResourceUtils.getAppColor(R.color.theme_text_color)
            )
            .appendStyledText(
                appendText = item.guideSuffixText,
                color = ResourceUtils.getAppColor(R.color.new_theme_blue)
            )

        // Both drawables come straight from the bean, so the bean decides which background pairs
        // with which image.
        holder.setBackgroundResource(R.id.iv_flip_fold_guide_bg, item.guideBackground)
            .setImageResource(R.id.iv_flip_fold_guide_img, item.guideImage)
    }
}
