/*
 * Shows a guide dialog that cannot be cancelled, pinned near the top of the screen, whose confirm
 * button closes it. Closing it through dismiss sets ToggleState's isEnabled back to true.
 */
package app.guide

import analytics2.ToggleState
import app.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.haoqing.app.databinding.LayoutGuideScaleBindFirstBinding
import com.fenvatia.scale.R
import kotlin.jvm.JvmStatic

class GuideScaleDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): GuideScaleDialog {
            val fragment = GuideScaleDialog()
            return fragment
        }
    }

    /**
     * Reached from the confirm button; back presses and outside taps do not close the dialog, so
     * they do not re-enable the toggle.
     */
    override fun dismiss() {
        super.dismiss()
        ToggleState.getInstance().isEnabled = true
    }

    lateinit var binding: LayoutGuideScaleBindFirstBinding

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The hardware-acceleration flag is set on the window before super runs the rest of the
        // dialog setup.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.TOP
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // verticalMargin is a fraction of the screen height: on a 2000 px tall display the
                // dialog's top sits about 480 px down.
                verticalMargin = 0.24f
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutGuideScaleBindFirstBinding.inflate(inflater, container, false)
        isCancelable = false
        // A window feature only takes effect when requested before the window's content is set, so
        // it is requested here while the view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
