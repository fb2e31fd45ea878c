/*
 * Declares the presenter and view contracts for a weight history screen. The view supplies the
 * selected family member, display type, page status and the last loaded date and items. The
 * presenter loads, reloads, pages or jumps to a date, and answers through renderLoad, the
 * empty-state methods or delectSucc.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import android.content.Context
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberInfoBean
import com.fenvatia.haoqing.ui.activity.zalvadex.history.adapter.WeightHistoryGroup
import com.fenvatia.haoqing.ui.activity.zalvadex.history.adapter.WeightHistoryItem
import com.fenvatia.haoqing.ui.base.IBasePresenter
import java.util.Date

class NewWeightHistoryContract {
    interface Presenter: IBasePresenter{
        fun loadData()
        fun reload()
        fun loadMore()
        fun loadDataAt(date: Date)
        /**
         * Selected groups are passed keyed by Int, the same map type that delectSucc receives on
         * the view.
         */
        fun deleteSelected(delectMap:Map<Int,WeightHistoryGroup>)
        /**
         * Its signature matches BaseDestroyPresenter.onDestroy, so a presenter extending that
         * class satisfies this member with its disposal logic.
         */
        fun onDestroy()
        fun initData()
    }

    interface NewWeightHistoryView{
        fun getContext(): Context
        fun finish()
        fun getFamilyMemberInfo(): FamilyMemberInfoBean
        fun getFamilyUserBase(): UserBase
        fun isFamilyMemberNew():Boolean
        fun isRelativeFamilyOrFriends():Boolean

        fun getShowType(): Int
        fun getLastDate():Date
        fun getLastHistoryData():List<WeightHistoryItem>
        fun renderLoad(isLoadMore:Boolean,lastDate:Date,items:List<WeightHistoryItem>)
        fun showNoDataView()
        fun setEmptyData()
        fun delectSucc(delectMap:Map<Int,WeightHistoryGroup>)
        fun getPageStatus(): Int
        fun getShowDateNum():Int
    }
}
