/*
 * A purchase bar that shows the package price, repeatedly sweeps a light view across the screen,
 * and builds a tappable agreement line. onFinishInflate loads the text pieces and colour spans
 * into lateinit fields, and bindPackage reads them later through buildPrivacyText. Android calls
 * onFinishInflate only after XML inflation; if the fields are read before it runs, the exception
 * is caught and the text is left as it was. applyTheme switches to a grey palette and disables the
 * sweep for later binds. Detaching the view clears the animation.
 */
package com.fenvatia.haoqing.member

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.ui.ActivityStack
import appcontext.AppContextHolder
import app.report.MallUserService
import app.report.getReport
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.databinding.ViewMemberVipBuyLayoutBinding

class VipMemberBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init with this view as parent, so the layout's children live directly inside
     * this ConstraintLayout.
     */
    var binding: ViewMemberVipBuyLayoutBinding


    /**
     * Set in onFinishInflate. The agreement line reads desc + member, then and + renew when
     * auto-renewal is on.
     */
    private lateinit var privacyDesc: String
    private lateinit var privacyMember: String
    private lateinit var privacyRenew: String
    private lateinit var privacyAnd: String

    /**
     * Kept so their colours can be copied for the renewal part, since one span instance can cover
     * only one range.
     */
    private lateinit var privacyDescColor: ForegroundColorSpan
    private lateinit var privacyServiceColor: ForegroundColorSpan

    init {
        binding = ViewMemberVipBuyLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Set only by applyTheme and never cleared in this class.
     */
    private var lightAnimationDisabled = false

    /**
     * The light starts 60dp left of the screen edge and ends at the screen width, so it crosses
     * the whole screen from off-screen. Both values are computed on the first sweep.
     */
    private val startXPosition: Int by lazy {
        -DensityUtils.dpToPx(AppContextHolder.getContext(), 60f)
    }

    private val endXPosition: Int by lazy {
        DensityUtils.getScreenWidth(AppContextHolder.getContext())
    }

    companion object {

        /**
         * Used both as the length of one sweep and as the delay before it starts.
         */
        private const val animationDuration = 1000L
    }

    private fun startLightAnimation() {
        // When disabled, any running sweep is cleared instead of a new one being started.
        if (lightAnimationDisabled) {
            stopLightAnimation()
            return
        }
        // 创建平移动画
        val translateAnimation = TranslateAnimation(
            startXPosition.toFloat(), // 水平起始点
            endXPosition.toFloat(), // 水平结束点
            0f, // 垂直起始点
            0f  // 垂直结束点
        )
        translateAnimation.apply {
            duration = animationDuration
            interpolator = AccelerateInterpolator()
            repeatCount = Animation.INFINITE
            startOffset = animationDuration
        }

        // startAnimation replaces any animation already on the view, so repeated bindPackage calls
        // do not stack sweeps.
        binding.vipMemberBuyLight.startAnimation(translateAnimation)
    }


    private fun stopLightAnimation() {
        binding.vipMemberBuyLight.clearAnimation()
    }

    private fun buildPrivacyText(isReNew: Boolean) {
        try {
            val fontStyle = SpannableStringBuilder()
                .append(privacyDesc)
                .append(privacyMember)

            if (isReNew) {
                fontStyle.append(privacyAnd)
                    .append(privacyRenew)
            }

            // Offsets follow the append order. With lengths desc 10, member 6, and 1, renew 8,
            // member spans 10–16, and spans 16–17, and renew spans 17–25. They are computed even
            // without renewal but used only inside the renewal branch.
            val privacyMemberEnd = privacyDesc.length + privacyMember.length
            val privacyAndStart = privacyMemberEnd
            val privacyAndEnd = privacyAndStart + privacyAnd.length
            val privacyRenewStart = privacyAndEnd
            val privacyRenewEnd = privacyRenewStart + privacyRenew.length

            fontStyle.setSpan(privacyDescColor, 0, privacyDesc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fontStyle.setSpan(
                privacyServiceColor,
                privacyDesc.length,
                privacyMemberEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Makes the membership title tappable, and it shares its range with
            // privacyServiceColor.
            val memberClick = MemberAgreementSpan()

            fontStyle.setSpan(memberClick, privacyDesc.length, privacyMemberEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // With renewal on, "and" takes the desc colour and the renewal title takes the service
            // colour and its own click span.
            if (isReNew) {

                // A span object already attached would only be moved, so fresh copies are used here
                fontStyle.setSpan(
                    ForegroundColorSpan(privacyDescColor.foregroundColor),
                    privacyAndStart,
                    privacyAndEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fontStyle.setSpan(
                    ForegroundColorSpan(privacyServiceColor.foregroundColor),
                    privacyAndEnd,
                    privacyRenewEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fontStyle.setSpan(
                    MemberPrivacySpan(),
                    privacyAndEnd,
                    privacyRenewEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvVipMemberBuyPrivacy.apply {
                text = fontStyle
                // LinkMovementMethod is needed for ClickableSpan taps to reach onClick. The
                // transparent highlight hides the press tint on the tapped span.
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            // Any failure, such as an unset lateinit field, is printed and the previous text
            // stays.
            e.printStackTrace()
        }
    }

    /**
     * Only stops the sweep at the next bindPackage. A sweep already running continues until the
     * next bind or until detach.
     */
    fun applyTheme() {
        lightAnimationDisabled = true

        binding.vipMemberBuyBgMask.setColors(
            ContextCompat.getColor(context, R.color.color_EEF0F2),
            ContextCompat.getColor(context, R.color.color_DEE0E5),
            ContextCompat.getColor(context, R.color.color_EDEEF1),
            ContextCompat.getColor(context, R.color.color_DFE1E6)
        )
        binding.tvVipMemberBuyDesc.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_20))
        binding.tvVipMemberBuyBtn.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_20))
    }

    fun bindPackage(packageBean: VipMemberProductPackageBean) {
        // The package price is inserted into the button's format string.
        binding.tvVipMemberBuyDesc.text =
            String.format(
                ResourceUtils.getString(R.string.vip_member_buy_btn_text),
                packageBean.price
            )

        startLightAnimation()

        // Only autoRenewStatus 1 adds the renewal agreement; any other value shows just the
        // membership agreement.
        buildPrivacyText(packageBean.autoRenewStatus == 1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the repeating sweep once the view leaves the window.
        stopLightAnimation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after XML inflation, which fills the fields buildPrivacyText depends on.
        privacyDesc = ResourceUtils.getString(R.string.vip_member_service_tip_title)
        privacyMember = ResourceUtils.getString(R.string.vip_member_service_privacy_title)
        privacyRenew = ResourceUtils.getString(R.string.vip_member_service_renew_title)
        privacyAnd = ResourceUtils.getString(R.string.vip_member_service_and_title)

        privacyDescColor = ForegroundColorSpan(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50))
        privacyServiceColor = ForegroundColorSpan(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))
    }

    /**
     * Opens a fixed membership agreement page from the current activity and does nothing if there
     * is none. Underline drawing is turned off.
     */
    class MemberAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val context: Activity = ActivityStack.getInstance().currentActivity() ?: return
            MallUserService.getReport().openUrl(context, "https://www.vendor.example/others/currency-agreement/?id=64", 0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Same as MemberAgreementSpan but opens the renewal agreement page.
     */
    class MemberPrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val context: Activity = ActivityStack.getInstance().currentActivity() ?: return
            MallUserService.getReport().openUrl(context, "https://www.vendor.example/others/currency-agreement/?id=65", 0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
