/*
 * Acts as a writable Kotlin property reference to mShareView on one CourseRecordShareDialog,
 * holding the same view type as the record share dialog.
 */
package com.fenvatia.scale.ui.activity.course.complete

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

internal class CourseMShareViewProperty(recordDialog: CourseRecordShareDialog) : MutablePropertyReference0(recordDialog) {
    override fun getName() = "mShareView"

    override fun getSignature() = "getMShareView()Lcom/fenvatia/maiwidget/ui/round/widget/GeneralRoundRelativeLayout;"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(CourseRecordShareDialog::class.java)

    /**
     * Reads go through the bound dialog, cast from the stored receiver.
     */
    override fun get() = (this.receiver as CourseRecordShareDialog).mShareView
    /**
     * Assigns a new value to the dialog's field, and a value of another view type fails the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as CourseRecordShareDialog).mShareView = value as GeneralRoundRelativeLayout?
    }
}
