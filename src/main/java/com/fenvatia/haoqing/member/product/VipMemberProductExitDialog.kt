/*
 * Builds a dialog that cannot be cancelled and lists three fixed reasons in a three-column grid.
 * newInstance stores the caller's callback and applies a full-screen theme. onCreateView inflates
 * the binding, and onViewCreated wires up the grid and the two buttons. onActivityCreated sizes
 * the window to the screen width minus 48 dp on each side. The dialog closes only through its
 * buttons: confirm just dismisses it, while cancel dismisses it and then runs the stored callback.
 */
package com.fenvatia.haoqing.member.product

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.R
import com.fenvatia.haoqing.member.bean.VipMemberExitBean
import com.fenvatia.haoqing.member.databinding.DialogVipMemberBuyExitConfirmBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.DensityUtils
import appcontext.AppContextHolder

class VipMemberProductExitDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(exitAction: (() -> Unit)?): VipMemberProductExitDialog {
            val retDialog = VipMemberProductExitDialog()
            // Wrapping the nullable argument leaves exitAction non-null after newInstance; a null
            // argument becomes a no-op.
            retDialog.exitAction = { exitAction?.invoke() }
            // Style 0 is DialogFragment.STYLE_NORMAL. setStyle has to run before the dialog is
            // created, which is why it happens at construction.
            retDialog.setStyle(0, R.style.FullScreenDialogTheme)
            return retDialog
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogVipMemberBuyExitConfirmBinding

    private var exitAction: (() -> Unit)? = null

    private val reasonAdapter by lazy { VipMemberProductExitAdapter() }

    /**
     * Builds the three reasons in a fixed order, each pairing a string resource with a drawable.
     * setList replaces the adapter's data, so a repeat call does not duplicate entries.
     */
    private fun fillReasons() {
        val list = ArrayList<VipMemberExitBean>()
        val recipe = VipMemberExitBean().apply {
            this.descText = ResourceUtils.getString(R.string.vip_member_buy_exit_recipe)
            this.descImg = R.drawable.ic_vip_member_buy_exit_recipe
        }
        list.add(recipe)
        val plan = VipMemberExitBean().apply {
            this.descText = ResourceUtils.getString(R.string.vip_member_buy_exit_plan)
            this.descImg = R.drawable.ic_vip_member_buy_exit_plan
        }
        list.add(plan)
        val pendant = VipMemberExitBean().apply {
            this.descText = ResourceUtils.getString(R.string.vip_member_buy_exit_pendant)
            this.descImg = R.drawable.ic_vip_member_buy_exit_pendant
        }
        list.add(pendant)
        reasonAdapter.setList(list)
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before super.onActivityCreated adds the dialog's
        // content, because requesting a window feature after that throws.
        dialog?.run { this.window?.requestFeature(Window.FEATURE_NO_TITLE) }
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = this.attributes
            params.gravity = Gravity.CENTER
            // For example, a 1080 px screen at density 3 gives 1080 − 144 × 2 = 792 px.
            params.width = DensityUtils.getScreenWidth(AppContextHolder.getContext()) -
                    DensityUtils.dp2px(AppContextHolder.getContext(), 48f) * 2
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = params
        }
        // Together with isCancelable = false, neither an outside touch nor the back key closes the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVipMemberBuyExitConfirmBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvVipMemberBuyExitReason.run {
            // Three columns fit the three reasons into a single row.
            layoutManager = GridLayoutManager(view.context, 3)
            adapter = reasonAdapter
        }
        fillReasons()

        // Inside the click lambda, this is the clicked view, and the when compares it with each
        // button to tell them apart.
        arrayOf<View>(binding.tvVipMemberBuyExitConfirm, binding.tvVipMemberBuyExitCancel).batchViewOnClick {
            when (this) {
                binding.tvVipMemberBuyExitConfirm -> {
                    dismiss()
                }
                binding.tvVipMemberBuyExitCancel -> {
                    // Dismisses before running the callback, so the dialog is already closing when
                    // the caller's action executes.
                    dismiss()
                    exitAction?.invoke()
                }
                else -> {}
            }

        }
    }
}
