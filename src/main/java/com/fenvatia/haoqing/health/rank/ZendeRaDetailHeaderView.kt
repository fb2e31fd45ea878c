/*
 * Fills a ranking header with a description and, for the RED and SHOP rank codes, up to three top
 * food entries, each with a cover image, a name and a two-part calorie text. bindData reads the
 * type's rank code and the bean's detail list, and splitCaloryDesc breaks each calorie text at its
 * first slash. Every cover and footer gets a click listener that forwards its entry and the rank
 * code to the action stored by setFoodClickAction. The action is read at click time, so it may be
 * set before or after binding.
 */
package com.fenvatia.haoqing.health.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.health.bean.ZendeRaBean
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean
import com.fenvatia.haoqing.health.bean.ZendeRaTypeBean
import com.fenvatia.haoqing.health.databinding.ItemZendeRaFoodDetailHeaderBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick

class ZendeRaDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Null until setFoodClickAction gives it a value; clicks then do nothing.
     */
    private var foodClickAction: ((ZendeRaDetailBean, String) -> Unit)? = null

    private val binding: ItemZendeRaFoodDetailHeaderBinding =
        ItemZendeRaFoodDetailHeaderBinding.inflate(LayoutInflater.from(context), this)

    // Returns the part before the first "/" and "/" followed by the second part.
    private fun splitCaloryDesc(str: String?): List<String> {
        // Examples: "120kcal/100g" gives ["120kcal", "/100g"]; "a/b/c" gives ["a", "/b"], dropping
        // anything after a second slash; null or blank gives ["", ""]. The result always has two
        // elements, so callers index 0 and 1 directly.
        var first = ""
        var second = ""
        if (!str.isNullOrBlank()) {
            val parts = str.split("/")
            if (parts.isNotEmpty()) {
                if (parts.size > 1) {
                    first = parts[0]
                    second = "/" + parts[1]
                } else {
                    first = parts[0]
                    second = ""
                }
            }
        }
        val result = ArrayList<String>()
        result.add(first)
        result.add(second)
        return result
    }

    fun bindData(zendeRaTypeBean: ZendeRaTypeBean?, zendeRaBean: ZendeRaBean?) {
        // If either bean is null, the header keeps whatever it showed before.
        if (zendeRaTypeBean == null || zendeRaBean == null) {
            return
        }
        // A missing detail list counts as empty, which hides the top-food group below.
        var detail: List<ZendeRaDetailBean>? = zendeRaBean.detail
        if (detail == null) {
            detail = ArrayList()
        }
        // 0 is View.VISIBLE and 8 is View.GONE: the group shows only for a RED or SHOP code with
        // at least one entry.
        binding.groupZendeRaFoodType.visibility =
            if ((zendeRaTypeBean.rankTypeCode == "RED" || zendeRaTypeBean.rankTypeCode == "SHOP") && detail.isNotEmpty()) 0 else 8
        // The description is set for every rank code, including those whose top group stays
        // hidden.
        binding.tvFoodTypeDesc.text = zendeRaBean.desc
        if (zendeRaTypeBean.rankTypeCode == "RED" || zendeRaTypeBean.rankTypeCode == "SHOP") {
            // Each slot is filled only when the list reaches it; with two entries, slots 1 and 2
            // are filled and slot 3 is left as it was.
            if (detail.size > 0) {
                val zendeRaDetailBean = detail[0]
                // An entry with no image address falls back to a fixed default image.
                binding.ivFoodTypeTop1Cover.loadImage(
                    zendeRaDetailBean.imgUrl ?: "https://images.foodapp.example/food/default_food.jpg"
                )
                binding.tvFoodTypeTop1FoodName.text = zendeRaDetailBean.foodName
                val splitCaloryDesc = splitCaloryDesc(zendeRaDetailBean.caloryDesc)
                binding.tvFoodTypeTop1FoodDesc1.text = splitCaloryDesc[0]
                binding.tvFoodTypeTop1FoodDesc2.text = splitCaloryDesc[1]
                // The cover and the footer of a slot report the same entry and rank code.
                arrayOf<View>(binding.ivFoodTypeTop1Cover, binding.ivFoodTypeTop1Footer).batchViewOnClick {
                    foodClickAction?.invoke(zendeRaDetailBean, zendeRaTypeBean.rankTypeCode)
                }
            }
            if (detail.size > 1) {
                val zendeRaDetailBean2 = detail[1]
                binding.ivFoodTypeTop2Cover.loadImage(
                    zendeRaDetailBean2.imgUrl ?: "https://images.foodapp.example/food/default_food.jpg"
                )
                binding.tvFoodTypeTop2FoodName.text = zendeRaDetailBean2.foodName
                val splitCaloryDesc2 = splitCaloryDesc(zendeRaDetailBean2.caloryDesc)
                binding.tvFoodTypeTop2FoodDesc1.text = splitCaloryDesc2[0]
                binding.tvFoodTypeTop2FoodDesc2.text = splitCaloryDesc2[1]
                arrayOf<View>(binding.ivFoodTypeTop2Cover, binding.ivFoodTypeTop2Footer).batchViewOnClick {
                    foodClickAction?.invoke(zendeRaDetailBean2, zendeRaTypeBean.rankTypeCode)
                }
            }
            if (detail.size > 2) {
                val zendeRaDetailBean3 = detail[2]
                binding.ivFoodTypeTop3Cover.loadImage(
                    zendeRaDetailBean3.imgUrl ?: "https://images.foodapp.example/food/default_food.jpg"
                )
                binding.tvFoodTypeTop3FoodName.text = zendeRaDetailBean3.foodName
                val splitCaloryDesc3 = splitCaloryDesc(zendeRaDetailBean3.caloryDesc)
                binding.tvFoodTypeTop3FoodDesc1.text = splitCaloryDesc3[0]
                binding.tvFoodTypeTop3FoodDesc2.text = splitCaloryDesc3[1]
                arrayOf<View>(binding.ivFoodTypeTop3Cover, binding.ivFoodTypeTop3Footer).batchViewOnClick {
                    foodClickAction?.invoke(zendeRaDetailBean3, zendeRaTypeBean.rankTypeCode)
                }
            }
        }
    }

    /**
     * Passing null clears the action, so later clicks are ignored.
     */
    fun setFoodClickAction(function2: ((ZendeRaDetailBean, String) -> Unit)?) {
        this.foodClickAction = function2
    }
}
