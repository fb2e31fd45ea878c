/*
 * Lists candidate things under a header view and lets the user pick exactly one, which is then
 * passed on to the host callback. The flow runs from onCreate, which attaches
 * NewTargetThingPresenter and registers with EventBus, to onViewCreated, which builds the list and
 * asks the presenter to load. The presenter's result then arrives in onThingsLoaded. The next
 * button state is recomputed after each item tap and after every ExtraThingChangeEvent. Choosing
 * the "other" item keeps next disabled until its extra text is non-blank. The EventBus
 * registration is removed in onDestroy.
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
import events.AppEventTypes
import app.logging.FileLogger
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetThingBinding
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewTargetThingFragment : 
    BaseMVPViewBindingFragment<NewTargetThingPresenter, FragmentNewTargetThingBinding>(),
    NewTargetCallbacks.ThingsListener {

    private var listener: NewTargetSetActivity.NewTargetSetCallback? = null
    private var newTargetBean: NewTargetBean? = null
    private var hasPlan = false
    private var selectedThing: NewTargetThingBean? = null
    private var selectedPosition = -1

    private val adapter by lazy { NewTargetThingAdapter() }
    private val horizontalPadding by lazy { DensityUtils.dpToPx(context, 46f) }
    private val topPadding by lazy { DensityUtils.dpToPx(context, 30f) }
    private val bottomPadding by lazy { DensityUtils.dpToPx(context, 16f) }
    private val lastBottomPadding by lazy { DensityUtils.dpToPx(context, 20f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is created before the base onCreate so mPresenter exists when
        // onViewCreated calls onDone.
        setPresenter(NewTargetThingPresenter(this))
        super.onCreate(savedInstanceState)
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Unregisters in the lifecycle step that mirrors the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        binding.tvNext?.click { onNextClick(this) }

        // Starts the asynchronous load; the list stays empty until onThingsLoaded runs.
        mPresenter.onDone()
    }

    private fun setupRecyclerView() {
        binding.rvTargetSetThing?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter

            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adapter positions include the header at position 0, so it gets the top
                    // offset. The data items then sit at positions 1 to data.size. For example,
                    // with 4 things, position 4 is the last item and receives the 20dp bottom
                    // offset instead of 16dp.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
                    } else if (parent.getChildAdapterPosition(view) == adapter.data.size) {
                        outRect.set(horizontalPadding, 0, horizontalPadding, lastBottomPadding)
                    } else {
                        outRect.set(horizontalPadding, 0, horizontalPadding, bottomPadding)
                    }
                }
            })
        }
        adapter.setOnItemClickListener { a, v, p -> onItemClick(a, v, p) }
    }

    fun setTargetAndListener(target: NewTargetBean?, listener: NewTargetSetActivity.NewTargetSetCallback) {
        this.listener = listener
        this.newTargetBean = target

        target?.let {
            hasPlan = target.planId != 0 || target.targetType == 2
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FileLogger.d("=========$selectedPosition+=====$position")

        // This is single choice: every item is cleared, then only the tapped one is marked.
        this.adapter.data.forEach { thing ->
            thing.isSelected = false
        }

        this.adapter.data[position].isSelected = true
        this.adapter.notifyDataSetChanged()

        // updateNextButton also records which item is selected, and onNextClick relies on that.
        updateNextButton()
    }

    private fun onNextClick(view: View) {
        val target = newTargetBean ?: return
        // Next stays inert until updateNextButton has recorded a selection.
        val thing = selectedThing ?: return

        // For an item carrying typed extra text, that text is stored instead of the name. Blank or
        // null extra text falls back to the name.
        target.thing = if (thing.extraThing.isNullOrBlank()) thing.name else thing.extraThing
        listener?.onNextStep(newTargetBean)
    }

    override fun onThingsLoaded(thingList: List<NewTargetThingBean>) {
        // The old header is removed first so a repeated load does not stack several headers.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(createHeaderView())
        adapter.setList(thingList)
    }

    private fun createHeaderView() = layoutInflater.inflate(R.layout.item_new_target_thing_header, binding.rvTargetSetThing, false)

    /**
     * Takes the first selected item, records it and sets the button state. If nothing is selected,
     * both the button and selectedThing keep their current state.
     */
    private fun updateNextButton() {
        for (thing in adapter.data) {
            if (thing.isSelected) {
                selectedThing = thing
                // The "other" item is recognised by comparing its name with the same string
                // resource the presenter used to create it.
                if (thing.name == ResourceUtils.getString(R.string.new_target_set_thing_other_item)) {
                    binding.tvNext.isEnabled = !thing.extraThing.isNullOrBlank()
                    binding.tvNext.alpha = if (thing.extraThing.isNullOrBlank()) 0.3f else 1.0f
                } else {
                    binding.tvNext.isEnabled = true
                    binding.tvNext.alpha = 1.0f
                }
                break
            }
        }
    }

    /**
     * Delivered on the main thread because the handler changes views. It re-checks the button
     * whenever the extra text is edited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getExtraThingChangEvent(event: AppEventTypes.ExtraThingChangeEvent) {
        updateNextButton()
    }
}
