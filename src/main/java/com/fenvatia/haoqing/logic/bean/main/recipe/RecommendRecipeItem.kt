/*
 * Binds RecipeBean entries into fixed-width cards for a recommendation list. Each card's width is
 * a share of the screen width, and the share depends on whether the top activity is wide-screen.
 * The width is set when the view is created and again on every bind, so recycled views keep it.
 * Binding loads the recipe image and then either hides the text or fills in the name and effect
 * range.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.base.common.DeviceUtils
import com.fenvatia.haoqing.MainApplication
import app.date.DensityUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.ScreenUtils
import kotlin.math.roundToInt
import viewutil.ItemViews

open class RecommendRecipeItem : BaseItemBinder<RecipeBean, BaseViewHolder>() {
    /**
     * Read once on first bind and kept for the binder's lifetime.
     */
    private val unitStr: String by lazy { UserManager.getInstance().getUnitName() }

    /**
     * Shared by every card of this binder and last set in onCreateViewHolder, so all cards use the
     * value from the most recent creation.
     */
    var wide: Boolean = false

    private fun setItemWidth(view: View) {
        val lp: ViewGroup.LayoutParams = view.layoutParams
        // On a 1080 px screen this gives 460 px when wide (1080 × 0.426 = 460.08) and 415 px
        // otherwise (1080 × 0.384 = 414.72, rounded).
        lp.width = (ScreenUtils.getScreenWidth(MainApplication.mContext).toFloat() * (if (wide) 0.426f else 0.384f)).roundToInt()
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = lp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = ItemViews.inflateItem(parent, R.layout.item_home_recipe_recommend)
        wide = DeviceUtils.isWideScreen(ActivityStack.getInstance().getTopActivity())
        setItemWidth(view)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: RecipeBean) {
        // Reapplied here because a recycled view may have been created while the wide flag had
        // another value.
        setItemWidth(holder.itemView)
        holder.getView<ImageDraweeView>(R.id.iv_recipe_logo).loadImage(data.imgUrl,
            DensityUtils.dp2px(144f)
        )
        // Type 3 cards show only the image, with name and effect hidden.
        if (data.type == 3) {
            holder.setVisible(R.id.tv_recipe_name, false)
                    .setVisible(R.id.tv_recipe_effect, false)
        } else {
            // The effect line reads effect, then min~max, then the unit, with no separator added
            // beyond the tilde.
            holder.setVisible(R.id.tv_recipe_name, true)
                    .setVisible(R.id.tv_recipe_effect, true)
                    .setText(R.id.tv_recipe_name, data.name)
                    .setText(R.id.tv_recipe_effect,
                            data.effect + data.effectMinString + "~" + data.effectMaxString + unitStr)
        }
    }
}
