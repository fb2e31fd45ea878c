/*
 * Shows a horizontal course list with a "more" button, all set up inside the view: each
 * constructor inflates the layout into the view and attaches the adapter. Callers then push data
 * through setData, which refills the adapter and rebinds the more button to the given record flag.
 * Tapping a course does three things in order. It gets the item from whichever adapter raised the
 * click, passes a TouchAreaHelper gate keyed by the tapped view's id, and opens the course detail
 * screen through CourseNavigator.
 */
package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemClickListener
import app.util7.TouchAreaHelper
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainCourseAdapter
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainRecentCourseAdapter
import course.router.CourseNavigator
import rope.v2.openRecordCourse

class RopeV2MainCourseView : LinearLayout {
    /**
     * Because inflate gets this view as root and attaches to it, it returns the view itself, so
     * mView is the same object as this.
     */
    lateinit var mView: View

    /**
     * Lazy, so the lookup waits until initView has set mView; reading it earlier throws because
     * mView is lateinit.
     */
    private val courseRv: RecyclerView by lazy {
        mView.findViewById(R.id.dralerex_main_course_rv)
    }

    private val moreBtn: LinearLayout by lazy {
        mView.findViewById(R.id.moreBtn)
    }

    private var courseAdapter: RopeV2MainCourseAdapter? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        initView(context)
    }

    fun initView(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_course, this)

        courseAdapter = RopeV2MainCourseAdapter(context)
        // itemClickListener is declared below, but its lazy delegate is created during
        // construction, so it can already be read here.
        courseAdapter?.setListener(itemClickListener)

        courseRv.apply {
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                // 禁止垂直滚动
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = courseAdapter
        }
    }

    private val itemClickListener by lazy {
        object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>) {
                // If the adapter returns no item, or the click comes from any other adapter type,
                // the handler ends without navigating.
                val item = when (adapter) {
                    is RopeV2MainRecentCourseAdapter -> adapter.getItem(position)
                    is RopeV2MainCourseAdapter -> adapter.getItem(position)
                    else -> null
                } ?: return

                // If the gate refuses the tapped view's id, the tap is dropped; view must be
                // non-null at this point.
                if (!TouchAreaHelper.tryAcquireDefault(view!!.id)) {
                    return
                }

                context?.let {
                    // The course number and the fixed value 1012 are passed unchanged to the
                    // navigator.
                    CourseNavigator.navigateToCourseDetail(
                        it,
                        item.courseNo,
                        1012
                    )
                }
            }
        }
    }

    fun setData(record: Boolean, dataList: List<RopeV2CourseBean.CourseInfoBean>) {
        courseAdapter?.replaceCourses(dataList)

        // Each call replaces the previous listener, so the more button always uses the record flag
        // from the latest setData.
        moreBtn.setOnClickListener { view ->
            onMoreClick(record, view)
        }
    }

    private fun onMoreClick(record: Boolean, view: View) {
        openRecordCourse(context, record)
    }
}
