/*
 * Shows a full-screen, non-cancelable dialog that hosts a web page and a close button, with a
 * layout guideline whose end offset follows the foldable-display state. createInstance stores the
 * initial offset in the arguments. The fold and expand callbacks overwrite foldPosition and
 * reapply it through ConstraintSet. onCreateView sets needFoldUpdate so the first pass uses the
 * argument value, and onResume clears it so later passes keep the position supplied by the
 * callbacks.
 */
package com.fenvatia.haoqing.course.play

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintSet
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.CourseActionLinkScreenDialogBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class CourseLinkScreenHelpFragment : BaseDialogFragment() {
    lateinit var vb: CourseActionLinkScreenDialogBinding
    private var foldPosition = 0
    /**
     * Read once from the arguments; missing arguments give 0, which places the guideline at the
     * end edge.
     */
    private val foldInitPosition by lazy { arguments?.getInt(ARG_FOLD_POSITION) ?: 0 }
    /**
     * While true, every updateGuideline call replaces foldPosition with foldInitPosition,
     * including calls made by fold callbacks that arrive before onResume.
     */
    private var needFoldUpdate = false

    companion object {
        private const val ARG_FOLD_POSITION: String = "FOLD_POSITION"

        @JvmStatic
        fun createInstance(
            position: Int = 0,
            dismissListener: (() -> Unit)? = null,
        ): CourseLinkScreenHelpFragment {
            return CourseLinkScreenHelpFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FOLD_POSITION, position)
                }
                // Wraps the nullable listener so a null argument just makes dismissal a no-op
                // callback.
                setDismissListener {
                    dismissListener?.invoke()
                }
                setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        "https://www.vendor.example/others/currency-agreement/?id=59".let {
            vb.webView?.apply {
                settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                }
                isFocusable = false
                settings.javaScriptEnabled = true
                loadUrl(it)
            }
        }
    }

    private fun updateGuideline() {
        // Fold callbacks can fire before onCreateView has inflated the binding, so vb must be
        // checked before it is touched.
        if (checkStateInvalid() || !::vb.isInitialized) {
            return
        }
        if (needFoldUpdate) foldPosition = foldInitPosition
        ConstraintSet().apply {
            // Cloning copies the root's current constraints, so only the guideline offset changes;
            // vb.root has to be a ConstraintLayout.
            clone(vb.root)
            // The offset is in pixels from the end edge; for example, 0 puts the guideline flush
            // with the end, and 800 puts it 800 px inward.
            setGuidelineEnd(R.id.fold, foldPosition)
            applyTo(vb.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        CourseActionLinkScreenDialogBinding.inflate(inflater, container, false).let {
            vb = it
        }
        // Back presses and outside taps do not dismiss the dialog, so llClose is the only way to
        // close it.
        this.isCancelable = false
        needFoldUpdate = true
        updateGuideline()
        return vb.root
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        // An expanded display has no hinge offset, so the guideline returns to the end edge.
        foldPosition = 0
        updateGuideline()
    }

    override fun onFoldDisplayFold(position: Int) {
        super.onFoldDisplayFold(position)
        foldPosition = position
        updateGuideline()
    }

    override fun onResume() {
        super.onResume()
        //防止恢复时，恢复初始的foldPosition位置
        needFoldUpdate = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.llClose.click {
            dismiss()
        }
        // Runs after the binding exists; the safe call skips setup when the layout has no webView.
        setupWebView()
    }

    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            // Reassigning attributes makes the window apply the changed gravity and size.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setWindowAnimations(R.style.dialog_anim_alph)
        }
    }
}
