/*
 * Shows a two-choice step labelled with the confirm-yes and confirm-no strings. Tapping either
 * choice reports true or false through StepChangeListener.changeGardaNia and then calls next. The
 * listener arrives through bind, and initView reports false when the view is created. For that
 * default to be delivered, bind has to run before onViewCreated.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetDeviceGardaNiaBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener

class GardaNiaFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetDeviceGardaNiaBinding>() {

    companion object {
        fun newInstance(): GardaNiaFragment {
            return GardaNiaFragment()
        }
    }


    private var changeListener :StepChangeListener? = null
    private var trainSetBean: TrainSetBean? = null

    private  fun initView() {
        binding.layoutAdd.setDesc(getString(R.string.btnConfirmYes))
        binding.layoutNone.setDesc(getString(R.string.btnConfirmNo))

        // Sends false before any tap, so false is what the listener holds until a choice is made.
        // The call is skipped silently if bind has not yet supplied a listener.
        changeListener?.changeGardaNia(false)
    }

    private fun bindClickListeners() {

        // Both handlers read changeListener when the tap happens, so a bind made after view
        // creation still takes effect for clicks.
        binding.layoutAdd.setOnClickListener {
            changeListener?.changeGardaNia(true)
            changeListener?.next()
        }

        binding.layoutNone.setOnClickListener {
            changeListener?.changeGardaNia(false)
            changeListener?.next()
        }
    }

    fun bind (changeListener:StepChangeListener,trainSetBean: TrainSetBean) {
        this.changeListener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

}
