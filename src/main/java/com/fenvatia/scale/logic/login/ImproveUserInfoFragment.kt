/*
 * Shows a full-screen dialog that the user cannot cancel; it hosts a profile-entry layout and
 * plays a PAG animation loaded from the app assets. newInstance stores the completion callback and
 * the dialog style before the fragment is shown. onCreateView inflates the binding and turns off
 * cancelling, and onViewCreated then wires the layout listener and starts the animation.
 * onActivityCreated runs after the view exists and adjusts the dialog window: no title,
 * transparent background, full size, centred, a custom animation and a white navigation bar.
 */
package com.fenvatia.scale.logic.login

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.YmdialogBodyCompositionBinding
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import org.libpag.PAGFile

class ImproveUserInfoFragment : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(doneAction: (() -> Unit)?): ImproveUserInfoFragment {
            return ImproveUserInfoFragment().apply {
                this.doneAction = doneAction
                this.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            }
        }
    }

    private var doneAction: (() -> Unit)? = null
    private lateinit var binding: YmdialogBodyCompositionBinding

    private fun setupListener() {
        // The layout view is nullable here, so no listener is attached if the binding lacks it.
        // The callback always dismisses the dialog first and runs doneAction only when done is
        // true.
        binding.mainBaseProfileLayout?.apply {
            setListener { done ->
                dismiss()
                if (done) {
                    // 完成信息填写
                    doneAction?.invoke()
                }
            }
        }
    }

    private fun loadPagAnimation() {
        // This skips loading while the fragment has no context, because the assets can't be
        // reached without one.
        context?.let { ctx ->
            binding.pagXiaoqing?.composition = PAGFile.Load(
                ctx.assets,
                "pag/scale_man/scale_man_return_user_big_wave.pag"
            )
            binding.pagXiaoqing?.play()
        }
    }

    private fun initView() {
        setupListener()
        loadPagAnimation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before super attaches the dialog's content
        // view. Window rejects requestFeature calls made after content has been added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val mParams: WindowManager.LayoutParams = window.attributes
            mParams.gravity = Gravity.CENTER
            // -1 is MATCH_PARENT, so together with the height below the dialog window fills the
            // screen.
            mParams.width = -1
            mParams.height = -1
            window.attributes = mParams
            window.setWindowAnimations(R.style.statistics_sport_delete_anim)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = Color.WHITE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = YmdialogBodyCompositionBinding.inflate(inflater, container, false)
        // Back presses and outside taps won't close the dialog, so closing is left to the profile
        // layout's listener.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
