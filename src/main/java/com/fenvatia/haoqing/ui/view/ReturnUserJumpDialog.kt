/*
 * Shows a full-screen dialog that cannot be cancelled and plays a PAG animation. While it is
 * showing, the shared ToggleState is disabled: show turns it off and every dismissal turns it back
 * on. Tapping the background view or the yes button dismisses the dialog. The yes button does
 * nothing until setHasScale is called. After that, when there is no scale, it first opens
 * InputWeightActivity from the current activity with 997, then dismisses.
 */
package com.fenvatia.haoqing.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import android.app.Dialog
import android.widget.TextView
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity
import com.fenvatia.scale.R
import analytics2.ToggleState
import com.fenvatia.haoqing.ui.ActivityStack
import org.libpag.PAGFile
import org.libpag.PAGView

class ReturnUserJumpDialog(context: Context) : Dialog(context, R.style.dialog) {
    private lateinit var scaleManImg: PAGView
    private lateinit var yesBtn: TextView
    private lateinit var bgView: ConstraintLayout

    init {
        // Runs after the Dialog constructor, so the views exist once the object is built, and
        // setHasScale can be called before show.
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_return_user_no_scale_dialog, null)
        setContentView(view)

        val window = window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        // Back presses and outside touches are ignored, so only the bgView tap or the yes button
        // can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        scaleManImg = findViewById(R.id.scaleManImg)
        scaleManImg.composition =
            PAGFile.Load(context.assets, "pag/scale_man/scale_man_return_user_big_wave.pag")
        scaleManImg.play();
        yesBtn = findViewById(R.id.yes_btn)
        bgView = findViewById(R.id.bgView)
        bgView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both close paths go through here, so ToggleState is always re-enabled after the dialog
     * closes.
     */
    override fun dismiss() {
        super.dismiss()
        ToggleState.getInstance().isEnabled = true;
    }

    fun setHasScale(hasScale: Boolean) {
        yesBtn.setOnClickListener {
            if (!hasScale) {
                val activity = ActivityStack.getInstance().currentActivity()
                // With no current activity, navigation is skipped, but the dialog still closes.
                if (activity != null) {
                    InputWeightActivity.to(activity, 997)
                }
            }

            dismiss()

        }
    }

    override fun show() {
        super.show()
        ToggleState.getInstance().isEnabled = false;
    }
}
