/*
 * Shows a horizontal list of recommended users inside a moments feed card and lets the user reload
 * it. bind stores the feed adapter and item and fills the inner RecommendCardUserAdapter from the
 * moment's recommendUserList. The refresh view calls loadRecommendUsers, which requests users
 * through CommunityApi and then either refills the list or removes the whole card from the
 * MomentsAdapter.
 */
package com.fenvatia.scale.ui.activity.community.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.adapter.RecommendCardUserAdapter
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.bean.RecommendFollowUserBean
import com.fenvatia.scale.ui.activity.community.moments.MomentsAdapter

/**
 * 动态 - 推荐关注用户Holder
 *
 */
class MomentsRecommendFollowUserHolder(itemView: View) : BaseCommunityViewHolder(itemView) {

    /**
     * Attached to the horizontal RecyclerView in init, so the same inner adapter serves every
     * bind.
     */
    private val recommendAdapter by lazy { RecommendCardUserAdapter() }

    var refreshView: TextView? = null
    var recyclerView: RecyclerView? = null

    var adapter: MomentsAdapter? = null

    /**
     * Item from the latest bind; responses compare against it by identity to tell whether the
     * holder still shows the requesting card.
     */
    private var boundItem: CommunityFeedItem? = null

    init {
        refreshView = itemView.findViewById(R.id.tv_refresh_data)
        recyclerView = itemView.findViewById(R.id.rv_recommend_follow_user)
        recyclerView?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = recommendAdapter
        refreshView?.setOnClickListener {
            loadRecommendUsers()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun loadRecommendUsers() {
        // For user id 199999999 no request is made, and the click is only tracked.
        if (UserManager.getInstance().userModel.userId == 199999999) {
            return // 游客身份不加载推荐用户
        }
        // Captured before the request, so a late response after a rebind does not remove a
        // different card.
        val requestItem = boundItem
        CommunityApi().getRecommendFollowUsers().subscribe(object : ContextSubscriber<HttpResponse<List<RecommendFollowUserBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<List<RecommendFollowUserBean>>) {
                super.onNext(t)
                val data = t.data
                // An empty result removes this card from the feed at its current position.
                if (data.isNullOrEmpty()) {
                    if (this@MomentsRecommendFollowUserHolder.boundItem === requestItem) {
                        this@MomentsRecommendFollowUserHolder.notifyAdapterItem() // 没有推荐用户
                    }
                } else {
                    this@MomentsRecommendFollowUserHolder.recommendAdapter.setUserList(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                this@MomentsRecommendFollowUserHolder.recommendAdapter.setUserList(null)
                if (this@MomentsRecommendFollowUserHolder.boundItem === requestItem) {
                    this@MomentsRecommendFollowUserHolder.notifyAdapterItem()
                }
            }
        })
    }

    private fun notifyAdapterItem() {
        // adapterPosition is negative once the holder is detached or its item removed, so no
        // removal happens then.
        val position = adapterPosition
        if (position >= 0) {
            this@MomentsRecommendFollowUserHolder.adapter?.removeItem(position)
        }
    }

    fun bind(adapter: MomentsAdapter, position: Int, item: CommunityFeedItem?) {
        this.adapter = adapter
        this.boundItem = item
        // A missing item or non-MomentBean data yields null, which is passed to setUserList as is.
        val recommendUserList = (item?.data as? MomentBean)?.recommendUserList
        recommendAdapter.setUserList(recommendUserList)
    }
}
