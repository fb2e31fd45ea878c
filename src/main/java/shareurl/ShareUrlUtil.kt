package shareurl

import android.net.Uri

/**
 * Links of shared pages. The buddy-space invite page shows the inviter's avatar, name and gender
 * and carries the invite code the friend joins with.
 */
object ShareUrlUtil {

    private const val BUDDY_INVITE_URL = "https://community.example/web/weight-loss-buddy-h5/invite"

    fun buildInviteJumpUrl(avatarUrl: String, name: String?, inviteCode: String, gender: Short): String =
        Uri.parse(BUDDY_INVITE_URL).buildUpon()
            .appendQueryParameter("avatar", avatarUrl)
            .appendQueryParameter("name", name.orEmpty())
            .appendQueryParameter("code", inviteCode)
            .appendQueryParameter("gender", gender.toString())
            .build()
            .toString()
}
