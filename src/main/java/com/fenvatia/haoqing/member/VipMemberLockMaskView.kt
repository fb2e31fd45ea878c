/*
 * A ConstraintLayout overlay that covers locked content, absorbs taps on itself, and sends taps on
 * its unlock label to the VIP product screen after recording an analytics event. During init it
 * inflates its layout and applies any XML text size and background attributes. Callers then
 * configure it: setEnterMode gives the mode passed to the product screen, and setTrackData gives
 * the event fields. setCurrentVipStatusBean stores the status and immediately rewrites the label
 * text.
 */
package com.fenvatia.haoqing.member

import com.fenvatia.scale.R

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.MainApplication
import com.fenvatia.haoqing.common.ColorUtils
import com.fenvatia.haoqing.expendfunction.click
import analytics2.SensorsTracker
import com.fenvatia.haoqing.member.bean.VipMemberActionTrackBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.member.databinding.ViewVipMemberLockMaskBinding
import com.fenvatia.haoqing.member.product.VipMemberProductActivity
import com.fenvatia.utils.common.DimensionUtils

class VipMemberLockMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewVipMemberLockMaskBinding

    /**
     *  进入模式
     * */
    private var enterMode: Int = -1

    /**
     * While null, trackClick records nothing.
     */
    private var trackData: VipMemberActionTrackBean? = null

    private var statusBean: VipMemberStatusBean? = null

    /**
     * 16dp converted to pixels with the application context, used only when the XML text size
     * attribute is absent.
     */
    private val defaultTextSize by lazy {
        DimensionUtils.dpToPx(MainApplication.mContext, 16f).toFloat()
    }

    private val renewUnlockText by lazy {
        ColorUtils.getString(R.string.vip_member_renew_unlock)
    }

    private val normalUnlockText by lazy {
        ColorUtils.getString(R.string.vip_member_unlock)
    }

    init {
        // Attaches the inflated layout to this view; it must run before applyAttributes, which
        // touches binding.tvUnlockVip.
        binding = ViewVipMemberLockMaskBinding.inflate(LayoutInflater.from(context), this)
        applyAttributes(context, attrs, defStyleAttr)
    }


    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // When the view is built in code without attrs, neither background nor text size is
        // applied here.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.VipMemberLockMaskView,
                defStyleAttr,
                0
            )
            try {
                val textSize = typedArray.getDimension(
                    R.styleable.VipMemberLockMaskView_vip_mask_text_size,
                    defaultTextSize
                )
                // Falls back to shape_vip_member_product_lock_mask when the attribute is not set.
                val background = typedArray.getResourceId(
                    R.styleable.VipMemberLockMaskView_vip_mask_background,
                    R.drawable.shape_vip_member_product_lock_mask
                )
                setBackgroundResource(background)
                binding.apply {
                    // Uses pixel units because getDimension already converts, e.g. 16dp at density
                    // 2 yields 32px, which must not be scaled again.
                    tvUnlockVip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Recycled in finally so the TypedArray is returned even when reading or applying
                // fails.
                typedArray.recycle()
            }
        }
    }

    private fun refreshButtonText() {
        val text = getBtnText()
        binding.tvUnlockVip.text = text
    }

    /**
     * Status -1 gives the normal unlock text and 2 gives the renew text; status 1, any other
     * status, or a null bean gives an empty string, leaving the label blank.
     */
    private fun getBtnText(): String {
        return statusBean?.let {
            val text = when (it.status) {
                -1 -> normalUnlockText
                1 -> {
                    null
                }

                2 -> {
                    renewUnlockText
                }

                else -> {
                    null
                }
            }
            text ?: ""
        } ?: ""
    }

    /**
     * 点击埋点
     */
    fun trackClick() {
        trackData?.let {
            SensorsTracker.getInstance().trackVipMemberAction(it.content, it.type, it.location)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // An empty handler makes the mask consume taps so they do not reach views beneath it.
        this.click {
            // 拦截点击
        }
        // Each label tap records tracking first, then opens the product screen.
        binding.tvUnlockVip.click {
            trackClick()
            // 跳转会员购买
            VipMemberProductActivity.start(context, enterMode)
        }
    }

    fun setEnterMode(enterMode: Int) {
        this.enterMode = enterMode
    }

    fun setTrackData(bean: VipMemberActionTrackBean) {
        trackData = bean
    }

    /**
     * 设置 VIP 状态
     */
    fun setCurrentVipStatusBean(bean: VipMemberStatusBean?) {
        // The label is refreshed at once, and passing null clears it.
        statusBean = bean
        refreshButtonText()
    }
}
