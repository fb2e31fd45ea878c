/*
 * Shows a bottom sheet that lists payment methods passed in as integer codes, keeps one of them
 * selected, and on the pay button hands the selected method and the package id to
 * MemberPaymentPresenter. The codes arrive in the arguments Bundle built by newInstance.
 * loadPayMethods turns them into VipPayState rows, and the first row starts selected.
 * selectedIndex is the state shared by the row click listener, which moves the selection, and the
 * pay button, which reads it. The presenter observes the dialog's lifecycle and, after a verified
 * purchase, calls finish, which dismisses the sheet.
 */
package app.member.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.vip.VipPayState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.member.VipPayMethodEnum
import com.fenvatia.haoqing.member.databinding.DialogMemberPaymentBinding
import java.io.Serializable

/**
 * Bottom sheet that lets the user choose a payment method for a member package
 * and hands the chosen method to [MemberPaymentPresenter].
 */
class MemberPaymentDialog : BaseBottomSheetDialog(), VipPayCallbacks.PayFinishListener {

    lateinit var binding: DialogMemberPaymentBinding
    /**
     * Created lazily with this dialog as its PayFinishListener, so the presenter can close the
     * sheet after a successful verification.
     */
    private val presenter: MemberPaymentPresenter by lazy { MemberPaymentPresenter(this) }
    private val payMethodAdapter: PayMethodAdapter by lazy { PayMethodAdapter() }
    /**
     * Index of the selected row. It is -1 until loadPayMethods marks row 0, and it stays -1 when
     * no methods were passed, so the pay button does nothing.
     */
    private var selectedIndex: Int = -1

    private val memberType by lazy { arguments?.getInt(KEY_MEMBER_TYPE, 0) ?: 0 }

    private val packageId by lazy { arguments?.getString(KEY_MEMBER_PACKAGE_ID) }

    /**
     * A missing argument, or one that is not a List, yields null, and loadPayMethods then shows no
     * rows.
     */
    private val payMethods by lazy { arguments?.getSerializable(KEY_MEMBER_PAY_METHODS) as? List<Int> }

    override fun getTheme(): Int = R.style.MemberPaymentStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens the sheet fully expanded and skips the collapsed state, so dragging it down
            // hides it instead of leaving it half shown.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogMemberPaymentBinding.inflate(inflater, container, false)
        setupPayMethodList()
        bindPayButton()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Runs in onStart, when the dialog window is available, so the navigation bar colour
            // is applied each time the sheet is shown.
            navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
        }
    }

    override fun finish() {
        dismiss()
    }

    private fun bindPayButton() {
        binding.tvPay.setThrottledClickListener {
            val size = payMethodAdapter.data.size
            // Example: with three methods the index must be 0, 1 or 2. With an empty list or the
            // initial -1, a tap does nothing.
            if (selectedIndex in 0 until size) {
                val vipPayState =
                    payMethodAdapter.getItem(selectedIndex)
                // A null packageId is passed through as it is, and the presenter then returns
                // without creating an order.
                presenter.onPayMethodChosen(vipPayState.payMethod, packageId)
            }
        }
    }

    private fun setupPayMethodList() {
        binding.rvPayMethod.layoutManager = LinearLayoutManager(binding.rvPayMethod.context)
        binding.rvPayMethod.adapter = payMethodAdapter
        payMethodAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectedIndex == position) return@setOnItemClickListener
            // The old row is cleared only if its index still lies inside the current list.
            if (selectedIndex >= 0 && selectedIndex <= payMethodAdapter.data.size - 1) {
                payMethodAdapter.data[selectedIndex].isVip = false
                // The Boolean payload makes PayMethodAdapter refresh only the status icon instead
                // of rebinding the whole row.
                payMethodAdapter.notifyItemChanged(selectedIndex, false)
            }
            payMethodAdapter.data[position].isVip = true
            payMethodAdapter.notifyItemChanged(position, true)
            // Example: moving from row 0 to row 2 redraws row 0 as unselected and row 2 as
            // selected, and selectedIndex becomes 2.
            selectedIndex = position
        }
        loadPayMethods()
    }

    fun loadPayMethods() {
        // A null list and an empty list are treated the same: neither one replaces the adapter
        // data.
        val list = payMethods.takeIf { it?.isNotEmpty() ?: false }
        if (list != null) {
            val methods = ArrayList<VipPayState>()
            // Row 0 is preselected both here and through isVip below, so the pay button works
            // without the user tapping a row first.
            selectedIndex = 0
            list.forEachIndexed { index, code ->
                val vipPayState = VipPayState()
                vipPayState.isVip = index == 0
                vipPayState.payMethod = VipPayMethodEnum.fromPayMethod(code)
                methods.add(vipPayState)
            }
            payMethodAdapter.setList(methods)
        }
    }

    companion object {
        const val KEY_MEMBER_TYPE = "key_member_type"
        const val KEY_MEMBER_PACKAGE_ID = "key_member_package_id"
        const val KEY_MEMBER_PAY_METHODS = "key_member_pay_methods"

        fun newInstance(
            memberType: Int,
            packageId: String?,
            payMethods: List<Int>
        ): MemberPaymentDialog {
            return MemberPaymentDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_MEMBER_TYPE, memberType)
                    putString(KEY_MEMBER_PACKAGE_ID, packageId)
                    putSerializable(KEY_MEMBER_PAY_METHODS, payMethods as Serializable)
                }
            }
        }
    }
}
