/*
 * Shows the result of a food correction in a centred, transparent dialog that cannot be dismissed
 * by back press or outside touch. The correction food id comes from the fragment arguments set by
 * newInstance. Tapping the save button sends that id to
 * HealthRepository.syncCorrectionFoodToCustom2, and SaveObserver reflects the request state on the
 * same button. On success it also posts a ResultHolders.FoodHolder event on the default EventBus.
 * Tapping the complete button finishes the host activity. The views are looked up in onViewCreated
 * before initView attaches the listeners, so both button fields are null until then.
 */
package app.dialog4

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.BaseDialogFragment
import app.health4.ResultHolders
import app.util7.TouchAreaHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.scale.R

/**
 * 食物纠正过程结果显示
 */
class FoodCorrectionResultDialog : BaseDialogFragment() {
    private val presenter by lazy { HealthRepository() }
    /**
     * Read once, on first access, from the arguments written by newInstance; it falls back to 0
     * when there are no arguments.
     */
    val correctionFoodId by lazy { arguments?.getInt(ARG_CORRECTION_FOOD_ID) ?: 0 }
    /**
     * Both view fields stay null until onViewCreated looks them up, which is why SaveObserver and
     * the listeners reach them through safe calls.
     */
    var saveToCustomView: TextView? = null
    var completeView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        val layout = LayoutInflater.from(activity).inflate(R.layout.dialog_food_correction_result, null)
        // Together with setCanceledOnTouchOutside(false) in resetScreenLayoutParams, this keeps
        // the dialog open until one of its buttons is used.
        isCancelable = false
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        saveToCustomView = view.findViewById(R.id.tv_save_to_custom)
        completeView = view.findViewById(R.id.tv_complete)
        initView()
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(fullScreen: Boolean) {
        if (checkStateInvalid()) return
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes.let {
                it.gravity = Gravity.CENTER
                it.width = getWidthValue()
                it.height = getHeightValue()
                // The edited attributes object is assigned back to the window so the new gravity
                // and size take effect.
                window.attributes = it
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun onSaveToCustomClick(view: View) {
        // Quick repeated taps on this view id are dropped, so one press cannot start several sync
        // requests.
        if (TouchAreaHelper.isRapidRepeat(R.id.tv_save_to_custom)) return
        presenter.syncCorrectionFoodToCustom2(correctionFoodId).subscribe(SaveObserver(this, context))
    }

    class SaveObserver constructor(private val dialog: FoodCorrectionResultDialog, context: Context?) :
        SimpleDisposableObserver<HttpResponse<String>>(context) {

        override fun onStart() {
            super.onStart()
            // The button stays disabled while the request runs; only onError turns it back on, so
            // after a success it remains disabled and marked selected.
            dialog.saveToCustomView?.isEnabled = false
        }

        override fun onNext(t: HttpResponse<String>) {
            super.onNext(t)
            // Fragment resources need an attached context, so the view update is skipped once the
            // dialog is detached; the event below is still posted either way.
            if (dialog.isAdded) {
                dialog.saveToCustomView?.isSelected = true
                dialog.saveToCustomView?.text = dialog.resources.getString(R.string.save_to_custom_success)
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.FoodHolder())
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dialog.saveToCustomView?.isEnabled = true
        }
    }

    fun onCompleteClick(view: View) {
        // This closes the whole host activity, not just the dialog.
        activity?.finish()
    }

    private fun initView() {
        saveToCustomView?.setOnClickListener {
            onSaveToCustomClick(it)
        }
        completeView?.setOnClickListener {
            onCompleteClick(it)
        }
    }

    companion object {
        const val ARG_CORRECTION_FOOD_ID = "correctionFoodId"

        @JvmStatic
        fun newInstance(status: Int): FoodCorrectionResultDialog {
            val dialog = FoodCorrectionResultDialog()
            val b = Bundle()
            // The given value is stored as the correction food id that the save request later
            // sends.
            b.putInt(ARG_CORRECTION_FOOD_ID, status)
            dialog.arguments = b
            return dialog
        }
    }
}
