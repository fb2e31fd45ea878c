/*
 * Builds a share header by inflating a layout that holds an avatar, a user name and a time, then
 * styling the two texts from XML attributes. The constructor's init block binds the three child
 * views and applies the attributes, so the chainable setters can be called on any constructed
 * instance. setShareInfo fills in the content, and the other setters override text size or color
 * after construction.
 */
package com.fenvatia.scale.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.view.AvatarView
import com.fenvatia.utils.common.DensityUtil

class YMShareHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These lateinit views are assigned in initViews during construction, which is why the public
     * setters can use them without null checks.
     */
    private lateinit var avatarView: AvatarView
    private lateinit var userNameView: TextView
    private lateinit var timeView: TextView

    /**
     * The defaults are lazy and are only read inside the attribute branch, so a view built without
     * attrs never resolves them.
     */
    private val defNameTextSize by lazy { DensityUtil.sp2px(context, 14f) }
    private val defNameTextColor by lazy { ContextCompat.getColor(context, R.color.theme_text_color) }
    private val defTimeTextSize by lazy { DensityUtil.sp2px(context, 12f) }
    private val defTimeTextColor by lazy { ContextCompat.getColor(context, R.color.theme_text_color_70) }

    init {
        initViews(attrs, defStyleAttr)
    }

    @SuppressLint("Recycle")
    private fun initViews(attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context)
                .inflate(R.layout.ym_share_header_layout, this)
        avatarView = findViewById(R.id.ym_share_user_avatar)
        userNameView = findViewById(R.id.ym_share_user_name)
        timeView = findViewById(R.id.ym_share_time)

        // When attrs is null, as with construction from code, no size or color is applied, and the
        // texts keep whatever the inflated layout defines.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.YMShareHeaderView, defStyleAttr, 0)
            try {
                // getDimensionPixelSize returns pixels, and the fallbacks are already pixel values
                // from sp2px, so the sizes are applied with COMPLEX_UNIT_PX.
                val nameTextSize = typedArray.getDimensionPixelSize(R.styleable.YMShareHeaderView_ym_share_user_name_text_size, defNameTextSize)
                val nameTextColor = typedArray.getColor(R.styleable.YMShareHeaderView_ym_share_user_name_text_color, defNameTextColor)
                val timeTextSize = typedArray.getDimensionPixelSize(R.styleable.YMShareHeaderView_ym_share_time_text_size, defTimeTextSize)
                val timeTextColor = typedArray.getColor(R.styleable.YMShareHeaderView_ym_share_time_text_color, defTimeTextColor)

                userNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize.toFloat())
                userNameView.setTextColor(nameTextColor)
                timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize.toFloat())
                timeView.setTextColor(timeTextColor)
            }finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Each setter returns this, so calls can be chained, for example
     * setShareInfo(...).setTimeTextColor(...).
     */
    fun setTimeTextColor(@ColorInt colorInt: Int): YMShareHeaderView{
        this.timeView.setTextColor(colorInt)
        return this
    }

    /**
     * The textSize property takes scaled pixels, unlike the pixel values used in the XML path, so
     * setTimeTextSize(12f) means 12sp.
     */
    fun setTimeTextSize(size: Float): YMShareHeaderView{
        this.timeView.textSize = size
        return this
    }

    fun setUserNameTextColor(@ColorInt colorInt: Int): YMShareHeaderView{
        this.userNameView.setTextColor(colorInt)
        return this
    }

    fun setUserNameTextSize(size: Float): YMShareHeaderView{
        this.userNameView.textSize = size
        return this
    }


    /**
     * defLogo goes to the avatar loader along with url. A null name or time leaves that TextView
     * empty.
     */
    fun setShareInfo(@DrawableRes defLogo: Int, url: String?, name: String?, time: String?): YMShareHeaderView{
        avatarView.loadAvatarUrl(url, defLogo)
        userNameView.text = name
        timeView.text = time
        return this
    }
}
