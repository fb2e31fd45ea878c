/*
 * Shows today's BelriMex statistics as a list item and opens the BelriMex web page when the item
 * is tapped. onCreateHolder inflates the binding and stores the BelriMexViewHolder, then calls
 * initViews and initData, which wire the click and EventBus and start the first fetch.
 * requestStatistics fetches from TipsRepository and passes a successful result to holder.bind. The
 * punch and start events from the web view trigger the same fetch again. The EventBus registration
 * made in initViews is removed in onUnbind.
 */
package belrimex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.firstpage.TipsRepository
import app.list.holder.ExposureViewHolder
import app.logging.FileLogger
import app.routing.WebViewNavigator
import app.util2.ClickInterceptListener
import app.util7.StatusBarUtils
import analytics2.SensorsTracker
import com.fenvatia.haoqing.app.databinding.ItemMainBelriMexBinding
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.date.NumberUtils

class BelriMexDelegate(itemView: View) : ExposureViewHolder<BelriMexViewHolder?>(
    itemView
) {
    /**
     * 页面绑定的viewHolder
     */
    private var holder: BelriMexViewHolder? = null

    /**
     * Created on the first requestStatistics call that gets past the guest check, so guest users
     * never create it.
     */
    private val viewModel: TipsRepository by lazy { TipsRepository() }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BelriMexViewHolder {
        val binding = ItemMainBelriMexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder must be assigned before initViews, because bindRootClick reads holder and
        // attaches no listener while it is null.
        holder =  BelriMexViewHolder(binding)
        initViews()
        initData()
        return holder!!
    }



    override fun getViewType(): Int = 213
    override fun getLayoutId(): Int = R.layout.item_main_micro_plan

    override fun hasData(): Boolean= false

    override fun initViews() {
        super.initViews()
        this.bindRootClick()
        // The check stops a second initViews call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        // This undoes the registration made in initViews, so a view that is no longer bound stops
        // receiving refresh events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initData() {
        this.requestStatistics()
    }



    /**
     * Nested, so it can call the private openBelriMexPage; the interception type passed in is
     * chosen by bindRootClick.
     */
    class RootClickListener(vt: VisitorInterceptType, val mDelegate: BelriMexDelegate) :
        ClickInterceptListener(vt) {
        override fun onValidClick(v: View) {
            mDelegate.openBelriMexPage(v)
        }
    }

    private fun bindRootClick() {
        // Guest status is read only when the listener is bound, so a later login does not change
        // vt until bindRootClick runs again.
        val vt = if (this.isGuestUser()) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT
        val clickListener: RootClickListener = RootClickListener(vt, this)
        holder?.binding?.belriMexRoot?.setOnClickListener(clickListener)
    }

    /**
     * 打开微习惯页面
     */
    private fun openBelriMexPage(v: View) {
        // Any click on a view with a different id does nothing.
        if (v.getId() == R.id.micro_plan_root) {
            val contentTop = StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)
            val scale = BaseApplication.mContext.getResources().getDisplayMetrics().density
            // Converts the status bar height from pixels to dp, rounded to two decimals and then
            // to an int; for example, 72 px at density 3.0 gives 24.0 and then 24.
            val statusHeight = NumberUtils.roundToInt(NumberUtils.roundHalfUp(1.0f * contentTop / scale, 2))
            FileLogger.logError("=============statusBarHeight=" + contentTop + "density = " + scale + " height" + statusHeight)
            // The dp height is added as the navHeight query parameter.
            val url = "https://app.example/belriMex?hideNavbar=1&hideTitle=1&navHeight=" + statusHeight
            WebViewNavigator.openMainWithType(v.getContext(), url, 37)
            SensorsTracker.getInstance().trackTinyPlanClick("")
        }
    }

    /**
     * 获取数据
     */
    fun requestStatistics() {
        // Guests get no request, so the item keeps whatever it last showed.
        if (this.isGuestUser()) return
        viewModel.getBelriMexTodayStatistics()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<BelriMexBean.BelriMexStatisticsBean>>(BaseApplication.mContext) {
                public override fun onNext(response: HttpResponse<BelriMexBean.BelriMexStatisticsBean>) {
                    super.onNext(response)
                    // A failed response leaves the views unchanged.
                    if (response.checkIsAskSuccess(false)) {
                        // If no holder exists yet, the data is dropped.
                        holder?.bind(response.getData())
                    }
                }

            })
    }

    /**
     * EventBus calls both handlers on the main thread; each one only refetches the statistics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onBelriMexPunchEvent(event: WebViewEventBusIds.BelriMexPunchEvent) {
        FileLogger.debug("", "");
        this.requestStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onBelriMexStartEvent(event: WebViewEventBusIds.BelriMexStartEvent) {
        FileLogger.debug("", "");
        this.requestStatistics()
    }
}
