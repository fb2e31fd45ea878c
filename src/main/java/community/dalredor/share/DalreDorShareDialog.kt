/*
 * Shows an invite code one character per cell and lets the user copy it to the clipboard, start a
 * web share, or cancel. The code travels through the arguments bundle set by newInstance and is
 * read lazily once. On a share, the current user's profile and the code are turned into a jump URL
 * inside a share config that ShareLauncher displays. Between onViewCreated and onDestroyView the
 * dialog is registered on the default EventBus, and any NamedCount event dismisses it. On fold
 * screens the window sits at the bottom at full width; otherwise it is centred at getWidthValue().
 */
package community.dalredor.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.share.ShareHolders
import app.share2.ShareLauncher
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import appcontext.AppContextHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.DialogDalreDorShareDialogBinding
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import fold.FoldUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import shareurl.ShareUrlUtil
import com.fenvatia.haoqing.ui.ActivityStack
import jaldelio.JaldeLio
import app.date.StringUtil

/**
 * 伙伴空间分享弹窗
 *
 * 展示邀请码 + 复制按钮 + 分享确认/取消按钮。
 */
class DalreDorShareDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; click handling reads it, so clicks are only wired after it exists.
     */
    private lateinit var binding: DialogDalreDorShareDialogBinding

    /**
     * Null when the fragment was created without newInstance; every consumer then returns early.
     */
    val inviteCode: String? by lazy {
        arguments?.getString(ARG_INVITE_CODE)
    }

    companion object {
        const val ARG_INVITE_CODE = "BUDDY_SPACE_INVITE_CODE"

        /**
         * Storing the code in arguments rather than a field lets the fragment framework restore it
         * when the dialog is recreated.
         */
        fun newInstance(inviteCode: String): DalreDorShareDialog {
            return DalreDorShareDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_INVITE_CODE, inviteCode)
                }
            }
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * Unlike the description dialog, this override does not call super. For example, on a fold
     * screen gravity becomes BOTTOM and width MATCH_PARENT, while height comes from
     * getHeightValue() in both cases.
     */
    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        if (checkStateInvalid()) return
        val isFold = FoldUtil.isFoldScreen(AppContextHolder.getContext())
        dialog?.window?.apply {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val params = attributes.apply {
                gravity = if (isFold) Gravity.BOTTOM else Gravity.CENTER
                width = if (isFold) ViewGroup.LayoutParams.MATCH_PARENT else getWidthValue()
                height = getHeightValue()
            }
            attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        binding = DialogDalreDorShareDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 给"复制邀请码"文字加下划线
        binding.tvDalreDorCopyInviteCode.paint.setFlags(
            binding.tvDalreDorCopyInviteCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        )

        // 邀请码逐字填入格子，格子不够时直接结束
        inviteCode?.forEachIndexed { index, char ->
            if (checkStateInvalid()) return@forEachIndexed
            // return@forEachIndexed only skips the current index, so with 6 cells an 8-character
            // code fills cells 0 to 5 and indexes 6 and 7 are passed over; children that are not a
            // TextView stay unchanged.
            if (index >= binding.layoutDalreDorInviteCode.childCount) return@forEachIndexed
            (binding.layoutDalreDorInviteCode[index] as? TextView)?.text = char.toString()
        }

        // 统一点击处理：复制邀请码 / 确认分享 / 取消
        val clickViews = arrayOf(
            binding.tvDalreDorCopyInviteCode,
            binding.tvConfirm,
            binding.tvCancel
        )
        // The lambda's receiver is the clicked view, which is handed on for dispatch.
        clickViews.batchViewOnClick {
            batchViewClick(this)
        }
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so no events reach a
        // destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * 复制邀请码到剪贴板
     */
    fun copyInviteCode() {
        // Nothing happens without a code, and the success toast appears only if the clipboard
        // service really is a ClipboardManager.
        val code = inviteCode ?: return
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboardManager is ClipboardManager) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, code))
            JaldeLio.makeToast(ResourceUtils.getString(R.string.ym_bbs_buddy_space_invite_copy_success))
        }
    }

    private fun batchViewClick(v: View) {
        if (checkStateInvalid()) return

        // Views are matched against the three bound views; any other view falls through with no
        // action.
        when (v) {
            // 复制邀请码
            binding.tvDalreDorCopyInviteCode -> {
                copyInviteCode()
            }
            // 确认分享
            binding.tvConfirm -> {
                showShareDialog()
            }
            // 取消
            binding.tvCancel -> {
                dismiss()
            }
        }
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog() {
        if (checkStateInvalid()) return
        // Uses the top activity from ActivityStack rather than this fragment's host, and silently
        // gives up unless it is a FragmentActivity that is not finishing.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (activity.isFinishing || activity !is FragmentActivity) return

        val currentUser = UserInfoUtil.getInstance().currentUser ?: return
        val code = inviteCode ?: return
        // A missing user, a null code or a blank code each abort the share without feedback.
        if (code.isBlank()) return

        val moduleBean = ShareModuleBean(1, "邀请好友", "搭子空间")

        // A blank real name such as "  " falls back to userName.
        val displayName = currentUser.realName?.takeIf { it.isNotBlank() } ?: currentUser.userName
        // Only a positive sex value is kept; 0 or a negative value is sent as 1, while 2 stays 2.
        val gender: Short = if (currentUser.sex > 0) currentUser.sex.toShort() else 1
        // 头像为空或无效时传空串
        val avatarUrl = currentUser.avatarUrl
            ?.takeIf { it.isNotBlank() && android.webkit.URLUtil.isNetworkUrl(it) }
            ?: ""
        // isNetworkUrl accepts only http or https, so for example a local file path is sent as an
        // empty avatar.
        val jumpUrl = ShareUrlUtil.buildInviteJumpUrl(avatarUrl, displayName, code, gender)

        // The same description string is used for both the general and the Sina-specific
        // description.
        val configBuilder = YMShareConfig.Builder(activity, 1, moduleBean, ShareCategoryEnum.WEB)
            .withShareTitle(ResourceUtils.getString(R.string.ym_bbs_buddy_space_share_title))
            .withImageUrl("https://cdn.example/data/other/202603/1f2d261ea79eeba507571a74d81bfe15.jpg")
            .withJumpUrl(jumpUrl)
            .withShareDescription(ResourceUtils.getString(R.string.ym_bbs_buddy_space_share_content))
            .withShareDescriptionInSina(ResourceUtils.getString(R.string.ym_bbs_buddy_space_share_content))

        val shareConfig = configBuilder.build()
        // Passing childFragmentManager makes any share UI that ShareLauncher shows a child of this
        // dialog.
        val shareLauncher = ShareLauncher(activity, childFragmentManager, shareConfig)
        shareLauncher.showShare()
    }

    /**
     * 收到分享事件后关闭弹窗
     */
    @Subscribe
    fun refreshAppShareEvent(callback: ShareHolders.NamedCount) {
        // runCatching swallows failures from dismiss, such as the IllegalStateException a
        // DialogFragment throws when dismissed after its state was saved.
        runCatching {
            dismiss()
        }
    }

}
