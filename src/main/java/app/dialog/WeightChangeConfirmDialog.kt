/*
 * Shows a non-cancelable dialog fragment with one user's name and avatar, and reports a tap on
 * either of its two buttons to a SimpleCallback before dismissing. Instances come from create(),
 * which stores the listener and sets the dialog style. onCreateView inflates the binding, and
 * onViewCreated then wires the buttons and fills in the user data. resetScreenLayoutParams sizes
 * the window and rescales the views, using a bottom, full-width layout in tablet activities and a
 * centered layout elsewhere. Both resetScreenLayoutParams and initData touch the binding, so they
 * depend on onCreateView having run first.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.db.AccountDBManager
import com.fenvatia.haoqing.scale.databinding.DialogWeightChangeConfirmBinding
import com.fenvatia.lib.application.BaseApplication
import appcontext.AppContextHolder
import fold.FoldUtil
import app.date.DensityUtils

class WeightChangeConfirmDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogWeightChangeConfirmBinding

    /**
     * Held only in this field, so an instance not built through create has no listener, and its
     * buttons just dismiss.
     */
    var listener: SimpleCallback? = null

    companion object {

        @JvmStatic
        fun create(listener: SimpleCallback?): WeightChangeConfirmDialog {
            return WeightChangeConfirmDialog().apply {
                this.listener = listener
                // The style is set on the fresh instance so that it is in place before the dialog
                // is first shown.
                setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setFeatureNoTitle()
        binding = DialogWeightChangeConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons are wired before initData, so they work even when initData returns early because
        // no user was found.
        bindClickListeners(view)
        initData()
    }

    private fun bindClickListeners(view: View) {
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // end it, and each of them notifies the listener.
        setCancelable(false)
        binding.tvConfirm.setThrottledClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            listener?.onFirst()
            dismiss()
        }
        binding.tvCancel.setThrottledClickListener {
            listener?.onSecond()
            dismiss()
        }
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isFoldChange: Boolean) {
        // Skips all work once the fragment is invalid or destroyed, because the window and binding
        // may no longer be usable.
        if (checkStateInvalid() || isDestroy()) return
        val isTablet = FoldUtil.isTabletActivity(activity)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val attr = attributes
            attr.gravity = if (isTablet) Gravity.BOTTOM else Gravity.CENTER
            // Non-tablet width comes from getWidthValue, and the height always comes from
            // getHeightValue.
            attr.width = if (isTablet) WindowManager.LayoutParams.MATCH_PARENT else getWidthValue()
            attr.height = getHeightValue()
            attributes = attr
        }
        if (isTablet) {
            binding.apply {
                // dip2px turns dp into pixels for the screen density. For example, 16dp at density
                // 2 gives 32px.
                val shape10 = DensityUtils.dip2px(AppContextHolder.getContext(), 10f)
                val shape12 = DensityUtils.dip2px(AppContextHolder.getContext(), 12f)
                val shape16 = DensityUtils.dip2px(AppContextHolder.getContext(), 16f)
                val shape20 = DensityUtils.dip2px(AppContextHolder.getContext(), 20f)
                root.setBackgroundResource(R.drawable.shape_white_10_bg_top_corner)
                root.setPadding(shape16, shape20, shape16, shape16)
                irUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

                // 大头像
                val avatarWidth = DensityUtils.dip2px(AppContextHolder.getContext(), 52f)
                irUserIv.setAvatarWidth(avatarWidth.toFloat())
                // The cast throws ClassCastException if the parent gives this view params that are
                // not MarginLayoutParams.
                irUserIv.layoutParams = (irUserIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = avatarWidth
                }
                val bgSize = DensityUtils.dip2px(AppContextHolder.getContext(), 56f)
                irUserBorder.layoutParams = (irUserBorder.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = bgSize
                }

                val btnH = DensityUtils.dip2px(AppContextHolder.getContext(), 36f)
                tvConfirm.layoutParams = (tvConfirm.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = btnH
                    topMargin = shape20
                }
                tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                tvCancel.layoutParams = (tvCancel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = btnH
                    topMargin = shape10
                }
                tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }
        } else {
            // The centered layout uses larger values throughout, for example 48dp buttons against
            // 36dp and a 69dp avatar against 52dp.
            binding.apply {
                val shape6 = DensityUtils.dip2px(AppContextHolder.getContext(), 6f)
                val shape8 = DensityUtils.dip2px(AppContextHolder.getContext(), 8f)
                val shape16 = DensityUtils.dip2px(AppContextHolder.getContext(), 16f)
                val shape24 = DensityUtils.dip2px(AppContextHolder.getContext(), 24f)
                val shape30 = DensityUtils.dip2px(AppContextHolder.getContext(), 30f)
                root.setBackgroundResource(R.drawable.shape_white_16_bg)
                root.setPadding(shape24, shape30, shape24, shape6)
                irUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

                // 大头像
                val avatarWidth = DensityUtils.dip2px(AppContextHolder.getContext(), 69f)
                irUserIv.setAvatarWidth(avatarWidth.toFloat())
                irUserIv.layoutParams = (irUserIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = avatarWidth
                }
                val bgSize = DensityUtils.dip2px(AppContextHolder.getContext(), 73f)
                irUserBorder.layoutParams = (irUserBorder.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = bgSize
                }

                val btnH = DensityUtils.dip2px(AppContextHolder.getContext(), 48f)
                tvConfirm.layoutParams = (tvConfirm.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = btnH
                    topMargin = shape30
                }
                tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                tvCancel.layoutParams = (tvCancel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = btnH
                    topMargin = shape8
                }
                tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Stops with the views unfilled when there is no active user or the list is empty.
        val list = queryUserList() ?: return
        val user = list.firstOrNull() ?: return
        // Checked again before the binding is written, in case the fragment's state changed during
        // the query.
        if (checkStateInvalid() || isDestroy()) return
        // The user's realName is placed between two string resources.
        binding.irUserName.text =
            ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.askwho) + user.realName + ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.asksbyouself)
        // Only sex value 1 selects the male placeholder; any other value, including 0, gets the
        // female one.
        val isMale = user.sex == 1.toShort()
        binding.irUserIv.loadAvatar(user.avatarUrl, if (isMale) com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg else com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg)
    }

    /**
     * Returns null only when there is no active user; otherwise the returned list comes from
     * currentUserList.
     */
    fun queryUserList(): ArrayList<UserBase>? {
        val baseActivityUser = UserInfoUtil.getInstance().getActiveUser() ?: return null
        val accountDBManager = AccountDBManager(
            BaseApplication.mContext,
            5,
            arrayOf<Any>(baseActivityUser.userId)
        )
        val userList: ArrayList<UserBase> =
            accountDBManager.query(UserBase::class.java) as ArrayList<UserBase>
        synchronized(userList) {
            // Iterator.remove is used so that entries can be removed during the traversal without
            // a ConcurrentModificationException.
            val iterator = userList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().userId == 199999999) {
                    iterator.remove()
                }
            }
        }
        return currentUserList()
    }

    /**
     * Builds a one-element list that prefers the family user and falls back to currentUser.
     */
    fun currentUserList(): java.util.ArrayList<UserBase> {
        val list = java.util.ArrayList<UserBase>()
        list.clear()
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            // getFamilyUser is called again here, so the non-null assertion depends on this second
            // call also returning non-null.
            list.add(UserInfoUtil.getInstance().getFamilyUser()!!)
            return list
        } else {
            list.add(UserInfoUtil.getInstance().currentUser)
        }
        return list
    }
}
