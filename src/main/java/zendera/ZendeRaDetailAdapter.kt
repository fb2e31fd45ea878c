/*
 * Binds one ranked food row: rank text and rank icon, food name, a calorie description split in
 * two parts, a cover with a default fallback, and badge tags laid out in a flexbox. Whether the
 * rank shows comes from rankVisible, which setRankVisible stores and convert reads on each bind.
 */
package zendera

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class ZendeRaDetailAdapter :
    BaseQuickAdapter<ZendeRaDetailBean, BaseViewHolder>(R.layout.item_food_rank_food_detail_content) {
    /**
     * Same 70dp-to-pixels size as the cover target, computed once on first bind.
     */
    private val imageSize by lazy { DensityUtils.dp2px(context, 70f) }
    /**
     * Starts false, so rank number and icon are hidden until setRankVisible(true) is called.
     */
    private var rankVisible = false

    /**
     * Rebuilds the tag views each bind: a null layout is skipped, an empty list hides the flexbox,
     * otherwise one tag view is inflated per string with attachToRoot false and then added.
     */
    fun bindTags(tags: List<String>?, taggedFlexboxLayout: FlexboxLayout?) {
        taggedFlexboxLayout ?: return
        // Cleared before the empty check so a recycled row never keeps old tags, even when the new
        // list is empty.
        taggedFlexboxLayout.removeAllViews()
        if (tags.isNullOrEmpty()) {
            taggedFlexboxLayout.isVisible = false
            return
        } else {
            taggedFlexboxLayout.isVisible = true
        }
        tags.forEach {
            val tagItemView = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_food_rank_food_detail_tag_content, taggedFlexboxLayout, false
                )
            tagItemView.findViewById<TextView>(R.id.tv_food_rank_food_tag).run {
                text = it
            }
            taggedFlexboxLayout.addView(tagItemView)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ZendeRaDetailBean,
    ) {
        // Empty defaults mean a null or blank caloryDesc clears both tag text views.
        var foodFirstTag = ""
        var foodSecondTag = ""
        // The calory text is shown in two parts, split at "/"
        item.caloryDesc?.takeIf { it.isNotBlank() }?.split("/")?.run {
            if (isNotEmpty()) {
                // For 120kcal/100g the parts become 120kcal and /100g; text after a second slash
                // is dropped, and text with no slash fills only the first part.
                if (size > 1) {
                    foodFirstTag = this[0]
                    foodSecondTag = "/" + this[1]
                } else {
                    foodFirstTag = this[0]
                }
            }
        }
        // Rank text and rank icon share one flag, so they are always shown or hidden together.
        holder
            .setText(R.id.tv_food_type_detail_normal_food_rank, "${item.index}")
            .setText(R.id.tv_food_type_detail_normal_food_name, item.foodName)
            .setText(R.id.tv_food_type_detail_normal_food_tag, foodFirstTag)
            .setText(R.id.tv_food_type_detail_normal_food_tag2, foodSecondTag)
            .setGone(R.id.tv_food_type_detail_normal_food_rank, !rankVisible)
            .setGone(R.id.iv_food_type_detail_normal_food_rank, !rankVisible)
        holder.getView<ImageDraweeView>(R.id.iv_food_type_detail_normal_food_rank)
            .setImageResourceId(R.drawable.ic_food_rank_food_type_top_normal_tag)

        holder.getView<ImageDraweeView>(R.id.iv_food_type_detail_normal_food_cover).apply {
            val url = item.imgUrl
                ?: "https://images.example/food/default_food.jpg"
            loadImageResized(url, imageSize)
        }
        val taggedFlexboxLayout = holder.getView<FlexboxLayout>(R.id.flexbox_layout_food_type_tag)
        // Tags are separated by the ideographic comma, so A、B gives two tags; a null badgeDesc
        // hides the flexbox.
        bindTags(item.badgeDesc?.split("、"), taggedFlexboxLayout)
    }

    /**
     * Only stores the flag; rows already bound keep their rank visibility until they are bound
     * again.
     */
    fun setRankVisible(visible: Boolean) {
        rankVisible = visible
    }
}
