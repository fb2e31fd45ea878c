/*
 * Shows a bottom dialog the user cannot cancel; it plays an animation and asks whether to start a
 * target plan, with body text loaded from the server. newInstance is the entry point: it applies
 * the dialog style and stores the optional callback for the no button. The yes button launches the
 * new target flow, resets the guide, posts a sync event and dismisses. The no button runs the
 * callback and dismisses.
 */
package com.fenvatia.haoqing.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.dialog.BaseDialogFragment
import app.home.cards.NewTargetLauncher
import app.login.SyncEventPoster
import app.remote.api.AppApiClient
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.app.databinding.LayoutTargetPlanTipsDialogBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.versionguide.main.GuideMainActivityTargetV41X
import com.fenvatia.scale.R
import org.libpag.PAGFile

class TargetPlanTipsDialog : BaseDialogFragment() {

    private var noCallback: (() -> Unit)? = null

    private fun setNoCallback(callback: (() -> Unit)?) {
        this.noCallback = callback
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: (() -> Unit)? = null): TargetPlanTipsDialog {
            val dialog = TargetPlanTipsDialog()
            // The callback is wrapped in a lambda, so noCallback is never null, and a null
            // callback does nothing when no is tapped.
            dialog.setNoCallback { callback?.invoke() }
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            return dialog
        }
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it.
     */
    private lateinit var binding: LayoutTargetPlanTipsDialogBinding

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Dims the screen behind the dialog; with setCanceledOnTouchOutside(false) and
            // isCancelable = false, the user can close the dialog only through its two buttons.
            params.dimAmount = 0.7f
            window.attributes = params
            window.setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutTargetPlanTipsDialogBinding.inflate(inflater, container, false)
        isCancelable = false
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scaleManImg?.apply {
            composition = PAGFile.Load(
                context.assets,
                "pag/scale_man/scale_man_return_user_big_wave.pag"
            )
            play()
        }
        binding.yesBtn?.click {
            NewTargetLauncher.launch(this@TargetPlanTipsDialog.requireContext())
            GuideMainActivityTargetV41X.reset()
            SyncEventPoster.postSyncEvent(true)
            dismiss()
        }
        // No only runs the caller's callback; unlike yes, it posts no sync event and leaves the
        // guide unchanged.
        binding.noBtn?.click {
            noCallback?.invoke()
            dismiss()
        }

        // 获取弹窗说明文案
        AppApiClient().getCommonDict("weight_guide_txt").subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(
            MainApplication.mContext) {
            // When checkIsAskSuccess passes, the text is the dictionary's "value" entry, or the
            // default description if that key is missing; a failed check leaves the layout's text
            // unchanged.
            override fun onNext(t: HttpResponse<JSONObject>) {
                super.onNext(t)
                if (t.checkIsAskSuccess(false) == true) {
                    val data = t.data
                    if (data.containsKey("value")) {
                        val txt = data.getString("value")
                        binding.contentTv?.setText(txt)
                    } else {
                        binding.contentTv?.setText(ResourceUtils.getString(R.string.new_user_target_plan_tips_dialog_def_desc))
                    }
                }
            }

            // Request or parsing errors fall back to the same default description.
            override fun onError(e: Throwable) {
                super.onError(e)
                binding.contentTv?.setText(ResourceUtils.getString(R.string.new_user_target_plan_tips_dialog_def_desc))
            }
        })
    }
}
