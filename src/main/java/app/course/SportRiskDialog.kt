/*
 * Shows a centered disclaimer dialog whose agree button stays disabled until a web page has
 * finished loading and a three-second countdown has run out. onViewCreated disables the button,
 * shows the full count and starts the WebView load. When load progress reaches 100 the countdown
 * begins, and its last tick enables the button. Tapping agree does one of two things: for one
 * fixed user id it invokes the callback and closes at once; otherwise it sends the agreement
 * request, and SportRiskCheckObserver records a true result in the cache before closing. The
 * countdown subscription is shared state that both view teardown and lifecycle destruction cancel.
 */
package app.course

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.BaseDialogFragment
import com.fenvatia.utils.common.ScreenUtils
import app.registry.ServiceRegistry
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.databinding.DialogSportRiskBinding
import com.fenvatia.lib.application.BaseApplication
import course.download.CourseRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 剧烈运动声明弹窗
 * - 显示免责声明内容（通过 WebView 加载配置页）
 * - 提供「同意并继续」按钮，默认禁用，倒计时结束后可点击
 * - 点击同意：调用 agreeSportRisk2 接口，返回 true 时缓存到本地，然后关闭弹窗；
 *   特殊用户 id 不请求接口，直接触发回调并关闭弹窗
 */
class SportRiskDialog : BaseDialogFragment(), DefaultLifecycleObserver {

    /**
     * Bound in onCreateView; every view access, including the teardown in onDestroyView, assumes
     * it is set, and reading it earlier throws.
     */
    lateinit var vb: DialogSportRiskBinding

    /** 同意后的回调 */
    var onAgreeCallback: (() -> Unit)? = null

