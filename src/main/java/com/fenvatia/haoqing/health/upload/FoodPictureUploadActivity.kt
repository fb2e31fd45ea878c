/*
 * Screen where the user picks one square-cropped photo of a food and submits it, with a presenter
 * that supplies example images and receives the upload. The food name, id and entry mode arrive as
 * intent extras written by gotoActivity and are read lazily on first use. refreshState switches
 * the views among three states. NONE installs the gallery picker, whose ImageSelectCallback shows
 * the pick, wires the upload button and moves to HAS_CHOSE. UNDER_REVIEW makes the chosen image
 * open in a preview. previewImage wraps a local path or an http address into a one-element JSON
 * list for the shared image browser.
 */
package com.fenvatia.haoqing.health.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.image.AppImageManager
import app.ui.applyRoundedBackground
import app.ui.setThrottledClickListener
import app.util7.StatusBarUtils
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.health.databinding.ActivityFoodPictureUploadBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import selector.ImageSelector
import java.io.File
import mime.MimeTypeUtils
import entrypoint.EntryPoints
import lazy.service.LazyServiceEntryPoint

class FoodPictureUploadActivity : BaseMVPViewBindingActivity<FoodPictureUploadPresenter, ActivityFoodPictureUploadBinding>(), HealthUploadContract.UploadView {

    /**
     * Lazy, so the intent is only read after the activity exists; a missing extra gives an empty
     * string, which then appears in the tips text and the upload call.
     */
    val foodName: String by lazy{ readFoodNameFromIntent() }
    /**
     * A missing extra yields 0, which is passed on unchanged to the presenter on upload.
     */
    val foodId: Int by lazy { readFoodIdFromIntent() }
    /**
     * A missing extra yields ENTER_MODE_FOOD_DIALOG.
     */
    private val enterMode: Int by lazy{ readEnterModeFromIntent() }

    /**
     * Set by the upload click in ImageSelectCallback and cleared by the NONE state; UNDER_REVIEW
     * previews whatever path it holds.
     */
    var chosenImagePath: String? = null
    /**
     * Both sample paths stay null until showExampleImage runs, so tapping a sample before then
     * does nothing, because previewImage ignores null.
     */
    private var exampleFoodImage : String? = null
    private var examplePackageImage : String? = null

    // lets the image selection callback reach the protected view binding
    internal val uploadBinding: ActivityFoodPictureUploadBinding
        get() = binding

    override fun getContext(): Context {
        return this
    }

