/*
 * Shows a centred dialog that loads a sport-risk agreement page in a WebView and keeps the agree
 * button disabled until a countdown finishes. The countdown starts only after the page reports
 * full load progress. It ticks once per second on the main thread, updating the countdown text and
 * the button state. Tapping agree submits the agreement and records it for the current user before
 * the dialog closes. The timer is disposed and the WebView destroyed when the view is torn down.
 */
package com.fenvatia.haoqing.course.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.registry.ServiceRegistry
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.course.CourseApi
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.DialogSportRiskBinding
import com.fenvatia.haoqing.expendfunction.DisposableUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class SportRiskDialog : BaseDialogFragment(), DefaultLifecycleObserver {

    /**
     * View binding, assigned in onCreateView; every view access below depends on it having run
     * first.
     */
    lateinit var vb: DialogSportRiskBinding
    private val countdownSeconds = 3L
    /**
     * Holds the running countdown subscription; while it is non-null, startCountdownTimer will not
     * start a second one.
     */
    private var disposable: Disposable? = null
    /**
     * In this class the callback is invoked only on the reserved-id path of submitAgreement, not
     * after a normal submission.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Uses 60% of the screen height, rounded; for example, a 2000 px screen gives 1200.
     */
    override fun getHeightValue(): Int = (DensityUtils.getScreenHeight(BaseApplication.mContext) * 0.6f).roundToInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogSportRiskBinding.inflate(inflater, container, false)
        return vb.root
    }

    private fun submitAgreement() {
        val userId = UserManager.getInstance().user.userId
        // Reserved user id: close without submitting the agreement
        if(userId == 199999999){
            dismissCallback?.invoke()
            dismiss()
            return
        }
        // Any onNext value closes the dialog, but the agreement is stored in the config only when
        // the server returns true, keyed by this user id.
        CourseApi().submitSportRiskAgreement().subscribe(object : SimpleErrorToastDisposableObserver<Boolean>(BaseApplication.mContext) {
            override fun onNext(aBoolean: Boolean) {
                super.onNext(aBoolean)
                if (aBoolean) {
                    ServiceRegistry.getInstance().getConfig().setSportRiskAgreed(userId, true)
                }
                dismiss()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the button disabled at 0.3 alpha and the full count shown, so the user
        // cannot agree before the page loads.
        updateAgreeState(false)
        updateCountdownText(countdownSeconds.toInt())
        vb.tvAgreeSportRisk.click {
            submitAgreement()
        }
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        vb.webView.apply {
            webViewClient = WebViewClient()
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webChromeClient = object : WebChromeClient() {
                // Progress can reach 100 more than once, for example on reload; the guard in
                // startCountdownTimer keeps this from restarting the timer.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (newProgress >= 100) {
                        startCountdownTimer()
                    }
                }
            }
            settings.apply {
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
        }
        JSHookAop.loadUrl(vb.webView, "https://www.company.example/others/currency-agreement/?id=68")
        vb.webView.loadUrl("https://www.company.example/others/currency-agreement/?id=68")
    }

    private fun updateAgreeState(canAgree: Boolean) {
        // Skips view updates unless isShowing() is true, so a late timer tick does not touch a
        // dialog that is no longer shown.
        if (!isShowing()) {
            return
        }
        vb.tvSportRiskCountdown.visibility = if (canAgree) View.GONE else View.VISIBLE
        vb.tvAgreeSportRisk.apply {
            isEnabled = canAgree
            alpha = if (canAgree) 1.0f else 0.3f
        }
    }

    private fun updateCountdownText(second: Int) {
        if (!isShowing()) {
            return
        }
        vb.tvSportRiskCountdown.text = ResourceUtils.getString(R.string.sport_risk_countdown, second)
    }

    private fun startCountdownTimer() {
        if (disposable != null) {
            return
        }
        updateCountdownText(countdownSeconds.toInt())
        // With a count of 3, ticks 0, 1 and 2 arrive after 1 s, 2 s and 3 s, and take() then ends
        // the stream.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // This is set as soon as the subscription is made, before the first tick, so a
                    // repeat call in that window is also blocked.
                    disposable = d
                }

                override fun onNext(value: Long) {
                    // Tick 0 gives 3 − 0 − 1 = 2, then 1, then 0. Only the last tick enables the
                    // button and hides the countdown text.
                    val remaining = countdownSeconds - value - 1
                    updateCountdownText(remaining.toInt())
                    updateAgreeState(remaining <= 0)
                }

                override fun onError(e: Throwable) = Unit

                override fun onComplete() = Unit
            })
    }

    /**
     * Clearing the field lets a later startCountdownTimer call subscribe again.
     */
    private fun disposeCountdown() {
        disposable?.let { DisposableUtils.safeDispose(it) }
        disposable = null
    }

    override fun onDestroyView() {
        // The timer is disposed before the WebView is destroyed, so no tick runs against views
        // that are being torn down.
        disposeCountdown()
        vb.webView.stopLoading()
        vb.webView.destroy()
        super.onDestroyView()
    }

    override fun resetScreenLayoutParams(bottomNavHeightChange: Boolean) {
        // Skips the adjustment when checkStateInvalid() reports true.
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Centres the window and sizes it from widthValue and heightValue; heightValue is the
            // 60% figure from getHeightValue.
            window.attributes = window.attributes.apply {
                gravity = android.view.Gravity.CENTER
                width = widthValue
                height = heightValue
            }
            window.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Runs when a lifecycle this dialog observes is destroyed. Any exception from disposal or
        // dismissal is swallowed.
        try { disposeCountdown(); dismiss() } catch (e: Throwable) {}
    }

    companion object {

        @JvmStatic
        fun newInstance(): SportRiskDialog {
            return SportRiskDialog().apply {
                // Applies the full-screen dialog theme before the fragment is shown.
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }

}
