/*
 * A screen where the user types a redeem code and submits it to VipRedeemViewModel. Each value
 * emitted on redeemLiveData reveals the success panel with the returned description. The confirm
 * button then broadcasts an empty Containers.Payload over EventBus and closes the screen. onCreate
 * wires the clicks and the observer exactly once.
 */
package com.fenvatia.haoqing.member.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.member.bean.RedeemBean
import com.fenvatia.haoqing.member.databinding.ActivityVipLesmillsMemberExchangeBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import common.Containers
import org.greenrobot.eventbus.EventBus
import app.vip.member.VipRedeemViewModel
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.StatusBarUtils

/**
 * Description 兑换会员激活码页面
 */
class VipLesmillsMemberExchangeActivity: BaseMvvmViewBindingActivity<VipRedeemViewModel, ActivityVipLesmillsMemberExchangeBinding>() {

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, VipLesmillsMemberExchangeActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this,true)
        bindClickListeners()
        observeRedeemResult()
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        // One listener serves both views. Its receiver is the tapped view, which
        // handleExchangeClick compares by identity.
        batchViewOnClick(binding.tvExchange, binding.tvConfirm) {
            handleExchangeClick(this)
        }
    }

    /**
     * 处理兑换相关点击事件
     */
    private fun handleExchangeClick(view: View) {
        if (view == binding.tvExchange) {
            // The text is sent as typed; no trimming or empty check happens here.
            vm.redeem(binding.etRedeemCode.text.toString())
        }else if (view == binding.tvConfirm){
            // Posted before finish, so subscribers to this type are notified as the screen closes.
            EventBus.getDefault().post(Containers.Payload())
            finish()
        }
    }

    /**
     * 观察兑换结果，切换UI状态。
     */
    private fun observeRedeemResult() {
        // Only success is handled: every emitted RedeemBean is shown as a successful redemption.
        observe(vm.redeemLiveData) { data: RedeemBean ->
            showRedeemSuccess(data) // 成功情况
        }
    }

    /**
     * 展示兑换成功界面。
     */
    private fun showRedeemSuccess(data: RedeemBean) {
        binding.clExchangeSuccess.visibility = View.VISIBLE
        binding.tvTitle.text = data.redeemDesc
    }
}
