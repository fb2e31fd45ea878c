/*
 * Binds one knowledge search result row. The cover image loads at a fixed width of 60 dp, with the
 * same default drawable passed in both drawable slots. The title and matched content are parsed as
 * HTML before they are shown.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.search

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.logic.appImage.AppImageManager
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class KnowledgeSearchResultProvider : BaseItemProvider<KnowledgeBean>() {

    /**
     * Converted to pixels once, on first use, and then reused for every row.
     */
    private val defCoverWidth by lazy { DensityUtil2.dpToPx(60f) }

    /**
     * 获取封面图的宽度
     *
     */
    private fun getCoverWidth(): Int {
        return defCoverWidth
    }

    override fun convert(holder: BaseViewHolder, data: KnowledgeBean) {
        AppImageManager.getInstance().displayImageWithOptions(
            data.imgUrl,
            holder.getViewOrNull<ImageDraweeView>(R.id.iv_cover),
            getCoverWidth(),
            R.drawable.hotgroup_img_default,
            R.drawable.hotgroup_img_default)
        holder.getView<TextView>(R.id.tv_title)
            .text = Html.fromHtml(data.title)
        holder.getView<TextView>(R.id.tv_content)
            .text = Html.fromHtml(data.matchContent)
    }

    override fun j() = 1

    override fun k() = R.layout.item_bbs_knowledge_search_result
}
