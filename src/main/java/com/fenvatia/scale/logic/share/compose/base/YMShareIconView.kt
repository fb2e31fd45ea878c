/*
 * Builds a vertical icon-and-label share button entirely from XML attributes, with no layout file.
 * All children are created in applyAttributes: a square ImageView first, then an optional TextView
 * below it, separated by a top margin.
 */
package com.fenvatia.scale.logic.share.compose.base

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
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

class YMShareIconView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy defaults are used only when the matching attribute is absent.
     */
    private val defTextColor by lazy { ContextCompat.getColor(context, R.color.theme_text_color) }
    private val defTextSize by lazy { DensityUtil.sp2px(context, 12f) }
    /**
     * defSpace is the gap between the icon and the label, applied as the label's top margin.
     */
    private val defSpace by lazy { DensityUtil.dip2px(context, 8f) }
    private val defIconSize by lazy { DensityUtil.dip2px(context, 36f) }
    private val defIconDrawable by lazy { ContextCompat.getDrawable(context, R.drawable.ym_share_hq_community) }

    init {
        // Vertical orientation stacks the label under the icon, and centered gravity aligns both
        // horizontally.
        orientation = VERTICAL
        gravity = Gravity.CENTER
        applyAttributes(attrs, defStyleAttr)
    }

    @SuppressLint("Recycle")
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
           // Children are added only in this branch, so an instance built without attrs has no
           // icon and no label.
           attrs?.let {
               val typedArray = context.obtainStyledAttributes(it, R.styleable.YMShareIconView, defStyleAttr, 0)
               try {
                   val image: Drawable? = typedArray.getDrawable(R.styleable.YMShareIconView_ym_share_icon_image)
                   // The label is on by default. Setting this to false leaves only the icon.
                   val textViewEnable = typedArray.getBoolean(R.styleable.YMShareIconView_ym_share_icon_text_enable, true)
                   val text = typedArray.getString(R.styleable.YMShareIconView_ym_share_icon_text)
                   val textColor = typedArray.getColor(R.styleable.YMShareIconView_ym_share_icon_text_color, defTextColor)
                   val textSize = typedArray.getDimensionPixelSize(R.styleable.YMShareIconView_ym_share_icon_text_size, defTextSize)
                   val space = typedArray.getDimensionPixelSize(R.styleable.YMShareIconView_ym_share_icon_space, defSpace)

                   val imageView = ImageView(context).apply {
                       // If the image attribute is missing, the default share drawable is used
                       // instead.
                       setImageDrawable(image ?: defIconDrawable)
                   }
                   // The icon is always a square of defIconSize, and no attribute changes that
                   // size.
                   addView(imageView, defIconSize, defIconSize)

                   if (textViewEnable){
                       val textView = TextView(context).apply {
                           this.text = text
                           setTextColor(textColor)
                           setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                           gravity = Gravity.CENTER
                           // The label wraps its content and sits space pixels below the icon,
                           // which is 8dp converted to pixels when the attribute is absent.
                           layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                               topMargin = space
                           }

                       }
                       addView(textView)
                   }

               }finally {
                   // Recycling in finally releases the TypedArray even if creating the views
                   // throws.
                   typedArray.recycle()
               }
           }
    }
}
