/*
 * Draws one knowledge article row, with item view type 2, in a multi-type list and opens that
 * article when tapped. convert fills in the cover, title, tag and a combined read/like line.
 * onClick starts the detail screen with the list entry mode and records a content event with the
 * article id and title.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.search

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import app.util7.ResourceUtils
import com.fenvatia.scale.logic.appImage.AppImageManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeEnterMode
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean
import com.fenvatia.scale.ui.activity.community.knowledge.detail.KnowledgeDetailActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.NumberUtils

/**
 * Description : 百科搜索无结果Item
 */
class KnowledgeSearchNoResultProvider : BaseItemProvider<KnowledgeBean>() {

    /**
     * The cover's target width is 60dp, converted to pixels once on the first bind and reused
     * after that.
     */
    private val defCoverWidth by lazy {
        DensityUtil2.dp2px(60f)
    }

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_bbs_knowledge

    override fun convert(helper: BaseViewHolder, data: KnowledgeBean) {
        val ivCover = helper.getViewOrNull<ImageDraweeView>(R.id.iv_cover)
        // Builds "<reads> <read label> · <likes> <like label>". Both counts are formatted by
        // NumberUtils, and the labels come from string resources.
        val readCount = StringBuilder().apply {
            append(NumberUtils.format(data.browseCount))
            append(" ")
            append(ResourceUtils.getString(R.string.bbs_read))
            append(" · ")
            append(NumberUtils.format(data.zanCount))
            append(" ")
            append(ResourceUtils.getString(R.string.bbs_like))
        }
        // The same default drawable is passed for both fallback image arguments.
        AppImageManager.getInstance().displayImageWithOptions(
                data.imgUrl, ivCover, defCoverWidth,
                R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default
        )
        helper.run {
            setText(R.id.tv_title, data.title)
            setText(R.id.tv_tag, data.tag)
            setText(R.id.tv_number, readCount)
            // The tag container is hidden when the tag is null, empty or only whitespace. tv_tag
            // is still given the text.
            setGone(R.id.tag_layout, data.tag.isNullOrBlank())
        }
    }

    override fun onClick(helper: BaseViewHolder, v: View, data: KnowledgeBean, position: Int) {
        super.onClick(helper, v, data, position)
        KnowledgeDetailActivity.startActivity(v.context, data.id, KnowledgeEnterMode.KNOWLEDGE_LIST)
        SensorsTracker.getInstance().trackContent("article", "" + data.id, data.title)
    }

}
