/*
 * Recommends a training target from the user's BMI and, for a normal BMI, their latest body-fat
 * reading. It shows the matching explanation and highlights the recommended row. The default is
 * reported to the SportDayChangeListener without advancing. Tapping a row reports the new target
 * if it changed, then asks the listener to advance. The listener has to be set before the view is
 * created, or the default report goes nowhere.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetTargetBinding
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import appcontext.AppContextHolder

class TrainSetTargetFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentTrainSetTargetBinding>() {

    companion object {
        fun newInstance(): TrainSetTargetFragment {
            return TrainSetTargetFragment()
        }
    }

    // 第二项为用户BMI
    private val bmi: Float by lazy { UserManager.getUserBodyIndexes(AppContextHolder.getContext())[1] }

    /**
     * Assigned in initView before the clicks are bound. The handlers compare against it, and
     * reading it earlier would throw.
     */
    private lateinit var target: TrainTarget
    private var listener: SportDayChangeListener? = null

    private fun bindClicks() {

        // Tapping the target already chosen just advances. Choosing a different one stores and
        // reports it first, then advances.
        binding.layoutFat.setOnClickListener {
            if (target == TrainTarget.REDUCE_FAT) {
                listener?.next()
            } else {
                selectTarget(TrainTarget.REDUCE_FAT)
                listener?.next()
            }
        }

        binding.layoutMuscle.setOnClickListener {
            if (target == TrainTarget.ADD_MUSCLE) {
                listener?.next()
            } else {
                selectTarget(TrainTarget.ADD_MUSCLE)
                listener?.next()
            }
        }

        binding.layoutKeep.setOnClickListener {
            if (target == TrainTarget.KEEP) {
                listener?.next()
            } else {
                selectTarget(TrainTarget.KEEP)
                listener?.next()
            }
        }
    }

    /**
     * Keeps the local choice and the listener's copy in step. With no listener, only the field
     * changes.
     */
    private fun selectTarget(targetIndex: TrainTarget) {
        target = targetIndex
        listener?.changeTarget(target)
    }

    private fun getBodyFat(): Float {
        val weightInfo = TargetApi.getInstance().getLastWeightInfo(UserManager.getInstance().getUserInfo().getUserId())
        // With no stored weight record the fat falls back to 0. For a normal BMI, initView treats
        // that as below 34 and picks ADD_MUSCLE.
        return weightInfo?.fat ?: 0f
    }

    private fun initView() {

        binding.layoutFat.setTitle(TrainTarget.REDUCE_FAT.targetDesc)
        binding.layoutMuscle.setTitle(TrainTarget.ADD_MUSCLE.targetDesc)
        binding.layoutKeep.setTitle(TrainTarget.KEEP.targetDesc)

        // The branches are checked from the top. A BMI of 24 or more picks REDUCE_FAT, 18.5 up to
        // 24 consults body fat, and anything lower picks ADD_MUSCLE. For example, BMI 22 with fat
        // 36 gives REDUCE_FAT and the fat-high text, while BMI 22 with fat 20 gives ADD_MUSCLE.
        when {
            bmi >= 24f -> {
                target = TrainTarget.REDUCE_FAT
                binding.tvPlanTargetDesc.setText(getString(R.string.sport_plan_target_bmi_high_recommend))
            }
            bmi >= 18.5f -> {
                if (getBodyFat() >= 34f) {
                    target = TrainTarget.REDUCE_FAT
                    binding.tvPlanTargetDesc.setText(getString(R.string.sport_plan_target_fat_high_recommend))
                } else {
                    target = TrainTarget.ADD_MUSCLE
                    binding.tvPlanTargetDesc.setText(getString(R.string.sport_plan_target_bmi_normal_recommend))
                }
            }
            else -> {
                target = TrainTarget.ADD_MUSCLE
                binding.tvPlanTargetDesc.setText(getString(R.string.sport_plan_target_bmi_low_recommend))
            }
        }
        // Highlighting follows the recommended default.
        binding.layoutFat.setHighlighted(target == TrainTarget.REDUCE_FAT)
        binding.layoutMuscle.setHighlighted(target == TrainTarget.ADD_MUSCLE)
        // KEEP is never the recommendation, so it always starts unhighlighted.
        binding.layoutKeep.setHighlighted(false)
        // Reports the recommended default to the listener without calling next, so the step waits
        // for a tap.
        selectTarget(target)
    }

    fun setChangeListener(listener: SportDayChangeListener) {
        this.listener = listener

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView assigns target, which the click handlers compare against, so it must run first.
        initView()
        bindClicks()
    }
}
