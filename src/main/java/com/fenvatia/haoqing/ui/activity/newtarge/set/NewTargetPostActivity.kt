/*
 * Runs a two-step target-setting flow in one container. One step is a form fragment
 * (TargetNotificationFragment) and the other an animated result fragment (NewTargetAnimFragment),
 * chosen by intent extras. onCreate adds the form, or adds the result fragment directly when the
 * change flag is set. The shared listener's onNext then swaps the form for the result, and
 * onSubmit hands the target to the presenter by one of three paths. The state field records which
 * step is showing, and onBackPressed reads it to pop back to the form or finish.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.newtarget.NewTargetAnimFragment
import app.newtarget.TargetNotificationFragment
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.BaseMVPActivity

@Route(path = "/appmodule/activity/targetsetpost")
class NewTargetPostActivity : BaseMVPActivity<NewTargetSetPresenter>(), NewTargetSetContract.Presenter {

    /**
     * Null when the extra is absent or not a NewTargetBean; onSubmit checks this before any
     * presenter call.
     */
    private val newTarget by lazy { intent?.getSerializableExtra("NEW_TARGET_BEAN") as? NewTargetBean }
    private val isFromKeepTarget by lazy { intent?.getBooleanExtra("FROM_KEEP_TARGET", false) ?: false }
    private val isForceCreate by lazy { intent?.getBooleanExtra("key_is_force_create", false) ?: false }

    private val weightChart by lazy { intent?.getSerializableExtra("CUR_WEIGHT_CHART") as? WeightChart }
    /**
     * Both keep bounds default to 0f and are read only on the keep-target path of onSubmit.
     */
    private val keepMin by lazy { intent?.getFloatExtra("KEEP_MIN", 0.0f) ?: 0.0f }
    private val keepMax by lazy { intent?.getFloatExtra("KEEP_MAX", 0.0f) ?: 0.0f }

    private val isChange by lazy {
        intent?.getBooleanExtra("key_is_change", false) ?: false
    }

    private val isDowngrade by lazy {
        intent?.getBooleanExtra("key_is_downgrade_basic_weight_target", false) ?: false
    }

    /**
     * Falls back to WEIGHT_TARGET when the extra is missing; enterMode reports its enterMode.
     */
    private val source: NewTargetSetSourceEnum by lazy {
        intent?.getSerializableExtra("key_from_source") as? NewTargetSetSourceEnum
            ?: NewTargetSetSourceEnum.WEIGHT_TARGET
    }

    /**
     * Holds STATE_FORM or STATE_FRAGMENT and is written only by onCreate, onNext and
     * onBackPressed.
     */
    private var state = STATE_FORM

    var weightFragment: TargetNotificationFragment? = null
    var detailFragment: NewTargetAnimFragment? = null
    /**
     * Uninitialized until beginTransaction2 runs, so any access before that throws.
     */
    lateinit var ft: FragmentTransaction

    /**
     * Starts a new transaction each time, because a committed transaction cannot be reused. Call
     * it before every batch of ft operations.
     */
    fun beginTransaction2() {
        ft = supportFragmentManager.beginTransaction()
    }

    /**
     * Applies to the transaction started by the last beginTransaction2. The first pair animates
     * the add and hide, the second pair the back-stack pop.
     */
    fun setTransactionAnimations() {
        ft.setCustomAnimations(
            R.anim.slide_right_in,
            R.anim.slide_left_out,
            R.anim.slide_left_in,
            R.anim.slide_right_out
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_post_target
    }

    override fun enterMode(): String {
        return source.enterMode
    }

    override fun finishActivity() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when (state) {
            STATE_FORM -> finish()
            STATE_FRAGMENT -> {
                // In change mode the result fragment is the first one added, with no form beneath
                // it, so back closes the screen.
                if (isChange) {
                    finish()
                } else {
                    if (detailFragment != null && detailFragment!!.getFragmentManager() != null) {
                        // Popping reverses onNext's transaction, removing the result fragment and
                        // showing the hidden form again.
                        detailFragment!!.getFragmentManager()!!.popBackStack()
                        state = STATE_FORM

                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun createPresenter(): NewTargetSetPresenter {
        return NewTargetSetPresenter(this)
    }

    override fun showErrToast(msg: String) {
        // Stops the result animation first so it does not keep playing behind the error toast.
        if (detailFragment != null) {
            detailFragment!!.stopAnimation()
        }
        showToast(msg)
    }


    class PostActivityListener(activity: NewTargetPostActivity) :
        NewTargetPostActivity.ActionListener {
        private var activity: NewTargetPostActivity? = null

        init {
            this.activity = activity
        }


        override fun onNext() {
            // Acts only from the form step, so a repeated onNext cannot stack a second result
            // fragment.
            activity!!.takeIf { it.state == STATE_FORM }?.let {
                it.detailFragment = NewTargetAnimFragment().apply {
                    init(
                        it.listener,
                        it.isChange,
                        it.newTarget
                    )
                }
                it.beginTransaction2()
                it.setTransactionAnimations()
                // weightFragment is null in change mode, but state is STATE_FRAGMENT there, so
                // this block is not reached.
                it.ft.hide(it.weightFragment!!)
                it.ft.add(R.id.user_target_fragment, it.detailFragment!!, NewTargetAnimFragment::class.java.simpleName)
                    .addToBackStack(null).commit()
                it.state = STATE_FRAGMENT
            }


        }

        override fun onSkip() {

        }

        override fun onSubmit() {
            // A missing target ends the flow with an error toast before any presenter call.
            activity?.takeIf { it.newTarget == null }?.let {
                val msg = ResourceUtils.getString(R.string.new_target_create_plan_error)
                it.showErrToast(msg)
                it.finishActivity()
                return
            }
            // The downgrade flag is checked before the keep-target flag, so when both are set the
            // target is saved directly.
            if (activity!!.isDowngrade) {
                (activity!!.mPresenter as NewTargetSetPresenter).showTargetSaved(activity!!.newTarget!!)
                return
            }
            if (activity?.isFromKeepTarget == true) {
                // The keep-target preview also needs the weight chart; without it the flow fails
                // the same way as a missing target.
                activity?.takeIf { it.weightChart == null }?.let {
                    val msg = ResourceUtils.getString(R.string.new_target_create_plan_error)
                    it.showErrToast(msg)
                    it.finishActivity()
                    return
                }
                (activity!!.mPresenter as NewTargetSetPresenter).showTargetPreview(
                    activity!!.weightChart!!,
                    activity!!.keepMin,
                    activity!!.keepMax,
                    activity!!.isChange,
                    activity!!.newTarget!!
                )
            } else {
                (activity!!.mPresenter as NewTargetSetPresenter).showTargetSetResult(
                    activity!!.isForceCreate,
                  activity!!.newTarget!!
                )
            }

        }
    }


    /**
     * Lazy, so both fragments receive this same listener instance.
     */
    val listener: ActionListener by lazy {
        PostActivityListener(this)
    }

    /**
     * After recreation the fragment manager restores fragments under these tags. Removing them
     * first keeps onCreate from adding duplicates on top. commitAllowingStateLoss does not throw
     * if state was already saved.
     */
    private fun removeStaleFragments(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val removeTransaction = supportFragmentManager.beginTransaction()
            var stale = supportFragmentManager.findFragmentByTag(
                TargetNotificationFragment::class.java.simpleName
            )
            if (stale != null) {
                removeTransaction.remove(stale)
            }
            stale = supportFragmentManager.findFragmentByTag(
                NewTargetAnimFragment::class.java.simpleName
            )
            if (stale != null) {
                removeTransaction.remove(stale)
            }
            removeTransaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the adds below, so the restored copies are cleared before new ones are
        // added.
        removeStaleFragments(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this,true)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.color_F5FAFF)
        // Example: with key_is_change true, only the result fragment is added and state starts at
        // STATE_FRAGMENT, so the form is never created.
        if (isChange) {
            detailFragment = NewTargetAnimFragment().apply {
                this.init(listener, isChange, newTarget)
            }
            beginTransaction2()

            // No custom animations are set, so the first fragment appears without a slide.
            ft.add(R.id.user_target_fragment, detailFragment!!, NewTargetAnimFragment::class.java.simpleName)
                .addToBackStack(null).commit()
            state = STATE_FRAGMENT

        } else {
            weightFragment = TargetNotificationFragment()
            weightFragment?.setTargetAndListener(newTarget, listener)
            beginTransaction2()
            // This add goes on the back stack too, but back in STATE_FORM calls finish instead of
            // popping it.
            ft.add(R.id.user_target_fragment, weightFragment!!, TargetNotificationFragment::class.java.simpleName)
                .addToBackStack(null).commit()

            state = STATE_FORM
        }


    }

    companion object {
        /**
         * These values serve only as equality tags for state.
         */
        const val STATE_FORM = 5
        const val STATE_FRAGMENT = 6
    }

    interface ActionListener {
        fun onSubmit()

        fun onSkip()

        fun onNext()

    }
}
