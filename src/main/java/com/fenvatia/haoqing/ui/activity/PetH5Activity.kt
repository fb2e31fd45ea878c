/*
 * Hosts a pet web page: it serves skin files to that page from a local asset domain, answers the
 * page's requests (delivered as EventBus events on the main thread) and pushes results back by
 * evaluating named JavaScript callbacks. Each callback gets one quoted string argument, either
 * JSON or a number. Body-change data is computed on an IO thread and delivered on the main thread.
 * After a pause, a flag and a sequence counter together post at most one useful synthetic touch on
 * the web view once the activity is resumed and focused, unless a real touch comes first. Every
 * push to the web view first checks isWebViewAlive.
 */
package com.fenvatia.haoqing.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.weight.WeightBodyChangeManager
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import app.di4.PlusMemberService
import app.di4.getRepository
import fold.FoldUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.FileLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service3.PetSkinApi
import service3.SkinDownloadListener
import service3.getService
import app.state2.UiStates
import app.date.StringUtil
import java.net.URLConnection
import java.net.URLDecoder

@Route(path = "/webview/activity/pet_h5")
class PetH5Activity : WebActivity() {
    /**
     * Built during construction. It only answers https requests to appassets.androidplatform.net
     * under /petskin/; for any other URL it returns null, so the WebView loads that request
     * normally.
     */
    private val assetLoader: WebViewAssetLoader = buildAssetLoader()
    /**
     * Set true on pause. Cleared by a real touch down, or when simulateIdleTouch actually sends
     * its touch.
     */
    private var needsTouchRefresh = false
    /**
     * Incremented by each scheduleTouchRefresh and by each real touch down that clears the flag. A
     * posted refresh only runs if the value it captured still equals this one, so a later schedule
     * or a real touch voids earlier posts.
     */
    private var touchSequence = 0L

