/*
 * Loads details through the main view model and passes state and details on to a view model shared
 * with the child fragments. The loaded state decides whether the splash child or the detail child
 * is shown. Pull-down, a resume after a pause and a tab made visible after being hidden all lead
 * to loadDetail; the last two go through the paused flag and a 300 ms delayed runnable. An account
 * change sets accountChanged, so the next delayed refresh calls loadDetail(false) instead of
 * loadDetail(true), and several EventBus events clear that flag. The account and EventBus
 * registrations made in onViewCreated are undone in onDestroyView.
 */
package com.fenvatia.haoqing.community.dalredor

import app.dalredor.about.DalreDorAboutDialogFragment
import account.AccountModule
import account.UserChangeListener
import account.userChangeNotifier
import com.fenvatia.haoqing.ui.ActivityStack
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.community.dalredor.detail.DalreDorDetailFragment
import com.fenvatia.haoqing.community.dalredor.splash.DalreDorSplashFragment
import com.fenvatia.haoqing.community.databinding.FragmentDalreDorMainBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import androidx.annotation.Keep
import events.CommunityEvents
import events.HomeTabEvents
import kotlinx.coroutines.launch
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.health4.ResultHolders as PunchEvents
import app.util7.UserInfoUtil

/**
 * 搭子空间 主体
 *
 */
