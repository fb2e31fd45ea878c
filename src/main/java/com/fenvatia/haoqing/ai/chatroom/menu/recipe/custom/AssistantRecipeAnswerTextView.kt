/*
 * Text view that switches between two pixel text sizes read from its XML attributes. Before each
 * draw it measures its text at the normal size, and uses the scale size when that width plus start
 * and end padding is wider than the view.
 */
package com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.fenvatia.scale.R
import app.date.DensityUtils
import app.util7.TextMeasureUtils

/**
 * 问题文字控件
 * 根据宽度自动切换字体大小
 */
class AssistantRecipeAnswerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 默认的文字大小
    private val defaultValueTextSizeLazy = lazy { DensityUtils.dp2px(16F) }

    /**
     * Fallback for both attributes: 16 dp converted to pixels by DensityUtils, computed once on
     * first use.
     */
    private fun getDefaultValueTextSize(): Float {
        return defaultValueTextSizeLazy.value.toFloat()
    }

    // 文本未超过最大长度时的文字大小
    private var normalTextSize = getDefaultValueTextSize()
    // 文本超过最大长度时的文字大小
    private var scaleTextSize = getDefaultValueTextSize()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssistantRecipeAnswerTextView)
        try {
            normalTextSize = typedArray.getDimension(
                R.styleable.AssistantRecipeAnswerTextView_answer_normal_text_size,
                getDefaultValueTextSize()
            )
            // The scale size falls back to the normal size, so without that attribute the view
            // keeps one size whatever its width.
            scaleTextSize = typedArray.getDimension(
                R.styleable.AssistantRecipeAnswerTextView_answer_scale_text_size,
                normalTextSize
            )
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Measuring always at the normal size, then restoring the paint, keeps the choice
        // independent of whichever size the last draw applied. Example: width 300, padding 20 on
        // each side and text 280 wide give 320 > 300, so the scale size is used.
        val oldTextSize = paint.textSize
        paint.textSize = normalTextSize
        val textWidth = TextMeasureUtils.getTextWidth(paint, text.toString())
        // 重置原来的文字大小
        paint.textSize = oldTextSize

        // 当前文字宽度已经超过了控件最大文字宽度, 切换为缩放后的文字大小
        if (textWidth + paddingStart + paddingEnd > width) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
        }

        super.onDraw(canvas)
    }
}
