/*
 * Shows a bottom-anchored dialog listing two locally built modes, baby and pet; tapping one starts
 * ScaleWithBabyActivity with that mode's type and closes the dialog. onCreateView inflates the
 * binding into vb, onViewCreated wires the close button and the list, and onActivityCreated then
 * sizes and positions the dialog window.
 */
package com.fenvatia.haoqing.scale.activity.main.mode

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.family.baby.ScaleWithBabyActivity
import com.fenvatia.haoqing.scale.databinding.FragmentBabyOrPetModeBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils
import com.fenvatia.utils.common.ScreenUtils

/**
 * @Package: com.fenvatia.haoqing.scale.activity.main.mode
 * @Description: 选择使用模式弹框
 *
 */

class ScaleBabyOrPetDialogFragment : BaseDialogFragment() {
    private val babyModeAdapter by lazy { ScaleBabyOrPetModeAdapter() }
    lateinit var vb: FragmentBabyOrPetModeBinding

    companion object {
        @JvmStatic
        fun newInstance(): ScaleBabyOrPetDialogFragment {
            return ScaleBabyOrPetDialogFragment().apply {
                // setStyle has to be applied before the dialog is created, so it is set here at
                // construction rather than in a lifecycle callback.
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            // Example: with a 2000 px screen height and 3x density, 80 dp becomes 240 px, so the
            // window is 1760 px tall and leaves a gap at the top.
            window.attributes.let {
                it.gravity = Gravity.BOTTOM
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = ScreenUtils.getScreenHeight(context) - DensityUtils.dpToPx(80f)
                // The attributes object is assigned back to the window so that the changed gravity
                // and size take effect.
                window.attributes = it
            }
            window.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // vb is lateinit and is set only here, so any access before onCreateView throws.
        vb = FragmentBabyOrPetModeBinding.inflate(inflater, container, false)
        // requestFeature only works before the window content is added, which is why it runs
        // during view creation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.ivClose?.click {
            dismiss()
        }

        vb.rvScaleBabyMode?.let { mRv ->
            mRv.layoutManager = LinearLayoutManager(mRv.context)
            mRv.adapter = babyModeAdapter
            // Only modeType 1 and 2 are handled, and each starts the activity with 888 and the
            // type. Any other type does nothing and leaves the dialog open.
            babyModeAdapter.setOnItemClickListener { adapter, view, position ->
                when (babyModeAdapter.getItem(position).modeType) {
                    1 -> {
                        ScaleWithBabyActivity.start(view.context, 888, 1)
                        dismiss()
                    }

                    2 -> {
                        ScaleWithBabyActivity.start(view.context, 888, 2)
                        dismiss()
                    }
                }
            }
            // The list is submitted after the adapter and click listener are in place, with the
            // baby entry first and the pet entry second.
            babyModeAdapter.setList(buildModeList())
        }
    }

    /**
     * The mode types 1 and 2 built here must match the values in the click handler's when
     * branches.
     */
    private fun buildModeList(): MutableList<ScaleBabyModeBean> {
        return mutableListOf<ScaleBabyModeBean>().apply {
            add(
                ScaleBabyModeBean(
                    R.string.scale_baby_mode_name,
                    R.drawable.ic_scale_family_baby_mode,
                    1
                )
            )
            add(
                ScaleBabyModeBean(
                    R.string.scale_pet_mode_name,
                    R.drawable.ic_scale_family_pet_mode,
                    2
                )
            )
        }
    }
}
