/*
 * Defines the view and presenter pair for module ordering. The presenter loads and saves the rank,
 * and the view receives the loaded rank as groups of ModuleRankBean lists.
 */
package com.fenvatia.haoqing.logic.bean.main.presenter

import android.content.Context
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface SortContract {
    interface SortView {
        fun isFinish(): Boolean
        fun context(): Context

        fun getModuleRank(data:List<List<MainDataBean.ModuleRankBean>>)
    }

    interface Presenter : IBasePresenter {
        fun loadModuleRank()
        fun saveModuleRank(moduleTypeList:ArrayList<Int>)
    }
}
