/*
 * Binds sleep and meditation entries to list rows, putting the name in a text view and loading the
 * image from its URL at one fixed pixel width.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class MenstruationSleepMeditationAdapter :
    BaseQuickAdapter<MenstruationSleepMeditationBean, BaseViewHolder>(R.layout.item_menstruation_sleep_meditation) {


    /**
     * Lazily computed pixel width for 102 dp, shared by every row this adapter binds.
     */
    private val imgWidth: Int by lazy {
        DensityUtils.dpToPx(102f)
    }
    override fun convert(holder: BaseViewHolder, item: MenstruationSleepMeditationBean) {
        holder.setText(R.id.item_sleep_meditation_name,item.name)
        holder.getView<ImageDraweeView>(R.id.item_sleep_meditation_img).loadImageResized(item.imgUrl,imgWidth)
    }
}
