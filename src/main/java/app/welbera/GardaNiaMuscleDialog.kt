package app.welbera

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics2.SensorsTracker
import app.dialog.BaseDialogFragment
import app.gardania.callback.GardaNiaMuscleCallback
import app.ui.setThrottledClickListeners
import app.date.DensityUtils
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.haoqing.gardania.course.detail.GardaNiaCourseListActivity
import com.fenvatia.haoqing.gardania.databinding.DialogFasciaMuscleSelectBinding
import com.fenvatia.haoqing.resource.skin.R
import com.fenvatia.lib.application.BaseApplication

/**
 * Body-map dialog: the muscle tapped on the shown side decides the course button's text, colour
 * and enabled state.
 */
class GardaNiaMuscleDialog : BaseDialogFragment(), GardaNiaMuscleContract.MuscleListCallback {
    val presenter: GardaNiaMusclePresenter by lazy { createPresenter() }
    val muscleGroupArg: String? by lazy { resolveMuscleGroupArg() }
    private val productId: Int by lazy { resolveProductId() }
    /**
     * These lazy strings and colours are resolved on first read, which needs the fragment attached
     * for getString.
     */
    val selectTitle: String by lazy { resolveSelectTitle() }
    val noneText: String by lazy { resolveNoneText() }
    val whiteColor: Int by lazy { resolveWhiteColor() }
    val textColor80: Int by lazy { resolveTextColor80() }
    lateinit var binding: DialogFasciaMuscleSelectBinding
    private var selectedMuscle: GardaNiaMuscleBean? = null

