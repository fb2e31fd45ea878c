/*
 * Holds one editable nutrient row in the correction list and writes the user's edits back into the
 * bound bean. bind stores the bean and fills the title, value and unit. The text watcher is
 * attached only while the field has focus, so text set by bind is not taken as user input. Focus
 * changes also swap an empty value for the "-" placeholder and back.
 */
package com.fenvatia.scale.ui.activity.health.diet.detail

import android.app.Activity
import android.text.Editable
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.util7.DecimalInputWatcher
import com.fenvatia.utils.common.KeyboardUtils
import com.fenvatia.scale.ui.activity.health.bean.FoodNutritionMapper
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages

class FoodCorrectionViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Mutated in place by the watcher. It is null until bind runs, and edits made before then are
     * dropped.
     */
    private var nutritionBean: FoodNutritionBean? = null

    init {
        bindFocus(view)
    }

    private fun bindFocus(view: View) {
        view.findViewById<EditText>(R.id.et_nutrition_content)?.let { et ->
            val watcher = object : DecimalInputWatcher(et, 4, 1) {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Filters out text that changes while the field is unfocused, such as the "-"
                    // placeholder set on blur while the watcher is still attached.
                    if (et.hasFocus()) {
                        // Clamps large values: "12345" parses to 12345 > 9999 and is replaced with
                        // "9999". Text that does not parse counts as 0 and is left as typed.
                        if ((s.toString().toFloatOrNull() ?: 0f) > 9999f) {
                            s.replace(0, s.length, "9999")
                        }
                        val content = s.toString()
                        // Blank text and the placeholder are skipped, so clearing the field keeps
                        // the bean's last value instead of zeroing it.
                        if (content.isNotBlank() && content != "-") {
                            nutritionBean?.let { bean ->
                                EventBus.getDefault().post(EventMessages.NutritionChangedEvent())
                                bean.nutritionValue = content
                            }
                        }
                    }
                }
            }
            et.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    et.addTextChangedListener(watcher)
                    // Clearing the placeholder runs the watcher with empty text, which the blank
                    // check ignores.
                    if (et.text.toString() == "-") {
                        et.setText("")
                    }
                    //输入键盘打开
                    if (v.context is Activity) {
                        if (!KeyboardUtils.isKeyboardOpen(v.context as Activity)) {
                            KeyboardUtils.openKeyboard()
                        }
                    }
                } else {
                    // Leaving the field empty shows "-"; the bean keeps its earlier value.
                    if (et.text.toString().isBlank()) {
                        et.setText("-")
                    }
                    et.removeTextChangedListener(watcher)
                }
            }
        }

    }

    fun bind(bean: FoodNutritionBean) {
        this.nutritionBean = bean
        // Child nutrients get a leading "-" in the title to set them apart from their parent.
        if (bean.isChild()) {
            setText(R.id.tv_nutrition_type_title, "-${bean.nutritionName}")
        } else {
            setText(R.id.tv_nutrition_type_title, bean.nutritionName)
        }
        // nutritionValue must parse as a float here; a non-numeric string throws
        // NumberFormatException.
        setText(R.id.et_nutrition_content, FoodNutritionMapper.format(bean.nutritionValue.toFloat()))
        setText(R.id.tv_nutrition_unit, bean.nutritionUnit)

    }

}
