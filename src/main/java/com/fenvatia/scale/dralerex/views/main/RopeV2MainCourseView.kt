/*
 * Shows a horizontal row of rope courses and routes taps either to a course's detail screen or to
 * the full course list. Every constructor runs initView, which inflates the layout into this view,
 * creates the adapter, attaches the item listener and binds the RecyclerView. setCourseData then
 * fills the adapter and wires the more button. Tapping an item looks up its course through the
 * adapter that reported the click and opens CourseDetailActivity with that course's courseNo.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.rope.main.course.NewRopeCourseActivity
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.dralerex.views.main.CourseItemClickListener
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainCourseAdapter
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainRecentCourseAdapter

class RopeV2MainCourseView : LinearLayout {
    /**
     * Created in initView, so it is null only before a constructor finishes; the safe calls on it
     * tolerate that.
     */
    private var adapter: RopeV2MainCourseAdapter? = null

    /**
     * Resolved from mView on first access, so it must not be read before initView assigns mView,
     * which is lateinit.
     */
    private val courseRv by lazy {
        mView.findViewById<RecyclerView>(R.id.dralerex_main_course_rv)
    }
    private val moreBtn by lazy {
        mView.findViewById<LinearLayout>(R.id.moreBtn)
    }
    lateinit var mView: View

    private val itemClickListener = object : CourseItemClickListener {
        override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
            // Reads the item from whichever adapter reported the click, so this one listener
            // serves both course adapters; any other adapter gives null and the click is dropped.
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
            // Navigation stops here when ClickUtils.isValidClick rejects this view's id.
            if (!ClickUtils.isValidClick(view!!.id)) {
                return
            }
            if (context == null) {
                return
            }
            CourseDetailActivity.goActivity(context, courseInfo.courseNo, 1012)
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
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_course, this)
        adapter = RopeV2MainCourseAdapter(context)
        adapter?.setOnItemClickListener(itemClickListener)
        courseRv.also {
            // Items run left to right in adapter order, and the override keeps the list from
            // reporting vertical scrolling.
            it.layoutManager = object : LinearLayoutManager(
                context,
                HORIZONTAL,
                false
            ) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.adapter = adapter
        }
    }

    @SensorsDataInstrumented
    private fun onMoreBtnClick(flag: Boolean ,view: View) {
        NewRopeCourseActivity.start(context, flag)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Each call replaces the adapter's data and re-registers the more button listener, so
     * NewRopeCourseActivity.start receives the flag from the latest call. Before the first call
     * this view sets no listener on the button.
     */
    fun setCourseData(flag: Boolean ,dataList: List<RopeV2CourseBean.CourseInfoBean>) {
        adapter?.setData(dataList)
        moreBtn.setOnClickListener {
            onMoreBtnClick(flag,it)
        }
    }
}
