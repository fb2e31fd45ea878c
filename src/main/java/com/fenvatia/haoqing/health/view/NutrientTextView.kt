/*
 * Compound view that inflates a layout with a nutrient name label, a tag view and a value label,
 * and shows a single value with a unit suffix. initViews inflates the children and, when XML
 * attributes are given, sets the name, the tag background and the unit, and fills the value with a
 * dash placeholder. setValue then replaces the placeholder with the given text plus the unit.
 */
package com.fenvatia.haoqing.health.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Nullable
import com.fenvatia.scale.R

class NutrientTextView @JvmOverloads constructor(
    context: Context,
    @Nullable attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 营养素名称 TextView
    private var nameView: TextView? = null

    // 营养素标签 View
    private var tagView: View? = null

    // 进度内容 TextView
    private var valueView: TextView? = null

    // 营养素单位
    private var unit: String = ""

    init {
        initViews(context, attrs, defStyleAttr)
    }

    fun getTvNutrientName(): TextView? {
        return nameView
    }

    fun getViewNutrientTag(): View? {
        return tagView
    }

    fun getTvNutrientProgress(): TextView? {
        return valueView
    }

    fun initViews(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Attaches the layout to this FrameLayout; the returned view is this one, so the lookups
        // search its children.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_punch_nutrient_text, this)

        nameView = view.findViewById<TextView?>(R.id.tv_nutrient_name)
        tagView = view.findViewById<View?>(R.id.view_nutrient_tag)
        valueView = view.findViewById<TextView?>(R.id.tv_nutrient_progress)

        // Without attributes, the unit stays empty and the children keep the layout's own content.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.NutrientTextView,
                defStyleAttr,
                0
            )

            // 营养素名称
            val name = typedArray.getString(R.styleable.NutrientTextView_text_nutrient_name)
            nameView?.text = name

            // 营养素标签
            val tagDrawable = typedArray.getDrawable(R.styleable.NutrientTextView_text_nutrient_tag_drawable)
            // A missing tag drawable attribute clears the tag's background.
            tagView?.background = tagDrawable

            // 营养素单位
            this.unit =
                typedArray.getString(R.styleable.NutrientTextView_text_nutrient_unit) ?: ""
            // Placeholder shown before setValue is called, e.g. "-kcal" when the unit is "kcal".
            val progressContent = "-$unit"
            valueView?.text = progressContent

            typedArray.recycle()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setValue(nutrientValue: String) {
        // The value text is used as given, with no formatting, and the unit is appended directly,
        // e.g. "12.5" and "g" give "12.5g".
        valueView?.text = "$nutrientValue$unit"
    }
}
