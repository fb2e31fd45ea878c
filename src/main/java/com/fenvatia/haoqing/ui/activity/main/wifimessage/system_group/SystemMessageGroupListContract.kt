/*
 * Links the system-notification list screen to its presenter: the view supplies a Context and
 * receives message rows, and the presenter loads them in getData.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group

import android.content.Context
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface SystemMessageGroupListContract {

    interface View2{
        fun refreshData(items: List<MessageCenterTable>)

        fun getContext(): Context
    }

    interface Presenter : IBasePresenter{
        /** 获取数据  */
        fun getData()
    }
}
