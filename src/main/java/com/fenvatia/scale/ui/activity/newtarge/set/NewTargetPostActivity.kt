/*
 * Runs the last stage of creating or changing a weight target. It shows a notification fragment
 * and then an animation fragment, or only the animation fragment when changing an existing target.
 * Launch parameters come in as Intent extras set by the two companion starters and are read lazily
 * on first use. One TargetActionListener is bound to both fragments: onNext swaps the notification
 * fragment for the animation fragment, and submit checks the data and passes it to the presenter's
 * saveKeepTarget or saveTarget. The step field records which fragment is showing, and back
 * handling depends on it.
 */
package com.fenvatia.scale.ui.activity.newtarge.set

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.logic.bean.WeightChart
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetAnimFragment
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetNotificationFragment
import com.fenvatia.scale.ui.base.BaseMVPActivity

class NewTargetPostActivity : BaseMVPActivity<NewTargetPostPresenter>(), NewTargetPostContract.View2 {
    // 当前步骤
    private var step = 5
    /**
     * A FragmentTransaction can be committed only once, so initTransaction makes a new one before
     * each use.
     */
    private lateinit var transaction: FragmentTransaction

    // fragment
    internal var notificationFragment: NewTargetNotificationFragment? = null
    internal var animFragment: NewTargetAnimFragment? = null

    // data
    private val targetBeanLazy: Lazy<NewTargetBean?> = lazy { intent?.getSerializableExtra(EXTRA_NEW_TARGET_BEAN) as? NewTargetBean? }
    private val fromKeepTargetLazy = lazy { intent?.getBooleanExtra(EXTRA_FROM_KEEP_TARGET, false) ?: false }
    private val forceCreateLazy = lazy { intent?.getBooleanExtra(EXTRA_IS_FORCE_CREATE, false) ?: false }
    private val curWeightChartLazy = lazy {
        intent?.getSerializableExtra(EXTRA_CUR_WEIGHT_CHART) as? WeightChart
    }
    private val keepMinLazy = lazy { intent?.getFloatExtra(EXTRA_KEEP_MIN, 0f) ?: 0f }
    private val keepMaxLazy = lazy { intent?.getFloatExtra(EXTRA_KEEP_MAX, 0f) ?: 0f }
    private val isChangeLazy = lazy { intent?.getBooleanExtra(EXTRA_IS_CHANGE, false) ?: false }

    /**
     * A single instance is shared by both fragments and by submit, and it is created the first
     * time listener is read.
     */
    private val listenerLazy = lazy {
        object : TargetActionListener {
            override fun onNext() {
                // Guarded by step, so a second onNext while the animation fragment is showing does
                // nothing and adds no duplicate fragment.
                if (step == NOTIFICATION_STEP) {
                    animFragment = NewTargetAnimFragment()
                    animFragment!!.bind(listener, isChange, targetBean)
                    initTransaction()
                    setTransitionAnimations()
                    // The notification fragment is hidden, not removed, so popping this back stack
                    // entry in onBackPressed shows it again.
                    transaction.hide(notificationFragment!!).add(R.id.user_target_fragment, animFragment!!, NewTargetAnimFragment::class.java.simpleName)
                        .addToBackStack(null).commit()
                    step = ANIM_STEP
                }
            }

            override fun submit() {
                // A null bean cannot be saved in either mode, so the flow shows an error and
                // closes.
                if (targetBean == null) {
                    showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                    finishActivity()
                    return
                }
                if (fromKeepTarget) {
                    // A keep target also needs the current chart, and the check covers a missing
                    // extra or one of another type.
                    if (curWeightChart == null) {
                        showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                        finishActivity()
                        return
                    }
                    // Only the keep path uses isChange and the keep range; isForceCreate goes only
                    // to saveTarget.
                    mPresenter.saveKeepTarget(curWeightChart!!, keepMinWeight, keepMaxWeight, isChange, targetBean!!)
                } else {
                    mPresenter.saveTarget(isForceCreate, targetBean!!)
                }
            }

            /**
             * Left empty, so a cancel from either fragment leaves the step and the fragments
             * unchanged.
             */
            override fun cancel() {
            }
        }
    }

    /**
     * finishActivity and showErrToast override inherited members, so code outside this class can
     * close the flow or report an error through them.
     */
    override fun finishActivity() {
        finish()
    }

    val listener: TargetActionListener
        get() = listenerLazy.value
    private val targetBean: NewTargetBean?
        get() = targetBeanLazy.value
    private val fromKeepTarget: Boolean
        get() = fromKeepTargetLazy.value
    private val isForceCreate: Boolean
        get() = forceCreateLazy.value
    private val curWeightChart: WeightChart?
        get() = curWeightChartLazy.value
    private val keepMinWeight: Float
        get() = keepMinLazy.value
    private val keepMaxWeight: Float
        get() = keepMaxLazy.value
    private val isChange: Boolean
        get() = isChangeLazy.value

