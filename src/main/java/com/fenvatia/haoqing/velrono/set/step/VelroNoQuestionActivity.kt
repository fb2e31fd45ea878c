package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.widget.Toast
import app.locator.IntentKeys
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.velrono.databinding.ActivityVelroNoQuestionBinding

/**
 * The AI weight-loss plan's questionnaire: hosts the steps, one on top of the other, each naming the next through
 * [QuestionStepListener.onNext], and saves the plan on [QuestionStepListener.onPost]. Absent from the sources;
 * written from its binding (activity_weight_target_question), the steps, [VelroNoSetStepViewModel] and the hand-on
 * app.meal.MealNavigator.openNewTargetSet (the AI-plan branches of the target set, keep and Plus upgrade pages).
 * Once saved it closes: the set page under it takes the save event and opens the plan home (an upgrade opens it
 * from the view model).
 */
class VelroNoQuestionActivity :
    BaseMvvmViewBindingActivity<VelroNoSetStepViewModel, ActivityVelroNoQuestionBinding>(), QuestionStepListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.titleLayout.setBackOnClickListener { onBackPressed() }
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? AbsVelroNoQuestionStepFragment<*>)?.questionStepListener = this
        }
        supportFragmentManager.addOnBackStackChangedListener { showTip() }
        (intent.getSerializableExtra(IntentKeys.KEY_FROM_SOURCE) as? NewTargetSetSourceEnum)?.let { vm.setEnterMode(it) }
        (intent.getSerializableExtra(IntentKeys.NEW_TARGET_BEAN) as? NewTargetBean)?.let { vm.setTargetBean(it) }
        observe(this, vm.errorMessage) { if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        observe(this, vm.message) { if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // The steps need the body levels and the favourite foods; without a weighing there is no plan to make.
        observe(this, vm.dataReady) { ready ->
            if (!ready) finish() else if (savedInstanceState == null && currentStep() == null) onNext(EnumVelroNoQuestionStep.DIET)
        }
        observe(this, vm.saveDone) { if (it) finish() }
        if (savedInstanceState == null) vm.loadWeightChart() else showTip()
    }

    override fun onNext(questionStep: EnumVelroNoQuestionStep) {
        val current = currentStep()
        val next = createStep(questionStep)
        val transaction = supportFragmentManager.beginTransaction()
        if (current != null) transaction.hide(current).addToBackStack(null)
        transaction.add(binding.trainSetFragment.id, next, questionStep.name).commit()
        binding.tipsTv.text = next.getTipText()
    }

    override fun onPost() {
        val isChange = intent.getBooleanExtra(IntentKeys.KEY_IS_CHANGE, false)
        // A forced create is saved as a new plan (type 1); the plain target API's change calls carry no answers.
        vm.saveTarget(
            isChange && !intent.getBooleanExtra(IntentKeys.KEY_IS_FORCE_CREATE, false),
            intent.getBooleanExtra(IntentKeys.KEY_IS_FROM_KEEP, false),
            false,
            intent.getBooleanExtra(IntentKeys.KEY_IS_UPGRADE_AI_WEIGHT_TARGET, false),
        )
    }

    private fun currentStep() =
        supportFragmentManager.findFragmentById(binding.trainSetFragment.id) as? AbsVelroNoQuestionStepFragment<*>

    private fun showTip() {
        currentStep()?.let { binding.tipsTv.text = it.getTipText() }
    }

    private fun createStep(step: EnumVelroNoQuestionStep): AbsVelroNoQuestionStepFragment<*> = when (step) {
        EnumVelroNoQuestionStep.DIET -> DietQuestionFragment()
        EnumVelroNoQuestionStep.INTAKE -> VelroNoQuestionIntakeFragment()
        EnumVelroNoQuestionStep.EXPENDITURE -> VelroNoQuestionExpenditureFragment()
        EnumVelroNoQuestionStep.SPORT -> VelroNoQuestionSportFragment()
        EnumVelroNoQuestionStep.FASTING -> VelroNoQuestionFastingFragment()
        EnumVelroNoQuestionStep.STAPLE_FOOD -> VelroNoQuestionStapleFoodFragment()
        EnumVelroNoQuestionStep.VEGETABLE -> VelroNoQuestionVegetableFragment()
        EnumVelroNoQuestionStep.FRUIT -> VelroNoQuestionFruitFragment()
        EnumVelroNoQuestionStep.ALLERGEN -> VelroNoQuestionAllergenFragment()
        EnumVelroNoQuestionStep.SPORT_LEVEL -> VelroNoQuestionSportLevelFragment()
        EnumVelroNoQuestionStep.BIG_JUMP -> VelroNoQuestionBigJumpFragment()
    }
}
