/*
 * Compound view that inflates a layout holding a nutrient name label, a horizontal progress bar
 * and a value label, and shows an amount against a target. initViews inflates the children and,
 * when XML attributes are present, applies the name, text sizes, colors, progress drawable,
 * starting progress and unit. updateProgress then sets the bar and the "current/max" text, with
 * the unit appended, and resetProgress puts back the placeholder. The getters expose the child
 * views so callers can style them further.
 */
package com.fenvatia.haoqing.health.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Nullable
import com.fenvatia.scale.R
import app.ui.ViewUtils
import app.util7.ResourceUtils
import app.date.DensityUtils
import app.date.NumberUtils

class NutrientProgressView @JvmOverloads constructor(
    context: Context,
    @Nullable attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 营养素名称 TextView
    private var nameView: TextView? = null

    // 进度条 ProgressBar
    private var progressBar: ProgressBar? = null

    // 进度内容 TextView
    private var valueView: TextView? = null

    /**
     * Suffix appended to every value text; it stays empty when the view is created without
     * attributes.
     */
    private var unit: String = ""

    init {
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * Returns null if the inflated layout has no child with the expected id.
     */
    fun getTvNutrientName(): TextView? {
        return nameView
    }

    fun getPbNutrientProgress(): ProgressBar? {
        return progressBar
    }

    fun getTvNutrientProgress(): TextView? {
        return valueView
    }

    /**
     * Runs once from init; it attaches the layout as children of this FrameLayout and then reads
     * the styleable attributes.
     */
    fun initViews(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // With a root and no attach flag, inflate adds the layout to this view and returns this
        // view, so the lookups below search its children.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_punch_nutrient_progress, this)

        nameView = view.findViewById<TextView?>(R.id.tv_nutrient_name)
        progressBar = view.findViewById<ProgressBar?>(R.id.pb_nutrient)
        valueView = view.findViewById<TextView?>(R.id.tv_nutrient_progress)

        // Without attributes, the children keep the layout's own text, styling and progress.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.NutrientProgressView,
                defStyleAttr,
                0
            )

            // 营养素名称
            val name = typedArray.getString(R.styleable.NutrientProgressView_progress_nutrient_name)
            val nameSize = typedArray.getDimension(
                R.styleable.NutrientProgressView_progress_nutrient_name_text_size,
                DensityUtils.sp(context, 12f).toFloat()
            )
            val nameColor = typedArray.getColor(
                R.styleable.NutrientProgressView_progress_nutrient_name_text_color,
                ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color)
            )
            nameView?.text = name
            nameView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
            nameView?.setTextColor(nameColor)

            // 进度条
            val progressRes = typedArray.getDrawable(R.styleable.NutrientProgressView_progress_nutrient_progress_drawable)
            // A missing drawable attribute passes null to setProgressDrawable.
            progressBar?.setProgressDrawable(progressRes)

            // 进度条最大值
            val currentProgress =
                typedArray.getInteger(R.styleable.NutrientProgressView_progress_nutrient_current_progress, 0)
            val maxProgress =
                typedArray.getInteger(R.styleable.NutrientProgressView_progress_nutrient_max_progress, 100)
            // Max is set before progress because ProgressBar clamps progress to the current max.
            progressBar?.max = maxProgress
            progressBar?.progress = currentProgress

            // 营养素单位
            this.unit =
                typedArray.getString(R.styleable.NutrientProgressView_progress_nutrient_unit) ?: ""
            val progressSize = typedArray.getDimension(
                R.styleable.NutrientProgressView_progress_nutrient_progress_text_size,
                DensityUtils.sp(context, 12f).toFloat()
            )
            val progressColor = typedArray.getColor(
                R.styleable.NutrientProgressView_progress_nutrient_progress_text_color,
                ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
            )

            // Placeholder shown until updateProgress is called, e.g. "-/-g" when the unit is "g".
            val progressContent = "-/-" + unit
            valueView?.text = progressContent
            valueView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressSize)
            valueView?.setTextColor(progressColor)

            // Returns the TypedArray for reuse; reading from it after this line is not allowed.
            typedArray.recycle()
        }
    }

    @SuppressLint("SetTextI18n")
    fun resetProgress() {
        // Back to the 0-of-100 state and the placeholder text; max again comes first so the zero
        // progress is not clamped.
        progressBar?.max = 100
        progressBar?.progress = 0
        valueView?.text = "-/-" + unit
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(currentProgress: Float, maxProgress: Float) {
        // ProgressBar takes integers, so both values go through NumberUtils.roundToInt, while the
        // text shows them formatted by ViewUtils.formatDecimal, followed by the unit.
        progressBar?.max = NumberUtils.roundToInt(maxProgress)
        progressBar?.progress = NumberUtils.roundToInt(currentProgress)
        valueView?.text =
            ViewUtils.formatDecimal(currentProgress) + "/" + ViewUtils.formatDecimal(maxProgress) + unit
    }
}
