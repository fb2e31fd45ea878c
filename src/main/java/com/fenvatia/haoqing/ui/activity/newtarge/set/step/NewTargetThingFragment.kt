/*
 * Shows the target "thing" options in a list, lets the user pick one and passes the choice to the
 * step host. The presenter loads the options and calls back showThingList, which resets the header
 * and fills the adapter. Each item click leaves exactly one item selected and re-checks the Next
 * button. setTargetData must run before Next can do anything, because the click handler skips
 * while targetBean is null. An EventBus subscription, registered in onCreate and removed in
 * onDestroy, re-runs the button check when the extra text changes.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.eventbus.CollectEvents
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentNewTargetThingBinding
import com.fenvatia.utils.common.DensityUtils

import logging.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新目标 - 设置 - 目标所为
 */
class NewTargetThingFragment : BaseMVPViewBindingFragment<NewTargetThingPresenter, FragmentNewTargetThingBinding>(), NewTargetThingContract.View2 {

    private var stepListener: NewTargetSetActivity.SetStepListener? = null
    private var targetBean: NewTargetBean? = null // 设置
    private var selectedThing: NewTargetThingBean? = null
    private val thingAdapter by lazy { NewTargetThingAdapter() }

    private val thingItemLeftSpace by lazy { DensityUtils.dp2px(context, 46f) }
    private val thingItemTopSpace by lazy { DensityUtils.dp2px(context, 30f) }
    private val thingItemBottomSpace by lazy { DensityUtils.dp2px(context, 16f) }
    private val thingFooterBottomSpace by lazy { DensityUtils.dp2px(context, 20f) }

    private var lastClickPosition = -1

    private var hasPlan = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(NewTargetThingPresenter(this))
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mPresenter.loadThingList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        initRecyclerView()

        binding.tvNext?.click {
            if (targetBean != null && selectedThing != null) {
                // Typed extra text wins over the label. An item whose extraThing is "run" stores
                // "run", while a blank or null extraThing falls back to the item's name.
                targetBean!!.thing = if (selectedThing!!.extraThing.isNullOrBlank()) selectedThing!!.name else selectedThing!!.extraThing
                // The bean is only forwarded when both the target and a selection exist, so a tap
                // with nothing selected is ignored.
                stepListener?.onNextStep(targetBean)
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvTargetSetThing?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = thingAdapter
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    when {
                        // showThingList puts a header at adapter position 0, so this branch gives
                        // the header the top gap.
                        parent.getChildAdapterPosition(view) == 0 -> {
                            outRect.set(thingItemLeftSpace, thingItemTopSpace, thingItemLeftSpace, thingItemBottomSpace)
                        }
                        // With the header at position 0, list items sit at positions 1 to
                        // data.size, so this branch matches the last item. With 5 items, position
                        // 5 gets the 20dp footer gap instead of 16dp.
                        parent.getChildAdapterPosition(view) == thingAdapter.data.size -> {
                            outRect.set(thingItemLeftSpace, 0, thingItemLeftSpace, thingFooterBottomSpace)
                        }
                        else -> {
                            outRect.set(thingItemLeftSpace, 0, thingItemLeftSpace, thingItemBottomSpace)
                        }
                    }
                }
            })
        }

        // The position is used directly as an index into data.
        thingAdapter.setOnItemClickListener { _, _, position ->
            Logger.d("=========${lastClickPosition}+=====${position}")
            // All items are cleared first, so the list holds at most one selected entry.
            thingAdapter.data.forEach { data -> data.isSelected = false }
            thingAdapter.data[position].isSelected = true
            thingAdapter.notifyDataSetChanged()
            updateNextButton()
        }
    }

    override fun showThingList(thingList: List<NewTargetThingBean>) {
        // The old header is removed first so that a repeated load does not stack a second header
        // above the list.
        thingAdapter.removeAllHeaderView()
        thingAdapter.addHeaderView(createHeaderView())

        thingAdapter.setList(thingList)
    }

    /**
     * Takes the first selected item, stores it as selectedThing and sets the button state from it.
     * When nothing is selected, both the button and selectedThing stay as they were.
     */
    private fun updateNextButton() {
        for (data in thingAdapter.data) {
            if (!data.isSelected) {
                continue
            }
            selectedThing = data
            // The "other" item needs typed text. With a blank extraThing the button is disabled
            // and drawn at 0.3 alpha, and once text is entered it becomes enabled at full alpha.
            if (data.name == ResourceUtils.getString(R.string.new_target_set_thing_other_item)) {
                val hasText = !data.extraThing.isNullOrBlank()
                binding.tvNext.isEnabled = hasText  // 输入了文字
                binding.tvNext.alpha = if (hasText) 1f else 0.3f
            } else {
                binding.tvNext.isEnabled = true
                binding.tvNext.alpha = 1f
            }
            break
        }
    }

    private fun createHeaderView(): View {
        // The view is inflated against the RecyclerView for its layout params but not attached,
        // because the adapter attaches the header itself.
        val view = layoutInflater.inflate(R.layout.item_new_target_thing_header, binding.rvTargetSetThing, false)
        return view
    }

    fun setTargetData(bean: NewTargetBean?, listener: NewTargetSetActivity.SetStepListener) {
        stepListener = listener
        targetBean = bean
        if (targetBean != null) {
            // A nonzero planId or a targetType of 2 sets hasPlan. For example, planId 0 with
            // targetType 2 still gives true.
            hasPlan = targetBean?.planId != 0 || targetBean?.targetType == 2
        }
    }

    /**
     * Delivered on the main thread because the handler changes the Next button's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getExtraThingChangEvent(event: CollectEvents.ExtraThingChangeEvent) {
        updateNextButton()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
