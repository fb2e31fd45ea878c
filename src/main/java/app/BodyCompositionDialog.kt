/*
 * Shows a full-screen dialog that can't be cancelled, plays a looping-free PAG animation loaded
 * from the app assets, and forwards a confirm choice to a caller-supplied callback. newInstance
 * stores the callback and applies the dialog theme before the fragment is shown. onCreateView
 * inflates the binding and blocks cancelling, then onViewCreated wires the layout listener and
 * starts the animation. onActivityCreated styles the window so the dialog fills the screen over a
 * transparent background.
 */
package app

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.account.databinding.YmdialogBodyCompositionBinding
import com.fenvatia.haoqing.res.common.R
import org.libpag.PAGFile

@StabilityInferred(parameters = 0)
class BodyCompositionDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: YmdialogBodyCompositionBinding

    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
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
        // With cancelling off, back presses and outside touches do nothing, so the layout listener
        // is the only path that closes the dialog.
        isCancelable = false
        // Android requires requestFeature before the window content is set, which is why it runs
        // here and not in onActivityCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        bindListener()
        playAnimation()
    }

    private fun bindListener() {
        // The dialog is dismissed for both choices, and the callback runs only after dismiss() and
        // only when isConfirm is true.
        binding.mainBaseProfileLayout?.setListener { isConfirm ->
            dismiss()
            if (isConfirm) {
                onConfirm?.invoke()
            }
        }
    }

    private fun playAnimation() {
        // If the fragment is no longer attached there is no context, so the animation is skipped
        // rather than loading assets.
        val context = context ?: return
        binding.pagXiaoqing?.setComposition(
            PAGFile.Load(
                context.assets,
                "pag/scale_man/scale_man_return_user_big_wave.pag"
            )
        )
        binding.pagXiaoqing?.play()
    }

    companion object {

        @JvmStatic
        fun newInstance(onConfirm: (() -> Unit)?): BodyCompositionDialog {
            return BodyCompositionDialog().apply {
                // Wrapping the nullable argument makes the stored callback non-null; with a null
                // argument, confirming only dismisses.
                setOnConfirm { onConfirm?.invoke() }

                // The style must be set before the dialog is created, so it is applied here while
                // building the instance.
                setStyle(
                    STYLE_NORMAL,
                    com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background plus MATCH_PARENT in both directions lets the layout itself
        // draw the whole screen.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setWindowAnimations(R.style.statistics_sport_delete_anim)
            navigationBarColor = Color.WHITE
        }
    }
}
