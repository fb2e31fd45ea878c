/*
 * Lets the user pick a training target (reduce fat, add muscle or keep) and pre-selects one from
 * the user's BMI and latest body-fat reading. When the view is created, initView fills the option
 * texts, works out and marks the recommendation, and passes it to applyTarget. applyTarget stores
 * the choice and reports it to the PlanChangeListener. Each option's click handler stores a new
 * choice the same way and then asks the listener to advance. The initial target reaches the
 * listener only if setChangeListener was called before the view is created.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.FragmentTrainSetTargetBinding
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import unnamed.WeightChartDao2

class TrainSetTargetFragment : BaseFragment2<BasePresenter, FragmentTrainSetTargetBinding>() {

    companion object {
        fun newInstance(): TrainSetTargetFragment = TrainSetTargetFragment()
    }

    /**
     * Element 1 of the body-index array, computed once on first read and then cached.
     */
    private val bmi by lazy { CourseUtils.getBodyIndexes(MainApplication.mContext)[1] }

    /**
     * Each read builds a new DAO and fetches the current user's latest record; initView reads it
     * only when the BMI is in the normal range.
     */
    private val bodyFat: Float
        get() = WeightChartDao2(MainApplication.mContext)
            .getLatestRecord(UserManager.getInstance().getUser().userId).fat

    /**
     * Assigned in initView before any click handler can read it.
     */
    private lateinit var target: TrainTarget

    private var changeListener: PlanChangeListener? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.layoutFat.setOnClickListener {
            // Tapping the option that is already selected skips changeTarget and only advances.
            if (target == TrainTarget.REDUCE_FAT) {
                changeListener?.next()
                return@setOnClickListener
            }
            applyTarget(TrainTarget.REDUCE_FAT)
            changeListener?.next()
        }

        binding.layoutMuscle.setOnClickListener {
            if (target == TrainTarget.ADD_MUSCLE) {
                changeListener?.next()
                return@setOnClickListener
            }
            applyTarget(TrainTarget.ADD_MUSCLE)
            changeListener?.next()
        }

        binding.layoutKeep.setOnClickListener {
            if (target == TrainTarget.KEEP) {
                changeListener?.next()
                return@setOnClickListener
            }
            applyTarget(TrainTarget.KEEP)
            changeListener?.next()
        }
    }

    private fun initView() {
        binding.layoutFat.setDesc(TrainTarget.REDUCE_FAT.targetDesc)
        binding.layoutMuscle.setDesc(TrainTarget.ADD_MUSCLE.targetDesc)
        binding.layoutKeep.setDesc(TrainTarget.KEEP.targetDesc)

        // Recommend a target from the BMI; in the normal BMI range the body fat decides
        when {
            // Both bounds are inclusive: a BMI of 24 recommends reducing fat. A BMI of 22 with 36%
            // fat also gives REDUCE_FAT, and with 20% fat gives ADD_MUSCLE. A BMI of 17 gives
            // ADD_MUSCLE.
            bmi >= 24 -> {
                target = TrainTarget.REDUCE_FAT
                binding.tvPlanTargetDesc.text =
                    getString(R.string.sport_plan_target_bmi_high_recommend)
            }

            bmi >= 18.5 -> {
                if (bodyFat >= 34) {
                    target = TrainTarget.REDUCE_FAT
                    binding.tvPlanTargetDesc.text =
                        getString(R.string.sport_plan_target_fat_high_recommend)
                } else {
                    target = TrainTarget.ADD_MUSCLE
                    binding.tvPlanTargetDesc.text =
                        getString(R.string.sport_plan_target_bmi_normal_recommend)
                }
            }

            else -> {
                target = TrainTarget.ADD_MUSCLE
                binding.tvPlanTargetDesc.text =
                    getString(R.string.sport_plan_target_bmi_low_recommend)
            }
        }
        // These flags follow the recommended target.
        binding.layoutFat.setRecommended(target == TrainTarget.REDUCE_FAT)
        binding.layoutMuscle.setRecommended(target == TrainTarget.ADD_MUSCLE)
        // KEEP can be selected but is never recommended.
        binding.layoutKeep.setRecommended(false)

        // Reports the recommendation without calling next(), so the flow stays on this step until
        // the user taps an option.
        applyTarget(target)

    }

    private fun applyTarget(target: TrainTarget) {
        this.target = target
        // With no listener set, only the local field changes.
        changeListener?.changeTarget(target)
    }

    fun setChangeListener(changeListener: PlanChangeListener) {
        this.changeListener = changeListener
    }
}
