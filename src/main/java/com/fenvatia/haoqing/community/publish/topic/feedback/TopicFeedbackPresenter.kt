/*
 * Passes feedback text and its type name to SensorsTracker's trackTopicFeedback, and keeps the
 * host only so getView can return it.
 */
package com.fenvatia.haoqing.community.publish.topic.feedback

import analytics2.SensorsTracker

class TopicFeedbackPresenter(private val view: FeedbackContract.FeedbackHost) : FeedbackContract.FeedbackView {

    override fun submitFeedback(content: String, typeName: String) {
        SensorsTracker.getInstance().trackTopicFeedback(content, typeName)
    }

    fun getView(): FeedbackContract.FeedbackHost {
        return view
    }
}
