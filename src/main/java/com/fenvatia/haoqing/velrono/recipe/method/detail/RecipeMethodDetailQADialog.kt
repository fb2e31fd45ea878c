/*
 * Shows a bottom sheet listing question-and-answer entries passed in through the fragment
 * arguments. newInstance stores the list in a Bundle, qaList lazily reads it back, onCreateView
 * sets up the sheet and inflates the binding, and onViewCreated wires the close button, list,
 * footer and adapter. Because binding is lateinit, onViewCreated depends on onCreateView having
 * run first.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import com.fenvatia.haoqing.velrono.databinding.FragmentRecipeMethodDetailQaBinding
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipQAAdapter
import com.fenvatia.utils.common.DensityUtils
import java.io.Serializable

class RecipeMethodDetailQADialog : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentRecipeMethodDetailQaBinding

    private val qaAdapter by lazy { VelroNoVipQAAdapter() }

    /**
     * Read once on first access; the safe cast gives null when the argument is absent or of
     * another type, and that null is then passed to setList.
     */
    private val qaList: List<VelroNoQAListBean>? by lazy {
        arguments?.getSerializable(ARG_QA_LIST_KEY) as? MutableList<VelroNoQAListBean>
    }

    override fun getTheme(): Int {
        return R.style.RewardAdCalendarStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // 最大高度为屏幕高度减去88dp，直接以展开状态显示
            maxHeight = DensityUtils.getScreenHeight(AppContextHolder.getContext()) -
                DensityUtils.dip2px(AppContextHolder.getContext(), 88f)
            // With collapsing skipped, dragging the expanded sheet down hides it instead of
            // stopping at a collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return FragmentRecipeMethodDetailQaBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // When the base-class check reports an invalid state, the view is left without a listener,
        // adapter or data.
        if (checkStateInvalid()) {
            return
        }

        binding.ivClose.click { dismiss() }

        binding.rvVelroNoQa.layoutManager = LinearLayoutManager(view.context)
        // Guards against stacking a second divider decoration if this setup runs again on the same
        // RecyclerView.
        if (binding.rvVelroNoQa.itemDecorationCount == 0) {
            binding.rvVelroNoQa.addItemDecoration(
                ListDividerItemDecoration(
                    view.context,
                    colorRes = R.color.white,
                    topHeight = 22f
                )
            )
        }

        // The lazy adapter is a fragment field that can outlive a recreated view, so old footers
        // are cleared to keep exactly one.
        qaAdapter.removeAllFooterView()
        qaAdapter.addFooterView(
            layoutInflater.inflate(R.layout.footer_weight_target_qa_dialog, binding.rvVelroNoQa, false)
        )
        binding.rvVelroNoQa.adapter = qaAdapter
        qaAdapter.setList(qaList)
    }

    companion object {
        private const val ARG_QA_LIST_KEY = "KEY_QA_LIST"
        fun newInstance(list: List<VelroNoQAListBean>?): RecipeMethodDetailQADialog {
            return RecipeMethodDetailQADialog().apply { arguments = Bundle().apply {
                // The list implementation must be Serializable for this cast to succeed; a null
                // list is stored as null.
                putSerializable(ARG_QA_LIST_KEY, list as Serializable?)
            }}
        }
    }
}
