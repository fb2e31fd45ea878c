package app.share2

import com.umeng.socialize.bean.SHARE_MEDIA

/** The name a share platform is reported and shown under. */
object ShareMediaNames {

    @JvmStatic
    fun getDisplayName(media: SHARE_MEDIA?): String = when (media) {
        SHARE_MEDIA.WEIXIN -> "微信"
        SHARE_MEDIA.WEIXIN_CIRCLE -> "朋友圈"
        SHARE_MEDIA.QQ -> "QQ"
        SHARE_MEDIA.SINA -> "微博"
        null -> ""
        else -> media.name
    }
}
