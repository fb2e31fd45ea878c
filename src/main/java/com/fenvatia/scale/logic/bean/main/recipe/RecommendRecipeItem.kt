/*
 * Binds a RecipeBean into a fixed-size recommendation card in a multi-type BRVAH list. Each card
 * shows the image and, except for type 3, the recipe name and an effect range with the user's
 * unit.
 */
package com.fenvatia.scale.logic.bean.main.recipe

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeBean
import com.fenvatia.scale.ui.view.ImageDraweeView
import unnamed.ViewInflater

open class RecommendRecipeItem : BaseItemBinder<RecipeBean, BaseViewHolder>() {

    /**
     * This is read once per binder on first bind, so a later unit change does not show in cards
     * from the same binder.
     */
    private val unitStr by lazy {
        UserManager.getInstance().getUnitStr()
    }

    /**
     * The inflated layout size is replaced by a fixed 144×140dp, so every card has the same size
     * whatever the layout file declares.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = ViewInflater.inflate(parent, R.layout.item_home_recipe_recommend)
        val layoutParams = itemView.layoutParams
        layoutParams.width = DensityUtil2.dpToPx(144f)
        layoutParams.height = DensityUtil2.dpToPx(140f)
        itemView.layoutParams = layoutParams
        return BaseViewHolder(itemView)
    }

    override fun convert(helper: BaseViewHolder, data: RecipeBean) {
        helper.getView<ImageDraweeView>(R.id.iv_recipe_logo)
                .setImageUrlResized(data.imgUrl, DensityUtil2.dpToPx(144f))
        // Type 3 cards show only the image. Other cards show effect, min, "~", max and unit, for
        // example "Lose 0.2~0.5kg".
        if (data.type == 3){
            helper.setVisible(R.id.tv_recipe_name, false)
                    .setVisible(R.id.tv_recipe_effect, false)
        }else{
            helper.setVisible(R.id.tv_recipe_name, true)
                    .setVisible(R.id.tv_recipe_effect, true)
                    .setText(R.id.tv_recipe_name, data.name)
                    .setText(R.id.tv_recipe_effect, "${data.effect}${data.effectMinString}~${data.effectMaxString}${unitStr}")
        }
    }
}
