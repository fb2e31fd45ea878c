/*
 * Shows a centered score description dialog whose only action in this code is a confirm button
 * that dismisses it. The binding is inflated in onCreateView and used by initView once
 * onViewCreated runs, while the window's size, transparent background and animation are set in
 * onActivityCreated.
 */
package com.fenvatia.haoqing.gardania.record

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import app.date.DensityUtils
import display.DensityUtil
import app.dialog.BaseDialogFragment
import app.ui.setThrottledClickListener
import app.util7.FontCache
import com.fenvatia.haoqing.gardania.databinding.DialogScoreDescriptionBinding
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.lib.application.BaseApplication

class ScoreDescriptionDialog:BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var vb: DialogScoreDescriptionBinding

    companion object {
        @JvmStatic
        fun newInstance(): ScoreDescriptionDialog {
            return ScoreDescriptionDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DialogScoreDescriptionBinding.inflate(inflater, container, false)
        isCancelable = false
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return vb.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params: WindowManager.LayoutParams = it.attributes
            params.gravity = Gravity.CENTER
            // 屏幕宽度减去左右各 22dp 边距
            params.width =
                DensityUtils.getScreenWidth(context) - DensityUtil.dpToPx(22f) * 2
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setWindowAnimations(R.style.statistics_sport_delete_anim)
        }

        // Set after isCancelable was turned off in onCreateView, so this call governs how taps
        // outside the window are handled.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {

    }

    /**
     * The score text gets the bold typeface from FontCache, and confirm is the only control here
     * that closes the dialog.
     */
    private fun initView() {
        vb.tvScore.typeface = FontCache.getBoldTypeface(BaseApplication.mContext)

        vb.tvConfirm.setThrottledClickListener {
            dismiss()
        }
    }


}
