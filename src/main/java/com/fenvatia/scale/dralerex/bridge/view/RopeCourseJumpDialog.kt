/*
 * Shows a full-screen, non-cancelable dialog that sends the user either to connect an existing
 * rope device or to search for and bind a new one, and lists the rope product names it knows
 * about. The constructor builds the views, fills the buttons and list through setupContent, and
 * registers with EventBus until the dialog is dismissed. A RopeConnectEvent received while the
 * dialog is showing runs finalJumpEvent and closes it after 500 ms. The caller can then call
 * loadAdvertisement to fill the banner; the request depends on the device check made during
 * construction.
 */
package com.fenvatia.scale.dralerex.bridge.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.YmPermissionUtil
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.logic.advertisement.AdvertisementBannerAdapter
import com.fenvatia.scale.logic.advertisement.AdvertisementApi
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.scale.dralerex.bridge.RopeBridgeChooseActivity
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.scale.ui.activity.device.activity.search.DeviceSearchActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.DensityUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventMessages
import unnamed.ProductNameAdapter

/**
 * fromCourse hides the second button and limits both the device check and the product list to
 * supported devices; finalJumpEvent runs on a connect event, and also from the second button when
 * fromCourse is false.
 */
class RopeCourseJumpDialog(context: Context, private val fromCourse: Boolean, private val finalJumpEvent: () -> Unit = {}) :
    Dialog(context, R.style.dialog) {
    private val model by lazy {
        AdvertisementApi()
    }
    // Starts as true if any device is listed. When fromCourse is true, setupContent recomputes it
    // to count only supported devices.
    private var hasRopeDevice = GalteLinManager.getDeviceList().isNotEmpty()

    private lateinit var bgLayout: ConstraintLayout
    private lateinit var yesButton: TextView
    private lateinit var noButton: TextView
    private lateinit var ropeRecyclerView: RecyclerView
    private var bannerAdapter = AdvertisementBannerAdapter(mutableListOf(), "联动课程详情页")
    private lateinit var banner: Banner<AdvertisementChildBean, AdvertisementBannerAdapter>

    // The property initializers above run before this block because they are declared first, so
    // hasRopeDevice and bannerAdapter already hold values when initView uses them.
    init {
        initView()
    }

    private fun initView() {
        val window = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(window.inflate(R.layout.layout_rope_course_jump_dialog, null))
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        getWindow()?.attributes = getWindow()?.attributes?.apply {
            width = -1
            height = -1
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bgLayout = findViewById(R.id.bgView)
        yesButton = findViewById(R.id.yes_btn)
        noButton = findViewById(R.id.no_btn)
        ropeRecyclerView = findViewById(R.id.hasNotRopeRv)
        bgLayout.setOnClickListener {
            dismiss()
        }
        banner = findViewById(R.id.banner)
        banner.setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
            .setCurrentItem(0)
            .setIndicatorGravity(1)
            .setIndicatorHeight(DensityUtil.dp2px(context, 6f))
            .setLoopTime(3000L)
            .setBannerRound(DensityUtil.dp2px(context, 16f))
        setupContent()
        // The check keeps a second register call from throwing if this instance is already a
        // subscriber. The dismiss listener undoes the registration so a closed dialog stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        setOnDismissListener {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    private fun getStringRes(resId: Int): String {
        return context.getString(resId)
    }

    private fun setupContent() {
        if (fromCourse) {
            val allDevice = GalteLinManager.getDeviceList().toMutableList()
            // Replaces the starting value, so a device that is listed but not supported leads to
            // the bind path instead of the connect path.
            hasRopeDevice = allDevice.any { GalteLinManager.isSupportedDevice(it.deviceName) }
            noButton.visibility = View.GONE
        } else {
            noButton.text = getStringRes(R.string.start_training_directly)
            noButton.contentDescription = getStringRes(R.string.start_training_directly)
        }
        noButton.setOnClickListener {
            if (!fromCourse) {
                finalJumpEvent.invoke()
            }
            dismiss()
        }
        // These two branches are exclusive, so the yes button always gets exactly one label and
        // one click action.
        if (hasRopeDevice) {
            yesButton.text = getStringRes(R.string.goto_connect)
            yesButton.contentDescription = getStringRes(R.string.goto_connect)
            yesButton.setOnClickListener {
                RopeBridgeChooseActivity.start(context, fromCourse)
            }
        }
        if (hasRopeDevice.not()) {
            yesButton.text = getStringRes(R.string.goto_bind_right_now)
            yesButton.contentDescription = getStringRes(R.string.goto_bind_right_now)
            yesButton.setOnClickListener {
                // Opens the search screen only when the permission check returns true. Otherwise
                // the click does nothing more.
                if (YmPermissionUtil.checkBleAndLocation(true)) {
                    DeviceSearchActivity.gotoActivity(context, 4L)
                }
            }
        }
        var productNames =
            GalteLinManager.getProductGroup().products?.map { it.productName }?.toMutableList() ?: mutableListOf()

        // A product's deviceNames is split on commas. For example, "A,B" becomes ["A","B"], and
        // the product stays if either name is supported. A null product list gives an empty list
        // in both branches.
        if (fromCourse) {
            // Keep only products that have at least one matching device name
            productNames =
                GalteLinManager.getProductGroup().products?.filter { it.deviceNames.split(",").toMutableList().any { deviceName -> GalteLinManager.isSupportedDevice(deviceName) } }
                    ?.map { it.productName }?.toMutableList() ?: mutableListOf()
        }
        val productNameAdapter: BaseQuickAdapter<String, BaseViewHolder> = ProductNameAdapter()
        ropeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        ropeRecyclerView.adapter = productNameAdapter
        productNameAdapter.setList(productNames)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRopeConnectEvent(event: EventMessages.RopeConnectEvent) {
        // The 500 ms delay is posted through ActivityStack. isShowing is checked when it fires, so
        // a dialog dismissed in the meantime neither runs finalJumpEvent nor dismisses again.
        ActivityStack.getInstance().postDelayed({
            if (isShowing) {
                finalJumpEvent.invoke()
                dismiss()
            }
        }, 500L)
    }

    // Sends 1 or 0 depending on hasRopeDevice, so the result reflects the check made in
    // setupContent during construction.
    fun loadAdvertisement(infoBean: CourseInfoBean) {
        model.getAdvertisement(
            "course",
            infoBean.type,
            infoBean.level,
            if (this.hasRopeDevice) 1 else 0,
            "2"
        )
            .subscribe(object : Observer<HttpResponse<AdvertisementBean>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(response: HttpResponse<AdvertisementBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        // An empty rows list leaves the banner without data and its visibility
                        // unchanged. Only a successful, non-empty response shows the banner and
                        // replaces its items.
                        if (response.data.rows.isEmpty()) {
                            return
                        }
                        banner.visibility = View.VISIBLE
                        banner.setDatas(response.data.rows)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
