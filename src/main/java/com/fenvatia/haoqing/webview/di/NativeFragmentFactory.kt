/*
 * Builds NativeWebFragment instances for NativeFragmentProvider and opens WebActivity, as one
 * Hilt-provided singleton. Each fragment method stores the given Completable on the new fragment.
 * The two callback-taking methods also pass the JsBridgeFactory to NativeWebFragment.newInstance
 * and attach the WebViewCallback, so their fragments are set up the same way.
 */
package com.fenvatia.haoqing.webview.di

import android.content.Context
import com.fenvatia.haoqing.ui.activity.WebActivity
import com.fenvatia.haoqing.ui.activity.main.Completable
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory
import com.fenvatia.haoqing.ui.activity.main.NativeWebFragment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import webview.WebViewCallback
import nativefragment.NativeFragmentProvider
import app.routing.WebPageFragment

@Singleton
class NativeFragmentFactory @Inject constructor(
    @ApplicationContext val context: Context
) : NativeFragmentProvider {
    /**
     * Uses the no-argument constructor and sets no bridge or WebViewCallback, so only completable
     * is wired.
     */
    override fun createBlankFragment(onFragmentCreateComplete: Completable): WebPageFragment {
        return NativeWebFragment().apply {
            completable = onFragmentCreateComplete
        }
    }

    override fun createFragment(
        onFragmentCreateComplete: Completable,
        callBack: WebViewCallback,
        javaScript: JsBridgeFactory
    ): WebPageFragment {
        return NativeWebFragment.newInstance(javaScript).apply {
            completable = onFragmentCreateComplete
            webViewCallback = callBack
        }
    }

    /**
     * Setup here is line for line the same as createFragment.
     */
    override fun createFullscreenFragment(
        onFragmentCreateComplete: Completable,
        callBack: WebViewCallback,
        javaScript: JsBridgeFactory
    ): WebPageFragment {
        // NativeWebFragment has no full-screen mode of its own: the host's window decides.
        return NativeWebFragment.newInstance(javaScript).apply {
            completable = onFragmentCreateComplete
            webViewCallback = callBack
        }
    }

    /**
     * Uses the caller's context, not the injected one, and forwards requestCode unchanged.
     */
    override fun openWebActivity(context: Context, url: String, requestCode: Int) {
        WebActivity.toActivity(context, url, requestCode)
    }
}
