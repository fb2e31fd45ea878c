/*
 * Shows and edits the sport-plan reminder setting for a training plan passed in through the
 * launching intent. SportPlanAlertHelper keeps the switch state. setTrainEnabled is the single
 * path that saves it, keeps the switch in step, and slides the bottom time panel in or out.
 * Turning the switch on only sticks when SportPlanAlertHelper.checkNotificationReady passes. The
 * plan's course list is turned into alert beans once in init and handed to the time picker, and
 * closing the picker refreshes the shown remind time.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fenvatia.haoqing.cydetor.databinding.ActivityCydeTorNotifyBinding
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SportPlanAlertUtil
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import app.util7.StatusBarUtils

class CydeTorNotifyActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityCydeTorNotifyBinding>() {

    lateinit var alterBeanList: List<SportPlanAlertBean>

    /**
     * Reads the extra on first access and yields null when it is missing or is not a
     * TrainDetailBean.
     */
    private val trainDetailLazy = lazy {
        intent?.getSerializableExtra(EXTRA_SPORT_ALTER_BEAN) as? TrainDetailBean
    }

    private val trainDetailBean: TrainDetailBean? by trainDetailLazy

    /**
     * No presenter is used; the screen works through SportPlanAlertHelper directly.
     */
    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        init()
    }

    private fun init() {
        // The saved state is applied before the listener is attached, so restoring it does not run
        // the notification check.
        setTrainEnabled(SportPlanAlertHelper.isSportPlanEnabled())
        binding.trainSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (SportPlanAlertHelper.checkNotificationReady(this)) {
                    setTrainEnabled(true)
                } else {
                    setTrainEnabled(false)
                }
            } else {
                setTrainEnabled(false)
            }
        }

        // Falls back to an empty list when no plan was passed or the plan has no course list, so
        // the time picker always gets a list.
        alterBeanList = trainDetailBean?.userTrainEveryCourseList?.let {
            SportPlanAlertUtil.toSportPlanAlerts(it)
        } ?: arrayListOf()

        binding.inputTimeLayout.setOnClickListener {
            // The picker may return null, in which case nothing is hooked; otherwise the dismiss
            // listener rewrites the time text after the user closes it.
            SportPlanAlertHelper.showTimePicker(binding.inputTimeLayout, alterBeanList)?.getPopupWindow()?.setOnDismissListener {
                binding.tvTrainNotifyTime.text = SportPlanAlertHelper.formatRemindTime()
            }
        }
    }

    fun setTrainEnabled(enabled: Boolean) {
        SportPlanAlertHelper.setSportPlanAlertSwitch(enabled)

        // Setting isChecked fires the change listener, which calls back here with the same value;
        // this comparison stops that second call from setting the switch again.
        if (binding.trainSwitch.isChecked != enabled) {
            binding.trainSwitch.isChecked = enabled
        }

        if (enabled) {
            binding.tvTrainNotifyTime.text = SportPlanAlertHelper.formatRemindTime()
            // The panel is made visible at the start of the slide-down so it is seen moving in;
            // when disabling, it is hidden only at the end so the reverse slide stays visible.
            val animDown = AnimationUtils.loadAnimation(this, R.anim.small_icon_down)
            animDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.layoutBottom.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.layoutBottom.startAnimation(animDown)
        } else {
            val animUp = AnimationUtils.loadAnimation(this, R.anim.small_icon_down_reverse)
            animUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutBottom.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.layoutBottom.startAnimation(animUp)
        }
    }

    companion object {
        const val EXTRA_SPORT_ALTER_BEAN = "SPORT_ALTER_BEAN"

        @JvmStatic
        fun start(context: Context, sportAlertBean: TrainDetailBean?) {
            val intent = Intent(context, CydeTorNotifyActivity::class.java)
            intent.putExtra(EXTRA_SPORT_ALTER_BEAN, sportAlertBean)
            context.startActivity(intent)
        }
    }

}
