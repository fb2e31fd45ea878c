/*
 * Shows the user's collected courses in a pull-to-refresh list, loads them page by page through
 * CourseCollectPresenter, and opens the course detail screen on tap. A pull-down and initData
 * reset pageIndex to 1 and reload both the permission and the first page. A pull-up requests the
 * current pageIndex, and showCollectList advances it after each non-empty page. EventBus events
 * for collect changes or finished training only set needRefresh, so the reload happens in the next
 * onResume.
 */
package com.fenvatia.haoqing.course.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.common.ScreenUtils
import com.fenvatia.haoqing.course.CourseEvents
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.export.AppEvents
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.lib.util.databinding.FragmentBbsKnowledgePageBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class CourseCollectFragment : BaseMVPViewBindingFragment<CourseCollectPresenter, FragmentBbsKnowledgePageBinding>(), CourseCollectContract.CourseCollectView {

    /**
     * The next page to request; 1 replaces the list and higher values append to it. It grows only
     * when a page arrives with rows, so after an empty page the same page is requested again on
     * the next pull-up.
     */
    private var pageIndex: Int = 1
    /**
     * Screen width in pixels, filled in by init() and sent as the item width with every collect
     * request.
     */
    private var screenWidth: Float = 0f

    private val collectAdapter: CourseCollectAdapter by lazy {
        CourseCollectAdapter()
    }

    /**
     * The last successful permission response. It stays null until one arrives, and while it is
     * null, type 5 courses are blocked.
     */
    private var lesMillsPermission: CourseLesMillsPermissionBean? = null

    /**
     * Set by the two event handlers and consumed by onResume.
     */
    var needRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter keeps this fragment as the view for all of its callbacks.
        setPresenter(CourseCollectPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws on a second register of the same subscriber, so the check guards against
        // the view being recreated. The unregister in onDestroyView pairs with it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        init()
        initData()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Only flags a reload, so the list is not reloaded while the fragment may be off screen.
     */
    @Subscribe
    fun collectChangeEvent(event: CourseEvents.CollectChange) {
        needRefresh = true
        Timber.d("收藏课程 收藏状态变化  刷新")
    }

    @Subscribe
    fun trainComplete(event: AppEvents.TrainComplete) {
        needRefresh = true
        Timber.d("收藏课程 播放完成  刷新")
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared first so that a later resume with no new event does not reload
            // again.
            needRefresh = false
            initData()
        }
    }

    private fun init() {
        getBinding().nodataLayout.setTitle(resources.getString(R.string.course_collect_no_title))
        getBinding().nodataLayout.setSubTitle(resources.getString(R.string.course_collect_no_subtitle))
        getBinding().nodataLayout.setImgDraw(resources.getDrawable(R.drawable.common_null_collect))
        // Element 0 of the screen size is used as the width.
        screenWidth = ScreenUtils.getScreenSize(context)[0].toFloat()
        getBinding().recycleview.recyclerView.layoutManager = LinearLayoutManager(context)
        getBinding().recycleview.recyclerView.adapter = collectAdapter
        // BOTH enables a pull-down, which reloads from page 1, and a pull-up, which loads the next
        // page.
        getBinding().recycleview.mode = PullToRefreshBase.Mode.BOTH
        getBinding().recycleview.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                initData()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Uses pageIndex as already advanced by the last showCollectList, so it asks for
                // the page after the last one shown.
                mPresenter.loadCollectList(screenWidth, pageIndex)
            }
        })
        collectAdapter.setOnItemClickListener { _, view, position ->
            val course = collectAdapter.getItem(position)
            // type 5 courses can only be opened with permission
            if (course.type == 5) {
                // A permission that is still null, because the request has not returned or failed,
                // counts as not granted; the == true comparison covers that case.
                if (lesMillsPermission?.permissionEnable() == true) {
                    CourseDetailActivity.goActivity(view.context, course.courseNo, 1003)
                } else {
                    showToast(R.string.lesmills_course_permission_tip)
                }
            } else {
                CourseDetailActivity.goActivity(view.context, course.courseNo, 1003)
            }
        }
    }

    private fun initData() {
        // Resetting to 1 makes the next showCollectList replace the adapter contents instead of
        // appending.
        pageIndex = 1
        // The two requests run independently. A tap made before the permission reply arrives sees
        // the previous value or null.
        mPresenter.loadLesMillsPermission()
        mPresenter.loadCollectList(screenWidth, pageIndex)
    }

    override fun showCollectList(collectList: List<CourseBean>) {
        getBinding().nodataLayout.visibility = View.GONE
        getBinding().recycleview.visibility = View.VISIBLE
        // pageIndex is checked before the increment below. After initData it is 1, so the first
        // page replaces the list and pageIndex becomes 2; a pull-up then requests page 2, which is
        // appended.
        if (pageIndex == 1) {
            collectAdapter.setList(collectList)
        } else {
            collectAdapter.addData(collectList)
        }
        pageIndex++
    }

    override fun refreshComplete() {
        getBinding().recycleview.onRefreshComplete()
    }

    /**
     * The presenter calls this only for an empty first page. It hides the list even if rows were
     * loaded earlier.
     */
    override fun showEmptyData() {
        getBinding().nodataLayout.visibility = View.VISIBLE
        getBinding().recycleview.visibility = View.GONE
    }

    override fun showLesMillsPermission(lesMillsPermission: CourseLesMillsPermissionBean) {
        this.lesMillsPermission = lesMillsPermission
    }

    override fun showOrHideLoading(visible: Boolean) {
        getBinding().pdLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
