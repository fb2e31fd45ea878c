/*
 * Shows a full-screen dimmed guide dialog with the same window setup as GuideDialog. onCreateView
 * inflates the layout and calls initView, which binds a close text and a frame. Only a tap on the
 * frame dismisses the dialog, besides a touch outside it.
 */
package com.fenvatia.rope.logic.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.scale.R
import app.dialog.BaseDialogFragment

class GuideDialog2 : BaseDialogFragment() {
    lateinit var mFl: FrameLayout
    lateinit var mCloseTv: TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // As in GuideDialog, the feature request has to come before super, which adds the dialog's
        // content.
        requireDialog().window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        requireDialog().window.setBackgroundDrawableResource(R.color.black_50)
        val layoutParams = requireDialog().window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireDialog().setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.dialog_rope_guide2, container,true)
        initView(mView)
        return mView
    }

    fun initView(mView: View) {
        // The close text is bound, but it gets no click handler here.
        mCloseTv  = mView.findViewById(R.id.tv_close)
        mFl  = mView.findViewById(R.id.fl)

        // A tap anywhere on the frame closes the dialog, without notifying anyone.
        mFl.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
