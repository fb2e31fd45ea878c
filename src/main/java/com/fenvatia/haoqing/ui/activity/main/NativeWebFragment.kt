/*
 * Hosts a WebView inside a fragment and supplies the native side that pages rely on. onViewCreated
 * binds the view, and init wires up downloads, progress, title, file choosing, fullscreen video
 * and the JavaScript bridges; it then syncs the offline layout and registers a connectivity
 * receiver and a refresh receiver. A file input on a page stores its callback in filePathCallback.
 * A bottom dialog, a permission tip, the system permission request and the camera or gallery
 * launcher then run in turn, and each way out answers that callback once and clears it. Fullscreen
 * video moves the player into a black container on the activity's decor view, turns the screen
 * landscape and records the window flags it adds, so that leaving fullscreen can undo exactly
 * those. Teardown removes the bridges, destroys the WebView and unregisters the receivers in
 * onDestroyView, and onDestroy drops the remaining views and the dialog.
 */
package com.fenvatia.haoqing.ui.activity.main

import android.Manifest
import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseViewModel
import app.base.ViewModelViewBindingFragment
import webview.WebViewCallback
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.boardcast.WebViewReceiver
import com.fenvatia.haoqing.common.web.WebJsBridge
import com.fenvatia.haoqing.ui.view.RotationLoadingView
import com.fenvatia.haoqing.webview.databinding.FragmentNativeWebviewBinding
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.dialog.BottomDialog
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import display.DensityUtil
import app.ui.setThrottledClickListener
import appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.FileLogger
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.routing.WebPageFragment
import app.util7.NetworkStateUtils
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.date.CookieHelper
import app.date.StringUtil
import web.UrlHelper

