/*
 * Loads a paged list of collected items of one type from a web service and shows it in a
 * pull-to-refresh RecyclerView, with a radio group that switches the type. init, run from
 * onViewCreated, registers for EventBus events, reads tabType from the arguments, wires the
 * adapter and refresh listener, then sends the first request. The shared fields pageNumber and
 * tabType drive every request: pull-down and a tab change reset pageNumber to 1 so the list is
 * replaced, and pull-up appends the next page. Favorite-status events update the matching row in
 * place.
 */
package com.fenvatia.haoqing.ui.activity.setting.collect

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.eventbus.CollectEvents
import com.fenvatia.haoqing.logic.http.WeightDataHttpService
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.DatabaseProvider
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentSettingCollectBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SuggentCollectFragment:
    BaseMVPViewBindingFragment<IBasePresenter, FragmentSettingCollectBinding>(),RadioGroup.OnCheckedChangeListener {

    class ServiceProvider : DatabaseProvider() {}

    /**
     * Next page to request, counted from 1; when it is 1 the response replaces the list instead of
     * appending to it. For example, the first load fetches page 1 and leaves 2 here, so a pull-up
     * then fetches page 2 and appends it.
     */
    private var pageNumber = 1
    private var adapter: CollectListAdapter? = null
    /**
     * 类型标识
     */
    var tabType = 0


    /**
     * Asks for page pageNumber of tabType with 20 items per page, runs the call on the IO
     * scheduler and handles the result on the main thread.
     */
    private fun requestCollectList() {
        ServiceProvider().getRetrofitService(WeightDataHttpService::class.java)
            .getBodyDetailCollectList(tabType, pageNumber, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(context) {
                override fun onNext(response: HttpResponse<JSONObject>) {
                    super.onNext(response)
                    if (response.data != null) {
                        val data = response.data
                        // A response without "rows" changes nothing, including pageNumber, so the
                        // next pull-up asks for the same page again.
                        if (data!!.containsKey("rows")) {
                            val beans = JSON.parseArray(
                                data.getJSONArray("rows").toJSONString(), CollectBean::class.java)
                            if (beans != null && beans.isNotEmpty()) {
                                binding.nodataLayout.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                if (pageNumber == 1) {
                                    adapter!!.beans = beans
                                } else {
                                    adapter!!.beans = adapter!!.beans + beans
                                }
                            } else { // 无数据情況.
                                // An empty later page keeps the list already shown; only an empty
                                // first page switches to the no-data layout.
                                if (pageNumber == 1) {
                                    binding.nodataLayout.visibility = View.VISIBLE
                                    binding.recyclerView.visibility = View.GONE
                                }
                            }
                            // Advanced whenever "rows" is present, even for an empty page.
                            pageNumber++
                        }
                        // Reached only when data is non-null; onComplete and onError also stop the
                        // refresh indicator, so a null data response still ends it.
                        binding.recyclerView.onRefreshComplete()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    binding.recyclerView.onRefreshComplete()
                    binding.pdLoading.visibility = View.GONE
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.recyclerView.onRefreshComplete()
                    binding.pdLoading.visibility = View.GONE
                }
            })
    }


    private fun init() {
        // The guard keeps a second pass through init from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        arguments?.let {
            tabType = it.getInt("tabType")
        }

        adapter = CollectListAdapter(context, 0)
        binding.recyclerView.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.recyclerView.recyclerView.adapter = adapter
        binding.recyclerView.mode = PullToRefreshBase.Mode.BOTH
        binding.recyclerView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView?> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                binding.recyclerView.isRefreshing = true
                // Reset before the request so the response replaces the list.
                pageNumber = 1
                requestCollectList()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                // Keeps pageNumber as left by the last response, so this fetches the following
                // page.
                requestCollectList()
            }
        })
        binding.rgType.setOnCheckedChangeListener(this)
        binding.pdLoading.visibility = View.VISIBLE
        // Checking the first button fires onCheckedChanged if the checked id changes. That remaps
        // tabType and sends its own request, so the request here is sent only when it was checked.
        val firstChecked = binding.rgType.checkedRadioButtonId == binding.rgType.getChildAt(0).id
        binding.rgType.getChildAt(0).performClick()
        if (firstChecked) {
            requestCollectList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Maps the five radio ids to types 0 to 4; an unknown id keeps the current tabType but
        // still reloads from page 1.
        tabType = when (checkedId) {
            R.id.rb_type_1 -> {
                0
            }
            R.id.rb_type_2 -> {
                1
            }
            R.id.rb_type_3 -> {
                2
            }
            R.id.rb_type_4 -> {
                3
            }
            R.id.rb_type_5 -> {
                4
            }
            else -> {
                tabType
            }
        }
        pageNumber = 1
        requestCollectList()
    }

    @Subscribe
    fun onCollectStatusChangeEvent(statusChange:CollectEvents.CollectEvent) {
        var id = statusChange.id
        // Stops at the first bean whose id matches, updates its favorite flag and redraws only
        // that row; if no id matches, nothing changes.
        adapter!!.beans.let {
            for ((index, bean:CollectBean) in it.withIndex()) {
                if (id == bean.id) {
                    bean.isFavorite = statusChange.isFavorite
                    it[index] = bean
                    adapter!!.notifyItemChanged(index)
                    break
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

}
