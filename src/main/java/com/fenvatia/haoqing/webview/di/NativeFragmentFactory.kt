package com.fenvatia.haoqing.webview.di

import android.content.Context
import com.fenvatia.haoqing.ui.activity.WebActivity
import com.fenvatia.haoqing.ui.activity.main.Completable
import com.fenvatia.haoqing.ui.activity.main.JsBridgeFactory
import com.fenvatia.haoqing.ui.activity.main.NativeWebFragment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import webcallback.WebViewCallback
import nativefragment.NativeFragmentProvider
import app.routing.WebPageFragment

/**
 * Holds only the injected application context, never an activity's, so keeping one instance for
 * the app's lifetime keeps no screen alive.
 */
@Singleton
class NativeFragmentFactory @Inject constructor(
    @ApplicationContext val context: Context
) : NativeFragmentProvider {
    /**
     * Uses the no-argument constructor, so no JS bridge and no WebViewCallback are attached. Only
     * the completion listener is set.
     */
    override fun createBlankFragment(onFragmentCreateComplete: Completable): WebPageFragment {
        return NativeWebFragment().apply {
            setOnFragmentCreateComplete(onFragmentCreateComplete)
        }
    }

    override fun createFragment(
        onFragmentCreateComplete: Completable,
        callBack: WebViewCallback,
        javaScript: JsBridgeFactory
    ): WebPageFragment {
        return NativeWebFragment.newInstance(javaScript).apply {
            setOnFragmentCreateComplete(onFragmentCreateComplete)
            setCallBack(callBack)
        }
    }

    override fun createFullscreenFragment(
        onFragmentCreateComplete: Completable,
        callBack: WebViewCallback,
        javaScript: JsBridgeFactory
    ): WebPageFragment {
        // Same as createFragment except that the full-screen flag is set.
        return NativeWebFragment.newInstance(javaScript).apply {
            setOnFragmentCreateComplete(onFragmentCreateComplete)
            setCallBack(callBack)
            setFullScreen(true)
        }
    }

    override fun openWebActivity(context: Context, url: String, requestCode: Int) {
        // Launches from the caller's context rather than the injected application context.
        WebActivity.toActivity(context, url, requestCode)
    }
}