class NativeWebFragment : ViewModelViewBindingFragment<BaseViewModel, FragmentNativeWebviewBinding>(),
    WebPageFragment {

    var isActive: Boolean = false

    /**
     * Gets the page title from onReceivedTitle and the share result from shareApp; while null,
     * both are dropped.
     */
    var webViewCallback: WebViewCallback? = null

    /**
     * Set from the binding in onViewCreated and cleared after destroy() in onDestroyView; every
     * use goes through ?., so calls made after teardown do nothing.
     */
    var nativeWebView: WebView? = null
        private set

    /**
     * The no-network layout; updateNetworkState shows either it or the WebView, and onDestroy
     * clears it.
     */
    var networkErrorView: RelativeLayout? = null
        private set

    /**
     * Created in registerReceivers; onDestroyView unregisters both receivers only while this is
     * non-null.
     */
    private var connectionChangeReceiver: ConnectionChangeReceiver? = null

    /**
     * Hidden once progress reaches 100 and again in notifyPageFinished.
     */
    var rotationLoadingView: RotationLoadingView? = null

    /**
     * The pending answer to a page's file input. Every path that finishes a choice (result,
     * cancel, denial, or replacement by a newer chooser) calls onReceiveValue and then nulls the
     * field, so no callback is answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /*全屏播放视频*/
    private var customViewContainer: ViewGroup? = null
    /**
     * Non-null while a fullscreen view is showing; onShowCustomView refuses a second view in that
     * state, and onHideCustomView returns early when it is null.
     */
    private var customView: View? = null
    /**
     * Kept so that onHideCustomView can tell the WebView that fullscreen has ended.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Completed at the end of onViewCreated, after the WebView has been configured and the network
     * state applied.
     */
    var completable: Completable? = null
    /**
     * Built by jsBridgeFactory in init; its jsName() is the name used both to add the interface
     * and to remove it in onDestroyView.
     */
    private var jsNameProvider: JsNameProvider? = null
    /**
     * Set only through newInstance; when null, init adds no extra bridge.
     */
    private var jsBridgeFactory: JsBridgeFactory? = null
    /**
     * Kept so that a request arriving while the dialog is showing is ignored, and so that
     * onDestroy can dismiss it.
     */
    private var chooserDialog: BottomDialog? = null

    /**
     * Reloads the page when it gets a refresh broadcast; it is registered as not exported in
     * registerReceivers.
     */
    private val webViewReceiver = MWebViewReceiver()

    /**
     * 没有网络时，是否显示
     */
    var networkErrorShown: Boolean = true

    /** The page last handed to loadUrl; FragmentWebViewClient opens links to other sites in the browser. */
    private var startUrl: String? = null

    /**
     * Attached to this fragment in onViewCreated; captureImage and pickImage are called from
     * coroutines and give back a Uri, or null when nothing was picked.
     */
    private val selectFileLauncher = SelectFileActivityResultLauncher()

    /**
     * Each pair is (window flag, value to restore) for a flag that onShowCustomView turned on.
     * android.util.Pair compares by content, so the set records a flag once even across repeated
     * fullscreen entries.
     */
    private val flagsToRestore = HashSet<Pair<Int, Int>>()

    /**
     * Opens the camera when its permissions are held; otherwise a tip dialog explains the request,
     * and only its confirm button starts the system prompt. On denial, a go-to-settings dialog
     * appears (if the activity is still alive) and the page gets null, which releases its file
     * input.
     */
    @SuppressLint("CheckResult")
    fun requestCameraPermission() {
        val requester = PermissionRequester(this)
        var isCameraGranted = requester.hasPermission(Manifest.permission.CAMERA)
        // On API 28 (P) and below, capturing a photo also needs write access to external storage,
        // so both permissions must be granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            isCameraGranted =
                isCameraGranted && requester.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (isCameraGranted) {
            startOpenCamera()
        } else {
            showPermissionTipDialog(
                childFragmentManager,
                com.fenvatia.haoqing.base.view.R.string.permission_camera_request_desc
            ) {
                val requestPermissions: Array<String> =
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    } else {
                        arrayOf(Manifest.permission.CAMERA)
                    }
                requester.request(*requestPermissions).subscribe { granted ->
                    if (granted) {
                        startOpenCamera()
                    } else {
                        lifecycleActivity?.let {
                            if (!it.isFinishing) {
                                PermissionHelper.showGoToSettingsDialog(
                                    it,
                                    ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.permission_camera_desc)
                                )
                            }
                        }
                        // The denial branch answers the page here; the grant branch leaves this to
                        // startOpenCamera.
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            }
        }
    }

    /**
     * Same flow as requestCameraPermission, but for the gallery: PermissionHelper decides whether
     * storage access is already held, and denial shows the photo-permission settings text.
     */
    @SuppressLint("CheckResult")
    fun requestGalleryPermission() {
        val requester = PermissionRequester(this)
        val granted = PermissionHelper.hasStoragePermission(AppContextHolder.getContext())
        if (granted) {
            startOpenGallery()
        } else {
            showPermissionTipDialog(
                childFragmentManager,
                com.fenvatia.haoqing.base.view.R.string.permission_storage_request_desc
            ) {
                // Android 13 (TIRAMISU) replaced the broad storage permissions with per-media
                // ones, so images and video are requested there instead.
                val requestPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
                requester.request(*requestPermissions).subscribe { granted ->
                    if (granted) {
                        startOpenGallery()
                    } else {
                        lifecycleActivity?.let {
                            if (!it.isFinishing) {
                                PermissionHelper.showGoToSettingsDialog(
                                    it,
                                    ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.permission_photo_desc)
                                )
                            }
                        }
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher inside lifecycleScope, so the coroutine ends with the fragment's
     * lifecycle; the Uri from the launcher is wrapped for the WebView callback.
     */
    private fun startOpenCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            val fileUri = selectFileLauncher.captureImage()
            // A photo gives a one-element array; a cancelled capture gives null, which the page
            // sees as no file chosen.
            val result = if (fileUri != null) arrayOf(fileUri) else null
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    /**
     * The gallery version of startOpenCamera, with the same one-element-or-null answer to the
     * page.
     */
    fun startOpenGallery() {
        lifecycleScope.launch(Dispatchers.Main) {
            val fileUri = selectFileLauncher.pickImage()
            val result = if (fileUri != null) arrayOf(fileUri) else null
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    /**
     * Configures nativeWebView, so it must run after onViewCreated has assigned the field; before
     * that, every ?. call here is skipped.
     */
    @SuppressLint("NewApi", "JavascriptInterface")
    private fun init() {
        rotationLoadingView = binding.rotationLoadingView
        networkErrorView = binding.layoutNotNetwork.notworkView
        // Tapping the offline layout re-checks connectivity, and the page comes back only if the
        // network is now up.
        networkErrorView?.setThrottledClickListener {
            updateNetworkState()
        }
        // Each download with a non-empty URL goes to the system DownloadManager: Wi-Fi only, never
        // metered or roaming, saved in the public Downloads folder, with a notification on
        // completion.
        nativeWebView?.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (StringUtil.hasValue(url)) {
                val request = DownloadManager.Request(Uri.parse(url))
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setTitle("示例应用的演示视频")
                request.setAllowedOverMetered(false)
                request.setVisibleInDownloadsUi(true)
                request.setAllowedOverRoaming(false)
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
                // For example, a URL ending in /media/clip.mp4 with no Content-Disposition header
                // gives the name clip.mp4.
                val filName = URLUtil.guessFileName(url, contentDisposition, mimeType)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filName)
                val manager =
                    AppContextHolder.getContext()
                        .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)
            }
        }
        nativeWebView?.webViewClient = FragmentWebViewClient(this)

        val chromeClient = object : WebChromeClient() {

            // Undoes onShowCustomView: portrait orientation, the recorded window flags, the hidden
            // container, a notified WebView callback and a visible WebView.
            override fun onHideCustomView() {
                super.onHideCustomView()
                FileLogger.debug("sample_dev", " onHideCustomView  ")
                if (customView == null) {
                    return
                }
                val fragmentActivity = lifecycleActivity ?: return
                if (!fragmentActivity.isFinishing) {
                    if (fragmentActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        fragmentActivity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    if (flagsToRestore.isNotEmpty()) {
                        // setFlags(value, mask) changes only the bits in mask; a pair
                        // (FLAG_KEEP_SCREEN_ON, 0) becomes setFlags(0, FLAG_KEEP_SCREEN_ON), which
                        // clears that one bit and leaves flags that were set earlier untouched.
                        for (pair in flagsToRestore) {
                            // 清除进入全屏时新加的窗口标记
                            lifecycleActivity?.window?.setFlags(pair.second, pair.first)
                        }
                        flagsToRestore.clear()
                    }
                    customView?.visibility = View.GONE
                    if (customViewContainer != null && customView != null) {
                        // Only the player view is removed; the container stays on the decor view,
                        // hidden, so the next fullscreen can reuse it.
                        customViewContainer?.removeView(customView)
                    }
                    customViewContainer?.visibility = View.GONE
                    customViewCallback?.onCustomViewHidden()
                    // Clearing this is what allows the next onShowCustomView to go ahead.
                    customView = null
                    nativeWebView?.visibility = View.VISIBLE
                }
            }

            // Below 100, the bar shows the value. At 100, the spinner hides and the bar fades out
            // over 1000 ms, then becomes GONE with its progress reset to 0.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                FileLogger.debug("acme1", "onProgressChanged :$newProgress")
                // While checkStateInvalid reports true, the binding is not touched.
                if (checkStateInvalid()) {
                    return
                }
                if (newProgress >= 100) {
                    if (checkStateInvalid()) {
                        return
                    }
                    binding.rotationLoadingView.visibility = View.GONE
                    binding.loadingProgress.animate().alpha(0F).setDuration(1000)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Checked again because the fade ends a second later, when the
                                // view may already be torn down.
                                if (checkStateInvalid()) {
                                    return
                                }
                                binding.loadingProgress.visibility = View.GONE
                                binding.loadingProgress.progress = 0
                            }
                        })
                } else {
                    binding.loadingProgress.progress = newProgress
                    // The fade left alpha at 0, so a new load after a finished one restores both
                    // visibility and alpha.
                    if (binding.loadingProgress.visibility == View.GONE) {
                        binding.loadingProgress.visibility = View.VISIBLE
                        binding.loadingProgress.alpha = 1F
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                webViewCallback?.onTitleChanged(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A chooser that was never answered is given null before the new callback replaces
                // it, so the older request is released.
                this@NativeWebFragment.filePathCallback?.onReceiveValue(null)
                this@NativeWebFragment.filePathCallback = filePathCallback
                showFileChooserDialog()
                // Returning true tells the WebView that the app handles the chooser and will call
                // the callback itself.
                return true
            }

            // Moves the player into fullscreen: landscape, screen kept on, hardware acceleration,
            // and the view added to a black container on the activity's decor view.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                FileLogger.debug("sample_dev", " onShowCustomView  ")
                val fragmentActivity = lifecycleActivity ?: return
                if (!fragmentActivity.isFinishing) {
                    /*设置横屏*/
                    fragmentActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    val window = fragmentActivity.window
                    /*设置常亮*/
                    if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
                        // A flag is recorded only if it was off beforehand, so onHideCustomView
                        // clears only flags that this method turned on.
                        val flag = Pair(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0)
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                        flagsToRestore.add(flag)
                    }
                    /*开启硬件加速*/
                    if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
                        val flag = Pair(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0)
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        )
                        flagsToRestore.add(flag)
                    }
                    // A second request while one view is already showing is ended right away. The
                    // orientation and flag changes above have already been applied by this point.
                    if (customView != null) {
                        callback.onCustomViewHidden()
                        return
                    }
                    nativeWebView?.visibility = View.GONE
                    // 如果自定义视图第一次被请求显示
                    if (customViewContainer == null) {
                        val decorView = fragmentActivity.window.decorView as FrameLayout
                        customViewContainer = FrameLayout(fragmentActivity)
                        customViewContainer?.setBackgroundColor(Color.BLACK)
                        // 把容器加进Activity的decorView里
                        customViewContainer?.let {
                            decorView.addView(it)
                        }
                    }
                    customViewCallback = callback
                    customViewContainer?.let {
                        customView = view
                        it.addView(customView)
                    }
                    customViewContainer?.visibility = View.VISIBLE
                }
            }
        }
        // JavaScript and DOM storage are on, media may start without a tap, and mixed content uses
        // the WebSettings compatibility mode, which lets an HTTPS page load some HTTP resources.
        nativeWebView?.apply {
            webChromeClient = chromeClient
            setDrawingCacheEnabled(true)
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // This bridge is reachable from every page loaded here, not just the first. onDestroy
            // removes it by the same "fenvatia" name, so both names must change together.
            addJavascriptInterface(
                WebJsBridge(
                    AppContextHolder.getContext(),
                    UserInfoUtil.getInstance().effectiveUId,
                    UserInfoUtil.getInstance().currentUser.registerType.toInt()
                ), "fenvatia"
            )
            // The factory gets the WebView and may return null; a provider that is not null is
            // exposed under its own jsName().
            jsBridgeFactory?.let {
                jsNameProvider = it.create(this)
                if (jsNameProvider != null) {
                    addJavascriptInterface(jsNameProvider, jsNameProvider!!.jsName())
                }
            }
        }
    }

    /**
     * Online with the error showing: show the page and clear the flag. Offline with both views
     * present: show the error. Online with no error showing: nothing changes. For example, the
     * flag starts true, so a first call while online hides the error view and sets the flag to
     * false.
     */
    private fun updateNetworkState() {
        if (NetworkStateUtils.isNetworkAvailable(lifecycleActivity) && networkErrorShown) {
            networkErrorView?.visibility = View.GONE
            nativeWebView?.visibility = View.VISIBLE
            networkErrorShown = false
        } else if ((networkErrorView != null && nativeWebView != null) && !NetworkStateUtils.isNetworkAvailable(
                lifecycleActivity
            )
        ) {
            FileLogger.debug("WebActivity", "net error error!")
            networkErrorView?.visibility = View.VISIBLE
            nativeWebView?.visibility = View.GONE
            networkErrorShown = true
        }
    }

    /** A page finished loading: the loading view goes and the page is asked for its share info. */
    fun notifyPageFinished() {
        rotationLoadingView?.visibility = View.GONE
        shareApp()
    }

    /**
     * evaluateJavascript gives the page function's return value as a JSON-encoded string ("null"
     * if there is none), and that string is passed unchanged to onAppShare.
     */
    fun shareApp() {
        if (nativeWebView != null) {
            try {
                nativeWebView?.evaluateJavascript("javascript:com.appShare()") { value ->
                    webViewCallback?.onAppShare(value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads only when the url and the WebView are both non-null and UrlHelper.canLoad accepts the
     * url. The userInfo cookie is set before loadUrl, so it is already in place when the load
     * starts.
     */
    override fun loadUrl(url: String?) {
        FileLogger.debug("other_dev", "NativeWebFragment setUrl:$url")
        url?.let {
            nativeWebView?.let {
                if (UrlHelper.canLoad(AppContextHolder.getContext(), url)) {
                    startUrl = url
                    CookieHelper.setCookie(
                        context,
                        url,
                        "userInfo",
                        JSON.toJSONString(UserInfoUtil.getInstance().activeUser),
                        UserInfoUtil.getInstance().kgPrecision,
                        DensityUtil.px2dp(StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)),
                        0,
                        DensityUtil.px2dp(DensityUtil.dp2px(50F))
                    )
                    // The analytics SDK hook is given the WebView and url before the load starts.
                    JSHookAop.loadUrl(it, url)
                    it.loadUrl(url)
                }
            }
        }
    }

    /** True when pageUrl has the scheme, host and port of the page last handed to loadUrl. */
    fun isSameOrigin(pageUrl: String?): Boolean = UrlHelper.isSameOrigin(pageUrl, startUrl)

    /**
     * Connectivity changes reach the first receiver. The second is not exported, so only
     * broadcasts from inside the app reach it. Both are unregistered when the view is destroyed,
     * and only when the first was created.
     */
    fun registerReceivers() {
        // Both receivers are registered on the activity, so onDestroyView must unregister them
        // through that same activity.
        if (checkStateInvalid()) return
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        connectionChangeReceiver = ConnectionChangeReceiver()
        lifecycleActivity?.registerReceiver(connectionChangeReceiver, intentFilter)

        lifecycleActivity?.let {
            ContextCompat.registerReceiver(
                it,
                webViewReceiver,
                webViewReceiver.getIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Offers camera or gallery. Each entry starts its permission flow and dismisses the dialog,
     * cancelling answers the page with null, and a touch outside does not close it.
     */
    fun showFileChooserDialog() {
        if (lifecycleActivity == null || lifecycleActivity!!.isFinishing) return

        // While a dialog is showing, the callback stored by onShowFileChooser is answered through
        // that dialog's own flow.
        if (chooserDialog?.isShowing == true) {
            return
        }

        chooserDialog = BottomDialog(lifecycleActivity)
        chooserDialog?.addView(
            ResourceUtils.getString(com.fenvatia.haoqing.webview.R.string.web_file_chooser_camera),
            0
        ) { dialog, _ -> // 相机
            requestCameraPermission()
            dialog.dismiss()
        }?.addView(
            ResourceUtils.getString(com.fenvatia.haoqing.webview.R.string.web_file_chooser_gallery),
            0
        ) { dialog, _ -> // 相册
            requestGalleryPermission()
            dialog.dismiss()
        }
        chooserDialog?.setOnCancelListener { _, _ ->
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }

        if (lifecycleActivity != null && !lifecycleActivity!!.isFinishing) {
            chooserDialog?.setCanceledTouchOutside(false)
            chooserDialog?.show()
        }
    }

    /**
     * Explains a permission before the system prompt. Confirm runs runnable, which starts the
     * actual request; cancel answers any pending file chooser with null.
     */
    fun showPermissionTipDialog(
        manager: FragmentManager,
        permissionDesc: Int,
        runnable: Runnable
    ) {
        BottomTipDialog.newWithCheckListener(
            title = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.request_permission_desc_title),
            titleEnable = true,
            desc = ResourceUtils.getString(permissionDesc),
            confirmText = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.agree_request_permission),
            cancelText = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel_request_permission),
            descGravity = Gravity.CENTER,
            confirmEnable = true,
            cancelEnable = true,
            dialogCancelEnable = false,
            autoDismiss = true,
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    runnable.run()
                }
            },
            cancelCallback = object : CancelCallback {
                override fun cancel() {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        ).show(manager, "WebPermissionTipDialog")
    }

    /**
     * Reads the WebView from the binding rather than from nativeWebView, and returns null once
     * checkStateInvalid reports true.
     */
    override fun getWebView(): WebView? {
        if (checkStateInvalid()) return null
        return binding.webView
    }

    /**
     * Each connectivity broadcast is passed to the analytics hook, and the offline layout is
     * updated only while the fragment is not hidden.
     */
    inner class ConnectionChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (!isHidden) {
                updateNetworkState()
            }
        }
    }

    /**
     * The WebView and the receivers are released in onDestroyView, which always comes first.
     * Exceptions are swallowed so super.onDestroy() always runs.
     */
    override fun onDestroy() {
        try {
            networkErrorView = null
            rotationLoadingView = null
            chooserDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Interfaces are removed and loading stopped before destroy(), and the field is cleared after.
     */
    override fun onDestroyView() {
        try {
            nativeWebView?.apply {
                removeJavascriptInterface("fenvatia")
                jsNameProvider?.jsName()?.let { removeJavascriptInterface(it) }
                stopLoading()
                destroy()
            }
            nativeWebView = null
            // A non-null connectivity receiver is taken to mean that both receivers were
            // registered, so both are unregistered together.
            if (connectionChangeReceiver != null && lifecycleActivity != null) {
                lifecycleActivity?.unregisterReceiver(connectionChangeReceiver)
                lifecycleActivity?.unregisterReceiver(webViewReceiver)
                connectionChangeReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * The WebView is paused and resumed together with the fragment.
     */
    override fun onPause() {
        super.onPause()
        nativeWebView?.onPause()
        FileLogger.debug("fragment", "bbs onPause!")
    }

    override fun onResume() {
        super.onResume()
        nativeWebView?.onResume()
        FileLogger.debug("fragment", "bbs onResume!")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectFileLauncher.attach(this, AppContextHolder.getContext())
        // Must come before init, which configures the WebView only through this field.
        nativeWebView = binding.webView

        this.nativeWebView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        this.nativeWebView?.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        // 页面初始化加载
        init()
        // 更新无网络状态
        updateNetworkState()
        // 本页面构造完成
        completable?.complete()

        // Registered last, after the initial network state has been applied.
        registerReceivers()
    }

    /**
     * Reloads through getWebView, so a refresh broadcast that arrives after the binding is invalid
     * does nothing.
     */
    inner class MWebViewReceiver : WebViewReceiver() {
        override fun onMainRefresh() {
            getWebView()?.reload()
        }
    }

    companion object {

        /**
         * The factory is stored on the new instance before the fragment's view exists, and init
         * reads it in onViewCreated to add the extra bridge.
         */
        @JvmStatic
        fun newInstance(jsBridgeFactory: JsBridgeFactory?): NativeWebFragment {
            /*初始化*/
            val webViewFragment = NativeWebFragment()
            webViewFragment.jsBridgeFactory = jsBridgeFactory
            return webViewFragment
        }
    }
}
