/*
 * Renders one food-type tab: an image on a rounded background, a name label and a tag marker, each
 * switched between a selected and an unselected look. setData binds a whole ZendeRaTypeBean,
 * setSelect changes only the selection look and leaves the image and name alone, and setSuspend
 * swaps only the label's color state list.
 */
package com.fenvatia.haoqing.health.rank

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.bean.ZendeRaTypeBean
import com.fenvatia.haoqing.health.databinding.ItemZendeRaFoodTypeImgTabBinding
import com.fenvatia.lib.application.BaseApplication
import app.image.AppImageManager

class FoodTypeTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Loaded lazily, so the drawable is looked up once per view on first use.
     */
    private val normalBackground: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.shape_e9edf2_corner_14)
    }

    private val selectBackground: Drawable? by lazy {
        ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_14)
    }

    /**
     * Inflates the tab layout straight into this ConstraintLayout, so its image, label and tag
     * become children of this view.
     */
    private val binding: ItemZendeRaFoodTypeImgTabBinding =
        ItemZendeRaFoodTypeImgTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null bean leaves the tab unchanged; the loading and failure images are the same default
     * drawable.
     */
    fun setData(zendeRaTypeBean: ZendeRaTypeBean?) {
        if (zendeRaTypeBean != null) {
            AppImageManager.getInstance().displayImage(
                zendeRaTypeBean.imgUrl,
                binding.ivZendeRaFoodTypeImg,
                com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
                com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
            )
            binding.ivZendeRaFoodTypeImg.hierarchy.setBackgroundImage(
                if (zendeRaTypeBean.isSelect) selectBackground else normalBackground
            )
            val textView = binding.tvZendeRaFoodType
            textView.text = zendeRaTypeBean.name
            textView.isSelected = zendeRaTypeBean.isSelect
            // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so a selected name is bold.
            textView.setTypeface(Typeface.DEFAULT, if (zendeRaTypeBean.isSelect) 1 else 0)
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden tag still keeps its space in
            // the layout.
            binding.viewZendeRaFoodTypeTag.visibility = if (zendeRaTypeBean.isSelect) 0 else 4
        }
    }

    /**
     * Applies the same selection look as setData, without rebinding the image or name.
     */
    fun setSelect(select: Boolean) {
        val textView = binding.tvZendeRaFoodType
        textView.isSelected = select
        textView.setTypeface(Typeface.DEFAULT, if (select) 1 else 0)
        binding.ivZendeRaFoodTypeImg.hierarchy.setBackgroundImage(if (select) selectBackground else normalBackground)
        binding.viewZendeRaFoodTypeTag.visibility = if (select) 0 else 4
    }

    /**
     * Touches only the text color, so it can be called before or after setData and setSelect.
     */
    fun setSuspend(suspend: Boolean) {
        binding.tvZendeRaFoodType.setTextColor(
            ContextCompat.getColorStateList(
                BaseApplication.mContext,
                if (suspend) R.color.selector_food_rank_food_type_suspend else R.color.selector_food_rank_food_type_expand
            )
        )
    }
}
