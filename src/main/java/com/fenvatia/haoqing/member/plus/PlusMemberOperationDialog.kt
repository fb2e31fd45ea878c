/*
 * Shows a bottom sheet that offers a Plus membership deal, built from a
 * PlusMemberOperationPopupContentBean that newInstance serializes into the arguments and that is
 * read back lazily. When the view is created, initData fills the title, subtitle, image, price
 * text, button label and agreement links, syncMemberStatus asks the member service to refresh the
 * status, and a light animation is loaded. The pay button calls startPayment only after the
 * privacy check image is selected. While its view exists, the dialog is registered on the default
 * EventBus, and it dismisses itself when a PaymentSuccess event arrives on the main thread.
 */
package com.fenvatia.haoqing.member.plus

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.common.UserManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import analytics2.SensorsTracker
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.bean.PlusMemberOperationPopupContentBean
import com.fenvatia.haoqing.member.databinding.DialogPlusMemberOperationBinding
import com.fenvatia.haoqing.member.export.MemberDialogs
import com.fenvatia.haoqing.member.export.plusMember
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import com.fenvatia.haoqing.webview.export.aroute.WebRouter
import com.fenvatia.lib.application.SpUtil
import com.fenvatia.utils.common.DateUtils
import payment.PayEvents
import services.AppServices
import logging.AppLogger
import config.DebugConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile

/**
 * 轻享会员 运营活动弹窗
 */
