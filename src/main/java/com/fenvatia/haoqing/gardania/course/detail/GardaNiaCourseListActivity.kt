/*
 * Screen that lists the courses for one scene or muscle group of a product. The ids and the title
 * come from Intent extras written by launch. onCreate sets the title, attaches the adapter and
 * then asks CourseListPresenter for the list, so the adapter is in place before a result can
 * arrive through showFasciaCourseList. Tapping a row opens the course detail with a source code
 * that depends on whether a scene id was passed.
 */
package com.fenvatia.haoqing.gardania.course.detail

import com.fenvatia.haoqing.gardania.course.detail.CourseDetailContract.CourseDetailView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaCourseListBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import course.router.CourseNavigator
import gardania.course.GardaNiaCourseAdapter

@StabilityInferred(parameters = 0)
class GardaNiaCourseListActivity : BaseMVPViewBindingActivity<CourseListPresenter, ActivityGardaNiaCourseListBinding>(), CourseDetailView {
    /**
     * A missing extra reads as -1, which the presenter treats as not set because it only acts on
     * values above 0.
     */
    private val muscle: Int by lazy  { intent?.getIntExtra(EXTRA_COURSE_MUSCLE, -1) ?: -1 }
    private val scene: Int by lazy  { intent?.getIntExtra(EXTRA_COURSE_SCENE, -1) ?: -1 }
    private val productId: Int by lazy { intent?.getIntExtra(EXTRA_GUN_PRODUCT_ID, -1) ?: -1 }
    /**
     * A null name passed to launch reads back as an empty string, which leaves the layout's own
     * title in place.
     */
    private val listName: String by lazy{ intent?.getStringExtra(EXTRA_COURSE_LIST_NAME) ?: "" }
    private val adapter: GardaNiaCourseAdapter by lazy { GardaNiaCourseAdapter() }

    private fun setupRecyclerView() {
        binding.rvGardaNiaCourseList.layoutManager = LinearLayoutManager(this)
        binding.rvGardaNiaCourseList.adapter = adapter
        // The index is the adapter position of the tapped row.
        adapter.setOnItemClickListener { _, _, index ->
            val courseBean = adapter.getItem(index)
            // 来源：1015 部位课程，1016 场景课程
            var pos = 1015
            // Any scene value of 0 or more reports 1016, while the default -1 (as sent by the
            // scene list with a null scene id) reports 1015.
            if(scene >=0) {
                pos = 1016
            }
            CourseNavigator.navigateToCourseDetail(this, courseBean.courseNo, pos)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        if(listName.isNotBlank()){
            // The name is shown followed by a fixed suffix, for example "肩部" becomes "肩部相关课程".
            binding.tvGardaNiaCourseListTitle.text = "${listName}相关课程"
        }
        setupRecyclerView()
        // 获取指定部位或场景的课程列表
        mPresenter.onCourseChosen(productId, scene, muscle)
    }

    override fun showFasciaCourseList(list: List<CourseBean>?) {
        // Both null and an empty list set the empty view, and the list itself is still passed on
        // to setList.
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(R.layout.item_img_empty_view)
        }
        adapter.setList(list)
    }

    override fun createPresenter(): CourseListPresenter {
        // Passes this activity as the view, so presenter results come back to
        // showFasciaCourseList.
        return CourseListPresenter(this)
    }

    companion object {
        const val EXTRA_COURSE_MUSCLE = "FASCIA_COURSE_MUSCLE"
        const val EXTRA_COURSE_SCENE = "FASCIA_COURSE_SCENE"
        const val EXTRA_COURSE_LIST_NAME = "FASCIA_COURSE_LIST_NAME"
        /**
         * Uses the same key string as GardaNiaSceneListActivity.EXTRA_PRODUCT_ID.
         */
        const val EXTRA_GUN_PRODUCT_ID = "FASCIA_GUN_PRODUCT_ID"

        /**
         * Puts all four values as extras; the lazy fields read them back on first use, with -1 or
         * an empty string for anything missing.
         */
        fun launch(context: Context, productId: Int, muscle: Int, scene: Int, listName: String?) {
            val intent = Intent(context, GardaNiaCourseListActivity::class.java)
            intent.putExtra(EXTRA_COURSE_MUSCLE, muscle)
            intent.putExtra(EXTRA_COURSE_SCENE, scene)
            intent.putExtra(EXTRA_COURSE_LIST_NAME, listName)
            intent.putExtra(EXTRA_GUN_PRODUCT_ID, productId)
            context.startActivity(intent)
        }
    }
}
