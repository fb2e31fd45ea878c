/*
 * Binds one meal-package row: its title, its total calories with a unit suffix, an add button
 * styled by whether the package is already added, and up to three food slots. convert copies the
 * cover URL, name and weight of the first three foods into per-slot locals. It then passes each
 * cover to loadCover, writes every text view, and hides unfilled slots by group visibility.
 * imageSize and caloryUnit are lazy, so each is worked out once per adapter and reused for every
 * row.
 */
package zendera

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.util7.ResourceUtils
import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class ZendeRaComposeAdapter :
    BaseQuickAdapter<ZendeRaComposePackageBean, BaseViewHolder>(R.layout.item_food_rank_detail_compose) {

    /**
     * Converts 70dp to pixels on first use from loadCover, then caches it as the target size for
     * every cover load.
     */
    val imageSize by lazy { DensityUtils.dp2px(context, 70f) }
    /**
     * Appended straight after totalCalory with no space, so a total of 350 shows as 350 followed
     * by the unit text.
     */
    val caloryUnit by lazy {
        ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory_en)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ZendeRaComposePackageBean,
    ) {
        // Only status 1 counts as added; every other value, including unexpected ones, renders the
        // grey-free add state.
        val isAdded = item.status == 1
        val addText = if (isAdded) {
            ResourceUtils.getString(R.string.health_diet_already)
        } else {
            ResourceUtils.getString(R.string.health_diet_add_package)
        }
        val addTextColor = if (isAdded) {
            ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        } else {
            ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
        }
        val addBgDrawable = if (isAdded) {
            R.drawable.shape_e9edf2_corner_28
        } else {
            com.fenvatia.haoqing.res.common.R.drawable.shape_new_theme_blue_28
        }
        // Chained setters write title, calorie text and the three button properties in one pass,
        // so a recycled row never keeps a previous package's button style.
        holder
            .setText(R.id.tv_food_rank_compose_title, item.name)
            .setText(R.id.tv_food_rank_compose_calory, "${item.totalCalory}$caloryUnit")
            .setText(R.id.tv_add_package, addText)
            .setTextColor(R.id.tv_add_package, addTextColor)
            .setBackgroundResource(R.id.tv_add_package, addBgDrawable)

        val groupFood1 = holder.getView<Group>(R.id.group_food_rank_compose_1)
        val groupFood2 = holder.getView<Group>(R.id.group_food_rank_compose_2)
        val groupFood3 = holder.getView<Group>(R.id.group_food_rank_compose_3)

        val iv1 = holder.getView<ImageDraweeView>(R.id.iv_food_rank_compose_cover_1)
        val iv2 = holder.getView<ImageDraweeView>(R.id.iv_food_rank_compose_cover_2)
        val iv3 = holder.getView<ImageDraweeView>(R.id.iv_food_rank_compose_cover_3)

        val tvName1 = holder.getView<TextView>(R.id.tv_food_rank_compose_name_1)
        val tvName2 = holder.getView<TextView>(R.id.tv_food_rank_compose_name_2)
        val tvName3 = holder.getView<TextView>(R.id.tv_food_rank_compose_name_3)

        val tvWeight1 = holder.getView<TextView>(R.id.tv_food_rank_compose_weight_1)
        val tvWeight2 = holder.getView<TextView>(R.id.tv_food_rank_compose_weight_2)
        val tvWeight3 = holder.getView<TextView>(R.id.tv_food_rank_compose_weight_3)

        // A null food list counts as zero, so all slot locals stay null and all three groups end
        // up invisible.
        val foodSize = item.foods?.size ?: 0
        var cover1Url: String? = null
        var cover2Url: String? = null
        var cover3Url: String? = null
        var name1: String? = null
        var name2: String? = null
        var name3: String? = null
        var weight1: String? = null
        var weight2: String? = null
        var weight3: String? = null
        // Branches are tried top-down, so each size fills exactly its slots: 5 foods fill slots 1
        // to 3 and ignore the rest, 2 foods fill slots 1 and 2 and leave slot 3 null.
        when {
            foodSize > 2 -> {
                item.foods!![0].run {
                    // A missing imgUrl falls back to a fixed default image, so a filled slot
                    // always hands loadCover a non-null URL; only empty slots pass null.
                    cover1Url = imgUrl
                        ?: "https://images.example/food/default_food.jpg"
                    name1 = name
                    // Amount and unit are joined without a separator, so amount 100 with unit g
                    // reads 100g.
                    weight1 = "$amount$unit"
                }
                item.foods!![1].run {
                    cover2Url = imgUrl
                        ?: "https://images.example/food/default_food.jpg"
                    name2 = name
                    weight2 = "$amount$unit"
                }
                item.foods!![2].run {
                    cover3Url = imgUrl
                        ?: "https://images.example/food/default_food.jpg"
                    name3 = name
                    weight3 = "$amount$unit"
                }
            }

            foodSize > 1 -> {
                item.foods!![0].run {
                    cover1Url = imgUrl
                        ?: "https://images.example/food/default_food.jpg"
                    name1 = name
                    weight1 = "$amount$unit"
                }
                item.foods!![1].run {
                    cover2Url = imgUrl
                        ?: "https://images.example/food/default_food.jpg"
                    name2 = name
                    weight2 = "$amount$unit"
                }
            }

            foodSize > 0 -> {
                item.foods!![0].run {
                    cover1Url = imgUrl
                        ?: "https://images.example/food/default_food.jpg"
                    name1 = name
                    weight1 = "$amount$unit"
                }
            }
        }
        // Every slot is loaded on each bind, filled or not, so a recycled row's cover views are
        // always revisited.
        loadCover(cover1Url, iv1)
        loadCover(cover2Url, iv2)
        loadCover(cover3Url, iv3)

        // Null names and weights clear any text left from the row this holder showed before.
        tvName1.text = name1
        tvName2.text = name2
        tvName3.text = name3
        tvWeight1.text = weight1
        tvWeight2.text = weight2
        tvWeight3.text = weight3
        // INVISIBLE rather than GONE keeps an empty slot's space, so one food still leaves room
        // for slots 2 and 3.
        groupFood1.visibility = if (foodSize > 0) View.VISIBLE else View.INVISIBLE
        groupFood2.visibility = if (foodSize > 1) View.VISIBLE else View.INVISIBLE
        groupFood3.visibility = if (foodSize > 2) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A non-null cover is loaded at imageSize; a null cover only clears the view's background, and
     * that slot's group is hidden by convert.
     */
    fun loadCover(cover: String?, imageView: ImageDraweeView) {
        if (cover != null) {
            imageView.loadImageResized(cover, imageSize)
        } else {
            imageView.background = null
        }
    }
}
