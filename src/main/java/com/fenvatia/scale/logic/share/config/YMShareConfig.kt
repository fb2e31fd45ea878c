/*
 * Builds the share configuration that is handed to the share flow, using a Builder that takes the
 * required context up front and optional texts, URLs and images through chained with* calls.
 * Calling build() first picks a cover UMImage from the supplied image sources. It then wraps that
 * cover in a web, video or music media object chosen by the integer type, or uses the cover
 * directly for the image types. Next it fills the Sina description from the general one. Finally
 * it passes the Builder to a private constructor, which copies every value through the Builder's
 * getters.
 */
package com.fenvatia.scale.logic.share.config

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.fenvatia.scale.R
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.PublishTypeEnum
import app.loader.Loader as ShareView
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import java.io.File
import java.io.Serializable

/**
 * 分享配置信息
 */
class YMShareConfig private constructor(
    val shareActivity: Activity,

    /**
     * 分享类型（媒体）
     */
    var type: Int,

    /**
     * 分享叶面类型
     */
    val shareCategory: ShareCategoryEnum,

    /**
     * 分享发布类型
     */
    val publishType: PublishTypeEnum,

    /**
     * 分享功能模块
     */
    val shareModule: ShareModuleBean,

    /**
     * 分享界面功能配置
     */
    val shareKeyboardConfig: YMShareKeyboardConfig = YMShareKeyboardConfig(),

    /**
     * 跳转url
     */
    val jumpUrl: String? = null,

    /**
     * 目标url
     */
    val targetUrl: String? = null,

    /**
     * 图片原地址（非本地地址）
     */
    val imageUrl: String? = null,

    /**
     * 图片本地地址
     */
    var imagePath: String? = null,

    /**
     * 分享标题
     */
    val shareTitle: String? = null,

    /**
     * 分享描述
     */
    val shareDescription: String? = null,

    /**
     * 针对sina分享描述
     */
    val shareDescriptionInSina: String? = null,

    /**
     * 分享载体
     */
    val mediaObject: BaseMediaObject? = null,

    /**
     * UM图片载体
     */
    var uMImage: UMImage? = null,

    /**
     * 压缩图片格式
     */
    val compressStyle: UMImage.CompressStyle? = null,

    /**
     * 分享图片大小限制
     */
    val shareMaxSize: Int = 500,

    /**
     * 分享Bitmap
     */
    var shareBitmap: Bitmap? = null,

    /**
     * 分享视图
     */
    val shareView: ShareView? = null,

    /**
     * 多标签分享标签
     */
    val shareMultiTabList: List<String>? = null,

    /**
     * 多标签分享内容
     */
    val shareMultiContentList: List<YMShareMultiContentBean>? = null,

    /**
     * HQCommunityRamMode
     */
    val shareHQCommunityRamMode: Int = 0,

    /**
     * 分享界面消失回调
     */
    val dismissAction: (() -> Unit)? = null,

    /**
     * 分享后自动回收图片内存
     */
    val autoRecycledBitmap: Boolean = true

) : Serializable {
    /**
     * Called only from Builder.build(), after the media object and Sina description are prepared;
     * the getters are needed because the outer class cannot read the Builder's private fields.
     */
    private constructor(builder: Builder) : this(
        shareActivity = builder.getShareActivity2(),
        type = builder.getType2(),
        shareCategory = builder.getShareCategory2(),
        publishType = builder.getPublishType2(),
        shareModule = builder.getShareModule2(),
        shareKeyboardConfig = builder.getShareKeyboardConfig2(),
        jumpUrl = builder.getJumpUrl2(),
        targetUrl = builder.getTargetUrl2(),
        imageUrl = builder.getImageUrl2(),
        imagePath = builder.getImagePath2(),
        shareTitle = builder.getShareTitle2(),
        shareDescription = builder.getShareDescription2(),
        shareDescriptionInSina = builder.getShareDescriptionInSina2(),
        mediaObject = builder.getMediaObject2(),
        uMImage = builder.getUMImage2(),
        compressStyle = builder.getCompressStyle2(),
        shareMaxSize = builder.getShareMaxSize2(),
        shareBitmap = builder.getShareBitmap2(),
        shareView = builder.getShareView2(),
        shareMultiTabList = builder.getShareMultiTabList2(),
        shareMultiContentList = builder.getShareMultiContentList2(),
        shareHQCommunityRamMode = builder.getShareHQCommunityRamMode2(),
        dismissAction = builder.getDismissAction2(),
        autoRecycledBitmap = builder.getAutoRecycledBitmap2()
    )

    /**
     * 分享建造类
     */
    class Builder @JvmOverloads constructor(
        private val shareActivity: Activity,
        @ShareType
        private val type: Int,
        private val shareModule: ShareModuleBean,
        private val shareCategory: ShareCategoryEnum,
        private val publishType: PublishTypeEnum = PublishTypeEnum.NORMAL,
        private val shareKeyboardConfig: YMShareKeyboardConfig = YMShareKeyboardConfig()
    ) {
        // Accepted values for type: TYPE_WEB, TYPE_VIDEO and TYPE_MUSIC get wrapper objects,
        // TYPE_IMAGE and TYPE_PICTURE both share the bare cover image, and any other value leaves
        // mediaObject null.
        companion object {
            const val TYPE_WEB = 0x1
            const val TYPE_IMAGE = 0x2
            const val TYPE_PICTURE = 0x3
            const val TYPE_VIDEO = 0x4
            const val TYPE_MUSIC = 0x5
        }
        // Source-retention marker only, so nothing checks the value at runtime and any Int reaches
        // createMediaObject.
        @Retention(AnnotationRetention.SOURCE)
        annotation class ShareType

        // Optional values start as null and change only through the with* methods; prepareImage
        // and createMediaObject read them during build().
        private var jumpUrl: String? = null
        private var targetUrl: String? = null
        private var imageUrl: String? = null
        private var imagePath: String? = null
        private var shareTitle: String? = null
        private var shareDescription: String? = null
        private var shareDescriptionInSina: String? = null
        private var mediaObject: BaseMediaObject? = null
        // A caller-supplied image here takes precedence over imagePath, imageUrl and shareBitmap
        // when prepareImage picks the cover.
        private var uMImage: UMImage? = null
        private var compressStyle: UMImage.CompressStyle? = null
        private var shareBitmap: Bitmap? = null
        private var shareView: ShareView? = null
        private var shareMultiTabList: List<String>? = null
        private var shareMultiContentList: List<YMShareMultiContentBean>? = null
        private var shareHQCommunityRamMode: Int = 0
        private var dismissAction: (() -> Unit)? = null
        // Same default as the config constructor, so leaving it unset yields 500.
        private var shareMaxSize: Int = 500
        private var autoRecycledBitmap: Boolean = true

        fun withAutoRecycledBitmap(autoRecycledBitmap: Boolean): Builder {
            this.autoRecycledBitmap = autoRecycledBitmap
            return this
        }

        // Writes the same field as withAutoRecycledBitmap but returns Unit, so it cannot be
        // chained.
        fun setAutoRecycledBitmap2(autoRecycledBitmap: Boolean) {
            this.autoRecycledBitmap = autoRecycledBitmap
        }

        // Null here makes prepareImage fall back to CompressStyle.SCALE.
        fun withCompressStyle(compressStyle: UMImage.CompressStyle?): Builder {
            this.compressStyle = compressStyle
            return this
        }

        fun withShareDescription(shareDescription: String?): Builder {
            this.shareDescription = shareDescription
            return this
        }

        // If left null or blank, build() replaces it with shareDescription, or with an empty
        // string when that is also null.
        fun withShareDescriptionInSina(shareDescriptionInSina: String?): Builder {
            this.shareDescriptionInSina = shareDescriptionInSina
            return this
        }

        fun withDismissAction(dismissAction: (() -> Unit)?): Builder {
            this.dismissAction = dismissAction
            return this
        }

        fun withImagePath(imagePath: String?): Builder {
            this.imagePath = imagePath
            return this
        }

        fun withImageUrl(imageUrl: String?): Builder {
            this.imageUrl = imageUrl
            return this
        }

        fun withJumpUrl(jumpUrl: String?): Builder {
            this.jumpUrl = jumpUrl
            return this
        }

        // Used as the cover only when imagePath and imageUrl are both blank and the bitmap has not
        // been recycled.
        fun withShareBitmap(shareBitmap: Bitmap?): Builder {
            this.shareBitmap = shareBitmap
            return this
        }

        fun withShareHQCommunityRamMode(shareHQCommunityRamMode: Int): Builder {
            this.shareHQCommunityRamMode = shareHQCommunityRamMode
            return this
        }

        fun withShareMultiContentList(shareMultiContentList: List<YMShareMultiContentBean>?): Builder {
            this.shareMultiContentList = shareMultiContentList
            return this
        }

        fun withShareMultiTabList(shareMultiTabList: List<String>?): Builder {
            this.shareMultiTabList = shareMultiTabList
            return this
        }

        fun withShareMaxSize(shareMaxSize: Int): Builder {
            this.shareMaxSize = shareMaxSize
            return this
        }

        fun withShareView(shareView: ShareView?): Builder {
            this.shareView = shareView
            return this
        }

        fun withTargetUrl(targetUrl: String?): Builder {
            this.targetUrl = targetUrl
            return this
        }

        fun withShareTitle(shareTitle: String?): Builder {
            this.shareTitle = shareTitle
            return this
        }

        fun withUMImage(uMImage: UMImage?): Builder {
            this.uMImage = uMImage
            return this
        }

        // The media object is built before the Sina fallback below, so the music description gets
        // the Sina text exactly as supplied. prepareImage stores the cover in uMImage, so a second
        // build() on the same Builder reuses the first cover even if the image sources changed in
        // between.
        fun build(): YMShareConfig {
            createMediaObject(type)
            // Example: shareDescription "Hello" and a Sina text of "  " gives "Hello"; if both are
            // null the result is "".
            if (shareDescriptionInSina.isNullOrBlank()) {
                shareDescriptionInSina = shareDescription ?: ""
            }
            return YMShareConfig(this)
        }

        // Plain getters with no logic, read only by the outer class's private constructor.
        fun getAutoRecycledBitmap2(): Boolean {
            return autoRecycledBitmap
        }

        fun getCompressStyle2(): UMImage.CompressStyle? {
            return compressStyle
        }

        fun getDismissAction2(): (() -> Unit)? {
            return dismissAction
        }

        fun getImagePath2(): String? {
            return imagePath
        }

        fun getImageUrl2(): String? {
            return imageUrl
        }

        fun getJumpUrl2(): String? {
            return jumpUrl
        }

        fun getMediaObject2(): BaseMediaObject? {
            return mediaObject
        }

        fun getPublishType2(): PublishTypeEnum {
            return publishType
        }

        fun getShareActivity2(): Activity {
            return shareActivity
        }

        fun getShareBitmap2(): Bitmap? {
            return shareBitmap
        }

        fun getShareCategory2(): ShareCategoryEnum {
            return shareCategory
        }

        fun getShareDescription2(): String? {
            return shareDescription
        }

        fun getShareDescriptionInSina2(): String? {
            return shareDescriptionInSina
        }

        fun getShareHQCommunityRamMode2(): Int {
            return shareHQCommunityRamMode
        }

        fun getShareKeyboardConfig2(): YMShareKeyboardConfig {
            return shareKeyboardConfig
        }

        fun getShareMaxSize2(): Int {
            return shareMaxSize
        }

        fun getShareModule2(): ShareModuleBean {
            return shareModule
        }

        fun getShareMultiContentList2(): List<YMShareMultiContentBean>? {
            return shareMultiContentList
        }

        fun getShareMultiTabList2(): List<String>? {
            return shareMultiTabList
        }

        fun getShareTitle2(): String? {
            return shareTitle
        }

        fun getShareView2(): ShareView? {
            return shareView
        }

        fun getTargetUrl2(): String? {
            return targetUrl
        }

        fun getType2(): Int {
            return type
        }

        fun getUMImage2(): UMImage? {
            return uMImage
        }

        // Keeps an explicit uMImage. Otherwise it uses, in order, a non-blank local path, a
        // non-blank remote URL or a live bitmap, and falls back to the app logo drawable, so
        // uMImage is non-null afterwards.
        private fun prepareImage() {
            // 准备封面图
            uMImage ?: kotlin.run {
                uMImage = when {
                    !imagePath.isNullOrBlank() -> UMImage(shareActivity, File(imagePath!!))
                    !imageUrl.isNullOrBlank() -> UMImage(shareActivity, imageUrl!!)
                    // A recycled bitmap is skipped because it no longer holds pixels; with path
                    // and URL also blank, the logo is used.
                    shareBitmap != null && !shareBitmap!!.isRecycled -> UMImage(shareActivity, shareBitmap!!)
                    else -> UMImage(shareActivity, R.drawable.logo)
                }
            }
            // Also applied to a caller-supplied uMImage, overwriting any compress style it already
            // had.
            uMImage!!.compressStyle = compressStyle ?: UMImage.CompressStyle.SCALE
        }

        // The cover is prepared first because every branch reads uMImage.
        private fun createMediaObject(@ShareType type: Int) {
            prepareImage()

            when (type) {
                TYPE_WEB -> {
                    // Web shares link to jumpUrl, while video and music use targetUrl.
                    mediaObject = UMWeb(jumpUrl).apply {
                        setTitle(shareTitle)
                        setThumb(uMImage)
                        setDescription(shareDescription)
                    }
                }
                TYPE_VIDEO -> {
                    mediaObject = UMVideo(targetUrl).apply {
                        setTitle(shareTitle)
                        setThumb(uMImage)
                        setDescription(shareDescription)
                    }
                }
                TYPE_MUSIC -> {
                    mediaObject = UMusic(targetUrl).apply {
                        // Only the music branch turns a null title into an empty string; the web
                        // and video branches pass the title through as given, null included.
                        setTitle(shareTitle ?: "")
                        setThumb(uMImage)
                        // Music uses the Sina description instead of shareDescription and sets
                        // jumpUrl as its target link.
                        setDescription(shareDescriptionInSina)
                        setmTargetUrl(jumpUrl)
                    }
                }
                // Both image types share the cover directly, so mediaObject and uMImage end up as
                // the same object.
                TYPE_IMAGE, TYPE_PICTURE -> {
                    mediaObject = uMImage
                }
            }
        }
    }
}
