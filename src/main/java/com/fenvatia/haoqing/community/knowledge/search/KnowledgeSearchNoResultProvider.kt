/*
 * Renders one knowledge article row inside a multi-type list adapter and opens the article on tap.
 * Binding loads the cover image, fills in the title and tag, and builds a line with the read and
 * like counts. A click starts the detail activity in list mode and records the click with the
 * analytics tracker.
 */
package com.fenvatia.haoqing.community.knowledge.search

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.NumberUtils

class KnowledgeSearchNoResultProvider : BaseItemProvider<KnowledgeBean>() {
    /**
     * Lazy because it needs context. It is computed once as 60 dp in pixels and passed to the
     * image loader as the target width.
     */
    private val coverWidth by lazy { DensityUtils.dip2px(context, 60f) }
    /**
     * The adapter routes items whose type resolves to 2 to this provider, so that value must not
     * clash with other providers in the same adapter.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_bbs_knowledge

    override fun convert(holder: BaseViewHolder, data: KnowledgeBean) {
        val coverView = holder.getViewOrNull<ImageDraweeView>(R.id.iv_cover)
        AppImageLoader.getInstance()
            .loadImage(
                data.imgUrl, coverView, coverWidth,
                R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default
            )
        // Built as the formatted browseCount, the read label, a middle dot, then the formatted
        // zanCount and the like label.
        val number =
            "${NumberUtils.formatCount(data.browseCount)} ${ResourceUtils.getString(R.string.bbs_read)} · ${
                NumberUtils.formatCount(
                    data.zanCount
                )
            } ${ResourceUtils.getString(R.string.bbs_like)}"
        holder.setText(R.id.tv_title, data.title)
            .setText(R.id.tv_tag, data.tag)
            .setText(R.id.tv_number, number)
            .setGone(
                R.id.tag_layout,
                data.tag == null || data.tag!!.isBlank()
            )
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: KnowledgeBean, position: Int) {
        super.onClick(helper, view, data, position)
        KnowledgeDetailActivity.startActivity(view.context, data.id, KnowledgeEnterMode.KNOWLEDGE_LIST)
        SensorsTracker.getInstance().trackContentClick("article", "${data.id}", data.title)
    }
}
