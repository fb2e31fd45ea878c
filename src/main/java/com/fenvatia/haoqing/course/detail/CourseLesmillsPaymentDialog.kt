/*
 * Shows a centred payment dialog for one product package. It lists the package's pay methods as
 * selectable rows and tracks one selected row and a consent flag. On the buy tap it hands the
 * chosen method and the argument package to VipPaymentPresenter. The package comes in through the
 * arguments that newInstance sets, and its rows are bound as soon as the view is created;
 * onProductListLoaded can later rebind the rows from a loaded list. bindPayMethods and the row
 * click listener keep selectedPosition and each row's isVip flag in step.
 */
package com.fenvatia.haoqing.course.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextHolder
import app.dialog.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvatia.haoqing.course.databinding.DialogCourseLesmillsPaymentBinding
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean
import app.date.DensityUtils
import app.vip.VipPayState
import app.vip.member.VipPayPlatformAdapter
import toast.AppToast
import com.fenvatia.haoqing.expendfunction.batchViewOnClick

/**
 * Lesmills 会员支付弹窗：展示商品套餐与支付平台列表，勾选协议后下单支付。
 */
class CourseLesmillsPaymentDialog : BaseDialogFragment(),
    CoursePayContract.ProductListCallback {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCourseLesmillsPaymentBinding

    /** 通过 arguments 传入的商品套餐 */
    val productBean: VipMemberProductPackageBean? by lazy {
        // Null when no arguments were set or the stored value is not this type; in that case the
        // buy tap places no order.
        arguments?.getSerializable(BEAN_KEY) as? VipMemberProductPackageBean
    }

    /** 支付 Presenter */
    val presenter: VipPaymentPresenter by lazy { VipPaymentPresenter(this) }

    /** 支付平台列表适配器 */
    private val platformAdapter: VipPayPlatformAdapter by lazy { VipPayPlatformAdapter() }

    /** 当前被勾选的支付平台索引（-1 = 未选） */
    private var selectedPosition = -1

    /** 协议是否被同意 */
    private var privacyChecked = false

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog window this returns early, and the dialog keeps its theme's size and
        // background.
        val dialogWindow = dialog?.window ?: return
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent) // 背景透明

        val layoutParams = dialogWindow.attributes
        layoutParams.gravity = Gravity.CENTER
        // Width is the screen width minus 48dp on each side; for example, a 1080 px screen where
        // 48dp is 144 px gives 1080 - 144 * 2 = 792 px.
        layoutParams.width = DensityUtils.getScreenWidth(
            AppContextHolder.getAppContext()
        ) - DensityUtils.dp2px(
            AppContextHolder.getAppContext(),
            48f
        ) * 2 // 屏宽左右各留 48dp
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT // wrap_content 适配高度
        dialogWindow.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 把 Presenter 绑定到 Fragment lifecycle
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching it to the container; the returned root becomes the dialog's
        // content.
        binding = DialogCourseLesmillsPaymentBinding.inflate(inflater, container, false)

        // 初始化支付平台列表
        setupPlatformList()

        // 绑定点击事件：购买 + 协议
        bindClickListeners()
        // Called before the view is returned, so before the dialog's content is set, which
        // requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    /**
     * 商品列表加载完成：预选 timeType == 1 且 autoRenewStatus == 2 的第一个套餐，并绑定其支付平台。
     */
    override fun onProductListLoaded(bean: VipMemberProductPackageListBean) {
        // A null or empty list leaves the current rows and selection unchanged.
        val rows = bean.rows ?: return
        if (rows.isEmpty()) return
        // Only the first matching item is marked and bound; if no item matches, nothing changes.
        // The buy tap still orders productBean from the arguments, so this item only supplies the
        // shown package and pay rows.
        for (item in rows) {
            if (item.timeType == 1 && item.autoRenewStatus == 2) {
                item.isSelect = true
                bindPayMethods(item)
                break
            }
        }
    }

    /** 关闭支付弹窗 */
    override fun finish() = dismiss()

    /** 绑定支付按钮 + 协议勾选 */
    private fun bindClickListeners() {
        batchViewOnClick(
            arrayOf<View>(
                binding.memberVipBuy.binding.tvVipMemberBuyDesc,
                binding.memberVipBuy.binding.ivVipMemberPrivacy
            )
        ) {
            when (this) {
                // Buy tap: without consent it shows a toast; with consent it orders only when a
                // valid row is selected.
                binding.memberVipBuy.binding.tvVipMemberBuyDesc -> {
                    // 支付按钮点击：以当前选中的支付平台 + productBean 下单
                    if (privacyChecked) {
                        val payCount = platformAdapter.data.size
                        // Rejects -1 (nothing selected) and any index left over after the row list
                        // shrank.
                        if (selectedPosition in 0 until payCount) {
                            val pay = platformAdapter.getItem(selectedPosition)
                            // A null productBean makes the tap do nothing at all, with no toast.
                            productBean?.let { bean -> presenter.onPayMethodSelected(pay.payMethod, bean) }
                        }
                    } else {
                        AppToast.makeShortToast(R.string.vip_lesmills_member_agreement_and_check)
                    }
                }
                // Each tap flips privacyChecked and swaps the icon to match, so the flag and the
                // image stay in step.
                binding.memberVipBuy.binding.ivVipMemberPrivacy -> {
                    // 协议勾选切换
                    if (privacyChecked) {
                        privacyChecked = false
                        binding.memberVipBuy.binding.ivVipMemberPrivacy.setImageResource(R.drawable.ic_vip_member_privacy_uncheck)
                    } else {
                        privacyChecked = true
                        binding.memberVipBuy.binding.ivVipMemberPrivacy.setImageResource(R.drawable.ic_vip_member_privacy_check)
                    }
                }
            }
        }
    }

    private fun setupPlatformList() {
        binding.rvBuyPlatform.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = platformAdapter
        }
        platformAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Tapping the row that is already selected is ignored, so a selected row cannot be
                // cleared.
                if (selectedPosition == i) return
                // Clears the previous row's flag; the payload asks the adapter to rebind only that
                // row.
                if (selectedPosition in 0..platformAdapter.data.size - 1) {
                    platformAdapter.data[selectedPosition].isVip = false
                    platformAdapter.notifyItemChanged(selectedPosition, false)
                }
                // Marks the tapped row and records it, so the buy tap reads this index.
                platformAdapter.data[i].isVip = true
                platformAdapter.notifyItemChanged(i, true)
                selectedPosition = i
            }
        })
        // 已有 arguments 传入的 bean 时，立即绑定支付列表
        productBean?.let { bindPayMethods(it) }
    }

    /**
     * 用 [bean] 的 payMethods 构造 VipPayState 列表，
     * 绑定 widget 商品说明并默认选中第一个支付平台。
     */
    private fun bindPayMethods(bean: VipMemberProductPackageBean) {
        binding.memberVipBuy.bindPackage(bean)

        val bindPlatformList = ArrayList<VipPayState>()
        val payMethods = bean.getPayMethods();
        if (payMethods != null && payMethods.isNotEmpty()) {
            // With no methods, selectedPosition keeps its old value while the list is emptied, and
            // the buy tap's range check then blocks ordering.
            selectedPosition = 0
            for (i in payMethods.indices) {
                val payMethod = payMethods[i]
                val vipPayState = VipPayState();
                // Example: methods [a, b, c] give three rows with only row 0 flagged, which
                // matches selectedPosition = 0.
                vipPayState.isVip = (i == 0)
                vipPayState.payMethod = VipPayMethodEnum.fromPayMethod(payMethod);
                bindPlatformList.add(vipPayState)
            }
        }
        // Replaces every row, so any earlier selection flag is dropped.
        platformAdapter.setNewData(bindPlatformList)
    }

    companion object {
        /**
         * The key newInstance uses to store the package and productBean uses to read it back.
         */
        const val BEAN_KEY: String = "KEY_VIP_MEMBER_PRODUCT_PACKAGE_BEAN"

        fun newInstance(bean: VipMemberProductPackageBean?): CourseLesmillsPaymentDialog {
            val dialog = CourseLesmillsPaymentDialog()
            val bundle = Bundle()
            bundle.putSerializable(BEAN_KEY, bean)
            dialog.arguments = bundle
            // Style is set before the dialog is shown, so its theme applies when the dialog is
            // created.
            dialog.setStyle(
                STYLE_NORMAL,
                com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme
            );
            return dialog
        }
    }
}
