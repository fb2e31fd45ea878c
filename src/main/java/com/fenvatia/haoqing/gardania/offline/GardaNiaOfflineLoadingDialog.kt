/*
 * A full-screen, bottom-anchored dialog that cannot be cancelled by the user and shows
 * offline-loading progress against a maximum passed to create. Callers push values through
 * setProgress at any time. Each value is stored in mPendingProgress and reaches the bar right away
 * only while mHasStarted is true. onViewCreated applies the maximum and any stored value, and
 * onStart applies the stored value again, so updates made before the dialog is visible are not
 * lost.
 */
package com.fenvatia.haoqing.gardania.offline

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.R
import com.fenvatia.haoqing.gardania.databinding.DialogFasciaOfflineProgressBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import logging.Logger

class GardaNiaOfflineLoadingDialog : BaseDialogFragment() {
    companion object {
        private const val progressMaxKey = "PROGRESS_MAX"
        fun create(
            maxProgress: Int,
        ): GardaNiaOfflineLoadingDialog {
            return GardaNiaOfflineLoadingDialog().apply {
                // The maximum travels in the arguments Bundle, so it is available again when the
                // fragment is recreated from saved state.
                arguments = Bundle().apply { putInt(progressMaxKey, maxProgress) }
                setStyle(
                    STYLE_NORMAL,
                    R.style.BottomFullScreenDialogTheme
                )
            }
        }


    }

    private val maxProgress by lazy {
        // If the arguments or the key are missing, the maximum becomes 0.
        arguments?.getInt(progressMaxKey) ?: 0
    }
    private var mHasStarted = false
    /**
     * Starts at 0, so the bar shows 0 until setProgress is first called.
     */
    private var mPendingProgress:Int=0

    /**
     * Assigned in onCreateView; setProgress touches it only when mHasStarted is true, which
     * happens after the view exists.
     */
    lateinit var vb: DialogFasciaOfflineProgressBinding
    fun setProgress(progress: Int) {
        Logger.d(
            "==thread:${Thread.currentThread().name}==mHasStarted==$mHasStarted======setProgress==${progress}======="
        )
        // The bar is written only between onStart and onStop. At other times the value is kept for
        // onStart.
        mPendingProgress = progress
        if (mHasStarted) {
            // Writes the value directly and also posts the same value to the bar's message queue,
            // so it is applied again on that queue after the current message.
            vb.pbFasciaOfflineLoading.post {
                vb.pbFasciaOfflineLoading.progress = progress
            }
            vb.pbFasciaOfflineLoading.progress = progress

            Logger.d("==mHasStarted==$mHasStarted======setProgress==${progress}======max:${vb.pbFasciaOfflineLoading.max}===val:${vb.pbFasciaOfflineLoading.progress}")
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.BOTTOM//设置弹出方向
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.dialog_anim_alph)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        vb = DialogFasciaOfflineProgressBinding.inflate(inflater, container, false)
        // Together with setCanceledOnTouchOutside(false), neither back presses nor outside touches
        // close the dialog; only code can dismiss it.
        setCancelable(false)
        return vb.root
    }

    override fun onStart() {
        super.onStart()
        mHasStarted = true
        vb.pbFasciaOfflineLoading.progress = mPendingProgress
    }


    override fun onStop() {
        super.onStop()
        mHasStarted = false
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The maximum must be set before the progress, because ProgressBar clamps progress to its
        // current max. With the default max of 100, a pending 300 would become 100 before a max of
        // 500 is applied.
        vb.pbFasciaOfflineLoading.max = maxProgress
        vb.pbFasciaOfflineLoading.progress = mPendingProgress
    }

}
