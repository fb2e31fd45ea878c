/*
 * A centered dialog, shown after a food has been corrected, that can save the corrected food to
 * the user's custom library or close the page. createInstance puts the food id in the fragment
 * arguments, and a lazy property reads it back the first time a save is made. onViewCreated looks
 * up both buttons before initView attaches their listeners, because the listeners use those view
 * fields. During a save the button is disabled when the request starts, marked selected with
 * success text when it returns, and enabled again only on error.
 */
package com.fenvatia.haoqing.health.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import org.greenrobot.eventbus.EventBus

class FoodCorrectionResultDialog : BaseDialogFragment() {

    /**
     * Passing the id through arguments lets it survive fragment recreation, unlike a constructor
     * parameter.
     */
    companion object Factory {
        private const val ARG_CORRECTION_FOOD_ID = "correctionFoodId"

        @JvmStatic
        fun createInstance(correctionFoodId: Int): FoodCorrectionResultDialog {
            val dialog = FoodCorrectionResultDialog()
            val bundle = Bundle()
            bundle.putInt(ARG_CORRECTION_FOOD_ID, correctionFoodId)
            dialog.arguments = bundle
            return dialog
        }
    }

    // 修正后的食物 id
    private val correctionFoodId by lazy { arguments?.getInt(ARG_CORRECTION_FOOD_ID) ?: 0 }

    private val healthModel by lazy { HealthModel() }

    // 保存到自定义库
    var saveToCustomView: TextView? = null

    // 完成按钮
    var completeView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        // Inflated without a parent; the dialog window's size and position are set in
        // resetScreenLayoutParams.
        val rootView = LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_food_correction_result, null)
        // The back key can't dismiss the dialog; tapping outside is turned off in
        // resetScreenLayoutParams.
        isCancelable = false
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        saveToCustomView = view.findViewById(R.id.tv_save_to_custom)
        completeView = view.findViewById(R.id.tv_complete)
        initView()
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(hasResetSize: Boolean) {
        if (checkStateInvalid()) return
        // 居中展示
        dialog?.window?.apply {
            // Transparent window background so only the layout's own shape is visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = widthValue
            attributes.height = heightValue
            setAttributes(attributes)
        }

        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // 保存到自定义库
        saveToCustomView?.setOnClickListener {
            // Repeated taps on this button id within a short interval are ignored, so only one
            // request is sent.
            if (ClickUtils.isFastClick(R.id.tv_save_to_custom)) return@setOnClickListener
            healthModel.saveCorrectionFoodToCustom(correctionFoodId)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(context) {
                    override fun onStart() {
                        super.onStart()
                        // Stays disabled after a success, so the same food can't be saved twice.
                        saveToCustomView?.isEnabled = false
                    }

                    override fun onNext(stringHttpResponse: HttpResponse<String>) {
                        super.onNext(stringHttpResponse)
                        // 保存成功：按钮置为选中状态并更新文案
                        saveToCustomView?.isSelected = true
                        saveToCustomView?.text = resources.getString(R.string.save_to_custom_success)
                        // 发送保存成功事件
                        EventBus.getDefault().post(HealthEvents.CustomFoodSavedEvent())
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Re-enabled so the user can retry after a failed save.
                        saveToCustomView?.isEnabled = true
                    }
                })
        }

        // 完成按钮：结束当前页面
        completeView?.setOnClickListener {
            // Finishes the host activity, which closes this dialog with it.
            lifecycleActivity?.finish()
        }
    }
}
