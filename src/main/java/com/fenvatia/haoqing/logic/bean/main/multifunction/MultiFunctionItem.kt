/*
 * Shows a home-screen card holding a grid menu fetched from the server, and keeps the badge of its
 * reward-ad entry in step with reward-ad progress. onCreateHolder inflates the binding, then calls
 * onHide, which registers the card with EventBus and RewardAdManager. It then sets up the grid and
 * loads the menu. Loading resolves a device id off the main thread, requests the menu, filters it
 * and shows it in the shared adapter, copying some values into AppConfig and RewardAdManager.
 * onRelease undoes both registrations, and clicks are dispatched by menu type in the companion's
 * onMenuItemClick.
 */
package com.fenvatia.haoqing.logic.bean.main.multifunction

import logging.Logger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.advertisement.reward.RewardAdCallback
import com.fenvatia.haoqing.logic.advertisement.reward.RewardAdManager
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean
import com.fenvatia.haoqing.logic.sensors.DeviceIdUtils
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ItemMainMultifunctionBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import haoqingplus.HaoqingPlusEvents.HaoqingPlusStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cardmodel.CardInfo
import mainmodel.MainRepository
import app.registry.ServiceRegistry
import appstate.AppConfig

/**
 * 首页多功能菜单卡片
 */
class MultiFunctionItem(itemView: View) : AbstractMainCard<MultiFunctionHolder>(itemView), RewardAdCallback {
    /**
     * Null until onCreateHolder runs, so every method that touches views reaches them through
     * holder?. and does nothing before that.
     */
    private var holder: MultiFunctionHolder? = null
    private var cardModel: CardInfo<*>? = null
    /**
     * One adapter shared by the grid setup, list updates, the badge callback and the click
     * handler; badge changes are written straight into its data items.
     */
    private val menuAdapter by lazy { MultiFunctionAdapter() }
    private val mainModel by lazy { MainRepository() }

    override fun getPriority(): Int = R.layout.item_main_multifunction

    override fun hasItem(): Boolean = true

    override fun getCardType(): Int = 217

    /**
     * The isRegistered check keeps repeated calls from registering twice, which EventBus rejects
     * with an exception.
     */
    override fun onHide() {
        super.onHide()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        // Registers this card so RewardAdManager can call onRewardNumberChange.
        RewardAdManager.getInstanceLazy().addListener(this)
    }

    private fun initData() {

    }

    /**
     * Reverses both registrations made in onHide, so the two calls must stay paired.
     */
    override fun onRelease() {
        super.onRelease()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RewardAdManager.getInstanceLazy().removeListener(this)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView() {
        holder?.binding?.rvMainMultifunction?.let { rv ->
            val layoutManager = GridLayoutManager(rv.context, 6)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The count is read at layout time, so the split follows whatever setList last
                    // stored.
                    val count = menuAdapter.data.size
                    // With no items the span size is the full width of 6.
                    if (count == 0) return 6
                    return 6 / count
                }
            }
            rv.layoutManager = layoutManager
            // Keeps a second decoration from stacking if setup runs again on the same
            // RecyclerView.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(MultifunctionItemDecoration())
            }
            rv.adapter = menuAdapter

