/*
 * Shows a home screen for folding and flip devices with the latest weight, its comparison, BMI,
 * fat and muscle values, a weight trend chart and its date range, all fed by LiveData from
 * FlipFoldHomeViewModel. onViewCreated registers this fragment as an account listener, adds the
 * title child fragment and binds every observer. Account changes reload the last weight, directly
 * or through a debounced task on the shared ActivityStack handler. onDestroyView undoes the
 * account registration and tells the view model to drop its listeners.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import android.os.Bundle
import android.view.View
import appcontext.AppContextHolder
import com.fenvatia.haoqing.account.export.AccountChangeListener
import com.fenvatia.haoqing.account.export.AccountMonitorSource
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.account.export.getAccountMonitor
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.community.BaseMvvmViewBindingLazyFragment
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.measure.FlipFoldScaleTitleFragment
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentFlipFoldHomeBinding

/**
 * 折叠屏/翻盖等屏幕 首页
 */
class FlipFoldHomeFragment : BaseMvvmViewBindingLazyFragment<FlipFoldHomeViewModel, FragmentFlipFoldHomeBinding>(),
    AccountChangeListener {

    companion object {
        fun newInstance() = FlipFoldHomeFragment()
    }

    /**
     * Kept as one Runnable instance so removeCallbacks can find and cancel a refresh that is still
     * pending; it uses the application context, not the fragment's.
     */
    private val refreshTask: Runnable = Runnable {
        viewModel.reloadLastWeight(AppContextHolder.getContext())
    }

    override fun loadLazyData() {
        viewModel.start()
    }

    public override fun onUserActionChanged(
        userBase: UserBase,
        type: USER_ACTION_TYPE
    ) {
        // Events that arrive while no activity is attached, or while it is finishing, are ignored.
        if (lifecycleActivity == null || lifecycleActivity!!.isFinishing) {
            return
        }

        // 访客页面或访客账号时直接刷新
        if (ActivityStack.getInstance().isActivityClass(
                lifecycleActivity,
                NewVisitorActivity::class.java
            ) || userBase.userId == 199999999) {
            viewModel.reloadLastWeight(AppContextHolder.getContext())
            return
        }
        // Events for any user other than the current one are dropped here without a reload.
        if (userBase.userId != UserManager.getInstance().getUserId()) {
            return
        }
        // Removing before posting turns bursts into one reload: events at 0, 100 and 250 ms leave
        // a single refresh that runs at 550 ms.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshTask)
        ActivityStack.getInstance().getHandler().postDelayed(refreshTask, 300L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each view lifetime holds exactly one
        // registration.
        getAccountMonitor(AccountMonitorSource.DEFAULT).unregister(this)
        viewModel.unregisterListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtils.setStatusBarMode(lifecycleActivity, true)

        getAccountMonitor(AccountMonitorSource.DEFAULT).register(this)

        // The tag check stops a second title fragment from being added when the child fragment
        // manager has already restored one after recreation.
        if (childFragmentManager.findFragmentByTag("FlipFoldScaleTitleFragment") == null) {
            val scaleTitleFragment = FlipFoldScaleTitleFragment.newInstance(1)
            childFragmentManager.beginTransaction()
                .add(R.id.scale_title_layout, scaleTitleFragment, "FlipFoldScaleTitleFragment")
                .commitAllowingStateLoss()
        }
        binding.weightImageNumView.setShowBottomIcon(false)

        binding.tvWeightBmiValue.applyBoldTypeface(true)
        binding.tvWeightFatValue.applyBoldTypeface(true)
        binding.tvWeightMuscleValue.applyBoldTypeface(true)



        // Every observer below first checks checkStateInvalid and skips its update when that
        // returns true.
        observeLiveData(this, viewModel.weightData) { data ->
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            binding.weightImageNumView.apply {
                setNumber(data.weightNum)
                setBottomText(data.weightTime)
                setBottomGravity(1)
                // The setters only store values, and postInvalidate schedules the redraw that
                // shows them.
                postInvalidate()
            }
        }

        observeLiveData(this, viewModel.compareData) { data ->
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            binding.weightCompareResultView.apply {
                setNoData(data.noData)
                setNumber(data.weightCompareNum)
                setBottomText(data.weightCompareText)
                setUp(data.isUp)
                postInvalidate()
            }
        }
        observeLiveData(this, viewModel.bmiData) {
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            binding.tvWeightBmiValue.text = it
        }
        observeLiveData(this, viewModel.fatData) {
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            binding.tvWeightFatValue.text = it
        }
        observeLiveData(this, viewModel.muscleData) {
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            binding.tvWeightMuscleValue.text = it
        }

        observeLiveData(this, viewModel.trendData) {
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            // The chart gets its whole value holder at once and then redraws.
            binding.chartWeightTrend.valueHolder = it
            binding.chartWeightTrend.postInvalidate()
        }

        observeLiveData(this, viewModel.dateRange) {
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            binding.tvRecentWeightTrendDate.text = it
        }

    }
}
