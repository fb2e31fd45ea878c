/*
 * Presents a web page in a bottom sheet that opens fully expanded and closes as soon as it
 * collapses or hides. onViewCreated configures the WebView and keeps it hidden until the page
 * finishes loading. onStart limits the sheet's height, stores its behavior and attaches a state
 * callback. A scroll listener and a posted check keep the sheet draggable only while the page is
 * at its top, so downward scrolling inside the page is not taken as a sheet drag. onDestroyView
 * detaches the listener and the callback and clears the stored behavior, so a recreated view
 * starts with no stale references.
 */
package app.dalredor.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.dialog.BaseBottomSheetDialog
import app.date.DensityUtils
import app.ui.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.community.databinding.DialogDalreDorAboutBinding
import appcontext.AppContextHolder

class DalreDorAboutDialogFragment : BaseBottomSheetDialog() {
    /**
     * This is set in onStart and cleared in onDestroyView. While it is null, updateDraggableState
     * does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private lateinit var binding: DialogDalreDorAboutBinding
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * It is created once and reused, so onDestroyView can remove exactly the same instance that
     * was added.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.webView
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page stays invisible (see the setting further down) until it has finished
                // loading, so half-rendered content is never shown.
                webView.visibility = View.VISIBLE
            }
        }
        webView.isVerticalScrollBarEnabled = false
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
        val webSettings = webView.settings
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setJavaScriptEnabled(true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.isFocusable = false
        webView.visibility = View.INVISIBLE
        // Reusing an existing listener avoids registering a second copy if setup runs again.
        if (scrollListener == null) {
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                updateDraggableState()
            }
        }
        scrollListener?.let {
            webView.viewTreeObserver.addOnScrollChangedListener(it)
        }
        // The posted call runs after the current layout pass, when canScrollVertically reflects
        // the laid-out content. If the behavior is still null at that point, the call returns
        // without effect.
        webView.post {
            updateDraggableState()
        }

        val url = "https://community.example/web/weight-loss-buddy-h5/about"
        JSHookAop.loadUrl(webView, url)
        webView.loadUrl(url)
    }

    override fun getTheme(): Int {
        return R.style.CommonBottomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogDalreDorAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        scrollListener?.let {
            // Calling remove on a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so the call is guarded.
            if (binding.webView.viewTreeObserver.isAlive) {
                binding.webView.viewTreeObserver.removeOnScrollChangedListener(it)
            }
        }
        scrollListener = null
        bottomSheetBehavior?.let { behavior ->
            bottomSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        }
        bottomSheetCallback = null
        bottomSheetBehavior = null
        // The cleanup runs before super so that binding and its WebView are still available.
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        if (behavior != null) {
            // The sheet is capped at 44 dp below the full screen height. For example, a 2400 px
            // screen at density 3 gives 2400 − 132 = 2268 px.
            behavior.maxHeight =
                DensityUtils.getScreenHeight(AppContextHolder.getContext()) - DensityUtils.dpToPx(
                    AppContextHolder.getContext(),
                    44f,
                )
            // Because the collapsed state is skipped and the sheet is hideable, dragging down goes
            // straight to hidden, which the callback turns into a dismissal.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior = behavior
            // The sheet's draggability is computed now that the behavior is known. The earlier
            // posted check may have run while it was still null.
            updateDraggableState()
            attachBottomSheetCallback(behavior)
        }
        val sheet = (this.dialog as BottomSheetDialog).findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet,
        )
        val layoutParams = sheet?.layoutParams
        if (layoutParams != null) {
            // The sheet is made to fill its parent, up to maxHeight, instead of wrapping the
            // WebView's content height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup and the close listener are skipped entirely when checkStateInvalid reports true.
        if (checkStateInvalid()) return
        setupWebView()
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
    }

    // The sheet can only be dragged while the web content is scrolled to its top.
    private fun updateDraggableState() {
        val behavior = bottomSheetBehavior ?: return
        // canScrollVertically(-1) asks whether the content can still scroll up. It returns false
        // only at the top, and that is the only case in which dragging is enabled.
        behavior.isDraggable = !binding.webView.canScrollVertically(-1)
    }

    private fun attachBottomSheetCallback(behavior: BottomSheetBehavior<FrameLayout>) {
        // onStart can run more than once for the same view, so any previous callback is removed
        // first to avoid dismissing through duplicates.
        bottomSheetCallback?.let(behavior::removeBottomSheetCallback)
        val callback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Both states mean the sheet has left its expanded position, so either one
                    // ends the dialog.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HIDDEN
                    ) {
                        dismiss()
                    }
                }

                // Slide progress is not used. The method is present only because
                // BottomSheetCallback declares it abstract.
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            }
        behavior.addBottomSheetCallback(callback)
        bottomSheetCallback = callback
    }

    companion object {
        fun newInstance() = DalreDorAboutDialogFragment()
    }
}
