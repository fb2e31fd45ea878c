/*
 * Gives read and write access to the dialog's shareView as a Kotlin mutable property reference,
 * forwarding every call to the dialog held as receiver.
 */
package com.fenvatia.scale.ui.activity.newtarge.share

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the dialog's shareView property.
internal class ShareViewProperty(targetCompletedShareDialog: TargetCompletedShareDialog) :
    MutablePropertyReference0(targetCompletedShareDialog) {

    /**
     * A value that is not a ConstraintLayout, or null, makes the cast throw before the field
     * changes.
     */
    override fun set(obj: Any?) {
        (receiver as TargetCompletedShareDialog).shareView = obj as ConstraintLayout
    }

    override fun get(): Any? {
        return (receiver as TargetCompletedShareDialog).shareView
    }

    override val name: String
        get() = "shareView"

    /**
     * Reports the dialog class as the owner, so reflection treats shareView as one of its members.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TargetCompletedShareDialog::class.java)
    }

    override fun getSignature(): String {
        return "getShareView()Landroidx/constraintlayout/widget/ConstraintLayout;"
    }
}
