/*
 * Shows a bottom-sheet offer for the plus membership, built from a
 * PlusMemberOperationPopupContentBean passed through the fragment arguments. When the view is
 * created, initData fills the title, subtitle, image, price text, pay button and agreement links
 * from the bean. syncUserMembership runs the membership sync, and a PAG light animation is loaded.
 * The animation plays in onStart and stops in onStop. The pay button calls submitPayment only
 * after the consent checkbox is selected. The dialog stays registered on EventBus from
 * onCreateView until onDestroyView, so a payment-success event can close it.
 */
package app.member.pay

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.AppConfig
import app.dialog.BaseBottomSheetDialog
import app.routing.WebViewNavigator
import app.date.DateUtils2
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import util.SpUtil
import app.logging.FileLogger
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import analytics2.SensorsTracker
import common.Containers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.PlusMemberOperationPopupContentBean
import com.fenvatia.haoqing.member.databinding.DialogPlusMemberOperationBinding
import com.fenvatia.haoqing.base.view.R as BaseViewR
import com.fenvatia.haoqing.res.common.R as CommonR
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGScaleMode

/**
 * 轻享会员运营弹窗。
 */
class PlusMemberOperationDialog : BaseBottomSheetDialog() {

    /**
     * newInstance is the only path shown that puts the bean into the arguments under BEAN_KEY. A
     * null bean is accepted: initData then fills nothing and submitPayment returns at once.
     */
    companion object {
        const val BEAN_KEY = "MEMBER_OPERATION_BEAN"
        private const val GONE_VALUE = View.GONE
        fun newInstance(bean: PlusMemberOperationPopupContentBean?): PlusMemberOperationDialog {
            val bundle = Bundle().apply {
                putSerializable(BEAN_KEY, bean)
            }
            return PlusMemberOperationDialog().apply { arguments = bundle }
        }
    }

    /**
     * Read lazily on first access, which is normally initData in onViewCreated. It is null when
     * the arguments are missing or hold something other than the bean type.
     */
    val bean: PlusMemberOperationPopupContentBean? by lazy { readBeanArgument() }

