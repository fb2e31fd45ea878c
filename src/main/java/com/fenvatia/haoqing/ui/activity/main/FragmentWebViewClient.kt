/*
 * Handles WebView events for a NativeWebFragment. History updates, page starts and page finishes
 * are passed to fragment.webViewCallback. Requests and errors are logged. A negative error code
 * swaps the page for the network error view. For URL loading, the fragment's callback decides
 * first, then http links to another origin go to an external app, and any other URL gets default
 * handling.
 */
package com.fenvatia.haoqing.ui.activity.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import appcontext.AppContextHolder
import app.logging.FileLogger
import app.locator.AppRouter
import web.UrlHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.util7.TouchAreaHelper

class FragmentWebViewClient(val fragment: NativeWebFragment) :
    WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        fragment.webViewCallback?.onUpdateVisitedHistory(url, isReload)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.webViewCallback?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // super is not called here; the callback hears of the finish before the fragment does.
        fragment.webViewCallback?.onPageFinished(url)
        fragment.notifyPageFinished()
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        FileLogger.error(
            "WebActivity",
            "onReceivedError :" + failingUrl + " errorcode:" + errorCode + " description:" + description
        )
        // The WebViewClient ERROR_* codes are negative, so those codes switch to the error view.
        // Codes of zero or above stop here after logging.
        if (errorCode >= 0) {
            return
        }
        // The error view replaces the web view, and networkErrorShown records that the swap
        // happened.
        fragment.networkErrorView?.visibility = View.VISIBLE
        fragment.nativeWebView?.visibility = View.GONE
        fragment.networkErrorShown = true
        // Both calls load about:blank, so the failed page's content is cleared from the view.
        JSHookAop.loadUrl(view, "about:blank")
        view.loadUrl("about:blank")
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        FileLogger.debug(
            "WebActivity",
            "shouldInterceptRequest request:" + request.url
        )
        // Only logs; returning the default result means no request is replaced.
        return super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        // Returning true stops the WebView from loading, so URLs that UrlHelper rejects are
        // dropped.
        if (!UrlHelper.canLoad(AppContextHolder.getContext(), url)) {
            return true
        }
        FileLogger.error(
            "WebActivity",
            "shouldOverrideUrlLoading url:$url"
        )
        if (fragment.webViewCallback?.shouldOverrideUrlLoading(view, url) == true) {
            if (url != null && url.startsWith("http")) {
                fragment.nativeWebView?.run {
                    // 点击判断
                    if (TouchAreaHelper.tryAcquireDefault(id)) {
                        AppRouter.openBbsWeb(context, url)
                    }
                }
                return true
            }
            return false
        }
        // Links to other sites open in the browser, never in this view with its bridges.
        if (url != null && url.startsWith("http") && !fragment.isSameOrigin(url)) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
        FileLogger.error("WebActivity", "shouldOverrideUrlLoading super")
        // Other URLs the handler does not take fall back to default WebView handling.
        return super.shouldOverrideUrlLoading(view, url)
    }
}
