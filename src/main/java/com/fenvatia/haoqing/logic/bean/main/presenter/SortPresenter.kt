/*
 * Fetches and saves the module order through MainRepository for a SortContract.SortView. Loading
 * turns each JSON string from the server into a list of ModuleRankBean and hands all groups to the
 * view. Saving sends the module types as one comma-separated string and posts a
 * ModuleRankSavedEvent over EventBus on success.
 */
package com.fenvatia.haoqing.logic.bean.main.presenter

import android.content.Context
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean
import events.MainEvents
import model.MainRepository
import org.greenrobot.eventbus.EventBus

/**
 * 排序
 */
class SortPresenter(// view
    private val mView: SortContract.SortView
) :
    SortContract.Presenter {

    /**
     * Created on first use by either load or save, so constructing the presenter alone does not
     * build a repository.
     */
    private val mainModel by lazy { MainRepository() }

    override fun loadModuleRank() {
        mainModel.getModuleRankList()
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<List<String>>>(mView.context()) {
                override fun onNext(response: HttpResponse<List<String>>) {
                    super.onNext(response)
                    // Only code 0 counts as success; any other code is dropped here without
                    // calling the view.
                    if (response.result.code == 0) {
                        val mutableList = response.data
                        val mutableListSort=ArrayList<List<MainDataBean.ModuleRankBean>>()
                        mutableList?.let {
                            // Null or empty data skips the view callback entirely, so
                            // getModuleRank is never called with an empty list.
                            if(it.isNotEmpty()){
                                it.forEach {
                                    // Each string is itself a JSON array, so two strings yield two
                                    // inner lists in the same order.
                                    mutableListSort.add(FDJsonUtil.jsonToList<MainDataBean.ModuleRankBean>(it, MainDataBean.ModuleRankBean::class.java))
                                }
                                mView.getModuleRank(mutableListSort)
                            }

                        }

                    }
                }

            })
    }

    override fun saveModuleRank(moduleTypeList: ArrayList<Int>) {
        // For example, [3, 1, 2] becomes "3,1,2", and an empty list sends an empty string.
        val moduleRankStr=moduleTypeList.joinToString(",") { it.toString()}
        mainModel.saveModuleRank(moduleRankStr)
            .subscribe(SaveModuleRankObserver(mView.context()))
    }
    class SaveModuleRankObserver internal constructor(context: Context)  : SimpleErrorToastDisposableObserver<HttpResponse<String>>(context) {
        override fun onNext(response: HttpResponse<String>) {
            super.onNext(response)
            if (response.result.code == 0) {
                // Others learn that the order was stored only through this event; the presenter
                // does not call back into the view.
                EventBus.getDefault().post(MainEvents.ModuleRankSavedEvent())
            }

        }

    }
}
