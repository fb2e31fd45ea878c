/*
 * The slogan step of the new-target flow. The field is prefilled with the stored declaration and
 * is edited through a single-line input dialog. On next, the text is written into the target,
 * falling back to the stored declaration when blank. Non-blank text is saved as the new
 * declaration, and the listener is asked to show the preview. setTargetData must be called first.
 */
package app.newtarget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.registry.ServiceRegistry
import click.setThrottledClickListener
import app.util7.ResourceUtils
import app.date.KeyboardUtil
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetSloganBinding
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.dialog.CommonFilterInputDialog
import com.fenvatia.scale.R

class TargetSloganFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentNewTargetSloganBinding>() {

    private var newTarget: NewTargetBean? = null

    /**
     * Set in setTargetData. Example: planId 0 with targetType 1 gives false; planId 5 or
     * targetType 2 gives true.
     */
    private var locked: Boolean = false

    var listener: NewTargetSetActivity.NewTargetSetCallback? = null

    private fun onNextClick(view: View) {
        // Without a target, the click does nothing and no preview is shown.
        val target = this.newTarget ?: return
        (binding.etNewTargetDeclaration?.text.toString()).let { slogan ->
            if (slogan.isNotBlank()) {
                // The text is stored as typed; only the blank check ignores whitespace.
                target.slogan = slogan
            } else {
                // Blank or whitespace-only input falls back to the stored declaration.
                target.slogan = ServiceRegistry.getInstance().newTarget.getDeclaration()
            }
            // Only non-blank text is saved, so clearing the field never erases the stored
            // declaration.
            if (slogan.isNotBlank()) ServiceRegistry.getInstance().newTarget.setDeclaration(slogan)
        }
        // newTarget is non-null here because of the early return above.
        listener?.showTargetPreview(newTarget)
    }

    private fun onDeclarationLayoutClick(view: View) {
        val editView = binding.etNewTargetDeclaration ?: return
        // Shows the keyboard after a delay, then callOnClick runs the field's own listener, which
        // opens the input dialog.
        KeyboardUtil.showKeyboardDelayed(editView)
        binding.etNewTargetDeclaration?.callOnClick()
    }

    private fun onDeclarationEditClick(view: View) {
        val dialog = CommonFilterInputDialog(view.context)
        // Input is capped at 50 characters on one line. The confirmed text only replaces the
        // field; nothing is saved until next is clicked.
        dialog.setMaxLength(50)
        dialog.setIsCanNewLine(false)
        dialog.setDefaultContent(ResourceUtils.getString(R.string.new_target_set_slogan_default))
        dialog.setConfirmListener { slogan ->
            setSloganText(slogan)
        }
        dialog.show()
    }

    private fun setSloganText(slogan: String) {
        binding.etNewTargetDeclaration?.text = slogan
    }

    fun setTargetData(target: NewTargetBean?, listener: NewTargetSetActivity.NewTargetSetCallback) {
        this.listener = listener
        this.newTarget = target
        target?.let {
            // Updated only for a non-null target, so a null target keeps the earlier value.
            this.locked = it.planId != 0 || it.targetType == 2
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNext?.setThrottledClickListener { onNextClick(this) }
        // The stored declaration is loaded again each time the view is created.
        binding.etNewTargetDeclaration?.text = ServiceRegistry.getInstance().newTarget.getDeclaration()
        binding.newTargetDeclarationLayout?.setThrottledClickListener { onDeclarationLayoutClick(this) }
        binding.etNewTargetDeclaration?.setThrottledClickListener { onDeclarationEditClick(this) }
    }
}
