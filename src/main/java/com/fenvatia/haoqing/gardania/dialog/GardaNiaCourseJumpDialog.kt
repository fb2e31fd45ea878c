/*
 * Shows a full-screen dialog that cannot be cancelled by back or by an outside touch. It offers to
 * connect to a bound device or to bind a new one, lists product names and carries an ad banner.
 * Construction runs initView, which inflates the layout, sizes the window, binds views, configures
 * the banner, lets initStatus choose the yes-button behaviour and registers on EventBus. Dismissal
 * unregisters it. While the dialog is registered, a finished, disconnected bridge state runs
 * finalJumpEvent and closes the dialog. Call setCourseBean after construction so the banner can
 * load ads.
 */
package com.fenvatia.haoqing.gardania.dialog

import com.fenvatia.haoqing.ui.ActivityStack
import advertisement.AdvertisementBannerAdapter
import advertisement.AdvertisementModel
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridge.BridgeEvents
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.connect.GardaNiaListActivity
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import device.export.AppConstants
import device.export.DeviceProductRepository
import device.export.DeviceRouter
import device.export.productRepository
import galtelin.FasciaDeviceInfoProvider
import app.device2.AppState
import rope.device.CourseJumpAdapter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.date.DensityUtils

class GardaNiaCourseJumpDialog(context: Context, private val finalJumpEvent: () -> Unit = {}) :
    Dialog(context, com.fenvatia.haoqing.base.common.R.style.dialog) {

    private lateinit var bgView: ConstraintLayout
    private lateinit var yesBtn: TextView
    private lateinit var noBtn: TextView
    private lateinit var banner: Banner<AdvertisementChildBean, AdvertisementBannerAdapter>
    // Set by initStatus from FasciaDeviceInfoProvider.hasDevices(). setCourseBean reads it later,
    // sending 1 or 0 in the ad request.
    private var hasBindGardaNia = false
    private lateinit var fasciaRv: RecyclerView
    // The banner's adapter starts empty and is filled by banner.setDatas in setCourseBean. The
    // local adapter in initStatus is a separate product list.
    private var adapter = AdvertisementBannerAdapter(mutableListOf(), "联动课程详情页")

    init {
        initView()
    }

    private fun getTextString(id: Int): String {
        return context.getString(id)
    }

    private fun initStatus() {
        hasBindGardaNia = FasciaDeviceInfoProvider.hasDevices()
        // The no button only dismisses, which also runs the dismiss listener that unregisters from
        // EventBus.
        noBtn.setOnClickListener {
            dismiss()
        }
        // Exactly one of the two branches runs, so yesBtn always gets a text, a content
        // description and a click listener.
        if (hasBindGardaNia) {
            yesBtn.text = getTextString(R.string.goto_connect)
            // The spoken label is the visible text with its commas removed.
            yesBtn.contentDescription = getTextString(R.string.goto_connect).replace(",", "")
            yesBtn.setOnClickListener {
                // The dialog stays open and registered here, so a later bridge event can still run
                // finalJumpEvent.
                GardaNiaListActivity.start(context)
            }
        }

        if (!hasBindGardaNia) {
            yesBtn.text = getTextString(R.string.goto_bind_right_now)
            yesBtn.contentDescription = getTextString(R.string.goto_bind_right_now)
            yesBtn.setOnClickListener {
                // The top activity must be a FragmentActivity, because the cast throws for any
                // other type. The result is handled on the main thread.
                BlePermissionUtils.requestPermissionForDevice(
                    ActivityStack.getInstance().currentActivity as FragmentActivity,
                    EnumDevicePermission.PERMISSION_FGUN
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { granted ->
                    if (granted) {
                        // The flag is cleared and the search started only when permission is
                        // granted. A denial leaves both unchanged.
                        AppState.isUserFuncHasLogin = false
                        // Starts the device search and passes the repository's last bind time.
                        DeviceRouter.startDeviceSearch(context, DeviceProductRepository.Companion.productRepository().getLastBindTime())
                    }
                }
            }
        }

        // Collects product names from the default group. If that group has no product list, the
        // list shows empty.
        val data = DeviceProductRepository.Companion.productRepository()
            .getDefaultProductGroup().getProducts()?.map { it.getProductName() }?.toMutableList() ?: ArrayList()
        val adapter: BaseQuickAdapter<String, BaseViewHolder> = CourseJumpAdapter()
        fasciaRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fasciaRv.adapter = adapter
        adapter.setList(data)
    }

    private fun initView() {
        setContentView(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_fascia_course_jump_dialog,
                null
            )
        )
        // Both window dimensions are set to MATCH_PARENT, so the full-screen bgView catches taps
        // outside the content and dismisses.
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        // With outside touch and back both disabled, this class closes the dialog only through
        // bgView, noBtn or the bridge event.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bgView = findViewById(R.id.bgView)
        yesBtn = findViewById(R.id.yes_btn)
        noBtn = findViewById(R.id.no_btn)
        fasciaRv = findViewById(R.id.hasNotFasciaRv)
        bgView.setOnClickListener {
            dismiss()
        }

        banner = findViewById(R.id.banner)
        // The banner pages every 3000 ms, with a 6 dp indicator and 16 dp rounded corners,
        // converted to pixels for this device.
        banner.setAdapter(adapter).setIndicator(CircleIndicator(context))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorHeight(DensityUtils.dp2px(context, 6f))
            .setLoopTime(3000)
            .setBannerRound(DensityUtils.dp2px(context, 16f).toFloat())


        // initStatus must run after findViewById, because it touches lateinit views that would
        // throw if unbound.
        initStatus()
        // 先初始化 view, 再注册蓝牙连接状态事件

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A later call to setOnDismissListener replaces this listener, and the unregister step is
        // lost with it.
        setOnDismissListener {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBridgeConnected(event: BridgeEvents.State) {
        // Only a state with isConnected false and isFinished true schedules the jump. A connected
        // or unfinished state does nothing.
        if (!event.isConnected && event.isFinished) {
            ActivityStack.getInstance().postDelayed({
                // Checked after the 500 ms delay, so a dialog dismissed in that time neither jumps
                // nor dismisses again.
                if (isShowing) {
                    finalJumpEvent.invoke()
                    dismiss()
                }
            }, 500)
        }
    }

    fun setCourseBean(infoBean: CourseInfoBean) {
        // Requests course ads for the course's type and level, adding the bind flag as 1 or 0. The
        // request goes out as soon as this method subscribes.
        AdvertisementModel().getAdvertisement(
            AdPosition.COURSE,
            infoBean.type,
            infoBean.level,
            if (hasBindGardaNia) 1 else 0,
            "1"
        )
            .subscribe(object : Observer<HttpResponse<AdvertisementBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: HttpResponse<AdvertisementBean>) {
                    // The banner is shown and filled only when the request succeeds and returns at
                    // least one row. Otherwise it keeps its layout visibility.
                    if (response.checkIsAskSuccess(false) && response.data.rows.isNotEmpty()) {
                        banner.visibility = View.VISIBLE
                        banner.setDatas(response.data.rows)
                    }
                }

                // A failed request leaves the banner unchanged.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })
    }
}
