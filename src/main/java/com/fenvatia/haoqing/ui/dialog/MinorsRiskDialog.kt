/*
 * Shows a full-screen dialog that loads a web page picked by the risk type and asks the user to
 * agree or disagree. showMinorsRisk builds the fragment on the current activity and registers it
 * as an observer of that activity's lifecycle, so destroying the activity disposes the timer and
 * dismisses the dialog; the dismiss listener removes that observer again. When the page reports
 * full progress, the content fades in and a three-second countdown starts, and the agree button
 * stays disabled until it ends. A main-frame load error dismisses the dialog.
 */
package com.fenvatia.haoqing.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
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
import com.fenvatia.scale.R
import com.fenvatia.haoqing.account.databinding.DialogMinorsRiskBinding
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.DisposableUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.ActivityStack
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import app.registry.ServiceRegistry
import java.util.concurrent.TimeUnit

class MinorsRiskDialog : BaseDialogFragment(), DefaultLifecycleObserver {
    companion object {
        private const val ARG_RISK_TYPE = "KEY_MINORS_RISK_TYPE"

        @JvmStatic
        fun showMinorsRisk(riskType: MinorsRisk, listener: RiskActionListener? = null) {
            // Returns without showing anything if there is no current activity, if it is not a
            // FragmentActivity, or if it is finishing.
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
            if (activity !is FragmentActivity) return
            val activity1 = activity.takeIf { !it.isFinishing } ?: return
            val fragTag = MinorsRiskDialog::class.java.simpleName
            val transaction = activity1.supportFragmentManager.beginTransaction()
            // 移除已存在的弹窗
            activity1.supportFragmentManager.findFragmentByTag(fragTag)
                ?.let { transaction.remove(it) }
            val dialog = MinorsRiskDialog()
            val tag = ARG_RISK_TYPE
            val param = Bundle()
            param.putSerializable(tag, riskType)
            dialog.arguments = param
            dialog.listener = listener
            dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            // Removing the observer on dismiss stops the activity's lifecycle from calling into a
            // dialog that has already closed.
            dialog.setDismissListener {
                removeObserverOnDismiss(activity, dialog)
            }
            // From here on, the activity's onDestroy reaches this dialog's onDestroy(owner) below,
            // not only the fragment's own lifecycle.
            activity1.lifecycle.addObserver(dialog)
            if (!activity1.isFinishing && !dialog.isShowing) {
                dialog.show(activity1.supportFragmentManager, fragTag)
            }
        }

        private fun removeObserverOnDismiss(activity: Activity, riskDialog: MinorsRiskDialog) {
            val activityFragment = activity as FragmentActivity
            activityFragment.lifecycle.removeObserver(riskDialog)
        }
    }

    lateinit var vb: DialogMinorsRiskBinding
    /**
     * Null when the argument is missing or is not a MinorsRisk; onViewCreated then dismisses
     * before binding anything.
     */
    private val type by lazy {
        arguments?.getSerializable(ARG_RISK_TYPE) as? MinorsRisk
    }
    private var listener: RiskActionListener? = null

