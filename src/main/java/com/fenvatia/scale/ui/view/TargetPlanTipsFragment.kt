/*
 * Shows a bottom-anchored dialog that cannot be cancelled, with an animated PAG figure, yes and no
 * buttons, and body text loaded from a remote app config key. newInstance wraps the caller's
 * optional cancel callback and applies the dialog theme. onActivityCreated then shapes the window,
 * and onViewCreated wires the buttons and requests the text. The yes path opens the main card flow
 * and ends the guide, the no path runs the cancel callback, and both dismiss the dialog.
 */
package com.fenvatia.scale.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alibaba.fastjson.JSONObject
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.ContextSubscriber
import app.util7.ResourceUtils
import com.fenvatia.scale.databinding.LayoutTargetPlanTipsDialogBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.bean.main.MainCardHelper
import com.fenvatia.scale.logic.http.app.AlertRequest
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.ui.versionguide.main.GuideMainActivityTargetV41X
import org.libpag.PAGFile

class TargetPlanTipsFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(cancelAction: (() -> Unit)? = null) = TargetPlanTipsFragment().apply {
            // The wrapper keeps cancelAction non-null even when the caller passes nothing, so the
            // no button then just dismisses.
            this.cancelAction = { cancelAction?.invoke() }
            setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
        }
    }

    private lateinit var binding: LayoutTargetPlanTipsDialogBinding
    private var cancelAction: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature has to run before the dialog gets its content view, which
        // super.onActivityCreated sets; calling it afterwards throws an AndroidRuntimeException.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Darkens the screen behind the dialog to 70%.
                dimAmount = 0.7f
            }
            attributes = params
            setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
        // Together with setCancelable(false) in onCreateView, this means neither back nor an
        // outside touch closes the dialog, only the two buttons.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutTargetPlanTipsDialogBinding.inflate(inflater, container, false)
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding fields are nullable, so a layout variant without one of these views skips
        // that step.
        binding.scaleManImg?.run {
            composition = PAGFile.Load(context.assets, "pag/scale_man/scale_man_return_user_big_wave.pag")
            play()
        }
        binding.yesBtn?.click {
            MainCardHelper.open(context)
            GuideMainActivityTargetV41X.finishGuide()
            dismiss()
        }
        binding.noBtn?.click {
            cancelAction?.invoke()
            dismiss()
        }
        // The layout's own text stays shown until a response arrives, and a response that fails
        // checkIsAskSuccess leaves it unchanged.
        AlertRequest().getAppConfig("weight_guide_txt")
            .subscribe(object : ContextSubscriber<HttpResponse<JSONObject>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        t.data.run {
                            // A successful response without a "value" key falls back to the same
                            // default string as a request error.
                            if (containsKey("value")) {
                                val data = getString("value")
                                binding.contentTv?.text = data
                            } else {
                                binding.contentTv?.text = ResourceUtils.getString(R.string.new_user_target_plan_tips_dialog_def_desc)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.contentTv?.text = ResourceUtils.getString(R.string.new_user_target_plan_tips_dialog_def_desc)
                }
            })
    }

}
