/*
 * A bottom dialog lets the user pick the fasting days of a seven-day week for a given fasting
 * recipe category, then passes them to the disclaimers dialog. The category arrives through the
 * fragment arguments. onViewCreated turns it into a required day count and title texts, fills the
 * list and wires the clicks. Each day tap updates both the item's selected flag and
 * selectedPositions, keeping them in step. Confirm becomes enabled only once the required count is
 * reached, and it sends the chosen day numbers as a comma-separated string.
 */
package com.fenvatia.haoqing.health.recipe.detail.fastdiet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.LightFastingStyle2SettingDialogBinding
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils

class LightFastingStyle2SettingDialog : BaseDialogFragment() {

    companion object {

        private const val ARG_FAST_DIET_TYPE = "FAST_DIET_TYPE"

        /**
         * Shows the dialog itself, so the caller gets back an instance that is already on screen.
         */
        fun newInstance(
            activity: FragmentActivity,
            recipeCategory: Int
        ): LightFastingStyle2SettingDialog {
            val dialog = LightFastingStyle2SettingDialog()
            val bundle = Bundle()

            bundle.putInt(ARG_FAST_DIET_TYPE, recipeCategory)

            dialog.arguments = bundle
            // The style is set before show so the bottom full-screen theme applies when the dialog
            // is created.
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            dialog.show(activity.supportFragmentManager, "LightFastingStyle2SettingDialog")

            return dialog
        }
    }

    lateinit var vb: LightFastingStyle2SettingDialogBinding

    /**
     * Stays 0 for an unrecognised category, so the size check in onDayItemClick rejects every tap
     * and confirm never becomes enabled.
     */
    private var fastDietDay:Int = 0

    private val fastDietDayAdapter: FastDietSettingDaysAdapter by lazy {
        FastDietSettingDaysAdapter()
    }

    /**
     * Each day value is its list position plus one, and the confirm string is built from these day
     * values rather than from positions.
     */
    private val dayList: List<DayItem> by lazy {
        listOf(
            DayItem(getString(R.string.fast_diet_day_one), 1, false),
            DayItem(getString(R.string.fast_diet_day_two), 2, false),
            DayItem(getString(R.string.fast_diet_day_three), 3, false),
            DayItem(getString(R.string.fast_diet_day_four), 4, false),
            DayItem(getString(R.string.fast_diet_day_five), 5, false),
            DayItem(getString(R.string.fast_diet_day_six), 6, false),
            DayItem(getString(R.string.fast_diet_day_seven), 7, false),
        )
    }

    /**
     * A missing argument falls back to 0, which lands in the else branch of onViewCreated.
     */
    private val recipeType:Int by lazy {
        arguments?.getInt(ARG_FAST_DIET_TYPE,0)?: 0
    }

    /**
     * Holds the same positions whose items have selected set to true; both must change together,
     * or the cap and the confirm check drift from what the list shows.
     */
    private var selectedPositions = HashSet<Int>()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            val mWindow = it.window ?: return
            mWindow.setBackgroundDrawableResource(R.color.transparent)
            val dialogParams = mWindow.attributes
            dialogParams.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is the screen height minus 88dp, which leaves a strip above the
                // sheet.
                height = com.fenvatia.utils.common.DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(
                    88f
                )
            }
            mWindow.attributes = dialogParams
            mWindow.setWindowAnimations(R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb =
            LightFastingStyle2SettingDialogBinding.inflate(
                inflater,
                container,
                false
            )
        // Requested here, before the dialog's content is shown, since a window feature can't be
        // requested after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return vb.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the two known categories set a day count and titles; any other value leaves the
        // title views untouched.
        when(recipeType){
            RecipeFastDietEnum.FIVE_AND_TWO.getRecipeCategory() -> {
                fastDietDay = RecipeFastDietEnum.FIVE_AND_TWO.getFastDietDay()
                vb.tvFastDietTitle.text = getString(RecipeFastDietEnum.FIVE_AND_TWO.getRecipeCategoryDesc()) + "设置"
                vb.tvFastDietDescTitle.text = getString(RecipeFastDietEnum.FIVE_AND_TWO.getRecipeCategoryDayDesc())

            }
            RecipeFastDietEnum.SIX_AND_ONE.getRecipeCategory() -> {
                fastDietDay = RecipeFastDietEnum.SIX_AND_ONE.getFastDietDay()
                vb.tvFastDietTitle.text = getString(RecipeFastDietEnum.SIX_AND_ONE.getRecipeCategoryDesc()) + "设置"
                vb.tvFastDietDescTitle.text = getString(RecipeFastDietEnum.SIX_AND_ONE.getRecipeCategoryDayDesc())

            }
            else -> {
                fastDietDay = 0

            }
        }


        with(vb.rvFastDietSettingDays) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = fastDietDayAdapter
        }

        fastDietDayAdapter.setList(dayList)
        fastDietDayAdapter.setOnItemClickListener{adapter, view, position ->
            onDayItemClick(adapter, view, position)
        }
        initClickEvent()
    }
    
    private fun onDayItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // No more new days once the required number of fasting days is selected
        if (!selectedPositions.contains(position)&& selectedPositions.size >= fastDietDay){
            return
        }
        // The bounds checks leave the first and last day with a single neighbour, and the week
        // does not wrap, so day 1 and day 7 can both be picked.
        val previousItem = if (position - 1 >= 0 && position - 1 < fastDietDayAdapter.data.size) fastDietDayAdapter.getItem(position - 1) else null
        val nextItem =   if (position + 1 >= 0 && position + 1 < fastDietDayAdapter.data.size) fastDietDayAdapter.getItem(position + 1) else  null
        // Fasting days must not be next to each other
        if (previousItem?.selected == true || nextItem?.selected == true){
            ToastUtils.show(getString(R.string.fast_diet_day_setting_space_tip), false)
            return
        }
        val item = fastDietDayAdapter.getItem(position)

        if (item.selected){
            selectedPositions.remove(position)
            item.selected = false
        }else{
            selectedPositions.add(position)
            item.selected = true
        }
        // Passing the new state as a payload lets the adapter do a partial rebind of just that
        // row.
        fastDietDayAdapter.notifyItemChanged(position,item.selected)
        // The cap above stops the set from growing past fastDietDay, so in practice this is true
        // exactly when the count equals it.
        vb.tvConfirm.isEnabled = fastDietDay > 0 && selectedPositions.size >= fastDietDay
    }

    private fun initClickEvent() {
        batchViewOnClick(
            arrayOf(vb.ivClose, vb.tvConfirm)
        ) {

            when (this) {
                vb.ivClose ->{
                    dismiss()
                }
                vb.tvConfirm -> {
                    // If the fragment is no longer attached to an activity, confirm does nothing,
                    // and this dialog is not dismissed either way.
                    lifecycleActivity?.let {
                        // Filters in list order, so picking day 5 and then day 2 still yields
                        // "2,5".
                        val dayString = fastDietDayAdapter.data.filter { it.selected }.joinToString(",") {
                            it.day.toString()
                        }
                        LightFastingDisclaimersDialog.showWithTimePeriodAndDays(it, fastDietDays = dayString)
                    }

                }
            }
        }
    }
}
