/*
 * The blank variant takes only the completion hook, while the regular and full-screen variants
 * also take a WebViewCallback and a JsBridgeFactory. openWebActivity returns no fragment: it opens
 * a page by URL with a request code.
 */
package nativefragment

import android.content.Context
import app.routing.WebPageFragment
import com.fenvatia.haoqing.ui.activity.main.Completable
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory
import webview.WebViewCallback

/** Builds the web fragments and opens the web page; NativeFragmentFactory implements it. */
interface NativeFragmentProvider {
    fun createBlankFragment(onFragmentCreateComplete: Completable): WebPageFragment

    fun createFragment(onFragmentCreateComplete: Completable, callBack: WebViewCallback, javaScript: JsBridgeFactory): WebPageFragment

    fun createFullscreenFragment(onFragmentCreateComplete: Completable, callBack: WebViewCallback, javaScript: JsBridgeFactory): WebPageFragment

    fun openWebActivity(context: Context, url: String, requestCode: Int)
}
