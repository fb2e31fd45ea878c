/*
 * Runs the slogan step of target setup: the user edits a declaration through an input dialog, and
 * Next writes it onto the bound target. The field starts with the slogan stored in targetConfig.
 * Tapping the surrounding layout forwards to the field's click, so both open the same dialog. A
 * non-blank slogan replaces the stored one, while a blank one makes the target reuse the stored
 * slogan.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.haoqing.ui.dialog.CommonFilterInputDialog
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentNewTargetSloganBinding
import com.fenvatia.utils.common.KeyboardUtils

class NewTargetSloganFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentNewTargetSloganBinding>() {

    private var listener : NewTargetSetActivity.SetStepListener? = null

    private var bean : NewTargetBean? = null

    private var fromPlan = false
    /**
     * Both the target and the listener are read only when Next is clicked, so this must run before
     * the user can click it.
     */
    fun bindTarget(target: NewTargetBean?, listener: NewTargetSetActivity.SetStepListener) {
        this.listener = listener
        this.bean = target
        target?.let { fromPlan = it.planId != 0 || it.targetType == 2 }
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
            // With no bound target, Next does nothing and the listener is not told.
            val bean = bean ?: return@click
            val slogan = binding.etNewTargetDeclaration?.text.toString()
            if (slogan.isNotBlank()) {
                bean.slogan = slogan
            } else {
                bean.slogan = ServiceRegistry.getInstance().targetConfig.slogan
            }
            // Blank text is not saved, so the stored slogan stays the one this target falls back to.
            if (slogan.isNotBlank()) ServiceRegistry.getInstance().targetConfig.saveSlogan(slogan)
            listener?.onStepNext(bean)
        }
        // The field starts with the previously saved slogan, so clicking Next without editing
        // keeps that slogan.
        binding.etNewTargetDeclaration?.text = ServiceRegistry.getInstance().targetConfig.slogan
        binding.newTargetDeclarationLayout?.click {
            binding.etNewTargetDeclaration?.run {
                // Hides the keyboard first, then runs the field's own click handler, which opens
                // the input dialog.
                KeyboardUtils.hideKeyboard(this)
                callOnClick()
            }
        }
        binding.etNewTargetDeclaration?.click {
            CommonFilterInputDialog(it.context).apply {
                // Input is limited to 50 characters, and the dialog cannot be cancelled.
                setMaxLength(50)
                setCancelEnabled(false)
                setDefaultText(ResourceUtils.getString(R.string.new_target_set_slogan_default))
                setOnInputListener {
                    // The chosen text only fills the field; it reaches the target and storage only
                    // when Next is clicked.
                    binding.etNewTargetDeclaration?.text = it
                }
                show()
            }
        }
    }

}
