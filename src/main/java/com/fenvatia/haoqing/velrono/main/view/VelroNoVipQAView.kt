/*
 * Shows a question-and-answer list that starts with only its first entry visible. The expand
 * button behaves in one of two ways, chosen by the flag passed to setQaList. When the flag is
 * true, a tap shows the full list inline and hides the button. When it is false, a tap opens a
 * bottom sheet holding the full list on the top activity.
 */
package com.fenvatia.haoqing.velrono.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import com.fenvatia.haoqing.velrono.databinding.ViewVelroNoVipQAndABinding
import velrono.recipe.view.QaBottomSheetDialogFragment
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.expendfunction.click

class VelroNoVipQAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVelroNoVipQAndABinding.inflate(LayoutInflater.from(context), this)

    /**
     * The full list, owned by this view; setQaList clears and refills it, so later changes to the
     * caller's list do not reach it.
     */
    private val qaList: MutableList<VelroNoQAListBean> = mutableListOf()

    /**
     * True means the button expands inline; false means it opens the dialog.
     */
    private var expanded = true

    private val qaAdapter: VelroNoQaAdapter by lazy { VelroNoQaAdapter() }

    init {
        binding.tvVelroNoExpandQa.click {
            if (expanded) {
                binding.tvVelroNoExpandQa.isVisible = false
                // Replaces the one-item list with every stored entry.
                qaAdapter.setList(qaList)
            } else {
                showExpandDialog()
            }
        }
        binding.rvVelroNoQa.layoutManager = LinearLayoutManager(context)
        // The check adds the divider only when no decoration is present yet.
        if (binding.rvVelroNoQa.itemDecorationCount == 0) {
            binding.rvVelroNoQa.addItemDecoration(
                ListDividerItemDecoration(
                    context = context,
                    dividerColorRes = com.fenvatia.haoqing.resource.skin.R.color.white,
                    dividerDp = 14F
                )
            )
        }
        binding.rvVelroNoQa.adapter = qaAdapter
    }

    /**
     * Each call shows the button again and shows only the first entry, or none when the list is
     * null or empty.
     */
    fun setQaList(qaList: List<VelroNoQAListBean>?, expanded: Boolean = true) {
        this.expanded = expanded
        binding.tvVelroNoExpandQa.isVisible = true
        this.qaList.clear()
        qaList?.let {
            this.qaList.addAll(it)
        }

        qaAdapter.setList(this.qaList.take(1))
    }

    private fun showExpandDialog() {
        // If the top activity is not a FragmentActivity, or there is none, the tap does nothing.
        val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
        activity?.supportFragmentManager?.let { fragment ->
            val qaExpandDialog = QaBottomSheetDialogFragment.newInstance(qaList)
            qaExpandDialog.show(fragment, "qaExpandDialog")
        }
    }
}
