/*
 * Dialog that shows muscles on a body view, lets the user flip between front and back and pick a
 * muscle, then opens the course list for that muscle's group. newInstance puts the group string
 * and product id into the arguments. The presenter is registered as a lifecycle observer in
 * onCreate and asked for muscles in onViewCreated. It returns them through showMuscleList, which
 * hands them to the body view. Each selection change goes through updateMuscle, which stores the
 * current muscle and sets the course button's text, color, background and enabled state.
 */
package com.fenvatia.haoqing.gardania.course.muscle

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.R
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.haoqing.gardania.course.detail.GardaNiaCourseListActivity
import com.fenvatia.haoqing.gardania.databinding.DialogFasciaMuscleSelectBinding
import com.fenvatia.haoqing.gardania.view.MuscleSelectListener
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

class GardaNiaMuscleDialog : BaseDialogFragment(),
    GardaNiaMuscleContract.View2 {

    companion object {
        private const val MUSCLE_GROUP_KEY = "FASCIA_GUN_MUSCLE_GROUP"
        private const val PRODUCT_ID_KEY = "FASCIA_GUN_PRODUCT_ID"

        @JvmStatic
        fun newInstance(muscleGroup: String?, productId: Int): GardaNiaMuscleDialog {
            return GardaNiaMuscleDialog().apply {
                arguments = Bundle().apply {
                    putString(MUSCLE_GROUP_KEY, muscleGroup)
                    putInt(PRODUCT_ID_KEY, productId)
                }
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }


    private val presenter by lazy {
        GardaNiaMusclePresenter(this)
    }

    private val muscleGroup by lazy {
        arguments?.getString(MUSCLE_GROUP_KEY)
    }

    /**
     * Falls back to -1 when there are no arguments; the value is passed unchanged to the course
     * list.
     */
    private val productId by lazy {
        arguments?.getInt(PRODUCT_ID_KEY, -1) ?: -1
    }

    /**
     * Muscle shown in the footer; null means nothing is selected and the course button is
     * disabled.
     */
    private var currentMuscle: GardaNiaMuscleBean? = null

    private val hasCourseTitle by lazy {
        getString(R.string.fascia_muscle_select_title)
    }

    private val noneCourseTitle by lazy {
        getString(R.string.fascia_muscle_select_none)
    }

    private val hasCourseTitleColor by lazy {
        ContextCompat.getColor(BaseApplication.mContext, R.color.white)
    }

    private val noneCourseTitleColor by lazy {
        ContextCompat.getColor(BaseApplication.mContext, R.color.theme_text_color_80)
    }

    /**
     * Screen width minus a 22 dp margin on each side; for example, a 1080 px screen at density 3
     * gives 1080 - 66 * 2 = 948 px.
     */
    override fun normalWidthValue() =
        DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dpToPx(
            BaseApplication.mContext, 22f
        ) * 2

    override fun requestRestLayoutParams() = true

    override fun resetScreenLayoutParams(changeToLandscape: Boolean) {
        if (checkStateInvalid()) return
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // The attributes are edited and then assigned back, because the window applies layout
            // changes when they are assigned.
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = widthValue
            lp.height = heightValue
            window.attributes = lp
            window.setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
    }

    lateinit var vb: DialogFasciaMuscleSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so the presenter follows the dialog's whole
        // lifecycle.
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        vb = DialogFasciaMuscleSelectBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not dismiss the dialog; only the close button or the
        // course button does.
        isCancelable = false
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before loading, so the footer starts empty and the listeners are in
        // place.
        initView()
        initData()
    }

    private fun initData() {
        presenter.loadMuscles(muscleGroup)
    }

    private fun initView() {
        updateMuscle(null)

        // One click handler for three views, with a 500 ms interval passed to batchViewOnClick;
        // inside the lambda, this is the clicked view.
        arrayOf<View>(
            vb.ivClose,
            vb.tvFasciaCurMuscleCourse,
            vb.tvFasciaMuscleFlip
        ).batchViewOnClick(500L) {
            when (this) {
                vb.ivClose -> dismiss()
                vb.tvFasciaMuscleFlip -> {
                    vb.bodyView.flip()
                    // The label names the side the user would flip to, so it reads back while the
                    // front is shown.
                    vb.tvFasciaMuscleFlip.text = if (vb.bodyView.isFront()) {
                        getString(R.string.fascia_muscle_back)
                    } else {
                        getString(R.string.fascia_muscle_front)
                    }
                }
                vb.tvFasciaCurMuscleCourse -> {
                    // With no muscle selected the click only dismisses. Otherwise it opens the
                    // course list with the product id, the group id and -1, and tracks a fixed
                    // entry label with the group name.
                    currentMuscle?.apply {
                        val group = this.group
                        // A groupName of 0 or less is not a string resource, so an empty name is
                        // sent.
                        val groupName = if (group.groupName > 0) {
                            getString(group.groupName)
                        } else {
                            ""
                        }
                        GardaNiaCourseListActivity.start(
                            this@batchViewOnClick.context,
                            productId,
                            group.groupId,
                            -1,
                            groupName
                        )
                        SensorsTracker.getInstance().trackFasciaCourseEntry("按肌群", groupName)
                    }
                    // The dialog is dismissed whether or not a muscle was selected.
                    dismiss()
                }
            }
        }

        vb.bodyView.setSelectChangListener(object : MuscleSelectListener {
            override fun onSelectChange(selectedMuscle: GardaNiaMuscleBean?) {
                // pick the muscle on the currently shown side that belongs to the selected group
                val muscle: GardaNiaMuscleBean? = if (selectedMuscle != null) {
                    // firstOrNull makes only one muscle per group and side current; the result is
                    // null when the shown side has no muscle of that group.
                    vb.bodyView.getData().firstOrNull {
                        vb.bodyView.isFront() == it.isFront() && selectedMuscle.group == it.group
                    }
                } else {
                    null
                }
                updateMuscle(muscle)
            }
        })
    }

    /**
     * When hasCourse equals 1, the course button is enabled, shows the title text in white and
     * gets the blue background. Any other value shows the no-course text in the muted color,
     * removes the background and disables the button.
     */
    private fun updateMuscle(muscle: GardaNiaMuscleBean?) {
        this.currentMuscle = muscle
        muscle?.apply {
            val hasCourse = this.hasCourse == 1
            vb.tvFasciaCurMuscleCourse.text = if (hasCourse) hasCourseTitle else noneCourseTitle
            vb.tvFasciaCurMuscleCourse.setTextColor(if (hasCourse) hasCourseTitleColor else noneCourseTitleColor)
            if (hasCourse) {
                // 设置背景
                vb.tvFasciaCurMuscleCourse.setBackgroundResource(R.drawable.btn_blue_radius_24dp)
            } else {
                vb.tvFasciaCurMuscleCourse.background = null
            }
            vb.tvFasciaCurMuscleCourse.isEnabled = hasCourse
            if (group.groupName > 0) {
                vb.tvFasciaCurMuscleGroupName.setText(group.groupName)
            } else {
                vb.tvFasciaCurMuscleGroupName.text = ""
            }
        } ?: kotlin.run {
            vb.tvFasciaCurMuscleCourse.text = ""
            vb.tvFasciaCurMuscleCourse.background = null
            vb.tvFasciaCurMuscleCourse.isEnabled = false
            vb.tvFasciaCurMuscleGroupName.text = ""
        }
    }

    override fun showMuscleList(gardaNiaMuscles: List<GardaNiaMuscleBean>) {
        // The list handed over here is what selection events later search through getData.
        vb.bodyView.data = gardaNiaMuscles
    }
}
