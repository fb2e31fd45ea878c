/*
 * A bottom-sheet dialog that lets the user pick one payment method and start an order for a
 * membership package. newInstance puts the member type, package id and integer pay-method codes
 * into the argument bundle, and lazy properties read them back. onCreateView builds the payment
 * list and wires the pay button, which passes the chosen method and package id to the presenter.
 * selectedIndex is the state shared by the row click listener, bindPayMethods and the pay button.
 * The presenter watches this fragment's lifecycle and closes the dialog through finish.
 */
package com.fenvatia.haoqing.member.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.databinding.DialogMemberPaymentBinding
import com.fenvatia.haoqing.member.plus.MemberPaymentContract.CourseListViewContract
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import payment.PlatformItem
import listener.OnItemClickListener
import java.io.Serializable

class MemberPaymentDialog : BaseBottomSheetDialogFragment(), CourseListViewContract {

    /** XML */
    lateinit var binding: DialogMemberPaymentBinding

    //<editor-fold desc="member plan">

    private val memberType by lazy { arguments?.getInt(MEMBER_TYPE_KEY, 0) ?: 0 }

    private val packageId by lazy { arguments?.getString(PACKAGE_ID_KEY) }

    /**
     * At runtime only the List type is checked, not the element type; a missing argument gives
     * null, and bindPayMethods then adds no rows.
     */
    private val payMethods by lazy { arguments?.getSerializable(PAY_METHODS_KEY) as? List<Int>? }

    private fun initPayMethodList() {
        binding.rvPayMethod.layoutManager = LinearLayoutManager(binding.rvPayMethod.context)
        binding.rvPayMethod.adapter = platformAdapter
        platformAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the row that is already selected changes nothing.
                if (selectedIndex == position) return

                // The old row is cleared only when the index is within the data, so the starting
                // value of -1 skips this step.
                if (selectedIndex >= 0 && selectedIndex <= platformAdapter.data.size - 1) {
                    platformAdapter.data[selectedIndex].isSelected = false
                    // The Boolean payload sends the adapter to its payload overload, which
                    // refreshes only the status icon instead of the whole row.
                    platformAdapter.notifyItemChanged(selectedIndex, false)
                }

                platformAdapter.data[position].isSelected = true
                platformAdapter.notifyItemChanged(position, true)
                selectedIndex = position
            }

        })
        bindPayMethods()
    }

    private fun bindPayMethods() {
        payMethods?.let {
            // This returns from bindPayMethods itself, so an empty list leaves selectedIndex at -1
            // and the pay button does nothing.
            if (it.isEmpty()) return

            val payList = mutableListOf<PlatformItem>()
            // The first method is preselected; for example, codes [2, 1] give two rows with row 0
            // selected and selectedIndex 0, so paying works without a tap.
            selectedIndex = 0
            it.forEachIndexed { index, item ->
                payList.add(PlatformItem().apply {
                    isSelected = index == 0
                    platformBean = VipPayMethodEnum.fromPayMethod(item)
                })
            }
            platformAdapter.setList(payList)
        }
    }

    //</editor-fold>

    //<editor-fold desc="Adapter">

    private val platformAdapter by lazy { MemberPaymentPlatformAdapter() }

    private val presenter by lazy { MemberPaymentPresenter(this) }

    //</editor-fold>

    //<editor-fold desc="life cycle">

    /**
     * 设置自定义样式
     */
    override fun getTheme(): Int {
        return R.style.MemberPaymentStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is added as an observer of this fragment's lifecycle.
        lifecycle.addObserver(presenter)
    }

    /**
     * 设置布局
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded, and dragging it down skips the collapsed state.
            skipCollapsed = true
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        binding = DialogMemberPaymentBinding.inflate(inflater, container, false)
        // The binding must be assigned before this call and initClickEvent, because both use it.
        initPayMethodList()

        initClickEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        /**
         * 设置导航栏为白色
         */
        dialog?.window?.let {
            it.navigationBarColor = ResourceUtils.getColor(R.color.white)
        }
    }

    //</editor-fold>

    //<editor-fold desc="click event">

    private fun initClickEvent() {
        binding.tvPay.click {
            // No order is made when nothing is selected, for example when the method list was
            // empty.
            if (selectedIndex >= 0 && selectedIndex < platformAdapter.data.size) {
                // If packageId is null, the presenter returns without sending a request.
                presenter.createOrder(platformAdapter.getItem(selectedIndex).platformBean, packageId)
            }
        }
    }

    /**
     * -1 means no row is selected; bindPayMethods sets it to 0 when there are methods.
     */
    private var selectedIndex = -1

    //</editor-fold>

    override fun finish() {
        // The presenter calls this after the server confirms the payment.
        dismiss()
    }

    companion object {
        private const val MEMBER_TYPE_KEY = "key_member_type"
        private const val PACKAGE_ID_KEY = "key_member_package_id"
        private const val PAY_METHODS_KEY = "key_member_pay_methods"

        fun newInstance(
            memberType: Int,
            packageId: String?,
            payMethods: List<Int>
        ): MemberPaymentDialog {
            val dialog = MemberPaymentDialog()
            dialog.arguments = Bundle().also {
                it.putInt(MEMBER_TYPE_KEY, memberType)
                it.putString(PACKAGE_ID_KEY, packageId)
                // The cast requires the list passed in to implement Serializable; onCreate's lazy
                // reader gets it back under the same key.
                it.putSerializable(PAY_METHODS_KEY, payMethods as Serializable)
            }
            return dialog
        }
    }
}
