/*
 * Lets the user pick fasting days of the week for a plan category passed in as an int argument,
 * with a fixed quota and no two neighbouring days. onViewCreated maps the category through
 * RecipeFastDietEnum to a quota (fastDietDay) and headings, fills the list with seven days, and
 * wires onDayClick and the buttons. onDayClick keeps selectedPositions and each item's isSelected
 * in step, and it enables confirm once the quota is met. Confirm sends the selected day numbers,
 * comma-joined, to LightFastingDisclaimersDialog.
 */
package fasting.dialog

import com.fenvatia.haoqing.health.recipe.detail.fastdiet.LightFastingDisclaimersDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.date.DensityUtils
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import display.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.databinding.LightFastingStyle2SettingDialogBinding
import com.fenvatia.haoqing.health.recipe.detail.fastdiet.RecipeFastDietEnum
import com.fenvatia.haoqing.health.recipe.detail.fastdiet.DayItem as FastDietDay
import com.fenvatia.haoqing.health.recipe.detail.fastdiet.FastDietSettingDaysAdapter as FastDietDayAdapter
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils

/**
 * 五加二 、六加一 方案设置
 */
class LightFastingStyle2SettingDialog : BaseDialogFragment() {

    companion object {
        const val ARG_FAST_DIET_TYPE = "FAST_DIET_TYPE"

        /**
         * Stores the type in arguments, where readFastDietType reads it. It then styles and shows
         * the dialog, so the returned instance is already showing.
         */
        fun newInstance(activity: FragmentActivity, fastDietType :Int): LightFastingStyle2SettingDialog {
            return LightFastingStyle2SettingDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FAST_DIET_TYPE, fastDietType)
                }
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme)
                show(activity.supportFragmentManager, "LightFastingStyle2SettingDialog")
            }
        }
    }

    /**
     * Lazy because getString needs an attached fragment. The first access happens in
     * onViewCreated.
     */
    private val days: List<FastDietDay> by lazy { createDays() }
    private val adapter: FastDietDayAdapter by lazy { createAdapter() }
    lateinit var binding: LightFastingStyle2SettingDialogBinding
    private val fastDietType: Int by lazy { readFastDietType() }
    /**
     * Number of days that must be picked. It stays 0 for an unknown type, which blocks every new
     * pick in onDayClick.
     */
    private var fastDietDay = 0
    private var selectedPositions = HashSet<Int>()

    private fun createDays(): List<FastDietDay> {
        val day1 = getString(R.string.fast_diet_day_one)
        val day2 = getString(R.string.fast_diet_day_two)
        val day3 = getString(R.string.fast_diet_day_three)
        val day4 = getString(R.string.fast_diet_day_four)
        val day5 = getString(R.string.fast_diet_day_five)
        val day6 = getString(R.string.fast_diet_day_six)
        val day7 = getString(R.string.fast_diet_day_seven)

        // Day numbers run 1 to 7 in list order, so the day in a row is its position plus one.
        return listOf(
            FastDietDay(day1,1, false),
            FastDietDay(day2,2, false),
            FastDietDay(day3,3, false),
            FastDietDay(day4,4, false),
            FastDietDay(day5,5, false),
            FastDietDay(day6,6, false),
            FastDietDay(day7,7, false)
        )
    }

    private fun createAdapter(): FastDietDayAdapter {
        return FastDietDayAdapter()
    }

    private fun bindClickListeners() {
        arrayOf<View>(binding.ivClose, binding.tvConfirm).batchViewOnClick {
            handleBatchClick(this)
        }
    }

    private fun handleBatchClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
            binding.tvConfirm -> {
                activity?.let { fragmentActivity ->
                    val daysStr = adapter.data.filter { it.isSelected }.map { it.toDayNumber() }.joinToString(",")
                    LightFastingDisclaimersDialog.show(fragmentActivity, fastDietDays = daysStr)
                }
            }
        }
    }

    private fun  FastDietDay.toDayNumber() =  this.day.toString()

    private fun onDayClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rejects a new pick once the quota is reached but still lets a selected row be cleared.
        // With fastDietDay at 0, every new pick is rejected because size >= 0 always holds.
        if (!selectedPositions.contains(position) && selectedPositions.size >= fastDietDay) {
            return
        }

        // Selected fasting days may not be next to each other
        val prev = this.adapter.data.getOrNull(position -1)
        val next = this.adapter.data.getOrNull(position +1)
        if(prev?.isSelected == true || next?.isSelected == true ){
            ToastUtils.showToast(getString(R.string.fast_diet_day_setting_space_tip),false)
            return
        }

        val item = this.adapter.getItem(position)
          if(item.isSelected){
              selectedPositions.remove(position)
              item.isSelected = false
          }else{
              selectedPositions.add(position)
              item.isSelected = true
          }
        // Passes the new selected flag as the change payload for that one row.
        this.adapter.notifyItemChanged(position,item.isSelected)

        // Confirm is enabled only while the quota is met. With a quota of 2, picking Day 1 leaves
        // it disabled, adding Day 3 enables it, and clearing Day 1 disables it again.
        binding?.tvConfirm?.isEnabled = fastDietDay >0 && selectedPositions.size >= fastDietDay
    }

    private fun readFastDietType(): Int {
        // Falls back to 0 when the arguments or the key are missing, which leads to a quota of 0.
        return arguments?.getInt(ARG_FAST_DIET_TYPE, 0) ?: 0
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The sheet is anchored at the bottom, full width, and 88 dp shorter than the
                // screen.
                height = DensityUtils.getScreenHeight(this@LightFastingStyle2SettingDialog.context) - DensityUtil.dpToPx(88f)
            }
            setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LightFastingStyle2SettingDialogBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the two enum categories set a quota and the headings. Any other value leaves the
        // headings as the layout has them and fastDietDay at 0.
        if(fastDietType ==  RecipeFastDietEnum.FIVE_AND_TWO.recipeCategory){
            fastDietDay =RecipeFastDietEnum.FIVE_AND_TWO.fastDietDay
            binding?.tvFastDietTitle?.text = getString(RecipeFastDietEnum.FIVE_AND_TWO.recipeCategoryDesc) + "设置"
            binding?.tvFastDietDescTitle?.text = getString(RecipeFastDietEnum.FIVE_AND_TWO.recipeCategoryDayDesc)
        }else if(fastDietType == RecipeFastDietEnum.SIX_AND_ONE.recipeCategory){
            fastDietDay = RecipeFastDietEnum.SIX_AND_ONE.fastDietDay
            binding?.tvFastDietTitle?.text =getString(RecipeFastDietEnum.SIX_AND_ONE.recipeCategoryDesc)  + "设置"
            binding?.tvFastDietDescTitle?.text = getString(RecipeFastDietEnum.SIX_AND_ONE.recipeCategoryDayDesc)
        }else{
            fastDietDay = 0
        }

        binding?.rvFastDietSettingDays?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LightFastingStyle2SettingDialog.adapter
            // Although it runs inside apply on the RecyclerView, this targets the dialog's adapter
            // field, and it is the first access that builds the lazy days list.
            this@LightFastingStyle2SettingDialog.adapter.setList(days)
        }

        // Registered after fastDietDay is set above, because onDayClick reads it.
        this.adapter.setOnItemClickListener(::onDayClick)
        bindClickListeners()
    }
}