    /**
     * Assigned in onCreateView. The lifecycle methods and click handlers read it, so using it
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPlusMemberOperationBinding

    override fun getTheme(): Int = BaseViewR.style.AIRecognitionFoodStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it
            // instead of stopping at a collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogPlusMemberOperationBinding.inflate(inflater, container, false)
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case onCreateView runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bindClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so a payment event after the view is gone
        // cannot call dismiss on a dead view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (checkStateInvalid()) return
        // onStart runs after onViewCreated, so the composition set there is already loaded when
        // play is called.
        binding.pagLight.play()
    }

    override fun onStop() {
        super.onStop()
        if (checkStateInvalid()) return
        binding.pagLight.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        syncUserMembership()
        // The composition is loaded once per view. With a repeat count of 1 it plays a single time
        // on each start.
        binding.pagLight.setComposition(
            PAGFile.Load(view.context.assets, "pag/light/pag_plus_member_operation_light.pag")
        )
        binding.pagLight.setRepeatCount(1)
        binding.pagLight.setScaleMode(PAGScaleMode.Zoom)
        // Reports one show event each time the view is created.
        SensorsTracker.getInstance().trackAppShow("弹窗", "会员弹窗", "会员弹窗")
    }

    private fun bindClickListeners() {
        // One handler serves all three views. Inside the block, this is the clicked view, matched
        // against the binding references.
        batchViewOnClick(
            binding.ivPlusMemberPrivacyCheckStatus,
            binding.tvPlusMemberOperationButton,
            binding.ivPlusMemberOperationClose,
        ) {
            when (this) {
                binding.ivPlusMemberOperationClose -> {
                    dismiss()
                }

                binding.ivPlusMemberPrivacyCheckStatus -> {
                    // The selected state of this image is the only record of consent, and the pay
                    // button reads it directly.
                    binding.ivPlusMemberPrivacyCheckStatus.isSelected =
                        !binding.ivPlusMemberPrivacyCheckStatus.isSelected
                }

                binding.tvPlusMemberOperationButton -> {
                    // If consent is not selected, only a toast appears and no payment call is
                    // made.
                    if (!binding.ivPlusMemberPrivacyCheckStatus.isSelected) {
                        ToastUtils.showToast(ResourceUtils.getString((R.string.plus_member_agree_privacy_toast)), false)
                        return@batchViewOnClick
                    }
                    submitPayment()
                }
            }
        }
    }

    private fun readBeanArgument(): PlusMemberOperationPopupContentBean? {
        return arguments?.getSerializable(BEAN_KEY) as? PlusMemberOperationPopupContentBean
    }

    private fun initData() {
        bean?.let { bean ->
            val bindString = bean.titleDayReplace
            // When titleDayReplace is 1, the title is treated as a format string. For example,
            // "Only %d days left" with 3 days gives "Only 3 days left". indexOf then finds "3" at
            // index 5, and the colour span covers 5 to 6. A null day count formats as 0. Because
            // indexOf returns the first match, equal digits earlier in the title would receive the
            // colour instead.
            if (bindString == 1 && !bean.title.isNullOrBlank()) {
                val days = bean.fellowRemainDays ?: 0
                val str = String.format(bean.title!!, days)
                val ssb = SpannableStringBuilder().apply {
                    append(str)
                    val index = indexOf(days.toString())
                    if (index >= 0) {
                        setSpan(
                            ForegroundColorSpan(ResourceUtils.getAppColor(R.color.color_FF642B)),
                            index, index + days.toString().length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.tvPlusMemberOperationTitle.setText(ssb)
            } else {
                binding.tvPlusMemberOperationTitle.text = bean.title
            }
            // A blank subtitle hides the line.
            binding.tvPlusMemberOperationDesc.visibility =
                if (bean.subTitle.isNullOrBlank()) GONE_VALUE else View.VISIBLE
            binding.tvPlusMemberOperationDesc.text = bean.subTitle
            binding.ivPlusMemberOperationContent.loadImage(bean.img)
            // The auto-renew line is shown only when both parts are non-blank, though the text is
            // set from whatever parts exist.
            val desc = (bean.priceDesc ?: "") + (bean.autoRenewDesc ?: "")
            binding.tvPlusMemberOperationAutoDesc.visibility = if (bean.priceDesc.isNullOrBlank() || bean.autoRenewDesc.isNullOrBlank()) GONE_VALUE else View.VISIBLE
            binding.tvPlusMemberOperationAutoDesc.text = desc
            // The span runs from the start of the button text through the first half-width or
            // full-width yuan sign. For "Pay ¥9.9", the sign is at index 4, so "Pay ¥" (0 to 5) is
            // drawn at 14sp while the price keeps the view's own size.
            val ssb = SpannableStringBuilder().apply {
                if (!bean.buttonText.isNullOrBlank()) {
                    append(bean.buttonText)
                    var findIndex = -1
                    for (i in 0 until this.length) {
                        if (this[i].toString() == "¥" || this[i].toString() == "￥") {
                            findIndex = i
                            break
                        }
                    }
                    if (findIndex >= 0 && this.length >= 2) {
                        setSpan(
                            AbsoluteSizeSpan(SpUtil.spToPx(14F)),
                            0,
                            findIndex + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            binding.tvPlusMemberOperationButton.text = ssb
            binding.tvPlusMemberOperationTag.visibility = if (bean.buttonDiscountsText.isNullOrBlank()) GONE_VALUE else View.VISIBLE
            binding.tvPlusMemberOperationTag.text = bean.buttonDiscountsText

            val privacyTip = ResourceUtils.getString(R.string.plus_member_privacy_previous_tip)
            val privacyLink = ResourceUtils.getString(R.string.plus_member_agreement)
            val autoRenewLink = ResourceUtils.getString(R.string.plus_member_auto_renew_agreement)

            // The agreement text is the tip, then the membership agreement, then the auto-renew
            // agreement only when autoRenewStatus is 1. Each link's span range comes from indexOf
            // on its own text.
            val privacyContent = SpannableStringBuilder().apply {
                append(privacyTip)
                append(privacyLink)
                if (bean.autoRenewStatus == 1) {
                    append(autoRenewLink)
                }
                val start = indexOf(privacyLink)
                val end = start + privacyLink.length
                setSpan(AgreementSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (bean.autoRenewStatus == 1) {
                    val autoStart = indexOf(autoRenewLink)
                    val autoEnd = autoStart + autoRenewLink.length
                    setSpan(AutoRenewAgreementSpan(), autoStart, autoEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvPlusMemberOperationPrivacyContent.setText(privacyContent)
            // Without LinkMovementMethod, the ClickableSpans would be drawn but touches would not
            // reach onClick.
            binding.tvPlusMemberOperationPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * All three of packageId, payMethods and cardType must be present. If any is null, the call
     * silently does nothing and no message is shown.
     */
    fun submitPayment() {
        val packageId = bean?.packageId
        val payMethods = bean?.payMethods
        val cardType = bean?.cardType
        if (packageId == null || payMethods == null || cardType == null) return
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).trackMemberEvent(cardType,packageId, payMethods)
    }

    fun syncUserMembership() {
        // The current user's id is passed to whichever sync call the build type selects below.
        val userId = UserInfoUtil.getInstance().currentUser.userId

        // AppConfig.isDebug (a test build) chooses which sync call is used. The other call also passes today's
        // time in seconds.
        if (AppConfig.isDebug) {
            ServiceRegistry.getInstance().vip.setRepeatCount(userId)
        } else {
            ServiceRegistry.getInstance().vip.updateRange(userId, DateUtils2.todaySeconds())
        }
    }

    /**
     * 支付完成后的刷新回调
     *
     * @param options 支付成功的回传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPaymentCallback(options: Containers.Options) {
        // Any Options event posted on the default bus closes the dialog, and delivery happens on
        // the main thread because of ThreadMode.MAIN.
        FileLogger.logDebug("轻享会员支付成功")
        dismiss()
    }

    /**
     * Opens the membership agreement page in the in-app web view with type 0. updateDrawState
     * draws the link in the theme text colour without an underline.
     */
    private class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = "https://knowledge.app.example/page/202503/e5220739924f48dfab766319b094a659.html"
            WebViewNavigator.openMainWithType(widget.context, url, 0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResourceUtils.getAppColor(CommonR.color.theme_text_color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Does the same as AgreementSpan but opens the auto-renew agreement page. This span is
     * attached only when autoRenewStatus is 1.
     */
    private class AutoRenewAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = "https://knowledge.app.example/page/202503/a69b155094c94144a3f4131a3e2586fc.html"
            WebViewNavigator.openMainWithType(widget.context, url, 0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResourceUtils.getAppColor(CommonR.color.theme_text_color)
            ds.isUnderlineText = false
        }
    }
}
