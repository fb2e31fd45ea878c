/*
 * Binds one nutrient row with an editable amount and writes edits back into its FoodNutritionBean.
 * A text watcher is attached only while the field has focus, so values set by bind do not count as
 * edits. When the field loses focus, a blank field shows "-", and when it regains focus, that
 * placeholder is cleared.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import android.app.Activity
import android.text.Editable
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.util7.DecimalInputWatcher
import app.util7.ResourceUtils
import com.fenvatia.utils.common.KeyboardUtils
import com.fenvatia.scale.ui.activity.health.bean.formatValue
import com.fenvatia.scale.ui.activity.health.diet.detail.FoodNutritionBean
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages

class PackageFoodMoreNutrientViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Set by bind; the watcher changes this same bean's nutritionValue in place.
     */
    private var nutritionBean: FoodNutritionBean? = null

    init {
        initEditText(view)
    }

    private fun initEditText(view: View) {
        val editText = view.findViewById<EditText>(R.id.et_nutrition_content)
        editText?.let {
            it.setHintTextColor(ResourceUtils.getColor(R.color.theme_text_color_30))
            editText.hint = "0"
            val textWatcher = NutritionTextWatcher(it, this)
            editText.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(
                    editText,
                    textWatcher,
                    v,
                    hasFocus
                )
            }
        }
    }

    private fun onFocusChanged(
        editText: EditText,
        textWatcher: NutritionTextWatcher,
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            editText.addTextChangedListener(textWatcher)
            if (editText.text.toString() == "-") {
                editText.setText("")
            }
            if (v.context is Activity && !KeyboardUtils.isKeyboardShown(v.context as Activity)) {
                KeyboardUtils.showKeyboard()
            }
        } else {
            if (editText.text.toString().isBlank()) {
                editText.setText("-")
            }
            editText.removeTextChangedListener(textWatcher)
        }
    }


    fun bind(foodNutritionBean: FoodNutritionBean) {
        nutritionBean = foodNutritionBean
        // Child rows are set apart by a leading "-" on their name.
        if (foodNutritionBean.isChild) {
            setText(R.id.tv_nutrition_type_title, "-${foodNutritionBean.nutritionName}")
        } else {
            setText(R.id.tv_nutrition_type_title, foodNutritionBean.nutritionName)
        }

        // Unparsable text counts as 0, and anything under 0.1 shows as empty so the "0" hint
        // appears: "0.05" shows "", while "12.5" goes through formatValue.
        var value = foodNutritionBean.nutritionValue.toFloatOrNull() ?: 0f
        val nutritionValue =
            if (value >= 0.1f) value.formatValue() else ""
        setText(R.id.et_nutrition_content, nutritionValue)
        setText(R.id.tv_nutrition_unit, foodNutritionBean.nutritionUnit)
    }


    class NutritionTextWatcher(
        private val editText: EditText,
        private val viewHolder: PackageFoodMoreNutrientViewHolder
    ) : DecimalInputWatcher(editText, 4, 1) {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)

            // The "-" written when focus is lost still reaches this watcher, because the watcher
            // is removed only afterwards; this focus check keeps that placeholder out of the bean.
            if (editText.hasFocus()) {

                var value = editable.toString().toFloatOrNull() ?: 0f
                // Caps input at 9999: typing "12345" replaces the whole text with "9999". The
                // replace fires afterTextChanged again, and there 9999 is not above the cap, so it
                // stops.
                if (value > 9999f) {
                    editable.replace(0, editable.length, "9999")
                }
                val changedValue = editable.toString()

                val foodNutritionBean = viewHolder.nutritionBean

                if (foodNutritionBean != null) {
                    // Blank text and the "-" placeholder are not stored, so the bean keeps its
                    // last value; otherwise a NutritionChangedEvent is posted and then the text is
                    // saved.
                    if (!changedValue.isNullOrBlank() && changedValue != "-") {
                        EventBus.getDefault().post(EventMessages.NutritionChangedEvent())
                        foodNutritionBean.nutritionValue = changedValue
                    }
                }
            }
        }
    }
}
