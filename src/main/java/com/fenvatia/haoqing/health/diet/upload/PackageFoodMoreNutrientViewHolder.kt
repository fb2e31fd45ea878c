/*
 * Binds one nutrient row, showing its name, value and unit, and lets the user edit the value. bind
 * stores the row bean in the bean field, which the holder's NutritionTextWatcher writes into.
 * Focus changes attach and detach that watcher, and swap an empty field with the "-" placeholder.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean
import app.diet.formatAmount
import app.util7.KeyboardUtils
import app.util7.ResourceUtils

class PackageFoodMoreNutrientViewHolder(
    view: View
) : BaseViewHolder(view) {

    /**
     * Null until the first bind; rebinding a recycled holder points later edits at the new row.
     */
    var bean: FoodNutritionBean? = null

    init {
        initEditText(view)
    }

    private fun initEditText(view: View) {
        view.findViewById<EditText>(R.id.et_nutrition_content)?.let { text ->
            text.setHintTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30))
            text.hint = "0"
            // One watcher per holder, added on focus gain and removed on focus loss, so it is
            // attached only while editing.
            val watcher = NutritionTextWatcher(text, this@PackageFoodMoreNutrientViewHolder)
            // The watcher is only attached while the field has focus; an empty field shows "-" otherwise
            text.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    text.addTextChangedListener(watcher)
                    // The placeholder is cleared after the watcher is attached; the empty text it
                    // then sees is blank and is not written.
                    if (text.text.toString() == "-") {
                        text.setText("")
                    }
                    if (v.context is Activity) {
                        val activity = v.context as Activity
                        if (!KeyboardUtils.isSoftInputVisible(activity)) {
                            KeyboardUtils.initSdkConfig()
                        }
                    }
                } else {
                    if (text.text.toString().isBlank()) {
                        // This "-" reaches the watcher before removal, but the field no longer has
                        // focus, so the bean is not touched.
                        text.setText("-")
                    }
                    text.removeTextChangedListener(watcher)
                }
            }
        }
    }

    fun bind(bean: FoodNutritionBean) {
        this.bean = bean
        if (bean.isChild) {
            // Child rows get a leading "-" before their name.
            setText(R.id.tv_nutrition_type_title, "-${bean.nutritionName}")
        } else {
            setText(R.id.tv_nutrition_type_title, bean.nutritionName)
        }
        // A non-numeric nutritionValue counts as 0. Values below 0.1 show as empty, so
        // "0.05" appears blank with the "0" hint.
        (bean.nutritionValue.toFloatOrNull() ?: 0f).let { value ->
            setText(R.id.et_nutrition_content, if (value >= 0.1f) { formatAmount(value) } else { "" })
        }
        setText(R.id.tv_nutrition_unit, bean.nutritionUnit)
    }
}