@Keep
class DalreDorFragment : DalreDorBaseFragment<DalreDorMainViewModel, FragmentDalreDorMainBinding>(),
    UserChangeListener {
    //是否切换了账号
    private var accountChanged = false

    //是否处于onResume状态
    private var resumed = false

    //暂停过，恢复时需要刷新
    private var paused = false

    //与子Fragment共享的viewModel
    private val shareViewModel by viewModels<DalreDorShareViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountModule.userChangeNotifier().addAccountListener(this)
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The observers are attached before initData issues the first loadDetail.
        initView()
        observeViewModels()
        initData()
    }

    /**
     * 执行 初始化ViewModel 逻辑
     *
     */
    private fun observeViewModels() {
        //监听ViewModel
        observeStates()
        //监听ViewModel 事件
        observeUiEvents()
    }

    /**
     * 执行数据初始化逻辑
     *
     */
    private fun initData() {
        if (checkStateInvalid()) return
        viewModel.loadDetail()
    }

    /**
     * 初始化view
     *
     */
    private fun initView() {
        if (checkStateInvalid()) return
        // Only pull-down reloads data, and pull-up is left empty.
        binding.refreshView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<NestedScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<NestedScrollView>?) {
                if (checkStateInvalid()) return
                viewModel.loadDetail()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<NestedScrollView>?) {
            }
        })

    }

    /**
     * 刷新完成
     *
     */
    internal fun refreshComplete() {
        if (checkStateInvalid()) return
        binding.refreshView.onRefreshComplete()
    }

    /**
     * 监听ViewModel
     *
     */
    private fun observeStates() {
        // Each state goes to the shared view model first, then the refresh indicator stops. INIT
        // shows the splash, MAIN shows the detail, and any other state hides both.
        observeLiveData(viewModel.getState()) { state ->
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            shareViewModel.postState(state)
            refreshComplete()
            setSplashVisible(state == DalreDorState.INIT)
            setDetailVisible(state == DalreDorState.MAIN)
        }
        observeLiveData(viewModel.getDetail()) {
            if (checkStateInvalid()) {
                return@observeLiveData
            }
            // The pair's second part is passed first and its first part second.
            shareViewModel.postDetail(it.second, it.first)
        }
    }

    /**
     * 监听ViewModel 事件
     *
     */
    private fun observeUiEvents() {
        lifecycleScope.launch {
            // Both collections are cancelled when the fragment drops below STARTED and relaunched,
            // with new collector instances, each time it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { shareViewModel.getUiEventFlow().collect(DalreDorEventCollector(this@DalreDorFragment)) }
                launch { viewModel.getUiEventFlow().collect(DalreDorFlowCollector(this@DalreDorFragment)) }
            }
        }

    }

    /**
     * 展示关于dialog
     *
     */
    internal fun showAbout() {
        DalreDorAboutDialogFragment.newInstance().show(childFragmentManager, "dalreDorAbout")
    }

    /**
     * 显示或者隐藏详情
     *
     * @param isShow
     */
    private fun setDetailVisible(isShow: Boolean) {
        if (isShow) {
            binding.containerDalreDorDetail.visibility = View.VISIBLE
            // Called again on every MAIN state that is posted, not only the first.
            DalreDorDetailFragment.show(childFragmentManager, shareViewModel)
        } else {
            binding.containerDalreDorDetail.visibility = View.GONE
        }
    }

    /**
     * 展示或者隐藏 闪屏
     *
     * @param isShow
     */
    private fun setSplashVisible(isShow: Boolean) {
        if (isShow) {
            binding.containerDalreDorSplash.visibility = View.VISIBLE
            DalreDorSplashFragment.show(childFragmentManager, shareViewModel)
        } else {
            binding.containerDalreDorSplash.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkStateInvalid()) {
            return
        }
        resumed = true
        FileLogger.logDebug(">>>>>>>>>>>>> 搭子空间 onResume() isVisible = $isVisible  shareModel = ${shareViewModel.hashCode()}")
        // Only a resume that follows onPause schedules a refresh. The first resume after creation
        // does not, because initData already called loadDetail.
        if (paused) {
            paused = false
            scheduleRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        FileLogger.logDebug(">>>>>>>>>>>>> 搭子空间 onPause() isVisible = $isVisible  shareModel = ${shareViewModel.hashCode()}")
        // Set after resumed is cleared, so the next onResume or visible-tab event schedules one
        // delayed refresh.
        paused = true

    }

    /**
     * 执行延迟刷新操作
     *
     */
    private fun scheduleRefresh() {
        // Removing any pending refreshRunnable first means triggers that come within 300 ms of
        // each other run refreshData only once, 300 ms after the last trigger.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 300)
    }

    /**
     * 刷新数据
     *
     */
    private fun refreshData() {
        if (checkStateInvalid()) {
            return
        }
        FileLogger.logDebug(">>>>>>>>>>>>> 搭子空间 刷新数据 isAccountChange = $accountChanged  shareModel = ${shareViewModel.hashCode()}")
        // Passes true normally and false only when accountChanged is still set. The flag is reset
        // right after, so only this one refresh sees it.
        viewModel.loadDetail(!accountChanged)
        accountChanged = false
    }


    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AccountModule.userChangeNotifier().removeAccountListener(this)
        super.onDestroyView()
        // Drops a refresh still pending on the handler so it does not run after the view is gone.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
    }

    /**
     * This handler and the calorie and food-sync handlers below only clear accountChanged, so the
     * next scheduled refresh passes true to loadDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDalreDorRankEvent(event: CommunityEvents.RefreshDalreDorRankEvent) {
        if (checkStateInvalid()) return
        //取消切换账号标识
        accountChanged = false
    }

    /**
     * 执行刷新逻辑
     *
     */
    private val refreshRunnable = Runnable {
        // Kept as one property instance so scheduleRefresh and onDestroyView can remove the same
        // runnable they posted.
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBBSHomeLifeChangeEvent(event: HomeTabEvents.PageVisibleEvent) {
        // Tab visibility mirrors onResume and onPause through the same paused flag, but it neither
        // checks state on entry nor changes resumed.
        if (event.visible) {
            FileLogger.logDebug(">>>>>>>>>>>>>发现tab 搭子空间 onResume() isVisible = $isVisible  shareModel = ${shareViewModel.hashCode()}")
            if (paused) {
                paused = false
                scheduleRefresh()
            }
        } else {
            FileLogger.logDebug(">>>>>>>>>>>>>发现tab 搭子空间 onPause() isVisible = $isVisible  shareModel = ${shareViewModel.hashCode()}")
            paused = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchCaloriesChangeEvent(event: PunchEvents.PunchCaloriesChangeEvent) {
        if (checkStateInvalid()) return
        //取消切换账号标识
        accountChanged = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncFoodPunchEvent(event: PunchEvents.SyncFoodPunchEvent) {
        if (checkStateInvalid()) return
        //取消切换账号标识
        accountChanged = false
    }

    override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
        if (checkStateInvalid()) return
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        try {
            // If the redirect happens, the method stops here. A missing visitor class only prints
            // the stack trace and lets the method continue.
            if (ActivityStack.getInstance().redirectToVisitorIfNeeded(
                    activity,
                    Class.forName("com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity")
                )
            ) return
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Continues only for an ADD or RESET action on the stored user id. Any other type or user
        // id returns.
        if (!(userBase.userId == UserInfoUtil.getInstance().storedUId && type != USER_ACTION_TYPE.RESET_PRECISION && (type == USER_ACTION_TYPE.ADD || type == USER_ACTION_TYPE.RESET))) {
            return
        }

        // Example: while paused, an ADD for the stored user sets accountChanged and resumed to
        // true, and the following onResume schedules a refresh that calls loadDetail(false). If
        // already resumed, nothing is flagged.
        if (resumed) return

        //标注账号已切换
        accountChanged = true
        resumed = true
        FileLogger.logDebug(">>>>>>>>>>>>>发现tab 搭子空间 reset isAccountChange = $accountChanged isVisible = $isVisible  shareModel = ${shareViewModel.hashCode()}")

    }

    companion object {
        fun newInstance(): DalreDorFragment {
            // An empty bundle is still set, so arguments is never null for instances made here.
            val args = Bundle()
            val fragment = DalreDorFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