    override fun interceptWebRequest(request: WebResourceRequest?): WebResourceResponse? {
        // Null requests and main-frame loads are never intercepted, so only subresource requests
        // can reach the skin handler.
        if (request == null || request.isForMainFrame) {
            return null
        }

        return try {
            assetLoader.shouldInterceptRequest(request.url)
        } catch (e: Throwable) {
            FileLogger.error(TAG2, "intercept pet skin request failed:${e.message}")
            null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebUsePetSkinEvent(event: WebViewEventBusIds.TextEvent) {
        try {
            // event.text names the skin to download, and each progress report is forwarded to the
            // page. If the service lookup or the download start throws, the page gets progress 0
            // with status "fail".
            PetSkinApi.getService().downloadSkin(event.text, object : SkinDownloadListener {
                override fun onProgress(progress: Int, status: String) {
                    sendPetSkinProgress(progress, status)
                }
            })
        } catch (e: Throwable) {
            FileLogger.error(TAG2, "use pet skin failed:${e.message}")
            sendPetSkinProgress(0, STATUS_FAIL)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebGetPetSkinStateEvent(event: WebViewEventBusIds.PlainEventK) {
        try {
            // Reports the service's skinId2; 0 is sent instead when reading it throws.
            sendPetSkinState(PetSkinApi.getService().skinId2)
        } catch (e: Throwable) {
            FileLogger.error(TAG2, "get pet skin state failed:${e.message}")
            sendPetSkinState(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebTouchFeedbackEvent(event: WebViewEventBusIds.PlainEventR) {
        // Events that arrive while the activity is finishing are dropped without feedback.
        if (isFinishing) {
            return
        }
        performHaptic()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebGetGrowthReportBodyChangeEvent(event: WebViewEventBusIds.StringPairEvent) {
        if (isFinishing) {
            return
        }
        // Returns with no callback when parseDateRange yields null, so the page gets no answer for
        // an unparsable range.
        val range = WeightBodyChangeManager.parseDateRange(event.first, event.second) ?: return
        val activity = this
        // The computation runs on the IO scheduler. The result arrives on the main thread and is
        // dropped if the activity has started finishing meanwhile.
        Observable.fromCallable {
            loadBodyChangeResult(activity, range)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleDisposableObserver<WeightBodyChangeManager.BodyChangeResult>(applicationContext) {
                override fun onNext(result: WeightBodyChangeManager.BodyChangeResult) {
                    if (!isFinishing) {
                        sendBodyChangeToWeb(result)
                    }
                }

                // Errors are only logged; the page receives no callback.
                override fun onError(e: Throwable) {
                    FileLogger.error(TAG2, "查询成长报告身体变化数据异常:$e")
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebOpenReceivePetPopupEvent(event: WebViewEventBusIds.PlainEventM) {
        if (isFinishing) {
            return
        }
        PetSkinApi.getService().showReceiveDialog(supportFragmentManager, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebReportPetLevelChangeEvent(event: WebViewEventBusIds.IntValueEvent) {
        if (isFinishing) {
            return
        }
        try {
            PetSkinApi.getService().setPetSkinId(event.value)
        } catch (e: Throwable) {
            FileLogger.error(TAG2, "report pet level change failed:${e.message}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebOpenMemberExpiredPopupEvent(event: WebViewEventBusIds.PlainEventL) {
        if (isFinishing) {
            return
        }
        PlusMemberService.getRepository()
            .showPlusMemberRenewalDialog(this, HaoqingPlusMemberDialogModule.MODULE_PET, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseToReceivePetEvent(event: UiStates.LoadingState) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout params are reset once per creation, based on whether the device is a fold screen.
        resetScreenLayoutParams(FoldUtil.isFoldScreen(this))
    }

    override fun onResume() {
        super.onResume()
        // Both onResume and a focus gain call scheduleTouchRefresh, in either order; the sequence
        // check leaves only the latest post effective.
        scheduleTouchRefresh()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            scheduleTouchRefresh()
        }
    }

    override fun onPause() {
        // The flag is set before super.onPause so that the next resume or focus gain schedules a
        // refresh.
        needsTouchRefresh = true
        super.onPause()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A real touch down after a pause makes the synthetic touch unneeded: clearing the flag
        // and bumping the sequence voids any posted refresh. Only ACTION_DOWN counts, so the rest
        // of the gesture bumps nothing.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && needsTouchRefresh) {
            needsTouchRefresh = false
            touchSequence += 1
        }
        return super.dispatchTouchEvent(ev)
    }

    fun scheduleTouchRefresh() {
        val webView = getWebView()
        // Does nothing unless the view is alive and a refresh is pending.
        if (!isWebViewAlive(webView) || !needsTouchRefresh) {
            return
        }
        val activity = this
        // Example: the counter is 4 and a pause sets the flag. Resume posts with 5 and focus gain
        // posts with 6. When the first post runs, 5 differs from 6 and it returns; the second post
        // matches and sends the touch.
        val sequence = ++touchSequence
        webView!!.postDelayed({
            simulateIdleTouch(activity, webView, sequence)
        }, RESUME_CHECK_DELAY_MS)
    }

    fun performHaptic() {
        // Nothing happens if there is no toolbar. From API 33 only the view-setting flag is
        // passed; below that, the global-setting flag is added as well.
        getToolbar()?.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
            } else {
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            }
        )
    }

    fun sendPetSkinProgress(progress: Int, status: String) {
        val webView = getWebView()
        if (!isWebViewAlive(webView)) {
            return
        }

        // For a failure the callback string is javascript:web.petSkinDownloadProgress('…') with a
        // JSON object holding progress 0 and status "fail" inside the quotes.
        val json = JSONObject()
        json[KEY_PROGRESS] = progress
        json[KEY_STATUS] = status
        webView!!.evaluateJavascript(
            PET_SKIN_PROGRESS_PREFIX + json.toJSONString() + JS_CALL_SUFFIX
        ) {
            // The value the page returns is only logged.
            logPetSkinProgress(it)
        }
    }

    fun sendBodyChangeToWeb(result: WeightBodyChangeManager.BodyChangeResult) {
        val webView = getWebView()
        if (!isWebViewAlive(webView)) {
            return
        }

        // The three change values and the weight unit go to the page as one JSON string. A failure
        // while building or evaluating is logged, and the page gets nothing.
        try {
            val json = JSONObject()
            json[KEY_WEIGHT] = result.weightChange
            json[KEY_BODY_FAT_RATE] = result.bodyFatRateChange
            json[KEY_MUSCLE_RATE] = result.muscleRateChange
            json[KEY_UNIT] = result.weightUnit
            webView!!.evaluateJavascript(
                GROWTH_REPORT_CALLBACK_PREFIX + json.toJSONString() + JS_CALL_SUFFIX
            ) {
                logBodyChangeRefresh(it)
            }
        } catch (e: Throwable) {
            FileLogger.error(TAG2, "callback growth report body change failed:${e.message}")
        }
    }

    fun sendPetSkinState(state: Int) {
        val webView = getWebView()
        if (!isWebViewAlive(webView)) {
            return
        }

        // The number is concatenated as is; state 0 gives javascript:web.petSkinCallback('0').
        webView!!.evaluateJavascript(
            PET_SKIN_CALLBACK_PREFIX + state + JS_CALL_SUFFIX
        ) {
            logPetSkinCallback(it)
        }
    }

    fun isWebViewAlive(webView: WebView?): Boolean {
        // Pushes and delayed touches all check this, because callbacks and posted runnables can
        // arrive after the activity has started tearing down.
        return webView != null && !isFinishing && !isDestroyed
    }

    fun buildAssetLoader(): WebViewAssetLoader {
        // Http is refused, so only the https form of this domain is served, and only under the
        // /petskin/ prefix.
        return WebViewAssetLoader.Builder()
            .setDomain("appassets.androidplatform.net")
            .setHttpAllowed(false)
            .addPathHandler("/petskin/", PetSkinPathHandler())
            .build()
    }

    // Sends a synthetic touch down at the center of the web view, followed by a cancel.
    fun simulateTouch(webView: WebView) {
        val now = SystemClock.uptimeMillis()
        val downTime = now
        // The touch lands at the view's centre; a 1080×1920 view gives (540, 960).
        val x = webView.width / 2.0f
        val y = webView.height / 2.0f

        dispatchSyntheticTouch(webView, downTime, now, MotionEvent.ACTION_DOWN, x, y)
        webView.postInvalidateOnAnimation()

        val activity = this
        // The cancel is posted 32 ms later with the same downTime, so the gesture closes with a
        // cancel rather than an up.
        webView.postDelayed({
            cancelSyntheticTouch(activity, webView, downTime, x, y)
        }, SYNTHETIC_TOUCH_DELAY_MS)
    }

    fun dispatchSyntheticTouch(
        webView: WebView,
        downTime: Long,
        eventTime: Long,
        action: Int,
        x: Float,
        y: Float
    ) {
        // metaState is 0. The event is recycled in finally even when dispatch throws, and dispatch
        // errors are only logged.
        val event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0)
        try {
            webView.dispatchTouchEvent(event)
        } catch (e: Throwable) {
            FileLogger.error(TAG2, "dispatch synthetic touch failed action:$action error:$e")
        } finally {
            event.recycle()
        }
    }

    /**
     * Maps a requested path to a skin stream from PetSkinApi. Returning null lets the asset loader
     * treat the file as not found.
     */
    class PetSkinPathHandler : WebViewAssetLoader.PathHandler {
        override fun handle(path: String): WebResourceResponse? {
            val relativePath = normalizePath(path) ?: return null

            return try {
                val service = PetSkinApi.getService()
                // A null stream from the service also yields a null response.
                val inputStream = service.openSkinStream(relativePath) ?: return null
                // The headers allow any origin and set no-store, so each load reads the service's
                // current file.
                val headers = hashMapOf(
                    HEADER_ALLOW_ORIGIN to ALLOW_ALL_ORIGINS,
                    HEADER_ALLOW_HEADERS to HEADER_CONTENT_TYPE,
                    HEADER_CACHE_CONTROL to CACHE_CONTROL_NO_STORE,
                )
                // The MIME type is guessed from the file extension and may be null for unknown
                // names; the status is always 200.
                WebResourceResponse(
                    URLConnection.guessContentTypeFromName(relativePath),
                    "",
                    200,
                    "ok",
                    headers,
                    inputStream
                )
            } catch (e: Throwable) {
                FileLogger.error(TAG2, "open pet skin asset failed:${e.message}")
                null
            }
        }
    }

    companion object {
        const val TAG2 = "PetH5Activity"
        const val PET_SKIN_CALLBACK_PREFIX = "javascript:web.petSkinCallback('"
        const val PET_SKIN_PROGRESS_PREFIX = "javascript:web.petSkinDownloadProgress('"
        const val GROWTH_REPORT_CALLBACK_PREFIX =
            "javascript:web.growthReportBodyChangeCallback('"
        const val JS_CALL_SUFFIX = "')"
        const val KEY_WEIGHT = "weight"
        const val KEY_BODY_FAT_RATE = "bodyFatRate"
        const val KEY_MUSCLE_RATE = "muscleRate"
        const val KEY_UNIT = "unit"
        const val KEY_PROGRESS = "progress"
        const val KEY_STATUS = "status"
        const val STATUS_FAIL = "fail"
        const val CHARSET_UTF8 = "UTF-8"
        const val HEADER_ALLOW_ORIGIN = "Access-Control-Allow-Origin"
        const val HEADER_ALLOW_HEADERS = "Access-Control-Allow-Headers"
        const val HEADER_CACHE_CONTROL = "Cache-Control"
        const val ALLOW_ALL_ORIGINS = "*"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val CACHE_CONTROL_NO_STORE = "no-store"
        /**
         * Delays in milliseconds: before the idle-touch check, and between the synthetic down and
         * cancel.
         */
        const val RESUME_CHECK_DELAY_MS = 60L
        const val SYNTHETIC_TOUCH_DELAY_MS = 32L

        private fun logBodyChangeRefresh(callbackResult: String) {
            FileLogger.debug(TAG2, "刷新成长报告身体变化数据:$callbackResult")
        }

        private fun logPetSkinProgress(callbackResult: String) {
            FileLogger.debug(TAG2, "petSkinDownloadProgress:$callbackResult")
        }

        private fun logPetSkinCallback(callbackResult: String) {
            FileLogger.debug(TAG2, "petSkinCallback:$callbackResult")
        }

        private fun cancelSyntheticTouch(
            activity: PetH5Activity,
            webView: WebView,
            downTime: Long,
            x: Float,
            y: Float
        ) {
            // Skips the cancel if the activity has already started tearing down; otherwise a
            // cancel with the current time ends the synthetic gesture.
            if (!activity.isWebViewAlive(webView)) {
                return
            }

            activity.dispatchSyntheticTouch(
                webView,
                downTime,
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                x,
                y
            )
            webView.postInvalidateOnAnimation()
        }

        private fun loadBodyChangeResult(
            activity: PetH5Activity,
            range: WeightBodyChangeManager.DateRange
        ): WeightBodyChangeManager.BodyChangeResult {
            // A new manager is created for each query, on the application context; the caller runs
            // this on the IO thread.
            return WeightBodyChangeManager(activity.applicationContext).computeBodyChangeForRange(range)
        }

        private fun simulateIdleTouch(activity: PetH5Activity, webView: WebView, sequence: Long) {
            // Each guard must pass: the view is alive, a refresh is still pending, this post is
            // the latest one, the window has focus, and the view is shown. The flag is cleared
            // only when the touch is actually sent.
            if (!activity.isWebViewAlive(webView) ||
                !activity.needsTouchRefresh ||
                sequence != activity.touchSequence ||
                !activity.hasWindowFocus() ||
                !webView.isShown
            ) {
                return
            }

            activity.needsTouchRefresh = false
            activity.simulateTouch(webView)
        }

        // Returns the skin file name below /petskin/, or null for empty or nested paths.
        private fun normalizePath(path: String?): String? {
            if (StringUtil.isNullOrEmpty(path)) {
                return null
            }

            return try {
                // The path is decoded before it is checked, so encoded separators are caught.
                // "/petskin/a%2Fb.png" becomes "a/b.png" and is rejected, while "/petskin/cat.png"
                // yields "cat.png". A malformed % sequence throws and yields null.
                var relativePath = URLDecoder.decode(path, CHARSET_UTF8)
                if (relativePath.startsWith("/petskin/")) {
                    // 9 is the length of "/petskin/".
                    relativePath = relativePath.substring(9)
                } else if (relativePath.startsWith("/")) {
                    relativePath = relativePath.substring(1)
                }
                // Only a single non-empty file name survives: no slash, no backslash, and no "..".
                if (StringUtil.isNullOrEmpty(relativePath) ||
                    relativePath.contains("/") ||
                    relativePath.contains("\\") ||
                    relativePath.contains("..")
                ) {
                    null
                } else {
                    relativePath
                }
            } catch (e: Throwable) {
                FileLogger.error(TAG2, "normalize pet skin path failed:${e.message}")
                null
            }
        }
    }
}
