/*
 * Shows a membership purchase page and drives its checkout: the ViewModel's LiveData fill the user
 * header, member status, package list, privilege grid and banner images. Picking a package
 * rebuilds the payment-method list and selects its first entry. The buy button creates an order
 * through the ViewModel; `handleOrderInfo` then hands the order to `PayManager`. The pay callbacks
 * ask the ViewModel for the order status, and a value of 1 posts a `Containers.Payload` event that
 * this activity receives itself to reload the page. The buy section exists twice, once inside the
 * scroll content and once as a fixed bottom bar, and both copies are kept in the same state.
 */
package com.fenvatia.haoqing.member.product

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPrivilegesBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.member.databinding.ActivityVipLesmillsMemberProductBinding
import com.fenvatia.haoqing.member.record.VipMemberBuyRecordActivity
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.utils.common.EnumDateFormatter
import app.vip.VipPayState
import app.vip.member.VipBannerAdapter
import app.vip.member.VipMemberViewModel
import app.vip.member.VipPayPlatformAdapter
import app.vip.member.VipPrivilegeAdapter
import app.vip.member.VipProductAdapter
import app.logging.FileLogger
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import app.report.MallUserService
import app.report.getReport
import member.payment.PayManager
import member.payment.VipPayMethodCallback
import analytics2.SensorsTracker
import common.Containers
import app.config2.AppConfig
import toast.AppToast
import com.fenvatia.haoqing.ui.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class VipLesmillsMemberProductActivity :
    BaseMvvmViewBindingActivity<VipMemberViewModel, ActivityVipLesmillsMemberProductBinding>() {

    /**
     * Kept so the pay callbacks can still read `orderSn` and `cardType` after the pay flow
     * returns; until an order arrives it is null and the callbacks send empty strings.
     */
    private var orderInfo: VipMemberOrderInfoBean? = null    // 去支付的订单信息
    private var agreementChecked = false                     // 用户协议是否已选中

    /**
     * -1 means no selection; each click handler checks these indexes against the current adapter
     * data before using them.
     */
    private var selectedPackageIndex = -1                    // 当前选中的 角标
    private var selectedPlatformIndex = -1

    /**
     * Lazy because the dp-to-pixel conversion needs the activity's resources, which are not ready
     * during field initialisation.
     */
    private val productSpacing by lazy { DensityUtils.dpToPx(this, 8f) }
    private val horizontalSpacing by lazy { DensityUtils.dpToPx(this, 14f) }
    private val verticalSpacing by lazy { DensityUtils.dpToPx(this, 12f) }

    private val productAdapter by lazy { VipProductAdapter() }

    private val payPlatformAdapter by lazy { VipPayPlatformAdapter() }

    private val privateAdapter by lazy { VipPrivilegeAdapter() }

    private val bannerAdapter by lazy { VipBannerAdapter() }

    /**
     * One Rect is reused on every scroll callback so scrolling allocates nothing.
     */
    private val visibleRect by lazy { Rect() }

    /**
     * Each LiveData feeds one binder below; a null user is ignored, so the name keeps its last
     * value.
     */
    private fun observeViewModel() {
        observe(this, vm.userInfo) { it?.let(::bindUserName) }
        observe(this, vm.hasPermission, ::bindSpecialDiscount)
        observe(this, vm.slogan, ::bindSlogan)
        observe(this, vm.vipStatus, ::bindMemberStatus)
        observe(this, vm.productPackages, ::bindProductList)
        observe(this, vm.privileges, ::bindEquityList)
        observe(this, vm.detailImages, ::bindBannerList)
        observe(this, vm.orderInfo, ::handleOrderInfo)
        observe(this, vm.orderId, ::onStatusChanged)
        observe(this, vm.payLoading, ::toggleLoadDialog)
    }

    /**
     * The order is stored before paying starts, so it is already in place when `payCallback` runs.
     */
    private fun handleOrderInfo(bean: VipMemberOrderInfoBean) {
        orderInfo = bean
        PayManager.instance.startPay(this, bean.orderStr, bean.platform, payCallback)
    }

    /**
     * Both `onAlipayPay` and `onCancel` show the success toast and request the order status;
     * `onPayResult` only shows the failure toast, and `onWechatPay` only logs.
     */
    private val payCallback = object : VipPayMethodCallback {
        override fun onWechatPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付取消")
        }

        override fun onAlipayPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付成功")
            ToastUtils.showToast(getString(R.string.vip_member_pay_success), false)
            // The resulting status reaches `onStatusChanged` through `vm.orderId`.
            vm.fetchOrderId(orderInfo?.goodsInfo?.orderSn ?: "", orderInfo?.cardType ?: "")
        }

        override fun onPayResult(platform: VipPayMethodEnum, msg: String) {
            FileLogger.logError("=========支付失败")
            ToastUtils.showToast(getString(R.string.vip_member_pay_fail), false)
        }

        override fun onCancel(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付确认")
            ToastUtils.showToast(getString(R.string.vip_member_pay_success), false)
            vm.fetchOrderId(
                orderInfo?.goodsInfo?.orderSn ?: "",
                orderInfo?.cardType ?: ""
            )
        }
    }

    /**
     * A null or blank real name falls back to the account user name.
     */
    private fun bindUserName(base: UserBase) {
        binding.tvVipMemberUserName.text =
            if (base.realName.isNullOrBlank()) base.userName else base.realName
    }

    /**
     * The click listener is set each time the flag is true; setting it again just replaces the old
     * one.
     */
    private fun bindSpecialDiscount(b: Boolean) {
        if (b) {
            binding.llSpecialDiscount.visibility = View.VISIBLE
            binding.llSpecialDiscount.setOnClickListener {
                showSpecialDiscountDialog()
            }
        } else binding.llSpecialDiscount.visibility = View.GONE
    }

    private fun bindSlogan(s: String) {
        binding.tvVipMemberUserSlogan.text = s
    }

    /**
     * A null bean leaves the views unchanged; status 1 counts as an active member, any other
     * status shows the introductory benefits text.
     */
    private fun bindMemberStatus(bean: VipMemberStatusBean?) {
        bean?.let {
            if (bean.status == 1) {
                if (bean.autoRenewStatus == 1) {   // 自动续费
                    binding.tvVipMemberValidtime.text =
                        getString(R.string.vip_member_main_status_desc_of_renew)
                } else {  // 单次购买
                    // `endTime` is read as seconds and multiplied by 1000, because `Date` takes
                    // milliseconds.
                    val desc = getString(
                        R.string.vip_member_main_status_desc_of_disposable,
                        DateUtils2.format2(
                            Date(bean.endTime.toLong() * 1000L),
                            EnumDateFormatter.DATE_YEAR_MONTH_DAY
                        )
                    )
                    binding.tvVipMemberValidtime.text = desc
                }
                binding.tvBenefitIntroduction.text =
                    resources.getString(R.string.vip_lesmills_member_current_benefits)
                // The exchange icon is shown only for an active member when `AppConfig.isDebug` is
                // set.
                if (AppConfig.isDebug) {
                    binding.titleView.rightImageMore.visibility = View.VISIBLE
                } else {
                    binding.titleView.rightImageMore.visibility = View.GONE
                }
            } else {
                binding.tvBenefitIntroduction.text =
                    resources.getString(R.string.vip_lesmills_member_benefit_introduction)
                binding.titleView.rightImageMore.visibility = View.GONE
            }
        }
    }

    /**
     * A non-empty list always restarts with the first package selected, and `bindPackage` also
     * resets the payment selection to index 0. An empty or null list leaves `selectedPackageIndex`
     * as it was.
     */
    private fun bindProductList(list: List<VipMemberProductPackageBean>?) {
        if (!list.isNullOrEmpty()) {
            selectedPackageIndex = 0
            list[0].isSelect = true
            bindPackage(list[0])
        }
        // The list is handed over after the first item is flagged, so the first draw already shows
        // it as selected.
        productAdapter.setList(list)
    }

    private fun bindEquityList(list: List<VipMemberProductPrivilegesBean>?) {
        privateAdapter.setList(list)
    }

    private fun bindBannerList(list: List<String>?) {
        bannerAdapter.setList(list)
    }

    /**
     * Only the value 1 posts the event; the subscriber below then reloads all page data.
     */
    private fun onStatusChanged(integer: Int?) {
        if (integer == 1) {
            EventBus.getDefault().post(Containers.Payload())
        }
    }

    private fun toggleLoadDialog(b: Boolean) {
        if (b) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * The recyclers and adapters are set up before `observeViewModel`, so LiveData delivered on
     * observation finds them ready; `loadPageData` runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupScrollListener()
        initProductRecycler()
        initPayPlatformRecycler()
        initPrivateRecycler()
        initBannerRecycler()
        bindClickListeners()
        observeViewModel()
        vm.loadPageData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Shows the fixed bottom buy bar when the visible rect of the in-scroll buy section has a
     * negative top, and hides it otherwise.
     */
    private fun setupScrollListener() {
        binding.nsVipMember.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                binding.memberVipBuyScroll.getLocalVisibleRect(visibleRect)
                // Before layout the section has zero height and its rect means nothing, so the bar
                // is left as it is.
                if (binding.memberVipBuyScroll.measuredHeight == 0) {
                    return
                }
                val fixedBottomBar = binding.llMemberVipBuyFixed
                fixedBottomBar.visibility = if (visibleRect.top < 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
    }

    /**
     * The first package gets no offset and every later one gets `productSpacing` on its left, so
     * gaps appear only between items.
     */
    fun initProductRecycler() {
        binding.rvVipProduct.apply {
            layoutManager = LinearLayoutManager(this@VipLesmillsMemberProductActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Offsets are applied only while a LinearLayoutManager is attached.
                    if (parent.layoutManager !is LinearLayoutManager) {
                        return
                    }
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {// 第一个特殊处理
                        outRect.set(0, 0, 0, 0)
                    } else {
                        outRect.set(productSpacing, 0, 0, 0)
                    }
                }
            })
            adapter = productAdapter
        }
        // Tapping the current package does nothing. Otherwise the old item is cleared, the new one
        // is flagged and bound, and a 50 ms delayed post scrolls it to the centre once the refresh
        // has been handled.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectedPackageIndex == position) {
                return@setOnItemClickListener
            } else if (selectedPackageIndex >= 0 && selectedPackageIndex <= productAdapter.data.size - 1) {
                // The boolean payload lets the adapter do a partial rebind instead of a full one.
                productAdapter.data[selectedPackageIndex].isSelect = false
                productAdapter.notifyItemChanged(selectedPackageIndex, false)
            }
            productAdapter.data[position].isSelect = true
            productAdapter.notifyItemChanged(position, true)
            selectedPackageIndex = position
            // This also rebuilds the payment list, so a package change resets the chosen payment
            // method to the first one.
            bindPackage(productAdapter.data[position])

            //将点击到的item滚动到中间
            ActivityStack.getInstance().getHandler().postDelayed({ scrollItemToCenter(view) }, 50)
        }
    }

    //将点击到的item滚动到中间
    private fun scrollItemToCenter(view: View) {
        // The view may already be detached by the time the delayed post runs.
        if (view.parent == null) return
        try {
            // Example: x=300 and width=200 give an item centre of 400; a parent width of 600 gives
            // a centre of 300, so the list scrolls by 100 px and moves the item left into the
            // middle.
            val itemCenter = view.x + view.width / 2f
            val parentCenter = if (view.parent == null) itemCenter else (view.parent as RecyclerView).width / 2f
            val scrollDistance = NumberUtils.roundToInt(itemCenter - parentCenter)
            if (itemCenter == parentCenter) {
                return
            }
            (view.parent as RecyclerView).smoothScrollBy(scrollDistance, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Single-choice list: the `vip` flag on each VipPayState marks the chosen method, and
     * `selectedPlatformIndex` tracks it the same way as for packages.
     */
    fun initPayPlatformRecycler() {
        binding.rvBuyPlatform.apply {
            layoutManager = LinearLayoutManager(this@VipLesmillsMemberProductActivity)
            adapter = payPlatformAdapter
        }
        payPlatformAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (selectedPlatformIndex == position) {
                    return
                } else if (selectedPlatformIndex >= 0 && selectedPlatformIndex <= payPlatformAdapter.data.size - 1) {
                    payPlatformAdapter.data[selectedPlatformIndex].vip = false
                    payPlatformAdapter.notifyItemChanged(selectedPlatformIndex, false)
                }
                payPlatformAdapter.data[position].vip = true
                payPlatformAdapter.notifyItemChanged(position, true)
                selectedPlatformIndex = position
            }

        })
    }

    /**
     * A three-column grid whose spacing comes from ProductItemDecoration.
     */
    private fun initPrivateRecycler() {
        binding.rvVipMemberPrivate.apply {
            layoutManager = GridLayoutManager(this@VipLesmillsMemberProductActivity, 3)
            adapter = privateAdapter
            addItemDecoration(ProductItemDecoration(3, this@VipLesmillsMemberProductActivity))
        }
        // The privilege page gets id position+1, so the first cell opens id 1.
        privateAdapter.setOnItemClickListener { adapter, view, position ->
            val url = "https://activity.company.example/activity/memberEquity/?hideNavbar=1&id=${position+1}"
            MallUserService.getReport().openUrl(this, url, 38)
        }
    }

    fun initBannerRecycler() {
        binding.rvVipMemberBanner.apply {
            layoutManager = LinearLayoutManager(this@VipLesmillsMemberProductActivity, LinearLayoutManager.VERTICAL, false)
            adapter = bannerAdapter
        }
    }

    /**
     * One click handler for all listed views; the `when` tells them apart by identity. The scroll
     * and fixed copies of each button share one branch.
     */
    private fun bindClickListeners() {
        batchViewOnClick(
            // 标题栏右侧图标
            binding.titleView.rightImageMore,
            // 购买记录
            binding.tvVipPurchaseRecord,
            // 选择协议、立即开通 - 滚动布局
            binding.memberVipBuyScroll.binding.tvVipMemberBuyDesc,
            // 选择协议、立即开通 - 固定布局
            binding.memberVipBuyFixed.binding.tvVipMemberBuyDesc,
            // 取消自动续费
            binding.tvCancelRenew,
            // 选择协议、立即开通 - 固定布局
            binding.memberVipBuyFixed.binding.ivVipMemberPrivacy,
            // 选择协议、立即开通 - 滚动布局
            binding.memberVipBuyScroll.binding.ivVipMemberPrivacy
        ) {
            when (this) {
                binding.memberVipBuyScroll.binding.tvVipMemberBuyDesc,
                binding.memberVipBuyFixed.binding.tvVipMemberBuyDesc -> {  // 选择协议、立即开通
                    // Ordering needs a checked agreement, a package index inside the product data
                    // and a payment index inside the payment data. Otherwise it returns, showing a
                    // toast only for the agreement.
                    if (!agreementChecked) { //协议必须勾选
                        AppToast.makeShortToast(ResourceUtils.getString(R.string.vip_lesmills_member_agreement_and_check))
                        return@batchViewOnClick
                    } else if (selectedPackageIndex < 0 || selectedPackageIndex >= productAdapter.data.size) {
                        return@batchViewOnClick
                    } else if (selectedPlatformIndex < 0 || selectedPlatformIndex >= payPlatformAdapter.data.size) {
                        return@batchViewOnClick
                    }
                    val selectedPackage = productAdapter.getItem(selectedPackageIndex)
                    val platform = payPlatformAdapter.getItem(selectedPlatformIndex)
                    // The order result comes back through `vm.orderInfo` into `handleOrderInfo`,
                    // which starts paying.
                    vm.createOrder(
                        platform.payMethod,
                        selectedPackage
                    )
                    // The tracking event is sent only once an order request has been made.
                    SensorsTracker.getInstance()
                        .trackVipChargeClick(
                            "莱美",
                            selectedPackage.name,
                            selectedPackage.welfareLabel
                        )
                }

                binding.tvVipPurchaseRecord -> { // 购买记录
                    VipMemberBuyRecordActivity.start(this@VipLesmillsMemberProductActivity, vm.memberType)
                }

                binding.memberVipBuyFixed.binding.ivVipMemberPrivacy,
                binding.memberVipBuyScroll.binding.ivVipMemberPrivacy -> {  //勾选协议
                    // Both icons are switched together, so the fixed bar and the in-scroll section
                    // always show the same agreement state.
                    if (agreementChecked) {
                        agreementChecked = false
                        binding.memberVipBuyFixed.binding.ivVipMemberPrivacy.setImageResource(R.drawable.ic_vip_member_privacy_uncheck)
                        binding.memberVipBuyScroll.binding.ivVipMemberPrivacy.setImageResource(R.drawable.ic_vip_member_privacy_uncheck)
                    } else {
                        agreementChecked = true
                        binding.memberVipBuyFixed.binding.ivVipMemberPrivacy.setImageResource(R.drawable.ic_vip_member_privacy_check)
                        binding.memberVipBuyScroll.binding.ivVipMemberPrivacy.setImageResource(R.drawable.ic_vip_member_privacy_check)
                    }
                }

                binding.tvCancelRenew -> {  // 取消自动续费
                    MallUserService.getReport().openUrl(this@VipLesmillsMemberProductActivity, "https://www.company.example/others/currency-agreement/?id=70", 0)
                }

                binding.titleView.rightImageMore -> {  // 兑换
                    VipLesmillsMemberExchangeActivity.start(this@VipLesmillsMemberProductActivity)
                }
            }
        }
    }

    /**
     * The dialog is an overlay inside the layout, not a Dialog; each call resets its views and
     * reloads the page in the WebView.
     */
    fun showSpecialDiscountDialog() {
        binding.dialogSpecialDiscounts.root.visibility = View.VISIBLE
        // An empty listener consumes taps so they do not reach the views under the overlay.
        binding.dialogSpecialDiscounts.root.setOnClickListener {
            // 点击空白区域， 啥子都不干
        }
        binding.dialogSpecialDiscounts.tvUsageAgreement.visibility = View.GONE
        binding.dialogSpecialDiscounts.tvConfirm.setText(com.fenvatia.haoqing.base.view.R.string.ok)
        binding.dialogSpecialDiscounts.tvConfirm.setOnClickListener {
            binding.dialogSpecialDiscounts.root.visibility = View.GONE
        }
        binding.dialogSpecialDiscounts.webView.apply {
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            settings.apply {
                // JavaScript, DOM storage, file and content access and mixed content are all
                // enabled for the page loaded below.
                allowFileAccess = true
                allowContentAccess = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            isFocusable = false
            loadUrl("https://www.company.example/others/currency-agreement/?id=71")
        }
    }

    /**
     * Switches the card image and its ConstraintLayout ratio between the large and normal layouts;
     * the ratio string starts with "h," so the height follows from the width.
     */
    override fun resetScreenLayoutParams(large: Boolean) {
        super.resetScreenLayoutParams(large)
        productAdapter.setItemWidth(large)
        if (large) {
            (binding.ivVipMemberCard.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "h,718:108"
            binding.ivVipMemberCard.setImageResource(R.drawable.ic_vip_lesmills_member_bg_large)
        } else {
            (binding.ivVipMemberCard.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "h,343:108"
            binding.ivVipMemberCard.setImageResource(R.drawable.ic_vip_lesmills_member_bg)
        }
        // Both buy sections are resized so they stay alike.
        binding.memberVipBuyFixed.updateDescWidth(large)
        binding.memberVipBuyScroll.updateDescWidth(large)
    }

    /**
     * Shows the package's renewal text in both buy sections and rebuilds the payment list. With
     * methods present the first is flagged and `selectedPlatformIndex` becomes 0; with none the
     * list is emptied and the index is left as it was, which the buy guard then rejects.
     */
    fun bindPackage(bean: VipMemberProductPackageBean) {
        binding.tvVipProductDesc.text = bean.renewFeeDescri
        binding.memberVipBuyFixed.bindPackage(bean)
        binding.memberVipBuyScroll.bindPackage(bean)
        val datalist = mutableListOf<VipPayState>()
        if (!bean.payMethods.isNullOrEmpty()) {
            selectedPlatformIndex = 0
            binding.apply {
                for ((index, payMethod) in bean.payMethods.withIndex()) {
                    val vipPayState = VipPayState().apply {
                        // Only index 0 starts selected, matching `selectedPlatformIndex = 0`.
                        vip = index == 0
                        this.payMethod = VipPayMethodEnum.fromPayMethod(payMethod)
                    }
                    datalist.add(vipPayState)
                }
            }
        }
        payPlatformAdapter.setList(datalist)
    }

    /**
     * Receives the event this activity posts after a status of 1, and also any Payload posted
     * elsewhere; each one reloads the whole page.
     */
    @Subscribe
    fun OnVipLesmillsStatusChangeEvent(payload: Containers.Payload) {
        vm.loadPageData()
    }

    /**
     * Types 1 to 4 map to four product string resources; any other type gives an empty string.
     */
    fun getVipPrefix(type: Int): String {
        return when (type) {
            1 -> ResourceUtils.getString(R.string.vip_lesmills_member_month_product)
            2 -> ResourceUtils.getString(R.string.vip_lesmills_member_season_product)
            3 -> ResourceUtils.getString(R.string.vip_lesmills_member_year_product)
            4 -> ResourceUtils.getString(R.string.vip_lesmills_member_day_product)
            else -> ""
        }!!
    }

    /**
     * Spreads `horizontalSpacing` across the columns so each cell gets the same total side inset.
     * With spacing 42 and 3 columns, the left/right insets are 0/28, 14/14 and 28/0.
     */
    class ProductItemDecoration(private val count: Int, private val activity: VipLesmillsMemberProductActivity): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // The column is the adapter position modulo the column count, so position 4 in a
            // 3-column grid falls in column 1.
            val column = position % count
            outRect.left = activity.horizontalSpacing * column / count
            outRect.right =
                activity.horizontalSpacing - (column + 1) * activity.horizontalSpacing / count
            // Only the first row gets top spacing; every row gets bottom spacing, so the gap
            // between rows is a single `verticalSpacing`.
            if (position < count) {
                outRect.top = activity.verticalSpacing
            }
            outRect.bottom = activity.verticalSpacing
        }

    }

    /**
     * Opens the page without extras; all of its data is loaded by the ViewModel in `onCreate`.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipLesmillsMemberProductActivity::class.java))
        }
    }
}
