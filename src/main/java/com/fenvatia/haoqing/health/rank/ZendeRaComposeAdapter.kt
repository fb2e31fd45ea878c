/*
 * Binds one combo meal package per row: its name, its total calories with a unit, an add button
 * styled by collect status, and up to three food slots, each with a cover image, a name and an
 * amount. convert reads the package's foods list once, fills nine nullable slot values in one
 * branch per food count, then writes them to the views and shows only the slots that have a food.
 * The bindCover extension and the two lazy fields are used only inside convert.
 */
package com.fenvatia.haoqing.health.rank

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

/**
 * 组合餐包列表适配器
 * 展示餐包名称、热量及前三个食物（封面图、名称、份量）
 */
class ZendeRaComposeAdapter : BaseQuickAdapter<ZendeRaComposePackageBean, BaseViewHolder>(R.layout.item_food_rank_detail_compose) {
    // 默认封面宽度
    private val defCoverWidth: Int by lazy {
        // Computed lazily on first use inside convert, when the adapter's context can be read;
        // converts 70dp to pixels once and reuses the result for every cover.
        DensityUtils.dip2px(context, 70f)
    }

    /**
     * 加载封面图，地址为空时清除背景
     * @param url 封面图地址
     */
    private fun ImageDraweeView.bindCover(url: String?) {
        val imageDraweeView = this
        if (url != null) {
            // A non-null url is loaded with defCoverWidth passed as the size.
            imageDraweeView.loadImageResized(url, defCoverWidth)
        } else {
            // For a null url only the background is cleared; this happens for slots that have no
            // food.
            imageDraweeView.background = null
        }
    }

    /**
     * 热量单位
     */
    private val caloryUnit: String by lazy {
        // Read once and appended straight after totalCalory with no space between them.
        ResourceUtils.getString(R.string.unit_calory_en)
    }

