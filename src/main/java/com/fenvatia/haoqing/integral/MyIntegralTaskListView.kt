/*
 * Shows three task sections (new-user, daily and bonus), each with its own list and adapter, plus
 * a single multi-task view. Callers pass lists to the setters. Each setter shows or hides its
 * section and decides whether its toggle label is visible, using the list size and
 * isExpandDisabled. Clicking a toggle label flips that section's flag, passes the flag to the
 * adapter's setLimited and redraws the label. hideExpandButtons turns the toggles off for good by
 * setting isExpandDisabled, calling setLimited(false) on all three adapters and hiding the labels.
 */
package com.fenvatia.haoqing.integral

import com.fenvatia.scale.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.integral.databinding.ListMyIntegralTaskBinding

/**
 * 我的积分 列表页 任务
 */
class MyIntegralTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated and attached to this layout in initViews, which init runs, so it is set before any
     * public method can be called.
     */
    lateinit var vb: ListMyIntegralTaskBinding

    /**
     * One adapter per section, with no shared state; each one's setLimited is driven by its own
     * flag in onClick.
     */
    lateinit var newTaskAdapter: IntegralTaskAdapter

    lateinit var dailyTaskAdapter: IntegralTaskAdapter

    lateinit var bonusTaskAdapter: IntegralTaskAdapter

    /**
     * Passed to every adapter at creation and compared with each list's size to decide whether a
     * toggle label appears.
     */
    private val maxVisibleCount = 5

    // 新用户任务是否折叠
    private var isNewTaskExpanded = true

    // 每日任务是否折叠
    private var isDailyTaskExpanded = true

    // 奖励任务是否折叠
    private var isBonusTaskExpanded = true

    /**
     * Calls the adapters and binding, so it depends on init having run. The setters read the flag
     * it sets.
     */
    fun hideExpandButtons() {
        isExpandDisabled = true
        newTaskAdapter.setLimited(false)
        dailyTaskAdapter.setLimited(false)
        bonusTaskAdapter.setLimited(false)

        vb.tvExpandNewTask.visibility = View.GONE
        vb.tvExpandDailyTask.visibility = View.GONE
        vb.tvExpandBonusTask.visibility = View.GONE
    }

    /**
     * Never reset to false, so once set the toggles stay off for the life of the view.
     */
    private var isExpandDisabled = false

    /**
     * Runs after the field initializers, so maxVisibleCount is already 5 when the adapters are
     * built.
     */
    init {
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * True gives the down arrow and the expand string; false gives the up arrow and the pack
     * string. A null view is ignored.
     */
    private fun updateExpandLabel(textView: TextView?, isExpanded: Boolean) {
        textView ?: return
        val drawable = if (isExpanded) {
            R.drawable.common_nav_arrow_down
        } else {
            R.drawable.common_nav_arrow_up
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        textView.text = if (isExpanded) {
            context.getText(R.string.expand)
        } else {
            context.getText(R.string.pack)
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // attachToParent is true, so the layout's children are added directly under this
        // LinearLayout.
        vb = ListMyIntegralTaskBinding.inflate(LayoutInflater.from(context), this, true)

        // Each adapter starts with true, which matches the three flags' initial value of true.
        newTaskAdapter = IntegralTaskAdapter(this.context, true, maxVisibleCount)
        dailyTaskAdapter = IntegralTaskAdapter(this.context, true, maxVisibleCount)
        bonusTaskAdapter = IntegralTaskAdapter(this.context, true, maxVisibleCount)

        // 新用户任务列表
        vb.recycleNew.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, scroll gestures are left to an enclosing scroll parent.
            isNestedScrollingEnabled = false
            adapter = newTaskAdapter
        }
        // 每日任务列表
        vb.recycleDaily.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = dailyTaskAdapter
        }
        // 奖励任务列表
        vb.recycleBonus.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = bonusTaskAdapter
        }

        // All three labels share this view as their listener, and onClick tells them apart by id.
        vb.tvExpandNewTask.setOnClickListener(this)
        vb.tvExpandDailyTask.setOnClickListener(this)
        vb.tvExpandBonusTask.setOnClickListener(this)
    }

    // 设置奖励任务
    fun setBonusTasks(tasks: List<TaskListBean>?) {
        // A null list and an empty list are handled the same way: the section and its toggle are
        // hidden. The adapter still gets the list either way.
        if (tasks != null && tasks.isNotEmpty()) {
            vb.llIntegralBonusTask.visibility = View.VISIBLE

            if (isExpandDisabled) {
                vb.tvExpandNewTask.visibility = View.GONE
            } else {
                // For example, 7 tasks are more than 5, so the toggle shows; with exactly 5 it
                // stays hidden.
                vb.tvExpandBonusTask.visibility = if (tasks.size > maxVisibleCount) View.VISIBLE else View.GONE
            }
        } else {
            vb.llIntegralBonusTask.visibility = View.GONE
            vb.tvExpandBonusTask.visibility = View.GONE
        }
        bonusTaskAdapter.setItems(tasks)
    }

    // 设置每日任务
    fun setDailyTasks(tasks: List<TaskListBean>?) {
        // Follows the same rules as setBonusTasks, but for the daily section's container, label
        // and adapter.
        if (tasks != null && tasks.isNotEmpty()) {
            vb.llIntegralDailyTask.visibility = View.VISIBLE

            if (isExpandDisabled) {
                vb.tvExpandNewTask.visibility = View.GONE
            } else {
                vb.tvExpandDailyTask.visibility = if (tasks.size > maxVisibleCount) View.VISIBLE else View.GONE
            }
        } else {
            vb.llIntegralDailyTask.visibility = View.GONE
            vb.tvExpandDailyTask.visibility = View.GONE
        }
        dailyTaskAdapter.setItems(tasks)
    }

    // 多次任务
    fun setMultiTask(multiTask: List<TaskListBean>?) {
        // Only the first element is used. The view is hidden when the list is null or empty, or
        // when that element has no child tasks.
        if (multiTask.isNullOrEmpty() || multiTask[0].childTasks.isNullOrEmpty()) {
            vb.viewMultiTask.visibility = View.GONE
        } else {
            vb.viewMultiTask.visibility = View.VISIBLE
            vb.viewMultiTask.setData(multiTask[0])
        }
    }

    // 设置新人任务
    fun setNewTasks(tasks: List<TaskListBean>?) {
        // Follows the same rules as setBonusTasks, but for the new-user section.
        if (tasks != null && tasks.isNotEmpty()) {
            vb.llIntegralNewTask.visibility = View.VISIBLE

            if (isExpandDisabled) {
                vb.tvExpandNewTask.visibility = View.GONE
            } else {
                vb.tvExpandNewTask.visibility = if (tasks.size > maxVisibleCount) View.VISIBLE else View.GONE
            }
        } else {
            vb.llIntegralNewTask.visibility = View.GONE
            vb.tvExpandNewTask.visibility = View.GONE
        }
        newTaskAdapter.setItems(tasks)
    }

    /**
     * A null view or an unknown id matches no branch, so nothing changes. For example, a flag that
     * is true becomes false, so setLimited(false) is called and the label switches to the up arrow
     * and the pack string.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_expand_new_task -> {
                isNewTaskExpanded = !isNewTaskExpanded
                newTaskAdapter.setLimited(isNewTaskExpanded)
                updateExpandLabel(vb.tvExpandNewTask, isNewTaskExpanded)
            }
            R.id.tv_expand_daily_task -> {
                isDailyTaskExpanded = !isDailyTaskExpanded
                dailyTaskAdapter.setLimited(isDailyTaskExpanded)
                updateExpandLabel(vb.tvExpandDailyTask, isDailyTaskExpanded)
            }
            R.id.tv_expand_bonus_task -> {
                isBonusTaskExpanded = !isBonusTaskExpanded
                bonusTaskAdapter.setLimited(isBonusTaskExpanded)
                updateExpandLabel(vb.tvExpandBonusTask, isBonusTaskExpanded)
            }
        }
    }
}
