/*
 * Inflates a fixed layout with an avatar, a name label, a time label and a QR code view into this
 * constraint layout, then styles those children from XML attributes. Construction runs init once.
 * It looks up the four children and, only when attributes are given, reads the name and time text
 * sizes and colors plus the QR visibility, falling back to the companion defaults. After that,
 * callers fill in content through bind and may restyle through the setters, which can be chained.
 */
package com.fenvatia.haoqing.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.AvatarView
import kotlin.jvm.JvmOverloads

/**
 * Description :YMShareView header
 *
 * <pre>
 * ym_share_user_avatar ,ym_share_user_name ,ym_share_time,iv_qr_code
 * </pre>
 *
 */
class YMShareHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These are assigned in init during construction, so they are set before any setter or bind
     * can run.
     */
    private lateinit var shareUserAvatarView: AvatarView
    private lateinit var shareUserNameView: TextView
    private lateinit var shareTimeView: TextView
    private lateinit var shareQRCodeView: View

    /**
     * The companion getters expose the fallback values (14sp and 12sp converted to pixels, and the
     * theme colors) so other code can match this view's defaults.
     */
    companion object {
        fun getThemeTextColor(context: Context) =
            ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color)

        fun getTimeTextColor(context: Context) = ContextCompat.getColor(
            context,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color_70
        )

        fun getNameTextSize(context: Context) = DensityUtils.sp2px(context, 14f)

        fun getTimeTextSize(context: Context) = DensityUtils.sp2px(context, 12f)

    }

    /**
     * Declared above the init block so the lazy delegates exist when init runs; the values are
     * only resolved when an attribute read needs its fallback.
     */
    private val defNameTextSizeLazy = lazy { getNameTextSize(context) }
    private val defNameTextSize by defNameTextSizeLazy
    private val defNameTextColorLazy = lazy { getThemeTextColor(context) }
    private val defNameTextColor by defNameTextColorLazy

    private val defTimeTextSizeLazy = lazy { getTimeTextSize(context) }
    private val defTimeTextSize by defTimeTextSizeLazy
    private val defTimeTextColorLazy = lazy { getTimeTextColor(context) }
    private val defTimeTextColor by defTimeTextColorLazy

    init {
        init(attrs, defStyleAttr)
    }

    @SuppressLint("Recycle")
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // With this view passed as the root, the layout's children are attached directly here and
        // the call returns this view, so the lookups below search its own children.
        val rootView =
            View.inflate(context, R.layout.ym_share_header_layout, this)
        // The !! makes a layout missing any of these ids fail at construction rather than at a
        // later call.
        shareUserAvatarView = rootView.findViewById(R.id.ym_share_user_avatar)!!
        shareUserNameView = rootView.findViewById(R.id.ym_share_user_name)!!
        shareTimeView = rootView.findViewById(R.id.ym_share_time)!!
        shareQRCodeView = rootView.findViewById(R.id.iv_qr_code)!!
        // With no attrs, the children keep the sizes, colors and QR visibility defined in the
        // inflated layout.
        attrs?.let {
            val ts = context.obtainStyledAttributes(
                attrs,
                R.styleable.YMShareHeaderView,
                defStyleAttr,
                0
            )
            try {
                // getDimensionPixelSize rounds the attribute to whole pixels; when the attribute
                // is unset, the already-converted 14sp default is used.
                val nameTextSize = ts.getDimensionPixelSize(
                    R.styleable.YMShareHeaderView_ym_share_user_name_text_size,
                    defNameTextSize
                )
                val nameTextColor = ts.getColor(
                    R.styleable.YMShareHeaderView_ym_share_user_name_text_color,
                    defNameTextColor
                )

                val timeTextSize = ts.getDimensionPixelSize(
                    R.styleable.YMShareHeaderView_ym_share_time_text_size,
                    defTimeTextSize
                )
                val timeTextColor = ts.getColor(
                    R.styleable.YMShareHeaderView_ym_share_time_text_color,
                    defTimeTextColor
                )

                // COMPLEX_UNIT_PX is used because the values are already pixels; the plain sp
                // setter would scale them a second time.
                shareUserNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize.toFloat())
                shareUserNameView.setTextColor(nameTextColor)
                shareTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize.toFloat())
                shareTimeView.setTextColor(timeTextColor)
                //qr 配置可见性
                val qrEnable = ts.getBoolean(
                    R.styleable.YMShareHeaderView_ym_share_header_qr_visible,
                    false
                )
                // The QR view is GONE, taking no space, unless the attribute is explicitly true.
                shareQRCodeView.visibility = if (qrEnable) View.VISIBLE else View.GONE
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                ts.recycle()
            }
        }
    }

    /**
     * Each setter returns this view through apply, so calls chain, for example
     * setTimeTextColor(c).setTimeTextSize(12f).
     */
    fun setTimeTextColor(@ColorInt color: Int) = apply {
        shareTimeView.setTextColor(color)
    }

    fun setTimeTextSize(size: Float) = apply {
        // Unlike init, the textSize property reads its value in sp, so 12f here means 12sp, not 12
        // pixels.
        shareTimeView.textSize = size
    }

    fun setUserNameTextColor(@ColorInt color: Int) = apply {
        shareUserNameView.setTextColor(color)
    }

    fun setUserNameTextSize(size: Float) = apply {
        shareUserNameView.textSize = size
    }

    /**
     * @param avatar 头像
     * @param userName 昵称
     * @param time 时间
     */
    fun bind(@DrawableRes drawableRes: Int, avatar: String?, userName: String?, time: String?) =
        apply {
            shareUserAvatarView.loadAvatarBitmap(
                avatar, drawableRes
            )
            // A null userName or time clears the label to empty text.
            shareUserNameView.text = userName
            shareTimeView.text = time
        }
}
