/*
 * Binds each sport suggestion into a preview row. The row shows a status icon, an image loaded at
 * screen width, a name, and an intro line built by SportTextUtils.describeRun from the item's
 * duration, level and fat burning.
 */
package velrono.recipe.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.date.DensityUtils
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailSportBean

class ExerciseSuggestionsAdapter : BaseQuickAdapter<RecipeDietMethodDetailSportBean, BaseViewHolder>(R.layout.item_exercise_suggestions_preview_list) {

    override fun convert(holder: BaseViewHolder, item: RecipeDietMethodDetailSportBean) {
        // The status background is the lock drawable on every row; nothing in the item changes it.
        holder
            .setBackgroundResource(R.id.iv_sport_plan_item_status, com.fenvatia.haoqing.res.common.R.drawable.ic_new_target_sport_lock)
            .getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
            .loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))
        holder.setText(R.id.tv_sport_plan_item_name, item.name)
            .setText(R.id.tv_sport_plan_item_intro,
                    SportTextUtils.describeRun(context, item.duration ?: 0, item.level, item.fatBurning ?: 0))
    }

}
