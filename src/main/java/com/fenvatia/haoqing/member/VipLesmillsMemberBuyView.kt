/*
 * Shows the VIP buy button and, below it, an agreement line whose agreement names can be tapped.
 * onFinishInflate loads the text fragments and colors. bindPackage or bindConfirmPay must run
 * after that: each sets the button text, then calls updatePrivacy. updatePrivacy adds the renewal
 * clause only when autoRenewStatus is 1. Tapping a name runs one of the nested ClickableSpan
 * classes.
 */
package com.fenvatia.haoqing.member

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DensityUtils
import app.report.MallUserService
import app.report.getReport
import app.util7.ResourceUtils
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.databinding.ViewLesmillsMemberVipBuyLayoutBinding
import com.fenvatia.haoqing.ui.ActivityStack

class VipLesmillsMemberBuyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    var binding: ViewLesmillsMemberVipBuyLayoutBinding

    /**
     * updatePrivacy joins these fragments in the order desc, member, and, renew; their lengths set
     * every span range there.
     */
    private lateinit var privacyDesc: String
    private lateinit var privacyMember: String
    private lateinit var privacyRenew: String
    private lateinit var privacyAnd: String
    private lateinit var privacyDescColor: ForegroundColorSpan
    private lateinit var privacyServiceColor: ForegroundColorSpan

    init {
        binding = ViewLesmillsMemberVipBuyLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Runs only when the view is inflated from XML. A view created in code never fills the
     * lateinit fields, so updatePrivacy throws on its first read, the catch logs it, and the
     * agreement text is never set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        privacyDesc = ResourceUtils.getString(R.string.vip_lesmills_member_service_tip_title)
        privacyMember = ResourceUtils.getString(R.string.vip_lesmills_member_service_privacy_title)
        privacyRenew = ResourceUtils.getString(R.string.vip_lesmills_member_service_renew_title)
        privacyAnd = ResourceUtils.getString(R.string.vip_lesmills_member_service_and_title)
        privacyDescColor = ForegroundColorSpan(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33_50))
        privacyServiceColor = ForegroundColorSpan(ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Uses 316dp when there are two packages, else the parent's width. The params object is edited
     * in place, with no setLayoutParams call.
     */
    fun updateDescWidth(haveTwoPackage: Boolean) {
        val params = binding.tvVipMemberBuyDesc.layoutParams
        if (haveTwoPackage) {
            params.width = DensityUtils.dp2px(context, 316f)
        } else {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Puts the package price into the buy-button string. Any autoRenewStatus other than 1,
     * including 0, leaves out the renewal clause.
     */
    fun bindPackage(vipProductPackage: VipMemberProductPackageBean) {
        binding.tvVipMemberBuyDesc.text = String.format(ResourceUtils.getString(R.string.vip_member_buy_btn_text), vipProductPackage.price)

        updatePrivacy(vipProductPackage.autoRenewStatus == 1)
    }

    /**
     * Switches to the confirm-and-pay state: fixed label, the shape_f5333f_corner_24 background,
     * and 13dp vertical padding. It also sets horizontal padding to zero, replacing any from the
     * layout.
     */
    fun bindConfirmPay(vipProductPackage: VipMemberProductPackageBean) {
        binding.tvVipMemberBuyDesc.text = ResourceUtils.getString(R.string.vip_lesmills_member_confirm_and_pay)
        binding.tvVipMemberBuyDesc.setBackgroundResource(R.drawable.shape_f5333f_corner_24)
        binding.tvVipMemberBuyDesc.setPadding(0, DensityUtils.dp2px(context, 13f), 0, DensityUtils.dp2px(context, 13f))

        updatePrivacy(vipProductPackage.autoRenewStatus == 1)
    }

    fun updatePrivacy(autoRenewStatus: Boolean) {
        try {

            // Example: with fragment lengths 5, 6, 1 and 8, privacyMemberEnd is 11. The desc span
            // covers 0 to 5 and the member name 5 to 11; with auto-renew, the connector covers 11
            // to 12 and the renew name 12 to 20.
            val builder = SpannableStringBuilder()
            builder.append(privacyDesc)
                .append(privacyMember)
            if (autoRenewStatus) {
                builder.append(privacyAnd)
                    .append(privacyRenew)
            }

            val privacyMemberEnd = privacyDesc.length + privacyMember.length
            builder.setSpan(privacyDescColor, 0, privacyDesc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(privacyServiceColor, privacyDesc.length, privacyMemberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This override only sets the paint color and does not call super, so it draws no
            // underline.
            builder.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33)
                }
            }, privacyDesc.length, privacyMemberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AgreementSpan(), privacyDesc.length, privacyMemberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (autoRenewStatus) {
                // These ranges start at privacyMemberEnd only because the connector and renew text
                // were appended right after the member name.
                val privacyRenewEnd = privacyMemberEnd + privacyAnd.length + privacyRenew.length
                builder.setSpan(privacyDescColor, privacyMemberEnd, privacyMemberEnd + privacyAnd.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33)
                    }
                }, privacyMemberEnd + privacyAnd.length, privacyRenewEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ServiceAgreementSpan(), privacyMemberEnd + privacyAnd.length, privacyRenewEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvVipMemberBuyPrivacy.setText(builder)
            // The transparent highlight hides the pressed-span background. LinkMovementMethod is
            // what delivers taps to each ClickableSpan's onClick.
            binding.tvVipMemberBuyPrivacy.highlightColor = Color.TRANSPARENT
            binding.tvVipMemberBuyPrivacy.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when ActivityStack has no top activity; otherwise it opens the agreement page
     * there through MallUserService. updateDrawState does not call super, so it also skips the
     * default link color.
     */
    class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val currentActivity = ActivityStack.getInstance().topActivity ?: return
            getReport(MallUserService).openUrl(currentActivity, "https://www.app-vendor.example/others/currency-agreement/?id=70", 0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Behaves like AgreementSpan but is attached to the renewal agreement name.
     */
    class ServiceAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val currentActivity = ActivityStack.getInstance().topActivity ?: return
            getReport(MallUserService).openUrl(currentActivity, "https://www.app-vendor.example/others/currency-agreement/?id=70", 0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
