/*
 * Lets the user pick a muscle on a body view that flips between front and back, then opens the
 * course list for that muscle's group. The presenter loads muscles for the muscleGroup argument,
 * and showMuscles feeds them into bodyView. Each selection change is matched to the bean on the
 * side currently shown with the same group, and updateView stores it in muscleBean and styles the
 * course button. Pressing that button starts GardaNiaCourseListActivity with productId and the
 * group id, then dismisses. Arguments come from newInstance, and the presenter observes the
 * fragment lifecycle from onCreate.
 */
package com.fenvatia.scale.gardania.course.muscle

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.DialogFasciaMuscleSelectBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.scale.gardania.course.detail.GardaNiaCourseListActivity
import com.fenvatia.scale.gardania.view.OnMuscleSelectListener
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

class GardaNiaMuscleDialog : BaseDialogFragment(), GardaNiaMuscleContract.View2 {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    lateinit var vb: DialogFasciaMuscleSelectBinding

    private val presenter by lazy { GardaNiaMusclePresenter(this) }

    private var muscleBean: GardaNiaMuscleBean? = null

    private val muscleGroup: String? by lazy {
        arguments?.getString(ARG_MUSCLE_GROUP)
    }
    private val productId: Int by lazy {
        // Falls back to -1 when arguments or the key are missing, and that value is passed on
        // unchanged to the course list.
        arguments?.getInt(ARG_PRODUCT_ID, -1) ?: -1
    }

    /**
     * These titles and colours are lazy, so they are read on first use in updateView, once the
     * fragment is attached.
     */
    private val hasCourseTitle: String by lazy {
        getString(R.string.fascia_muscle_select_title)
    }
    private val noneCourseTitle: String by lazy {
        getString(R.string.fascia_muscle_select_none)
    }
    private val hasCourseTitleColor: Int by lazy {
        ContextCompat.getColor(MainApplication.mContext, R.color.white)
    }
    private val noneCourseTitleColor: Int by lazy {
        ContextCompat.getColor(MainApplication.mContext, R.color.theme_text_color_80)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = DialogFasciaMuscleSelectBinding.inflate(inflater, container, false)
        // Together with setCanceledOnTouchOutside(false), this means the dialog closes only
        // through the close button or the course button.
        setCancelable(false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        presenter.loadMuscles(muscleGroup)
    }

    private fun initView() {
        // Clears the button and group name before any muscle is chosen, leaving the button
        // disabled.
        updateView(null)
        batchViewOnClick(arrayOf(vb.ivClose, vb.tvFasciaCurMuscleCourse, vb.tvFasciaMuscleFlip), 500) {
            if (this == vb.ivClose) {
                dismiss()
            } else if (this == vb.tvFasciaMuscleFlip) {
                vb.bodyView.flip()
                // The label names the side a flip would show: while the front is visible it shows
                // the back string.
                vb.tvFasciaMuscleFlip.text = if(vb.bodyView.isFront()) getString(R.string.fascia_muscle_back) else getString(R.string.fascia_muscle_front);
            } else if (this == vb.tvFasciaCurMuscleCourse) {
                // With no selection nothing is launched, but the dialog is still dismissed.
                muscleBean?.let {
                    val group = it.group
                    // A groupName of 0 or less means no string resource, so an empty name is
                    // passed and tracked.
                    val groupName = if(group.groupName > 0)getString(group.groupName) else ""
                    // -1 is passed as the scene id. GardaNiaCourseListPresenter treats a
                    // non-positive scene id as absent.
                    GardaNiaCourseListActivity.start(this.context, productId, group.groupId, -1, groupName)
                    // 按肌群
                    SensorsTracker.getInstance().trackFasciaCourseEntry("按肌群", groupName)
                }
                dismiss()
            }
        }
        vb.bodyView.setSelectChangListener(object : OnMuscleSelectListener {
            override fun onSelectChange(t: GardaNiaMuscleBean?) {
                // The result is taken from bodyView.data, not t itself; if no item on the shown
                // side has t's group, null is passed and the button is cleared.
                var selectBean: GardaNiaMuscleBean? = null
                t?.apply {
                    for (itemBean in vb.bodyView.data) {
                        if (vb.bodyView.isFront() == itemBean.isFront && t.group == itemBean.group) {
                            selectBean = itemBean
                            break;
                        }
                    }
                }
                updateView(selectBean)
            }
        })
    }

    private fun updateView(bean: GardaNiaMuscleBean?) {
        muscleBean = bean
        bean?.apply {
            // Only hasCourse == 1 enables the button; any other value shows noneCourseTitle in the
            // dimmer colour with no background.
            val hasCourse = bean.hasCourse == 1
            vb.tvFasciaCurMuscleCourse.text = if (hasCourse) hasCourseTitle else noneCourseTitle
            vb.tvFasciaCurMuscleCourse.setTextColor(if (hasCourse) hasCourseTitleColor else noneCourseTitleColor)
            if (hasCourse) vb.tvFasciaCurMuscleCourse.setBackgroundResource(R.drawable.btn_blue_radius_24dp) else vb.tvFasciaCurMuscleCourse.background = null
            vb.tvFasciaCurMuscleCourse.isEnabled = hasCourse
            if (bean.group.groupName > 0) {
                vb.tvFasciaCurMuscleGroupName.setText(bean.group.groupName)
            } else {
                vb.tvFasciaCurMuscleGroupName.text = ""
            }
        } ?: run {
            vb.tvFasciaCurMuscleCourse.text = ""
            vb.tvFasciaCurMuscleCourse.background = null
            vb.tvFasciaCurMuscleCourse.isEnabled = false
            vb.tvFasciaCurMuscleGroupName.text = ""
        }
    }

    override fun showMuscles(list: List<GardaNiaMuscleBean>) {
        vb.bodyView.setData(list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature must run before the dialog's content is set, which happens inside
        // super.onActivityCreated, so this call comes first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            // 背景空白处透明
            setBackgroundDrawableResource(android.R.color.transparent);
            val wlp = attributes;
            wlp.gravity = Gravity.CENTER
            // This is the screen width minus 22dp on each side; for example, 1080px at density 3
            // gives 1080 - 2 * 66 = 948px.
            wlp.width = DensityUtil2.getScreenWidth() - 2 * DensityUtil2.dpToPx(22f)
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = wlp;
            setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
        dialog?.setCanceledOnTouchOutside(false)

    }

    companion object Factory {
        private const val ARG_MUSCLE_GROUP = "FASCIA_GUN_MUSCLE_GROUP"
        private const val ARG_PRODUCT_ID = "FASCIA_GUN_PRODUCT_ID"

        @JvmStatic
        fun newInstance(muscleGroup: String?, productId: Int): GardaNiaMuscleDialog {
            val fragment = GardaNiaMuscleDialog()
            val args = Bundle()
            args.putString(ARG_MUSCLE_GROUP, muscleGroup)
            args.putInt(ARG_PRODUCT_ID, productId)
            fragment.arguments = args
            fragment.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return fragment
        }

    }
}
