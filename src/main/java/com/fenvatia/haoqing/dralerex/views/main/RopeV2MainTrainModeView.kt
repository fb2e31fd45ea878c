package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.group.choose.RopeV2CombinationChooseActivity
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums

class RopeV2MainTrainModeView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    lateinit var mView: View

    // Gate for every mode button; blocks all clicks until a check is supplied
    private var checkConnectFunction: () -> Boolean = {
        false
    }

    /**
     * Resolved on first access, which happens in initView right after mView is assigned.
     */
    private val freedomModeBtn by lazy { mView.findViewById<ConstraintLayout>(R.id.dralerex_main_train_freedom_btn) }
    private val countModeBtn by lazy { mView.findViewById<ConstraintLayout>(R.id.dralerex_main_train_count_btn) }
    private val timeModeBtn by lazy { mView.findViewById<ConstraintLayout>(R.id.dralerex_main_train_timing_btn) }
    private val groupModeBtn by lazy { mView.findViewById<ConstraintLayout>(R.id.dralerex_main_train_combination_btn) }

    private fun initView(context: Context) {
        // Must run before any button is touched, because the lazy lookups read mView and reading
        // it earlier throws. With a non-null root, inflate attaches the layout to this view.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_train_mode, this)
        countModeBtn.setOnClickListener {
            // The gate is read at click time, so a check supplied after construction still
            // applies.
            if (checkConnectFunction()) {
                RopeV2TrainStartActivity.start(context, RopeV2Enums.TrainMode.COUNT, null)
            }
        }
        timeModeBtn.setOnClickListener {
            if (checkConnectFunction()) {
                RopeV2TrainStartActivity.start(context, RopeV2Enums.TrainMode.TIME, null)
            }
        }
        freedomModeBtn.setOnClickListener {
            if (checkConnectFunction()) {
                RopeV2TrainStartActivity.start(context, RopeV2Enums.TrainMode.FREEDOM, null)
            }
        }
        groupModeBtn.setOnClickListener {
            if (checkConnectFunction()) {
                RopeV2CombinationChooseActivity.gotoActivity(context)

            }
        }
    }

    /**
     * Replaces the gate for all four buttons; it is not combined with the previous check.
     */
    fun setCheckFunction(newFun: () -> Boolean) {
        checkConnectFunction = newFun
    }
}
