/*
 * Shows recommended courses in a vertical list. Tapping one opens that course's detail through
 * CourseNavigator, then runs the callback given to setData. Each setData call replaces both the
 * list and the callback, and a null callback means a tap only navigates.
 */
package com.fenvatia.haoqing.report.view

import dradefen.DradeFenCourseAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.rope.res.databinding.LayoutDradeFenChildRecommendBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import course.router.CourseNavigator
import kotlin.jvm.JvmOverloads

class DradeFenRecommendBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val recommendAdapter by lazy { DradeFenCourseAdapter() }
    private val binding = LayoutDradeFenChildRecommendBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var clickCallback: (() -> Unit)? = null

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvDradeFenRecommendCourse.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recommendAdapter
        }
        // Navigation is requested first and the callback runs second, so any callback work happens
        // after the detail screen is asked for.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            val course = recommendAdapter.getItem(position)
            // The tapped item's courseNo is passed along with 1000, unchanged.
            CourseNavigator.navigateToCourseDetail(context, course.courseNo, 1000)
            clickCallback?.invoke()
        }
    }

    fun setData(courses: List<CourseBean>?, callback: (() -> Unit)?) {
        clickCallback = callback
        // The list is passed to the adapter unchanged, including when it is null.
        recommendAdapter.setList(courses)
    }
}
