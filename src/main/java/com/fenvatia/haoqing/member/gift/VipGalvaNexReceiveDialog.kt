/*
 * Shows one VIP gift in a centred dialog and lets the user receive it, then use it. The bean
 * travels through the fragment arguments, and views are bound from it once the layout exists.
 * Tapping the action button asks the presenter to receive the gift. On success the presenter calls
 * back onGiftClick, which posts an event, switches the texts and rebinds the same button so that a
 * second tap opens the store page and dismisses the dialog. The binding must be inflated before
 * either of these paths runs.
 */
package com.fenvatia.haoqing.member.gift

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.dialog.BaseDialogFragment
import app.date.DensityUtils
import appcontext.AppContextHolder
import events.VipMemberEvents
import app.image.AppImageManager
import app.report.MallUserService
import app.storage.AlertFacade
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean
import com.fenvatia.haoqing.member.databinding.DialogVipGalvaNexReceiveBinding
import com.fenvatia.haoqing.res.common.R

class VipGalvaNexReceiveDialog : BaseDialogFragment()
        , GalvaNexListeners.OnGiftClickListener {
    lateinit var binding: DialogVipGalvaNexReceiveBinding

    companion object {
        private const val ARG_GIFT_BEAN = "GIFT_BEAN"

        /**
         * A null bean is accepted, and the dialog then shows no gift data and has no action
         * handler.
         */
        fun newInstance(vipGalvaNexBean: VipGalvaNexBean?): VipGalvaNexReceiveDialog {
            val fragment = VipGalvaNexReceiveDialog()
            val args = Bundle()
            args.putSerializable(ARG_GIFT_BEAN, vipGalvaNexBean)
            fragment.arguments = args
            // The style is set here, before the dialog is shown, so the full-screen theme is used
            // when the dialog is created.
            fragment.setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            return fragment
        }
    }

    /**
     * The argument is read once. A missing or non-matching value yields null.
     */
    private val giftBean: VipGalvaNexBean? by lazy { arguments?.getSerializable(ARG_GIFT_BEAN) as? VipGalvaNexBean }
    /**
     * The presenter keeps this dialog as its result listener.
     */
    private val presenter by lazy { VipGalvaNexPresenter(this) }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This call comes before super because DialogFragment sets the dialog's content view
        // there, and requestFeature must precede that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)

        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val param = window.attributes
            param.gravity = Gravity.CENTER
            // The width leaves a 48dp margin on each side. For example, a 1080px screen where
            // dip2px gives 144px yields 1080 - 288 = 792px.
            param.width = DensityUtils.getScreenWidth(AppContextHolder.getContext()) - 2 * DensityUtils.dip2px(AppContextHolder.getContext(), 48.0f)
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = param
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the presenter ties it to this fragment's lifecycle.
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onViewCreated and onGiftClick both use this lateinit binding, so they depend on this
        // assignment.
        binding = DialogVipGalvaNexReceiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        giftBean?.let { bean ->
            AppImageManager.getInstance().displayImageScaled(bean.imgUrl, binding.ivVipGalvaNexCover, DensityUtils.getScreenWidth(view.context), R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default)
            binding.tvVipGalvaNexName.text = bean.name
            binding.tvVipGalvaNexPrice.text = bean.price
            binding.tvVipGalvaNexOriginPrice.apply {
                // OR keeps the flags already set and adds the strike-through.
                this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                this.text = "¥${bean.originPrice}"
            }
            binding.tvVipGalvaNexAction.apply {
                this.click { onReceiveClick(bean, this) }
            }

        }
    }

    private fun onReceiveClick(vipGalvaNexBean: VipGalvaNexBean, view: View) {
        // welFareId is passed as the presenter's index argument.
        presenter.onIndexSelected(vipGalvaNexBean.welFareId)
    }

    private fun onUseClick(view: View) {
        // This opens the store page through the report service. The constant 1 is passed through
        // as given.
        MallUserService.getReport().login(view.context, "https://shop.example/v2/usercenter/store", 1)
        AlertFacade.setAlertVibrate(false)
        dismiss()
    }

    /**
     * Runs only after the presenter's success check has passed for a receive request.
     */
    override fun onGiftClick(vipGalvaNexBean: VipGalvaNexBean) {
        // The event goes to the default EventBus before the dialog's own views change.
        org.greenrobot.eventbus.EventBus.getDefault().post(VipMemberEvents.GiftReceivedEvent())
        binding.apply {
            tvVipGalvaNexReceiveStatus.text = ResourceUtils.getString(com.fenvatia.haoqing.member.R.string.vip_member_gift_receive_success_title)
            tvVipGalvaNexAction.text = ResourceUtils.getString(com.fenvatia.haoqing.member.R.string.vip_member_gift_receive_use_title)
            tvVipGalvaNexDesc.text = ResourceUtils.getString(com.fenvatia.haoqing.member.R.string.vip_member_gift_use_desc)
            tvVipGalvaNexAction.apply {
                // This replaces the receive action, so later taps open the store instead of
                // sending another receive request.
                this.click { onUseClick(this) }
            }
        }
    }

}
