/*
 * Shows a training plan's introduction, its suitable audience and its notes in a full-width dialog
 * anchored at the bottom of the screen. newInstance stores a TrainDetailBean in the arguments and
 * shows the dialog at once. onCreateView inflates the layout, binds the views and fills them from
 * that bean. onActivityCreated then sizes and animates the window.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.preview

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
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

class PlanIntroDialog :BaseDialogFragment(){

    companion object{
        //训练计划数据
        const val KEY_TRAIN_DETAIL_BEAN = "TRAIN_DETAIL_BEAN"

        /**
         * Shows the dialog immediately under the tag "PlanIntroDialog"; the returned value is
         * never null despite the nullable type.
         */
        fun newInstance(activity: FragmentActivity, trainDetailBean: TrainDetailBean): PlanIntroDialog? {
            val dialog = PlanIntroDialog()
            val bundle = Bundle()
            // Stored as an argument so the bean is still available when the fragment manager
            // recreates the dialog.
            bundle.putSerializable(KEY_TRAIN_DETAIL_BEAN, trainDetailBean)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "PlanIntroDialog")
            return dialog
        }
    }
    private val trainDetailBean: TrainDetailBean by lazy {
        // Read on first access. A dialog created without this argument throws here, because the
        // cast does not accept null.
        arguments?.getSerializable(KEY_TRAIN_DETAIL_BEAN) as TrainDetailBean
    }

    //关闭
    private lateinit var mCloseTv: ImageView

    //训练计划介绍
    private lateinit var mTvPlanIntro: TextView

    //训练计划适合对象
    private lateinit var mTvFitPerson:TextView

    //注意事项
    private lateinit var mTvNotice:TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must come before super.onActivityCreated, because the window rejects feature requests
        // once its content has been set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Any other orientation value leaves the height as it was.
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // For example, on a 2000 px tall screen where dpToPx(50f) gives 150, the
                    // dialog height becomes 1850 px.
                    params.height = DensityUtil2.getScreenHeight() - DensityUtil2.dpToPx(50f)
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    params.height = DensityUtil2.getScreenHeight() - DensityUtil2.dpToPx(10f)
                }
            }
            window.attributes = params
        }
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.plan_intro_dialog, container, true)
        initViews(view)
        return view
    }

    /**
     * Runs during onCreateView. Through initData, this is where trainDetailBean is first read, so
     * the arguments must already be set.
     */
    fun initViews(mView: View) {
        mCloseTv = mView.findViewById(R.id.iv_close)
        mTvPlanIntro = mView.findViewById(R.id.tv_planIntro)
        mTvFitPerson = mView.findViewById(R.id.tv_fitPerson)
        mTvNotice = mView.findViewById(R.id.tv_notice)

        mCloseTv.setOnClickListener {
            dismiss()
        }

        initData()
    }

    /**
     * Each text view shows the matching bean field directly, with no fallback for missing values.
     */
    private fun initData() {
        mTvPlanIntro.text = trainDetailBean.desc
        mTvFitPerson.text = trainDetailBean.fitPerson
        mTvNotice.text = trainDetailBean.notice
    }

}
