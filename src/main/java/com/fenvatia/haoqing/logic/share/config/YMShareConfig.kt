/*
 * Gathers everything one share action needs into a single serializable value and, through the
 * nested Builder, turns the raw inputs into an Umeng media object. Callers create a Builder, set
 * optional fields with chained with* calls, and then call build(). build() first picks a thumbnail
 * UMImage and then wraps it in a web, video or music object, or uses it directly, according to
 * type. It then fills in the Sina description and copies every Builder field into the private
 * constructor. Calling the primary constructor directly skips all of this, so no media object or
 * thumbnail is derived for you.
 */
package com.fenvatia.haoqing.logic.share.config

import android.app.Activity
import android.graphics.Bitmap
import app.loader.Loader
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.res.common.R
import java.io.File
import java.io.Serializable
import kotlin.jvm.JvmOverloads

/**
 * The values are stored exactly as passed in. type, imagePath, uMImage and shareBitmap stay
 * mutable after construction, and every other field is read-only.
 */
class YMShareConfig constructor(
    val shareActivity: Activity,                            // 分享的上下文
    var type: Int,                                          // 分享的数据类型
    val shareCategory: ShareCategoryEnum,                   // 分享类别枚举类 @ShareCategoryEnum
    val publishType: PublishTypeEnum,                       // 发布类型枚举类 @PublishTypeEnum
    val shareModule: ShareModuleBean,                       // 分享属性配置
    val shareKeyboardConfig: YMShareKeyboardConfig = YMShareKeyboardConfig(),   // 分享键盘配置项

    val jumpUrl: String? = null,                            // 跳转链接 (分享网页、音乐)
    val targetUrl: String? = null,                          // 分享链接 (音频、视频专用)

    val imageUrl: String? = null,                           // 分享图片地址
    var imagePath: String? = null,                          // 分享的图片路径
    val shareTitle: String? = null,                         // 分享的标题
    val shareDescription: String? = null,                   // 分享的描述
    val shareDescriptionInSina: String? = null,             // 特殊描述
    val mediaObject: BaseMediaObject? = null,               // 分享的源数据

    var uMImage: UMImage? = null,                           // 分享图片缩略图
    val compressStyle: UMImage.CompressStyle? = null,       // 压缩样式

    val shareMaxSize: Int = 500,                            // 分享图片大小限制
    var shareBitmap: Bitmap? = null,                        // 分享位图
    val shareView: Loader? = null,                          // 分享视图
    val shareMultiTabList: List<String>? = null,            // 多功能分享菜单列表
    val shareMultiContentList: List<YMShareMultiContentBean>? = null, // 多合成分享图片列表
    val shareHQCommunityRamMode: Int = 0,                   // 社区模式
    val dismissAction: (() -> Unit)? = null,                // 关闭的回调
    val autoRecycledBitmap: Boolean = true                  // 是否自动回收位图
) : Serializable {

    // Arguments are positional and must follow the primary constructor's order. That order differs
    // from Builder's own parameters: there shareModule comes before shareCategory, but here it
    // comes after publishType.
    private constructor(builder: Builder) : this(
        builder.shareActivity,
        builder.type,
        builder.shareCategory,
        builder.publishType,
        builder.shareModule,
        builder.shareKeyboardConfig,
        builder.jumpUrl,
        builder.targetUrl,
        builder.imageUrl,
        builder.imagePath,
        builder.shareTitle,
        builder.shareDescription,
        builder.shareDescriptionInSina,
        builder.mediaObject,
        builder.uMImage,
        builder.compressStyle,
        builder.shareMaxSize,
        builder.shareBitmap,
        builder.shareView,
        builder.shareMultiTabList,
        builder.shareMultiContentList,
        builder.shareHQCommunityRamMode,
        builder.dismissAction,
        builder.autoRecycledBitmap
    )

    /**
     * 建造者
     *
     * 建造模式是用于创建一个对象的最佳方式之一，这种模式能够消除其它模式在创建对象过程中面临的问题，
     * 它使用一步一步的方式创建一个复杂的对象，这个对象仅仅由一个步骤构成，其它设计模式仅仅负责生成最终
     * 的产品，而建造者不仅生成最终的产品而且还包括如何一步一步的构造产品，它将对象的构造和表示分离开
     * 来，无论是对象的构造模式和表示都能得益于此方式。
     *
     * @param shareActivity 需要分享的Activity
     * @param type 分享数据类型
     * @param shareModule 分享属性配置
     * @param shareCategory 分享类别枚举类 @ShareCategoryEnum
     * @param publishType 发布类型枚举类 @PublishTypeEnum
     * @param shareKeyboardConfig 分享键盘配置项
     */
    class Builder @JvmOverloads constructor(
        val shareActivity: Activity,
        val type: Int,
        val shareModule: ShareModuleBean,
        val shareCategory: ShareCategoryEnum,
        val publishType: PublishTypeEnum = PublishTypeEnum.NORMAL,
        val shareKeyboardConfig: YMShareKeyboardConfig = YMShareKeyboardConfig()
    ) {

        // These values match the literal branches 1 to 5 in buildMediaObject, which does not
        // reference them. Changing a constant here does not change which media object a type
        // produces.
        companion object {
            const val TYPE_WEB = 1
            const val TYPE_TEXT = 2
            const val TYPE_IMAGE = 3
            const val TYPE_VIDEO = 4
            const val TYPE_MUSIC = 5
        }

        // 数据类型
        @Retention(AnnotationRetention.SOURCE)
        annotation class SourceOnlyAnnotation

        // Setters are private, so callers can change these values only through the with* methods.
        // Each of those methods returns the same Builder, so calls can be chained.
        var jumpUrl: String? = null
            private set
        var targetUrl: String? = null
            private set
        var imageUrl: String? = null
            private set
        var imagePath: String? = null
            private set
        var shareTitle: String? = null
            private set
        var shareDescription: String? = null
            private set
        var shareDescriptionInSina: String? = null
            private set
        var mediaObject: BaseMediaObject? = null
            private set
        var uMImage: UMImage? = null
            private set
        var compressStyle: UMImage.CompressStyle? = null
            private set

        var shareMaxSize = 500                              // 默认处理为500
            private set
        var shareBitmap: Bitmap? = null                     // 分享位图
            private set
        var shareView: Loader? = null                       // 分享视图
            private set
        var shareMultiTabList: List<String>? = null         // 多功能显示列表
            private set
        var shareMultiContentList: List<YMShareMultiContentBean>? = null
            private set
        var shareHQCommunityRamMode: Int = 0
            private set
        var dismissAction: (() -> Unit)? = null
            private set
        // Unlike the fields above, this one has a public setter, so it can be assigned directly as
        // well as through withAutoRecycledBitmap.
        var autoRecycledBitmap = true // 是否自动回收生成好的实体图片资源，默认为true

        // 准备分享缩略图 UMImage，并设置压缩方式
        private fun prepareImage() {
            // A thumbnail passed through withUMImage is kept as is. Otherwise the priority is file
            // path, then URL, then an unrecycled bitmap, then the bundled logo. Example: imagePath
            // "  " with imageUrl set gives a URL image, because isNullOrBlank treats whitespace as
            // missing.
            if (uMImage == null) {
                uMImage = if (!imagePath.isNullOrBlank()) {
                    val file = File(imagePath!!)
                    UMImage(shareActivity, file)
                } else if (!imageUrl.isNullOrBlank()) {
                    UMImage(shareActivity, imageUrl)
                } else {
                    // A bitmap that has already been recycled is never handed to UMImage, and the
                    // logo is used instead.
                    if (shareBitmap != null && shareBitmap?.isRecycled == false) {
                        UMImage(shareActivity, shareBitmap)
                    } else {
                        UMImage(shareActivity, R.drawable.logo)
                    }
                }
            }
            // The compression style is applied even to a caller-supplied UMImage and overwrites
            // whatever style it had. A null compressStyle becomes SCALE. uMImage cannot be null
            // here, because the branch above assigns it whenever it was null.
            when (compressStyle) {
                null -> {
                    uMImage!!.compressStyle = UMImage.CompressStyle.SCALE
                }
                else -> {
                    uMImage!!.compressStyle = compressStyle
                }
            }
        }

        /**
         * 是否自动回收生成好的实体图片资源
         * @param autoRecycledBitmap
         */
        fun withAutoRecycledBitmap(autoRecycledBitmap: Boolean): Builder {
            this.autoRecycledBitmap = autoRecycledBitmap
            return this
        }

        /**
         *  设置图片压缩方式
         * @param compressStyle
         */
        fun withCompressStyle(compressStyle: UMImage.CompressStyle?): Builder {
            this.compressStyle = compressStyle
            return this
        }

        /**
         * 分享的描述
         * @param shareDescription
         */
        fun withShareDescription(shareDescription: String?): Builder {
            this.shareDescription = shareDescription
            return this
        }

        /**
         * 分享的描述(分享到新浪)
         * @param shareDescriptionInSina
         */
        fun withShareDescriptionInSina(shareDescriptionInSina: String?): Builder {
            this.shareDescriptionInSina = shareDescriptionInSina
            return this
        }

        /**
         * 关闭回调
         * @param dismissAction
         */
        fun withDismissAction(dismissAction: (() -> Unit)?): Builder {
            this.dismissAction = dismissAction
            return this
        }

        /**
         * 分享的图片路径
         * @param imagePath
         */
        fun withImagePath(imagePath: String?): Builder {
            // A non-blank path takes priority over imageUrl and shareBitmap when the thumbnail is
            // chosen.
            this.imagePath = imagePath
            return this
        }

        /**
         * 分享的图片地址
         * @param imageUrl
         */
        fun withImageUrl(imageUrl: String?): Builder {
            this.imageUrl = imageUrl
            return this
        }

        /**
         * 跳转地址
         * @param jumpUrl
         */
        fun withJumpUrl(jumpUrl: String?): Builder {
            this.jumpUrl = jumpUrl
            return this
        }

        /**
         * 分享位图
         * @param shareBitmap
         */
        fun withShareBitmap(shareBitmap: Bitmap?): Builder {
            // This bitmap becomes the thumbnail only when both imagePath and imageUrl are null or
            // blank. It is still copied into the config either way.
            this.shareBitmap = shareBitmap
            return this
        }

        /**
         * 社区模式
         * @param shareHQCommunityRamMode
         */
        fun withHQCommunityRamMode(shareHQCommunityRamMode: Int): Builder {
            this.shareHQCommunityRamMode = shareHQCommunityRamMode
            return this
        }

        /**
         * 多图合成配置
         * @param shareMultiContentList
         */
        fun withShareMultiContentList(shareMultiContentList: List<YMShareMultiContentBean>?): Builder {
            this.shareMultiContentList = shareMultiContentList
            return this
        }

        /**
         * 多功能菜单列表
         * @param shareMultiTabList
         */
        fun withShareMultiTabList(shareMultiTabList: List<String>?): Builder {
            this.shareMultiTabList = shareMultiTabList
            return this
        }

        /**
         * 分享图片限制大小 默认为500
         * @param shareMaxSize
         */
        fun withShareMaxSize(shareMaxSize: Int): Builder {
            // No range check is done; the value is stored unchanged.
            this.shareMaxSize = shareMaxSize
            return this
        }

        /**
         * 分享View
         * @param shareView
         */
        fun withShareView(shareView: Loader?): Builder {
            this.shareView = shareView
            return this
        }

        /**
         * 视频、音乐地址
         * @param targetUrl
         */
        fun withTargetUrl(targetUrl: String?): Builder {
            // Used as the media address for type 4 (video) and type 5 (music) only.
            this.targetUrl = targetUrl
            return this
        }

        /**
         * 分享标题
         * @param shareTitle
         */
        fun withShareTitle(shareTitle: String?): Builder {
            this.shareTitle = shareTitle
            return this
        }

        /**
         * 分享缩略图
         * @param uMImage
         */
        fun withUMImage(uMImage: UMImage?): Builder {
            // A thumbnail set here skips the path, URL and bitmap selection, but it still receives
            // the compression style from withCompressStyle, or SCALE.
            this.uMImage = uMImage
            return this
        }

        /**
         * 构建封装内容
         */
        fun build(): YMShareConfig {
            // This must run before the constructor call, because mediaObject has no with* setter
            // and is filled in only here. uMImage may also be created here. A type outside 1 to 5
            // leaves mediaObject null.
            buildMediaObject(type)
            // This runs after buildMediaObject, so the type 5 music object receives
            // shareDescriptionInSina as the caller set it, not this fallback. Example: description
            // "abc" with a null Sina value gives "abc" in the config. If both are null, the config
            // gets "".
            if (shareDescriptionInSina.isNullOrBlank()) shareDescriptionInSina =
                shareDescription ?: ""
            return YMShareConfig(this)
        }

        /**
         * 构建多媒体对象
         */
        private fun buildMediaObject(type: Int) {
            // This runs for every type, including unknown ones, so the built config always carries
            // a non-null uMImage.
            prepareImage()
            when (type) {
                // Web share: the page address comes from jumpUrl, and the title, description and
                // thumbnail are attached.
                1 -> {
                    val web = UMWeb(jumpUrl)
                    web.setTitle(shareTitle)                            //网页的标题
                    web.setThumb(uMImage)                               //网页的缩略图
                    web.setDescription(shareDescription)                //网页的描述
                    mediaObject = web
                }
                // Text and image types both share the thumbnail itself. shareTitle and
                // shareDescription are not attached to the media object for these types.
                2 -> mediaObject = uMImage
                3 -> mediaObject = uMImage
                4 -> {
                    // Video share uses targetUrl as the video address, not jumpUrl.
                    val video = UMVideo(targetUrl)
                    video.setTitle(shareTitle)                          //视频的标题
                    video.setThumb(uMImage)                             //视频的缩略图
                    video.setDescription(shareDescription)              //视频的描述
                    mediaObject = video
                }
                5 -> {
                    // Music uses targetUrl as the audio address and jumpUrl as the click-through
                    // link. Only this branch turns a null title into "".
                    val music = UMusic(targetUrl)
                    music.setTitle(shareTitle ?: "")                    //音乐的标题
                    music.setThumb(uMImage)                             //音乐的缩略图
                    music.setDescription(shareDescriptionInSina)        //音乐的描述
                    music.setmTargetUrl(jumpUrl)                        //跳转链接
                    mediaObject = music
                }
            }
        }

    }

}
