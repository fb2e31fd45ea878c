/*
 * Shows a home-page card holding a grid of shortcut menus, fetched from the server by device id,
 * and sends each tap to a destination chosen by the entry's type. onCreateHolder inflates the
 * view, stores the binding, registers for EventBus and reward callbacks, sets up the grid, then
 * starts loadMenus, whose result reaches refreshMenus on the main thread. RewardAdManager.instance
 * is shared state: the response writes its deviceId and state, the click handler reads state, and
 * onIndexChanged pushes reward counts back into the type-2 entry. onUnbind undoes the
 * registrations and cancels a pending request.
 */
package app.main.multifunction

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.firstpage.TipsRepository
import flags.AppFlags
import app.list.holder.ExposureViewHolder
import app.logging.FileLogger
import common.Containers
import app.reward.IntListener
import app.reward.RewardAdCalendarDialog
import app.reward.RewardAdManager
import app.routing.WebViewNavigator
import app.locator.AppRouter
import com.fenvatia.haoqing.ui.ActivityStack
import app.util2.ClickInterceptListener
import app.util7.SchemeRouter
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.app.databinding.ItemMainMultifunctionBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.DeviceIdUtil
import com.fenvatia.haoqing.health.airecognition.HealthAIRecognitionJumpUtil
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean
import data.page.PageData
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import di.cache.AppNavigator
import di.cache.appNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.ServiceType
import app.date.DateUtils2