    private var timerDisposable: Disposable? = null
    /**
     * Used both as the first number shown on the agree label and as the number of timer ticks
     * taken.
     */
    private val countdownSeconds = 3L

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        vb = DialogMinorsRiskBinding.inflate(inflater, container, false)
        // With this off, back presses and outside touches do not close the dialog. It closes only
        // through the buttons, a load error or the activity's destruction.
        isCancelable = false
        Logger.d(">>>>>>>>>>>>>>>>>>>>>>>init")
        return vb.root
    }

    /**
     * This is the observed activity's destroy event, not the fragment's. Any Throwable from
     * disposing or dismissing is swallowed, so teardown of the activity goes on.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            disposeTimer()
            dismiss()
        } catch (e: Throwable) {

        }
    }

    /**
     * Disposing here stops pending ticks from calling update methods after the view is gone.
     */
    override fun onDestroyView() {
        disposeTimer()
        super.onDestroyView()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = type?.url ?: run {
            dismiss()
            return;
        }
        // The two app-opening types label the second button with the logout string; every other
        // type uses the disagree string.
        val title = if (type == MinorsRisk.OPEN_APP_UNDER_FOURTEEN || type == MinorsRisk.OPEN_APP_UNDER_EIGHTEEN) {
            R.string.minors_risk_logout
        } else {
            R.string.minors_risk_disagree
        }
        vb.tvDisagreeMinorsRisk.text = ResourceUtils.getString(title)
        loadWebPage(url)
        // The agree button starts disabled, with the label ending in "(3)", until the countdown
        // finishes.
        updateAgreeButton(false)
        updateAgreeText(countdownSeconds.toInt())
        vb.tvAgreeMinorsRisk.click {
            onAgree()
        }
        vb.tvDisagreeMinorsRisk.click {
            onDisagree()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * Centers the window on a transparent background, sizes it with getWidthValue and
     * getHeightValue, and applies the alpha window animation.
     */
    override fun resetScreenLayoutParams(fullScreen: Boolean) {
        if (checkStateInvalid()) return
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = getWidthValue()
            lp.height = getHeightValue()
            window.attributes = lp
            window.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String) {
        vb.webView.setOnLongClickListener { v ->
            return@setOnLongClickListener onWebViewLongClick(v)
        }
        vb.webView.isHapticFeedbackEnabled = false
        vb.webView.webViewClient = object : WebViewClient() {

            // This older callback does not say which resource failed, so any error it reports
            // dismisses the dialog.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                disposeTimer()
                dismiss()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main page closes the dialog.
                if (request?.isForMainFrame != true) return
                disposeTimer()
                dismiss()
            }
        }
        vb.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY;
        vb.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress can reach 100 more than once. The fade then replays, but
                // startCountdown's guard keeps the timer from restarting.
                if (newProgress >= 100) {
                    if (checkStateInvalid()) return
                    vb.root.alpha = 0f
                    vb.root.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .setStartDelay(300)
                    startCountdown()
                }
            }
        }
        val setting = vb.webView.settings
        // 不允许访问本地文件
        setting.allowFileAccess = false
        setting.allowContentAccess = true
        // 允许js
        setting.javaScriptEnabled = true
        // 启用混合内容模式
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
        setting.setDomStorageEnabled(true); // 启用Dom Storage API
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        vb.webView.isFocusable = false
        JSHookAop.loadUrl(vb.webView, url)
        vb.webView.loadUrl(url)
    }

    private fun onWebViewLongClick(v: View): Boolean {
        // 屏蔽长按复制
        return true;
    }

    private fun onAgree() {
        val uid = UserManager.getInstance().getUserId()
        // The agreement is saved for the current user id before the listener is called and the
        // dialog closes.
        ServiceRegistry.getInstance().getUserConfig().setMinorsRiskAgreed(uid, true)
        type?.let {
            listener?.onAgreed(it)
        }
        dismiss()
    }

    private fun onDisagree() {
        type?.let {
            listener?.onDisagreed(it)
        }
        // Both branches dismiss; for the two app-opening types, ActivityStack's
        // finishAllActivities is also called.
        if (type == MinorsRisk.OPEN_APP_UNDER_FOURTEEN || type == MinorsRisk.OPEN_APP_UNDER_EIGHTEEN) {
            dismiss()
            ActivityStack.getInstance().finishAllActivities()
        } else {
            dismiss()
        }
    }

    private fun updateAgreeButton(enabled: Boolean) {
        if (checkStateInvalid()) return
        vb.tvAgreeMinorsRisk.isEnabled = enabled
        // A disabled button is drawn at 0.3 alpha, so the user sees it is locked.
        vb.tvAgreeMinorsRisk.alpha = if (enabled) 1.0f else 0.3f
    }

    @SuppressLint("SetTextI18n")
    private fun updateAgreeText(seconds: Int) {
        if (checkStateInvalid()) return
        // At zero or below, the plain agree string is shown; otherwise the seconds are appended,
        // e.g. "(2)".
        if (seconds <= 0) {
            vb.tvAgreeMinorsRisk.text = ResourceUtils.getString(R.string.minors_risk_agree)
        } else {
            val content = ResourceUtils.getString(R.string.minors_risk_agree)
            vb.tvAgreeMinorsRisk.text = "${content}(${seconds})"
        }
    }

    private fun startCountdown() {
        // The reference is set in onSubscribe and is not cleared on completion, so the countdown
        // runs at most once unless disposeTimer resets it.
        if (timerDisposable != null) return
        updateAgreeText(countdownSeconds.toInt())
        // After a one-second delay, the interval emits 0, 1, 2 a second apart, and take(3) then
        // completes it.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(t: Any) {
                    // t=0 gives 3-1=2, t=1 gives 1, and t=2 gives 0, which shows the plain label
                    // and enables the button.
                    val seconds = countdownSeconds - ((t as Number).toLong() + 1)
                    updateAgreeText(seconds.toInt())
                    updateAgreeButton(seconds <= 0)
                }
            })
    }

    /**
     * Nulling the reference after disposal lets a later startCountdown call subscribe again.
     */
    private fun disposeTimer() {
        timerDisposable?.let {
            DisposableUtils.safeDispose(it)
        }
        timerDisposable = null
    }
}
