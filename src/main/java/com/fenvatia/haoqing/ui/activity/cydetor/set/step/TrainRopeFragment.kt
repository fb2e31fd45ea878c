/*
 * Asks whether a rope device is present, reports the yes or no answer to the step listener, then
 * advances. No starting value comes from the arguments: each time the view is created it reports
 * false. The listener must be set before that for the report to arrive.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetDeviceRopeBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener

/**
 * @Description 步骤 有没有绳子
 */
class TrainRopeFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetDeviceRopeBinding>() {

    private var listener: StepChangeListener? = null

    private var trainSetBean: TrainSetBean? = null

    companion object {
        fun newInstance(): TrainRopeFragment =
            TrainRopeFragment()
    }

    private fun bindClicks() {
        binding.layoutAdd.setOnClickListener { onYesClick() }
        binding.layoutNone.setOnClickListener { onNoClick() }
    }

    // 有跳绳设备
    private fun onYesClick() {
        // Unlike the grade and run steps, the answer is reported even when it matches the previous
        // one.
        listener?.changeRope(true)
        listener?.next()
    }

    // 没有跳绳设备
    private fun onNoClick() {
        listener?.changeRope(false)
        listener?.next()
    }

    private fun initView() {
        binding.layoutAdd.setDesc(getString(R.string.btnConfirmYes))
        binding.layoutNone.setDesc(getString(R.string.btnConfirmNo))
        // Sets the default answer before any tap is possible, since clicks are bound after
        // initView.
        listener?.changeRope(false)
    }

    fun setListener(changeListener: StepChangeListener, trainSetBean: TrainSetBean) {
        this.listener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }
}
