/*
 * Shows a help web page in a full-screen, non-cancelable dialog with a close button. Both
 * factories apply a full-screen style and wrap an optional dismiss callback. newInstanceIn also
 * shows the dialog at once under a fixed tag, and newInstance leaves showing to the caller. The
 * window is styled in onActivityCreated, once the dialog exists. The binding is inflated in
 * onCreateView and then used by onViewCreated, which wires the close button, loads the page and
 * reports the load to an analytics helper.
 */
package com.fenvatia.scale.ui.activity.course.play

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.CourseActionLinkScreenDialogBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

class CourseLinkScreenHelpFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var vb: CourseActionLinkScreenDialogBinding


    companion object {

        @JvmStatic
        fun newInstance(onDismiss: (() -> Unit)? = null): CourseLinkScreenHelpFragment {
            val fragment = CourseLinkScreenHelpFragment()
            // The wrapper is installed even when onDismiss is null and then does nothing.
            fragment.setDismissListener {
                onDismiss?.invoke()
            }
            // The style is set before the dialog is shown, so the theme applies when the dialog is
            // built.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return fragment
        }

        @JvmStatic
        fun newInstanceIn(
            activity: FragmentActivity,
            onDismiss: (() -> Unit)? = null
        ): CourseLinkScreenHelpFragment {
            val fragment = CourseLinkScreenHelpFragment()
            fragment.setDismissListener {
                onDismiss?.invoke()
            }

            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            // The fragment is already added when it is returned, so the caller must not show it
            // again.
            fragment.show(activity.supportFragmentManager, "LinkScreenHelpFragment")
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A window feature must be requested before the dialog's content is set, so this call
        // comes before super.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val windowParams = window.attributes
            windowParams.gravity = Gravity.CENTER
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The changed attributes are assigned back so the window applies them.
            window.attributes = windowParams
            // Hides the status bar, and immersive-sticky brings it back only briefly after a
            // swipe.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window.setWindowAnimations(R.style.dialog_anim_alph)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = CourseActionLinkScreenDialogBinding.inflate(inflater, container, false)
        // With this off, back presses and outside taps do not dismiss the dialog, so the close
        // button's dismiss() is the way out shown here.
        isCancelable = false
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding has no close view, no click handler is attached.
        vb.llClose?.let { close ->
            close.click {
                dismiss()
            }
        }

        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        vb.webView?.let { webView ->
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.isFocusable = false
            webView.settings.javaScriptEnabled = true
            val url = "https://www.vendor.example/others/currency-agreement/?id=59"
            webView.loadUrl(url)
            // The same URL is passed to the analytics helper after the load starts.
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
        }
    }
}