    /**
     * 绑定数据
     * @param holder 视图持有者
     * @param item 餐包数据
     */
    override fun convert(holder: BaseViewHolder, item: ZendeRaComposePackageBean) {
        // A status of 1 counts as collected: the button shows the "already" text, a muted text
        // colour and the alternate background. Any other status, including unset values, shows the
        // add-package text in white.
        val isCollect = item.status == 1
        val addButtonText = ResourceUtils.getString(if (isCollect) R.string.health_diet_already else R.string.health_diet_add_package)
        val addButtonTextColor = if (isCollect) ResourceUtils.getColor(R.color.theme_text_color_50) else ResourceUtils.getColor(R.color.white)
        val addButtonBackground = if (isCollect) R.drawable.shape_e9edf2_corner_28 else R.drawable.shape_new_theme_blue_28
        // The BaseViewHolder setters return the holder, so the title, calories and button styling
        // are set in one chain.
        holder.setText(R.id.tv_food_rank_compose_title, item.name)
            .setText(R.id.tv_food_rank_compose_calory, item.totalCalory.toString() + caloryUnit)
            .setText(R.id.tv_add_package, addButtonText)
            .setTextColor(R.id.tv_add_package, addButtonTextColor)
            .setBackgroundResource(R.id.tv_add_package, addButtonBackground)
        // The layout has exactly three fixed food slots, each with a Group, a cover, a name and an
        // amount view.
        val group1 = holder.getView<Group>(R.id.group_food_rank_compose_1)
        val group2 = holder.getView<Group>(R.id.group_food_rank_compose_2)
        val group3 = holder.getView<Group>(R.id.group_food_rank_compose_3)
        val imgCover1 = holder.getView<ImageDraweeView>(R.id.iv_food_rank_compose_cover_1)
        val imgCover2 = holder.getView<ImageDraweeView>(R.id.iv_food_rank_compose_cover_2)
        val imgCover3 = holder.getView<ImageDraweeView>(R.id.iv_food_rank_compose_cover_3)
        val imgTitle1 = holder.getView<TextView>(R.id.tv_food_rank_compose_name_1)
        val imgTitle2 = holder.getView<TextView>(R.id.tv_food_rank_compose_name_2)
        val imgTitle3 = holder.getView<TextView>(R.id.tv_food_rank_compose_name_3)
        val imgWeight1 = holder.getView<TextView>(R.id.tv_food_rank_compose_weight_1)
        val imgWeight2 = holder.getView<TextView>(R.id.tv_food_rank_compose_weight_2)
        val imgWeight3 = holder.getView<TextView>(R.id.tv_food_rank_compose_weight_3)
        // These are declared without values, so every branch below must assign all nine before
        // they are read.
        val imgCoverUrl1: String?
        val imgCoverUrl2: String?
        val imgCoverUrl3: String?
        val imgTitleStr1: String?
        val imgTitleStr2: String?
        val imgTitleStr3: String?
        val imgWeightStr1: String?
        val imgWeightStr2: String?
        val imgWeightStr3: String?
        val imgSize = item.foods?.size ?: 0
        // A null foods list counts as zero foods. A food with no imgUrl falls back to this default
        // cover, while an empty slot gets null so bindCover clears it.
        val defaultCover = "https://images.health-app.example/food/default_food.jpg"
        // Highest count first: five foods take this branch and fill three slots, ignoring the
        // rest; two foods take the next branch, which fills slots 1 and 2 and sets slot 3 to null.
        if (imgSize > 2) {
            imgCoverUrl1 = item.foods!![0].imgUrl ?: defaultCover
            imgCoverUrl2 = item.foods!![1].imgUrl ?: defaultCover
            imgCoverUrl3 = item.foods!![2].imgUrl ?: defaultCover
            imgTitleStr1 = item.foods!![0].name
            imgTitleStr2 = item.foods!![1].name
            imgTitleStr3 = item.foods!![2].name
            // The amount and unit are joined with no separator, so an amount of 100 and a unit of
            // g give "100g".
            imgWeightStr1 = "${item.foods!![0].amount}${item.foods!![0].unit}"
            imgWeightStr2 = "${item.foods!![1].amount}${item.foods!![1].unit}"
            imgWeightStr3 = "${item.foods!![2].amount}${item.foods!![2].unit}"
        } else if (imgSize > 1) {
            imgCoverUrl1 = item.foods!![0].imgUrl ?: defaultCover
            imgCoverUrl2 = item.foods!![1].imgUrl ?: defaultCover
            imgCoverUrl3 = null
            imgTitleStr1 = item.foods!![0].name
            imgTitleStr2 = item.foods!![1].name
            imgTitleStr3 = null
            imgWeightStr1 = "${item.foods!![0].amount}${item.foods!![0].unit}"
            imgWeightStr2 = "${item.foods!![1].amount}${item.foods!![1].unit}"
            imgWeightStr3 = null
        } else if (imgSize > 0) {
            imgCoverUrl1 = item.foods!![0].imgUrl ?: defaultCover
            imgCoverUrl2 = null
            imgCoverUrl3 = null
            imgTitleStr1 = item.foods!![0].name
            imgTitleStr2 = null
            imgTitleStr3 = null
            imgWeightStr1 = "${item.foods!![0].amount}${item.foods!![0].unit}"
            imgWeightStr2 = null
            imgWeightStr3 = null
        } else {
            imgCoverUrl1 = null
            imgCoverUrl2 = null
            imgCoverUrl3 = null
            imgTitleStr1 = null
            imgTitleStr2 = null
            imgTitleStr3 = null
            imgWeightStr1 = null
            imgWeightStr2 = null
            imgWeightStr3 = null
        }
        // Every slot is rebound on each call, including empty ones, so a recycled row keeps
        // nothing from its previous item.
        imgCover1.bindCover(imgCoverUrl1)
        imgCover2.bindCover(imgCoverUrl2)
        imgCover3.bindCover(imgCoverUrl3)
        imgTitle1.text = imgTitleStr1
        imgTitle2.text = imgTitleStr2
        imgTitle3.text = imgTitleStr3
        imgWeight1.text = imgWeightStr1
        imgWeight2.text = imgWeightStr2
        imgWeight3.text = imgWeightStr3
        // INVISIBLE, unlike GONE, keeps each empty slot's space, so the filled slots stay in the
        // same place whatever the food count.
        group1.visibility = if (imgSize > 0) View.VISIBLE else View.INVISIBLE
        group2.visibility = if (imgSize > 1) View.VISIBLE else View.INVISIBLE
        group3.visibility = if (imgSize > 2) View.VISIBLE else View.INVISIBLE
    }

}
