/*
 * Binds each recommended article to a list row, putting its title in the name text view and
 * passing the image URL with one shared pixel width to loadImageResized.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class MenstruationRecommendArticleAdapter :
    BaseQuickAdapter<MenstruationRecommendArticleBean, BaseViewHolder>(R.layout.item_menstruation_recommend_article) {

    /**
     * Converted once on first use, since dpToPx depends on screen density; the 144 dp result is
     * the width given to the image loader for every row.
     */
    private val imgWidth: Int by lazy {
        DensityUtils.dpToPx(144f)
    }

    override fun convert(holder: BaseViewHolder, item: MenstruationRecommendArticleBean) {
        holder.setText(R.id.item_article_name, item.title)
        holder.getView<ImageDraweeView>(R.id.item_article_img).loadImageResized(item.imgUrl,imgWidth)

    }
}
