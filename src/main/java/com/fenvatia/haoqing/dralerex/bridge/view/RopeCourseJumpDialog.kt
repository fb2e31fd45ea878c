/*
 * Shows a full-screen, non-cancelable prompt before a course that asks the user to connect or bind
 * a rope device, and lists the products involved. Construction runs initView, which inflates the
 * layout, sets up the ad banner, calls initStatus to pick the button texts and actions, and
 * registers the dialog on EventBus until it is dismissed. A rope connection event posted while the
 * dialog is showing runs finalJumpEvent and closes it. Callers call setCourseBean after
 * construction to load course-specific ads into the banner.
 */
package com.fenvatia.haoqing.dralerex.bridge.view

import com.fenvatia.haoqing.ui.ActivityStack
import advertisement.AdvertisementBannerAdapter
import advertisement.AdvertisementModel
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bridge.RopeBridgeChooseActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import rope.device.CourseJumpAdapter
import density.DensityConverter
import device.export.DeviceProductRepository
import device.export.DeviceRouter
import device.export.AppConstants
import device.export.productRepository
import device.export.toJService
import galtelin.RopeDeviceInfoProvider
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rope.ble.RopeValues

/**
 * isStrongLinkage hides the skip button, limits the list to products with a bound or connected
 * device, and turns the skip button into a plain dismiss; finalJumpEvent runs on skip or after a
 * connection.
 */
