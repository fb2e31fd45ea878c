/*
 * Shows the jump-rope course list. onCreate reads the Boolean that start() puts in the intent,
 * sets up the title bar, the status bar and a vertical list, and then asks the presenter to load
 * courses. The presenter reports back through showLoading, refreshData and hideLoading.
 * hideLoading also ends the pull state, so the list can be pulled again after a request succeeds
 * or fails.
 */
package com.fenvatia.scale.rope.main.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityNewRopeCourseBinding
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase

/**
 * <p>
 *     跳绳独立课程页面
 * </p>
 */
class NewRopeCourseActivity : BaseMVPViewBindingActivity<NewRopeCoursePresenter, ActivityNewRopeCourseBinding>(), RopeCourseContract.View2 {

    private val adapter = RopeCourseAdapter()

    companion object {
        // The flag is passed on unchanged to every loadCourses call. onCreate reads it as false if
        // the extra is missing.
        fun start(context: Context, isRopeV2CourseType: Boolean) {
            val intent = Intent(context, NewRopeCourseActivity::class.java)
            intent.putExtra(EXTRA_IS_ROPE_V2_COURSE_TYPE, isRopeV2CourseType)
            context.startActivity(intent)
        }

        private const val EXTRA_IS_ROPE_V2_COURSE_TYPE = "is_rope_v2_course_type"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isRopeV2CourseType = intent.getBooleanExtra(EXTRA_IS_ROPE_V2_COURSE_TYPE, false)

        // Each step is chained with ?., so a null from any setter skips the rest. The click
        // listener sends clicks to onLeftClick, which only finishes the screen for the back image
        // id.
        binding.titleLayout.idTitleLayout
            ?.setBottomLineVisibility(View.INVISIBLE)
            ?.setTitleRes(R.string.course)
            ?.setLeftImageVisibility(View.VISIBLE)
            ?.setLeftImageResource(R.drawable.btn_title_b_back)
            ?.setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
            ?.setOnClickListener { onLeftClick(it) }

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this, true)

        // 初始化列表
        binding.ropeCourseRv.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.ropeCourseRv.recyclerView.adapter = adapter

        // Only pulling from the end is enabled. The a() override requests the next page with the
        // same flag, and the S() override does nothing.
        binding.ropeCourseRv.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.ropeCourseRv.setPullStatusListener(object : PullToRefreshBase.j {
            override fun a() {
                mPresenter.loadCourses(isRopeV2CourseType)
            }

            override fun S() {
            }

        })

        // This is the first request, made when the presenter's page is still 1.
        mPresenter.loadCourses(isRopeV2CourseType)
    }

    override fun createPresenter(): NewRopeCoursePresenter =
        NewRopeCoursePresenter(this)

    /**
     * Gives the whole list to the adapter and then rebinds every row, not just the changed ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun refreshData(list: List<RopeV2CourseBean.CourseInfoBean>) {
        adapter.setData(list)
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun hideLoading() {
        hideLoadDialog()
        binding.ropeCourseRv.onRefreshComplete()
    }

    @SuppressLint("NonConstantResourceId")
    private fun onLeftClick(v: View) {
        when (v.id) {
            R.id.id_left_iv -> finish()
        }
    }
}
