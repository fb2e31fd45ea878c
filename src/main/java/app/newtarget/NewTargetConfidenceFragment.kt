/*
 * Shows five confidence grades in a horizontal list, where tapping a grade highlights it together
 * with every grade before it. The tap also reveals that grade's description and enables the next
 * button. The host must call setTargetAndListener to supply the target bean and the step callback.
 * The next button then writes the chosen grade into that bean and hands the bean to the callback.
 * With no target or no chosen grade, pressing next does nothing.
 */
package app.newtarget

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.DensityUtils
import app.logging.FileLogger
import app.target.adapter.ConfidenceAdapter
import com.fenvatia.haoqing.expendfunction.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetConfidenceBinding
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetConfidenceBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetConfidenceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2

class NewTargetConfidenceFragment : 
    BaseMVPViewBindingFragment<BasePresenter2, FragmentNewTargetConfidenceBinding>() {

    private var listener: NewTargetSetActivity.NewTargetSetCallback? = null
    private var newTargetBean: NewTargetBean? = null
    private var hasPlan = false
    /**
     * -1 means no grade has been chosen yet. Otherwise this holds the last tapped position, so a
     * repeat tap on the same grade can be ignored.
     */
    private var selectedPosition = -1
    private var selectedConfidence: NewTargetConfidenceBean? = null

    private val adapter by lazy { ConfidenceAdapter() }
    private val horizontalPadding by lazy { DensityUtils.dpToPx(context, 8f) }
    /**
     * The order of this list fixes positions 0 to 4. That order decides which grades count as
     * "before" the tapped one when the selection is filled in.
     */
    private val items by lazy { 
        mutableListOf(
            NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_1),
            NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_2),
            NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_3),
            NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_4),
            NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_5)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        binding.tvNext.click { onNextClick(this) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        binding.rvTargetSetConfidence?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter

            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The first grade gets no left offset so the row starts flush. Every later
                    // grade gets an 8dp left gap, which spaces the grades evenly.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0)
                    } else {
                        outRect.set(horizontalPadding, 0, 0, 0)
                    }
                }
            })
        }
        adapter.setOnItemClickListener { a, v, p -> onItemClick(a, v, p) }

        // The adapter is given this same list instance, so the isSelected flags changed in
        // onItemClick live on these beans.
        adapter.setList(items)
    }

    fun setTargetAndListener(target: NewTargetBean?, listener: NewTargetSetActivity.NewTargetSetCallback) {
        this.listener = listener
        this.newTargetBean = target

        // A null target leaves hasPlan at its previous value. Otherwise it is true when planId is
        // non-zero or targetType is 2.
        target?.let {
            hasPlan = target.planId != 0 || target.targetType == 2
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FileLogger.d("=========$selectedPosition+=====$position")

        // Guards the index and cast below against a position outside the current data.
        if (position < 0 || position >= this.adapter.data.size) return
        // Re-tapping the current grade returns before any redraw or description update.
        if (selectedPosition == position) return

        selectedConfidence = this.adapter.data[position] as NewTargetConfidenceBean
        showDesc(selectedConfidence!!)

        this.adapter.data.forEach { thing ->
            thing.isSelected = false
        }

        // Fills the selection from the start up to the tap. For example, tapping position 2 marks
        // items 0, 1 and 2 and clears items 3 and 4.
        this.adapter.data.forEachIndexed { index, bean ->
            bean.isSelected = index <= position  // Select current and all previous items
        }

        // A full refresh is used because several items may change state in one tap.
        this.adapter.notifyDataSetChanged()
        selectedPosition = position 
        updateNextButton()
    }

    private fun onNextClick(view: View) {
        val target = newTargetBean ?: return
        selectedConfidence?.let {
            // Stores the grade carried by the enum, not the list position.
            target.confidenceGrade = it.confidenceEnum.grade
            listener?.onNextStep(newTargetBean)
        }
    }

    private fun showDesc(bean: NewTargetConfidenceBean) {
        binding.layoutTargetConfidenceDesc?.visibility = View.VISIBLE
        binding.tvTargetConfidenceDesc?.setText(bean.confidenceEnum.gradeDesc)
    }

    private fun updateNextButton() {
        // Because selections always fill from position 0, any tap leaves at least item 0 selected.
        // After the first tap the button stays enabled.
        binding.tvNext.isEnabled = adapter.data.any { it.isSelected }
        binding.tvNext.alpha = if (binding.tvNext.isEnabled) 1.0f else 0.3f
    }
}
