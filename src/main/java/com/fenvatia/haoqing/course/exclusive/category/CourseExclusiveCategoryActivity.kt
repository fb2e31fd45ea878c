/*
 * Shows one vertical list of exclusive-course categories inside a pull-to-refresh scroll view and
 * passes each batch the presenter fetches to the adapter. onCreate tints the status bar, then runs
 * init, which sets up the title bar, the list and the scroll view before asking the presenter for
 * the first load. The presenter answers through refresh with a total and a batch. refresh keeps a
 * running count and appends the batch. Once the count equals the total, it marks the list complete
 * and ignores any later batches.
 */
package com.fenvatia.haoqing.course.exclusive.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsCateoryBean
import com.fenvatia.haoqing.course.databinding.ActivityCourseExclusiveCategoryBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import app.util7.StatusBarUtils

class CourseExclusiveCategoryActivity :
    BaseMVPViewBindingActivity<CourseExclusiveCategoryPresenter, ActivityCourseExclusiveCategoryBinding>(),
    CourseExclusiveCategoryContract.CategoryView {
    var courseRv: RecyclerView? = null
    var mScrollView: PullToRefreshScrollView? = null
    var mMainTitleLayout: MainTitleLayout? = null
    /**
     * Starts at 1 and grows in refresh while fewer items than the total have arrived; it only
     * decides whether the all-loaded toast is shown.
     */
    private var pageIndex = 1
    private var pageOffset = 0
    /**
     * Running sum of the batch sizes received so far, compared with the server total in refresh.
     */
    private var loadedCount = 0
    /**
     * Set once loadedCount equals the total; after that, refresh drops every further batch.
     */
    var allLoaded = false
    var adapter: CourseExclusiveCategoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColorWithDarkText(
            this,
            resources.getColor(com.fenvatia.haoqing.resource.skin.R.color.white),
            true
        )
        init()
    }

    private fun init() {
        mMainTitleLayout = findViewById(R.id.id_title_layout)
        mMainTitleLayout?.apply {
            // Both icons are hidden first, then the back drawable is set and the left icon shown
            // again, leaving only the back arrow and the title.
            setLeftIconVisibility(View.GONE)
                .setRightIconVisibility(View.GONE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftTextVisibility(View.INVISIBLE)
                .setTitleColor(
                    ContextCompat.getColor(
                        this@CourseExclusiveCategoryActivity,
                        com.fenvatia.haoqing.res.common.R.color.theme_text_color
                    )
                )
                .setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener { v: View ->
                    if (v.id == com.fenvatia.scale.R.id.id_left_iv) {
                        finish()
                    }
                }
        }
        courseRv = binding.courseExclusiveCategoryRv
        mScrollView = binding.courseExclusiveCategorySv
        mMainTitleLayout!!.setTitleText(getString(R.string.exclusive_course))
        courseRv?.apply {
            layoutManager = LinearLayoutManager(this@CourseExclusiveCategoryActivity, RecyclerView.VERTICAL, false)
            // Nested scrolling is off so the list moves with the outer pull-to-refresh scroll view
            // instead of scrolling on its own.
            isNestedScrollingEnabled = false
        }
        adapter = CourseExclusiveCategoryAdapter(this@CourseExclusiveCategoryActivity)
        courseRv?.adapter = adapter

        // Pull gestures start disabled; the listener below still reloads the categories on a
        // pull-down if the mode is changed.
        mScrollView?.mode = PullToRefreshBase.Mode.DISABLED
        mScrollView?.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<NestedScrollView?> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<NestedScrollView?>?) {
                refreshView?.setRefreshing(true)
                mPresenter.loadCategories()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<NestedScrollView?>?) {
            }
        })
        mPresenter.loadCategories()
    }

    override fun createPresenter(): CourseExclusiveCategoryPresenter {
        return CourseExclusiveCategoryPresenter(this)
    }

    override fun refresh(total: Int, beanList: List<CourseLesMillsCateoryBean>) {
        mScrollView?.onRefreshComplete()
        // refresh always ends the refresh indicator first. Example: total 25 with batches of 20
        // then 5. The first call gives loadedCount 20 and pageIndex 2. The second gives 25, sets
        // allLoaded and, because pageIndex is 2, shows the toast. An empty batch, which the
        // presenter sends on errors, only ends the indicator. If total is 0 and the batch is not
        // empty, total never matches the count, so items keep being appended.
        if (beanList.isNotEmpty() && adapter != null && !allLoaded) {
            loadedCount += beanList.size

            // 已加载数量达到总数时视为全部加载完成
            if (total == loadedCount) {
                allLoaded = true
                if (pageIndex > 1) {
                    showToast(R.string.hotgroup_no_newest_cards)
                }
            }

            if (total > loadedCount) {
                pageIndex++
            }
            adapter?.addItems(beanList)
        }
    }


    /**
     * The presenter uses this context to build its error-toast observer.
     */
    override fun getContext(): Context {
        return this
    }


    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CourseExclusiveCategoryActivity::class.java))
        }
    }
}
