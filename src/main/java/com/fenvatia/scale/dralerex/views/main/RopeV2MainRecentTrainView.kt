/*
 * Shows the recently trained courses as a horizontal list and opens the course detail screen for a
 * tapped item. initView inflates the layout, builds a RopeV2MainRecentCourseAdapter, gives it the
 * item listener and binds it to the RecyclerView. setData only hands a new list to that adapter.
 * Click handling is keyed to the type of adapter that reports the click and returns early on a
 * missing item or a rejected click.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.dralerex.views.main.CourseItemClickListener
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainCourseAdapter
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainRecentCourseAdapter

/**
 * 首页最近训练
 */
class RopeV2MainRecentTrainView : LinearLayout {
    private var recentAdapter: RopeV2MainRecentCourseAdapter? = null

    lateinit var mView: View
    /**
     * Resolved lazily from mView, so initView must assign mView before touching it, as it does.
     */
    private val recentRv by lazy {
        mView.findViewById<RecyclerView>(R.id.dralerex_main_course_recent_rv)
    }

    private val itemClickListener = object : CourseItemClickListener {
        override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
            // Both adapter types are accepted, though in this view only recentAdapter registers
            // the listener. An unknown adapter or a null item ends the handler without navigating.
            val courseInfo = if (adapter is RopeV2MainRecentCourseAdapter) {
                adapter.getItem(position)
            } else if (adapter is RopeV2MainCourseAdapter) {
                adapter.getItem(position)
            } else {
                null
            }
            if (courseInfo == null) {
                return
            }
            // A click whose view id ClickUtils.isValidClick rejects is ignored.
            if (!ClickUtils.isValidClick(view!!.id)) {
                return
            }
            if (context == null) {
                return
            }
            CourseDetailActivity.goActivity(
                context,
                courseInfo.courseNo,
                1012
            )
        }

    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mView =
            LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_recent_train, this)
        recentAdapter = RopeV2MainRecentCourseAdapter(context)
        recentAdapter?.setOnItemClickListener(itemClickListener)
        recentRv.also {
            // Items are laid out left to right in adapter order, not reversed.
            it.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = recentAdapter
        }
    }

    fun setData(data: List<RopeV2CourseBean.CourseInfoBean>) {
        // The call is skipped only when recentAdapter is null, which cannot happen once a
        // constructor has run initView.
        recentAdapter?.setData(data)
    }
}