class PlusMemberOperationDialog : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * newInstance writes the bean under this key and the lazy operationContentBean reads it
         * back.
         */
        private const val ARG_BEAN_KEY = "MEMBER_OPERATION_BEAN"

        /**
         * A null bean is still stored, so the dialog opens, but initData and startPayment then
         * return early. Passing the bean through arguments keeps it when the system recreates the
         * fragment.
         */
        fun newInstance(operationContent: PlusMemberOperationPopupContentBean?): PlusMemberOperationDialog =
            PlusMemberOperationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_BEAN_KEY, operationContent)
                }
            }
    }

    /**
     * Assigned in onCreateView, so the lifecycle methods and click handlers that use it must run
     * after that point.
     */
    private lateinit var binding: DialogPlusMemberOperationBinding

    /**
     * Resolved once, on first access. A missing key or a value of another type gives null, not an
     * exception.
     */
    private val operationContentBean: PlusMemberOperationPopupContentBean? by lazy {
        arguments?.getSerializable(ARG_BEAN_KEY) as? PlusMemberOperationPopupContentBean
    }

    override fun getTheme(): Int = R.style.AIRecognitionFoodStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 直接展开，跳过折叠态
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The behavior is set before the content is inflated, so the sheet opens fully
            // expanded. skipCollapsed makes a downward drag hide the sheet instead of stopping at
            // the peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogPlusMemberOperationBinding.inflate(inflater, container, false)
        // The isRegistered check prevents the exception EventBus throws on a second registration
        // if the view is created again. The matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initClickEvent()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering together with the view stops refreshPaymentCallback from calling dismiss
        // after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The animation plays only while the dialog is started and checkStateInvalid returns
        // false; onStop stops it under the same guard.
        if (!checkStateInvalid()) binding.pagLight.play()
    }

    override fun onStop() {
        super.onStop()
        if (!checkStateInvalid()) binding.pagLight.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        syncMemberStatus()
        // The animation composition is loaded from the app assets after initData and plays once,
        // as set by the repeat count of 1.
        binding.pagLight.composition = PAGFile.Load(
            view.context.assets,
            "pag/light/pag_plus_member_operation_light.pag"
        )
        binding.pagLight.setRepeatCount(1)
        binding.pagLight.setScaleMode(3)
        // One popup exposure is tracked each time the view is created.
        SensorsTracker.getInstance().trackPopup(
            "弹窗", "会员弹窗", "会员弹窗"
        )
    }

    private fun initClickEvent() {
        batchViewOnClick(
            arrayOf<View>(
                binding.ivPlusMemberPrivacyCheckStatus,
                binding.tvPlusMemberOperationButton,
                binding.ivPlusMemberOperationClose
            )
        ) {
            // Inside the batch click lambda, this is the clicked view, which is matched by
            // identity against the three bound views.
            when (this) {
                binding.ivPlusMemberOperationClose -> dismiss()
                binding.ivPlusMemberPrivacyCheckStatus -> {
                    // The selected state of this image is the only record that the user agreed. A
                    // tap toggles it.
                    binding.ivPlusMemberPrivacyCheckStatus.isSelected =
                        !binding.ivPlusMemberPrivacyCheckStatus.isSelected
                }
                binding.tvPlusMemberOperationButton -> {
                    // Without agreement, a toast appears and the lambda returns before any payment
                    // starts.
                    if (!binding.ivPlusMemberPrivacyCheckStatus.isSelected) {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.plus_member_agree_privacy_toast), false)
                        return@batchViewOnClick
                    }
                    startPayment()
                }
            }
        }
    }

    /**
     * 跳转支付
     */
    private fun startPayment() {
        // All four bean fields are required. If any of them is null, the tap does nothing, shows
        // no message, and the dialog stays open.
        val bean = operationContentBean ?: return
        val packageId = bean.packageId ?: return
        val payMethods = bean.payMethods ?: return
        val cardType = bean.cardType ?: return
        MemberDialogs.plusMember().startPay(cardType, packageId, payMethods)
    }

    /**
     * 同步会员状态
     */
    private fun syncMemberStatus() {
        // Test configurations call the debug sync with only the user id; other builds also pass
        // the current time from DateUtils.now.
        val userId = UserManager.getInstance().user.userId
        if (DebugConfig.isTest) {
            AppServices.get().memberService().syncMemberStatusDebug(userId)
        } else {
            AppServices.get().memberService().syncMemberStatus(userId, DateUtils.now())
        }
    }

    private fun initData() {
        // Without a bean, every view keeps its layout default.
        val bean = operationContentBean ?: return
        // 标题
        val titleDayReplace = bean.titleDayReplace
        val title = bean.title
        // Example: title "剩余%d天" with fellowRemainDays 7 becomes "剩余7天", and "7" is found at index
        // 2 and coloured over 2..3. Missing days count as 0. Only the first match of the digit
        // string is coloured, so a matching digit earlier in the template takes the colour
        // instead.
        if (titleDayReplace == 1 && !title.isNullOrBlank()) {
            val remainDays = bean.fellowRemainDays ?: 0
            val realTitle = title.format(remainDays)
            val titleSpan = SpannableStringBuilder().apply {
                append(realTitle)
                val dayText = remainDays.toString()
                val dayStart = indexOf(dayText)
                if (dayStart >= 0) {
                    setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FF642B)),
                        dayStart,
                        dayStart + dayText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvPlusMemberOperationTitle.text = titleSpan
        } else {
            // When replacement is off, the raw title is shown, with any placeholder left as it is.
            binding.tvPlusMemberOperationTitle.text = bean.title
        }
        // 副标题
        binding.tvPlusMemberOperationDesc.visibility =
            if (bean.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // The subtitle is hidden when it is blank but is still assigned, so a whitespace-only
        // value stays in the gone view.
        binding.tvPlusMemberOperationDesc.text = bean.subTitle
        // 运营图
        binding.ivPlusMemberOperationContent.load(bean.img)
        // 价格说明 + 自动续费文案
        val buttonDescText = (bean.priceDesc ?: "") + (bean.autoRenewDesc ?: "")
        // The line is visible only when both parts are non-blank, but its text is always the
        // concatenation, with null parts as empty strings.
        binding.tvPlusMemberOperationAutoDesc.visibility =
            if (bean.priceDesc.isNullOrBlank() || bean.autoRenewDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvPlusMemberOperationAutoDesc.text = buttonDescText
        // 按钮文案：货币符号及其之前的文字使用 14sp
        val buttonTextSpan = SpannableStringBuilder()
        val buttonText = bean.buttonText
        if (!buttonText.isNullOrBlank()) {
            buttonTextSpan.append(buttonText)
            // Example: "立即开通¥19.9" has the yen sign at index 4, so characters 0 to 4 get 14sp and
            // "19.9" keeps the view's own size. With no symbol, no span is set.
            val symbolIndex = buttonTextSpan.indexOfFirst { c -> c == '\u00a5' || c == '\uffe5' }
            if (symbolIndex >= 0 && buttonTextSpan.length >= 2) {
                buttonTextSpan.setSpan(
                    AbsoluteSizeSpan(SpUtil.sp2px(14f)),
                    0,
                    symbolIndex + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvPlusMemberOperationButton.text = buttonTextSpan
        // 优惠文案
        binding.tvPlusMemberOperationTag.visibility =
            if (bean.buttonDiscountsText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvPlusMemberOperationTag.text = bean.buttonDiscountsText
        // 隐私协议/自动续费协议
        val privacyPre = ResourceUtils.getString(R.string.plus_member_privacy_previous_tip)
        val privacyName = ResourceUtils.getString(R.string.plus_member_agreement)
        val renewName = ResourceUtils.getString(R.string.plus_member_auto_renew_agreement)
        val privacySpan = SpannableStringBuilder().apply {
            append(privacyPre)
            append(privacyName)
            // The renewal agreement name is appended, and later given its span, only when
            // autoRenewStatus is 1.
            if (bean.autoRenewStatus == 1) append(renewName)
            // Span positions come from indexOf on the built text, so the first match wins. If
            // privacyPre contained the agreement name, the link would land there instead.
            val privacyNameStart = indexOf(privacyName)
            setSpan(
                AgreementClickSpan(),
                privacyNameStart,
                privacyNameStart + privacyName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (bean.autoRenewStatus == 1) {
                val renewNameStart = indexOf(renewName)
                setSpan(
                    AutoRenewClickSpan(),
                    renewNameStart,
                    renewNameStart + renewName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvPlusMemberOperationPrivacyContent.text = privacySpan
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers.
        // Without it, the links would not react.
        binding.tvPlusMemberOperationPrivacyContent.movementMethod =
            android.text.method.LinkMovementMethod.getInstance()
    }

    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPaymentCallback(event: PayEvents.PaymentSuccess) {
        // Any PaymentSuccess posted while the dialog is registered closes it, whichever payment it
        // came from.
        AppLogger.log("轻享会员支付成功")
        dismiss()
    }

    /**
     * Opens the membership agreement page through WebRouter. updateDrawState draws the link in the
     * theme text colour with no underline, so it blends with the surrounding text.
     */
    class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebRouter.openWebPage(
                widget.context,
                "https://knowledge.example/page/202503/e5220739924f48dfab766319b094a659.html",
                0
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResourceUtils.getColor(R.color.theme_text_color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the auto-renewal agreement page. It has the same styling as AgreementClickSpan and is
     * attached only when autoRenewStatus is 1.
     */
    class AutoRenewClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebRouter.openWebPage(
                widget.context,
                "https://knowledge.example/page/202503/a69b155094c94144a3f4131a3e2586fc.html",
                0
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResourceUtils.getColor(R.color.theme_text_color)
            ds.isUnderlineText = false
        }
    }
}
