/*
 * Binds one editable nutrient row and writes the user's edits back into the bound
 * FoodNutritionBean. The text watcher is attached only while the field has focus, so text set by
 * bind does not count as an edit. Each accepted edit posts a HealthHolder.Marker event on
 * EventBus, then updates the bean's value.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.app.Activity
import android.text.Editable
import android.view.View
import android.widget.EditText
import app.diet.formatAmount
import app.util7.DecimalInputWatcher
import app.util7.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import app.health4.HealthHolder

class FoodCorrectionViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Bean of the row currently bound. Each bind replaces it, and the watcher writes into
     * whichever bean is held here.
     */
    private var foodNutrition: FoodNutritionBean? = null

    init {
        initEditText(itemView)
    }

    private fun initEditText(itemView: View) {
        val editText = itemView.findViewById<EditText>(R.id.et_nutrition_content) ?: return
        val watcher = NutritionTextWatcher(editText, this)
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(watcher)
                // When the field loses focus while empty it shows "-", so focusing clears that
                // placeholder and the user types into an empty box.
                if (editText.text.toString() == "-") editText.setText("")
                if (view.context is Activity) {
                    if (!KeyboardUtils.isSoftInputVisible((view.context as Activity))) {
                        KeyboardUtils.initSdkConfig()
                    }
                }
            } else {
                // Empty input is shown as "-" again when focus leaves, and the bean keeps its last
                // accepted value.
                if (editText.text.toString().isBlank()) editText.setText("-")
                editText.removeTextChangedListener(watcher)
            }
        }
    }

    fun bind(nutritionBean: FoodNutritionBean) {
        foodNutrition = nutritionBean
        // Child nutrients get a "-" prefix on their title, so a name of Sugar shows as -Sugar.
        if (nutritionBean.isChild) {
            setText(R.id.tv_nutrition_type_title, "-${nutritionBean.nutritionName}")
        } else {
            setText(R.id.tv_nutrition_type_title, nutritionBean.nutritionName)
        }
        setText(R.id.et_nutrition_content, formatAmount(nutritionBean.nutritionValue.toFloat()))
        setText(R.id.tv_nutrition_unit, nutritionBean.nutritionUnit)
    }

    /**
     * 营养成分录入框
     */
    private class NutritionTextWatcher(private val et: EditText, private val holder: FoodCorrectionViewHolder) : DecimalInputWatcher(et, 4, 1) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            if (et.hasFocus()) {
                // Caps the amount at 9999. Text that does not parse counts as 0 and is left as it
                // is.
                if ((s.toString().toFloatOrNull() ?: 0f )> 9999f) s.replace(0, s.length, "9999")
                val value = s.toString()
                holder.foodNutrition?.let {
                    // Blank or placeholder text neither posts an event nor overwrites the stored
                    // value.
                    if (value.isBlank() || value == "-") return@let
                    EventBus.getDefault().post(HealthHolder.Marker())
                    it.nutritionValue = value
                }
            }
        }

    }

}