    /**
     * Screen width minus a 22dp margin on each side, e.g. 1080px at density 3 gives 1080 - 66 * 2
     * = 948.
     */
    override fun normalWidthValue(): Int =
        DensityUtils.getScreenWidth(BaseApplication.mContext) -
            DensityUtils.dp2px(BaseApplication.mContext, 22f) * 2

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isSmallScreen: Boolean) {
        if (checkStateInvalid()) return
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = widthValue
        attributes.height = heightValue
        window.attributes = attributes
        window.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.statistics_sport_delete_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate, so the presenter observes the lifecycle before any view
        // exists.
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setFeatureNoTitle()
        DialogFasciaMuscleSelectBinding.inflate(inflater, container, false).also {
            binding = it
            // Back press and outside taps do not close it; only the close or course button
            // dismisses.
            isCancelable = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first so the listener and the empty course button exist before muscles
        // load.
        initData()
    }

    private fun initData() = presenter.onMuscleSelected(muscleGroupArg)

    private fun initView() {
        // Nothing is selected at start: course button blank, without background and disabled.
        updateCurrentMuscle(null)
        // The 500ms throttle keeps a double tap from launching the course list twice.
        setThrottledClickListeners(
            arrayOf(binding.ivClose, binding.tvFasciaCurMuscleCourse, binding.tvFasciaMuscleFlip),
            500L
        ) {
            if (this == binding.ivClose) {
                dismiss()
            } else if (this == binding.tvFasciaMuscleFlip) {
                binding.bodyView.toggleFront()
                // The label switches between the back and front strings opposite to the side now
                // shown.
                binding.tvFasciaMuscleFlip.text = if (binding.bodyView.isFront()) {
                    getString(com.fenvatia.haoqing.gardania.R.string.fascia_muscle_back)
                } else {
                    getString(com.fenvatia.haoqing.gardania.R.string.fascia_muscle_front)
                }
            } else if (this == binding.tvFasciaCurMuscleCourse) {
                // With no selection nothing is launched, but the dialog still dismisses.
                selectedMuscle?.let {
                    // groupName is a string resource id; 0 or less means none, so an empty name is
                    // passed on.
                    val groupName = if (it.group.groupName > 0) {
                        getString(it.group.groupName)
                    } else {
                        ""
                    }
                    GardaNiaCourseListActivity.launch(requireContext(), productId, it.group.groupId, -1, groupName)
                    SensorsTracker.getInstance().trackFascialFindCourse("\u6309\u808c\u7fa4", groupName)
                }
                dismiss()
            }
        }
        binding.bodyView.setSelectChangListener(object : GardaNiaMuscleCallback {
            override fun onMuscleSelected(muscle: GardaNiaMuscleBean?) {
                // Pick the muscle of the same group on the side currently shown
                val selected = if (muscle == null) {
                    null
                } else {
                    // Any tapped muscle maps to the first one in data with the same group on the
                    // shown side, or null if that side has none.
                    binding.bodyView.data.firstOrNull {
                        binding.bodyView.isFront() == it.isFront && muscle.group == it.group
                    }
                }
                updateCurrentMuscle(selected)
            }
        })
    }

    override fun onMusclesLoaded(muscles: List<GardaNiaMuscleBean>) {
        // Replaces the whole body data; the current selection is left as it was.
        binding.bodyView.data = muscles
    }

    private fun updateCurrentMuscle(muscle: GardaNiaMuscleBean?) {
        selectedMuscle = muscle
        // Only hasCourse == 1 counts; any other value gives the none text, grey colour and a
        // disabled button.
        val hasCourse = muscle?.hasCourse == 1
        if (muscle != null) {
            binding.tvFasciaCurMuscleCourse.text = if (hasCourse) selectTitle else noneText
            binding.tvFasciaCurMuscleCourse.setTextColor(if (hasCourse) whiteColor else textColor80)
            if (hasCourse) {
                binding.tvFasciaCurMuscleCourse.setBackgroundResource(
                    com.fenvatia.haoqing.res.common.R.drawable.btn_blue_radius_24dp
                )
            } else {
                binding.tvFasciaCurMuscleCourse.background = null
            }
            binding.tvFasciaCurMuscleCourse.isEnabled = hasCourse
            if (muscle.group.groupName > 0) {
                binding.tvFasciaCurMuscleGroupName.setText(muscle.group.groupName)
            } else {
                binding.tvFasciaCurMuscleGroupName.text = ""
            }
        } else {
            binding.tvFasciaCurMuscleCourse.text = ""
            binding.tvFasciaCurMuscleCourse.background = null
            binding.tvFasciaCurMuscleCourse.isEnabled = false
            binding.tvFasciaCurMuscleGroupName.text = ""
        }
    }

    private fun createPresenter(): GardaNiaMusclePresenter = GardaNiaMusclePresenter(this)

    private fun resolveMuscleGroupArg(): String? = arguments?.getString(ARG_MUSCLE_GROUP)

    /**
     * -1 when arguments are missing or lack the product id.
     */
    private fun resolveProductId(): Int = arguments?.getInt(ARG_PRODUCT_ID, -1) ?: -1

    private fun resolveSelectTitle(): String =
        getString(com.fenvatia.haoqing.gardania.R.string.fascia_muscle_select_title)

    private fun resolveNoneText(): String =
        getString(com.fenvatia.haoqing.gardania.R.string.fascia_muscle_select_none)

    private fun resolveWhiteColor(): Int = ContextCompat.getColor(BaseApplication.mContext, R.color.white)

    private fun resolveTextColor80(): Int =
        ContextCompat.getColor(BaseApplication.mContext, com.fenvatia.haoqing.res.common.R.color.theme_text_color_80)

    companion object {
        const val ARG_MUSCLE_GROUP = "FASCIA_GUN_MUSCLE_GROUP"
        const val ARG_PRODUCT_ID = "FASCIA_GUN_PRODUCT_ID"

        @JvmStatic
        fun newInstance(muscleGroup: String?, productId: Int) = GardaNiaMuscleDialog().apply {
            arguments = Bundle().also {
                it.putString(ARG_MUSCLE_GROUP, muscleGroup)
                it.putInt(ARG_PRODUCT_ID, productId)
            }
            setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
        }
    }
}
