/*
 * Pairs a view that supplies its current activity with a presenter that submits feedback content
 * together with a type name.
 */
package com.fenvatia.haoqing.community.publish.topic.feedback

import android.app.Activity
import com.fenvatia.haoqing.ui.base.IBasePresenter

/**
 * 话题反馈
 *
 **/
class TopicFeedbackContract {

    interface View2 {

        fun getCurrActivity(): Activity
    }

    interface Presenter : IBasePresenter {

        fun submitFeedback(content: String, typeName: String)
    }
}