    private fun initTransaction() {
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun onBackPressed() {
        when (step) {
            // Back at the first step closes the screen directly instead of popping its own back
            // stack entry, which would leave an empty container.
            NOTIFICATION_STEP -> finish()
            // In change mode no notification fragment lies underneath, so back closes the screen.
            ANIM_STEP -> if (isChange) {
                finish()
            } else {
                // If the animation fragment is no longer attached, there is nothing to pop, so the
                // screen closes.
                if (animFragment == null || animFragment!!.fragmentManager == null) {
                    finish()
                } else {
                    animFragment?.fragmentManager?.popBackStack()
                    step = NOTIFICATION_STEP
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the old fragments itself. They are removed
        // by tag so the fresh ones added below do not stack on top of them, and the flow restarts
        // from its first fragment.
        if (savedInstanceState != null) {
            // 恢复状态时移除残留的 fragment
            val fm = supportFragmentManager
            val commit = fm.beginTransaction()
            var f = fm.findFragmentByTag(NewTargetNotificationFragment::class.java.simpleName)
            if (f != null) {
                commit.remove(f)
            }
            f = fm.findFragmentByTag(NewTargetAnimFragment::class.java.simpleName)
            if (f != null) {
                commit.remove(f)
            }
            commit.commitAllowingStateLoss()
        }
        StatusBarUtil.setLightStatusBar(this, true)

        // navigationBarColor needs API 21 or later.
        if (window != null && Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.color_F5FAFF)
        }

        // A change skips the notification step and goes straight to the animation fragment.
        if (isChange) {
            // 修改目标，直接到动画Fragment
            animFragment = NewTargetAnimFragment()
            animFragment!!.bind(listener, isChange, targetBean)
            initTransaction()
            transaction.add(R.id.user_target_fragment, animFragment!!, NewTargetAnimFragment::class.java.simpleName).addToBackStack(null).commit()
            step = ANIM_STEP
        } else {
            // 下一步，跳到通知Fragment
            notificationFragment = NewTargetNotificationFragment()
            notificationFragment!!.setTargetData(targetBean, listener)
            initTransaction()
            transaction.add(R.id.user_target_fragment, notificationFragment!!, NewTargetNotificationFragment::class.java.simpleName).addToBackStack(null).commit()
            step = NOTIFICATION_STEP // 状态
        }
    }

    override fun showErrToast(msg: String) {
        // Stops the running animation first, so it does not keep playing after a failure.
        animFragment?.stopAnimation()
        showToast(msg)
    }

    /**
     * Call this after initTransaction and before hide or add, because the animations apply only to
     * operations added afterwards. The last two slides play in reverse when the back stack is
     * popped.
     */
    internal fun setTransitionAnimations() {
        transaction.setCustomAnimations(R.anim.slide_right_in,
            R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
    }

    interface TargetActionListener {
        // 确定
        fun submit()
        // 取消
        fun cancel()
        // 下一步
        fun onNext()
    }

    companion object {
        /**
         * These values only need to differ from each other; they are compared in onNext and
         * onBackPressed.
         */
        private const val NOTIFICATION_STEP = 5
        private const val ANIM_STEP = 6
        private const val EXTRA_NEW_TARGET_BEAN = "NEW_TARGET_BEAN"
        private const val EXTRA_FROM_KEEP_TARGET = "FROM_KEEP_TARGET"
        private const val EXTRA_IS_FORCE_CREATE = "IS_FORCE_CREATE"
        private const val EXTRA_CUR_WEIGHT_CHART = "CUR_WEIGHT_CHART"
        private const val EXTRA_KEEP_MIN = "KEEP_MIN"
        private const val EXTRA_KEEP_MAX = "KEEP_MAX"
        private const val EXTRA_IS_CHANGE = "IS_CHANGE"

        /**
         * Sets FROM_KEEP_TARGET to true and leaves IS_FORCE_CREATE unset, so isForceCreate reads
         * false.
         */
        @JvmStatic
        fun startWithSetKeep(context: Context, newTargetBean: NewTargetBean?, isChange: Boolean,
                             curWeightChart: WeightChart, keepMinWeight: Float, keepMaxWeight: Float) {
            val starter = Intent(context, NewTargetPostActivity::class.java)
            starter.putExtra(EXTRA_NEW_TARGET_BEAN, newTargetBean)
            starter.putExtra(EXTRA_FROM_KEEP_TARGET, true)
            starter.putExtra(EXTRA_IS_CHANGE, isChange)
            starter.putExtra(EXTRA_CUR_WEIGHT_CHART, curWeightChart)
            starter.putExtra(EXTRA_KEEP_MIN, keepMinWeight)
            starter.putExtra(EXTRA_KEEP_MAX, keepMaxWeight)
            context.startActivity(starter)
        }

        /**
         * Leaves FROM_KEEP_TARGET unset, so submit takes the saveTarget path, and the keep weights
         * read as 0f but are not used.
         */
        @JvmStatic
        fun startWithSetTarget(context: Context, newTargetBean: NewTargetBean?, isChange: Boolean, isForceCreate: Boolean) {
            val starter = Intent(context, NewTargetPostActivity::class.java)
            starter.putExtra(EXTRA_NEW_TARGET_BEAN, newTargetBean)
            starter.putExtra(EXTRA_IS_CHANGE, isChange)
            starter.putExtra(EXTRA_IS_FORCE_CREATE, isForceCreate)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_post_target
    }

    override fun createPresenter(): NewTargetPostPresenter {
        return NewTargetPostPresenter(this)
    }
}
