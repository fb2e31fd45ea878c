/*
 * Row showing a horizontal list of recommended users to follow, with a refresh link that reloads
 * the list from the network. bindData records the parent adapter and this row's position, then
 * fills the inner adapter from the MomentBean. A refresh with a non-empty result replaces the
 * inner adapter's data. An empty result or a failed request instead asks the parent adapter to
 * update this row.
 */
package com.fenvatia.haoqing.community.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.community.CommunityApi
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.adapter.RecommendCardUserAdapter
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.RecommendFollowUserBean
import com.fenvatia.haoqing.community.moments.MomentListAdapter

class MomentsRecommendFollowUserHolder(itemView: View):MomentsBaseViewHolder(itemView) {
    /**
     * Stays -1 until bindData runs, and notifyAdapterItemChanged does nothing while it is
     * negative.
     */
    var listPosition: Int = -1

    /**
     * First accessed in init, so the inner list uses this one adapter for the holder's whole life.
     */
    private val mRecommendUserAdapter: RecommendCardUserAdapter by lazy {
        RecommendCardUserAdapter()
    }

    var listAdapter: MomentListAdapter? = null

    var recyclerView: RecyclerView? = null
    var refreshTv: TextView? = null

    init {
        refreshTv = itemView.findViewById(R.id.tv_refresh_data)
        recyclerView = itemView.findViewById(R.id.rv_recommend_follow_user)
        recyclerView?.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = mRecommendUserAdapter
        refreshTv?.setOnClickListener { view ->
            loadRecommendUsers()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun loadRecommendUsers(){
        // 特殊用户ID不请求推荐
        if (UserManager.instance().currentUser().userId == 199999999){
            return
        }
        CommunityApi().getRecommendFollowUsers()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<RecommendFollowUserBean>>>(AppContextHolder.getApplication()){
                override fun onNext(response: HttpResponse<List<RecommendFollowUserBean>>) {
                    super.onNext(response)
                    // Null or empty data leaves the inner list as it was and hands the row back to
                    // the parent adapter.
                    if (response.data.isNullOrEmpty()){
                        notifyAdapterItemChanged()
                    }else{
                        mRecommendUserAdapter.updateData(response.data)
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure the inner list is cleared with null before the parent adapter is
                    // told to update this row.
                    mRecommendUserAdapter.updateData(null)
                    notifyAdapterItemChanged()
                }
            })
    }

    // 通知列表adapter处理当前位置的item
    private fun notifyAdapterItemChanged(){
        // Both values come from bindData, so a refresh result arriving before the first bind is
        // not forwarded.
        if(listPosition >= 0 && listAdapter != null){
            listAdapter?.updateItem(listPosition)
        }
    }

    fun bindData(adapter: MomentListAdapter, rawPosition: Int, data: MomentPayload?) {
        listAdapter = adapter
        listPosition = rawPosition
        data?.payloadData()?.let {
            // A payload that is not a MomentBean returns here, leaving the inner list with its
            // previous data.
            val dynamicBean = it as? MomentBean ?: return

            val recommendUserList = dynamicBean.recommendUserList
            mRecommendUserAdapter.updateData(recommendUserList)
        }
    }

}
