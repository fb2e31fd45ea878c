/*
 * Builds, in code, a vertical centered column with an icon on top and an optional caption below.
 * The children are created only in initAttrs, which init calls, and only when attributes are
 * given; a view made without attrs has no children. The icon drawable and the caption text, color,
 * size and gap come from styled attributes, with companion defaults as fallback. The icon is sized
 * to the default icon size, 36dp, in both width and height.
 */
package com.fenvatia.haoqing.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import com.fenvatia.scale.R
import kotlin.jvm.JvmOverloads

/**
 * Description : 分享icon VIew
 *
 * <pre>
 * </pre>
 *
 */
class YMShareIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        fun getDefaultTextColor(context: Context) = ContextCompat.getColor(
            context,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color
        )

        fun getDefaultIconSize(context: Context) = DensityUtils.dip2px(context, 36f)

        fun getDefaultSpace(context: Context) = DensityUtils.dip2px(context, 8f)

        fun getDefaultTextSize(context: Context) = DensityUtils.sp2px(context, 12f)

        fun getDefaultIconDrawable(context: Context): Drawable? = ContextCompat.getDrawable(
            context, R.drawable.ym_share_hq_community
        )
    }

    /**
     * Declared above the init block so the delegates exist when initAttrs runs; each default is
     * resolved only if its attribute is unset.
     */
    private val defTextColorLazy = lazy { getDefaultTextColor(context) }
    private val defTextColor by defTextColorLazy
    private val defTextSizeLazy = lazy { getDefaultTextSize(context) }
    private val defTextSize by defTextSizeLazy
    private val defSpaceLazy = lazy { getDefaultSpace(context) }
    private val defSpace by defSpaceLazy
    private val defIconSizeLazy = lazy { getDefaultIconSize(context) }
    private val defIconSize by defIconSizeLazy
    private val defIconDrawableLazy = lazy { getDefaultIconDrawable(context) }
    private val defIconDrawable by defIconDrawableLazy

    /**
     * Orientation and gravity are set before any child is added, so the icon and caption stack
     * vertically and sit centered.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        initAttrs(attrs, defStyleAttr)
    }

    @SuppressLint("Recycle")
    fun initAttrs(attrs: AttributeSet?, defStyleRes: Int) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.YMShareIconView,
                defStyleRes,
                0
            )
            try {
                // Returns null when the attribute is unset; the default drawable is then used.
                val iconImage = ta.getDrawable(R.styleable.YMShareIconView_ym_share_icon_image)
                // The caption is shown unless this attribute is explicitly false.
                val iconTextEnable = ta.getBoolean(
                    R.styleable.YMShareIconView_ym_share_icon_text_enable,
                    true
                )
                // Null when unset, which leaves an enabled caption with empty text that still
                // takes its margin.
                val text = ta.getString(R.styleable.YMShareIconView_ym_share_icon_text)
                val color = ta.getColor(
                    R.styleable.YMShareIconView_ym_share_icon_text_color,
                    defTextColor
                )
                val textSizePixelSize = ta.getDimensionPixelSize(
                    R.styleable.YMShareIconView_ym_share_icon_text_size,
                    defTextSize
                )

                val space = ta.getDimensionPixelSize(
                    R.styleable.YMShareIconView_ym_share_icon_space,
                    defSpace
                )
                val iconView = ImageView(context)
                iconView.setImageDrawable(iconImage ?: defIconDrawable)
                // Width and height are both the 36dp default in pixels, for example 108 px at
                // density 3.0.
                addView(iconView, defIconSize, defIconSize)
                if (iconTextEnable) {
                    val textView = TextView(context)
                    textView.text = text
                    textView.setTextColor(color)
                    // COMPLEX_UNIT_PX is used because the size was already read as pixels.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixelSize.toFloat())
                    textView.gravity = Gravity.CENTER
                    // The top margin set here is the gap between icon and caption, 8dp by default.
                    val layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    //设置 margin top 间距
                    layoutParams.topMargin = space
                    textView.layoutParams = layoutParams
                    addView(textView)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if building the children
                // throws.
                ta.recycle()
            }
        }
    }
}
