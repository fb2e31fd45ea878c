/*
 * Shows a two-option step that chooses whether a run is added, as a TrainRun, starting from the
 * value given to create, and tells the listener before moving on. The value travels through the
 * arguments Bundle, is read once by the lazy run and is copied into runSet. The click handlers
 * compare against runSet to skip a repeated changeRun. setup must be called before onViewCreated
 * for the starting value to reach the listener.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetRunBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter

class TrainSetRunFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentTrainSetRunBinding>() {
    private var listener: SportDayChangeListener? = null
    private var trainSet: TrainSetBean? = null
    private lateinit var runSet: TrainRun
    private val runLazy: Lazy<TrainRun> = lazy {
        // A missing Bundle or a stored value that is not a TrainRun yields NONE_RUN.
        arguments?.getSerializable(ARG_RUN) as? TrainRun ?: TrainRun.NONE_RUN
    }
    private val run: TrainRun
        get() = runLazy.value

    companion object {
        private const val ARG_RUN = "TRAIN_RUN"
        fun create(run: TrainRun): TrainSetRunFragment {
            val f = TrainSetRunFragment()
            val b = Bundle()
            b.putSerializable(ARG_RUN, run)
            f.arguments = b
            return f
        }
    }

    fun setup(listener: SportDayChangeListener, trainSetBean: TrainSetBean) {
        this.listener = listener
        this.trainSet = trainSetBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Adds nothing to the base class; the view still comes from the superclass.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }

    private fun bindClicks() {
        binding.layoutAdd.setOnClickListener {
            // Example: starting from NONE_RUN, tapping add sets runSet to ADD_RUN and sends
            // changeRun(ADD_RUN) then next. Another tap on add after coming back to this step
            // sends only next.
            if (runSet == TrainRun.ADD_RUN) {
                listener?.next()
            } else {
                runSet = TrainRun.ADD_RUN
                listener?.changeRun(runSet)
                listener?.next()
            }
        }
        binding.layoutNone.setOnClickListener {
            if (runSet == TrainRun.NONE_RUN) {
                listener?.next()
            } else {
                runSet = TrainRun.NONE_RUN
                listener?.changeRun(runSet)
                listener?.next()
            }
        }
    }

    private fun initView() {
        // Must run before bindClicks, because runSet is lateinit and the handlers read it.
        runSet = run
        // The option labels come from each TrainRun's valueString rather than from string
        // resources.
        binding.layoutAdd.d(TrainRun.ADD_RUN.valueString)
        binding.layoutNone.d(TrainRun.NONE_RUN.valueString)
        // The starting value is reported once here. A tap that keeps the same value does not send
        // it again.
        listener?.changeRun(runSet)
    }
}
