/*
 * Shows the user's collected items as a paged list split into five tabs, loading pages of 20 from
 * WeightDataHttpService into a CollectAdapter. init runs from onViewCreated: it wires the
 * pull-to-refresh list and the tab RadioGroup, then starts the first load. A tab change or
 * pull-down resets pageIndex to 1 before loading, while pull-up loads the next page. tabType and
 * pageIndex are shared state that each request reads and each response advances. An EventBus
 * subscription keeps each row's favorite flag matching changes made elsewhere, and it is dropped
 * in onDestroy.
 */
package app.collect

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.app.databinding.FragmentSettingCollectBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.http.WeightDataHttpService
import com.fenvatia.haoqing.ui.activity.setting.collect.CollectBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.R
import events.AppEventTypes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我的收藏列表
 */
class CollectListFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentSettingCollectBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Tab sent as the request's first argument, 0 to 4 from the checked radio button; it is first
     * read from the "tabType" argument.
     */
    var tabType = 0
    private var adapter: CollectAdapter? = null
    /**
     * 1-based page for the next request; it is reset to 1 on pull-down and on tab change, and
     * raised by one after each response that contains "rows".
     */
    private var pageIndex = 1
    private fun init() {
        // onViewCreated can run again for the same fragment when its view is recreated, while
        // onDestroy unregisters only once, so registration is checked first to avoid registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            // Bundle.getInt gives 0 when the key is absent, so a missing argument selects the
            // first tab.
            tabType = arguments!!.getInt("tabType")
        }
        adapter = CollectAdapter(getContext(), 0)
        binding.recyclerView.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.recyclerView.adapter = adapter
        // BOTH enables pull-down to reload page 1 and pull-up to load the next page.
        binding.recyclerView.mode = PullToRefreshBase.Mode.BOTH
        binding.recyclerView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                binding.recyclerView.isRefreshing = true
                pageIndex = 1
                loadCollectList()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                loadCollectList()
            }

        })
        binding.rgType.setOnCheckedChangeListener(this)
        binding.pdLoading.visibility=View.VISIBLE
        // If this changes the checked tab, onCheckedChanged sets tabType to 0, resets pageIndex
        // and starts the load; only an already checked tab is loaded here.
        val firstChecked = binding.rgType.checkedRadioButtonId == binding.rgType.getChildAt(0).id
        binding.rgType.getChildAt(0).performClick()
        if (firstChecked) {
            loadCollectList()
        }
    }

    /**
     * Fetches page pageIndex of tabType with 20 rows per page on the IO scheduler and handles the
     * result on the main thread, where binding may be touched.
     */
    private fun loadCollectList() {
        CollectServiceProvider().getRetrofitService(WeightDataHttpService::class.java).getBodyDetailCollectList(
            tabType,
            pageIndex,
            20
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(context) {
                override fun onNext(jsonObjectHttpResponse: HttpResponse<JSONObject>) {
                    super.onNext(jsonObjectHttpResponse)
                    if (jsonObjectHttpResponse.getData() != null) {
                        val rs = jsonObjectHttpResponse.getData()!!

                        if (rs.containsKey("rows")) {
                            val list: List<CollectBean>? =
                                JSON.parseArray(rs.getJSONArray("rows").toJSONString(), CollectBean::class.java)
                            // An empty result on page 1 shows the no-data view; on later pages it
                            // leaves the shown list as it is, so pulling past the end keeps the
                            // rows already loaded.
                            if (list == null || list.size == 0) {
                                if (pageIndex == 1) {
                                    binding.nodataLayout.visibility=View.VISIBLE
                                    binding.recyclerView.visibility=View.GONE

                                }
                            } else {
                                binding.nodataLayout.visibility=View.GONE
                                binding.recyclerView.visibility=View.VISIBLE
                                if (pageIndex == 1) {
                                    adapter!!.setItems(list)
                                } else {
                                    // Appends as a new list: with page 1 holding 20 rows and page
                                    // 2 returning 5, the adapter ends with 25 rows and pageIndex
                                    // becomes 3.
                                    adapter!!.setItems(adapter!!.getItems() + list)
                                }
                            }
                            // Raised even for an empty page, so the next pull-up asks for the page
                            // after it.
                            pageIndex++
                        }
                        binding.recyclerView.onRefreshComplete()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // onComplete and onError both stop the refresh spinner and hide the loading
                    // indicator, so a response with null data still ends the refresh here.
                    binding.recyclerView.onRefreshComplete()
                    binding.pdLoading.visibility=View.GONE
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.recyclerView.onRefreshComplete()
                    binding.pdLoading.visibility=View.GONE
                }
            })
    }

    /**
     * Maps each of the five radio ids to tabType 0 to 4; any other id keeps the current tabType,
     * and in every case the list restarts from page 1.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_type_1 -> {
                tabType = 0
            }
            R.id.rb_type_2 -> {
                tabType = 1
            }
            R.id.rb_type_3 -> {
                tabType = 2
            }
            R.id.rb_type_4 -> {
                tabType = 3
            }
            R.id.rb_type_5 -> {
                tabType = 4
            }
        }
        pageIndex = 1
        loadCollectList()
    }
    @Subscribe
    fun onCollectStatusChangeEvent(event: AppEventTypes.CollectStatusChangeEvent) {
        val articleId = event.id
        val list = adapter!!.getItems();
        for (index in 0 until list.size) {
            val itemBean=list[index]
            if(articleId==itemBean.id){
                itemBean.setIsFavorite(event.isFavorite())
                list[index]=itemBean
                adapter!!.notifyItemChanged(index)
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Empty BaseModel subclass, created on each load only to obtain the Retrofit service.
     */
    internal class CollectServiceProvider : BaseModel() {}
}
