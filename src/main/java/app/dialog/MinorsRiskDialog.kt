/*
 * Shows a full-screen, non-cancelable dialog that loads a minors-risk agreement page in a WebView
 * and makes the user wait before agreeing. showRiskDialog builds the fragment with the risk type
 * in its arguments and registers it as an observer of the current activity's lifecycle before
 * showing it. The dismiss listener removes that observer again. Once the page reports full
 * progress, the content fades in and a three-second countdown starts, and the agree button is
 * enabled when it reaches zero. Agree records a selected state for the stored user and notifies
 * the listener; disagree notifies the listener and, for the two open-app risk types, also finishes
 * every activity.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.account.databinding.DialogMinorsRiskBinding
import com.fenvatia.haoqing.ui.dialog.MinorsRisk
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.ui.safeDispose
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.ActivityStack

class MinorsRiskDialog : BaseDialogFragment(), DefaultLifecycleObserver {

    companion object {
        const val ARG_RISK_TYPE = "KEY_MINORS_RISK_TYPE"

        /**
         * 显示风险协议弹框（调用前请关闭其他弹框）
         */
        @JvmStatic
        fun showRiskDialog(riskType: MinorsRisk, callback: MinorsRiskListener? = null) {
            val appContext = ActivityStack.getInstance().currentActivity()
            // Gives up silently unless the top activity is a FragmentActivity that is not
            // finishing, because the dialog needs its fragment manager and lifecycle.
            if (appContext !is FragmentActivity || appContext.isFinishing) return

            val tag = MinorsRiskDialog::class.java.simpleName
            appContext.supportFragmentManager.beginTransaction().run {
                // 查找已经显示的 Fragment 并移除
                val oldFragment = appContext.supportFragmentManager.findFragmentByTag(tag)
                oldFragment?.let { remove(it) }
                // 创建新的 Fragment
                val dialog = MinorsRiskDialog().apply {
                    // The risk type travels in the arguments bundle and is read back lazily by
                    // riskType, while the callback is assigned directly to the field.
                    arguments = Bundle().apply { putSerializable(ARG_RISK_TYPE, riskType) }
                    this.callback = callback
                    setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
                    setDismissListener {
                        appContext.lifecycle.removeObserver(this)
                    }
                }
                // Observing the activity lets its onDestroy cancel the countdown and dismiss this
                // dialog.
                appContext.lifecycle.addObserver(dialog)
                // This return leaves showRiskDialog entirely, so nothing is shown.
                if (appContext.isFinishing || dialog.isShowing) return

                dialog.show(appContext.supportFragmentManager, tag)
            }
        }
    }

    private var countdownDisposable: Disposable? = null
    private val countdownSeconds = 3L

    // 风险类型
    val riskType: MinorsRisk? by lazy {
        // The safe cast yields null when the argument is missing or of another type, and
        // onViewCreated then dismisses the dialog.
        arguments?.getSerializable(ARG_RISK_TYPE) as? MinorsRisk
    }

    // 是否需要重置布局
    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * 重置布局
     */
    override fun resetScreenLayoutParams(landScape: Boolean) {
        if (checkStateInvalid()) return
        val window = dialog?.window ?: return
        window.run {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val attributes = attributes
            attributes.run {
                // 设置弹框位置
                gravity = Gravity.CENTER
                width = widthValue
                height = heightValue
            }
            setAttributes(attributes)
            setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph)
        }
    }

    private var callback: MinorsRiskListener? = null

    // lateinit binding
    lateinit var vb: DialogMinorsRiskBinding

    /**
     * 创建视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogMinorsRiskBinding.inflate(inflater, container, false)
        // Back presses and outside taps cannot close the dialog, so only the buttons, a load error
        // or the activity's destruction do.
        isCancelable = false
        FileLogger.logError(">>>>>>>>>>>>>>>>>>>>>>>init")
        return vb.root
    }

    /**
     * 视图创建完成
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no risk type or no url there is nothing to show, so the dialog dismisses itself and
        // setup stops here.
        val url = riskType?.url ?: return dismiss()
        // 设置判断文字
        vb?.run {
            // Both open-app risk types use the logout wording because disagreeing with them
            // finishes all activities in confirmDisagree.
            val disagreeResId = if (riskType == MinorsRisk.OPEN_APP_UNDER_FOURTEEN || riskType == MinorsRisk.OPEN_APP_UNDER_EIGHTEEN) {
                R.string.minors_risk_logout
            } else {
                R.string.minors_risk_disagree
            }
            tvDisagreeMinorsRisk.text = ResourceUtils.getString(disagreeResId)
        }
        // 加载webview网页
        loadWebPage(url)
        // 禁用按钮，倒计时
        setAgreeEnabled(false)
        // The button starts disabled and shows the full count, for example "(3)", until the page
        // has loaded and startCountdown takes over.
        setAgreeLabel(countdownSeconds.toInt())
        // 绑定点击事件
        vb.tvAgreeMinorsRisk.setThrottledClickListener { confirmAgree() }
        vb.tvDisagreeMinorsRisk.setThrottledClickListener { confirmDisagree() }
    }

    /**
     * 生命周期方法
     */
    override fun onCreate(owner: LifecycleOwner) { super<DefaultLifecycleObserver>.onCreate(owner) }
    override fun onStart(owner: LifecycleOwner) { super<DefaultLifecycleObserver>.onStart(owner) }
    override fun onResume(owner: LifecycleOwner) { super<DefaultLifecycleObserver>.onResume(owner) }
    override fun onPause(owner: LifecycleOwner) { super<DefaultLifecycleObserver>.onPause(owner) }
    override fun onStop(owner: LifecycleOwner) { super<DefaultLifecycleObserver>.onStop(owner) }
    override fun onDestroyView() {
        // Stops pending ticks before the view and binding go away, so onNext never writes to a
        // destroyed view.
        cancelCountdown()
        super.onDestroyView()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // runCatching swallows any exception from dismissing while the activity is being
        // destroyed.
        runCatching {
            cancelCountdown()
            dismiss()
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountdown() {
        // Guards against a second countdown, since a page can report 100% progress more than once.
        if (countdownDisposable != null) return
        setAgreeLabel(countdownSeconds.toInt())
        // With countdownSeconds = 3, ticks 0, 1 and 2 arrive one second apart and give remain = 2,
        // 1, 0. Only the last tick clears the number from the label and enables the button, and
        // take then completes the stream.
        Observable
            .interval(1, 1, TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is stored at subscription time so cancelCountdown can stop
                    // the countdown even before the first tick.
                    countdownDisposable = d
                }

                override fun onNext(tick: Long) {
                    val remain = countdownSeconds - tick - 1
                    setAgreeLabel(remain.toInt())
                    setAgreeEnabled(remain <= 0)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountdown() {
        countdownDisposable?.let { it.safeDispose() }
        // Clearing the field lets the guard in startCountdown allow a later restart.
        countdownDisposable = null
    }

    /**
     * 加载网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebPage(url: String) {
        val webView: WebView = vb.webView
        // 禁用长按复制功能 - 直接在 WebView 上设置及消费事件
        webView.setOnLongClickListener { true }
        webView.isHapticFeedbackEnabled = false // 额外禁用震动反馈
        webView.webViewClient = object : WebViewClient() {
            // This overload reports errors for subresources too; only a main frame failure closes
            // the dialog.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (!request.isForMainFrame) return
                cancelCountdown()
                dismiss()
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                cancelCountdown()
                dismiss()
            }
        }

        //滚动条样式
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        //进度监听
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The reveal and the countdown wait for full progress. The root fades from
                // transparent to opaque over 300 ms after a 300 ms delay, so the agree button
                // unlocks about three seconds after the page finishes.
                if (newProgress < 100 || checkStateInvalid()) return
                vb.root.alpha = 0f
                vb.root.animate()
                    .setDuration(300)  // 动画时长（毫秒）
                    .alpha(1f)         // 淡入透明度
                    .setStartDelay(300)
                startCountdown()
            }
        }

        webView.settings.apply {
            // 基础设置优化
            allowFileAccess = false
            allowContentAccess = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // 设置焦点相关
        webView.isFocusable = false
        JSHookAop.loadUrl(webView, url)
        webView.loadUrl(url)
    }

    /**
     * 设置按钮状态
     */
    private fun setAgreeEnabled(enabled: Boolean) {
        // Skipped when checkStateInvalid reports true, so late countdown ticks do not touch the
        // views.
        if (checkStateInvalid()) return
        vb?.let { binding ->
            binding.tvAgreeMinorsRisk.run {
                isEnabled = enabled
                alpha = if (enabled) 1f else 0.3f
            }
        }
    }

    /**
     * 设置按钮文字
     */
    @SuppressLint("SetTextI18n")
    private fun setAgreeLabel(seconds: Int) {
        if (checkStateInvalid()) return
        val label = ResourceUtils.getString(R.string.minors_risk_agree)
        // Shows the bare label at zero or below, otherwise appends the seconds in parentheses, for
        // example "label(2)".
        vb.tvAgreeMinorsRisk.text = if (seconds <= 0) { label } else { "${label}($seconds)" }
    }

    /**
     * 点击不同意按钮
     */
    fun confirmDisagree() {
        // Disagreeing calls onMinorsRiskConfirmed with the risk type; nothing is called when
        // riskType is null.
        riskType?.let { callback?.onMinorsRiskConfirmed(it) }
        if (riskType == MinorsRisk.OPEN_APP_UNDER_FOURTEEN || riskType == MinorsRisk.OPEN_APP_UNDER_EIGHTEEN) {
            dismiss()
            // For the open-app risk types, declining ends every activity in the stack after the
            // dialog is dismissed.
            ActivityStack.getInstance().finishAllActivities()
        } else {
            dismiss()
        }
    }

    /**
     * 点击同意按钮
     */
    fun confirmAgree() {
        // Stores a selected state of true for the stored user id before notifying the listener
        // through onMinorsRiskCancelled.
        ServiceRegistry.getInstance().register.setSelectedState(
            UserInfoUtil.getInstance().storedUId,
            true
        )
        riskType?.let { callback?.onMinorsRiskCancelled(it) }
        dismiss()
    }
}
