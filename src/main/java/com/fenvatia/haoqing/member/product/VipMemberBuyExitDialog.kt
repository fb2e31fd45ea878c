/*
 * A centered exit dialog that shows three fixed reasons in a three-column grid, with a confirm
 * button and a cancel button. It cannot be dismissed by back press or outside touch. The lifecycle
 * steps run in order: onCreateView inflates the binding and blocks cancelling. onActivityCreated
 * strips the title and sizes the window. onViewCreated attaches the grid, fills it and wires the
 * buttons. Confirm only closes the dialog, while cancel closes it and then runs the callback
 * supplied through newInstance.
 */
package com.fenvatia.haoqing.member.product

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import appcontext.AppContextHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberExitBean
import com.fenvatia.haoqing.member.databinding.DialogVipMemberBuyExitConfirmBinding
import app.date.DensityUtils
import app.dialog.BaseDialogFragment
import app.vip.member.VipMemberExitReasonAdapter
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils

class VipMemberBuyExitDialog : BaseDialogFragment() {

    /**
     * Created lazily on first access, which happens in onViewCreated when it is attached to the
     * grid.
     */
    private val adapter by lazy { VipMemberExitReasonAdapter() }
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogVipMemberBuyExitConfirmBinding
    /**
     * Held only in memory and not saved in arguments. A fragment the system recreates with the
     * no-argument constructor therefore has null here, and cancel then just dismisses.
     */
    private var onCancelCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns match the three items loadData builds, so they form a single row.
        binding.rvVipMemberBuyExitReason.layoutManager = GridLayoutManager(view.context, 3)
        binding.rvVipMemberBuyExitReason.adapter = adapter

        loadData()
        binding.run {
            batchViewOnClick(tvVipMemberBuyExitConfirm, tvVipMemberBuyExitCancel) {
                when(this){
                    // Confirm closes the dialog without invoking any callback.
                    tvVipMemberBuyExitConfirm -> this@VipMemberBuyExitDialog.dismiss()
                    tvVipMemberBuyExitCancel -> {
                        this@VipMemberBuyExitDialog.dismiss()
                        // Runs after dismiss has been requested; dismissing does not stop the rest
                        // of this lambda.
                        onCancelCallback?.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogVipMemberBuyExitConfirmBinding.inflate(inflater, container, false)
        // Blocks dismissal by the back key. Outside-touch dismissal is blocked separately in
        // onActivityCreated.
        isCancelable = false
        return binding.root
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must come before super, because a window feature has to be requested before the dialog's
        // content view is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER

        // The screen width minus 48dp on each side. For example, if 48dp is 144px, a 1080px-wide
        // screen gives 1080 - 288 = 792px.
        attributes?.width = DensityUtils.getScreenWidth(AppContextHolder.get()) - 2 * DensityUtils.dp2px(AppContextHolder.get(), 48F)

        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the attributes object is what makes the window apply the gravity, width and
        // height changes.
        window?.attributes = attributes
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun loadData() {
        val list = ArrayList<VipMemberExitBean>()

        val vipMemberExitBean = VipMemberExitBean()
        vipMemberExitBean.descText = ResourceUtils.getString(R.string.vip_member_buy_exit_recipe)
        vipMemberExitBean.descImg = R.drawable.ic_vip_member_buy_exit_recipe
        list.add(vipMemberExitBean)

        val vipMemberExitBean2 = VipMemberExitBean()
        vipMemberExitBean2.descText = ResourceUtils.getString(R.string.vip_member_buy_exit_plan)
        vipMemberExitBean2.descImg = R.drawable.ic_vip_member_buy_exit_plan
        list.add(vipMemberExitBean2)

        val vipMemberExitBean3 = VipMemberExitBean()
        vipMemberExitBean3.descText = ResourceUtils.getString(R.string.vip_member_buy_exit_pendant)
        vipMemberExitBean3.descImg = R.drawable.ic_vip_member_buy_exit_pendant
        list.add(vipMemberExitBean3)

        // Replaces the adapter's data with the three fixed reasons in recipe, plan, pendant order.
        adapter.setList(list)
    }

    fun setOnCancelCallback(callback: (() -> Unit)?) {
        onCancelCallback = callback
    }

    companion object {

        fun newInstance(callback: (() -> Unit)?): VipMemberBuyExitDialog {
            return VipMemberBuyExitDialog().apply {
                // Wraps the argument, so the stored callback is non-null even when null is passed;
                // invoking it then does nothing.
                setOnCancelCallback { callback?.invoke() }
                // Applied before the dialog is created, so the full-screen theme is in effect when
                // the window is built.
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            }
        }
    }
}
