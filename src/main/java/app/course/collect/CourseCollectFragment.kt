/*
 * Shows the user's collected courses in a paged pull-to-refresh list backed by
 * CourseLesMillsPresenter. onViewCreated calls initData, which resets to page 1 and requests both
 * the LesMills permission and the first page. Pulling up requests the page held in pageIndex, and
 * showCollectList advances that index after each delivered page. The EventBus events for collect
 * changes and finished training only set refrsh, and the reload happens in the next onResume.
 * Tapping a course of type 5 opens its detail only when the loaded permission allows it; any other
 * type always opens.
 */
package app.course.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.course.CourseEvents
import logging.Logger
import com.fenvatia.haoqing.course.collect.CourseCollectContract
import app.util7.UserInfoUtil

class CourseCollectFragment : BaseMVPViewBindingFragment<CourseLesMillsPresenter,FragmentBbsKnowledgePageBinding>(), CourseCollectContract.CourseCollectView {

    private val adapter by lazy { CourseCollectAdapter() }
    /**
     * Next page to request; 1 means a fresh load whose result replaces the list, and
     * showCollectList increments it after each page it shows.
     */
    private var pageIndex = 1
    /**
     * Passed as screenWidth to every collect-list request; init sets it from the first element
     * returned by UserInfoUtil.getWeightAndBmi.
     */
    private var screenWidth  = 0f
    /**
     * Stays null until a permission response passes its success check; while it is null, tapping a
     * type 5 course only shows the permission toast.
     */
    private var lesMillsPermission  : CourseLesMillsPermissionBean? = null

    /**
     * Set by the EventBus subscribers; onResume clears it and reloads from page 1.
     */
    var refrsh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so mPresenter is assigned before any later callback of this
        // fragment uses it.
        setPresenter(CourseLesMillsPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregistering with the view stops events from setting refrsh once the view is gone;
        // onViewCreated registers again, and the isRegistered checks avoid a double registration,
        // which EventBus rejects.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (refrsh){
            refrsh =false
            initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
        init()
        initData()
    }

    private fun init() {
        binding.nodataLayout.setTitle(resources.getString(R.string.course_collect_no_title))
        binding.nodataLayout.setSubTitle(resources.getString(R.string.course_collect_no_subtitle))
        binding.nodataLayout.setImgDraw(resources.getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_null_collect))
        screenWidth = UserInfoUtil.getWeightAndBmi(context)[0]
        binding.recycleview.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recycleview.recyclerView.adapter = adapter
        // BOTH enables pull-down, which reloads from page 1 along with the permission, and
        // pull-up, which loads the next page.
        binding.recycleview.mode = PullToRefreshBase.Mode.BOTH
        binding.recycleview.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                initData()
            }
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                mPresenter.loadCollectList(screenWidth, pageIndex)
            }
        })
        adapter.setOnItemClickListener { _, view, position ->
            val coursBean = adapter.getItem(position)
            // Type 5 courses open only if a permission has been loaded and permissionEnable() is
            // true; otherwise the user sees a toast instead.
            if (coursBean.type == 5) {
                if (lesMillsPermission != null && lesMillsPermission!!.permissionEnable()) {
                    CourseDetailActivity.goActivity(view.context, coursBean.courseNo, 1003)
                }else{
                    showToast(R.string.lesmills_course_permission_tip)
                }
            } else {
                CourseDetailActivity.goActivity(view.context, coursBean.courseNo, 1003)
            }
        }
    }

    private fun initData() {
        pageIndex = 1
        // The permission request and the list request run independently, so the list can be tapped
        // before the permission has arrived.
        mPresenter.loadLesMillsPermission()
        mPresenter.loadCollectList(screenWidth, pageIndex)

    }

    override fun refreshComplete() {
        binding.recycleview.onRefreshComplete()
    }

    override fun showOrHideLoading(isShow: Boolean) {
        binding.pdLoading.visibility = if (isShow)View.VISIBLE else View.GONE
    }

    override fun showEmptyData() {
        binding.nodataLayout.visibility = View.VISIBLE
        binding.recycleview.visibility = View.GONE
    }



    /**
     * The list is only revealed for a non-empty page. Page 1 replaces the adapter data and later
     * pages append to it; for example, after pages 1 and 2 have been shown, pageIndex is 3.
     */
    override fun showCollectList(collectList: List<CourseBean>) {
        if (collectList.isNotEmpty()) {
            binding.nodataLayout.visibility = View.GONE
            binding.recycleview.visibility = View.VISIBLE
        }
        if (pageIndex == 1) {
            adapter.setList(collectList)
        } else {
            adapter.addData(collectList)
        }
        pageIndex++
    }

    override fun showLesMillsPermission(lesMillsPermission: CourseLesMillsPermissionBean) {
        this.lesMillsPermission = lesMillsPermission
    }

    @org.greenrobot.eventbus.Subscribe
    fun  collectChangeEvent(collectChange: CourseEvents.CollectChange) {
        // Only flags the reload; the list is refreshed in onResume rather than immediately.
        refrsh = true
        Logger.log("收藏课程 收藏状态变化  刷新")
    }

    @org.greenrobot.eventbus.Subscribe
    fun  trainComplete(trainComplete: CourseEvents.TrainCompleteEvent) {
        refrsh = true
        Logger.log("收藏课程 播放完成  刷新")
    }
}
