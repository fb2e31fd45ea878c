/*
 * Shows a WebView's fullscreen custom view, such as video, by placing it in a touch-absorbing
 * holder over the host Activity's content view, and removes it on hide or back navigation. The
 * config's compatVideo flag gates both paths. Its videoCallback gets true on show and false on
 * hide. customView doubles as the showing flag, so only one custom view is held at a time.
 */
package com.youzan.androidsdk.basic.compat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

open class CompatWebChromeClient(var config: WebChromeClientConfig? = null) : WebChromeClient() {

    /**
     * Set on show and cleared on hide; isShowing and both the show and hide paths branch on it.
     */
    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: CustomViewCallback? = null
    private val fullscreenParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(-1, -1)

    @Throws(Exception::class)
    private fun showCustomView(view: View, callback: CustomViewCallback) {
        // A second show request while one is held is refused by telling its callback it is hidden
        // at once.
        if (this.customView != null) {
            callback.onCustomViewHidden()
            return
        }
        val cancelParams : View? = getContentView(view)
        // When no content view is found, the view is still recorded as shown below but never added
        // to the layout.
        cancelParams?.let {
            this.fullscreenContainer = FullscreenHolder(view.context)
            this.fullscreenContainer!!.addView(view, fullscreenParams)
            (cancelParams as ViewGroup).addView(this.fullscreenContainer, fullscreenParams)
        }
        this.customView = view
        this.customViewCallback = callback
        this.config?.videoCallback?.onVideoCallback(true)
    }

    fun getContentView(view: View): View? {
        var activity: Activity? = null
        val ctx = view.context
        // Only the base context of the view's context is checked, so the result is null unless
        // that base context is an Activity.
        if (ctx is ContextWrapper) {
            activity = ctx.baseContext as? Activity
        }
        return activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    val isShowing: Boolean
        get() = this.customView != null


    override fun onHideCustomView() {
        super.onHideCustomView()
        try {
            // Without compatVideo only the framework default runs; exceptions from hiding are
            // printed, not rethrown.
            if (config?.compatVideo == true) {
                this.hideCustomView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        try {
            if (config?.compatVideo == true) {
                // A null view or callback makes checkNotNull throw, which the catch below prints
                // and swallows.
                this.showCustomView(checkNotNull(view), checkNotNull(callback))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun pageCanGoBack(): Boolean {
        // While a custom view shows, a back press closes it and returns false so the caller does
        // not navigate; otherwise true.
        return if (isShowing) {
            hideCustomView()
            false
        } else {
            true
        }
    }

    @Throws(Exception::class)
    private fun hideCustomView() {
        if (this.customView != null) {
            val cancelParams = getContentView(this.customView!!)
            (cancelParams as? ViewGroup)?.removeView(this.fullscreenContainer)
            this.customView = null
            this.customViewCallback?.onCustomViewHidden()
            this.config?.videoCallback?.onVideoCallback(false)
        }
    }

    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            return true
        }

        init {
            this.setBackgroundColor(-16777216)
        }
    }
}
