/*
 * Shows a centered dialog that cannot be cancelled, offering to save a corrected food to the
 * custom list or to close the screen. `newInstance` stores the food id in the arguments, and
 * `correctionFoodId` reads it lazily on first use. Tapping save subscribes to the repository call.
 * The button stays disabled while the request runs, turns selected with success text when it
 * succeeds, and a saved event is then posted on the default EventBus. An error re-enables it.
 * Tapping complete finishes the whole host activity, not just the dialog.
 */
package com.fenvatia.scale.ui.activity.health.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.DimensionUtils

class FoodCorrectionResultDialog : BaseDialogFragment() {

    private val healthModel: HabitRepository by lazy {
        HabitRepository()
    }

    /**
     * Resolves to 0 when there are no arguments or the key is absent, so the save request would
     * then carry id 0.
     */
    private val correctionFoodId: Int by lazy {
        if (arguments != null) {
            arguments?.getInt(CORRECTION_FOOD_ID_KEY)?:0
        } else {
            0
        }
    }

    companion object {
        private const val CORRECTION_FOOD_ID_KEY = "correctionFoodId"

        /**
         * Use this instead of the constructor so the id survives fragment recreation through the
         * arguments bundle.
         */
        @JvmStatic
        fun newInstance(correctionFoodId: Int) =
                FoodCorrectionResultDialog().apply {
                    val bundle = Bundle().apply {
                        putInt(CORRECTION_FOOD_ID_KEY, correctionFoodId)
                    }
                    arguments = bundle
                }
    }

    var saveToCustomView: TextView? = null
    var completeView: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window features are requested before the superclass call, because a feature request must
        // come before content is added to the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // The dialog takes 80% of the screen width, for example 864 px on a 1080 px wide
                // screen.
                width = DimensionUtils.roundToInt(0.8f * DensityUtil2.getScreenWidth())
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // Together with `isCancelable = false`, neither outside taps nor back close the dialog, so
        // the buttons are the only way out.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_food_correction_result, null)
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        saveToCustomView = view.findViewById<TextView>(R.id.tv_save_to_custom)
        completeView = view.findViewById<TextView>(R.id.tv_complete)
        initView()
    }

    private fun initView() {
        saveToCustomView?.setOnClickListener {
            // ignore repeated taps in quick succession
            if (ClickUtils.isFastClick(R.id.tv_save_to_custom)) return@setOnClickListener
            // No disposal is kept for this subscription, so a response may arrive after the dialog
            // is gone, and the view fields are null-checked for that reason.
            healthModel.saveCorrectionFoodToCustom(correctionFoodId).subscribe(object : ContextSubscriber<HttpResponse<String>>(context) {
                override fun onRequestStart() {
                    super.onRequestStart()
                    saveToCustomView?.isEnabled = false
                }

                override fun onNext(t: HttpResponse<String>) {
                    super.onNext(t)
                    // The button is left disabled after success, which stops a second save of the
                    // same food.
                    saveToCustomView?.isSelected = true
                    saveToCustomView?.text = resources.getString(R.string.save_to_custom_success)
                    EventBus.getDefault().post(HabitEvents.CustomFoodSavedEvent())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // It is re-enabled only on failure, so the user can retry.
                    saveToCustomView?.isEnabled = true
                }
            })
        }

        completeView?.setOnClickListener {
            activity?.finish()
        }
    }
}
