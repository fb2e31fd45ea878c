/*
 * Compound view that shows a nutrient's name, a tag drawable and a value followed by a unit, all
 * read from XML attributes when the view is built. initViews inflates the layout into this
 * FrameLayout and keeps the three child views. After that, setNutrientValue replaces only the
 * value text and reuses the unit read at construction.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.scale.R

class NutrientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var tvNutrientName: TextView? = null
        private set
    var viewNutrientTag: View? = null
        private set
    var tvNutrientProgress: TextView? = null
        private set
    /**
     * Unit suffix read from the third styled attribute. It stays empty when there are no
     * attributes or no unit, so values then show without a suffix.
     */
    private var nutrientUnit: String = ""

    init {
        initViews(context, attrs, defStyleAttr)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_punch_nutrient_text, this)

        tvNutrientName = view.findViewById(R.id.tv_nutrient_name)
        viewNutrientTag = view.findViewById(R.id.view_nutrient_tag)
        tvNutrientProgress = view.findViewById(R.id.tv_nutrient_progress)

        // When the view is created in code without attrs, the name, tag and value text keep
        // whatever the inflated layout gives them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.NutrientTextView, defStyleAttr, 0
            )
            val typedArrayName = typedArray.getString(0)
            tvNutrientName?.text = typedArrayName

            viewNutrientTag?.background =
                typedArray.getDrawable(1)

            nutrientUnit =
                typedArray.getString(2).orEmpty()
            // Until a value is set, the text shows a dash plus the unit, e.g. "-g" for unit "g".
            tvNutrientProgress?.text = "-$nutrientUnit"

            typedArray.recycle()
        }
    }

    /**
     * 设置营养素的值
     *
     * @param nutrientValue 营养素的值
     */
    @SuppressLint("SetTextI18n")
    fun setNutrientValue(nutrientValue: String) {
        // The stored unit is appended here, so "12" with unit "g" shows "12g" and callers pass
        // only the number.
        tvNutrientProgress?.text = "$nutrientValue$nutrientUnit"
    }
}
