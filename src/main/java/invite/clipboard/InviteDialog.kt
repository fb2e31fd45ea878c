/*
 * Shows the outcome of a clipboard invite bind as a centered dialog. The create factory stores the
 * success flag and the optional bean in the arguments bundle, and the lazy fields read them back
 * once. On success, onViewCreated fills the views from the bean; on failure, it fills them from
 * the current user. The action button opens the bean's link only after a success, and both that
 * button and a tap on the background dismiss the dialog.
 */
package invite.clipboard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import display.DensityUtil
import app.image.AppImageManager
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.app.databinding.DialogInviteActivityClipboardBinding
import com.fenvatia.haoqing.community.bean.BindInvitationBean
import com.fenvatia.scale.R

class InviteDialog: BaseDialogFragment() {
    companion object {
        const val ARG_INVITE_RESULT = "INVITE_RESULT"
        const val ARG_INVITE_BEAN = "INVITE_BEAN"

        @JvmStatic
        fun create(result: Boolean, bean: BindInvitationBean? = null): InviteDialog {
            // The values travel in the arguments rather than in fields, so the framework can
            // rebuild the fragment with them; putSerializable needs the bean to be Serializable,
            // and a null bean is stored as null.
            return InviteDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_INVITE_RESULT, result)
                    putSerializable(ARG_INVITE_BEAN, bean)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            }
        }
    }

    /**
     * Arguments are read on first use and then cached; a missing key gives false here, and the as?
     * cast gives null for the bean.
     */
    private val resultLazy by lazy { readResultArgument() }
    private val beanLazy by lazy { readBeanArgument() }
    private lateinit var binding: DialogInviteActivityClipboardBinding

    private fun readResultArgument(): Boolean {
        return arguments?.getBoolean(ARG_INVITE_RESULT) ?: false
    }

    private fun readBeanArgument(): BindInvitationBean? {
        return arguments?.getSerializable(ARG_INVITE_BEAN) as? BindInvitationBean
    }

    private fun getResultFlag(): Boolean {
        return resultLazy
    }

    private fun getBean(): BindInvitationBean? {
        return beanLazy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        binding = DialogInviteActivityClipboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings go in onStart because the dialog and its window exist by then: the width
        // fills the screen, and the height wraps the content.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            window.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no bean, the success branch leaves the layout's default texts and image unchanged.
        if (getResultFlag()) {
            getBean()?.also {
                binding.ivInviteUserLogo.loadImage(it.userAvatarUrl)
                binding.tvInviteUserName.text = it.userName
                binding.tvInviteContent.text = it.text
                binding.tvInviteAction.text = ResourceUtils.getString(R.string.invite_clipboard_share_bind_success)
            }
        } else {
            val userInfoModel = UserInfoUtil.getInstance().getCurrentUser()
            // A sex value of 1 picks the male placeholder, and any other value picks the female
            // one.
            val resId =
                if (userInfoModel.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
            AppImageManager.getInstance().displayImageScaled(
                userInfoModel.avatarUrl, binding.ivInviteUserLogo,
                DensityUtil.dpToPx(32f), resId, resId,
            )
            // The real name is preferred, and the user name is the fallback when the real name is
            // null or blank.
            binding.tvInviteUserName.text = if (userInfoModel.realName.isNullOrBlank()) {
                userInfoModel.userName
            } else {
                userInfoModel.realName
            }
            // On failure, the bean, when present, carries the error message from the request as
            // its text.
            binding.tvInviteContent.text = getBean()?.text ?: ResourceUtils.getString(R.string.invite_clipboard_share_self_error)
            binding.tvInviteAction.text = ResourceUtils.getString(R.string.invite_clipboard_share_bind_error)
        }

        // 确定按钮
        binding.tvInviteAction.click {
            // The link opens only after a successful bind with a non-null linkUrl, and the dialog
            // closes in every case.
            if (getResultFlag()) {
                getBean()?.also {
                    it.linkUrl?.let { url ->
                        WebViewNavigator.openMain(this.context, url)
                    }
                }
            }
            dismiss()
        }
        // 点击背景关闭
        binding.root.click {
            dismiss()
        }
    }
}
