/*
 * Opens community screens through ARouter. Each method builds a navigation request for one of the
 * route path constants, attaches its arguments as extras, and navigates using the given Context.
 * Nothing is kept between calls, so the methods can be called in any order. Argument keys are
 * mostly literal strings here, and the destination screen has to read exactly the same names; only
 * the fullscreen video URL key and the source-name key are shared as constants.
 */
package app.community2

import android.content.Context
import android.os.Bundle
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import kotlin.jvm.JvmOverloads
import com.alibaba.android.arouter.launcher.ARouter

object CommunityRouter {
    /**
     * Each path has to match the path a target screen registers with ARouter, or navigation will
     * not reach that screen.
     */
    const val BBS_HOMEPAGE_PATH = "/communitymodule/activity/bbshomepage"
    const val KNOWLEDGE_PATH = "/communitymodule/activity/knowledge"
    const val KNOWLEDGE_DETAIL_PATH = "/communitymodule/activity/knowledgedetail"
    const val MOMENT_DETAIL_PATH = "/communitymodule/activity/momentdetail"
    const val MOMENT_HOME_PATH = "/communitymodule/activity/momenthome"
    const val MOMENT_PUBLISH_PATH = "/communitymodule/activity/momentpublish"
    const val VIDEO_PLAY_PATH = "/communitymodule/activity/videoplay"
    const val FULLSCREEN_VIDEO_PLAY_PATH = "/communitymodule/activity/fullscreenvideoplay"
    const val BUDDY_SPACE_MAIN_PATH = "/communitymodule/buddy/dalreDorMain"
    const val BUDDY_SPACE_APPROVAL_PATH = "/communitymodule/buddy/dalreDorApproval"

    /**
     * Public so the receiving screens can read their extras under the same names; used by
     * openFullscreenVideoPlay and openDalreDorApproval.
     */
    const val VIDEO_URL_KEY = "KEY_VIDEO_URL"
    const val FROM_SOURCE_NAME_KEY = "KEY_FROM_SOURCE_NAME"

    /**
     * JvmOverloads gives Java callers a form without tag. A null tag is still written, so
     * "article_tag_id" is present with a null value.
     */
    @JvmOverloads
    @JvmStatic
    fun openKnowledge(
        context: Context,
        tag: String? = null,
    ) {
        val bundle = Bundle().apply {
            putString("article_tag_id", tag)
        }
        ARouter.getInstance().build(KNOWLEDGE_PATH).with(bundle).navigation(context)
    }

    @JvmStatic
    fun openKnowledgeDetail(
        context: Context,
        knowledgeId: String,
        enterMode: KnowledgeEnterMode,
    ) {
        // enterMode travels as a Serializable extra, so the receiving screen reads it back by
        // casting it to KnowledgeEnterMode.
        ARouter.getInstance().build(KNOWLEDGE_DETAIL_PATH)
            .withString("knowledgeId", knowledgeId)
            .withSerializable("enterMode", enterMode)
            .navigation(context)
    }

    /**
     * 圈子详情
     */
    @JvmStatic
    fun openMomentDetail(
        context: Context,
        dynamicId: String?,
    ) {
        // dynamicId may be null. openMomentDetailWithComment uses the same route and key and only
        // adds "commentId".
        ARouter.getInstance().build(MOMENT_DETAIL_PATH).withString("dynamic_id", dynamicId)
            .navigation(context)
    }

    @JvmStatic
    fun openMomentDetailWithComment(
        context: Context,
        dynamicId: String?,
        commentId: String?,
    ) {
        // Uses the same "dynamic_id" key as openMomentDetail, so the detail screen gets the post
        // id and the comment id in one bundle.
        val bundle = Bundle().apply {
            putString("dynamic_id", dynamicId)
            putString("commentId", commentId)
        }
        ARouter.getInstance().build(MOMENT_DETAIL_PATH).with(bundle).navigation(context)
    }

    /**
     * 进入圈子首页
     */
    @JvmStatic
    fun openMomentHome(context: Context) {
        ARouter.getInstance().build(MOMENT_HOME_PATH).navigation(context)
    }

    /**
     * fromType defaults to -1, and JvmOverloads gives Java callers a form without it. The value is
     * always written, so the publish screen receives -1 rather than a missing key.
     */
    @JvmOverloads
    @JvmStatic
    fun openMomentPublishWithExt(
        context: Context,
        extDataId: String?,
        publishContent: String?,
        shareCourse: String?,
        ramMode: Int,
        publishType: PublishTypeEnum?,
        fromType: Int = -1,
    ) {
        // Shares the publish route with openMomentPublishWithTopic. "publish_content", "ramMode"
        // and "publishType" are common to both; "extDataId", "share_course" and "fromType" appear
        // only here.
        val bundle = Bundle().apply {
            putString("extDataId", extDataId)
            putString("publish_content", publishContent)
            putString("share_course", shareCourse)
            putInt("ramMode", ramMode)
            putSerializable("publishType", publishType)
            putInt("fromType", fromType)
        }
        ARouter.getInstance().build(MOMENT_PUBLISH_PATH).with(bundle).navigation(context)
    }

    @JvmStatic
    fun openMomentPublishWithTopic(
        context: Context,
        publishContent: String?,
        placeholderContent: String?,
        topicBean: TopicBean?,
        ramMode: Int,
        publishType: PublishTypeEnum?,
    ) {
        // This bundle carries "placeholder_content" and puts the topic under "TIPICIdS" instead of
        // the extDataId and share_course extras.
        val bundle = Bundle().apply {
            putString("publish_content", publishContent)
            putString("placeholder_content", placeholderContent)
            putSerializable("TIPICIdS", topicBean)
            putInt("ramMode", ramMode)
            putSerializable("publishType", publishType)
        }
        ARouter.getInstance().build(MOMENT_PUBLISH_PATH).with(bundle).navigation(context)
    }

    @JvmStatic
    fun openVideoPlay(
        context: Context,
        url: String?,
        timeMs: Long,
    ) {
        // The URL key here is "videoUrl", not VIDEO_URL_KEY; the start position goes in as a Long
        // under "timeMs".
        val bundle = Bundle().apply {
            putString("videoUrl", url)
            putLong("timeMs", timeMs)
        }
        ARouter.getInstance().build(VIDEO_PLAY_PATH).with(bundle).navigation(context)
    }

    @JvmStatic
    fun openBbsHomepage(
        context: Context,
        userId: String,
    ) {
        // The user id is passed under the key "key_id".
        val bundle = Bundle().apply { putString("key_id", userId) }
        ARouter.getInstance().build(BBS_HOMEPAGE_PATH).with(bundle).navigation(context)
    }

    @JvmStatic
    fun openFullscreenVideoPlay(
        context: Context,
        videoUrl: String,
    ) {
        ARouter.getInstance().build(FULLSCREEN_VIDEO_PLAY_PATH)
            .withString(VIDEO_URL_KEY, videoUrl).navigation(context)
    }

    @JvmStatic
    fun openDalreDorMain(context: Context) {
        ARouter.getInstance().build(BUDDY_SPACE_MAIN_PATH).navigation(context)
    }

    @JvmStatic
    fun openDalreDorApproval(
        context: Context,
        fromSourceName: String?,
    ) {
        // A null fromSourceName is still written under FROM_SOURCE_NAME_KEY.
        ARouter.getInstance().build(BUDDY_SPACE_APPROVAL_PATH)
            .withString(FROM_SOURCE_NAME_KEY, fromSourceName).navigation(context)
    }
}
