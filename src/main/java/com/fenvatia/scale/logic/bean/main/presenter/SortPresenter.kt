/*
 * Fetches the module ranking and saves a new module order through MainNetApi. Each ranking string
 * is parsed into one list of ModuleRankBean, and the groups go back to the SortContract view. A
 * successful save does not call the view; it posts a ModuleSortSavedEvent on the default EventBus.
 */
package com.fenvatia.scale.logic.bean.main.presenter

import android.content.Context
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.logic.bean.main.bean.MainDataBean
import com.fenvatia.scale.logic.bean.main.net.MainNetApi
import org.greenrobot.eventbus.EventBus
import unnamed.FoodEvents

class SortPresenter(private val mView: SortContract.ReportView) : SortContract.MenstruationReportContract {
    /**
     * Created on first use, then shared by both requests.
     */
    private val mainModel: MainNetApi by lazy { MainNetApi() }

    override fun requestModuleRank() {
        mainModel.getModuleRankList().subscribe(object : HttpResponseObserver<HttpResponse<List<String>>>(mView.context()) {
            override fun onNext(httpResp: HttpResponse<List<String>>) {
                super.onNext(httpResp)
                if (httpResp.result.code == 0) {
                    val t = httpResp.data
                    val lists = mutableListOf<List<MainDataBean.ModuleRankBean>>()
                    // Each entry is a JSON array string holding one group of modules
                    if (t != null && t.isNotEmpty()) {
                        for (s in t) {
                            lists.add(FDJsonUtil.parseList(s, MainDataBean.ModuleRankBean::class.java))
                        }
                        // Null or empty data skips this call, so the view gets no update rather
                        // than an empty list.
                        mView.getModuleRank(lists)
                    }
                }
            }
        })
    }

    override fun saveModuleSort(moduleTypeList: String) {
        mainModel.saveModuleSort(moduleTypeList).subscribe(SaveCallback(mView.context()))
    }

    /**
     * Nested rather than inner, so it holds no presenter reference and needs only a Context for
     * the observer.
     */
    class SaveCallback(context: Context) : HttpResponseObserver<HttpResponse<String>>(context) {

        override fun onNext(httpResp: HttpResponse<String>) {
            super.onNext(httpResp)
            if (httpResp.result.code == 0) {
                EventBus.getDefault().post(FoodEvents.ModuleSortSavedEvent())
            }
        }
    }
}
