/*
 * Shows a bottom sheet that lists baby and pet weighing modes and opens ScaleWithBabyActivity for
 * the chosen one. newInstance30 sets the theme, onCreateView inflates the binding and drops the
 * title, onActivityCreated sizes and animates the window, and onViewCreated wires the close
 * button, the list and its click handler.
 */
package scale.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.family.baby.ScaleWithBabyActivity
import com.fenvatia.haoqing.scale.activity.main.mode.ScaleBabyModeBean
import com.fenvatia.haoqing.scale.databinding.FragmentBabyOrPetModeBinding
import display.DensityUtil
import app.date.DensityUtils

class ScaleBabyModeDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var vb: FragmentBabyOrPetModeBinding
    private val adapter by lazy { ScaleBabyModeAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = FragmentBabyOrPetModeBinding.inflate(inflater, container, false)
        // A window feature has to be requested before content is added, which is why this runs
        // here during view creation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return vb.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            // Assigning the edited params back through setAttributes is what makes the window
            // apply them.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                // The qualified this is needed because a plain context inside window.apply would
                // resolve to the window's context. With a 2000 px screen at density 3, height is
                // 2000 - 240 = 1760 px, leaving an 80dp gap above the bottom-anchored sheet.
                height = DensityUtils.getScreenHeight(this@ScaleBabyModeDialog.context) - DensityUtil.dp2px(80f)
            }
            setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.ivClose?.click {
            dismiss()
        }

        vb.rvScaleBabyMode?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            // Any modeType other than 1 or 2 does nothing and leaves the dialog open.
            adapter.setOnItemClickListener { _, view, position ->
                val item = adapter.getItem(position)

                // 1：宝宝模式，2：宠物模式
                when (item.modeType) {
                    1 -> {
                        // Both branches pass the same 888 and differ only in the last argument,
                        // which carries the chosen modeType.
                        ScaleWithBabyActivity.start(view.context, 888, 1)
                        dismiss()
                    }

                    2 -> {
                        ScaleWithBabyActivity.start(view.context, 888, 2)
                        dismiss()
                    }
                }
            }
            // setList replaces any previous rows, so a recreated view shows the two modes once,
            // not twice.
            adapter.setList(buildModeList())
        }
    }

    /**
     * Add order fixes row order, baby first then pet; each bean carries a label string, a drawable
     * and the modeType the click handler switches on.
     */
    private fun buildModeList(): List<ScaleBabyModeBean> {
        val list = mutableListOf<ScaleBabyModeBean>()
        list.add(ScaleBabyModeBean(R.string.scale_baby_mode_name, R.drawable.ic_scale_family_baby_mode, 1))
        list.add(ScaleBabyModeBean(R.string.scale_pet_mode_name, R.drawable.ic_scale_family_pet_mode, 2))
        return list
    }

    companion object {
        @JvmStatic
        fun newInstance30(): ScaleBabyModeDialog {
            return ScaleBabyModeDialog().apply {
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme)
            }
        }
    }
}
