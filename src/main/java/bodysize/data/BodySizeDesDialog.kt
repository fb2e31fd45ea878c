/*
 * A dialog fragment that shows a title-less description layout, closes when its confirm text is
 * tapped, and on each screen-layout reset centres its window with a transparent background and the
 * shared calendar dialog animation.
 */
package bodysize.data

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.bodysize.databinding.BodySizeDesBinding
import com.fenvatia.haoqing.res.common.R

class BodySizeDesDialog : BaseDialogFragment() {

    fun onSureClick(view: View) {
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.setFeatureNoTitle()
        val binding  = BodySizeDesBinding.inflate(inflater, container, false)
        binding.tvSure.setOnClickListener {
            this.onSureClick(it)
        }
        return binding.root
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        super.resetScreenLayoutParams(isLandscape)
        // This check runs after the super call but before any dialog!! or window!! dereference, so
        // an invalid state returns before those can throw.
        if (this.checkStateInvalid()) return
        val p = dialog!!.window!!.attributes.apply {
            gravity = Gravity.CENTER
            width = this@BodySizeDesDialog.getWidthValue()
            height = getHeightValue()
        }
        val win = dialog!!.window!!
        win.setBackgroundDrawableResource(android.R.color.transparent)
        // The edited attributes object is assigned back to the window; setting it is what makes
        // the window apply the new gravity and size.
        dialog!!.window!!.attributes = p

        win.setWindowAnimations(R.style.plan_calendar_dialog_anim)

    }
}
