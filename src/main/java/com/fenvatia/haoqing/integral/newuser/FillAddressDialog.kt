/*
 * A dialog that collects a name, phone number and address for an order and submits them.
 * newInstance stores the order id in the arguments bundle, onCreateView inflates the layout, and
 * onViewCreated wires the views and listeners through initView. On confirm, submit validates the
 * three fields and sends them through IntegralModel, and the dialog closes itself only once a
 * response arrives.
 */
package com.fenvatia.haoqing.integral.newuser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.haoqing.common.InputUtils
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.integral.IntegralModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import toast.ToastHelper

class FillAddressDialog : BaseDialogFragment() {
    private val mIntegralModel by lazy {
        IntegralModel()
    }

    /**
     * Read lazily from the arguments, so it is null when the dialog was built without newInstance,
     * and submit then sends 0.
     */
    private val orderId by lazy {
        arguments?.getInt(ARG_ORDER_ID)
    }

    companion object {
        const val ARG_ORDER_ID = "order_id"
        
        @JvmStatic
        fun newInstance(orderId: Int) = FillAddressDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_ORDER_ID, orderId)
            }
        }
    }

    private lateinit var mIvClose: ImageView
    private lateinit var mEtName: EditText
    private lateinit var mEtPhone: EditText
    private lateinit var mEtAddress: EditText
    private lateinit var mTvConfirm: TextView

    private fun initView(view: View) {
        mIvClose = view.findViewById(R.id.iv_close)
        mTvConfirm = view.findViewById(R.id.tv_confirm)
        mEtName = view.findViewById(R.id.et_name)
        mEtPhone = view.findViewById(R.id.et_phone)
        mEtAddress = view.findViewById(R.id.et_address)

        mIvClose.click {
            dismiss()
        }

        mTvConfirm.click {
            submit()
        }
        // Each edit passes the new text, its start and the count of replaced characters to
        // InputUtils.formatPhoneNumber, and submit strips spaces from the phone text before using
        // it.
        mEtPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                InputUtils.formatPhoneNumber(
                    mEtPhone, s.toString(), start, before
                )
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * The fields are checked in the order name, phone, address, and the first blank one shows its
     * hint toast and stops. For example, a blank name and a blank phone report only the name. The
     * phone is checked after spaces are removed, so a value of only spaces counts as blank.
     */
    private fun submit() {
        val name = mEtName.text.toString()
        val phone = mEtPhone.text.toString().replace(" ", "")
        val address = mEtAddress.text.toString()
        if (name.isBlank()) {
            ToastHelper.showToast(R.string.integral_name_hint_tip)
            return
        }
        if (phone.isBlank()) {
            ToastHelper.showToast(R.string.integral_phone_hint_tip)
            return
        }
        if (address.isBlank()) {
            ToastHelper.showToast(R.string.integral_address_hint_tip)
            return
        }
        // The dialog is dismissed only in onNext, because this observer does not override the
        // error path.
        mIntegralModel.submitOrderAddress(
            orderId ?: 0, name, phone, address
        ).subscribe(object :
            SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(response: SimpleHttpResponse) {
                super.onNext(response)
                this@FillAddressDialog.dismiss()
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        // The layout is inflated with a null parent, so its root layout params are not applied.
        // The window's size and gravity are set in resetScreenLayoutParams.
        return LayoutInflater.from(activity)
            .inflate(R.layout.dialog_fill_address, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isRestConfig: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        // The transparent background leaves only the inflated layout visible, centered and sized
        // to widthValue by heightValue. The edited attributes are assigned back to the window so
        // that they take effect.
        dialog?.window?.also {
            it.setBackgroundDrawableResource(R.color.transparent)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = widthValue
            lp.height = heightValue
            it.attributes = lp
        }
    }
}
