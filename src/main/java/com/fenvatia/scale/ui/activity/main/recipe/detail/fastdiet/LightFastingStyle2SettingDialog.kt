/*
 * Shows a bottom sheet where the user picks which days of the week are fasting days for a 5:2 or
 * 6:1 plan, then passes the picked days on to the disclaimers dialog. The plan type comes in
 * through the fragment arguments. In onViewCreated that type sets the number of days to pick and
 * the titles, fills the list with seven days and installs the click rules. Each day's selection is
 * kept twice, in the item's isSelected flag and in selectedPositions, and the click handler
 * changes both together.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail.fastdiet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.LightFastingStyle2SettingDialogBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import toast.ToastUtil
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

class LightFastingStyle2SettingDialog : BaseDialogFragment() {
    companion object {
        private const val FAST_DIET_TYPE_KEY = "FAST_DIET_TYPE"
        /**
         * Creates the dialog and also shows it, so callers get back a dialog that is already on
         * screen.
         */
        fun newInstance(activity: FragmentActivity, type: Int): LightFastingStyle2SettingDialog {
            val dialog = LightFastingStyle2SettingDialog()
            val bundle = Bundle()
            bundle.putInt(FAST_DIET_TYPE_KEY, type)
            dialog.arguments = bundle
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            val manager = activity.supportFragmentManager
            dialog.show(manager, "LightFastingStyle2SettingDialog")
            return dialog
        }
    }

    private val dayAdapter by lazy { FastDietSettingDaysAdapter() }
    /**
     * List positions 0 to 6 hold day numbers 1 to 7, so a day's number is its position plus one.
     * All days start unselected.
     */
    private val dayList by lazy {
        listOf(
            FastDietDay(getString(R.string.fast_diet_day_one), 1, false),
            FastDietDay(getString(R.string.fast_diet_day_two), 2, false),
            FastDietDay(getString(R.string.fast_diet_day_three), 3, false),
            FastDietDay(getString(R.string.fast_diet_day_four), 4, false),
            FastDietDay(getString(R.string.fast_diet_day_five), 5, false),
            FastDietDay(getString(R.string.fast_diet_day_six), 6, false),
            FastDietDay(getString(R.string.fast_diet_day_seven), 7, false)
        )
    }

    /**
     * With no arguments this falls back to 0. That matches neither plan category, so no days can
     * be picked.
     */
    private val recipeType: Int by lazy {
        arguments?.getInt(FAST_DIET_TYPE_KEY, 0) ?: 0
    }

    /**
     * The number of fasting days to pick; 0 means the confirm button never becomes enabled.
     */
    private var dietDays = 0
    private val selectedPositions = HashSet<Int>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Requesting a window feature must come before the dialog's content is set, so this call
        // has to stay ahead of the super call.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            this.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The sheet is as tall as the screen less 88dp, which leaves a gap above it.
            layoutParams.height = DensityUtil2.getScreenHeight() - DensityUtil2.dp2px(88.0f)
            attributes = layoutParams
            setWindowAnimations(R.style.plan_calendar_dialog_anim)
        }
    }

    lateinit var vb: LightFastingStyle2SettingDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = LightFastingStyle2SettingDialogBinding.inflate(inflater, container, false)
        return vb.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when(recipeType) {
            RecipeFastDietEnum.FIVE_AND_TWO.recipeCategory -> {
                dietDays = RecipeFastDietEnum.FIVE_AND_TWO.getFastDietDay()
                vb.tvFastDietTitle?.text = "${getString(RecipeFastDietEnum.FIVE_AND_TWO.recipeCategoryDesc)}设置"
                vb.tvFastDietDescTitle?.text = getString(RecipeFastDietEnum.FIVE_AND_TWO.recipeCategoryDayDesc)
            }

            RecipeFastDietEnum.SIX_AND_ONE.recipeCategory -> {
                dietDays = RecipeFastDietEnum.SIX_AND_ONE.getFastDietDay()
                vb.tvFastDietTitle?.text = "${getString(RecipeFastDietEnum.SIX_AND_ONE.recipeCategoryDesc)}设置"
                vb.tvFastDietDescTitle?.text = getString(RecipeFastDietEnum.SIX_AND_ONE.recipeCategoryDayDesc)
            }

            else -> {
                dietDays = 0
            }
        }

        vb.rvFastDietSettingDays?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = dayAdapter
            dayAdapter.setNewData(dayList)
        }
        dayAdapter.setOnItemClickListener { _, _, position ->
            if (selectedPositions.contains(position) || selectedPositions.size < dietDays) {
                val preItem = if (position - 1 >= 0 && position - 1 < dayAdapter.data.size) {
                    dayAdapter.getItem(position - 1)
                } else {
                    null
                }

                val nextItem = if (position + 1 >= 0 && position + 1 < dayAdapter.data.size) {
                    dayAdapter.getItem(position + 1)
                } else {
                    null
                }
                // Fasting days must not be next to each other
                if (preItem?.isSelected == true || nextItem?.isSelected == true) {
                    ToastUtil.show(getString(R.string.fast_diet_day_setting_space_tip), false)
                    return@setOnItemClickListener
                }

                val data = dayAdapter.getItem(position)
                if (data.isSelected) {
                    selectedPositions.remove(position)
                    data.isSelected = false
                } else {
                    selectedPositions.add(position)
                    data.isSelected = true
                }
                // The new state is passed as a payload, so the adapter can do a partial rebind of
                // the row.
                dayAdapter.notifyItemChanged(position, data.isSelected)
                // Picks are capped at dietDays, so this is true only when exactly dietDays days
                // are chosen.
                vb.tvConfirm?.isEnabled = dietDays > 0 && selectedPositions.size >= dietDays
            }
        }
        initClickEvents()
    }

    private fun initClickEvents() {
        // One handler serves both views; `this` is the view that was clicked.
        arrayOf(vb.ivClose, vb.tvConfirm).batchViewOnClick {
            if (this == vb.ivClose) {
                this@LightFastingStyle2SettingDialog.dismiss()
            } else if (this == vb.tvConfirm) {
                (activity)?.let { activity ->
                    val fastDietDays =
                        dayAdapter.data.filter { day -> day.isSelected }.joinToString(",") {
                            it.day.toString()
                        }
                    LightFastingDisclaimersDialog.launcher.show(
                        activity,
                        fastDietDays = fastDietDays
                    )
                }
            }
        }
    }
}
