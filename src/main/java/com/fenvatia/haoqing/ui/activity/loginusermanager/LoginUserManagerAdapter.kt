/*
 * Shows one row per LoginUser with a 60dp avatar that has a sex-based default drawable, a display
 * name and a login line. Phone-based login types show the phone number, while the others map a
 * numeric code to a fixed label.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.logic.bean.LoginUser
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class LoginUserManagerAdapter :
    BaseQuickAdapter<LoginUser, BaseViewHolder>(R.layout.item_login_user){


    /**
     * The dp-to-pixel conversion runs lazily on first use and is then reused for every row.
     */
    private val avatarSize: Int by lazy {
        DensityUtils.dpToPx(60f)
    }

    // 根据登录类型返回对应的标签
    private fun getLoginTypeLabel(loginType: Int): String {
        // Codes other than 4, 5, 6 and 9 yield an empty label, so the login line is blank.
        return when (loginType) {
            4 -> "微博登录"
            5 -> "微信登录"
            6 -> "QQ登录"
            9 -> "百度登录"
            else -> ""
        }
    }

    override fun convert(holder: BaseViewHolder, item: LoginUser) {
        val userImg = holder.getView<ImageDraweeView>(R.id.id_user_img_iv)
        // A null avatarUrl becomes an empty string. Sex 1 passes the male drawable in both
        // trailing arguments, and any other value passes the female one.
        AppImageLoader.getInstance().loadImage(
            item.avatarUrl ?: "",
            userImg,
            avatarSize,
            if (item.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg,
            if (item.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg,
        )



        // realName is shown unless it is null or blank, in which case userName is used.
        val username =
            if (item.realName.isNullOrBlank()) item.userName else item.realName

        // For the SMS_LOGIN, PHONE_REGITSTER and ELOGIN types the phone number is shown. Any other
        // type goes through getLoginTypeLabel.
        val loginTypeText = if (item.loginType == EnumRegisterType.SMS_LOGIN.`val`
            || item.loginType == EnumRegisterType.PHONE_REGITSTER.`val` || item.loginType == EnumRegisterType.ELOGIN.`val`) {
            item.phoneNo
        }else {
            getLoginTypeLabel(item.loginType.toInt())
        }

        holder.setText(R.id.id_user_name_tv, username)
            .setText(R.id.id_user_phone_tv, loginTypeText)
    }
}
