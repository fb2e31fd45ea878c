/*
 * Shows a modal that names the current user, or the default user if there is none, with a
 * gender-based avatar placeholder, and lets the user confirm or cancel. Confirm and Cancel each
 * report to the optional ConfirmListener and then dismiss. newInstance stores the listener and
 * sets the dialog theme. onCreateView creates the binding, and onViewCreated then wires the
 * buttons and fills in the user data. resetScreenLayoutParams positions and sizes the window and
 * views differently for tablets and phones, and it skips all of this when checkStateInvalid or
 * isDestroy reports the fragment unusable.
 */
package com.fenvatia.haoqing.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import appcontext.AppContextHolder
import com.fenvatia.base.common.DeviceUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.db.AccountDBManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.scale.databinding.DialogWeightChangeConfirmBinding
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

/**
 * 体重修改确认弹窗
 * 显示用户信息，用户可确认或取消
 */
class WeightChangeConfirmDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every view step here runs after onCreateView.
     */
    lateinit var binding: DialogWeightChangeConfirmBinding

    /**
     * Kept only in this field and not in the fragment arguments, so an instance rebuilt by the
     * system has null here and both buttons then only dismiss.
     */
    var listener: ConfirmListener? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: ConfirmListener?): WeightChangeConfirmDialog {
            val fragment = WeightChangeConfirmDialog()
            fragment.listener = listener
            // The style must be set before the dialog is created, so it is applied here at
            // construction time.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setFeatureNoTitle()
        binding = DialogWeightChangeConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(view)
        initData()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(view: View) {
        // 禁止手动关闭，只能通过确定或取消按钮关闭
        isCancelable = false
        // The callback runs before dismiss, so the listener still sees the dialog attached; with a
        // null listener the tap only closes it.
        binding.tvConfirm.click {
            listener?.onConfirm()
            dismiss()
        }
        binding.tvCancel.click {
            listener?.onCancel()
            dismiss()
        }
    }

    /**
     * 构建用户列表（当前用户或默认用户）
     */
    private fun buildUserList(): ArrayList<UserBase> {
        val userList = ArrayList<UserBase>()
        userList.clear()
        // The list always ends up with a single entry: the current user if set, otherwise whatever
        // getDefaultUser returns.
        val currentUser = UserManager.getInstance().getCurrentUser()
        if (currentUser != null) {
            // 有当前用户时使用当前用户
            userList.add(currentUser)
        } else {
            // 否则使用默认用户
            userList.add(UserManager.getInstance().getDefaultUser())
        }
        return userList
    }

    /**
     * 加载用户数据
     */
    private fun loadUserList(): ArrayList<UserBase>? {
        // With no main user this returns null, and initData then returns early, leaving the name
        // and avatar views as the layout defines them.
        val user = UserManager.getInstance().getMainUser() ?: return null
        val dbManager = AccountDBManager(
            BaseApplication.mContext,
            5,
            arrayOf<Any>(user.userId)
        )
        // Queries the accounts stored under the main user's id, then drops entries whose userId
        // matches the fixed value below while holding the list's lock.
        val list = dbManager.query(UserBase::class.java) as ArrayList<UserBase>
        // 移除 userId 为 199999999 的记录
        synchronized(list) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val userBase = iterator.next()
                if (userBase.userId == 199999999) {
                    iterator.remove()
                }
            }
        }
        // The returned list is built from buildUserList, not from the query result, so its first
        // entry is always the current or default user.
        return buildUserList()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        val users = loadUserList()
        // Stops on a null or empty list, or on an invalid or destroyed fragment, before binding is
        // touched.
        if (users.isNullOrEmpty() || checkStateInvalid() || isDestroy()) return
        val userInfo = users[0]
        // 询问提示：前缀 + 用户名 + 后缀
        val askTemplate = ResourceUtils.getString(R.string.askwho)
        val askSuffix = ResourceUtils.getString(R.string.asksbyouself)
        // The name is placed between the two string resources; a template "X", name "Li" and
        // suffix "Y" give "XLiY".
        binding.irUserName.text = askTemplate + userInfo.realName + askSuffix
        //获取sex
        val isMan = userInfo.sex == 1.toShort()
        //设置性别头像
        binding.irUserIv.loadAvatar(
            userInfo.avatarUrl,
            if (isMan) R.drawable.setting_male_bg else R.drawable.setting_female_bg,
        )
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        if (checkStateInvalid() || isDestroy()) return
        val isTablet = DeviceUtils.isTablet(AppContextHolder.getContext())
        // 设置 window 背景和位置
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val lp = attributes
            // On tablets the dialog sits at the bottom edge, matching the top-only rounded
            // background in applyTabletLayout; on phones it is centred.
            lp.gravity = if (isTablet) android.view.Gravity.BOTTOM else android.view.Gravity.CENTER
            // Tablet 时 width = MATCH_PARENT(-1)；否则使用父类算好的 width/height
            lp.width = if (isTablet) -1 else getWidthValue()
            lp.height = getHeightValue()
            attributes = lp
        }
        // Runs after the window attributes are set, so the view sizes are chosen for the same
        // device type as the window.
        if (isTablet) applyTabletLayout() else applyPhoneLayout()
    }

    /**
     * Sizes are in dp and converted to pixels. The confirm button's top margin reuses the 20dp top
     * padding, and the cancel button's reuses the 10dp value.
     */
    private fun applyTabletLayout() {
        if (checkStateInvalid() || isDestroy()) return
        val padH = DensityUtils.dp2px(AppContextHolder.getContext(), 16f)
        val padTop = DensityUtils.dp2px(AppContextHolder.getContext(), 20f)
        val padBottom = DensityUtils.dp2px(AppContextHolder.getContext(), 12f)
        val avatarMarginTB = DensityUtils.dp2px(AppContextHolder.getContext(), 10f)

        binding.root.apply {
            setBackgroundResource(R.drawable.shape_white_16_bg_top_corner)
            setPadding(padH, padTop, padH, padH)
        }

        // 用户昵称 15sp
        binding.irUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        // 头像 52dp
        val avatarSize = DensityUtils.dp2px(AppContextHolder.getContext(), 52f)
        binding.irUserIv.apply {
            setAvatarWidth(avatarSize)
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = avatarSize
            layoutParams = lp
        }
        // The 56dp border is 4dp taller than the 52dp avatar, leaving 2dp above and below it. Only
        // the height is changed here.
        val borderSize = DensityUtils.dp2px(AppContextHolder.getContext(), 56f)
        binding.irUserBorder.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = borderSize
            layoutParams = lp
        }

        // 确认按钮 36dp，上边距 20dp
        val confirmH = DensityUtils.dp2px(AppContextHolder.getContext(), 36f)
        binding.tvConfirm.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = confirmH
            lp.topMargin = padTop
            layoutParams = lp
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }

        // 取消按钮 36dp，上边距 10dp
        binding.tvCancel.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = confirmH
            lp.topMargin = avatarMarginTB
            layoutParams = lp
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    /**
     * The phone version is larger than the tablet one: 24dp side and 30dp top padding, 6dp bottom
     * padding, a 69dp avatar with a 73dp border, and 48dp buttons with 16sp text.
     */
    private fun applyPhoneLayout() {
        if (checkStateInvalid() || isDestroy()) return
        val padH = DensityUtils.dp2px(AppContextHolder.getContext(), 24f)
        val padTop = DensityUtils.dp2px(AppContextHolder.getContext(), 30f)
        val padBottom = DensityUtils.dp2px(AppContextHolder.getContext(), 16f)
        val cancelMT = DensityUtils.dp2px(AppContextHolder.getContext(), 8f)
        val confirmBottomMargin = DensityUtils.dp2px(AppContextHolder.getContext(), 6f)

        binding.root.apply {
            setBackgroundResource(R.drawable.shape_white_16_bg)
            setPadding(padH, padTop, padH, confirmBottomMargin)
        }

        binding.irUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

        val avatarSize = DensityUtils.dp2px(AppContextHolder.getContext(), 69f)
        binding.irUserIv.apply {
            setAvatarWidth(avatarSize)
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = avatarSize
            layoutParams = lp
        }
        val borderSize = DensityUtils.dp2px(AppContextHolder.getContext(), 73f)
        binding.irUserBorder.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = borderSize
            layoutParams = lp
        }

        val buttonH = DensityUtils.dp2px(AppContextHolder.getContext(), 48f)
        binding.tvConfirm.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = buttonH
            // The confirm button is spaced 30dp from the avatar by reusing the top-padding value;
            // the cancel button then follows 8dp below it.
            lp.topMargin = padTop
            layoutParams = lp
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        binding.tvCancel.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.height = buttonH
            lp.topMargin = cancelMT
            layoutParams = lp
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }
}
