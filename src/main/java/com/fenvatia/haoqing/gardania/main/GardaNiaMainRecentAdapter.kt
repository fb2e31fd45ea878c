/*
 * Binds CourseBean items into item_fascia_gun_course_list rows, loading the course image at a
 * fixed width and setting name and duration text. Each bind also resets the row's horizontal
 * margins from its adapter position, so recycled rows never keep stale spacing.
 */
package com.fenvatia.haoqing.gardania.main

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.dp

/**
 * 筋膜移动端训练 -- 近期训练列表adapter
 */
class GardaNiaMainRecentAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_course_list) {

    /**
     * These three values are computed on first use and reused for every later bind.
     */
    private val courseImgWidth by lazy { 116f.dp }
    private val dp16 by lazy { 16f.dp }
    private val dp24 by lazy { 24f.dp }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val itemView = holder.itemView
        val lp = itemView.layoutParams
        // Margins change only when the row's params are RecyclerView.LayoutParams; other params
        // are left as they are.
        if (lp is RecyclerView.LayoutParams) {
            // Only position 0 gets a start margin of dp16; every other row starts flush.
            val lpStart = if (holder.adapterPosition == 0) {
                dp16
            } else {
                0
            }
            // The end margin is dp16 when adapterPosition equals Q() minus one, and dp24
            // otherwise.
            val lpEnd = if (holder.adapterPosition == Q() - 1) {
                dp16
            } else {
                dp24
            }
            lp.setMargins(lpStart, 0, lpEnd, 0)
            itemView.layoutParams = lp
        }
        holder.getView<ImageDraweeView>(R.id.iv_course_logo)
            .setImageUrl(item.imgUrl,courseImgWidth)
        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_desc, item.durationStr)
    }
}
