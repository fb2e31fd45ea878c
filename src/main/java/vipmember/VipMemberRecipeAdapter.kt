/*
 * Binds each RecipeBean to a list row with its name and a cover loaded from imgUrl, scaled to the
 * screen width through AppImageManager.
 */
package vipmember

import androidx.compose.runtime.internal.StabilityInferred
import app.image.AppImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

@StabilityInferred(parameters = 0)
class VipMemberRecipeAdapter : BaseQuickAdapter<RecipeBean, BaseViewHolder>(
    R.layout.item_vip_member_recipe
) {
    /**
     * Used as the scaling size. It is lazy so context is read only at bind time.
     */
    private val screenWidth by lazy { DensityUtils.getScreenWidth(context) }

    override fun convert(holder: BaseViewHolder, item: RecipeBean) {
        holder.setText(R.id.tv_vip_member_recipe_name, item.name)

        val iconView: ImageDraweeView = holder.getView(R.id.iv_vip_member_recipe_cover)
        // Both fallback arguments get the same default drawable; the lazy screenWidth is read on
        // the first bind and reused for every later row, so it does not follow later changes to
        // screen width.
        val defaultImageResId = com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
        AppImageManager.getInstance().displayImageScaled(
            item.imgUrl,
            iconView,
            screenWidth,
            defaultImageResId,
            defaultImageResId
        )
    }
}