class MultiFunctionItemHolder(itemView: View) : ExposureViewHolder<
        MultifunctionViewHolder>(itemView), IntListener {

    /**
     * Assigned in onCreateHolder; every later step goes through binding?.let, so nothing happens
     * to the grid before creation.
     */
    private var binding: MultifunctionViewHolder? = null
    private var cardModel: PageData<*>? = null
    /**
     * Held from doOnSubscribe so onUnbind can cancel a request still in flight.
     */
    private var menuDisposable: Disposable? = null

    private val repository: TipsRepository by lazy { TipsRepository() }
    private val adapter: MultifunctionMenuAdapter by lazy { MultifunctionMenuAdapter() }

    override fun getViewType(): Int = 217

    override fun getLayoutId(): Int = R.layout.item_main_multifunction

    /**
     * Returns true unconditionally, even before any menus have arrived.
     */
    override fun hasData(): Boolean = true

    override fun initViews() {
        super.initViews()

        // EventBus throws when the same subscriber is registered twice, and initViews can be
        // reached more than once, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initExtras()
        RewardAdManager.instance.addListener(this)
    }

    /**
     * Reverses initViews and loadMenus so a detached holder no longer gets events, reward
     * callbacks or menu results.
     */
    override fun onUnbind() {
        super.onUnbind()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RewardAdManager.instance.removeListener(this)
        menuDisposable?.dispose()
        menuDisposable = null
    }

    override fun onCreateHolder(parent: ViewGroup, type: Int): MultifunctionViewHolder {
        val tipBinding = ItemMainMultifunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding = MultifunctionViewHolder(tipBinding)
        // Throws ClassCastException if the bound data is not a PageData.
        cardModel = data2 as PageData<*>

        // Runs after binding is set, because setupRecyclerView and loadMenus skip their work while
        // binding is null.
        initViews()
        setupRecyclerView()
        loadMenus()

        // Not null here, since it was assigned just above.
        return binding!!
    }

    private fun initExtras() {
    }

    private fun setupRecyclerView() {
        binding?.let { holder ->
            val rvMainMultifunction = holder.getBinding().rvMainMultifunction
            // Entries share one row of 12 spans; for example, 3 entries get 12 / 3 = 4 spans each
            // and 4 entries get 3 each.
            val mainFunctionSpan = 12
            val gridLayoutManager = GridLayoutManager(rvMainMultifunction.context, mainFunctionSpan)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val size =
                            adapter.data.size
                    // With no data a cell takes the whole row, which also avoids dividing by zero.
                    return if (size == 0) {
                        mainFunctionSpan
                    } else mainFunctionSpan / size
                }
            }
            rvMainMultifunction.layoutManager = gridLayoutManager
            // The menu's spacing decoration is not in the tree; the grid is laid out without it.
            rvMainMultifunction.adapter = adapter
            // Taps are checked in order: visitor account first, then an empty list, then the
            // position bounds, before routing by type.
            adapter.setOnItemClickListener { _, view, position ->
                val user = UserInfoUtil.getInstance().getCurrentUser()
                // visitor account
                if (user.userId == 199999999) {
                    // A null view is passed; all behaviour comes from ClickInterceptListener with
                    // the given intercept type.
                    VisitorInterceptClick(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
                    return@setOnItemClickListener
                }
                if (adapter.data.isEmpty()) {
                    return@setOnItemClickListener
                }
                if (position >= 0 && position < adapter.data.size) {
                    val multifunctionMenuBean = adapter.getItem(position)
                    // Types 4 and 5 both open the entry's link through SchemeRouter; any type not
                    // listed is ignored.
                    when (multifunctionMenuBean.type) {
                        1 -> {
                            WebViewNavigator.openMainWithType(view.context, "https://sq.app.example/yogaNidra?hideNavbar=2", 39)
                        }
                        2 -> {
                            val curActivity = ActivityStack.getInstance().getCurrentActivity()
                            if (curActivity != null) {
                                // Only a live FragmentActivity can host the dialog; a finishing or
                                // plain activity leaves the tap without effect.
                                val activity: FragmentActivity? = when {
                                    curActivity.isFinishing -> null
                                    curActivity is FragmentActivity -> curActivity
                                    else -> null
                                }
                                if (activity != null) {
                                    // State comes from the type-2 entry's subscriptNum in
                                    // loadMenus; at zero or below the link opens directly instead
                                    // of the reward calendar.
                                    if (RewardAdManager.instance.state <= 0) {
                                        SchemeRouter.handleSchemeUrl(multifunctionMenuBean.linkUrl)
                                        return@setOnItemClickListener
                                    }
                                    val fragmentManager = activity.supportFragmentManager
                                    RewardAdCalendarDialog().show(fragmentManager, "RewardAdCalendarDialog")
                                }
                            }
                        }
                        3 -> {
                            HealthAIRecognitionJumpUtil.openPunchHome()
                        }
                        4 -> {
                            SchemeRouter.handleSchemeUrl(multifunctionMenuBean.linkUrl)
                        }
                        5 -> {
                            SchemeRouter.handleSchemeUrl(multifunctionMenuBean.linkUrl)
                        }
                        6 -> {
                            view.context.let { AppRouter.openJoggingMain(it) }
                        }
                        7 -> {
                            ServiceType.getService().openLink(multifunctionMenuBean.linkUrl)
                        }
                    }
                }
            }
        }
    }

    private fun loadMenus() {
        // The device id is read inside the emitter, so with subscribeOn it is looked up on the
        // repository's IO thread and saved to RewardAdManager before the request starts.
        Observable.create<String> { emitter ->
            val deviceId = DeviceIdUtil.getDeviceId()
            RewardAdManager.instance.deviceId = deviceId
            emitter.onNext(deviceId)
            emitter.onComplete()
        }.flatMap { deviceId -> repository.getMultifunctionMenuList(deviceId) }
            .subscribeOn(repository.obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { menuDisposable = it }
            .unsubscribeOn(repository.obtainIoThread())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<MultifunctionMenuBean>>>(BaseApplication.mContext) {
                // Runs on the main thread because of observeOn, so the adapter and view changes
                // below happen there.
                override fun onNext(response: HttpResponse<List<MultifunctionMenuBean>>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        val bookaiExerciseItem = response.data

                        // Entries whose type is not in getValidTypes are dropped; null data gives
                        // null menus, which refreshMenus ignores.
                        val menus = bookaiExerciseItem?.let { items ->
                            items.filter { it.type in MultifunctionMenuBean.getValidTypes() }
                        }

                        refreshMenus(menus)

                        // Processed after the list is shown; the flag is only ever set to true
                        // here, never cleared.
                        menus?.forEach {
                            if (it.type == 1) {
                                AppFlags.hasYogaNidraMenu = true
                            }
                            if (it.type == 2) {
                                RewardAdManager.instance.state = it.subscriptNum
                            }
                        }
                    }
                }
            })
    }

    /**
     * Exactly two entries get no card background; any other count, including an empty list, gets
     * the white card drawable before the adapter is replaced.
     */
    private fun refreshMenus(menus: List<MultifunctionMenuBean>?) {
        binding?.let { holder ->
            val rvMainMultifunction = holder.getBinding().rvMainMultifunction
            menus?.let {
                if (menus.size == 2) {
                    rvMainMultifunction.background = null
                } else {
                    rvMainMultifunction.background = ContextCompat.getDrawable(BaseApplication.mContext, R.drawable.bg_item_white_card_new)
                }
                adapter.setList(it)
            }
        }
    }

    /**
     * Reached through the listener added in initViews; the new reward count becomes the badge of
     * each type-2 entry and the whole list is redrawn.
     */
    override fun onIndexChanged(rewardNum: Int) {
        try {
            binding?.let { holder ->
                adapter.data.forEach {
                    if (it.type == 2) {
                        it.subscriptNum = rewardNum
                    }
                }
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so a bad callback cannot crash the caller.
            FileLogger.logError("onRewardNumberChange exception " + e.message)
        }
    }

    // EventBus events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusDataUpdateEvent(event: Containers.Result2?) {
        // The event's value is not read; it only triggers a redraw and a schedule request for
        // today.
        try {
            binding?.let { holder ->
                val rvMainMultifunction = holder.getBinding().rvMainMultifunction
                // Redraws only once setupRecyclerView has attached both the layout manager and the
                // adapter.
                if (rvMainMultifunction.layoutManager != null && rvMainMultifunction.adapter != null) {
                    adapter.notifyDataSetChanged()
                }
            }
            AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.scheduleRecipeUpdate(DateUtils2.todaySeconds().toLong(), false)
        } catch (e: Exception) {
            FileLogger.logError("onHaoqingPlusStatusDataUpdateEvent exception " + e.message)
        }
    }

    /**
     * onValidClick is empty, so this listener does nothing beyond what its base class does for the
     * given type.
     */
    class VisitorInterceptClick(type: VisitorInterceptType) : ClickInterceptListener(type) {
        override fun onValidClick(v: View?) {
        }
    }
}
