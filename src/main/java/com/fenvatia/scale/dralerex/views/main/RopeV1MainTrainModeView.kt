/*
 * Custom RelativeLayout that inflates the rope V1 training mode panel into itself. Tapping a
 * button opens the count, timing or free exercise screen. Every constructor calls initView, and
 * the layout must be inflated before the lazy button lookups run, because each lookup searches
 * mView.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatia.scale.R
import com.fenvatia.haoqing.rope.exercise.freedom.ExerciseFreedomActivity
import com.fenvatia.haoqing.rope.exercise.num.ExerciseNumActivity
import com.fenvatia.haoqing.rope.exercise.time.ExerciseTimeActivity

class RopeV1MainTrainModeView : RelativeLayout {

    /**
     * inflate with this layout as root attaches the content and returns this layout, so mView
     * refers to the view itself.
     */
    lateinit var mView: View

    /**
     * Resolved on first access, which happens in initView right after inflation.
     */
    private val freedomModeBtn: ConstraintLayout by lazy {
        mView.findViewById(R.id.ropev1_main_train_freedom_btn)
    }

    private val countModeBtn: ConstraintLayout by lazy {
        mView.findViewById(R.id.ropev1_main_train_count_btn)
    }

    private val timeModeBtn: ConstraintLayout by lazy {
        mView.findViewById(R.id.ropev1_main_train_timing_btn)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // This must run before any button field is read; otherwise the lazy lookups would touch an
        // uninitialised mView.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_ropev1_main_train_mode, this)

        countModeBtn.setOnClickListener {
            ExerciseNumActivity.to(context)
        }
        timeModeBtn.setOnClickListener {
            ExerciseTimeActivity.to(context)
        }
        freedomModeBtn.setOnClickListener {
            ExerciseFreedomActivity.to(context)
        }
    }
}
