/*
 * Binds each CourseBean into a course card: title, duration text and an image loaded at a fixed
 * 116dp width. Margins depend on the item's position, so the first card gets a 16dp start margin,
 * the last a 16dp end margin, and cards in between are separated by 24dp.
 */
package com.fenvatia.scale.gardania.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class GardaNiaMainRecentAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_course_list) {

    private val courseImgWidth by lazy {
        (DensityUtil2.dp2px(116f)).toInt()
    }

    private val dp16 by lazy {
        DensityUtil2.dp2px(16f)
    }

    private val dp24 by lazy {
        DensityUtil2.dp2px(24f)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {

        val mLayoutParams = holder.itemView.layoutParams
        // Margins are only adjusted when the params are RecyclerView.LayoutParams; otherwise both
        // margin steps are skipped.
        val layoutManager = if (mLayoutParams is RecyclerView.LayoutParams) {
            mLayoutParams
        } else {
            null
        }

        val startPadding = if (holder.adapterPosition == 0) {
            dp16
        } else {
            0
        }

        // With three items, positions 0, 1, 2 get (start, end) margins of (16, 24), (0, 24) and
        // (0, 16) dp.
        val endPadding = if (holder.adapterPosition == getDefItemCount() - 1) {
            dp16
        } else {
            dp24
        }

        layoutManager?.setMargins(
            startPadding, 0, endPadding, 0
        )
        layoutManager?.also {
            // Assigning the params back makes the view apply the changed margins.
            holder.itemView.layoutParams = it
        }

        holder.getView<ImageDraweeView>(R.id.iv_course_logo)
            .setImageUrlResized(item.imgUrl, courseImgWidth)

        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_desc, item.durationStr)
    }
}
