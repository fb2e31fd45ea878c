/*
 * Bottom-anchored dialog that asks the user whether to set up a target plan, plays a PAG animation
 * and loads its body text from a remote dictionary entry. The window is set up in
 * onActivityCreated(), the view in onCreateView(), and the buttons and the request in
 * onViewCreated(). The yes button starts the new-target flow, resets the target guide and posts a
 * sync event. The no button runs the action given to newInstance(). Because the dialog is not
 * cancelable, these two buttons hold the only dismiss calls in this class.
 */
package com.fenvatia.haoqing.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.remote.api.AppApiClient
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.expendfunction.click
import app.login.SyncEventPoster
import app.home.cards.NewTargetLauncher
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.haoqing.ui.versionguide.main.GuideMainActivityTargetV41X
import com.fenvatia.scale.R
import com.fenvatia.haoqing.app.databinding.LayoutTargetPlanTipsDialogBinding
import org.libpag.PAGFile

class TargetPlanTipsFragment : BaseDialogFragment() {

    private lateinit var binding: LayoutTargetPlanTipsDialogBinding
    /**
     * Set only by newInstance() and run only by the no button, never by the yes button.
     */
    private var finishAction: (() -> Unit)? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives a transparent, full-width, content-height window at the bottom of the screen,
        // dimming what lies behind by 0.7.
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.7f
            }
            setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
        // Together with isCancelable = false in onCreateView(), neither an outside touch nor back
        // closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutTargetPlanTipsDialogBinding.inflate(inflater, container, false)
        isCancelable = false
        // Window features must be requested before content is added, so this runs while the view
        // is still being inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scaleManImg?.run {
            setComposition(PAGFile.Load(context.assets, "pag/scale_man/scale_man_return_user_big_wave.pag"))
            play()
        }

        binding.yesBtn?.click {
            NewTargetLauncher.launch(context)
            GuideMainActivityTargetV41X.reset()
            SyncEventPoster.postSyncEvent(true)
            dismiss()
        }

        binding.noBtn?.click {
            finishAction?.invoke()
            dismiss()
        }

        AppApiClient().getCommonDict("weight_guide_txt")
            .subscribe(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    // A response that fails this check leaves contentTv unchanged. A successful
                    // one without a value key falls back to the default text.
                    if (t.checkIsAskSuccess(false)) {
                        val jsonObject = t.data
                        val containsKey = jsonObject.containsKey("value")
                        if (containsKey) {
                            val desc = jsonObject.getString("value")
                            binding.contentTv?.setText(desc)
                        } else {
                            binding.contentTv?.setText(ResourceUtils.getString(R.string.new_user_target_plan_tips_dialog_def_desc))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request shows the same default text as a missing key.
                    binding.contentTv?.setText(ResourceUtils.getString(R.string.new_user_target_plan_tips_dialog_def_desc))
                }
            })
    }

    companion object {
        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(cancelAction: (() -> Unit)? = null): TargetPlanTipsFragment {
            return TargetPlanTipsFragment().apply {
                // The wrapper keeps finishAction non-null, so with no cancelAction the no button
                // only dismisses.
                finishAction = { cancelAction?.invoke() }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            }
        }
    }
}
