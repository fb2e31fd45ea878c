/*
 * Drink settings screen that shows the daily goal and a sound-effect switch and opens either the
 * goal dialog or the reminder screen. The goal shown is the one last picked on this screen. Before
 * any pick, it is a default computed once from the latest weight record, falling back to the
 * KEY_GOAL extra. Picking a goal updates the label, remembers it, and asks DrinkPresenter to save
 * it. The sound switch writes straight to DrinkClockSettings.
 */
package com.fenvatia.scale.ui.activity.health.drink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityHealthDrinkSettingsBinding
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings
import com.fenvatia.scale.ui.activity.health.view.DrinkGoalDialog
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import unnamed.WeightChartDao2

class DrinkSettingsActivity : BaseMVPViewBindingActivity<DrinkPresenter, ActivityHealthDrinkSettingsBinding>(), WeekCalendarAdapter.DrinkView {

    /**
     * Lazy, so the intent and the current user are read only on the first getGoal call.
     */
    private val _goal: Int by lazy { calculateDefaultGoal() }

    // Latest goal picked on this screen, if any
    private var pickedGoal: Int? = null

    // Suggested goal from the latest weight, rounded to 0, 50 or 100 ml within the hundred
    private fun calculateDefaultGoal(): Int {
        // The extra, or 0 if it is absent, is the result when no weight record exists.
        var goal: Int = intent.getIntExtra(KEY_GOAL, 0)
        val userBase = UserManager.getInstance().getCurrentUser()
        val dao = WeightChartDao2(this)
        dao.getLastWeightChart(userBase.getUserId())?.let {
            // Sex value 1 uses 32.5 ml per weight unit and any other value 31.9, truncated to an
            // int.
            val dailyNeed = if (userBase.getSex() == 1) {
                (it.getWeight().toDouble() * 32.5).toInt()
            } else {
                (it.getWeight().toDouble() * 31.9).toInt()
            }
            val temp: Int = dailyNeed % 100
            var need = 0
            // Examples with the 32.5 factor: weight 62 gives 2015 and remainder 15, so it is
            // dropped; weight 70 gives 2275 and remainder 75, so it becomes 50.
            if (temp > 25) {
                val isShowFifity = temp in 26..75
                need = if (isShowFifity) {
                    50
                } else if (temp > 75) {
                    100
                } else {
                    temp
                }
            }
            // Keeps the whole hundreds and adds the rounded remainder, so 2275 becomes 2200 + 50 =
            // 2250.
            goal = dailyNeed / 100 * 100 + need
        }
        return goal
    }

    /**
     * A goal picked on this screen takes precedence over the computed default.
     */
    private fun getGoal(): Int = pickedGoal ?: _goal

    companion object {
        const val KEY_GOAL = "KEY_GOAL"

        @JvmStatic
        fun start(context: Context, goal: Int) {
            val intent = Intent(context, DrinkSettingsActivity::class.java)
            intent.putExtra(KEY_GOAL, goal)
            context.startActivity(intent)
        }
    }

    private fun initData() {
        binding.tvDrinkingGoals.text = "${getGoal()}ml"
        binding.switchSoundEffect.isChecked = DrinkClockSettings.isSoundEffectOn()
        // The switch saves immediately on every toggle.
        binding.switchSoundEffect.setOnCheckedChangeListener { buttonView, isChecked ->
            DrinkClockSettings.setSoundEffectOn(isChecked)
        }
    }

    private fun showGoalPicker() {
        // The dialog starts at the current goal, and the resize mode keeps its input visible above
        // the soft keyboard.
        DrinkGoalDialog(this, getGoal())
            .apply {
                getDialog().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                getDialog().showBottom()
            }.setOnGoalSelectedListener {
                // The label and pickedGoal change right away, whether or not the server save
                // succeeds.
                binding.tvDrinkingGoals.text = "${it}ml"
                pickedGoal = it
                mPresenter.saveGoal(it)
            }
    }

    override fun context(): Context {
        return this
    }

    /**
     * The presenter checks this so that it skips its success handling once the screen is closing.
     */
    override fun isFinish(): Boolean {
        return isFinishing
    }

    override fun createPresenter(): DrinkPresenter {
        return DrinkPresenter(this)
    }

    fun onClickEvent(view: View) {
        when (view.id) {
            R.id.layout_drinking_goals -> showGoalPicker()
            // Opens DrinkClockActivity.
            R.id.layout_notice -> DrinkClockActivity.start(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        initData()
        // Click listeners are attached after initData has filled in the goal and the switch.
        binding.layoutDrinkingGoals.setOnClickListener { onClickEvent(it) }
        binding.layoutNotice.setOnClickListener { onClickEvent(it) }
    }
}
