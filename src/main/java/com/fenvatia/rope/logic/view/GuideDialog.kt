/*
 * Shows a full-screen dimmed guide dialog that places an exercise-number block at a vertical
 * position given in its arguments. onActivityCreated sets up the window, and onCreateView inflates
 * the layout and hands it to initView. initView binds the views, wires the clicks, applies the top
 * margin, then calls adjustLayoutSizes, which resizes the block, icon and background through
 * changeLayoutHeight. Tapping the block or the rope image passes the view to mClickListener,
 * dismisses, and opens ExerciseNumActivity. Tapping the later row only notifies the listener and
 * dismisses.
 */
package com.fenvatia.rope.logic.view

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenvatia.scale.R
import app.date.DensityUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.rope.exercise.num.ExerciseNumActivity
import app.dialog.BaseDialogFragment

class GuideDialog : BaseDialogFragment() {
    lateinit var mClickListener: View.OnClickListener
    lateinit var mExerciseNumIv: AppCompatImageView
    lateinit var mLaterLl: LinearLayout
    lateinit var mNumBg: ImageView
    lateinit var mRopeBg: ImageView
    lateinit var mExerciseNumLl: ConstraintLayout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super because a window rejects feature requests
        // once content is added, and DialogFragment adds it in its own onActivityCreated.
        requireDialog().window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        requireDialog().window.setBackgroundDrawableResource(R.color.black_50)
        // Width and height are set on the window's attribute object so the semi-transparent
        // background spans the whole screen.
        val layoutParams = requireDialog().window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT  //宽度
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT  //高度
        requireDialog().setCanceledOnTouchOutside(true)/* false设置点击外部不消失，true设置点击外部消失*/
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.dialog_rope_guide, container,true)
        initView(mView)
        return mView
    }

    fun initView(mView: View) {
        // showY falls back to 0 when there are no arguments or the key is absent.
        val showY = arguments?.getInt("showY") ?: 0
        mExerciseNumLl = mView.findViewById(R.id.ll_exercise_num)
        mLaterLl = mView.findViewById(R.id.ll_later)
        mExerciseNumIv = mView.findViewById(R.id.iv_exercise_num)
        mNumBg = mView.findViewById(R.id.iv_num_bg)
        mRopeBg = mView.findViewById(R.id.iv_rope)

        mExerciseNumLl.setOnClickListener {
            // The listener hears of the click before the dialog closes and before any navigation.
            mClickListener?.onClick(it)
            dismiss()
            ExerciseNumActivity.to(activity)
        }
        mRopeBg.setOnClickListener {
            mClickListener?.onClick(it)
            dismiss()
            ExerciseNumActivity.to(activity)
        }
        mLaterLl.setOnClickListener {
            mClickListener?.onClick(it)
            dismiss()
        }
        var mLayoutPar = mExerciseNumLl.layoutParams as ConstraintLayout.LayoutParams
        // The status bar height is subtracted from showY: showY 600 with a 72 px bar gives a
        // margin of 528, and a missing showY of 0 gives a negative margin.
        mLayoutPar.topMargin = showY - StatusBarUtils.getStatusBarHeight(context)
        mExerciseNumLl.layoutParams = mLayoutPar

        adjustLayoutSizes()
    }

    /**
     * 调整控件大小以适配不同手机
     */
    private fun adjustLayoutSizes() {
        // Both branches make the same three calls and differ only in which dimension resources
        // they read.
        if (DensityUtils.isLargeScreen(context)) {
            // 调整 mExerciseNumLl 高
            val exerciseNumHeight = resources.getDimensionPixelSize(R.dimen.qb_px_100)
            // Passing 0 as the width keeps the block's width from the layout.
            changeLayoutHeight(mExerciseNumLl, exerciseNumHeight, 0)

            val exerciseNumIconSize = resources.getDimensionPixelSize(R.dimen.qb_px_45)
            changeLayoutHeight(mExerciseNumIv, exerciseNumIconSize, exerciseNumIconSize)

            val exerciseNumBgHeight = resources.getDimensionPixelSize(R.dimen.qb_px_173)
            // The background image takes the block's height, so it grows or shrinks with it, while
            // its width comes from its own dimension.
            changeLayoutHeight(mNumBg, exerciseNumHeight, exerciseNumBgHeight)

        } else {
            val exerciseNumHeight = resources.getDimensionPixelSize(R.dimen.qb_px_75)
            changeLayoutHeight(mExerciseNumLl, exerciseNumHeight, 0)

            val exerciseNumIconSize = resources.getDimensionPixelSize(R.dimen.qb_px_40)
            changeLayoutHeight(mExerciseNumIv, exerciseNumIconSize, exerciseNumIconSize)

            val exerciseNumBgHeight = resources.getDimensionPixelSize(R.dimen.qb_px_130)
            changeLayoutHeight(mNumBg, exerciseNumHeight, exerciseNumBgHeight)
        }
    }

    /**
     * A width of 0 means "leave the width alone", so this method can never set a width of exactly
     * 0; reassigning layoutParams makes the view lay out again.
     */
    fun changeLayoutHeight(view: View, height: Int, width:Int) {
        val params = view.layoutParams
        params.height = height
        if(width!=0) {
            params.width = width
        }
        view.layoutParams = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
