/*
 * Shows a bottom half-screen dialog with redeemable and flash-sale goods, the user's credit
 * balance, a countdown and task lists, and lets the user collect pending credit in one tap.
 * initViews wires the goods list and buttons, then starts the goods request and the home-data
 * requests. Their responses fill userCredit, targetCredit, the task lists and collectLogIds, which
 * the click handlers read later. Countdown callbacks from IntegralExports and EventBus events are
 * registered in onCreateView and unregistered in onDestroy, and each successful order or
 * collection reloads the goods list so the balance and stock shown stay current.
 */
package com.fenvatia.haoqing.integral

import com.fenvatia.scale.R

import logging.Logger
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.common.CountdownCalculator
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.SchemeRouter
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.integral.export.CountdownListener
import com.fenvatia.haoqing.integral.export.IntegralExports
import com.fenvatia.haoqing.integral.export.getInstance
import com.fenvatia.haoqing.integral.newuser.NewUserGoodsAdapter
import com.fenvatia.haoqing.integral.newuser.SeckillFailureDialog
import com.fenvatia.haoqing.logic.bean.UserBase
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.registry.ServiceRegistry
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import toast.ToastHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 新人专区半屏弹窗
 */
class NewUserGiftDialog : BaseDialogFragment(), CountdownListener {

    /**
     * Balance from the latest successful goods response, compared with item.credit in the click
     * handlers; it stays 0 until that response arrives, so before then every item costing more
     * than 0 counts as unaffordable.
     */
    private var userCredit: Int = 0;
    /**
     * Balance plus needAddCredit, i.e. what the user would hold after collecting all pending
     * credit; it decides which variant of the flash-sale failure dialog is shown.
     */
    private var targetCredit: Int = 0;
    private lateinit var closeImageView: ImageView
    private lateinit var dayTextView: TextView
    private lateinit var dayUnitTextView: TextView
    private lateinit var hourTextView: TextView
    private lateinit var hourUnitTextView: TextView
    private lateinit var minuteTextView: TextView
    private lateinit var minuteUnitTextView: TextView
    private lateinit var giftRecycleView: RecyclerView
    private lateinit var myIntegralTaskListView: MyIntegralTaskListView
    private lateinit var integralTextView: TextView
    private lateinit var collectIntegralTextView: TextView

    /**
     * Created on first use by whichever request runs first; all requests in this dialog share this
     * one instance.
     */
    private val integralModel: IntegralModel by lazy {
        IntegralModel()
    }

    private lateinit var goodsAdapter: NewUserGoodsAdapter
    private lateinit var viewMoreLinearLayout: LinearLayout

    /**
     * Tasks with taskType 0, rebuilt by applyTaskList and passed to setNewTasks.
     */
    private val typeZeroTasks: ArrayList<TaskListBean> = arrayListOf()
    /**
     * Tasks with any other taskType, passed to setDailyTasks.
     */
    private val otherTasks: ArrayList<TaskListBean> = arrayListOf()

    /**
     * Copy of the last group list, kept so sendCreditScope can total its credit after a successful
     * collection.
     */
    private val hubbleList: ArrayList<HubbleBean> = arrayListOf()

    /**
     * Read lazily from the arguments; when it is null the view-more tap does nothing.
     */
    private val linkUrl: String? by lazy {
        arguments?.getString(LINK_URL_KEY)
    }

    /**
     * Falls back to a default label when the argument is missing; sent with the page-view report
     * in onViewCreated.
     */
    private val enterMode: String by lazy {
        arguments?.getString(ENTER_MODE_KEY) ?: "其他入口";
    }

