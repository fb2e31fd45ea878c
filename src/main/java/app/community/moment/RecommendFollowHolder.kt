/*
 * Shows a horizontal list of users to follow inside a moment feed row, and removes that row from
 * MomentListAdapter when no users are available. bindFollowItem must run first: it records the
 * outer adapter, the row position and the offset between holder position and data position, then
 * fills the inner list from a MomentBean. Tapping the refresh text asks CommunityRepository for
 * new users. A non-empty result replaces the list, while an empty result or an error makes
 * refreshAdapterItem remove the row.
 */
package app.community.moment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.community.adapter.RecommendCardUserAdapter as FollowUserAdapter
import appcontext.AppContextHolder
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.RecommendFollowUserBean
import com.fenvatia.haoqing.community.moments.MomentListAdapter

/**
 * 描述 推荐关注
 */
class RecommendFollowHolder(itemView: View) : BaseVideoHolder(itemView) {
    var refreshText: TextView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Created on first access, which happens in init when it is attached to the RecyclerView.
     */
    private val followAdapter by lazy { createFollowAdapter() }

    var momentAdapter: MomentListAdapter? = null
    /**
     * Stays -1 until bindFollowItem runs, and refreshAdapterItem removes nothing while it is
     * negative.
     */
    var itemPosition: Int = -1
    private var positionOffset: Int = 0
    init {
        refreshText = itemView.findViewById(R.id.tv_refresh_data)
        recyclerView = itemView.findViewById(R.id.rv_recommend_follow_user)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = followAdapter
        }

        refreshText?.setOnClickListener {
            loadRecommendFollows()
        }
    }


    companion object {


        private fun createFollowAdapter() = FollowUserAdapter()
    }

    private fun loadRecommendFollows() {
        // 该用户 ID 不请求推荐关注
        if (UserInfoUtil.getInstance().currentUser.userId == 199999999) return

        CommunityRepository()
                .loadRecommendFollowUsers()
                .subscribe(object : SimpleDisposableObserver<HttpResponse<List<RecommendFollowUserBean>?>?>(AppContextHolder.getApplication()) {

                    override fun onNext(t: HttpResponse<List<RecommendFollowUserBean>?>) {
                        super.onNext(t)
                        val foll = t.data
                        if (!foll.isNullOrEmpty()) {
                            followAdapter.setList(t.data)
                        } else {
                            refreshAdapterItem()
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        followAdapter.setList(null)
                        refreshAdapterItem()
                    }
                })
    }


    private fun refreshAdapterItem() {
        val current = adapterPosition
        if (itemPosition >= 0 && current != RecyclerView.NO_POSITION) {
            // Subtracting positionOffset maps the holder's current position back to a data index.
            // For example, a row bound at adapter position 3 for data position 2 has offset 1, so
            // if the row now sits at position 5, data item 4 is removed.
            momentAdapter?.removeItem(current - positionOffset)
        }

    }


    /**
     * The adapter and position are stored before the data checks, so removal still works for a row
     * with no data.
     */
    fun bindFollowItem(momentAdapter: MomentListAdapter, position: Int, viewItem: SmallVideoItem?) {
        this.momentAdapter = momentAdapter
        this.itemPosition = position
        // Falls back to 0 when the holder is not attached at bind time.
        this.positionOffset = if (adapterPosition != RecyclerView.NO_POSITION) adapterPosition - position else 0
        if (viewItem == null || viewItem.data == null) return

        val momentBean = viewItem.data as? MomentBean ?: return
        followAdapter.setList(momentBean.recommendUserList)
    }

}
