/*
 * Shows recently trained courses in a horizontal list and opens a course's detail screen when one
 * is tapped. Construction inflates the layout, creates the adapter and attaches it with a
 * horizontal layout manager. setData later hands the list to the adapter. The click path checks
 * three things in order: it gets the item from the adapter that raised the click, passes the
 * TouchAreaHelper gate for the tapped view's id, then navigates via CourseNavigator.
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
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainCourseAdapter
import com.fenvatia.haoqing.dralerex.main.adapter.RopeV2MainRecentCourseAdapter
import course.router.CourseNavigator

class RopeV2MainRecentTrainView : LinearLayout {
    lateinit var mView: View

    /**
     * Lazy, so findViewById runs only after initView has assigned mView.
     */
    private val recentRv: RecyclerView by lazy {
        mView.findViewById(R.id.dralerex_main_course_recent_rv)
    }

    /**
     * Nullable, but every constructor calls initView, which assigns it, so the safe calls below
     * find it set.
     */
    private var recentAdapter: RopeV2MainRecentCourseAdapter? = null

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
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_recent_train, this)

        recentAdapter = RopeV2MainRecentCourseAdapter(context)
        // The lazy listener is built during construction, so passing it here works even though it
        // is declared below.
        recentAdapter?.setListener(itemClickListener)
        recentRv.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = recentAdapter
        }
    }

    private val itemClickListener by lazy {
        object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>) {
                // Either adapter type is accepted; a null item or an unrecognized adapter ends the
                // handler early.
                val item = when (adapter) {
                    is RopeV2MainRecentCourseAdapter -> adapter.getItem(position)
                    is RopeV2MainCourseAdapter -> adapter.getItem(position)
                    else -> null
                } ?: return

                if (!TouchAreaHelper.tryAcquireDefault(view!!.id)) {
                    return
                }

                // The course number and the fixed value 1012 are passed unchanged to the
                // navigator.
                context?.let {
                    CourseNavigator.navigateToCourseDetail(
                        it,
                        item.courseNo,
                        1012
                    )
                }
            }
        }
    }

    fun setData(data: List<RopeV2CourseBean.CourseInfoBean>) {
        // The list goes only to the adapter; the view itself keeps no copy of it.
        recentAdapter?.setCourseList(data)
    }
}
