/*
 * Binds each FlipFoldGuideBean to one guide page: a single text line built from a prefix in the
 * theme text colour and a suffix in theme blue, plus a foreground image and a background drawable.
 */
package com.fenvatia.haoqing.ui.activity.flip.guide

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.appendStyledText
import com.fenvatia.scale.R

/**
 * 翻折新手引导页 Adapter。
 *
 * 每页：前缀文字 + 蓝色高亮后缀 + 图片 + 背景图。
 */
class FlipFoldGuideAdapter : BaseQuickAdapter<FlipFoldGuideBean, BaseViewHolder>(R.layout.item_flip_fold_guide_page) {

    override fun convert(holder: BaseViewHolder, item: FlipFoldGuideBean) {
        // The text is reset to empty before the two styled parts are chained on, so each bind
        // starts from a blank text.
        holder.getView<TextView>(R.id.tv_flip_fold_guide_text).apply { text = "" }
            .appendStyledText(item.guidePrefixText, ResourceUtils.getColor(R.color.theme_text_color))
            .appendStyledText(item.guideSuffixText, ResourceUtils.getColor(R.color.new_theme_blue))

        // Both ids are used straight from the bean and must be valid drawable resources.
        holder.setBackgroundResource(R.id.iv_flip_fold_guide_bg, item.guideBackground)
            .setImageResource(R.id.iv_flip_fold_guide_img, item.guideImage)
    }
}