    companion object {
        const val LINK_URL_KEY = "KEY_LINK_URL"
        const val ENTER_MODE_KEY = "KEY_ENTER_MODE"
        /**
         * Builds the arguments and shows the dialog at once on the activity's
         * supportFragmentManager under a fixed tag, so callers must not call show again; the
         * returned value is never null here.
         */
        fun newInstance(activity: FragmentActivity, linkUrl: String, enterMode: String): NewUserGiftDialog? {
            val dialog = NewUserGiftDialog()
            val bundle = Bundle()
            bundle.putString(LINK_URL_KEY, linkUrl)
            bundle.putString(ENTER_MODE_KEY, enterMode)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "NewUserGiftDialog")
            return dialog
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The window exists by this point, so the layout is adjusted here: transparent background,
        // bottom gravity, width -1 (MATCH_PARENT) and a height of 628dp converted to pixels for
        // the current density.
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window;
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)

            attributes.let {
                it.gravity = Gravity.BOTTOM
                it.width = -1
                it.height = DensityUtils.dp2px(this@NewUserGiftDialog.context, 628F)
                attributes = it
                setWindowAnimations(R.style.plan_calendar_dialog_anim)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views must be bound before the requests start, because their callbacks write to the
        // lateinit views set in initViews.
        val view = inflater.inflate(R.layout.new_user_gift_dialog, container, true)
        initViews(view)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        IntegralExports.getInstance().register(this)
        // The isRegistered check keeps a second registration from reaching EventBus, which rejects
        // a subscriber that is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    override fun onDestroy() {
        // Mirrors the registrations in onCreateView, so countdown callbacks and events stop once
        // the fragment is destroyed.
        super.onDestroy()
        IntegralExports.getInstance().unregister(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Called when the countdown ends; the dialog closes itself.
     */
    override fun onFinish() {
        Logger.log("NewUserGiftDialog", "onFinish")
        this.dismiss()
    }

    @Subscribe
    fun onGetEvent(event: SeckillEvents.RefreshEvent) {
        Logger.log("NewUserGiftDialog", "onGetEvent")
        loadGoodsList()
    }

    @Subscribe
    fun onReportEvent(event: SeckillEvents.UpdateEvent) {
        Logger.log("NewUserGiftDialog", "onReportEvent")
        loadHomeData()
    }

    /**
     * The first four entries from CountdownCalculator are used as day, hour, minute and second.
     * With days above 0 the three slots show days, hours and minutes. Otherwise each slot moves
     * down one unit and its label is swapped, e.g. [0, 5, 12, 30] shows 5 hours, 12 minutes, 30
     * seconds. A list shorter than four leaves the display unchanged.
     */
    override fun onTick(millis: Long) {
        Logger.log("NewUserGiftDialog", "onTick" + millis.div(1000))
        val time: ArrayList<Long> = CountdownCalculator.calculate(millis)
        if (time.size >= 4) {
            val daySize: Long = time[0]
            if (daySize > 0) {
                dayTextView.text = time[0].toString()
                hourTextView.text = time[1].toString()
                minuteTextView.text = time[2].toString()
            } else {
                dayTextView.text = time[1].toString()
                dayUnitTextView.text = getString(R.string.integral_hour)

                hourTextView.text = time[2].toString()
                hourUnitTextView.text = getString(R.string.integral_minute)

                minuteTextView.text = time[3].toString()
                minuteUnitTextView.text = getString(R.string.integral_second)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records for this user id that the dialog has been shown, then reports the page view with
        // enterMode.
        val user: UserBase = UserManager.getInstance().getUserBase()
        val appConfigMannager = ServiceRegistry.getInstance().getConfig()
        appConfigMannager.setNewUserIntegralDialogShown(user.userId, true)
        // 神策事件
        SensorsTracker.getInstance().reportPageView("新人积分半屏弹窗", "新人积分半屏弹窗", enterMode)
    }

    /**
     * Order matters: the adapter and listeners are set up before loadGoodsList and loadHomeData,
     * whose callbacks fill the adapter and the task view.
     */
    private fun initViews(mView: View) {
        closeImageView = mView.findViewById(R.id.iv_close)
        dayTextView = mView.findViewById(R.id.tv_day)
        dayUnitTextView = mView.findViewById(R.id.tv_day_unit)
        hourTextView = mView.findViewById(R.id.tv_hour)
        hourUnitTextView = mView.findViewById(R.id.tv_hour_unit)
        minuteTextView = mView.findViewById(R.id.tv_minute)
        minuteUnitTextView = mView.findViewById(R.id.tv_minute_unit)
        giftRecycleView = mView.findViewById(R.id.rv_gift)
        myIntegralTaskListView = mView.findViewById(R.id.my_integral_list)
        viewMoreLinearLayout = mView.findViewById(R.id.ll_view_more)
        integralTextView = mView.findViewById(R.id.tv_integral)
        collectIntegralTextView = mView.findViewById(R.id.tv_collect_all_integral)
        initRecyclerView()
        initClickListeners()
        myIntegralTaskListView.hideExpandButtons()
        loadGoodsList()
        loadHomeData()
    }

    private fun initClickListeners() {
        val clickViews: MutableList<View> = mutableListOf()
        clickViews.add(closeImageView)
        clickViews.add(viewMoreLinearLayout)
        clickViews.add(collectIntegralTextView)
        // Inside the block, this is the tapped view, so the when compares it with each bound view.
        clickViews.toTypedArray().batchViewOnClick {
            when (this) {
                closeImageView -> {
                    dismiss()
                }

                viewMoreLinearLayout -> {
                    linkUrl?.let {
                        SchemeRouter.handleSchemeUrl(it)
                    }
                }

                collectIntegralTextView -> {
                    // 一键收集
                    submitHubbleCollect()
                }

                else -> {
                }
            }
        }
    }

    private fun initRecyclerView() {
        goodsAdapter = NewUserGoodsAdapter()
        giftRecycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        giftRecycleView.adapter = goodsAdapter
        // Every item, the first included, gets a 16dp left gap, which also sets the list apart
        // from the left edge.
        giftRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = DensityUtils.dp2px(context, 16F)
            }
        })
        // Only taps on these child ids reach the listener below.
        goodsAdapter.addChildClickViewIds(R.id.ll_gift, R.id.tv_start_exchange, R.id.tv_start_seckill)
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.isClickable(view.id, 200)) return@setOnItemChildClickListener
            val item: Goods = goodsAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_gift -> {
                    item.run {
                        SchemeRouter.handleSchemeUrl(item.linkUrl)
                    }
                }

                R.id.tv_start_exchange -> {
                    // Order of checks: stock, then whether it was already exchanged (exchanged ==
                    // 1 does nothing at all), then balance. Only an in-stock, unexchanged,
                    // affordable item reaches handleExchange.
                    if (item.stock > 0) { // 库存
                        if (item.exchanged != 1) { //是否兑换过
                            if (userCredit < item.credit) { // 燃愁是否足够
                                ToastHelper.show(ResourceUtils.getString(R.string.integral_insufficient_points_tips))
                            } else {
                                handleExchange(item)
                            }
                        }
                    } else {
                        ToastHelper.show(ResourceUtils.getString(R.string.integral_ran_out_tips))
                    }
                }

                R.id.tv_start_seckill -> {
                    // 收集全部燃愁后是否仍然不足
                    val isLess: Boolean = (targetCredit) < item.credit
                    if (item.stock > 0) { // 库存
                        if (item.exchanged != 1) { //是否兑换过
                            if (userCredit < item.credit) { // 燃愁是否足够
                                activity?.supportFragmentManager?.let {
                                    SeckillFailureDialog
                                        .newInstance(!isLess)
                                        .show(it, "SeckillFailureDialog")
                                }
                            } else {
                                handleSeckill(item)
                            }
                        }
                    } else {
                        ToastHelper.show(ResourceUtils.getString(R.string.integral_ran_out_tips))
                    }
                }
            }
        }
    }

    // 发送神策，提升燃愁
    private fun sendCreditScope(hubbles: List<HubbleBean>) {
        // Adds scopeUpdate over every credit entry of every group, skipping groups with a null
        // creditList, and reports the total once.
        var totalScope = 0
        for (hubble in hubbles) {
            hubble.creditList?.forEach { credit ->
                totalScope += credit.scopeUpdate
            }
        }
        // 神策提升燃愁埋点
        SensorsTracker.getInstance().reportCreditScope(totalScope)
    }

    private fun loadGoodsList() {
        // Only onNext does work; errors and unsuccessful responses leave the balance, button and
        // list as they were.
        integralModel.goodsList.subscribe(object : Observer<HttpResponse<GoodsList>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onNext(t: HttpResponse<GoodsList>) {
                if (t.checkIsAskSuccess(false)) {
                    integralTextView.text = t.data.userCredit.toString()
                    // Both this response and applyHubbleList set the collect button's visibility,
                    // so whichever arrives last decides it.
                    collectIntegralTextView.visibility = if (t.data.needAddCredit > 0) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    userCredit = t.data.userCredit
                    // Example: userCredit 300 and needAddCredit 200 give targetCredit 500.
                    targetCredit = userCredit + t.data.needAddCredit
                    val goodsList: MutableList<Goods> = ArrayList<Goods>()
                    val secKillGoods = t.data.secKillGoods
                    if (secKillGoods != null) {
                        for (goods: Goods in secKillGoods) {
                            // Flash-sale items are tagged with goodsSource 2 and put ahead of the
                            // regular goods in the combined list.
                            goods.goodsSource = 2
                            goodsList.add(goods)
                        }
                    }
                    goodsList.addAll(t.data.goods)
                    // The adapter also receives the current balance through selectedIndex before
                    // the new list is set.
                    goodsAdapter.selectedIndex = t.data.userCredit
                    goodsAdapter.setList(goodsList)
                }
            }

        })
    }

    private fun handleExchange(o: Goods) {
        // A priced item opens its exchangeLinkUrl; a free item (price 0 or less) is ordered
        // directly here.
        if (o.price > 0) {
            SchemeRouter.handleSchemeUrl(o.exchangeLinkUrl)
        } else {
            exchangeOrder(o)
        }
    }

    private fun handleSeckill(o: Goods) {
        // Same split as handleExchange, with the flash-sale order request for free items.
        if (o.price > 0) {
            SchemeRouter.handleSchemeUrl(o.exchangeLinkUrl)
        } else {
            seckillOrder(o)
        }
    }

    private fun exchangeOrder(o: Goods) {
        // On success it shows ExchangeSuccessDialog with false, reloads the goods for the new
        // balance and stock, and reports the exchange. goodsType 1, 2 and 3 map to labels; any
        // other type reports an empty label. Only HttpResultError failures show a message.
        integralModel.exchangeGoods(o.id).subscribe(object : Observer<HttpResponse<OrderBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                when (e) {
                    is HttpResultError -> {
                        ToastHelper.show(e.msg)
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onNext(t: HttpResponse<OrderBean>) {
                if (t.checkIsAskSuccess(false)) {
                    activity?.supportFragmentManager?.let {
                        ExchangeSuccessDialog.newInstance(t.data, false)
                            .show(it, "ExchangeSuccessDialog")
                    }
                    loadGoodsList()
                    var type = "";
                    when (t.data.goodsType) {
                        1 -> {
                            type = "实物"
                        }

                        2 -> {
                            type = "优惠券"
                        }

                        3 -> {
                            type = "皮肤"
                        }
                    }
                    // 神策兑换埋点
                    SensorsTracker.getInstance().reportExchange(o.name, o.credit, type)
                }
            }

        })
    }

    private fun seckillOrder(o: Goods) {
        // Identical to exchangeOrder except for the request used and the true flag passed to
        // ExchangeSuccessDialog.
        integralModel.seckillGoods(o.id).subscribe(object : Observer<HttpResponse<OrderBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                when (e) {
                    is HttpResultError -> {
                        ToastHelper.show(e.msg)
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onNext(t: HttpResponse<OrderBean>) {
                if (t.checkIsAskSuccess(false)) {
                    activity?.supportFragmentManager?.let {
                        ExchangeSuccessDialog.newInstance(t.data, true)
                            .show(it, "ExchangeSuccessDialog")
                    }
                    loadGoodsList()
                    var type = "";
                    when (t.data.goodsType) {
                        1 -> {
                            type = "实物"
                        }

                        2 -> {
                            type = "优惠券"
                        }

                        3 -> {
                            type = "皮肤"
                        }
                    }
                    // 神策兑换埋点
                    SensorsTracker.getInstance().reportExchange(o.name, o.credit, type)
                }
            }

        })
    }

    private fun loadHomeData() {
        // Task and group data and the multi-task list are two separate subscriptions, each applied
        // to the task view on its own as it arrives.
        integralModel.homeData.subscribe(object : SimpleDisposableObserver<HttpResponse<IntegralHomeBean>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<IntegralHomeBean>) {
                super.onNext(response)
                Logger.log("NewUserGiftDialog", "getHomeData response = $response")
                // A response without data leaves the task lists and collect ids as they were.
                val data = response.data ?: return
                // 获取积分内容
                applyTaskList(data.taskList)
                // 燃愁圈
                applyHubbleList(data.groupList)
                // Set after applyTaskList, so the view gets the freshly split lists, or the
                // previous ones if the task list was null.
                myIntegralTaskListView.setNewTasks(typeZeroTasks)
                myIntegralTaskListView.setDailyTasks(otherTasks)
                myIntegralTaskListView.setBonusTasks(data.getAwardTaskList())
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                Logger.log("NewUserGiftDialog", "creditHome onError = " + throwable.message)
            }
        })

        integralModel.multiTasks.subscribe(object : SimpleDisposableObserver<HttpResponse<List<TaskListBean>>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<List<TaskListBean>>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    myIntegralTaskListView.setMultiTask(response.data)
                }
            }
        })
    }

    private fun applyTaskList(list: List<TaskListBean>?) {
        // A null list returns before clearing, so earlier tasks stay and are pushed to the view
        // again.
        list ?: return
        typeZeroTasks.clear()
        otherTasks.clear()
        list.forEach { task ->
            when (task.taskType) {
                0 -> {
                    typeZeroTasks.add(task)
                }

                else -> {
                    otherTasks.add(task)
                }
            }
        }
    }

    /**
     * Comma-joined logIds of all pending credit entries, rebuilt by each applyHubbleList and sent
     * as-is by submitHubbleCollect; ids 11 and 12 give "11,12," with the trailing comma.
     */
    private val collectLogIds: StringBuilder = StringBuilder()
    private fun applyHubbleList(list: List<HubbleBean>) {
        hubbleList.clear()
        collectLogIds.clear()
        hubbleList.addAll(list)
        for (hubble: HubbleBean in list) {
            val creditList = hubble.creditList
            if (creditList != null && creditList.size > 0) {
                for (creditBean: HubbleBean.CreditListBean in creditList) {
                    collectLogIds.append(creditBean.logId).append(",")
                }
            }
        }
        // The button is shown only when at least one logId was appended.
        collectIntegralTextView.visibility = if (collectLogIds.isNotBlank()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun submitHubbleCollect() {
        // Sends whatever ids the last home load gathered; this method doesn't clear or rebuild
        // them, so they change only on the next loadHomeData.
        val model = integralModel.collectHubble(collectLogIds.toString())
        model.subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<String>) {
                super.onNext(response)
                Logger.log("NewUserGiftDialog", "collectHubble response = $response")
                // Only result code 0 counts as success: it reports the collected credit, reloads
                // goods and balance, and posts HabitCardRefreshEvent for other subscribers.
                if (response.result != null && response.result.code == 0) {
                    // 提升神策燃愁
                    sendCreditScope(hubbleList)
                    Logger.log("NewUserGiftDialog", "onGetEvent")
                    loadGoodsList()
                    EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                Logger.log("NewUserGiftDialog", "collectHubble onError = " + throwable.message)
            }

        })
    }
}
