/*
 * Final step of the new-target flow: it collects a slogan for the target and hands the target to
 * the listener for submission. setTargetData must be called before the user taps next, because the
 * next button does nothing while targetBean is null. The text field is prefilled from the stored
 * slogan setting. Tapping the field or the layout around it opens a single-line input dialog, and
 * the confirmed text replaces the field.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.R
import com.fenvatia.scale.common.InputMethodUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.databinding.FragmentNewTargetSloganBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.scale.ui.dialog.CommonFilterInputDialog
import app.registry.ServiceRegistry

class NewTargetSloganFragment : BaseFragment2<BasePresenter, FragmentNewTargetSloganBinding>() {

    private var targetBean: NewTargetBean? = null
    private var listener: NewTargetSetActivity.NewTargetSetListener? = null
    private var fromPlan: Boolean = false

    /**
     * Stores the shared target and listener; fromPlan is true when the target has a nonzero planId
     * or a targetType of 2.
     */
    fun setTargetData(data:NewTargetBean?,listener:NewTargetSetActivity.NewTargetSetListener) {
        this.listener = listener
        targetBean = data
        if (data != null) {
            fromPlan = data.planId != 0  || data.targetType==2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNext?.click {
            if (targetBean == null) return@click
            val slogan = binding.etNewTargetDeclaration?.text.toString()
            // A blank field falls back to the stored slogan, so targetBean.slogan is set in both
            // branches before submitTarget runs.
            if (slogan.isNotBlank()) {
                targetBean!!.slogan = slogan
            } else {
                targetBean!!.slogan = ServiceRegistry.getInstance().getSettings().getTargetSlogan()
            }

            // Only non-blank text is stored, so the next open prefills the slogan this target
            // took.
            if (slogan.isNotBlank()) ServiceRegistry.getInstance().getSettings().setTargetSlogan(slogan)
            listener?.submitTarget(targetBean)
        }

        binding.etNewTargetDeclaration?.run {
            setText(ServiceRegistry.getInstance().getSettings().getTargetSlogan())
        }

        binding.newTargetDeclarationLayout?.click {
            // Hides the keyboard, then reuses the field's own click handler so both taps open the
            // same dialog.
            binding.etNewTargetDeclaration?.run{
                InputMethodUtils.hideSoftInput(this)
                callOnClick()
            }
        }

        binding.etNewTargetDeclaration?.click {
            // context!! throws if the fragment is no longer attached; the dialog caps input at 50
            // characters with no line breaks, and the field changes only when text is confirmed.
            CommonFilterInputDialog(con = this.context!!).apply {
                setMaxLength(50)
                setAllowNewline(false)
                val defaultText = ResourceUtils.getString(R.string.new_target_set_slogan_default)
                setDefaultText(defaultText)
                setOnConfirmListener { text ->
                    binding.etNewTargetDeclaration?.setText(text)
                }
                show()
            }
        }
    }
}
