/*
 * Caps the focused nutrient field at 9999 and writes each valid edit into the row bean of the
 * given view holder, after the parent watcher has handled the text.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.text.Editable
import android.widget.EditText
import app.util7.DecimalInputWatcher

class NutritionTextWatcher(
    private val text: EditText,
    private val holder: PackageFoodMoreNutrientViewHolder
) : DecimalInputWatcher(text, 4, 1) {
    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        if (text.hasFocus()) {
            val value = editable.toString().toFloatOrNull() ?: 0f
            // The replace call runs this method again, which then reads 9999 and does not replace
            // a second time.
            if (value > 9999) {
                editable.replace(0, editable.length, "9999")
            }

            val amount = editable.toString()
            val bean = holder.bean
            // Blank text or a lone "-" leaves the bean's previous value unchanged.
            if (bean != null && amount.isNotBlank() && amount != "-") {
                bean.nutritionValue = amount
            }
        }
    }
}
