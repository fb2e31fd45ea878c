/*
 * A bottom-anchored dialog lets the user pick one input setting option on a wheel and reports the
 * choice as a 1-based type through a callback. newInstance stores the current type in the
 * arguments and attaches the listener. onCreateView inflates the binding, onViewCreated wires the
 * wheel and buttons, and onActivityCreated makes the window full width at the bottom. The wheel
 * keeps selectedIndex 0-based, and the code converts it to and from the 1-based type when the
 * dialog opens and when the user saves.
 */
package app.health.punch

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.databinding.DialogHealthPunchInputBinding
import com.fenvatia.maiwidget.ui.wheel.WheelPicker

class PunchInputDialog : BaseDialogFragment(), DefaultLifecycleObserver {
    companion object {
        const val ARG_CUR_TYPE = "CUR_TYPE"

        @JvmStatic
        fun newInstance(
            curType: Int,
            listener: ((Int) -> Unit)?
        ): PunchInputDialog {
            val dialog = PunchInputDialog()
            val bundle = Bundle()
            bundle.putInt(ARG_CUR_TYPE, curType)
            dialog.arguments = bundle
            // The listener is kept only in an instance field and is not written into the arguments
            // bundle.
            dialog.bindOnConfirm(listener)
            dialog.setStyle(0, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            return dialog
        }
    }

    fun bindOnConfirm(listener: ((Int) -> Unit)?) {
        onConfirm = listener
    }

    private var onConfirm: ((Int) -> Unit)? = null

    private val currentType: Int by lazy {
        // If arguments is null, the type is -1. If the bundle lacks the key, getInt returns 0,
        // which opens the wheel at index -1.
        arguments?.getInt(ARG_CUR_TYPE) ?: -1
    }

    /**
     * Each access reads the string array from resources again and builds a new list.
     */
    private val inputTypes: MutableList<String>
        get() {
            return resources.getStringArray(R.array.health_punch_input_setting_item).toMutableList()
        }

    private var selectedIndex = -1
    lateinit var vb: DialogHealthPunchInputBinding

    private fun initView() {
        arrayOf<View>(vb.btnBackTv, vb.btnSaveTv).batchViewOnClick { handleClick(this) }
        // The type is 1-based and wheel positions are 0-based, so type 3 selects position 2.
        selectedIndex = currentType - 1
        vb.wheelInputType.setSelectedItemPosition(selectedIndex)
        vb.wheelInputType.setData(inputTypes)
        vb.wheelInputType.setOnItemSelectedListener { picker, data, position -> onWheelSelected(picker, data, position) }
        vb.wheelInputType.isFocusableInTouchMode = true
    }

    private fun onWheelSelected(picker: WheelPicker, data: Any?, position: Int) {
        // This tracks the latest wheel position, so Save reports whatever the wheel shows.
        selectedIndex = position
    }

    private fun handleClick(v: View) {
        when (v) {
            vb.btnBackTv -> {
                dismiss()
            }
            vb.btnSaveTv -> {
                // The position is converted back to a type, so position 2 reports 3. If the wheel
                // never moved, the opening type is returned unchanged.
                onConfirm?.invoke(selectedIndex + 1)
                dismiss()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DialogHealthPunchInputBinding.inflate(inflater, container, false)
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs during view creation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent background, bottom gravity and full width together turn the dialog into
        // a bottom sheet over a dimmed screen.
        dialog?.window?.run {
            this.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            params.dimAmount = 0.7f
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // When a lifecycle this dialog observes is destroyed, the dialog closes along with it.
        dismiss()
    }
}
