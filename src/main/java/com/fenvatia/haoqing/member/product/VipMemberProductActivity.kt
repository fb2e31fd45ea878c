/*
 * Shows the membership purchase screen: a horizontal list of packages, the pay methods and gifts
 * of the chosen package, a privilege grid and a comparison list. The view model feeds all of it
 * through observers. Choosing a package rebuilds the pay method list and the buy buttons. A buy
 * tap asks the view model to purchase; the order it emits goes to PayManager, and the callback
 * then creates the order or reports failure. selectedProductIndex and selectedPayIndex are shared
 * by the click handlers, the observers and the buy guard, and -1 means nothing is chosen.
 */
package com.fenvatia.haoqing.member.product

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.vip.member.VipMemberCompareAdapter
import app.vip.member.VipMemberPayPlatformAdapter
import app.vip.member.VipMemberPrivateAdapter
import app.vip.member.VipMemberProductAdapter
import app.vip.member.VipMemberViewModel2

import app.vip.VipPayState
import app.logging.FileLogger
import app.image.AppImageManager
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.DateUtils2
import app.registry.ServiceRegistry
import app.report.MallUserService
import app.report.getReport
import app.buildinfo3.MemberConstants
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.ui.setThrottledClickListener
import analytics2.SensorsTracker
import app.util7.StatusBarUtils
import member.payment.PayManager
import member.payment.VipPayMethodCallback
import com.fenvatia.haoqing.ui.ActivityStack

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.databinding.ActivityVipMemberProductBinding
import com.fenvatia.haoqing.member.main.VipMemberMainActivity
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity

import java.util.Date

class VipMemberProductActivity : BaseMvvmViewBindingActivity<VipMemberViewModel2, ActivityVipMemberProductBinding>() {

    companion object {
        /**
         * Intent extra key written by start and read back by the lazy enterMode field.
         */
        const val ENTER_MODE_KEY = "ENTER_MODE";
        @JvmStatic
        public fun start(context: Context, enterMode: Int) {
            val intent = Intent(context, VipMemberProductActivity::class.java)
            intent.putExtra(ENTER_MODE_KEY, enterMode)
            context.startActivity(intent)
        }
    }
    private fun openMemberEquity(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Adapter positions start at 0 and equity ids start at 1, so tapping the first privilege
        // opens id=1 and the third opens id=3.
        val memberId = position + 1
        val url = "https://member.example/activity/memberEquity/?hideNavbar=1&id=${memberId}"
        getReport(MallUserService).openUrl(
            this@VipMemberProductActivity,
            url, 38
        )
    }


    /**
     * Becomes -1 when the activity has no intent or the extra is missing.
     */
    private val enterMode by lazy {
        val intent = intent
        if (intent != null) {
            intent.getIntExtra(ENTER_MODE_KEY, -1)
        } else
            -1
    }
    /**
     * These sizes are converted from dp to pixels once, on first use, and then cached by lazy.
     */
    private val avatarSize by lazy { DensityUtils.dp2px(this, 40f) }
    private val edgeSpacing by lazy { DensityUtils.dp2px(this, 18f) }
    val itemSpacing by lazy { DensityUtils.dp2px(this, 16f) }
    private val gridSpacing by lazy { DensityUtils.dp2px(this, 14f) }
    private val gridVerticalSpacing by lazy { DensityUtils.dp2px(this, 12f) }
    val productAdapter by lazy { VipMemberProductAdapter() }
    val payMethodAdapter by lazy { VipMemberPayPlatformAdapter() }
    val privateAdapter by lazy { VipMemberPrivateAdapter() }
    val compareAdapter by lazy { VipMemberCompareAdapter() }

    /**
     * Index into productAdapter.data of the highlighted package, or -1 when none is chosen; the
     * buy handler checks it against the list bounds before use.
     */
    var selectedProductIndex = -1
    var selectedPayIndex = -1
    /**
     * One Rect is reused on every scroll event and filled by getLocalVisibleRect.
     */
    private val localVisibleRect by lazy { Rect() }
    /**
     * Set by the orderInfo observer just before payment starts, so the callback can read orderSn
     * and cardType later.
     */
    var orderInfo: VipMemberOrderInfoBean? = null
    /**
     * Receives the result from PayManager.startPay; only onAlipayPay goes on to vm.createOrder,
     * and it falls back to empty strings when the stored order has no orderSn or cardType.
     */
    private val payCallback = object : VipPayMethodCallback {
        override fun onWechatPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付取消")
            vm.isBuyable()
        }

