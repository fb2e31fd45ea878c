/*
 * Shows a plan's description, suitable audience and notice in a dialog pinned to the bottom of the
 * screen. show packs the TrainDetailBean into the arguments under TRAIN_DETAIL_BEAN and shows the
 * fragment. onCreateView inflates the layout and calls bindViews, which looks up the views and
 * fills them through initData; that is the first read of the lazy trainDetail. onActivityCreated
 * runs after the views exist and makes the window transparent, full width and nearly screen high,
 * then sets its animation.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.date.DensityUtils
import app.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean

class PlanIntroDialog : BaseDialogFragment() {
    companion object {
        const val TRAIN_DETAIL_BEAN = "TRAIN_DETAIL_BEAN"
        /**
         * 展示计划简介弹窗
         * @param activity FragmentActivity
         * @param trainDetailBean TrainDetailBean
         * @return PlanIntroDialog？
         */
        fun show(activity: FragmentActivity, trainDetailBean: TrainDetailBean): PlanIntroDialog? {
            // Returns the fragment it just created, so the nullable return type never holds null
            // here; PlanIntroDialog is the tag the fragment manager files it under.
            val dialogFragment = PlanIntroDialog()
            val bundle = Bundle()
            bundle.putSerializable(TRAIN_DETAIL_BEAN, trainDetailBean)
            dialogFragment.arguments = bundle
            dialogFragment.show(activity.getSupportFragmentManager(), "PlanIntroDialog")
            return dialogFragment
        }
    }

    /**
     * Lazy, so the arguments are read only when initData first runs; the cast needs the bundle set
     * by show to hold the bean.
     */
    private val trainDetail: TrainDetailBean by lazy { readTrainDetailBean() }

    private fun readTrainDetailBean()=arguments?.getSerializable(TRAIN_DETAIL_BEAN) as TrainDetailBean

    lateinit var mCloseTv: ImageView
    lateinit var mTvPlanIntro: TextView
    lateinit var mTvFitPerson: TextView
    lateinit var mTvNotice: TextView

    private fun initData() {
        mTvPlanIntro.text = trainDetail.desc
        mTvFitPerson.text = trainDetail.fitPerson
        mTvNotice.text = trainDetail.notice
    }

    /**
     * Views are looked up before initData writes to them, since reading an unset lateinit field
     * throws; the close icon only dismisses.
     */
    fun bindViews(mView: View) {
        mCloseTv = mView.findViewById(R.id.iv_close)
        mTvPlanIntro = mView.findViewById(R.id.tv_planIntro)
        mTvFitPerson = mView.findViewById(R.id.tv_fitPerson)
        mTvNotice = mView.findViewById(R.id.tv_notice)
        mCloseTv.setOnClickListener { dismiss() }
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialogWindow = getDialog()?.getWindow()
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialogWindow.getAttributes()
            lp.gravity = Gravity.BOTTOM // 底部
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            when (getResources().getConfiguration().orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Portrait leaves a 50dp gap above the dialog: on a 2000px screen at density 3
                    // the height is 2000 - 150 = 1850px. Landscape leaves 10dp, and any other
                    // orientation keeps the height already in the attributes.
                    lp.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 50f)
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    lp.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 10f)
                }
            }
            dialogWindow.setAttributes(lp)
        }
        dialog?.getWindow()?.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.plan_intro_dialog, container, true)
        bindViews(view)
        dialog?.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }
}
