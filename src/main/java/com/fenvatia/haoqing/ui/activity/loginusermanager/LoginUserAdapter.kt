/*
 * Binds each LoginUser row to item_login_user, showing an avatar, a display name and a second line
 * holding either the phone number or a third-party login label. convert picks the avatar source
 * from avatarUrl and sex. It uses realName for the name unless that is blank, then userName. It
 * calls getLoginTypeName only for login types other than SMS, phone registration and ELOGIN.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.logic.bean.LoginUser
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil
import app.date.StringUtil
import java.util.Locale

class LoginUserAdapter :
        BaseQuickAdapter<LoginUser, BaseViewHolder>(R.layout.item_login_user) {

    private val avatarSize by lazy { DensityUtil.dpToPx(60f) }

    /**
     * Only the four codes 4, 5, 9 and 6 map to label text; any other code yields an empty string,
     * so that row's second line is blank.
     */
    private fun getLoginTypeName(loginType: Int): String {
        return when (loginType) {
            4 -> "微博登录"
            5 -> "微信登录"
            9 -> "百度登录"
            6 -> "QQ登录"
            else -> ""
        }
    }

    override fun convert(holder: BaseViewHolder, item: LoginUser) {
        val imageView = holder.getViewOrNull<ImageDraweeView>(R.id.id_user_img_iv)

        val url = item.avatarUrl ?: ""
        // A sex value of 1 selects the male drawable; every other value, including 0, selects the
        // female one.
        val sexHeadId = when (item.sex.toInt()) {
            1 -> com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
            else -> com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }

        imageView?.let {

            // A null avatarUrl was already turned into "" above, so both null and empty URLs show
            // the sex drawable without any network load.
            if (StringUtil.isNullOrEmpty(url)){
                it.setImageResource(sexHeadId)
            } else {
                it.setPlaceholderRes(sexHeadId).setFailureImageRes(sexHeadId)

                // The extension check ignores case, so a URL ending in ".GIF" also loads as a
                // static image rather than a resized one.
                if (url.lowercase(Locale.getDefault()).endsWith(".gif")) {
                    it.loadStaticImage(url)
                } else {
                    it.loadImageResized(url, avatarSize)
                }
            }

        }

        val userName = if (item.realName.isNullOrBlank()){
            item.userName
        } else {
            item.realName
        }

        // 短信/手机号/一键登录显示手机号，第三方登录显示登录方式
        val loginTypeName = if (item.loginType != EnumRegisterType.SMS_LOGIN.`val`
            && item.loginType != EnumRegisterType.PHONE_REGITSTER.`val`
            && item.loginType != EnumRegisterType.ELOGIN.`val`) {
            getLoginTypeName(item.loginType.toInt())
        } else {
            // For these three login types the phone number is shown; for example, a loginType
            // equal to SMS_LOGIN shows phoneNo instead of a label.
            item.phoneNo
        }

        holder.setText(R.id.id_user_name_tv, userName)
            .setText(R.id.id_user_phone_tv, loginTypeName)

    }
}
