/*
 * Binds each food detail entry to a list row, splitting its calorie description into a main tag
 * and a weight suffix, filling the rank, name and tag texts, loading a cover image resized to 70dp
 * and rebuilding a flexbox of badge chips. The showRank flag decides whether rows show the rank
 * number and icon.
 */
package com.fenvatia.haoqing.health.rank

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class ZendeRaDetailListAdapter :
    BaseQuickAdapter<ZendeRaDetailBean, BaseViewHolder>(R.layout.item_food_rank_food_detail_content) {

    /**
     * Lazy because the adapter's context is only usable once rows are bound.
     */
    private val defCoverWidth by lazy {
        DensityUtils.dp2px(context, 70f)
    }

    private var showRank = false

    override fun convert(helper: BaseViewHolder, item: ZendeRaDetailBean) {
        var calTag = ""
        var weightTag = ""

        if (!item.caloryDesc.isNullOrBlank()) {
            // Example: "120 kcal/100 g" gives calTag "120 kcal" and weightTag "/100 g"; anything
            // after a second slash is dropped, and with no slash the whole string is the tag.
            val strs = item.caloryDesc?.split("/")
            if (!strs.isNullOrEmpty()) {
                if (strs.size > 1) {
                    calTag = strs[0]
                    weightTag = "/" + strs[1]
                } else {
                    calTag = strs[0]
                    weightTag = ""
                }
            }
        }

        // Rank text and rank icon share one visibility, both hidden unless showRank is set.
        helper.setText(R.id.tv_food_type_detail_normal_food_rank, item.index.toString())
            .setText(R.id.tv_food_type_detail_normal_food_name, item.foodName)
            .setText(R.id.tv_food_type_detail_normal_food_tag, calTag)
            .setText(R.id.tv_food_type_detail_normal_food_tag2, weightTag)
            .setGone(R.id.tv_food_type_detail_normal_food_rank, !showRank)
            .setGone(R.id.iv_food_type_detail_normal_food_rank, !showRank)
            .getView<ImageDraweeView>(R.id.iv_food_type_detail_normal_food_rank)
            .setImageResourceId(R.drawable.ic_food_rank_food_type_top_normal_tag)
        helper.getView<ImageDraweeView>(R.id.iv_food_type_detail_normal_food_cover)
            .loadImageResized(
                item.imgUrl ?: "https://images.foodapp.example/food/default_food.jpg",
                defCoverWidth
            )

        addTagViews(
            item.badgeDesc?.split("、"),
            helper.getView(R.id.flexbox_layout_food_type_tag)
        )
    }

    private fun addTagViews(list: List<String>?, layout: FlexboxLayout?) {
        layout ?: return
        // Rows are recycled, so old chips must be cleared or they pile up across binds.
        layout.removeAllViews()

        if (list == null || list.isEmpty()) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            for (tag in list) {
                // attachToRoot is false so the chip gets the flexbox's layout params but is added
                // explicitly below.
                val tagView = LayoutInflater.from(context).inflate(
                    R.layout.item_food_rank_food_detail_tag_content,
                    layout,
                    false
                )
                tagView.findViewById<TextView>(R.id.tv_food_rank_food_tag).text = tag
                layout.addView(tagView)
            }
        }
    }

    fun setShowRank(show: Boolean) {
        // Only stores the flag, which takes effect on rows bound afterwards.
        showRank = show
    }
}
