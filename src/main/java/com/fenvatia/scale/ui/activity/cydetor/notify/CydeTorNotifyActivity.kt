/*
 * Shows the training reminder screen, where a switch turns the reminder on or off and, when it is
 * on, a bottom layout lets the user pick a reminder time. The plan passed to start() is read
 * lazily from the intent and converted into alert beans, which the time picker receives. Every
 * on/off change goes through setTrainNotifyChecked, which saves the state through
 * TrainNotifyHelper, keeps the switch in step and animates the bottom layout in or out. The shown
 * time text is refreshed when the picker is dismissed. No presenter is created.
 */
package com.fenvatia.scale.ui.activity.cydetor.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.fenvatia.maiwidget.ui.wheel.WheelPickerPopup
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityCydeTorNotifyBinding
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.set.preview.TrainPreviewConverter
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter

class CydeTorNotifyActivity :
    BaseMVPViewBindingActivity<BasePresenter, ActivityCydeTorNotifyBinding>() {

    companion object {

        /**
         * start() writes the plan under this key and trainDetailBean reads it back, so both sides
         * must keep using the same key.
         */
        private const val ALTER_BEAN_EXTRA_KEY = "SPORT_ALTER_BEAN"

        @JvmStatic
        fun start(context: Context, trainCustomPlan: TrainDetailBean?) {
            val intent = Intent(context, CydeTorNotifyActivity::class.java)
            intent.putExtra(
                ALTER_BEAN_EXTRA_KEY,
                trainCustomPlan
            )
            context.startActivity(intent)
        }
    }


    /**
     * This is resolved once, on first access, and is null when the extra is missing or is not a
     * TrainDetailBean.
     */
    private val trainDetailBean: TrainDetailBean? by lazy {
        val intent = intent
        intent?.getSerializableExtra(ALTER_BEAN_EXTRA_KEY) as? TrainDetailBean
    }


    /**
     * init() assigns this before the click listener that reads it is attached. It is empty when
     * there is no plan or no course list.
     */
    private lateinit var alterBeanList: List<SportPlanAlertBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        init()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    private fun init() {
        // The saved state is applied before the listener is attached, so this first sync of the
        // switch does not pass through the permission check.
        setTrainNotifyChecked(TrainNotifyHelper.isNotifyChecked())
        binding.trainSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && TrainNotifyHelper.hasNotifyPermission(this)) {
                setTrainNotifyChecked(true)
            } else {
                setTrainNotifyChecked(false)
            }
        }
        alterBeanList =
            trainDetailBean?.userTrainEveryCourseList?.let { TrainPreviewConverter.convert(it) }
                ?: ArrayList()
        // The picker can be null. When it closes, the time text is re-read so that it shows
        // whatever the helper now holds.
        binding.inputTimeLayout.setOnClickListener {
            val timePopWindow: WheelPickerPopup? =
                TrainNotifyHelper.showTimePicker(binding.inputTimeLayout, alterBeanList)
            timePopWindow?.let {
                timePopWindow.popupWindow?.setOnDismissListener {
                    refreshNotifyTime()
                }
            }
        }
    }

    private fun refreshNotifyTime() {
        binding.tvTrainNotifyTime.text = TrainNotifyHelper.getNotifyTimeText()
    }


    /**
     * This saves the state and updates the switch, then shows the time text with a slide-in or
     * hides the layout with the reverse slide.
     */
    private fun setTrainNotifyChecked(checked: Boolean) {
        TrainNotifyHelper.saveNotifyChecked(checked)
        // Writing isChecked fires the listener again. The inequality check stops that nested call
        // at this point, because the switch already matches.
        if (binding.trainSwitch.isChecked != checked) {
            binding.trainSwitch.isChecked = checked
        }
        if (checked) {
            binding.tvTrainNotifyTime.text = TrainNotifyHelper.getNotifyTimeText()
            val animation =
                AnimationUtils.loadAnimation(this@CydeTorNotifyActivity, R.anim.small_icon_down)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // The layout is made visible when the animation starts, so the slide-in can be
                    // seen.
                    binding.layoutBottom.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.layoutBottom.startAnimation(animation)
        } else {
            val animation = AnimationUtils.loadAnimation(
                this@CydeTorNotifyActivity,
                R.anim.small_icon_down_reverse
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The layout is hidden only after the reverse animation ends, so it stays on
                    // screen while the animation plays.
                    binding.layoutBottom.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.layoutBottom.startAnimation(animation)
        }
    }

}
