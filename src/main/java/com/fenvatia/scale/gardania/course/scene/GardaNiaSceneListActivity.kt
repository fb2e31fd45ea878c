/*
 * Shows a two-column grid of scenes loaded by the presenter, and opens the course list for the
 * scene the user taps. start puts the product id in an intent extra, which is read lazily and
 * passed on with each click. onCreate sets the status bar text, builds the grid with its adapter,
 * click handling and spacing, then asks the presenter to load. The presenter answers through
 * showSceneList with the data or with null.
 */
package com.fenvatia.scale.gardania.course.scene

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaSceneListBinding
import com.fenvatia.scale.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.scale.gardania.course.detail.GardaNiaCourseListActivity
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

/**
 * @Desc gardaNia - 场景列表
 */
class GardaNiaSceneListActivity :
    BaseMVPViewBindingActivity<GardaNiaScenePresenter, ActivityGardaNiaSceneListBinding>(), GardaNiaSceneContract.View {

    companion object {
        private const val PRODUCT_ID_EXTRA = "FASCIA_GUN_PRODUCT_ID"

        /**
         * JvmStatic lets Java callers use start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context, productId: Int) {
            val intent = Intent(context, GardaNiaSceneListActivity::class.java)
            intent.putExtra(PRODUCT_ID_EXTRA, productId)
            context.startActivity(intent)
        }
    }

    private val sceneAdapter: GardaNiaSceneListAdapter by lazy {
        GardaNiaSceneListAdapter()

    }

    private val productId: Int by lazy {
        // Falls back to -1 when the extra is missing or the intent is null.
        intent?.getIntExtra(PRODUCT_ID_EXTRA, -1) ?: -1
    }

    private val spanCount = 2
    private val horizontalSpace: Int by lazy { DensityUtil2.dpToPx(10f) }
    private val verticalSpace: Int by lazy { DensityUtil2.dpToPx(16f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkText(this, true)

        initRecyclerView()
        mPresenter.loadSceneList()
    }

    private fun initRecyclerView() {
        binding.rvGardaNiaSceneList.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvGardaNiaSceneList.adapter = sceneAdapter
        // Each tap forwards the tapped item's scensId and title, plus the product id taken from
        // the launching intent.
        sceneAdapter.setOnItemClickListener { _, _, position ->
            val item = sceneAdapter.getItem(position)
            GardaNiaCourseListActivity.start(
                this,
                productId,
                muscleId = -1, // -1表示场景列表
                scensId = item.scensId,
                courseName = item.title
            )

            /*Sensors*/
            SensorsTracker.getInstance().trackFasciaCourseCategory("按场景", item.title)

        }

        binding.rvGardaNiaSceneList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                // With horizontalSpace 30px, column 0 gets left 0 and right 30 - 15 = 15, and
                // column 1 gets left 15 and right 30 - 30 = 0. Each cell gives up 15px, so both
                // columns stay the same width, the gap between them is 30px, and the outer edges
                // have none.
                val colIndex = itemPosition % spanCount
                outRect.left = horizontalSpace * colIndex / spanCount
                outRect.right = horizontalSpace - horizontalSpace * (colIndex + 1) / spanCount
                // Only the first row gets top spacing. Every item gets bottom spacing, so each row
                // is followed by one verticalSpace gap.
                if (itemPosition < spanCount) {
                    outRect.top = verticalSpace
                }
                outRect.bottom = verticalSpace
            }
        })
    }

    override fun showSceneList(list: List<GardaNiaSceneListBean>?) {
        // The empty view is set before setList, so a null or empty result shows it. Both the error
        // path and the failed-code path arrive here with null.
        if (list.isNullOrEmpty()) {
            sceneAdapter.setEmptyView(R.layout.item_img_empty_view)
        }
        sceneAdapter.setList(list)
    }

    /**
     * The base activity uses this to create mPresenter, which onCreate uses.
     */
    override fun createPresenter(): GardaNiaScenePresenter {
        return GardaNiaScenePresenter(this)
    }
}