        override fun onAlipayPay(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付成功")
            ToastUtils.showToast(getString(R.string.vip_member_pay_success), false)
            vm.createOrder(
                orderInfo?.goodsInfo?.orderSn ?: "",
                orderInfo?.cardType ?: ""
            )
        }

        override fun onPayResult(platform: VipPayMethodEnum, msg: String) {
            FileLogger.logError("=========支付失败")
            ToastUtils.showToast(getString(R.string.vip_member_pay_fail), false)
        }

        override fun onCancel(platform: VipPayMethodEnum) {
            FileLogger.logError("=========支付确认")
        }
    }
    /**
     * Stays true until the fellowCanBuy observer changes it; checkBuyEnabled reads it on every buy
     * tap.
     */
    var buyEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every list and adapter is set up before the observers are registered and before
        // vm.refreshAll(), so incoming data always has its views ready.
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        SensorsTracker.getInstance().trackVipChargeView(MemberConstants.getTabTitle(enterMode))
        setupScrollListener()
        setupProductList()
        setupPayMethodList()
        resetGiftView()
        setupPrivateList()
        setupCompareList()
        setupBuyButtons()
        observeViewModel()
        vm.refreshAll()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The back press is consumed whenever vm.isBuyable() returns true; the screen only closes
        // through the normal path when it returns false.
        if (vm.isBuyable()) {
            return
        }
        super.onBackPressed()
    }

    private fun setupProductList() {
        // Adds spacing per position: first item 18dp on the left; last item 16dp left and 18dp
        // right; the others 16dp left. With three items this gives 18 | 16 | 16 plus 18 at the
        // end.
        binding.rvVipProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVipProduct.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Offsets apply only while a LinearLayoutManager is attached.
                if (parent.layoutManager !is LinearLayoutManager) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> outRect.set(edgeSpacing, 0, 0, 0)
                    // When the list has one item, position 0 matches the first branch, so that
                    // item gets no right edge spacing.
                    productAdapter.data.size - 1 -> outRect.set(itemSpacing, 0, edgeSpacing, 0)
                    else -> outRect.set(itemSpacing, 0, 0, 0)
                }
            }
        })
        binding.rvVipProduct.adapter = productAdapter
        // Tapping the chosen item again does nothing. Otherwise the old item is cleared, the new
        // one is marked and refreshed, and the pay methods and gifts are rebuilt for the new
        // package.
        productAdapter.setOnItemClickListener { _, view, position ->
            if (selectedProductIndex == position) return@setOnItemClickListener
            // The bounds check skips clearing when the old index is -1 or the list has shrunk
            // since it was set.
            if (selectedProductIndex >= 0 && selectedProductIndex <= productAdapter.data.size - 1) {
                productAdapter.data[selectedProductIndex].isSelect = false
                productAdapter.notifyItemChanged(selectedProductIndex, false)
            }
            productAdapter.data[position].isSelect = true
            productAdapter.notifyItemChanged(position, true)
            selectedProductIndex = position
            val packageBean = productAdapter.data[position]
            updateProductDetail(packageBean)
            // Scroll the chosen item to the horizontal center of the list
            ActivityStack.getInstance().postDelayed({
                // If the view has been recycled away from the list, there is nothing to center.
                if (view.parent == null) {
                    return@postDelayed
                }
                try {
                    // Example: view.x 300 and width 200 give a center of 400; a 600-wide list has
                    // its center at 300, so the list scrolls by +100 px to bring the item to the
                    // middle.
                    val itemCenterX: Float = view.x + view.width.toFloat() / 2f
                    val recyclerCenterX: Float
                    recyclerCenterX = if (view.parent == null) {
                        itemCenterX
                    } else {
                        (view.parent as RecyclerView).width.toFloat() / 2f
                    }
                    // The float difference becomes a whole-pixel offset via
                    // NumberUtils.roundToInt, because smoothScrollBy takes ints.
                    val offsetX: Int = NumberUtils.roundToInt(itemCenterX - recyclerCenterX)
                    if (itemCenterX == recyclerCenterX) {
                        return@postDelayed
                    }
                    (view.parent as RecyclerView).smoothScrollBy(offsetX, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 50L)

        }
    }

    /**
     * Shows the fixed buy bar only while the inline buy view's visible rect has a negative top,
     * and hides it otherwise.
     */
    private fun setupScrollListener() {
        binding.nsVipMember.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.memberVipBuyScroll.getLocalVisibleRect(localVisibleRect)
            // Before layout the inline view measures 0 high and its rect means nothing, so the
            // fixed bar's visibility is left unchanged.
            if (binding.memberVipBuyScroll.measuredHeight == 0) {
                return@setOnScrollChangeListener
            }
            if (localVisibleRect.top < 0) {
                binding.groupMemberVipBuyFixed.visibility = View.VISIBLE
            } else {
                binding.groupMemberVipBuyFixed.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the exit dialog; confirming it finishes the activity.
     */
    private fun showConfirmDialog() {
        val tag = VipMemberBuyExitDialog::class.java.simpleName
        val fragmentManager = supportFragmentManager
        // Any dialog left with the same tag is removed first, so two are never stacked.
        // commitAllowingStateLoss allows the commit even after the activity state is saved.
        fragmentManager.beginTransaction().also { transaction ->
            val previous: Fragment? = fragmentManager.findFragmentByTag(tag)
            if (previous != null)
                transaction.remove(previous)
            transaction.commitAllowingStateLoss()
        }


        VipMemberBuyExitDialog.newInstance {
            finish()
        }.show(supportFragmentManager, tag)
        // Only runs once user data has loaded. It passes the user id and
        // DateUtils2.startOfDaySeconds for the current date to the vip service.
        vm.userData.value?.let { userData ->
            ServiceRegistry.getInstance().vip.setRange( userData.userId, DateUtils2.startOfDaySeconds(Date()) )
        }

    }

    /**
     * Called on each package selection and on the first package of every new package list. It
     * updates the fee text, both buy bars, the pay methods and the gift view.
     */
    private fun updateProductDetail(packageBean: VipMemberProductPackageBean) {
        //续会费描述
        binding.tvVipProductDesc.text = packageBean.renewFeeDescri
        //刷新底部按钮
        binding.memberVipBuyFixed.bindPackage(packageBean)
        binding.memberVipBuyScroll.bindPackage(packageBean)
        //刷新支付方式列表
        val newList = mutableListOf<VipPayState>()
        // When the package has pay methods, the first one is preselected (vip = true at index 0)
        // and selectedPayIndex resets to 0. When it has none, the list becomes empty and the buy
        // guard rejects the stale index because the size is 0.
        if (!packageBean.payMethods.isNullOrEmpty()) {
            selectedPayIndex = 0
            repeat(packageBean.payMethods.size) { index ->
                newList.add(VipPayState().also {  payState ->
                    payState.vip = index == 0
                    // The !! throws if the package's payMethods list holds a null entry.
                    payState.payMethod = VipPayMethodEnum.fromPayMethod(packageBean.payMethods[index]!!)
                })
            }
        }
        payMethodAdapter.setList(newList)
        //礼包
        val giftListIsEmpty = packageBean.welfares.isNullOrEmpty() || (packageBean.welfares.size != 2)
        binding.vipGalvaNexView.visibility = if (giftListIsEmpty) View.GONE else View.VISIBLE
        if (!giftListIsEmpty) {
            binding.vipGalvaNexView.setVipTitle(packageBean.timeType)
            binding.vipGalvaNexView.setGiftList(packageBean.welfares.take(2))
        }
    }

    /**
     * Same selection pattern as the product list, except the vip flag of each VipPayState marks
     * the selected method.
     */
    private fun setupPayMethodList() {
        binding.rvBuyPlatform.layoutManager = LinearLayoutManager(this)
        binding.rvBuyPlatform.adapter = payMethodAdapter
        payMethodAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (selectedPayIndex == position) return
                if (selectedPayIndex >= 0 && selectedPayIndex <= payMethodAdapter.data.size - 1) {
                    payMethodAdapter.data[selectedPayIndex].vip = false
                    payMethodAdapter.notifyItemChanged(selectedPayIndex, false)
                }
                payMethodAdapter.data[position].vip = true
                payMethodAdapter.notifyItemChanged(position, true)
                selectedPayIndex = position
            }
        })
    }

    private fun setupPrivateList() {
        // Two-column grid. A footer opens equity id 1, and item taps open the id given by
        // openMemberEquity.
        binding.rvVipMemberPrivate.layoutManager = GridLayoutManager(this, 2)
        binding.rvVipMemberPrivate.adapter = privateAdapter
        binding.rvVipMemberPrivate.addItemDecoration(GridSpacingDecoration(2, this))
        val footerView = layoutInflater.inflate(R.layout.item_vip_member_private_footer, binding.rvVipMemberPrivate, false)
        privateAdapter.addFooterView(footerView)
        footerView.setThrottledClickListener {
            getReport(MallUserService).openUrl(
                this@VipMemberProductActivity,
                "https://member.example/activity/memberEquity/?hideNavbar=1&id=1", 38
            )
        }
        privateAdapter.setOnItemClickListener(this::openMemberEquity)
    }

    /**
     * The header inflated here is added above the comparison rows, which arrive later from the
     * compareList observer.
     */
    fun setupCompareList() {
        binding.rvVipMemberCompare.layoutManager = LinearLayoutManager(this)
        binding.rvVipMemberCompare.adapter = compareAdapter
        val headerView = layoutInflater.inflate(R.layout.item_vip_member_compare_header, binding.rvVipMemberCompare, false)
        compareAdapter.addHeaderView(headerView)
    }

    /**
     * Keeps the gift view hidden until updateProductDetail finds a package with exactly two
     * welfares.
     */
    private fun resetGiftView() {
        binding.vipGalvaNexView.visibility = View.GONE
        binding.vipGalvaNexView.setIsVipMemberCenter(false)
    }

    private fun setupBuyButtons() {
        // One handler serves both the inline and the fixed buy button. Inside the block, this is
        // the tapped view.
        batchViewOnClick(
            binding.memberVipBuyScroll.binding.tvVipMemberBuyBtn,
            binding.memberVipBuyFixed.binding.tvVipMemberBuyBtn
        ) {
            if (this == binding.memberVipBuyScroll.binding.tvVipMemberBuyBtn
                || this == binding.memberVipBuyFixed.binding.tvVipMemberBuyBtn
            ) {
                // Checks run in order: the buy flag (which toasts when blocked), then the product
                // index, then the pay index; any failure ends the tap silently.
                if (!checkBuyEnabled()) {
                    return@batchViewOnClick
                }
                if (selectedProductIndex < 0 || selectedProductIndex >= productAdapter.data.size) return@batchViewOnClick
                if (selectedPayIndex < 0 || selectedPayIndex >= payMethodAdapter.data.size) return@batchViewOnClick
                val selectedPackage = productAdapter.getItem(selectedProductIndex)
                val selectedPayMethod = payMethodAdapter.getItem(selectedPayIndex)
                // Purchase starts in the view model. The resulting order comes back through the
                // orderInfo observer.
                vm.purchase(selectedPayMethod.payMethod, selectedPackage)
                SensorsTracker.getInstance().trackVipChargeClick(
                    "示例", selectedPackage.name,
                    selectedPackage.welfareLabel
                )
            }
        }
    }

    /**
     * Returns the current flag and shows the disabled toast as a side effect whenever it is false.
     */
    fun checkBuyEnabled(): Boolean {
        if (!buyEnabled) {
            ToastUtils.showToast(getString(R.string.vip_member_buy_disable_text),false)
        }
        return buyEnabled
    }

    private fun observeViewModel() {
        observe(this, vm.userData) { userData ->
            val gender = userData.sex
            // A sex of 1 picks the male placeholder and any other value the female one; the same
            // drawable is used for both fallback slots.
            val defaultAvatarRes = if (gender == "1".toShort()) {
                com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
            } else {
                com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
            }
            AppImageManager.getInstance().displayImageScaled(
                userData.avatarUrl,
                binding.ivVipMemberUserAvatar,
                avatarSize,
                defaultAvatarRes,
                defaultAvatarRes
            )
            // Falls back to userName when realName is null, empty or only whitespace.
            binding.tvVipMemberUserName.text = if (userData.realName.isNullOrBlank()) userData.userName else userData.realName
        }
        observe(this, vm.joinSlogan){
            binding.tvVipMemberUserSlogan.text =it
        }
        // The first package is marked and its details shown before setList, so the adapter draws
        // it as selected. An empty list leaves selectedProductIndex unchanged, and the buy guard
        // then rejects it.
        observe(this, vm.packages) { packages ->
            if (!packages.isNullOrEmpty()) {
                this.selectedProductIndex = 0
                packages[0].isSelect = true
                updateProductDetail(packages[0])
            }
            productAdapter.setList(packages)
        }
        observe(this, vm.privileges) { privileges ->
            binding.groupVipMemberPrivate.visibility = if (privileges.isNullOrEmpty()) View.GONE else View.VISIBLE
            privateAdapter.setList(privileges)
        }
        observe(this, vm.compareList) { compareList ->
            binding.groupVipMemberCompare.visibility = if (compareList.isNullOrEmpty()) View.GONE else View.VISIBLE
            compareAdapter.setList(compareList)
        }
        // A true value from vm.buyEnabled opens the exit dialog; false is ignored.
        observe(this, vm.buyEnabled){
            if (it) {
                showConfirmDialog()
            }
        }
        // Each emitted order is stored for the callback and starts a payment at once.
        observe(this, vm.orderInfo) { orderInfo ->
            this.orderInfo = orderInfo
            PayManager.instance.startPay(
                this@VipMemberProductActivity,
                orderInfo.orderStr,
                orderInfo.platform,
                payCallback
            )
        }
        // An orderId of exactly 1 opens the member main screen and closes this one; any other
        // value does nothing.
        observe(this, vm.orderId) {orderId->
            if (orderId==1){
                VipMemberMainActivity.start(this)
                finish()
            }
        }
        observe(this, vm.loading) { isLoading ->
            if (isLoading) {
                showLoadDialog(false)
            } else {
                hideLoadDialog()
            }
        }
        // Users whose member status is 1 or 2 are skipped, so their buyEnabled stays as it was.
        observe(this, vm.fellowCanBuy) { isCanBuy ->
            var isMemberVip = false
            vm.memberStatus.value?.let { status ->
                if (status.status == 1 || status.status == 2){
                    isMemberVip=true
                }
            }
            if (isMemberVip) {
                return@observe
            }
            buyEnabled = isCanBuy
            // Both buy bars get applyTheme when buying is not allowed; nothing here undoes it when
            // buying is allowed again.
            if (!isCanBuy) {
                binding.memberVipBuyScroll.applyTheme()
                binding.memberVipBuyFixed.applyTheme()
            }
        }
    }


    /**
     * Splits gridSpacing among columns so every gap between columns is equal and the outer edges
     * get none.
     */
    private class GridSpacingDecoration(
        private val spanCount: Int,
        private val activity: VipMemberProductActivity,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // With 2 columns and 42 px spacing, column 0 gets left 0 and right 42 - 42/2 = 21.
            // Column 1 gets left 42/2 = 21 and right 42 - 84/2 = 0, so the gap between them is 42.
            val column = position % spanCount
            outRect.left = column * activity.gridSpacing / spanCount
            outRect.right =
                activity.gridSpacing - (column + 1) * activity.gridSpacing / spanCount
            // Only the first row gets top spacing; every item gets bottom spacing, so rows end up
            // evenly spaced.
            if (position < spanCount) {
                outRect.top = activity.gridVerticalSpacing
            }
            outRect.bottom = activity.gridVerticalSpacing
        }
    }
}
