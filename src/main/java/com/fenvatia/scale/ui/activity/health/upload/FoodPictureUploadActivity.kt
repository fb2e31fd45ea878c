/*
 * Lets the user pick one image from the gallery, crop it to a square, preview it, and hand it to
 * the presenter for upload under the food name and id passed in by gotoActivity. The screen runs
 * as a three-state machine in refreshState, and each state sets view visibility and binds click
 * handlers again. The flow is NONE (the picker is open to taps), then HAS_CHOSE (preview and
 * upload button enabled), then UNDER_REVIEW. Nothing in this class requests UNDER_REVIEW, so that
 * state comes only through the contract view interface. The presenter also supplies example
 * images, loading state and toasts through the same interface.
 */
package com.fenvatia.scale.ui.activity.health.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.alibaba.fastjson.JSON
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenvatia.imageselector.ImageSelector
import com.fenvatia.imageselector.config.PictureMimeType
import com.fenvatia.imageselector.entity.LocalMedia
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityFoodPictureUploadBinding
import com.fenvatia.scale.expendfunction.setCornerBackground
import com.fenvatia.scale.expendfunction.setDebounceClick
import com.fenvatia.scale.logic.appImage.AppImageManager
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.view.BrowseViewTypeEnum
import com.fenvatia.scale.ui.activity.community.view.MomentBrowser
import com.fenvatia.scale.ui.activity.health.bean.HealthExampleUploadImageBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

import java.io.File
import java.util.ArrayList

import unnamed.OnResultCallbackListener

