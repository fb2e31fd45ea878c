/*
 * Shows a non-cancelable dialog that fills the window with a web page and a close button, and
 * moves a layout guideline so content stays clear of a screen fold. The fold offset first comes
 * from the arguments set in newInstance, and afterwards from the base class's fold and expand
 * callbacks. applyFoldGuideline writes whichever offset is current into the end margin of the
 * "fold" guideline. needsFoldRefresh is set in onCreateView so that the first apply reads the
 * argument. It is cleared in onResume so that later applies keep the values the callbacks deliver.
 */
package app.common2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import app.ui.setThrottledClickListener
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.course.R.id as CourseIdResources
import com.fenvatia.haoqing.course.databinding.CourseActionLinkScreenDialogBinding

class CourseActionLinkDialog : BaseDialogFragment() {
    lateinit var vb: CourseActionLinkScreenDialogBinding
    /**
     * Read once, on first access. Missing arguments give 0, which puts the guideline on the
     * parent's end edge.
     */
    val foldPositionLazy by lazy {
        arguments?.getInt(ARG_FOLD_POSITION) ?: 0
    }
    /**
     * The guideline end offset that applyFoldGuideline applies. The fold callbacks update it, or
     * it is copied from foldPositionLazy while a refresh is pending.
     */
    private var foldPosition: Int = 0
    /**
     * This is true only from onCreateView until the first onResume.
     */
    private var needsFoldRefresh = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupAgreementWebView() {
        if (vb.webView == null) return
        val webSettings = vb.webView?.settings
        webSettings?.useWideViewPort = true
        vb.webView?.settings?.loadWithOverviewMode = true
        vb.webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        vb.webView?.isFocusable = false
        vb.webView?.settings?.javaScriptEnabled = true
        // agreement
        val urlTo = "https://portal.example/others/currency-agreement/?id=59"
        JSHookAop.loadUrl(vb.webView, urlTo)
        vb.webView?.loadUrl(urlTo)
    }

    private fun applyFoldGuideline() {
        // Fold callbacks can arrive before onCreateView has inflated the binding. Returning here
        // avoids touching an uninitialized vb.
        if (checkStateInvalid() || !this::vb.isInitialized) return
        // Once the flag is cleared, the argument no longer replaces an offset that a fold callback
        // has set.
        if (needsFoldRefresh) {
            foldPosition = foldPositionLazy
        }
        // clone copies the root's current constraints, so applying the set back changes only the
        // guideline. For example, a foldPosition of 300 puts it 300 px in from the end edge.
        ConstraintSet().apply {
            clone(vb.root)
            setGuidelineEnd(CourseIdResources.fold, foldPosition)
            applyTo(vb.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFeatureNoTitle()
        vb = CourseActionLinkScreenDialogBinding.inflate(inflater, container, false)
        setCancelable(false)
        // This must be set before applyFoldGuideline so the first layout uses the argument rather
        // than the default 0.
        needsFoldRefresh = true
        applyFoldGuideline()
        return vb.root
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        // Expanding the display resets the offset to 0, which returns the guideline to the end
        // edge.
        foldPosition = 0
        applyFoldGuideline()
    }

    override fun onFoldDisplayFold(foldPosition: Int) {
        super.onFoldDisplayFold(foldPosition)
        this.foldPosition = foldPosition
        applyFoldGuideline()
    }

    override fun onResume() {
        super.onResume()
        // From here on the argument is ignored and only callback values are applied.
        needsFoldRefresh = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        vb.llClose.setThrottledClickListener {
            dismiss()
        }
        setupAgreementWebView()
    }

    /**
     * isFullScreen is not read. The window is always centered, transparent and full size in both
     * directions.
     */
    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        if (checkStateInvalid()) return
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawableResource(R.color.transparent)
            val params = dialogWindow.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = params
            dialogWindow.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }

    companion object {
        const val ARG_FOLD_POSITION = "FOLD_POSITION"

        @JvmStatic
        fun newInstance(
            foldPosition: Int = 0,
            dismissListener: (() -> Unit)? = null,
        ) = CourseActionLinkDialog().apply {
            arguments =
                Bundle().apply {
                    putInt(ARG_FOLD_POSITION, foldPosition)
                }
            setDismissListener {
                dismissListener?.invoke()
            }
            // The style is set here, before the dialog is created, because a DialogFragment style
            // must be in place by then to take effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
        }
    }
}
