/*
 * Binds one knowledge search result row: a cover image loaded at a fixed width, plus a title and a
 * matched snippet parsed as HTML. The adapter subclasses it to add click handling.
 */
package com.fenvatia.haoqing.community.knowledge.search

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

open class KnowledgeSearchResultProvider : BaseItemProvider<KnowledgeBean>() {

    /**
     * Rows whose bean has dataSource 1 are routed to this provider by the adapter's getItemType.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_bbs_knowledge_search_result

    /**
     * Lazy, so 60dp is converted to pixels once, on first bind, and reused for every row.
     */
    private val defCoverWidth by lazy {
        DensityUtils.dip2px(context, 60f)
    }

    override fun convert(helper: BaseViewHolder, data: KnowledgeBean) {
        // The cover is fetched with getViewOrNull, so the layout is not required to contain it.
        val coverView = helper.getViewOrNull<ImageDraweeView>(R.id.iv_cover)
        AppImageLoader.getInstance().loadImage(data.imgUrl, coverView, defCoverWidth, R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default)
        // Both texts are parsed as HTML, so markup in the title and matchContent is rendered
        // rather than shown as literal tags.
        helper.getView<TextView>(R.id.tv_title).text = Html.fromHtml(data.title)
        helper.getView<TextView>(R.id.tv_content).text = Html.fromHtml(data.matchContent)
    }

}
