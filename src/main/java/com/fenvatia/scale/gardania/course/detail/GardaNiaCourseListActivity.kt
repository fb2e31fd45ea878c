/*
 * Shows a list of courses filtered by product, muscle group and scene, all read from the extras
 * that the companion's start method writes. onCreate sets the title, attaches the adapter and asks
 * the presenter to load. The presenter answers through showFasciaCourseList, which fills the
 * adapter. Tapping a row opens the course detail screen with a source code that depends on whether
 * a scene was given.
 */
package com.fenvatia.scale.gardania.course.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaCourseListBinding
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

class GardaNiaCourseListActivity : BaseMVPViewBindingActivity<GardaNiaCourseListPresenter, ActivityGardaNiaCourseListBinding>(),
    GardaNiaCourseListContract.View {

    /**
     * A missing intent or extra yields -1. sceneId and productId use the same default, and
     * onItemClick treats any negative sceneId as no scene.
     */
    private val muscleGroupId by lazy { intent?.getIntExtra(muscleGroupId2, -1) ?: -1 }

    private val sceneId by lazy { intent?.getIntExtra(sceneId2, -1) ?: -1 }

    private val productId by lazy { intent?.getIntExtra(productId2, -1) ?: -1 }

    /**
     * A missing name becomes an empty string, which onCreate treats as blank, so the layout's own
     * title stays.
     */
    private val courseListName by lazy { intent?.getStringExtra(courseListName2) ?: "" }

    private val courseListAdapter by lazy { GardaNiaCourseListAdapter() }

    private fun initRecyclerView() {
        binding.rvGardaNiaCourseList.layoutManager = LinearLayoutManager(this)
        binding.rvGardaNiaCourseList.adapter = courseListAdapter
        courseListAdapter.setOnItemClickListener(::onItemClick)
    }

    /**
     * pos indexes the adapter's current data. For example, start called with sceneId -1 gives
     * fromType 1015, while a sceneId of 0 or more gives 1016.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val bean = courseListAdapter.getItem(pos)
        // the source differs depending on whether the list was opened for a scene
        val fromType = if (sceneId < 0) 1015 else 1016
        CourseDetailActivity.goActivity(this, bean.courseNo, fromType)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        if (courseListName.isNotBlank()) {
            // A non-blank name is shown followed by a fixed suffix.
            binding.tvGardaNiaCourseListTitle.text = courseListName + "相关课程"
        }
        initRecyclerView()
        // This runs after initRecyclerView, so the list already has its adapter when results come
        // back.
        mPresenter.loadCourses(productId, muscleGroupId, sceneId)
    }

    override fun showFasciaCourseList(list: List<CourseBean>?) {
        // The empty view is set only for a null or empty result. setList then gets the list
        // exactly as received.
        if (list.isNullOrEmpty()) {
            courseListAdapter.setEmptyView(R.layout.item_img_empty_view)
        }
        courseListAdapter.setList(list)
    }

    override fun createPresenter(): GardaNiaCourseListPresenter {
        return GardaNiaCourseListPresenter(this)
    }

    companion object {

        private const val muscleGroupId2 = "FASCIA_COURSE_MUSCLE"
        private const val sceneId2 = "FASCIA_COURSE_SCENE"
        private const val courseListName2 = "FASCIA_COURSE_LIST_NAME"
        private const val productId2 = "FASCIA_GUN_PRODUCT_ID"

        /**
         * The keys are private, so this method is how callers supply the extras. A null
         * courseListName is read back by the activity as an empty name.
         */
        fun start(context: Context, productId: Int, muscleId: Int, sceneId: Int, courseListName: String?) {
            val intent = Intent(context, GardaNiaCourseListActivity::class.java)
            intent.putExtra(muscleGroupId2, muscleId)
            intent.putExtra(sceneId2, sceneId)
            intent.putExtra(courseListName2, courseListName)
            intent.putExtra(productId2, productId)
            context.startActivity(intent)
        }
    }
}
