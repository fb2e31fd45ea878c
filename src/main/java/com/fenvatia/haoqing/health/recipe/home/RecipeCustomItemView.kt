/*
 * Renders one recipe card by inflating item_custom_recipe_list and binding the logo, either the
 * type label or the using-status label, and an effect label. bindRecipe hides the effect when
 * total days is 0. For AI custom recipes it takes the effect text from buildEffectText with the AI
 * effect shape. For other recipes it shows effect, min~max and the weight unit in white on a
 * rounded drawable. buildEffectText picks its wording from the current target bean resolved
 * through BodyLocator.
 */
package com.fenvatia.haoqing.health.recipe.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.export.R
import display.DensityUtil
import app.locator.BodyLocator
import core.CoreProvidedType
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

class RecipeCustomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var tvRecipeType: TextView? = null
    private var tvUsingStatus: TextView? = null
    private var tvEffect: TextView? = null
    private var ivLogo: ImageDraweeView? = null

    init {
        initViews(context, attrs, defStyleAttr)
    }


    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val rootView =
            LayoutInflater.from(context)
                .inflate(com.fenvatia.haoqing.health.R.layout.item_custom_recipe_list, this)
        tvRecipeType = rootView.findViewById(com.fenvatia.scale.R.id.tv_recipe_type)
        tvUsingStatus = rootView.findViewById(com.fenvatia.scale.R.id.tv_recipe_using_status)
        tvEffect = rootView.findViewById(com.fenvatia.scale.R.id.tv_custom_effect)
        ivLogo = rootView.findViewById(com.fenvatia.scale.R.id.iv_recipe_logo)
    }

    fun bindRecipe(item: RecipeBean, isUsingRecipe: Boolean) {
        // Exactly one of the two labels is visible: the using-status label for the recipe in use,
        // the type label otherwise.
        tvRecipeType?.visibility = if (isUsingRecipe) View.GONE else View.VISIBLE
        tvUsingStatus?.visibility = if (isUsingRecipe) View.VISIBLE else View.GONE
        // The image is requested at DensityUtil.dp(360F) through the view's resize loader.
        ivLogo?.loadImageResized(item.getImgUrl(), DensityUtil.dp(360F))

        // Only total days decides visibility; the text and style below are still set when the
        // label is hidden.
        tvEffect?.visibility = if (item.getTotalDays() == 0) View.GONE else View.VISIBLE
        if (item.getType() == RecipeType.RECIPE_AI_CUSTOM.type) {
            tvEffect?.text = buildEffectText(item)
            tvEffect?.setTextColor(
                ResourceUtils.getAppColor(
                    com.fenvatia.haoqing.base.view.R.color.color_70ACF7_90
                )
            )
            tvEffect?.background = ResourceUtils.getDrawable3(
                com.fenvatia.haoqing.health.R.drawable.shape_ai_custom_recipe_effect,
                null
            )
        } else{
            tvEffect?.setTextColor(
                ResourceUtils.getAppColor(
                    com.fenvatia.haoqing.resource.skin.R.color.white
                )
            )
            tvEffect?.background = ResourceUtils.getDrawable3(
                com.fenvatia.haoqing.health.R.drawable.btn_80009777_radius_4dp, null
            )
            tvEffect?.text = item.effect + item.getEffectMinString() + "~" + item.getEffectMaxString() + UserInfoUtil.getInstance()
                .getWeightUnitName()
        }
    }

    /**
     * Four cases: no target bean gives item.effect plus range and unit; targetType 2 gives an
     * empty string; status 0 gives the up prefix for targetType 0 and the down prefix otherwise;
     * any other status falls back to item.effect. For example, status 0, targetType 1, min "1" and
     * max "2" give the down prefix, "1~2" and the unit name.
     */
    fun buildEffectText(item: RecipeBean): String {
        val min = item.getEffectMinString()
        val max = item.getEffectMaxString()
        // The target bean is resolved again on each call, so each rebind reflects the current
        // target.
        val newTargetBean = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        if (newTargetBean ==null){
            return item.effect + item.getEffectMinString() + "~" + item.getEffectMaxString() + UserInfoUtil.getInstance()
                .getWeightUnitName()
        }
        if (newTargetBean.targetType == 2) { // target type 2 shows no estimated effect
            return ""
        } else if (newTargetBean.status == 0) {
            if (newTargetBean.targetType == 0) {
                return ResourceUtils.getString(R.string.recipe_method_detail_effect_up_type) + min + "~" + max + UserInfoUtil.getInstance()
                    .getWeightUnitName()
            } else {
                return ResourceUtils.getString(R.string.recipe_method_detail_effect_down_type) + min + "~" + max + UserInfoUtil.getInstance()
                    .getWeightUnitName()
            }
        } else {
            return item.effect + item.getEffectMinString() + "~" + item.getEffectMaxString() + UserInfoUtil.getInstance()
                .getWeightUnitName()
        }
    }
}
