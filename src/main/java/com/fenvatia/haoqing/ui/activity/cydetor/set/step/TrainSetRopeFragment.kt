/*
 * Shows a yes/no step for the rope choice that sends a boolean to the listener and then moves the
 * flow on. create builds the fragment, setup supplies the listener and bean, and onViewCreated
 * labels the options, reports false as the default and wires both clicks. setup must come first,
 * since every listener call is skipped while the listener is null.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View

import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetDeviceRopeBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter

class TrainSetRopeFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentTrainSetDeviceRopeBinding>() {

    private var listener: SportDayChangeListener? = null
    private var trainSet: TrainSetBean? = null

    companion object {
        fun create(): TrainSetRopeFragment {
            val f = TrainSetRopeFragment()
            return f
        }
    }

    fun setup(listener: SportDayChangeListener, trainSetBean: TrainSetBean) {
        this.listener = listener
        this.trainSet = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }

    private fun bindClicks() {
        // The value is reported before next, so the listener has the choice when the following
        // step starts.
        binding.layoutAdd.setOnClickListener {
            listener?.changeRope(true)
            listener?.next()
        }
        binding.layoutNone.setOnClickListener {
            listener?.changeRope(false)
            listener?.next()
        }
    }

    private fun initView() {
        // Labels come from the shared confirm strings, not from the rope state.
        binding.layoutAdd.d(getString(R.string.btnConfirmYes))
        binding.layoutNone.d(getString(R.string.btnConfirmNo))
        // Declining is reported up front, so it is the value sent when no tap has happened yet.
        listener?.changeRope(false)
    }
}
