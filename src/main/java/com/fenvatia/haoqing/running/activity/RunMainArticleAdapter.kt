/*
 * Binds article items to list rows. Each row shows a cover image with rounded corners on one side,
 * and a title. Tapping a row posts an ArticleClickEvent carrying the item's id to the default
 * EventBus, so whichever subscriber receives it does the handling.
 */
package com.fenvatia.haoqing.running.activity

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.LogicEvents
import com.fenvatia.scale.R
import com.fenvatia.haoqing.running.bean.RunArticleChildBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

import org.greenrobot.eventbus.EventBus

/**
 * 首页训练文章适配器
 */
class RunMainArticleAdapter : BaseQuickAdapter<RunArticleChildBean, BaseViewHolder>(R.layout.item_run_course_child) {

    /**
     * Lazy, so context is read at the first bind rather than at construction, and each dp value is
     * converted to pixels only once.
     */
    val radius by lazy { DensityUtils.dip2px(context, 20f).toFloat() }
    val imgWidth by lazy { DensityUtils.dip2px(context, 328f) }

    override fun convert(holder: BaseViewHolder, item: RunArticleChildBean) {
        val runCouseImg = holder.getView<ImageDraweeView>(R.id.pritaRelImg)
        // Only the first two corner arguments get the radius; the last two stay square.
        runCouseImg.setCornerRadius(radius, radius, 0f, 0f)
        runCouseImg.setImageUrlWithWidth(item.imgUrl, imgWidth)

        val pritaRelText = holder.getView<TextView>(R.id.pritaRelText)
        pritaRelText.text = item.title

        // Each bind sets a new listener that replaces the previous one, so a recycled row posts
        // the id of the item it now shows.
        holder.itemView.setOnClickListener {
            val e = LogicEvents.ArticleClickEvent()
            e.setArticleId(item.id)
            EventBus.getDefault().post(e)
        }
    }
}