            // Clicks go to the companion handler, with this card passed in as the owner.
            menuAdapter.setOnItemClickListener { adapter, view, position ->
                onMenuItemClick(this, adapter, view, position)
            }
        }
    }

    /**
     * 更新展示的菜单列表
     *
     * @param menuList 获取到的菜单配置列表
     */
    private fun updateMenuList(menuList: List<MultifunctionMenuBean>?) {
        // Does nothing before the holder exists; a null list leaves the current items in place.
        holder?.binding?.let {
            if (menuList != null) {
                // Exactly two entries show with no background; any other count gets the white card
                // drawable.
                if(menuList.size == 2) {
                    it.rvMainMultifunction.background = null
                } else {
                    it.rvMainMultifunction.background = ContextCompat.getDrawable(BaseApplication.mContext, R.drawable.bg_item_white_card_new)
                }
                menuAdapter.setList(menuList)
            }
        }
    }

    /**
     * 获取 deviceId 后请求多功能菜单配置，并同步激励广告进度
     */
    private fun loadMultifunctionMenu() {
        // Resolves the device id in a set order: the saved config value, then OAID, then Android
        // ID, then a random UUID. The first non-blank value wins.
        Observable.create<String> { emitter ->
            var deviceId = ServiceRegistry.getInstance().config.deviceId
            Logger.debug(">>>>>>>>>>>>>sp deviceId = $deviceId")
            if (deviceId.isNullOrBlank()) {
                deviceId = DeviceIdUtils.getOaid()
                Logger.debug(">>>>>>>>>>>>>oaid deviceId = $deviceId")
            }
            if (deviceId.isNullOrBlank()) {
                deviceId = DeviceIdUtils.getAndroidId()
                Logger.debug(">>>>>>>>>>>>>androidId deviceId = $deviceId")
            }
            if (deviceId.isNullOrBlank()) {
                deviceId = java.util.UUID.randomUUID().toString()
                Logger.debug(">>>>>>>>>>>>>uuid deviceId = $deviceId")
            }
            // The id is saved back to config so later loads reuse it, and it is handed to
            // RewardAdManager before the menu request is sent.
            ServiceRegistry.getInstance().config.deviceId = deviceId
            RewardAdManager.getInstanceLazy().setDeviceId(deviceId)
            emitter.onNext(deviceId)
            emitter.onComplete()
        }.flatMap { deviceId ->
            mainModel.requestMultifunctionMenu(deviceId)
        }
            .subscribeOn(mainModel.obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(mainModel.obtainIoThread())
            .subscribe(object :
                    SimpleDisposableObserver<HttpResponse<List<MultifunctionMenuBean>>>(BaseApplication.mContext) {
                    override fun onNext(response: HttpResponse<List<MultifunctionMenuBean>>) {
                        super.onNext(response)
                        // Only successful responses are used. Entries whose type is not in
                        // validTypes are dropped before anything is shown.
                        if (response.checkIsAskSuccess(false)) {
                            val menuList = response.data?.filter { bean ->
                                MultifunctionMenuBean.validTypes()
                                    .contains(bean.type)
                            }
                            updateMenuList(menuList)
                            // A type 1 entry sets the AppConfig flag to true, and nothing here
                            // sets it back. A type 2 entry seeds the reward progress from its
                            // subscriptNum.
                            menuList?.forEach { menu ->
                                if (menu.type == 1) {
                                    AppConfig.hasMultifunctionMenu = true
                                }
                                if (menu.type == 2) {
                                    RewardAdManager.getInstanceLazy()
                                        .setProgress(menu.subscriptNum)
                                }
                            }
                        }
                    }
                })
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiFunctionHolder {
        val binding = ItemMainMultifunctionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder is assigned first because onHide, setupRecyclerView and loadMultifunctionMenu
        // all read it. The adapter is attached before loading starts, so the menu data has a view
        // to land in.
        holder = MultiFunctionHolder(binding)
        cardModel = getItem2() as CardInfo<*>
        onHide()
        setupRecyclerView()
        loadMultifunctionMenu()
        // Safe to force here, since the holder was assigned a few lines above.
        return holder!!
    }

    /**
     * 激励广告进度变更回调，更新对应菜单的角标
     * @param receiveNumber 最新角标数
     */
    override fun onRewardNumberChange(receiveNumber: Int) {
        // Writes the new count into every type 2 item in place, then redraws the whole list. Calls
        // made before the holder exists are ignored, and any exception is only logged.
        try {
            if (holder != null) {
                menuAdapter.data.forEach { item ->
                    if (item.type == 2) {
                        item.subscriptNum = receiveNumber
                    }
                }
                menuAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Logger.error("onRewardNumberChange exception ${e.message}")
        }
    }

    /**
     * HQ+ 状态数据更新时刷新菜单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusDataUpdateEvent(event: HaoqingPlusStatusEvent?) {
        try {
            // The redraw is skipped until setupRecyclerView has attached both a layout manager and
            // an adapter.
            if (holder?.binding?.rvMainMultifunction?.layoutManager == null) {
                return
            }
            holder?.binding?.run {
                if(rvMainMultifunction.adapter == null) {
                    return
                }
                // A full redraw makes every item bind again with the current state.
                menuAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Logger.error("onHaoqingPlusStatusDataUpdateEvent exception ${e.message}")
        }
    }

    companion object {
        private fun onMenuItemClick(
            owner: MultiFunctionItem,
            adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val userId = com.fenvatia.haoqing.common.UserManager.getInstance().userInfo.userId
            // 游客用户需先登录
            if (userId == 199999999) {
                // A throwaway listener is built only to call intercept(null) with the
                // login-confirm type. The click then ends without opening any menu entry.
                object : com.fenvatia.scale.lib.util.VisitorInterceptClickListener(
                    com.fenvatia.haoqing.logic.bean.VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                ) {
                    override fun onClick(view: View) = Unit
                }.intercept(null)
                return
            }
            // The position is checked against the current list before getItem is called, and the
            // click is ignored if it falls outside.
            if (owner.menuAdapter.data.isEmpty() || position < 0 || position >= owner.menuAdapter.data.size) return
            val item = owner.menuAdapter.getItem(position)
            // Types 1 to 5 each have a branch; any other type does nothing.
            when (item.type) {
                1 -> {
                    val context = view.context
                    com.fenvatia.haoqing.webview.export.aroute.WebRouter.open(
                        context,
                        "https://sq.vendor.example/yogaNidra?hideNavbar=1&hideTitle=1",
                        39
                    )
                }
                2 -> {
                    // Uses the top activity only if it is not finishing and is a FragmentActivity;
                    // otherwise the click does nothing.
                    val hostActivity = com.fenvatia.haoqing.ui.ActivityStack.getInstance()
                        .topActivity?.takeIf { !it.isFinishing } as? androidx.fragment.app.FragmentActivity
                    hostActivity?.let {
                        val progress = com.fenvatia.haoqing.logic.advertisement.reward.RewardAdManager.getInstanceLazy().progress
                        // If progress is above zero, the calendar dialog opens. If it is zero or
                        // below, the item's linkUrl is opened instead.
                        if (progress > 0) {
                            val fm = it.supportFragmentManager
                            com.fenvatia.haoqing.logic.advertisement.reward.RewardAdCalendarDialog().show(fm, "RewardAdCalendarDialog")
                        } else {
                            com.fenvatia.haoqing.common.RouterUtil.openUrl(item.linkUrl)
                        }
                    }
                }
                3 -> {
                    com.fenvatia.haoqing.health.airecognition.AiRecognitionLauncher.start()
                }
                4,
                5 -> {
                    com.fenvatia.haoqing.common.RouterUtil.openUrl(item.linkUrl)
                }
            }
        }
    }
}
