/*
 * Hosts the rope trainer's three training-mode entry buttons and sends each tap to its own
 * exercise screen. The layout is inflated into this view on construction, after which lazily
 * looked-up buttons each get a listener that opens the count, timed or free exercise screen with
 * the view's context.
 */
package com.fenvatia.haoqing.dralerex.views.main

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

class RopeV1MainTrainModeView: RelativeLayout {

    /**
     * Lazy lookups read mView, so they must only be touched after initView has assigned it;
     * earlier access throws because mView is lateinit.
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

    lateinit var mView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyleAttrs: Int) : super(context, attributeSet, defStyleAttrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        // With a non-null root the layout is attached as children of this view, and the returned
        // view is this view itself.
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
