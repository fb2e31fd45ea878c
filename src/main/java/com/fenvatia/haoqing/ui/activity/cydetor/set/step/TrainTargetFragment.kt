/*
 * One step of a training setup flow that picks a training target for the user. When the view is
 * created, a default target is chosen from the user's BMI and body-fat rate, and a matching
 * recommendation text and tip badges are shown. Tapping one of three option layouts stores the
 * target, reports it through the listener's changeTarget, and then advances with next(). The
 * listener must be set before the view is created, or the initial changeTarget call reaches no
 * one.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetTargetBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener
import app.locator.BodyLocator
import core.CoreProvidedType
import app.util7.UserInfoUtil
import appcontext.AppContextHolder

@StabilityInferred(parameters = 0)
class TrainTargetFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetTargetBinding>() {
    /**
     * Set in initView before the click listeners are bound, so a tap never reads it uninitialized.
     */
    private lateinit var target: TrainTarget

    private var changeListener: StepChangeListener? = null

    private fun bindClickListeners() {
        // If the tapped option is already selected, the step only advances; changeTarget fires
        // only when the target actually changes.
        binding.layoutFat.setOnClickListener {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before bindClickListeners so that target holds a value first.
        initView()
        bindClickListeners()
    }

    private fun initView() {
        binding.layoutFat.setDesc(TrainTarget.REDUCE_FAT.targetDesc)

        binding.layoutMuscle.setDesc(TrainTarget.ADD_MUSCLE.targetDesc)

        binding.layoutKeep.setDesc(TrainTarget.KEEP.targetDesc)

        // The fat tip shows when BMI is 24 or above, the muscle tip below that, and the keep tip
        // never.
        binding.layoutFat.setTipVisible(bmi >= 24f)
        binding.layoutMuscle.setTipVisible(bmi < 24f)
        binding.layoutKeep.setTipVisible(false)

        // For example, BMI 22 with fat 35 gives REDUCE_FAT, BMI 22 with fat 20 gives ADD_MUSCLE,
        // and BMI 17 gives ADD_MUSCLE with the low-BMI text.
        if (bmi >= 24f) {
            target = TrainTarget.REDUCE_FAT
            binding.tvPlanTargetDesc.text = getString(R.string.sport_plan_target_bmi_high_recommend)
        } else if (bmi >= 18.5) {
            if (fat >= 34) {
                target = TrainTarget.REDUCE_FAT
                binding.tvPlanTargetDesc.text = getString(R.string.sport_plan_target_fat_high_recommend)
            } else {
                target = TrainTarget.ADD_MUSCLE
                binding.tvPlanTargetDesc.text = getString(R.string.sport_plan_target_bmi_normal_recommend)
            }
        } else {
            target = TrainTarget.ADD_MUSCLE
            binding.tvPlanTargetDesc.text = getString(R.string.sport_plan_target_bmi_low_recommend)
        }
        // Reports the default choice to the listener, if one is set.
        applyTarget(target)
    }

    /**
     * 当前用户的 BMI，首次访问时读取一次。
     */
    val bmi: Float by lazy { readBmi() }

    /**
     * 当前用户最近一次称重的体脂率，没有记录时为 0。
     */
    val fat: Float
        get() {
            // Looked up again on every access. With no record this returns 0, so a normal-BMI user
            // without a weigh-in falls below 34 and gets ADD_MUSCLE.
            val weightInfo =
                BodyLocator.resolve(
                    CoreProvidedType).getWeightInfo(UserInfoUtil.getInstance().getCurrentUser().userId)
            if (weightInfo != null) {
                return weightInfo.fat
            }
            return 0.0f
        }

    fun setChangeListener(changeListener: StepChangeListener) {
        this.changeListener = changeListener
    }

    fun applyTarget(target: TrainTarget) {
        this.target = target
        changeListener?.changeTarget(target)
    }

    companion object {
        fun newInstance(): TrainTargetFragment = TrainTargetFragment()
        private fun readBmi(): Float {
            // Element 1 of the returned array is taken as the BMI; the lazy bmi property means
            // this runs at most once per fragment.
            val weightAndBmi = UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())
            return weightAndBmi[1]
        }
    }
}
