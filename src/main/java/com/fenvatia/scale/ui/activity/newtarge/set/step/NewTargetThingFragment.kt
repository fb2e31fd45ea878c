/*
 * Step of the new-target flow where the user picks one thing from a list loaded by the presenter,
 * optionally typing a custom entry for the other item. Item clicks leave exactly one entry
 * selected and re-check the next button; edits to a custom entry arrive as ExtraThingChangeEvent
 * through EventBus and trigger the same check. The next button copies the custom text if there is
 * any, otherwise the chosen name, into the shared target and asks the listener to advance. setData
 * must supply the target first, and the presenter calls back into showThingList to fill the list.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.databinding.FragmentNewTargetThingBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetThingBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.utils.common.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessages
import logging.Logger

class NewTargetThingFragment : BaseFragment2<NewTargetThingPresenter,FragmentNewTargetThingBinding>(),BleConnector.View2 {

    private var targetBean: NewTargetBean? = null
    private var listener: NewTargetSetActivity.NewTargetSetListener? = null
    private var fromPlan: Boolean = false
    private val thingAdapter: NewTargetThingAdapter by lazy {
        NewTargetThingAdapter()
    }
    private var selectedThing:NewTargetThingBean? = null

    /**
     * Spacing values are converted from dp lazily, once the fragment has a context.
     */
    private val thingItemLeftSpace by lazy {
        DensityUtil.dpToPx(context, 46f)
    }
    private val thingItemTopSpace by lazy {
        DensityUtil.dpToPx(context, 30f)
    }
    private val thingItemBottomSpace by lazy {
        DensityUtil.dpToPx(context, 16f)
    }
    private val thingFooterBottomSpace by lazy {
        DensityUtil.dpToPx(context, 20f)
    }
    private var selectedPosition = -1

    fun setData(data:NewTargetBean?,listener: NewTargetSetActivity.NewTargetSetListener) {
        this.listener = listener
        targetBean = data
        if (data != null) {
            fromPlan = data.planId != 0  || data.targetType==2
        }
    }

    /**
     * Enables next based on the first selected item only and returns after it; when nothing is
     * selected, the button and selectedThing stay unchanged. A regular item enables the button at
     * full opacity. The item whose name matches the localized other string needs non-blank
     * extraThing, so isBlankText is true when custom text exists.
     */
    private fun updateNextButton() {
        thingAdapter.data.forEach {
            if (it.isSelected != true) return@forEach
            selectedThing = it
            if (it.name != ResourceUtils.getString(R.string.new_target_set_thing_other_item)) {
                binding.tvNext.alpha = 1f
                binding.tvNext.isEnabled = true
            } else {
                // "Other" item: only allow going on once a custom thing was entered
                val isBlankText = !it.extraThing.isNullOrBlank()
                binding.tvNext.alpha = if (isBlankText){1f}else{0.3f}
                binding.tvNext.isEnabled = isBlankText
            }
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is created here because onViewCreated calls mPresenter.loadThings.
        setPresenter(NewTargetThingPresenter(this))
        super.onCreate(savedInstanceState)
        // EventBus throws on double registration, so registration is checked first; the matching
        // unregister is in onDestroy.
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        binding.tvNext?.click {
            if (targetBean == null || selectedThing==null) return@click
            // Custom text wins over the item name; for example, selecting other and typing a word
            // stores that word, while a plain item stores its name.
            targetBean!!.thing = when {
                selectedThing!!.extraThing.isNullOrBlank() -> selectedThing!!.name
                else -> selectedThing!!.extraThing
            }

            listener?.goToNextStep(targetBean)
        }
        mPresenter.loadThings()
    }

    private fun createHeaderView(): View {
        return layoutInflater.inflate(
            R.layout.item_new_target_thing_header,
            binding.rvTargetSetThing,
            false
        )
    }

    private fun setupRecyclerView() {
        binding.rvTargetSetThing?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = thingAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adapter positions include the header, so position 0 is the header and
                    // data.size is the last data item; with three items, the row at position 3
                    // gets the larger footer bottom gap.
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> outRect.set(
                            thingItemLeftSpace,
                            thingItemTopSpace,
                            thingItemLeftSpace,
                            thingItemBottomSpace
                        )

                        thingAdapter.data.size -> outRect.set(
                            thingItemLeftSpace,
                            0,
                            thingItemLeftSpace,
                            thingFooterBottomSpace
                        )

                        else -> outRect.set(
                            thingItemLeftSpace,
                            0,
                            thingItemLeftSpace,
                            thingItemBottomSpace
                        )
                    }
                }
            })
        }
        // Clears every flag before setting the clicked one, so a single item stays selected;
        // position is used directly as an index into thingAdapter.data.
        thingAdapter.setOnItemClickListener { adapter, view, position ->
            Logger.d("=========$selectedPosition+=====$position")
            for (item in thingAdapter.data) {
                item.isSelected = false
            }
            thingAdapter.data[position].isSelected = true
            thingAdapter.notifyDataSetChanged()

            updateNextButton()
        }
    }

    override fun showThingList(thingList: MutableList<NewTargetThingBean>) {
        // Removing headers first keeps repeated calls from stacking a second header above the
        // list.
        thingAdapter.removeAllHeaderView()
        thingAdapter.addHeaderView(createHeaderView())
        thingAdapter.setList(thingList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getExtraThingChangEvent(event: EventMessages.ExtraThingChangeEvent) {
        updateNextButton()
    }
}
