/*
 * Builds the footer strip for a share image: a QR code image with a title and a description line
 * beside it. Construction inflates the footer layout, binds the three child views, and, when XML
 * attributes are present, applies their text, size and colour, using the lazily loaded defaults
 * for anything left unset. The chainable setters let a caller override text, colour and size
 * afterwards. The QR code view is bound but never written here.
 */
package com.fenvatia.haoqing.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import app.date.DensityUtils

class YMShareFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var qrCodeView: ImageView

    private lateinit var mShareFooterTitleView: TextView

    private lateinit var mShareFooterDescView: TextView

    /**
     * These lazy defaults are read only when an attribute is missing or blank, so they touch
     * resources only on first use. The sizes are pixel values, because they are passed as defaults
     * to getDimensionPixelSize.
     */
    private val defTitleTextSize by lazy {
        DensityUtils.dip2px(context, 14F)
    }

    private val defTitleTextColor by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
    }

    private val defDescTextSize by lazy {
        DensityUtils.dip2px(context, 12F)
    }

    private val defDescTextColor by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_70)
    }

    private val defFooterTitle: String by lazy {
        context.getString(R.string.ym_share_footer_title)
    }

    private val defFooterDesc: String by lazy {
        context.getString(R.string.ym_share_footer_desc_sport)
    }

    init {
        initView(attrs, defStyleAttr)
    }

    @SuppressLint("Recycle")
    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val rootView = View.inflate(context, R.layout.ym_share_footer_layout, this)
        qrCodeView = rootView.findViewById(R.id.ym_share_qr_code)!!
        mShareFooterTitleView = rootView.findViewById(R.id.ym_share_footer_title)!!
        mShareFooterDescView = rootView.findViewById(R.id.ym_share_footer_desc)!!
        // With no attrs, none of the defaults are applied here; the views keep whatever the
        // inflated layout gives them until a setter runs.
        if (attrs != null) {
            val customAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.YMShareFooterView, defStyleAttr, 0)
            try {
                val footerTitle =
                    customAttrs.getString(R.styleable.YMShareFooterView_ym_share_footer_title_text)
                val footerTitleTextSize =
                    customAttrs.getDimensionPixelSize(
                        R.styleable.YMShareFooterView_ym_share_footer_title_text_size,
                        defTitleTextSize,
                    )
                val footerTitleTextColor =
                    customAttrs.getColor(
                        R.styleable.YMShareFooterView_ym_share_footer_title_text_color,
                        defTitleTextColor,
                    )
                val footerDesc =
                    customAttrs.getString(R.styleable.YMShareFooterView_ym_share_footer_desc_text)
                val footerDescTextSize =
                    customAttrs.getDimensionPixelSize(
                        R.styleable.YMShareFooterView_ym_share_footer_desc_text_size,
                        defDescTextSize,
                    )
                val footerDescTextColor =
                    customAttrs.getColor(
                        R.styleable.YMShareFooterView_ym_share_footer_desc_text_color,
                        defDescTextColor,
                    )
                // set attrs to view component
                mShareFooterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTitleTextSize.toFloat())
                mShareFooterTitleView.setTextColor(footerTitleTextColor)
                // isNullOrBlank makes an unset, empty or whitespace-only title fall back to the
                // default string.
                if (footerTitle.isNullOrBlank()) {
                    mShareFooterTitleView.text = this.defFooterTitle
                } else {
                    mShareFooterTitleView.text = footerTitle
                }
                mShareFooterDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerDescTextSize.toFloat())
                mShareFooterDescView.setTextColor(footerDescTextColor)
                if (footerDesc.isNullOrBlank()) {
                    mShareFooterDescView.text = this.defFooterDesc
                } else {
                    mShareFooterDescView.text = footerDesc
                }
            } finally {
                // Recycling happens in finally, after every value has been read and applied to the
                // views.
                customAttrs.recycle()
            }
        }
    }

    fun setDescTextColor(@ColorInt color: Int): YMShareFooterView {
        this.mShareFooterDescView.setTextColor(color)
        return this
    }

    /**
     * The textSize property treats the value as sp, unlike the pixel sizes used in initView, so
     * 12F here gives 12sp.
     */
    fun setDescTextSize(size: Float): YMShareFooterView {
        this.mShareFooterDescView.textSize = size
        return this
    }

    /**
     * Only null falls back to the defaults here; an empty string is displayed as empty, unlike the
     * blank check in initView.
     */
    fun setFooterText(title: String?, desc: String?): YMShareFooterView {
        this.mShareFooterTitleView.text = title ?: this.defFooterTitle
        this.mShareFooterDescView.text = desc ?: this.defFooterDesc
        return this
    }

    fun setTitleTextColor(@ColorInt color: Int): YMShareFooterView {
        this.mShareFooterTitleView.setTextColor(color)
        return this
    }

    /**
     * As with the description, the size is taken as sp, so 14F here gives 14sp.
     */
    fun setTitleTextSize(size: Float): YMShareFooterView {
        this.mShareFooterTitleView.textSize = size
        return this
    }
}
