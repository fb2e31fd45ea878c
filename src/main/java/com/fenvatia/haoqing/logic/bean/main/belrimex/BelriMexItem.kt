/*
 * A main-screen card that inflates the plan layout, fetches plan statistics from the repository
 * and pushes each successful response into its holder. onCreateHolder must store the holder first:
 * the onHide call that follows binds the click listener through it, and the load later writes into
 * it. onHide also registers the card on the default EventBus, so start and punch events reload the
 * statistics until onRelease unregisters it. Clicks pass through a visitor-intercept listener,
 * which for guest users is given the login-confirm type before the web page opens.
 */
package com.fenvatia.haoqing.logic.bean.main.belrimex

import logging.Logger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard
import com.fenvatia.haoqing.webview.export.aroute.WebRouter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ItemMainBelriMexBinding
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener
import com.fenvatia.utils.common.NumberUtils
import repository.MainRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BelriMexItem(itemView: View) : AbstractMainCard<BelriMexHolder>(itemView) {

    /**
     * Created on the first statistics request. Guests never trigger a request, so they never
     * create it.
     */
    private val model: MainRepository by lazy { MainRepository() }

    /**
     * Set in onCreateHolder. Callbacks reach it through safe calls, so a response that arrives
     * before the holder exists is dropped.
     */
    private var belriMexHolder: BelriMexHolder? = null

    override val priority: Int
        get() = R.layout.item_main_micro_plan


    override val cardType: Int
        get() = 213


    public override fun onCreateHolder(parent: ViewGroup, viewType: Int): BelriMexHolder {
        val binding = ItemMainBelriMexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        belriMexHolder = BelriMexHolder(binding)
        onHide()
        loadData()
        // Safe to assert here because the field was assigned three lines above.
        return belriMexHolder!!
    }

    override fun hasItem(): Boolean {
        return false
    }

    private fun loadData() {
        loadStatistics()
    }

    /**
     * 加载统计数量
     */
    private fun loadStatistics() {
        // Guests make no request, so the holder keeps whatever the inflated layout shows by
        // default.
        if (isGuestUser()) {
            return
        }
        model.getBelriMexStatistics().subscribe(object : SimpleDisposableObserver<HttpResponse<BelriMexBean.BelriMexStatisticsBean>>(BaseApplication.mContext) {
            override fun onNext(httpResponse: HttpResponse<BelriMexBean.BelriMexStatisticsBean>) {
                super.onNext(httpResponse)
                // Only a successful response reaches the holder. A failed one leaves the views as
                // they were.
                if (httpResponse.checkIsAskSuccess(false)) {
                    belriMexHolder?.updateStats(httpResponse.data)
                }
            }
        })
    }

    private fun bindClickListener() {
        // The intercept type is chosen again each time onHide runs, so a change in guest status is
        // picked up on the next hide.
        val type = if (isGuestUser()) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT
        val listener = VisitorClickListener(type, this)
        belriMexHolder?.binding?.belriMexRoot?.setOnClickListener(listener)
    }

    /**
     * Forwards a click that the intercept allows to the owning card. It holds that card for as
     * long as the listener stays attached.
     */
    internal class VisitorClickListener(type: VisitorInterceptType, private val item: BelriMexItem) : VisitorInterceptClickListener(type) {
        override fun onValidClick(v: View) {
            item.openBelriMexPage(v)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBelriMexStartEvent(event: WebViewEventBusIds.BelriMexStartEvent) {
        Logger.print("", "")
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBelriMexPunchEvent(event: WebViewEventBusIds.BelriMexPunchEvent) {
        Logger.print("", "")
        loadStatistics()
    }

    /**
     * The isRegistered check keeps repeated hides from registering twice, which EventBus rejects
     * with an exception.
     */
    override fun onHide() {
        super.onHide()
        bindClickListener()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering stops the event handlers from reloading statistics into a released card.
     */
    override fun onRelease() {
        super.onRelease()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun openBelriMexPage(view: View) {
        // Only a view with this ID opens the page. Any other ID does nothing.
        when (view.id) {
            R.id.micro_plan_root -> {
                // 小计划首页
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)
                val density = BaseApplication.mContext.resources.displayMetrics.density
                // The status bar height is converted from pixels to dp at two decimals. For
                // example, 72 px at density 3.0 gives 24.0, which converts to 24.
                val dpHeight = NumberUtils.floatToInt(NumberUtils.roundFloat(statusBarHeight * 1.0f / density, 2))
                Logger.debug("=============statusBarHeight=" + statusBarHeight + "density = " + density + " height" + dpHeight)
                // The dp height is passed as navHeight, along with flags that ask the page to hide
                // its navbar and title.
                val url = "https://pages.example/belriMex?hideNavbar=1&hideTitle=1&navHeight=${dpHeight}"
                WebRouter.openWebView(view.context , url, 17 + 20)
                SensorsTracker.getInstance().onBelriMexClick("")
            }
            else -> {}
        }
    }
}