    override fun getEnterModeType(): Int {
        return enterMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * NONE is applied before the presenter loads data, so the picker is ready and the upload
     * button is disabled from the first frame.
     */
    private fun initView() {

        binding.uploadBtn.applyRoundedBackground(13f, com.fenvatia.haoqing.base.view.R.color.app_theme_blue, 5f, 8f)

        binding.ivClose.setThrottledClickListener {
            finish()
        }
        StatusBarUtils.setFullScreenTransparent(this, true)

        refreshState(PictureUploadState.NONE)

        mPresenter.initData()

        binding.samplePicture1.setThrottledClickListener {
            previewImage(exampleFoodImage,BrowseViewTypeEnum.FOOD_DISHES_SAMPLE)
        }

        binding.samplePicture2.setThrottledClickListener {
            previewImage(examplePackageImage,BrowseViewTypeEnum.FOOD_PACKAGE_SAMPLE)
        }

    }

    override fun createPresenter(): FoodPictureUploadPresenter {
        return FoodPictureUploadPresenter(this)
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showSuccessToast(msg: String) {
        showToast(msg)
    }

    override fun showErrorToast(content: String) {
        // An empty message falls back to the generic service error string instead of showing a
        // blank toast.
        if (content.isEmpty()) {
            showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
        } else {
            showToast(content)
        }
    }

    override fun refreshState(state: PictureUploadState) {
        when (state) {
            PictureUploadState.NONE -> {
                // Dropping the path means that removing a pick and reaching UNDER_REVIEW later
                // cannot preview a discarded image.
                chosenImagePath = null
                binding.uploadBtn.isEnabled = false
                binding.uploadBtn.alpha = 0.3f
                binding.imgClose.visibility = View.INVISIBLE
                binding.imgChoose.visibility = View.VISIBLE
                // Loading null clears any picture still shown from an earlier pick.
                binding.imgChoose.loadImage(null)
                binding.imgAddIcon.visibility = View.VISIBLE
                binding.imgChoose.background = ContextCompat.getDrawable(this
                    ,R.drawable.shape_color_f8f9fb_8dp_bg)
                binding.tipsTv.text = String.format(getString(R.string.food_upload_picture_choose_tips)
                    , foodName)
                // A 1:1 aspect ratio forces the cropper to produce a square image.
                val options = AppImageManager.createCropOptions().apply {
                    withAspectRatio(1f, 1f)
                }
                // This replaces any preview listener left on imgChoose. The picker allows a single
                // image, offers the camera and crops it, then hands the result to
                // ImageSelectCallback.
                binding.imgChoose.setThrottledClickListener {
                    ImageSelector.create(this@FoodPictureUploadActivity).openGallery(MimeTypeUtils.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .isEnableCrop(true)
                        .cropOptions(options)
                        .forResult(ImageSelectCallback(this@FoodPictureUploadActivity))

                }
            }
            // The click listener on imgChoose is left untouched here, so the preview listener set
            // by ImageSelectCallback stays active; tapping imgClose returns to NONE, which
            // reinstalls the picker.
            PictureUploadState.HAS_CHOSE -> {
                binding.uploadBtn.isEnabled = true
                binding.uploadBtn.alpha = 1f
                binding.imgClose.visibility = View.VISIBLE
                binding.imgAddIcon.visibility = View.INVISIBLE
                binding.imgChoose.isEnabled = true
                binding.imgChoose.background = null
                binding.tipsTv.text = String.format(getString(R.string.food_upload_picture_choose_tips), foodName)
                binding.imgClose.setThrottledClickListener {
                    refreshState(PictureUploadState.NONE)
                }
            }
            // The upload button is hidden rather than disabled, and imgChoose is re-enabled so
            // that a tap previews the submitted image instead of opening the picker.
            PictureUploadState.UNDER_REVIEW -> {
                binding.imgClose.visibility = View.INVISIBLE
                binding.imgAddIcon.visibility = View.INVISIBLE
                binding.uploadBtn.visibility = View.INVISIBLE
                binding.imgChoose.background = null
                binding.imgChoose.isEnabled = true
                binding.tipsTv.text = String.format(getString(R.string.food_upload_picture_reviewing_tips), foodName)
                binding.imgChoose.setThrottledClickListener {
                    previewImage(chosenImagePath,BrowseViewTypeEnum.FOOD_IMAGE)
                }

            }
        }
    }

    enum class PictureUploadState{
        NONE,
        HAS_CHOSE,
        UNDER_REVIEW
    }

    private fun readFoodNameFromIntent(): String {
        return intent?.getStringExtra(EXTRA_FOOD_NAME) ?: ""
    }

    private fun readFoodIdFromIntent(): Int {
        return intent?.getIntExtra(EXTRA_FOOD_ID, 0) ?: 0
    }

    private fun readEnterModeFromIntent(): Int {
        return intent?.getIntExtra(EXTRA_ENTER_MODE, ENTER_MODE_FOOD_DIALOG) ?: ENTER_MODE_FOOD_DIALOG
    }

    fun previewImage(path :String?, view:BrowseViewTypeEnum){
        path?.let {
            val uri = if (MimeTypeUtils.isHttp(it)) {
                Uri.parse(it)
            } else {
                Uri.fromFile(File(it))
            }
            val url = arrayListOf<String>().also { list ->
                list.add(uri.toString())
            }

            val bean = MomentBean().apply {
                imgUrl = JSON.toJSONString(url)
            }

            EntryPoints.getContextEntryPoint(this, LazyServiceEntryPoint::class.java).getLazyImageService().openImageBrowser(this, bean, 0, true, view)

        }
    }

    /**
     * The URLs are kept so that the sample taps in initView can open them in the browser.
     */
    override fun showExampleImage(exampleUploadImageBean: HealthExampleUploadImageBean) {
        exampleFoodImage =  exampleUploadImageBean.exampleFoodShowImg
        examplePackageImage =  exampleUploadImageBean.examplePackageImg
        binding.samplePicture1.loadImage(exampleFoodImage)
        binding.samplePicture2.loadImage(examplePackageImage)
    }

    companion object {
        const val EXTRA_FOOD_ID = "key_upload_food_id"
        const val EXTRA_FOOD_NAME = "key_upload_food_name"
        const val EXTRA_ENTER_MODE = "UPLOAD_ENTER_MODE"
        const val ENTER_MODE_FOOD_DIALOG = 0
        const val ENTER_MODE_FOOD_DETAIL = 1
        /**
         * JvmStatic lets Java callers use this as a static method; enterMode should be one of the
         * two ENTER_MODE constants, and getEnterModeType returns it.
         */
        @JvmStatic
        fun gotoActivity(context: Context, uploadName: String, foodId: Int, enterMode: Int) {
            Intent(context, FoodPictureUploadActivity::class.java).apply {
                putExtra(EXTRA_FOOD_NAME, uploadName)
                putExtra(EXTRA_FOOD_ID, foodId)
                putExtra(EXTRA_ENTER_MODE, enterMode)
            }.also(context::startActivity)
        }
    }
}
