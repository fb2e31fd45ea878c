/*
 * Shows a fascia course explanation dialog that closes when its confirm button is tapped. The view
 * binding is created in onCreateView and used from onViewCreated onward, so vb must not be read
 * before onCreateView runs. The window is centered on a transparent background, and its height is
 * a fixed share of the screen height.
 */
package fascia.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.ui.setThrottledClickListener
import com.fenvatia.haoqing.gardania.databinding.DialogFasciaCourseExplainBinding
import com.fenvatia.lib.application.BaseApplication
import app.date.DensityUtils
import kotlin.math.roundToInt

class FasciaCourseExplainDialog : BaseDialogFragment() {

    lateinit var vb: DialogFasciaCourseExplainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        vb = DialogFasciaCourseExplainBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        vb.tvConfirmFasciaCourseExplain.setThrottledClickListener {
            dismiss()
        }
    }

    /**
     * Returns early when checkStateInvalid is true, which leaves the window untouched.
     */
    override fun resetScreenLayoutParams(fullScreen: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.apply {
                gravity = Gravity.CENTER
                // The width comes from widthValue, not from a share of the screen.
                width = widthValue
                // The height is 76% of the screen height, rounded; for example, a 2000 px screen
                // gives 1520 px.
                height = (DensityUtils.getScreenHeight(BaseApplication.mContext) * 0.76f).roundToInt()
                setAttributes(this)
            }
        }
    }

    /**
     * Always true for this dialog.
     */
    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(
        ): FasciaCourseExplainDialog {
            return FasciaCourseExplainDialog()
        }
    }
}
