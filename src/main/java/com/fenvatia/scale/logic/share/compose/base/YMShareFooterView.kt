/*
 * A share-page footer made of a QR code image, a title and a description, inflated into this
 * layout. During construction it reads optional XML attributes for the size, color and text of the
 * title and description, falling back to lazily resolved resource defaults. The public setters
 * return this for chaining and change the same text views at runtime. Nothing in this class sets
 * the QR image.
 */
package com.fenvatia.scale.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

/**
 * 描述: 可定制的分享页底部 View.<br/>
 * XML使用示例：<br/>
 * <com.fenvatia.scale.logic.share.compose.base.YMShareFooterView tools:ignore="all"<br/>
 *        android:layout_width="wrap_content"<br/>
 *        android:layout_height="wrap_content"
 *        app:ym_share_footer_title_text="我是分享" <br/>
 *        app:ym_share_footer_title_text_color="@color/app_color_black"<br/>
 *        app:ym_share_footer_title_text_size="16dp" <br/>
 *        app:ym_share_footer_desc_text="我是描述"    <br/>
 *        app:ym_share_footer_desc_text_color="@color/theme_line"/><br/>
 */
class YMShareFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private lateinit var qrCodeView: ImageView
  private lateinit var titleView: TextView
  private lateinit var descView: TextView

  /**
   * These lazy defaults are read only while parsing attributes, so a footer created without attrs
   * never resolves them for sizes and colors; setFooterText still uses the two string defaults.
   */
  private val defTitleTextSize by lazy { DensityUtil.dip2px(context, 14f) }
  private val defTitleTextColor by lazy { ContextCompat.getColor(context, R.color.theme_text_color) }
  private val defDescTextSize by lazy { DensityUtil.dip2px(context, 12f) }
  private val defDescTextColor by lazy { ContextCompat.getColor(context, R.color.theme_text_color_70) }
  private val defFooterTitle by lazy { context.getString(R.string.ym_share_footer_title) }
  private val defFooterDesc by lazy { context.getString(R.string.ym_share_footer_desc_sport) }

  init {
    initAttributes(attrs, defStyleAttr)
  }

  @SuppressLint("Recycle")
  private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    val root = inflate(context, R.layout.ym_share_footer_layout, this)
    qrCodeView = root.findViewById(R.id.ym_share_qr_code)
    titleView = root.findViewById(R.id.ym_share_footer_title)
    descView = root.findViewById(R.id.ym_share_footer_desc)

    // With a null attrs, no styling or default text is applied, and the text views keep whatever
    // the inflated layout gives them.
    attrs?.run {
      context.obtainStyledAttributes(this, R.styleable.YMShareFooterView, defStyleAttr, 0).run {
        try {
          val titleText = getString(R.styleable.YMShareFooterView_ym_share_footer_title_text)
          // The attribute is read as pixels and applied with COMPLEX_UNIT_PX, so it is not scaled
          // twice; for example, 16dp at density 3 becomes 48 pixels and is drawn at 48 pixels.
          val titleSize = getDimensionPixelSize(R.styleable.YMShareFooterView_ym_share_footer_title_text_size, defTitleTextSize)
          val titleColor = getColor(R.styleable.YMShareFooterView_ym_share_footer_title_text_color, defTitleTextColor)
          val descText = getString(R.styleable.YMShareFooterView_ym_share_footer_desc_text)
          val descSize = getDimensionPixelSize(R.styleable.YMShareFooterView_ym_share_footer_desc_text_size, defDescTextSize)
          val descColor = getColor(R.styleable.YMShareFooterView_ym_share_footer_desc_text_color, defDescTextColor)

          titleView.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
            setTextColor(titleColor)
            // A blank value such as a single space also falls back to the default title, not only
            // a missing attribute.
            text = if (titleText.isNullOrBlank()) defFooterTitle else titleText
          }
          descView.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize.toFloat())
            setTextColor(descColor)
            text = if (descText.isNullOrBlank()) defFooterDesc else descText
          }
        } finally {
          recycle()
        }
      }
    }
  }

  /**
   * @param title 分享页左侧文案的标题
   * @param desc 分享页左侧文案的描述
   */
  fun setFooterText(title: String?, desc: String?) = apply {
    // Unlike the XML path, only null falls back here; an empty or blank string is shown as given.
    titleView.text = title ?: defFooterTitle
    descView.text = desc ?: defFooterDesc
  }

  /**
   * @param size 分享页左侧文案的标题的字号
   */
  fun setTitleTextSize(size: Float) = apply {
    // This setter treats the value as sp, while the XML path works in pixels, so 14f here means
    // 14sp, scaled by the current font and density settings.
    titleView.textSize = size
  }

  /**
   * @param size 分享页左侧文案的描述的字号
   */
  fun setDescTextSize(size: Float) = apply {
    descView.textSize = size
  }

  /**
   * @param color 分享页左侧文案的标题的颜色
   */
  fun setTitleTextColor(@ColorInt color: Int) = apply {
    // This expects a resolved ARGB color value, not a color resource id.
    titleView.setTextColor(color)
  }

  /**
   * @param color 分享页左侧文案的描述的颜色
   */
  fun setDescTextColor(@ColorInt color: Int) = apply {
    descView.setTextColor(color)
  }
}
