/*
 * Shows rope courses in a list that grows each time the user pulls up at its end. onCreate and
 * every pull call the presenter's loadCourses with the v2 flag taken from the launching intent.
 * The presenter calls back into showLoading, refreshData and hideLoading: refreshData appends rows
 * to the adapter, and hideLoading also ends the pull gesture. Start the screen with start(), which
 * puts the flag under the same key that onCreate reads.
 */
package com.fenvatia.haoqing.rope.main.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.rope.databinding.ActivityNewRopeCourseBinding
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import rope.RopeCourseAdapter
import app.util7.StatusBarUtils

@Route(path = "/ropemodule1/activity/recordcourse")
class NewRopeCourseActivity : BaseMVPViewBindingActivity<CoursePresenter, ActivityNewRopeCourseBinding>(),
    RopeCourseContract.CourseView {
    private val courseAdapter = RopeCourseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the activity is launched without this extra.
        val isV2 = intent.getBooleanExtra("key_rope_is_v2", false)
        // The click listener closes the screen only when the clicked view's id is the left icon.
        binding.titleLayout.idTitleLayout?.setBottomLineVisibility(View.INVISIBLE)
            ?.setTitleResource(R.string.course)
            ?.setLeftIconVisibility(View.VISIBLE)
            ?.setLeftIconResource(R.drawable.btn_title_b_back)
            ?.setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            ?.setOnClickListener { v: View? ->
                if (v!!.id == R.id.id_left_iv) {
                    finish()
                }
            }
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        binding.ropeCourseRv.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.ropeCourseRv.recyclerView.adapter = courseAdapter
        // Only pulling up from the end of the list is enabled, and that pull triggers onLoadMore
        // for the next page.
        binding.ropeCourseRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.ropeCourseRv.setPullStatusListener(object : PullToRefreshBase.PullStatusListener {
            override fun onLoadMore() {
                mPresenter.loadCourses(isV2)
            }

            override fun goBack() {
            }
        })
        // The first page is requested here, and later pages only come through onLoadMore.
        mPresenter.loadCourses(isV2)
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun hideLoading() {
        hideLoadDialog()
        // Ending the pull indicator here finishes a load-more gesture whether the request
        // succeeded or failed.
        binding.ropeCourseRv.onRefreshComplete()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshData(list: List<RopeV2CourseBean.CourseInfoBean>) {
        // Appends instead of replacing, because each call carries the next page after the rows
        // already shown.
        courseAdapter.addData(list)
        courseAdapter.notifyDataSetChanged()
    }

    override fun createPresenter(): CoursePresenter {
        return CoursePresenter(this)
    }

    companion object {
        fun start(context: Context, isV2: Boolean) {
            val intent = Intent(context, NewRopeCourseActivity::class.java)
            // The key must match the one read in onCreate, or the screen falls back to false.
            intent.putExtra("key_rope_is_v2", isV2)
            context.startActivity(intent)
        }
    }
}
