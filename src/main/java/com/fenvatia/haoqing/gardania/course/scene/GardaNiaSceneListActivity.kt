/*
 * Shows the product's scenes in a two-column grid and opens the course list for the scene a user
 * taps. onCreate sets up the grid, its spacing and the click handler, then asks SceneListPresenter
 * to load the scenes, which come back through showSceneList. The product id from this screen's
 * Intent is passed on unchanged to GardaNiaCourseListActivity, together with muscle -1, so the
 * course list is always requested by scene.
 */
package com.fenvatia.haoqing.gardania.course.scene

import com.fenvatia.haoqing.gardania.course.scene.SceneContract.SceneView

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.minemex.GardaNiaSceneAdapter
import app.util7.StatusBarUtils
import analytics2.SensorsTracker
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.gardania.course.detail.GardaNiaCourseListActivity
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaSceneListBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.base.view.R
import display.DensityUtil
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class GardaNiaSceneListActivity : BaseMVPViewBindingActivity<SceneListPresenter, ActivityGardaNiaSceneListBinding>(), SceneView {
    private val sceneAdapter: GardaNiaSceneAdapter by lazy {
        GardaNiaSceneAdapter()
    }

    /**
     * Reads the same key string that GardaNiaCourseListActivity uses for its product id; -1 if it
     * is missing.
     */
    private val productId: Int by lazy{ intent?.getIntExtra(EXTRA_PRODUCT_ID, -1) ?: -1 }

    private val spanCount = 2
    /**
     * Lazy, so the dp-to-pixel conversion runs on first use during layout.
     */
    private val horizontalSpacing: Int by lazy { DensityUtil.dpToPx(10f) }
    private val verticalSpacing: Int by lazy { DensityUtil.dpToPx(16f) }

    private fun setupRecyclerView() {
        binding.rvGardaNiaSceneList.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvGardaNiaSceneList.adapter = sceneAdapter
        // 网格分割线
        binding.rvGardaNiaSceneList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                // The column comes from the position alone, which holds only while every item
                // takes exactly one span.
                val spanIndex = position % spanCount

                // With horizontalSpacing 10 px, column 0 gets left 0 and right 10 - 10/2 = 5, and
                // column 1 gets left 5 and right 10 - 20/2 = 0, so the columns are 10 px apart
                // with no outer margin.
                outRect.left = horizontalSpacing * spanIndex / spanCount
                outRect.right =
                    horizontalSpacing - (spanIndex + 1) * horizontalSpacing / spanCount
                // Only the first row gets top spacing; with bottom spacing on every item, rows end
                // up verticalSpacing apart.
                if (position < spanCount) {
                    outRect.top = verticalSpacing
                }
                outRect.bottom = verticalSpacing
            }
        })

        sceneAdapter.setOnItemClickListener { _, _, index ->
            val sceneBean = sceneAdapter.getItem(index)
            // A null scene id becomes -1, which GardaNiaCourseListActivity and its presenter treat
            // as no scene, so with muscle -1 the course list shows its empty state.
            GardaNiaCourseListActivity.launch(this,productId, -1, sceneBean.scensId ?: -1, sceneBean.title)
            // Records a find-course event marked as by scene, with the tapped scene's title.
            SensorsTracker.getInstance().trackFascialFindCourse("按场景", sceneBean.title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRecyclerView()
        // Starts loading the scene list, and the result arrives in showSceneList.
        mPresenter.onSceneClick()
    }

    override fun showSceneList(sceneList: List<GardaNiaSceneListBean>?) {
        if (sceneList.isNullOrEmpty()) {
            // Null and an empty list both show the empty view before the list is passed to
            // setList.
            sceneAdapter.setEmptyView(R.layout.item_img_empty_view)
        }
        sceneAdapter.setList(sceneList)
    }

    override fun createPresenter(): SceneListPresenter {
        return SceneListPresenter(this)
    }

    companion object {
        const val EXTRA_PRODUCT_ID = "FASCIA_GUN_PRODUCT_ID"

        /**
         * Lets Java callers use GardaNiaSceneListActivity.start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context, productId: Int) {
            // The productId extra is read back lazily in onCreate's list clicks.
            val intent = Intent(context, GardaNiaSceneListActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            context.startActivity(intent)
        }
    }
}
