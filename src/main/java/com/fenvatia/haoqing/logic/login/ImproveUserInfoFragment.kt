/*
 * Shows a full-screen, non-cancelable dialog that hosts a profile layout and plays a PAG wave
 * animation. newInstance stores the callback and the dialog style. onCreateView inflates the
 * binding and drops the title, onViewCreated wires the layout listener and starts the animation,
 * and onActivityCreated sizes the window once the dialog exists. The callback runs only when the
 * layout reports completion.
 */
package com.fenvatia.haoqing.logic.login

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.fenvatia.scale.R
import com.fenvatia.haoqing.account.databinding.YmdialogBodyCompositionBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

import org.libpag.PAGFile

class ImproveUserInfoFragment : BaseDialogFragment() {

    private var doneAction: (() -> Unit)? = null

    private lateinit var binding: YmdialogBodyCompositionBinding

    companion object {
        @JvmStatic
        fun newInstance(doneAction: (() -> Unit)?) = ImproveUserInfoFragment().apply {
            // The wrapper is never null even when the argument is, so a null argument makes the
            // later invoke do nothing.
            this.doneAction = { doneAction?.invoke() }
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
        }
    }

    private fun bindProfileListener() {
        // The dialog is dismissed on every report, but doneAction runs only when the layout passes
        // true.
        binding.mainBaseProfileLayout?.setListener { done ->
            dismiss()
            if (done) doneAction?.invoke()
        }
    }

    private fun playWaveAnimation() {
        // With no context, because the fragment is detached, no animation is loaded or played.
        context?.let {
            binding.pagXiaoqing?.composition =
                PAGFile.Load(it.assets, "pag/scale_man/scale_man_return_user_big_wave.pag")
            binding.pagXiaoqing?.play()
        }
    }

    private fun initView() {
        bindProfileListener()
        playWaveAnimation()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background with MATCH_PARENT width and height makes the layout cover the
        // whole screen.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setWindowAnimations(R.style.statistics_sport_delete_anim)
            it.navigationBarColor = Color.WHITE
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
        // Back presses and outside taps no longer close the dialog, so the profile listener is the
        // only way out.
        isCancelable = false
        // Done here, before the view is returned, so the feature is requested before the dialog's
        // content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) // 取消原生默认title
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
