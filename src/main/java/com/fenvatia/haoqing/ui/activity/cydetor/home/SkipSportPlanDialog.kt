package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.cydetor.inject.SkipReasonAdapter
import app.cydetor.inject.SportPlanLazyGuyManager
import com.fenvatia.haoqing.cydetor.databinding.SelectSkipReasonDialogBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SkipReasonBean
import com.fenvatia.scale.R
import java.lang.ref.WeakReference

/**
 * Asks for a leave on a sport plan day: the user picks one reason (reasonId 0 to 4, the icons of
 * SkipReasonAdapter), sees how many leaves remain, and confirms. Confirm stays inactive until a
 * reason is picked; the listener gets the reason name, whether today is a period day, and whether
 * the period reason was picked.
 */
class SkipSportPlanDialog(
    private val activity: Activity,
    private val remainCount: Int,
    val startDate: Int,
    private val listener: OnSkipConfirmListener,
) : Dialog(activity) {

    interface OnSkipConfirmListener {
        fun onConfirm(reasonName: String, reasonFlag: Boolean, extraFlag: Boolean)
    }

    companion object {
        private const val PERIOD_REASON_ID = 2

        @JvmStatic
        fun show(activity: Activity, remainCount: Int, startDate: Int, listener: OnSkipConfirmListener): SkipSportPlanDialog =
            SkipSportPlanDialog(activity, remainCount, startDate, listener).apply { show() }
    }

    private val binding = SelectSkipReasonDialogBinding.inflate(layoutInflater)
    private val adapter = SkipReasonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val names = intArrayOf(
            R.string.sport_skip_reason_something, R.string.sport_skip_reason_weather,
            R.string.sport_skip_reason_period, R.string.sport_skip_reason_ill, R.string.sport_skip_reason_lazy,
        )
        adapter.setList(names.mapIndexed { id, res -> SkipReasonBean(id, activity.getString(res)) })
        binding.recycleview.layoutManager = GridLayoutManager(activity, names.size)
        binding.recycleview.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, bean ->
                if (bean.selected != (i == position)) {
                    bean.selected = i == position
                    adapter.notifyItemChanged(i, bean.selected)
                }
            }
            binding.tvSportSkip.isEnabled = true
        }
        binding.tvSkipTimesHint.text = activity.getString(R.string.sport_skip_reminder) + " " + remainCount
        binding.tvSportSkip.isEnabled = false
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSportSkip.setOnClickListener {
            val picked = adapter.data.firstOrNull { it.selected } ?: return@setOnClickListener
            dismiss()
            listener.onConfirm(picked.reasonName, adapter.hasTodayInMenstruation(), picked.reasonId == PERIOD_REASON_ID)
        }
        // The period reason carries the hint when today is a cycle day (the leave is for today).
        SportPlanLazyGuyManager(WeakReference(activity)).checkFemaleCalendar { inCycle ->
            adapter.data.getOrNull(PERIOD_REASON_ID)?.let {
                it.todayInMenstruation = inCycle
                adapter.notifyItemChanged(PERIOD_REASON_ID)
            }
        }
    }
}
