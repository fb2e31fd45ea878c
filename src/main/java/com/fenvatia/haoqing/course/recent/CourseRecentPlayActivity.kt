/*
 * Shows a paged list of recently played courses for a weight value handed in through start, with
 * RecentPlayPresenterImpl doing the network work. onCreate sets the title, the empty-state view
 * and the list, then calls initData, which resets paging and asks the presenter for both the Les
 * Mills permission and the first page. The presenter answers through the view callbacks below.
 * showRecentPlayCourseList replaces or appends rows and advances page, so page always names the
 * next page to request. The stored permission is checked only when a type 5 course is tapped.
 */
package com.fenvatia.haoqing.course.recent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.course.databinding.ActivityCustomRecycleBinding
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import course.CourseLatelyAdapter
import kotlin.jvm.JvmStatic
import app.util7.StatusBarUtils

class CourseRecentPlayActivity :
    BaseMVPViewBindingActivity<RecentPlayPresenterImpl, ActivityCustomRecycleBinding>(),
    RecentCourseContract.RecentCourseView {

    /**
     * Read once, on first use, from the extra written by start; a null intent or a missing extra
     * gives 0f, which is then sent with every page request.
     */
    private val weight: Float by lazy {
        intent?.getFloatExtra("weight", 0f) ?: 0f
    }
    /**
     * Set back to 1 by initData and advanced only when a non-empty page arrives, so after an empty
     * or failed page the next pull-up asks for the same page again.
     */
    private var page = 1
    /**
     * Stays null until the presenter reports a successful permission response; while it is null,
     * type 5 courses cannot be opened.
     */
    private var permission: CourseLesMillsPermissionBean? = null
    val adapter by lazy { CourseLatelyAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.title.setTitleText(resources.getString(R.string.course_lately_train))
        setupEmptyView()
        setupRecyclerView()
        initData()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, weight: Float) {
            val intent = Intent(context, CourseRecentPlayActivity::class.java)
            intent.putExtra("weight", weight)
            context.startActivity(intent)
        }
    }

    public override fun onDestroy() {
        // Closes a loading dialog left open when the screen is closed mid-request, before the base
        // class tears down.
        hideLoadDialog()
        super.onDestroy()
    }

    override fun refreshComplete() {
        binding.recycleview.onRefreshComplete()
    }

    override fun showEmptyData() {
        binding.recycleview.setVisibility(View.GONE)
        binding.nodataLayout.setVisibility(View.VISIBLE)
    }

    override fun showLesMillsPermission(lesMillsPermission: CourseLesMillsPermissionBean) {
        permission = lesMillsPermission
    }

    override fun showOrHideLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showRecentPlayCourseList(courseList: List<CourseBean>) {
        // Page 1 means a first load or pull-down refresh, so the old rows are replaced; later
        // pages append. For example, once pages 1 and 2 have loaded, page is 3.
        if (page == 1) {
            adapter.setList(courseList)
        } else {
            adapter.addData(courseList)
        }
        page++
    }

    override fun createPresenter(): RecentPlayPresenterImpl {
        return RecentPlayPresenterImpl(this)
    }

    private fun initData() {
        // Reset before the request so the reply is treated as page 1 and replaces the list instead
        // of being appended.
        page = 1
        // The permission is requested again on every refresh, alongside the list request and
        // independent of it.
        mPresenter.onDataLoaded()
        mPresenter.onWeightChanged(weight, page)
    }

    fun setupEmptyView() {
        binding.nodataLayout.setTitle(resources.getString(R.string.course_lately_no_title))
        binding.nodataLayout.setSubTitle(resources.getString(R.string.course_lately_no_subtitle))
        binding.nodataLayout.setImgDraw(
            ContextCompat.getDrawable(this, com.fenvatia.haoqing.base.view.R.drawable.common_null_data)
        )
    }

    fun setupRecyclerView() {
        val recyclerView = binding.recycleview.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Both directions are on: pulling down reloads from page 1, pulling up requests the
        // current value of page.
        binding.recycleview.mode = PullToRefreshBase.Mode.BOTH
        binding.recycleview.setOnRefreshListener(object : PullToRefreshBase.g<RecyclerView> {
            // reload from the first page
            override fun a(refreshView: PullToRefreshBase<RecyclerView>) {
                initData()
            }

            // load the next page
            override fun b(refreshView: PullToRefreshBase<RecyclerView>) {
                mPresenter.onWeightChanged(weight, page)
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val recentCourse = adapter.getItem(position)
            // type 5 courses can only be opened with the Les Mills permission
            if (recentCourse.type == 5) {
                if (permission != null && permission!!.permissionEnable()) {
                    CourseDetailActivity.goActivity(this, recentCourse.courseNo)
                } else {
                    showToast(R.string.lesmills_course_permission_tip)
                }
            } else {
                // Courses of any other type open without a permission check.
                CourseDetailActivity.goActivity(this, recentCourse.courseNo)
            }
        }
    }
}
