/*
 * Pairs the view and presenter interfaces for the message push settings screen: the presenter
 * fetches or saves settings, and the view receives fetched settings through getNotifySetting.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.presenter

import android.content.Context
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.haoqing.ui.base.BaseView
import com.fenvatia.haoqing.ui.base.IBasePresenter

class MessagePushSettingContract {
    /**
     * context and isFinish let a presenter reach the screen and check whether it is closing before
     * touching it.
     */
    interface MessagePushSettingView:BaseView<IBasePresenter>{
        fun getNotifySetting(messagePushNotifySettingBean:MessagePushSettingBean)
        fun context():Context
        fun isFinish() :Boolean
    }

    /**
     * Push settings are saved as a raw string, while menstrual settings travel in their own bean.
     */
    interface Presenter:IBasePresenter{
        fun notifySettingGet()
        fun notifySettingSave(data:String)
        fun saveMenstrualSettings(bean: MenstrualSetBean)

    }
}