    // region life cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFeatureNoTitle()
        vb = DialogSportRiskBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabling the button before any load starts means agreement is impossible until the
        // countdown's final tick re-enables it.
        updateAgreeState(false)
        showCountdown(countdownSeconds.toInt())
        // 点击同意按钮
        vb.tvAgreeSportRisk.setThrottledClickListener { onAgree() }
        initWebView()
    }

    /**
     * These lifecycle overrides only forward to the interface defaults; onDestroy is the only one
     * that adds behavior.
     */
    override fun onCreate(owner: LifecycleOwner) = super<DefaultLifecycleObserver>.onCreate(owner)

    override fun onResume(owner: LifecycleOwner) = super<DefaultLifecycleObserver>.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = super<DefaultLifecycleObserver>.onPause(owner)

    override fun onStart(owner: LifecycleOwner) = super<DefaultLifecycleObserver>.onStart(owner)

    override fun onStop(owner: LifecycleOwner) = super<DefaultLifecycleObserver>.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // When an observed lifecycle is destroyed, the dialog stops its countdown and closes
        // itself, and any exception thrown along the way is ignored.
        try {
            cancelCountdown()
            dismiss()
        } catch (e: Throwable) {
        }
    }

    override fun onDestroyView() {
        // Cancelling first stops pending ticks from touching views that are about to be released;
        // the WebView is then halted and destroyed to free it.
        cancelCountdown()
        vb.webView.stopLoading()
        vb.webView.destroy()
        super.onDestroyView()
    }

    // endregion

    // region 布局

    override fun getHeightValue(): Int {
        // Sixty percent of the screen height, rounded, so a 2000 px screen gives 1200.
        return (ScreenUtils.getScreenHeight(BaseApplication.mContext) * 0.6F).roundToInt()
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isFullscreen: Boolean) {
        // Resizing is skipped when the base class reports an invalid state or when no window
        // exists yet.
        if (checkStateInvalid()) {
            return
        }
        val window = dialog?.window ?: return
        window.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val mParams: WindowManager.LayoutParams = attributes
            mParams.gravity = Gravity.CENTER
            mParams.width = getWidthValue()
            mParams.height = heightValue
            attributes = mParams
            setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph)
        }
    }

    // endregion

    // region WebView

    /**
     * 初始化 WebView 加载免责声明配置网页，加载完成后开始倒计时
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        vb.webView.run {
            webViewClient = WebViewClient()
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress can report 100 more than once; startCountdown ignores every call
                    // after the first while a subscription is held.
                    if (newProgress >= 100) {
                        startCountdown()
                    }
                }
            }
            settings.run {
                allowFileAccess = false
                allowContentAccess = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            isFocusable = false
            JSHookAop.loadUrl(this, "https://www.vendor.example/others/currency-agreement/?id=68")
            this.loadUrl("https://www.vendor.example/others/currency-agreement/?id=68")
        }
    }

    // endregion

    // region 交互

    /**
     * 同意并继续
     * 调用 agreeSportRisk2 接口，返回 true 时缓存本地，然后关闭弹窗
     */
    private fun onAgree() {
        val userId = UserInfoUtil.getInstance().getCurrentUser().userId
        // This one fixed user id bypasses both the request and the local cache write and invokes
        // the callback directly.
        if (userId == 199999999) {
            // 该用户 id 不请求接口，直接回调并关闭
            onAgreeCallback?.invoke()
            dismiss()
            return
        }

        // The reply goes to SportRiskCheckObserver, which caches a true answer and dismisses the
        // dialog.
        CourseRepository().agreeSportRisk2()
            .subscribe(SportRiskCheckObserver(userId, this@SportRiskDialog, BaseApplication.mContext))
    }

    // endregion

    // region 倒计时

    private val countdownSeconds = 3L
    /**
     * Holds the running countdown. A non-null value also marks the countdown as started, and only
     * cancelCountdown clears it, so a finished countdown is not restarted by later progress
     * events.
     */
    private var disposable: Disposable? = null

    /**
     * 开始倒计时，倒计时结束后启用同意按钮
     */
    private fun startCountdown() {
        if (disposable != null) return
        showCountdown(countdownSeconds.toInt())
        // Ticks start after one second and take stops them after three, so the button unlocks
        // about three seconds after the page loads. Ticks are delivered on the main thread because
        // they update views.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // Converts the tick index into seconds left: t = 0, 1, 2 gives 2, 1, 0, and
                    // only the last of these enables the button.
                    val remaining = countdownSeconds - t - 1
                    showCountdown(remaining.toInt())
                    updateAgreeState(remaining <= 0)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun cancelCountdown() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * 更新倒计时文字
     */
    private fun showCountdown(seconds: Int) {
        if (isShowing()) {
            vb.tvSportRiskCountdown.text =
                ResourceUtils.getFormattedString(R.string.sport_risk_countdown, seconds)
        }
    }

    /**
     * 更新同意按钮状态
     */
    private fun updateAgreeState(isAgree: Boolean) {
        // When enabled, the countdown label is hidden and the button becomes fully opaque; when
        // disabled, the label shows and the button is drawn at 0.3 alpha.
        if (isShowing()) {
            vb.tvSportRiskCountdown.isVisible = !isAgree
            vb.tvAgreeSportRisk.run {
                isEnabled = isAgree
                alpha = if (isAgree) 1f else 0.3f
            }
        }
    }

    // endregion

    class SportRiskCheckObserver(
        private val userId: Int,
        private val dialog: SportRiskDialog,
        context: Context?
    ) : SimpleErrorToastDisposableObserver<Boolean>(context) {

        override fun onNext(result: Boolean) {
            super.onNext(result)
            // Only a true result is saved for this user; the dialog closes whatever the answer.
            if (result) {
                ServiceRegistry.getInstance().getCache().setSportRiskStatus(userId, true)
            }
            dialog.dismiss()
        }
    }

    companion object {

        /**
         * Applies the full-screen theme at creation; the final size and position come from
         * resetScreenLayoutParams.
         */
        @JvmStatic
        fun createInstance(): SportRiskDialog {
            return SportRiskDialog().apply {
                setStyle(
                    STYLE_NORMAL,
                    com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme
                )
            }
        }
    }

}
