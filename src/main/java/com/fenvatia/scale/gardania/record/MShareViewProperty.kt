/*
 * Acts as a writable Kotlin property reference bound to one GardaNiaRecordShareDialog, reading and
 * writing that dialog's mShareView.
 */
package com.fenvatia.scale.gardania.record

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

internal class MShareViewProperty(dialog: GardaNiaRecordShareDialog) : MutablePropertyReference0(dialog) {
    override fun getName() = "mShareView"

    override fun getSignature() = "getMShareView()Lcom/fenvatia/maiwidget/ui/round/widget/GeneralRoundRelativeLayout;"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(GardaNiaRecordShareDialog::class.java)

    /**
     * Both get and set cast the bound receiver back to the dialog.
     */
    override fun get() = (this.receiver as GardaNiaRecordShareDialog).mShareView
    /**
     * Any value that is neither null nor a GeneralRoundRelativeLayout fails the cast with
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as GardaNiaRecordShareDialog).mShareView = value as GeneralRoundRelativeLayout?
    }
}
