/*
 * Bottom sheet that lists question-and-answer items. newInstance stores the list in the fragment
 * arguments, and loadQaList reads it back lazily. onCreateView sets the sheet to open fully
 * expanded under a maximum height and inflates the binding. onViewCreated then wires the close
 * button, the layout manager, a divider added only once, a single footer, the adapter and finally
 * the list, in that order.
 */
package velrono.recipe.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.date.DensityUtils
import app.dialog.BaseBottomSheetDialog
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import com.fenvatia.haoqing.velrono.databinding.FragmentRecipeMethodDetailQaBinding
import com.fenvatia.haoqing.velrono.main.view.VelroNoQaAdapter
import java.io.Serializable
import appcontext.AppContextHolder

class QaBottomSheetDialogFragment: BaseBottomSheetDialog() {
    /**
     * The dialog is built with this style resource instead of the default bottom sheet theme.
     */
    override fun getTheme() = R.style.RewardAdCalendarStyle

    companion object {
        const val ARG_QA_LIST_KEY = "KEY_QA_LIST"

        fun newInstance(list: List<VelroNoQAListBean>?) = QaBottomSheetDialogFragment().also {
            val bundle = Bundle()
            // The cast needs the passed list to be Serializable at runtime, as ArrayList is; a
            // list that is not Serializable throws ClassCastException here.
            bundle.putSerializable(ARG_QA_LIST_KEY, list as Serializable?)
            it.arguments = bundle
        }
    }

    private val qaAdapter: VelroNoQaAdapter by lazy { createQaAdapter() }
    /**
     * Read once, on first access in onViewCreated, which is after newInstance has set the
     * arguments.
     */
    private val qaList: List<VelroNoQAListBean>? by lazy { loadQaList() }
    private lateinit var binding: FragmentRecipeMethodDetailQaBinding

    private fun createQaAdapter(): VelroNoQaAdapter {
        return VelroNoQaAdapter()
    }

    private fun loadQaList(): List<VelroNoQAListBean>? {
        return arguments?.getSerializable(ARG_QA_LIST_KEY)?.let {
            // Anything stored under the key that is not a MutableList yields null, and the element
            // type is not checked.
            if (it is MutableList<*>) {
                it as MutableList<VelroNoQAListBean>
            } else {
                null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.maxHeight = DensityUtils.getScreenHeight(AppContextHolder.getContext()) - DensityUtils.dpToPx(AppContextHolder.getContext(), 88.0f)
            // With skipCollapsed set, the sheet goes straight from expanded to hidden when dragged
            // down, with no half-open stop.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = FragmentRecipeMethodDetailQaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing below runs when checkStateInvalid() returns true, so the list stays unbound.
        if (checkStateInvalid()) return

        binding.ivClose.click {
            dismiss()
        }

        binding.rvVelroNoQa.layoutManager = LinearLayoutManager(view.context)
        // The count check keeps a recreated view from stacking a second divider decoration.
        if (binding.rvVelroNoQa.itemDecorationCount == 0) {
            binding.rvVelroNoQa.addItemDecoration(
                ListDividerItemDecoration(view.context, dividerColorRes = com.fenvatia.haoqing.resource.skin.R.color.white, dividerDp = 22f)
            )
        }

        // The lazy adapter lives as long as the fragment and can outlive its view, so old footers
        // are removed before one is added again.
        qaAdapter.removeAllFooterView()
        val footerView = layoutInflater.inflate(com.fenvatia.haoqing.velrono.R.layout.footer_weight_target_qa_dialog, binding.rvVelroNoQa, false)
        qaAdapter.addFooterView(footerView)
        binding.rvVelroNoQa.adapter = qaAdapter
        // The list is set last, after the footer is added and the adapter is attached to the
        // RecyclerView.
        qaAdapter.setList(qaList)
    }
}