class FoodPictureUploadActivity :
    BaseMVPViewBindingActivity<FoodPictureUploadPresenter, ActivityFoodPictureUploadBinding>(),
    FoodPictureUploadContract.FoodPictureUploadView {

    /** 食物名称 */
    private val uploadName by lazy {
        // Falls back to an empty name when the extra is missing; the name is used in both tip
        // texts and in the upload call.
        intent?.getStringExtra(
            KEY_FOOD_NAME
        ) ?: ""
    }

    /**
     * 0 when the extra is absent.
     */
    private val foodId by lazy { intent?.getIntExtra(KEY_FOOD_ID, 0) ?: 0 }
    /**
     * Set only when the upload button is pressed, not when an image is picked, and cleared by
     * NONE. Browsing in UNDER_REVIEW reads it, and a null value makes browseImage do nothing.
     */
    private var chosenImagePath: String? = null

    /** 进入方式 */
    private val enterMode by lazy { intent?.getIntExtra(KEY_ENTER_MODE, ENTER_MODE_FOOD_DIALOG) ?: ENTER_MODE_FOOD_DIALOG }
    /**
     * Returns ENTER_MODE_FOOD_DIALOG when the caller passed no mode.
     */
    override fun getEnterModeType(): Int {
        return enterMode
    }

    /**
     * Both stay null until showExampleImage runs, so tapping a sample before then opens nothing.
     */
    private var sampleFoodImage: String? = null
    private var samplePackageImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.uploadBtn.setCornerBackground(
            13f,
            R.color.app_theme_blue,
            5f,
            8f
        )

        binding.ivClose.setDebounceClick {
            finish()
        }

        StatusBarUtil.setLightStatusBar(this, true)

        // Runs before initData so the picker handler and the disabled upload button are in place
        // before any presenter callback arrives.
        refreshState(PictureUploadState.NONE)

        mPresenter.initData()

        binding.samplePicture1.setDebounceClick {
            browseImage(sampleFoodImage, BrowseViewTypeEnum.FOOD_DISHES_SAMPLE)
        }

        binding.samplePicture2.setDebounceClick {
            browseImage(samplePackageImage, BrowseViewTypeEnum.FOOD_PACKAGE_SAMPLE)
        }
    }

    /** 浏览图片 */
    private fun browseImage(imgUrl: String?, bvte: BrowseViewTypeEnum) {
        // A null path returns without opening the browser.
        imgUrl ?: return
        val uri = if (PictureMimeType.isHasHttp(imgUrl)) {
            Uri.parse(imgUrl)
        } else {
            Uri.fromFile(
                File(imgUrl)
            )
        }
        // The browser takes a MomentBean whose imgUrl is a JSON array string, so the single URI
        // becomes a one-element list that is shown at index 0.
        val localList = ArrayList<String?>()
        localList.add(uri.toString())
        val moment = MomentBean()
        moment.imgUrl = JSON.toJSONString(localList)

        MomentBrowser.show(
            this@FoodPictureUploadActivity, moment, 0,
            true, bvte
        )
    }


    override fun refreshState(state: PictureUploadState) {
        when (state) {
            PictureUploadState.NONE -> {
                // The upload button keeps its earlier click handler; disabling it is what stops a
                // stale upload here.
                chosenImagePath = null
                binding.uploadBtn.isEnabled = false
                binding.uploadBtn.alpha = 0.3f
                binding.imgClose.isInvisible = true
                binding.imgChoose.isVisible = true
                // Clears the preview left by a previous pick.
                binding.imgChoose.setImageUrl(null)
                binding.imgAddIcon.isVisible = true
                binding.imgChoose.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_color_f8f9fb_8dp_bg)
                binding.tipsTv.text = String.format(
                    getString(R.string.food_upload_picture_choose_tips),
                    uploadName
                )

                // Forces the crop to a 1:1 square.
                val options = AppImageManager.createCropOptions()
                options.withAspectRatio(1f, 1f)

                binding.imgChoose.setDebounceClick {
                    // Images only, one selection at most, with crop and compress turned on.
                    ImageSelector.create(this@FoodPictureUploadActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                        .isEnableCrop(true).isCompress(true).setCropOptions(options)
                        .forResult(object : OnResultCallbackListener {
                            override fun onResult(list: MutableList<LocalMedia>?) {
                                // An empty or null result leaves the screen in NONE.
                                if (list.isNullOrEmpty()) {
                                    return
                                }
                                // Only the first item is used, and every later step reads its
                                // cropped output path (cutPath).
                                val media = list[0]
                                // Replaces the placeholder background so the cropped image shows
                                // without it.
                                binding.imgChoose.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@FoodPictureUploadActivity,
                                        R.color.transparent
                                    )
                                )
                                // Reuses the old controller and decodes the cropped file resized
                                // to 82x82, rotated by its orientation metadata.
                                binding.imgChoose.controller =
                                    Fresco.newDraweeControllerBuilder()
                                        .setOldController(binding.imgChoose.controller)
                                        .setImageRequest(
                                            ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(File(media.cutPath)))
                                                .setResizeOptions(
                                                    ResizeOptions(82, 82)
                                                )
                                                .setRotationOptions(
                                                    RotationOptions.autoRotate()
                                                ).build()
                                        )
                                        .setAutoPlayAnimations(true).build() as PipelineDraweeController

                                /** 选中完图片后，变为浏览点击 */
                                binding.imgChoose.setDebounceClick {
                                    // After a pick, tapping the image browses the cropped file
                                    // instead of opening the picker again.
                                    browseImage(media.cutPath, BrowseViewTypeEnum.FOOD_IMAGE)
                                }

                                // The handler captures this media, so pressing upload sends the
                                // path of the image picked last.
                                binding.uploadBtn.setDebounceClick {
                                    chosenImagePath = media.cutPath
                                    mPresenter.uploadFoodPicture(
                                        uploadName,
                                        foodId,
                                        media.cutPath
                                    )
                                }
                                // Runs after the handlers are bound, so HAS_CHOSE only adjusts
                                // visibility and the close button.
                                refreshState(PictureUploadState.HAS_CHOSE)
                            }

                            // Cancelling leaves the current state unchanged.
                            override fun onCancel() {

                            }
                        })
                }
            }
            // Leaves the imgChoose click handler alone, so the browse handler set in onResult
            // stays active.
            PictureUploadState.HAS_CHOSE -> {
                binding.uploadBtn.isEnabled = true
                binding.uploadBtn.alpha = 1f
                binding.imgClose.isVisible = true
                binding.imgAddIcon.isInvisible = true
                binding.imgChoose.isEnabled = true
                binding.imgChoose.background = null
                binding.tipsTv.text = String.format(
                    getString(R.string.food_upload_picture_choose_tips),
                    uploadName
                )
                // Going back to NONE clears the path and binds the picker to the image again.
                binding.imgClose.setDebounceClick {
                    refreshState(PictureUploadState.NONE)
                }
            }
            // INVISIBLE hides the upload button but keeps its layout space. The preview is kept,
            // and tapping it browses the path captured when upload was pressed.
            PictureUploadState.UNDER_REVIEW -> {
                binding.imgClose.isInvisible = true
                binding.imgAddIcon.isInvisible = true
                binding.uploadBtn.visibility = View.INVISIBLE
                binding.imgChoose.background = null
                binding.imgChoose.isEnabled = true
                binding.tipsTv.text = String.format(
                    getString(R.string.food_upload_picture_reviewing_tips),
                    uploadName
                )

                /** 审核中，点击浏览已上传的图片 */
                binding.imgChoose.setDebounceClick {
                    browseImage(chosenImagePath, BrowseViewTypeEnum.FOOD_IMAGE)
                }
            }
        }
    }


    enum class PictureUploadState {
        NONE, HAS_CHOSE, UNDER_REVIEW
    }

    companion object {
        /**
         * The keys are private, so gotoActivity is the way to supply these extras.
         */
        private const val KEY_FOOD_NAME = "key_upload_food_name"
        private const val KEY_FOOD_ID = "key_upload_food_id"
        private const val KEY_ENTER_MODE = "UPLOAD_ENTER_MODE"

        /**
         * Public so callers can pass the mode to gotoActivity; it is read back through
         * getEnterModeType.
         */
        const val ENTER_MODE_FOOD_DIALOG = 0
        const val ENTER_MODE_FOOD_DETAIL = 1

        @JvmStatic
        fun gotoActivity(context: Context, uploadName: String, foodId: Int, enterMode: Int) {
            val intent = Intent(context, FoodPictureUploadActivity::class.java)
                .putExtra(KEY_FOOD_NAME, uploadName)
                .putExtra(KEY_FOOD_ID, foodId)
                .putExtra(KEY_ENTER_MODE, enterMode)

            context.startActivity(intent)
        }
    }

    override fun createPresenter(): FoodPictureUploadPresenter {
        // The presenter receives this activity as its view.
        return FoodPictureUploadPresenter(this)
    }


    override fun getContext(): Context {
        return this
    }

    override fun showSuccessToast(msg: String) {
        showToast(msg)
    }

    /**
     * An empty message falls back to the generic service error string.
     */
    override fun showErrorToast(content: String) {
        if (content.isEmpty()) {
            showToast(R.string.service_error_cn)
        } else {
            showToast(content)
        }
    }

    /**
     * Stores the URLs for later sample taps and loads them into the two thumbnails.
     */
    override fun showExampleImage(exampleUploadImageBean: HealthExampleUploadImageBean) {
        sampleFoodImage = exampleUploadImageBean.exampleFoodShowImg
        samplePackageImage = exampleUploadImageBean.examplePackageImg

        binding.samplePicture1.setImageUrl(sampleFoodImage)
        binding.samplePicture2.setImageUrl(samplePackageImage)
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }
}
