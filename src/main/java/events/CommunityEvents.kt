package events

import android.view.View
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean

/**
 * EventBus events of the community (Discover) screens.
 */
object CommunityEvents {

    /** The buddy space's clap rank changed; the space is current again for this account. */
    class RefreshDalreDorRankEvent

    /** An image at path is to be published as a moment. */
    class PublishImageEvent(val path: String?)

    /** The knowledge tab has count new articles. */
    class KnowledgeUpdateCountEvent(val count: Int)

    /** Shows or hides the red dot of the follow tab. */
    class ShowFollowFlagEvent(val isShow: Boolean)

    /** Shows or hides the red dot of the activities tab. */
    class ShowActivitiesFlagEvent(val isShow: Boolean)

    /** Shows or hides the publish button of the community home. */
    class ShowPublishViewEvent(val isShow: Boolean)

    /** A moment of publishType was published; shareData is the published moment. */
    class PublishCommentEvent(val publishType: PublishTypeEnum?, val shareData: MomentBean?)

    /** A comment was published; lists reload. */
    class PublishComment

    /** A moment was deleted; lists reload. */
    class DelectMoment

    /** The followed users changed; lists reload. */
    class HomeEvent

    /** A topic's follow state changed. */
    class TopicFollowEvent

    /** A topic's moment list (of type) loaded; total is the server's count. */
    class TopicMomentsLoaded(val total: Int, val topicId: Int, val type: Int)

    /** The chosen topics changed (code 200: topics were removed). */
    class TopicChangeEvent(val code: Int, val topics: List<TopicBean>)

    /** A feed list's scroll state: idle or scrolling. */
    class ScrollStateEvent(val isIdle: Boolean)

    /** A view of the moments header was clicked. */
    class ViewClickEvent(val view: View)
}
