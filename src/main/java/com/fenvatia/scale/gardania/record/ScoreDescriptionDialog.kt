/*
 * Shows a centred score-description dialog: onCreateView inflates the binding and marks the
 * fragment non-cancelable, onViewCreated sets the score typeface and makes the confirm view
 * dismiss the dialog, and onActivityCreated removes the title bar and sizes, colours and animates
 * the window.
 */
package com.fenvatia.scale.gardania.record

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.databinding.DialogScoreDescriptionBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

class ScoreDescriptionDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so initView can use it.
     */
    lateinit var vb: DialogScoreDescriptionBinding

    companion object {
        @JvmStatic fun newInstance() = ScoreDescriptionDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DialogScoreDescriptionBinding.inflate(inflater, container, false)

        isCancelable = false
        return vb.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs before super.onActivityCreated, which puts the view into the dialog, because
        // requesting a window feature after content has been added throws.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.apply {
                gravity = Gravity.CENTER
                // Screen width less 22 dp on each side. For example, at density 3 on a 1080 px
                // screen this is 1080 − 2 × 66 = 948 px.
                width = DensityUtil2.getScreenWidth() - DensityUtil2.dpToPx(22f) * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning the edited params back to the window makes it apply them.
                attributes = this
            }

            setWindowAnimations(R.style.statistics_sport_delete_anim)

        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initView() {
        vb.tvScore.typeface = FontUtils.getTypeface(MainApplication.mContext)
        vb.tvConfirm.click {
            dismiss()
        }
    }

    private fun initData() {

    }


}
