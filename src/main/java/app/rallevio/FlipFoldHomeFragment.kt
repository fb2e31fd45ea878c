/*
 * Renders a weight dashboard by wiring view-model LiveData into the bound views and reacting to
 * account switches. onViewCreated registers the fragment with the user change notifier, adds the
 * title child fragment at most once, styles the value fields and attaches seven observers;
 * onDestroyView undoes the listener registration and asks the view model to drop its own
 * listeners. Each observer first consults checkStateInvalid and otherwise pushes the emitted value
 * into one view, redrawing custom views with postInvalidate. When the user changes, resetUser
 * reloads the latest weight either at once or after a 300 ms debounce on the shared ActivityStack
 * handler.
 */
package app.rallevio

import account.AccountChangeNotifier
import account.AccountModule
import account.userChangeNotifier
import account.UserChangeListener
import com.fenvatia.haoqing.ui.ActivityStack
import android.os.Bundle
import android.view.View
import appcontext.AppContextHolder
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.app.databinding.FragmentFlipFoldHomeBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.main.measure.ScaleTitleFragment
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.scale.R
import app.base.lazy.LazyLoadVmFragment
import app.ui.applyTypeface
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil

/**
 * Home page for flip-fold devices: shows the weight, its comparison,
 * BMI, fat and muscle values and the recent weight trend.
 */
class FlipFoldHomeFragment :
    LazyLoadVmFragment<FlipFoldHomeViewModel,FragmentFlipFoldHomeBinding>(),
    UserChangeListener {

    /**
     * Hands initial loading to the view model's init; whatever it emits is rendered by the
     * observers attached in onViewCreated.
     */
    override fun loadData() {
        viewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addAccountListener call in onViewCreated, so each view lifetime holds
        // exactly one registration and resetUser is not delivered to a fragment without a view.
        AccountModule.userChangeNotifier().removeAccountListener(this)
        viewModel.unregisterListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this.lifecycleActivity, true)
        
        // Register listeners
        AccountModule.userChangeNotifier().addAccountListener(this)
        
        // Add ScaleTitleFragment once
        val tagScaleTitle = "FlipFoldScaleTitleFragment"
        // Looking the child up by tag keeps a recreated fragment from stacking a second title
        // fragment on top of the one the child fragment manager restores.
        if (childFragmentManager.findFragmentByTag(tagScaleTitle) == null) {
            val scaleTitleFragment = ScaleTitleFragment.newInstance(1)
            childFragmentManager.beginTransaction()
                .add(R.id.scale_title_layout, scaleTitleFragment, tagScaleTitle)
                .commitAllowingStateLoss()
        }
        
        // Configure view style
        binding.weightImageNumView.setShowBottomIcon(false)
        // The three body-composition value fields share the same typeface setting so they render
        // alike.
        binding.tvWeightBmiValue.applyTypeface(true)
        binding.tvWeightFatValue.applyTypeface(true)
        binding.tvWeightMuscleValue.applyTypeface(true)

        // Observe ViewModel data ──────────────────────────────────────────────
        observeLiveData(this, viewModel.getWeightView()) { vb ->
            if (checkStateInvalid()) return@observeLiveData
            // The custom number view draws from its own state, so after setting number, bottom
            // text and gravity it needs postInvalidate to show the new values.
            binding.weightImageNumView.apply {
                setNumber(vb.weightNum)
                setBottomText(vb.weightTime)
                setBottomGravity(1)
                postInvalidate()
            }
        }

        observeLiveData(this, viewModel.getCompareView()) { cb ->
            if (checkStateInvalid()) return@observeLiveData
            binding.weightCompareResultView.apply {
                // The no-data flag, the difference number, its caption and the up/down direction
                // all come from the same emitted object, so the view is updated as one unit before
                // the redraw.
                setNoData(cb.noData)
                setNumber(cb.weightCompareNum)
                setBottomText(cb.weightCompareText)
                setUp(cb.isUp)
                postInvalidate()
            }
        }

        observeLiveData(this, viewModel.getBmiText()) { bmiStr ->
            if (checkStateInvalid()) return@observeLiveData
            binding.tvWeightBmiValue.text = bmiStr
        }

        observeLiveData(this, viewModel.getFatText()) { fatStr ->
            if (checkStateInvalid()) return@observeLiveData
            binding.tvWeightFatValue.text = fatStr
        }

        observeLiveData(this, viewModel.getMuscleText()) { muscleStr ->
            if (checkStateInvalid()) return@observeLiveData
            binding.tvWeightMuscleValue.text = muscleStr
        }

        observeLiveData(this, viewModel.getChartValue()) { chartValue ->
            if (checkStateInvalid()) return@observeLiveData
            // The chart keeps the value holder and only repaints on postInvalidate, so both calls
            // are needed for a new trend to appear.
            binding.chartWeightTrend.setValueHolder(chartValue)
            binding.chartWeightTrend.postInvalidate()
        }

        observeLiveData(this, viewModel.getDateRange()) { range ->
            if (checkStateInvalid()) return@observeLiveData
            binding.tvRecentWeightTrendDate.text = range
        }
    }

    /**
     * Does nothing when the hosting activity is gone or finishing; if none of the three branches
     * below match, the change is ignored.
     */
    override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
        val activity = this.lifecycleActivity
        if (activity == null || activity.isFinishing) return
        
        // Being on the visitor page takes precedence over the user id checks, so a visitor switch
        // always reloads immediately.
        if (ActivityStack.getInstance().isCurrentActivity(activity, NewVisitorActivity::class.java)) {
            // Visitor page: reload data
            viewModel.reloadLastWeight(AppContextHolder.getApplication())
        } else if (userBase.userId == 199999999) {
            // Guest user (id 199999999): reload data
            viewModel.reloadLastWeight(AppContextHolder.getApplication())
        } else if (userBase.userId == UserInfoUtil.getInstance().storedUId) {
            // Stored user: reload after a short delay
            ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
            // Removing before posting debounces rapid changes: two resets 100 ms apart cancel the
            // first post, leaving one reload 300 ms after the second call.
            ActivityStack.getInstance().handler.postDelayed(refreshRunnable, 300L)
        }
    }

    /**
     * Kept as a single field instance so removeCallbacks can find and cancel the exact runnable
     * posted earlier.
     */
    private val refreshRunnable = Runnable {
        viewModel.reloadLastWeight(AppContextHolder.getApplication())
    }

    // ── Companion ────────────────────────────────────────────────────────────
    companion object {
        /**
         * Plain factory with no arguments; nothing is put into the fragment's arguments bundle.
         */
        fun create(): FlipFoldHomeFragment = FlipFoldHomeFragment()
    }
}
