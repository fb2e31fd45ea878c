/*
 * Receives open and close events from an expandable text view and does nothing with either.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import com.fenvatia.haoqing.ui.view.ExpandableTextView

class ExpandStateListener : ExpandableTextView.OpenAndCloseCallback {
    override fun onOpen() {
    }

    override fun onClose() {
    }
}
