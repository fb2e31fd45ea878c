/*
 * Shows a bottom dialog with a wheel for choosing an input type. The type comes in 1-based through
 * newInstance, while the wheel works with 0-based positions. Save reports the chosen position plus
 * one to the callback and then dismisses; Back only dismisses. The callback lives only in a field
 * set by newInstance, so a fragment that is recreated without it just dismisses on Save. As a
 * DefaultLifecycleObserver, it dismisses itself when an observed lifecycle is destroyed; its other
 * observer methods only call super.
 */
package com.fenvatia.haoqing.health.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.DialogHealthPunchInputBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class HealthPunchInputSettingDialog : BaseDialogFragment(), DefaultLifecycleObserver {

    /**
     * Yields -1 when there are no arguments. A missing key makes getInt return 0, which leads to a
     * selectedIndex of -1.
     */
    private val curTypeLazy = lazy {
        arguments?.getInt(CUR_TYPE_KEY) ?: -1
    }

    private val curType: Int
        get() = curTypeLazy.value


    /**
     * Holds the 0-based wheel position. Save sends this value plus one.
     */
    private var selectedIndex = -1

    private var onSelectedCallback: ((Int) -> Unit)? = null

    lateinit var vb: DialogHealthPunchInputBinding

    companion object {
        @JvmStatic
        fun newInstance(curType: Int, onSelectedCallback: ((Int) -> Unit)?): HealthPunchInputSettingDialog {
            return HealthPunchInputSettingDialog().apply {
                arguments = bundleOf(
                    CUR_TYPE_KEY to curType
                )
                this.onSelectedCallback = onSelectedCallback
                setStyle(
                    STYLE_NORMAL,
                    R.style.FullScreenDialogTheme
                )
            }
        }
        private const val CUR_TYPE_KEY = "CUR_TYPE"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pins the window to the bottom edge at full width, with its height following the content.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            params.dimAmount = 0.7f
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        vb = DialogHealthPunchInputBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private fun initView() {
        batchViewOnClick(
            arrayOf(vb.btnBackTv, vb.btnSaveTv)
        ) {
            // The click lambda's receiver is the view that was tapped, and it is matched against
            // the two buttons.
            when (this) {
                vb.btnBackTv -> {
                    dismiss()
                }

                vb.btnSaveTv -> {
                    onSelectedCallback?.invoke(selectedIndex + 1)
                    dismiss()
                }
            }
        }
        // Example: a curType of 2 preselects position 1, so pressing Save without scrolling sends
        // 2 back.
        selectedIndex = curType - 1
        // 选中当前的输入类型
        vb.wheelInputType.apply {
            setSelectedItemPosition(selectedIndex)
            data = loadInputItems()
            // Every scroll updates selectedIndex, but nothing reaches the caller until Save is
            // pressed.
            setOnItemSelectedListener { _, _, position ->
                selectedIndex = position
            }
            isFocusableInTouchMode = true
        }

    }

    private fun loadInputItems(): List<String> = resources.getStringArray(R.array.health_punch_input_setting_item).toList()

    /**
     * Runs when an observed lifecycle is destroyed, closing the dialog together with it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        this.dismiss()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }


}
