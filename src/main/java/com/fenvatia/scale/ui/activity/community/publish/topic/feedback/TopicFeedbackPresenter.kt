/*
 * Forwards each submitted feedback text and its type name to the analytics tracker, and nothing is
 * passed back to the view.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.feedback

import analytics2.SensorsTracker

class TopicFeedbackPresenter(val view: TopicFeedbackContract.ReportView) :
    TopicFeedbackContract.MenstruationReportContract {

    override fun submitFeedback(content: String, typeName: String) {
        SensorsTracker.getInstance().trackFeedback(content, typeName)
    }
}
