/*
 * Binds each rank entry to a list row, setting rank, user name and a formatted point string, then
 * the avatar. A drawable chosen by sex serves as the fallback image. The avatar is loaded only
 * when the row layout contains the avatar view.
 */
package dalredor

import app.date.StringUtil
import display.DensityUtil
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorScoreRankBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.util.Locale

class DalreDorMemberRankAdapter :
    BaseQuickAdapter<DalreDorScoreRankBean, BaseViewHolder>(R.layout.item_buddy_space_member_rank, null) {
    override fun convert(holder: BaseViewHolder, item: DalreDorScoreRankBean) {
        holder.setText(R.id.tv_buddy_space_member_rank, item.localRankIndex);
        holder.setText(R.id.tv_buddy_space_user_name, item.localUserName);
        holder.setText(
            R.id.tv_buddy_space_rank_point,
            ResourceUtils.getFormattedString(R.string.ym_bbs_buddy_space_rank_point, item.localPoint)
        )

        val hailBgRes: Int
        // Sex value 1 picks the male background; any other value falls back to the female one.
        if (item.sex == 1) {
            hailBgRes = com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg;
        } else {
            hailBgRes = com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg;
        }

        val imgAvatar = holder.getViewOrNull<ImageDraweeView>(R.id.iv_buddy_space_user_avatar)
        imgAvatar?.let {
            val avatarUrl = item.avatarUrl
            if (StringUtil.isNullOrEmpty(avatarUrl)) {
                imgAvatar.setImageResource(hailBgRes)
            } else {
                // Placeholder and failure image are both the sex background, so a slow or failed
                // load still shows it.
                imgAvatar.setPlaceholderRes(hailBgRes).setFailureImageRes(hailBgRes)
                // The URL is lowercased first, so ".GIF" also matches; GIFs go through
                // loadStaticImage, everything else is resized to 60 dp.
                if (avatarUrl.lowercase(Locale.getDefault()).endsWith(".gif")) {
                    imgAvatar.loadStaticImage(avatarUrl)
                } else {
                    imgAvatar.loadImageResized(avatarUrl, DensityUtil.dpToPx(60f))
                }
            }
        }
    }
}
