/*
 * Shows a full-screen, non-cancelable dialog whose main button sends the user to one of two
 * places. If a device is bound, it opens the device list screen. If not, it starts a device search
 * once Bluetooth and location checks pass. The dialog also lists the product names of the
 * registry's product group. Construction inflates the layout, sets up the advertisement banner,
 * fills the buttons and registers with EventBus, and the dismiss listener unregisters it. A
 * bridge-connected event closes the dialog after a delay, and `loadAdvertisement` fills the banner
 * when rows arrive.
 */
package com.fenvatia.scale.gardania.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.YmPermissionUtil
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.deviceinfo.galtelin.DeviceRegistry
import com.fenvatia.scale.gardania.connect.GardaNiaListActivity
import com.fenvatia.scale.logic.advertisement.AdvertisementApi
import com.fenvatia.scale.logic.advertisement.AdvertisementBannerAdapter
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.scale.ui.activity.device.activity.search.DeviceSearchActivity
import com.fenvatia.utils.common.DensityUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ProductNameAdapter

/**
 * 筋膜枪进入跳转对话框
 */
class GardaNiaCourseJumpDialog(
    context: Context,
    private val finalJumpEvent: () -> Unit = {}
) : Dialog(
    context,
    R.style.dialog
) {
    private lateinit var bgView: ConstraintLayout
    private lateinit var yesBtn: TextView
    private lateinit var noBtn: TextView
    private lateinit var fasciaRv: RecyclerView
    // This starts from the GalteLinManager device list, but `setupContent` overwrites it with
    // `DeviceRegistry.hasBoundDevice()` during `init`, so `loadAdvertisement` always sends the
    // registry's answer.
    private var isBound = GalteLinManager.GalteLinHelper.getDeviceList().isNotEmpty()
    private lateinit var banner:Banner<AdvertisementChildBean, AdvertisementBannerAdapter>
    // The adapter starts with an empty list, and banner rows come only from `setDatas` in
    // `loadAdvertisement`.
    private var bannerAdapter: AdvertisementBannerAdapter = AdvertisementBannerAdapter(ArrayList(),"联动课程详情页")
    private val model: AdvertisementApi  by lazy {
        AdvertisementApi()
    }
    // This runs after the property initializers above, so `bannerAdapter` and `isBound` already
    // exist when `initView` uses them.
    init {
        initView()
    }

    private fun resString(@StringRes stringId: Int) = context.getString(stringId)

    // Exactly one of the two `isBound` branches sets the text, description and click handler of
    // `yesBtn`. A product group with null products gives an empty list.
    private fun setupContent() {
        isBound = DeviceRegistry.hasBoundDevice()
        noBtn.setOnClickListener(this::onNoBtnClick)
        if (isBound) {
            yesBtn.text = resString(R.string.goto_connect)
            // The comma is stripped only from the accessibility description, not from the visible
            // text.
            yesBtn.contentDescription = resString(R.string.goto_connect).replace(",", "")
            yesBtn.setOnClickListener(this::onYesBtnClick)
        }
        if (!isBound) {
            yesBtn.text = resString(R.string.goto_bind_right_now)
            yesBtn.contentDescription = resString(R.string.goto_bind_right_now)
            yesBtn.setOnClickListener(this::onBindBtnClick)
        }
        val productNameList =
            DeviceRegistry.getProductGroup().products?.map { it.productName }?.toList() ?: ArrayList()
        val adapter = ProductNameAdapter()
        fasciaRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fasciaRv.adapter = adapter
        adapter.setList(productNameList)
    }

    private fun onNoBtnClick(view: View) {
        dismiss()
    }

    private fun onYesBtnClick(view: View) {
        GardaNiaListActivity.start2(context)
    }

    private fun onBindBtnClick(view: View) {
        // If `checkBleAndLocation` returns false, nothing happens and the dialog stays open.
        if (YmPermissionUtil.checkBleAndLocation(true))
            DeviceSearchActivity.gotoActivity(
                context,
                5L,
                false
            )
    }

    private fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.layout_fascia_course_jump_dialog, null)
        setContentView(view)
        // Both dimensions are set to `MATCH_PARENT` so `bgView` fills the screen. Tapping it
        // dismisses the dialog, even though back-press and outside-touch cancel are turned off
        // just below.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bgView = findViewById(R.id.bgView)
        yesBtn = findViewById(R.id.yes_btn)
        noBtn = findViewById(R.id.no_btn)
        fasciaRv = findViewById(R.id.hasNotFasciaRv)
        bgView.setOnClickListener {
            dismiss()
        }
        banner=findViewById(R.id.banner)
        banner.apply {
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(context))
            setIndicatorGravity(1)
            setIndicatorHeight(DensityUtil.dip2px(context, 6f))
            setLoopTime(3000)
            setBannerRound(DensityUtil.dip2px(context, 16f))
        }
        setupContent()
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Unregistering on dismiss stops bridge events from reaching a closed dialog.
        setOnDismissListener { di -> onDismissed(di) }
    }

    private fun onDismissed(di: DialogInterface) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // `finalJumpEvent` fires only while the dialog is showing, so a delayed or repeated connect
    // event after dismissal does not run it again.
    private fun dismissIfShowing() {
        if (isShowing) {
            finalJumpEvent.invoke()
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBridgeConnected(event: CourseEvents.BridgeConnectEvent) {
        // Only connect events that are not yet handled and report a connection count. The close is
        // posted 500 ms later through `ActivityStack`, and `dismissIfShowing` is checked at that
        // moment.
        if (event.isHandled().not() && event.isConnected()){
            ActivityStack.getInstance().postDelayed(
                { dismissIfShowing() },  500
            )
        }
    }

    fun loadAdvertisement(infoBean: CourseInfoBean){
        // The request sends the fixed category "course", the course type and level, and the bound
        // state encoded as 1 for bound and 0 otherwise.
        model.getAdvertisement("course",infoBean.type,infoBean.level,if (isBound) 1 else 0,"1")
            .subscribe(object :Observer<HttpResponse<AdvertisementBean>>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResponse<AdvertisementBean>) {
                    // The banner is shown only when the response succeeds and has at least one
                    // row. Errors and empty results leave it as the layout defines it.
                    if (t.checkIsAskSuccess(false)) {
                        if (t.data.rows.isEmpty()){
                            return
                        }
                        banner.visibility=View.VISIBLE
                        banner.setDatas(t.data.rows)

                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }


            })
    }
}
