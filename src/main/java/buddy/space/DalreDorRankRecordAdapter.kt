/*
 * Binds each member row of a ranking board: avatar with a gender-based default image, name,
 * check-in days, body and intake figures, and a clap counter with a one-shot PAG animation. Each
 * holder's PAG view is set up once when the holder is created. After that, convert binds rows in
 * full, and the payload overload refreshes only the clap widgets. Animation state is shared
 * through clapMemberIds and a member-id tag on each PAG view. playClapAnimation adds an id, the
 * end or cancel listener removes it, and convert reads the set so that a rebind does not hide an
 * animation that is still playing. updateClapCounts writes new counts into the items and posts
 * clap-only payload updates.
 */
package buddy.space

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorMemberDataBoardBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.util.Locale
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import app.ui.applyTypeface
import app.date.StringUtil
import app.util7.ResourceUtils
import display.DensityUtil

/**
 * 伙伴空间排行榜打卡数据适配器
 */
class DalreDorRankRecordAdapter : BaseQuickAdapter<DalreDorMemberDataBoardBean, BaseViewHolder>(
    R.layout.item_buddy_space_member_rank_record
) {
    /**
     * Called only on a double tap of the avatar, with the avatar view and the row's item.
     */
    private var onAvatarClickListener: ((View, DalreDorMemberDataBoardBean) -> Unit)? = null
    private var clapAnimationFile: PAGFile? = null
    /**
     * Ids of members whose clap animation is playing or due to play. playClapAnimation adds ids,
     * and resetClapViewState removes them on animation end, on cancel, or when a holder is rebound
     * to another member.
     */
    private val clapMemberIds = mutableSetOf<Long>()

    /**
     * Runs once per holder rather than on every bind. The listener added in bindClapAnimation is
     * therefore registered only once per PAG view.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<TextView>(R.id.tv_buddy_space_record_weight)?.applyTypeface(bold = true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_buddy_space_record_fat)?.applyTypeface(bold = true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_buddy_space_record_muscle)?.applyTypeface(bold = true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_buddy_space_record_food)?.applyTypeface(bold = true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_buddy_space_record_sport)?.applyTypeface(bold = true)
        bindClapAnimation(viewHolder)
    }

    override fun convert(holder: BaseViewHolder, item: DalreDorMemberDataBoardBean) {
        // Only sex 1 picks the male drawable; any other value, such as 0 or 2, falls back to the
        // female one.
        val genderAvatarDefaultRes = if (item.sex == 1) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_buddy_space_user_avatar)?.let { avatarView ->
            if (item.avatarUrl.isNullOrEmpty()) {
                avatarView.setImageResource(genderAvatarDefaultRes)
            } else {
                val avatarSizePx = DensityUtil.dp2px(60f)
                avatarView
                    .setPlaceholderRes(genderAvatarDefaultRes)
                    .setFailureImageRes(genderAvatarDefaultRes)

                // The check ignores case and looks anywhere in the string. For example,
                // "A.GIF?x=1" lowercases to "a.gif?x=1", contains ".gif", and is loaded as a
                // static image.
                val lowerUrl = item.avatarUrl?.lowercase(Locale.getDefault()).orEmpty()
                if (lowerUrl.contains(".gif")) {
                    avatarView.loadStaticImage(item.avatarUrl)
                } else {
                    avatarView.loadImageResized(item.avatarUrl, avatarSizePx)
                }
            }

        }
        // The listener is replaced on each bind, so the lambda always captures the item now bound
        // to this holder.
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_buddy_space_user_avatar)?.apply {
            // 双击头像才触发回调
            setOnClickListener { v ->
                val lastTapKey = R.id.tag_buddy_space_avatar_last_tap_time
                // The last tap time lives in a view tag, and a missing tag reads as 0.
                val lastTapTime = (v.getTag(lastTapKey) as? Long) ?: 0L
                val currentTapTime = SystemClock.elapsedRealtime()
                // With taps at 1000 ms and 1250 ms, the gap is 250 ≤ 300, so the callback fires
                // and the tag goes back to 0. A third tap at 1400 ms then only starts a new pair
                // instead of firing again.
                if (currentTapTime - lastTapTime <= TAP_INTERVAL_MS) {
                    v.setTag(lastTapKey, 0L)
                    onAvatarClickListener?.invoke(this@apply, item)
                } else {
                    v.setTag(lastTapKey, currentTapTime)
                }
            }
        }
        holder.setText(R.id.tv_buddy_space_user_name, item.realName)
            .setText(
                R.id.tv_buddy_space_record_days_count,
                ResourceUtils.getFormattedString(
                    R.string.ym_bbs_buddy_space_rank_record_day,
                    item.punchCardDay
                )
            )
            .setText(R.id.tv_buddy_space_record_weight, item.localWeightDiff)
            .setText(R.id.tv_buddy_space_record_weight_title, item.localWeightUnit)
            .setText(R.id.tv_buddy_space_record_fat, item.localFatDiff)
            .setText(R.id.tv_buddy_space_record_muscle, item.localMuscleDiff)
            .also { baseViewHolder ->
                baseViewHolder.getViewOrNull<PAGView>(R.id.pag_buddy_space_clap)?.let { clapView ->
                    // Drop the previous member's id here: a cancel callback runs after the tag
                    // changes and reads the new id.
                    if (clapView.getTag(R.id.tag_buddy_space_clap_member_id) != item.memberId) {
                        resetClapViewState(clapView)
                    }
                    // resetClapViewState and the animation listener read this tag to know which id
                    // to drop, so it must name the member bound right now.
                    clapView.setTag(
                        R.id.tag_buddy_space_clap_member_id,
                        item.memberId
                    )
                }
                // Each figure and its empty counterpart are shown one at a time. A negative value
                // means no data, while 0 still counts as data and is displayed as "0".
                baseViewHolder.setGone(R.id.tv_buddy_space_record_food, item.foodIntake < 0)
                    .setGone(R.id.tv_buddy_space_record_food_empty, item.foodIntake >= 0)
                    .setGone(R.id.tv_buddy_space_record_sport, item.sportBurn < 0)
                    .setGone(R.id.tv_buddy_space_record_sport_empty, item.sportBurn >= 0)

                // Rows for the user themself never show the clap animation.
                val shouldShowClap = !item.localIsSelf && clapMemberIds.contains(item.memberId)
                baseViewHolder.getViewOrNull<PAGView>(R.id.pag_buddy_space_clap)?.apply {
                    if (shouldShowClap) {
                        // The animation restarts from frame 0 only if it is not already visible,
                        // so a full rebind in the middle of playback lets it continue.
                        if (visibility != View.VISIBLE) {
                            setProgress(0.0)
                            visibility = View.VISIBLE
                            play()
                        }
                    } else {
                        stop()
                        visibility = View.GONE
                    }
                }
                // Called on both the full and the payload path, so count, icon and colour always
                // match localHandclapsCount.
                bindClapView(baseViewHolder, item)
                if (item.foodIntake >= 0) {
                    baseViewHolder.setText(R.id.tv_buddy_space_record_food, item.foodIntake.toString())
                } else {
                    baseViewHolder.setText(R.id.tv_buddy_space_record_food_empty, item.localFoodEmptyText)
                        .setTextColor(
                            R.id.tv_buddy_space_record_food_empty,
                            ResourceUtils.getAppColor(item.localFoodEmptyColorRes)
                        )
                }
                if (item.sportBurn >= 0) {
                    baseViewHolder.setText(R.id.tv_buddy_space_record_sport, item.sportBurn.toString())
                } else {
                    baseViewHolder.setText(R.id.tv_buddy_space_record_sport_empty, item.localSportEmptyText)
                        .setTextColor(
                            R.id.tv_buddy_space_record_sport_empty,
                            ResourceUtils.getAppColor(item.localSportEmptyColorRes)
                        )
                }
            }
    }

    /**
     * A clap payload refreshes only the clap widgets and leaves the avatar, texts and a running
     * animation untouched. Any other payload falls back to the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: DalreDorMemberDataBoardBean, payloads: List<Any>) {
        if (payloads.contains(CLAP_PAYLOAD)) {
            bindClapView(holder, item)
            return
        }
        convert(holder, item)
    }

    fun setOnAvatarClickListener(listener: ((View, DalreDorMemberDataBoardBean) -> Unit)?) {
        onAvatarClickListener = listener
    }

    fun getOnAvatarClickListener(): ((View, DalreDorMemberDataBoardBean) -> Unit)? {
        return onAvatarClickListener
    }

    /**
     * The view stays hidden until played, plays once, and loads its composition from assets for
     * each holder. While the animation runs, the static clap group is INVISIBLE, so it keeps its
     * layout space. On end or cancel, the group comes back, the tagged member id is dropped from
     * clapMemberIds, and the PAG view is hidden again.
     */
    private fun bindClapAnimation(holder: BaseViewHolder) {
        val pagView = holder.getViewOrNull<PAGView>(R.id.pag_buddy_space_clap) ?: return
        val clapGroup = holder.getViewOrNull<Group>(
            R.id.group_buddy_space_record_clap
        )
        pagView.visibility = View.GONE
        pagView.setRepeatCount(1)
        pagView.setScaleMode(PAGScaleMode.Zoom)
        pagView.setComposition(PAGFile.Load(pagView.context.assets, CLAP_ANIMATION_PATH))
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                clapGroup?.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(view: PAGView?) {
                clapGroup?.visibility = View.VISIBLE
                // Dropping the id stops a later convert from treating this member as still
                // clapping and replaying the animation.
                resetClapViewState(view)
                view?.visibility = View.GONE
            }

            override fun onAnimationCancel(view: PAGView?) {
                clapGroup?.visibility = View.VISIBLE
                resetClapViewState(view)
                view?.visibility = View.GONE
            }

            override fun onAnimationRepeat(view: PAGView?) = Unit

            override fun onAnimationUpdate(view: PAGView?) = Unit
        })
    }

    /**
     * Returns silently if the position has no item or its row has no bound view holder. In that
     * case no id is recorded, so nothing plays later either. stop and setProgress(0.0) make a
     * repeated call restart the animation from its first frame.
     */
    fun playClapAnimation(position: Int) {
        val item = getItemOrNull(position) ?: return
        val itemView = recyclerViewOrNull?.findViewHolderForAdapterPosition(position)?.itemView ?: return
        val pagView = itemView.findViewById<PAGView>(R.id.pag_buddy_space_clap) ?: return
        clapMemberIds.add(item.memberId)
        pagView.setTag(R.id.tag_buddy_space_clap_member_id, item.memberId)
        pagView.stop()
        pagView.setProgress(0.0)
        pagView.visibility = View.VISIBLE
        pagView.play()
    }

    /**
     * Scans every row and updates each one whose memberId is a key in the map, so duplicate member
     * rows are each counted. For example, the map {7→3} with two rows for member 7 sets both
     * counts to 3 and returns 2. An empty map or an empty list returns 0 without scanning.
     */
    fun updateClapCounts(changedClapCountMap: Map<Long, Int>): Int {
        if (changedClapCountMap.isEmpty() || itemCount <= 0) return 0
        var changedCount = 0
        for (position in 0 until itemCount) {
            val item = getItemOrNull(position) ?: continue
            val latestCount = changedClapCountMap[item.memberId] ?: continue
            item.localHandclapsCount = latestCount
            notifyItemChanged(position, CLAP_PAYLOAD)
            changedCount++
        }
        return changedCount
    }

    /**
     * The selected icon and blue colour appear only for other members with at least one clap. Self
     * rows and a count of 0 get the normal icon and grey colour.
     */
    private fun bindClapView(holder: BaseViewHolder, item: DalreDorMemberDataBoardBean) {
        holder.setVisible(R.id.group_buddy_space_record_clap, true)
            .setText(R.id.tv_buddy_space_record_clap_count, item.localHandclapsCount.toString())
            .setImageResource(
                R.id.iv_buddy_space_record_clap,
                if (!item.localIsSelf && item.localHandclapsCount > 0) {
                    R.drawable.ic_buddy_space_clap_selected
                } else {
                    R.drawable.ic_buddy_space_clap_normal
                }
            )
            .setTextColor(
                R.id.tv_buddy_space_record_clap_count,
                if (!item.localIsSelf && item.localHandclapsCount > 0) {
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue_30)
                } else {
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.color_ECECEC)
                }
            )
    }

    /**
     * Does nothing when the tag is missing or not a Long.
     */
    private fun resetClapViewState(view: PAGView?) {
        (view?.getTag(R.id.tag_buddy_space_clap_member_id) as? Long)?.let(clapMemberIds::remove)
    }

    companion object {
        /**
         * Time window in milliseconds for two avatar taps to count as a double tap.
         */
        const val TAP_INTERVAL_MS = 300L
        /**
         * Marker passed to notifyItemChanged and checked in the payload convert.
         */
        const val CLAP_PAYLOAD = "payload_clap_only"
        /**
         * Path relative to the app's assets folder.
         */
        const val CLAP_ANIMATION_PATH = "pag/buddy/pag_buddy_space_clap.pag"
    }
}
