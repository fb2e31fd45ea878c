/*
 * Binds recipe cards. Each card's width is a share of the screen width and its height fills the
 * parent. Each card shows a resized picture and, for any type other than 3, the name and an effect
 * text ending in the user's weight unit name. Creating a holder checks whether the top activity is
 * a tablet activity and stores the answer in compactLayout. That flag then sets the width both at
 * creation and at every later bind.
 */
package app.recipe

import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.DisplayUtils
import app.util7.UserInfoUtil
import app.view2.inflateView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import fold.FoldUtil
import kotlin.math.roundToInt
import app.date.DensityUtils

open class HomeRecipeItemBinder : BaseItemBinder<RecipeBean, BaseViewHolder>() {
    var compactLayout: Boolean = false
        set(compact) {
            field = compact
        }
    /**
     * The unit name is read once per binder on first use, so this binder keeps showing that same
     * name afterwards.
     */
    private val userKeyLazy: Lazy<String> = lazy(::resolveUserKey)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = parent.inflateView(R.layout.item_home_recipe_recommend)
        compactLayout = FoldUtil.isTabletActivity(ActivityStack.getInstance().topActivity)
        applyCardWidth(view)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: RecipeBean) {
        val itemView = holder.itemView
        applyCardWidth(itemView)

        (holder.getView<ImageDraweeView>(R.id.iv_recipe_logo))
            .loadImageResized(data.getImgUrl(), DisplayUtils.dpToPx(144f))
        // Type 3 cards show only the picture, with both text views hidden.
        if (data.type == 3) {
            holder.setVisible(R.id.tv_recipe_name, false)
            holder.setVisible(R.id.tv_recipe_effect, false)
        } else {
            holder.setVisible(R.id.tv_recipe_name, true)
            holder.setVisible(R.id.tv_recipe_effect, true)
            holder.setText(R.id.tv_recipe_name, data.name)
                .setText(R.id.tv_recipe_effect, "${data.effect}${data.effectMinString}~${data.effectMaxString}${getUserKey()}")
        }
    }

    private fun applyCardWidth(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.width =
            (DensityUtils.getScreenWidth(BaseApplication.mContext) * if (compactLayout) 0.426f else 0.384f).roundToInt()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    private fun getUserKey(): String {
        return userKeyLazy.value
    }

    companion object{
        private fun resolveUserKey(): String {
            return UserInfoUtil.getInstance().weightUnitName
        }
    }
}
