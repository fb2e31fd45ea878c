/*
 * Shows one training record as a vertical list: a header that sums up the whole plan, then one row
 * per course day. The record id arrives as an Intent extra set by start. onCreate sets up the
 * RecyclerView first and then asks the presenter for that id. showTrainDetailBean, the contract's
 * view callback, rebuilds the header and replaces the rows. With no valid id, nothing is requested
 * and the list stays empty.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback2.TrainDetailEverydayAdapter
import app.util7.StatusBarUtils

import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainHistoryDetailNewBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity

import kotlin.jvm.JvmStatic

import app.date.DensityUtils

class NewTrainHistoryDetailActivity : BaseMVPViewBindingActivity<TrainDetailPresenter, ActivityTrainHistoryDetailNewBinding>(), TrainDetailContracts.TrainDetailView {

    /**
     * Pixel sizes are computed lazily on first use, when the Activity already has a context. 16dp
     * is the left, right and bottom gap around each course row.
     */
    val sidePaddingPx by lazy { DensityUtils.dpToPx(this, 16f) }
    /**
     * Gap below the first list item only.
     */
    val firstItemBottomPx by lazy { DensityUtils.dpToPx(this, 20f) }
    /**
     * A missing intent and a missing extra both give -1, which onCreate treats as "no record".
     */
    private val userTrainId by lazy { intent?.getIntExtra(EXTRA_USER_TRAIN_ID, -1) ?: -1 }
    val trainAdapter by lazy { TrainDetailEverydayAdapter() }

    companion object {
        const val EXTRA_USER_TRAIN_ID = "USER_TRAIN_ID"
        @JvmStatic
        fun start(context: Context, userTrainId: Int) {
            val intent = Intent(context, NewTrainHistoryDetailActivity::class.java)
            intent.putExtra(EXTRA_USER_TRAIN_ID, userTrainId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRecyclerView()
        // The list is set up before this check, so the adapter and spacing exist even when no id
        // was passed.
        if (userTrainId < 0) {
            return
        }
        mPresenter.onItemSelected(userTrainId)
    }

    override fun showTrainDetailBean(trainDetailBean: TrainDetailBean) {
        addHeader(trainDetailBean)
        trainAdapter.setList(trainDetailBean.userTrainEveryCourseList)
    }

    fun addHeader(bean: TrainDetailBean) {
        // Clearing first means a second result replaces the header instead of adding another above
        // it.
        trainAdapter.removeAllHeaderView()
        // The header is inflated against the list as parent but not attached (false). Its layout
        // params come from the RecyclerView, and the adapter decides where it goes.
        val header = layoutInflater.inflate(
            com.fenvatia.haoqing.cydetor.R.layout.item_train_detail_everyday_header_new,
            binding.rvTrainDetail,
            false
        )
        header.findViewById<TrainHistoryDetailTopView>(com.fenvatia.scale.R.id.header_train_detail)
            .bindTrainDetail(bean)
        trainAdapter.addHeaderView(header)
    }

    fun setupRecyclerView() {
        binding.rvTrainDetail.layoutManager = LinearLayoutManager(this)
        binding.rvTrainDetail.adapter = trainAdapter
        binding.rvTrainDetail.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Position 0 is the first adapter item, which is the header once one is added. It
                // gets no side inset and only firstItemBottomPx below it. Every later row gets
                // sidePaddingPx on the left, right and bottom.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.set(0, 0, 0, firstItemBottomPx)
                    else -> outRect.set(sidePaddingPx, 0, sidePaddingPx, sidePaddingPx)
                }
            }
        })
    }

    /**
     * Gives the presenter this Activity as its TrainDetailView.
     */
    override fun createPresenter(): TrainDetailPresenter {
        return TrainDetailPresenter(this)
    }
}