class RopeCourseJumpDialog(
    context: Context,
    private val isStrongLinkage: Boolean,
    private val finalJumpEvent: () -> Unit = {},
) : Dialog(
    context, com.fenvatia.haoqing.base.common.R.style.dialog
) {
    private lateinit var bgView: ConstraintLayout
    private lateinit var yesBtn: TextView
    private lateinit var noBtn: TextView
    private lateinit var ropeRv: RecyclerView
    private val model: AdvertisementModel by lazy {
        AdvertisementModel()
    }
    private lateinit var banner: Banner<AdvertisementChildBean, AdvertisementBannerAdapter>
    private var adapter: AdvertisementBannerAdapter = AdvertisementBannerAdapter(
        arrayListOf(),
        "联动课程详情页")

    // This starts as "any stored device exists"; initStatus overwrites it when isStrongLinkage is
    // true.
    private var hasBindRope = RopeDeviceInfoProvider.getDevices().isNotEmpty()

    // The init block sits below the hasBindRope initializer, so the value initStatus assigns is
    // kept; moved above it, the initializer would overwrite that value after initView ran.
    init {
        initView()
    }

    private fun getTextString(resId: Int): String {
        return context.getString(resId)
    }

    private fun initStatus() {
        if (isStrongLinkage) {
            // In strong linkage, a stored device counts only if the service reports its name as
            // bound or connected, so an unbound stored device sends the user to the bind flow
            // instead.
            hasBindRope = RopeDeviceInfoProvider.getDevices().toMutableList().any {
                toJService(AppConstants).isBoundByName(it.deviceName) || toJService(AppConstants).isConnected(
                    it.deviceName
                )
            }
            noBtn.visibility = View.GONE
        } else {
            noBtn.text = getTextString(R.string.start_training_directly)
            noBtn.contentDescription = getTextString(R.string.start_training_directly)
        }

        // With isStrongLinkage true this button is hidden, so the listener can only run in the
        // weak case, where it starts training before dismissing.
        noBtn.setOnClickListener {
            if (!isStrongLinkage) {
                finalJumpEvent()
            }
            dismiss()
        }

        // Exactly one of the two branches below sets yesBtn's text and listener, chosen by
        // hasBindRope after any recomputation above.
        if (hasBindRope) {
            yesBtn.text = getTextString(R.string.goto_connect)
            yesBtn.contentDescription = getTextString(R.string.goto_connect)
            yesBtn.setOnClickListener {
                RopeBridgeChooseActivity.start(context, isStrongLinkage)
            }
        }

        if (!hasBindRope) {
            yesBtn.text = getTextString(R.string.goto_bind_right_now)
            yesBtn.contentDescription = getTextString(R.string.goto_bind_right_now)
            // Binding first asks for the rope permission on the top activity; the device search
            // starts only if it is granted, and a denial leaves the dialog open with nothing else
            // done.
            yesBtn.setOnClickListener {
                BlePermissionUtils.requestPermission(
                    ActivityStack.getInstance().topActivity as FragmentActivity,
                    EnumDevicePermission.PERMISSION_ROPE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isGrant ->
                        if (isGrant) {
                            DeviceRouter.startDeviceSearch(
                                context,
                                DeviceProductRepository.Companion.productRepository().getSyncTime()
                            )
                        }
                    }
            }
        }

        // By default every product name in the default group is listed, and a null product list
        // yields an empty list.
        var list: MutableList<String> = DeviceProductRepository.Companion.productRepository().getDefaultProductGroup()
            .products?.map {
                it.productName
            }?.toMutableList() ?: mutableListOf()
        // In strong linkage a product is kept if any comma-separated name in deviceNames is bound
        // or connected; for "A,B", a connected "B" keeps the product.
        if (isStrongLinkage) list = DeviceProductRepository.Companion.productRepository().getDefaultProductGroup()
            .products?.filter {
                it.deviceNames.split(",").toMutableList().any { deviceName ->
                    toJService(AppConstants).isBoundByName(deviceName) || toJService(AppConstants).isConnected(
                        deviceName
                    )
                }
            }?.map {
                it.productName
            }?.toMutableList() ?: mutableListOf()

        val ropeAdapter: BaseQuickAdapter<String, BaseViewHolder> = CourseJumpAdapter()
        ropeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        ropeRv.adapter = ropeAdapter
        ropeAdapter.setList(list)

    }

    private fun initView() {
        // The view must be set before the findViewById calls below, because the lateinit fields
        // are assigned from it and initStatus reads them.
        setContentView(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_rope_course_jump_dialog,
                null
            )
        )
        window?.attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Outside touches and the back key cannot close the dialog; the background view's click
        // listener below is the tap-to-close path.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        bgView = findViewById(R.id.bgView)
        yesBtn = findViewById(R.id.yes_btn)
        noBtn = findViewById(R.id.no_btn)
        ropeRv = findViewById(R.id.hasNotRopeRv)

        bgView.setOnClickListener {
            dismiss()
        }

        banner = findViewById(R.id.banner)
        // 添加适配器和其他banner设置
        banner.setAdapter(adapter)
            .setIndicator(CircleIndicator(context))
            .setCurrentItem(0)
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorHeight(DensityConverter.dp2px(context, 6f))
            .setLoopTime(3000)
            .setBannerRound(DensityConverter.dp2px(context, 16f).toFloat())

        initStatus()
        // The isRegistered check avoids registering the same instance twice, and the dismiss
        // listener removes it so a closed dialog stops receiving connection events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setOnDismissListener {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRopeConnectEvent(event: RopeValues.StringPair) {
        // Any StringPair event counts as a connection; after the delay, isShowing is checked so a
        // dialog dismissed in the meantime does not run finalJumpEvent.
        ActivityStack.getInstance().runDelayed({
            if(isShowing) {
                finalJumpEvent()
                dismiss()
            }
        }, 500)
    }

    fun setCourseBean(infoBean: CourseInfoBean) {
        // The bound-rope state is sent as 1 or 0, so it reflects initStatus's result.
        model.getAdvertisement(
            AdPosition.COURSE,
            infoBean.type,
            infoBean.level,
            if (hasBindRope) 1 else 0,
            "2"
        )
            .subscribe(object : Observer<HttpResponse<AdvertisementBean>> {
                override fun onNext(response: HttpResponse<AdvertisementBean>) {
                    // The banner is made visible and filled only on a successful response with at
                    // least one row; failures, empty rows and errors leave it unchanged.
                    if (response.checkIsAskSuccess(false)) {
                        if (response.getData().rows.isNotEmpty()) {
                            banner.visibility = View.VISIBLE
                            banner.setDatas(response.getData().rows)
                        }
                    }
                }
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {

                }
            })
    }
}
