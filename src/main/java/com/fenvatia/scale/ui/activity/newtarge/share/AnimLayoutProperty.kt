/*
 * Exposes the dialog's animLayout through Kotlin's mutable property-reference interface, sending
 * each get and set to the dialog instance passed in at construction.
 */
package com.fenvatia.scale.ui.activity.newtarge.share

import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the dialog's animLayout property.
internal class AnimLayoutProperty(targetCompletedShareDialog: TargetCompletedShareDialog) :
    MutablePropertyReference0(targetCompletedShareDialog) {

    /**
     * Both casts are unchecked, so a value that is not a NestedScrollView, or null, makes the cast
     * throw.
     */
    override fun set(obj: Any?) {
        (receiver as TargetCompletedShareDialog).animLayout = obj as NestedScrollView
    }

    override fun get(): Any? {
        return (receiver as TargetCompletedShareDialog).animLayout
    }

    override val name: String
        get() = "animLayout"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TargetCompletedShareDialog::class.java)
    }

    /**
     * JVM getter name plus return-type descriptor, which lets reflection match this reference to
     * the declared getter.
     */
    override fun getSignature(): String {
        return "getAnimLayout()Landroidx/core/widget/NestedScrollView;"
    }
}
