/*
 * Runs a food-photo screen: the user takes a picture with the camera view or picks one from the
 * gallery, the image is shown in place of the preview and its path goes to the view model for
 * upload. A successful upload opens a dialog to record the meal, and the recipe data that comes
 * back opens the dish detail screen and finishes this one. The phase field and the menu view move
 * together between CAPTURE and RECOGNITION, and resetToCapture is the single way back to a live
 * preview. Membership events arrive over EventBus, which is registered in bind and unregistered in
 * onDestroy.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.databinding.ActivityAnyIngredientsPhotoRecognitionBinding
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import com.fenvatia.imageselector.entity.LocalMedia
import com.fenvatia.imageselector.tool.ImageLoader
import app.logging.FileLogger
import app.course2.CourseFileUtils
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import event.PlusMemberEvents
import app.health4.openGeneratedDishDetail
import app.image.AppImageManager
import app.foodsearch.ScaleFit
import app.date.DensityUtils
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selector.ImageSelector
import mime.MimeTypeUtils
import unnamed.OnResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the menu's PhotoSourceListener, so the capture and gallery buttons on the menu view call
 * onCapture and onGallery here.
 */
class PhotoRecognitionActivity :
    BaseMvvmDataBindingActivity<PhotoRecognitionViewModel, ActivityAnyIngredientsPhotoRecognitionBinding>(),
    PhotoSourceListener {

    /**
     * Read by onResume: the camera is reopened only in CAPTURE, so returning to the screen during
     * recognition keeps the shown image and leaves the camera closed.
     */
    private var phase: PhotoRecognitionPhase = PhotoRecognitionPhase.CAPTURE
    /**
     * Filled only from vm.availableTimes, so it stays 0 for members, who never request the count.
     */
    private var remainingTrials: Int = 0

    /**
     * Set by onCapture and read in onPictureTaken only to log the shutter-to-callback delay;
     * onPictureTaken puts it back to 0 afterwards.
     */
    @JvmField
    var captureStartTime = 0L

    companion object {
        const val TAG = "PhotoRecognitionActivity"

        /**
         * Starts the screen with no extras; all state comes from the view model and the membership
         * repository.
         */
        fun launch(context: Context) {
            val intent = Intent(context, PhotoRecognitionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<PhotoRecognitionViewModel> = PhotoRecognitionViewModel::class.java

    /**
     * Observers are attached before checkMembershipStatus runs, so the availableTimes observer is
     * already in place when the count is requested. The isRegistered check avoids registering
     * twice, which EventBus rejects with an exception.
     */
    override fun bind() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.viewModel = vm

        EventBus.getDefault().apply {
            if (!isRegistered(this@PhotoRecognitionActivity)) {
                register(this@PhotoRecognitionActivity)
            }
        }

        binding.title.setBackOnClickListener {
            finish()
        }

        setupImmersiveWindow()
        bindCameraListener()
        observeViewModel()
        initListener()
        checkMembershipStatus()
    }

    private fun initListener() {
        binding.viewRecognitionMenu.setPhotoSourceListener(this)
    }

    /**
     * Releasing the camera here pairs with onResume, which reopens it only while still in the
     * capture phase.
     */
    override fun onPause() {
        super.onPause()
        binding.camera.close()
        binding.viewScan.setShowTipText(false)
    }

    /**
     * In RECOGNITION the camera stays closed and the captured or gallery image stays on screen.
     */
    override fun onResume() {
        super.onResume()
        if (phase == PhotoRecognitionPhase.CAPTURE) {
            resetToCapture()
        }
    }

    /**
     * Closes the camera again in case onPause did not run first, and drops the EventBus
     * subscription so no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.camera.close()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. A membership change re-runs the check, so a non-member's
     * remaining count is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusDataUpdateEvent(event: PlusMemberEvents.HaoqingPlusStatusEvent) {
        checkMembershipStatus()
    }

    /**
     * Ignored while finishing, in video mode or while a shot is pending, which prevents
     * overlapping takePicture calls. The picture arrives later in Listener.onPictureTaken.
     */
    override fun onCapture(view: View) {
        if (isFinishing) return
        if (binding.camera.mode == Mode.VIDEO) {
            FileLogger.logError(
                "Can't take HQ pictures while in VIDEO mode.",
            )
            return
        }
        if (binding.camera.isTakingPicture) return
        captureStartTime = System.currentTimeMillis()
        FileLogger.logDebug("Capturing picture...")
        binding.camera.takePicture()
    }

    /**
     * Blocked while a camera shot is pending, so the two sources never upload at the same time.
     */
    override fun onGallery(view: View) {
        if (isFinishing || binding.camera.isTakingPicture) return

        val activity = this@PhotoRecognitionActivity
        val options = AppImageManager.createCropOptions()
        //set UCropOptions 自由调整裁剪框
        options.setFreeStyleCropEnabled(true)
        // 隐藏底部工具
        options.setHideBottomControls(true)
        options.setShowCropGrid(true)

        ImageSelector.create(activity)
            .openGallery(MimeTypeUtils.ofImage())
            .maxSelectNum(1)
            .isCamera(false)
            .cropOptions(options)
            .enableCompress(false)
            .forResult(object : OnResultCallback<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // An empty result is handled the same way as a cancel: back to the live
                    // preview.
                    if (result.isNotEmpty()) {

                        binding.apply {
                            // The preview is closed and the scan box made opaque so only the
                            // chosen image shows, loaded at a 342dp size.
                            camera.close()
                            viewScan.setShowTipText(false)
                            viewScan.setTransparentScanBoxArea(false)

                            // Only the first item is used; maxSelectNum(1) allows no more.
                            val path = result[0].path

                            ivGalleryImg.visibility = View.VISIBLE
                            ImageLoader.load(
                                ivGalleryImg,
                                path,
                                DensityUtils.dpToPx(activity, 342F)
                            )

                            // The phase switches to RECOGNITION before the upload starts, so
                            // onResume will not reset the screen while the upload is running.
                            showRecognitionPhase()
                            uploadPhoto(path)
                        }
                    } else {
                        resetToCapture()
                    }
                }

                override fun onCancel() {
                    resetToCapture()
                }
            })
    }

    private fun bindCameraListener() {
        binding.camera.addCameraListener(Listener())
    }

    private fun observeViewModel() {
        observe(vm.message) {
            showToast(it)
        }

        observe(vm.loading) {
            if (it) {
                resetToCapture()
            }
        }

        // Each new count updates the label; updateTrialCountText also decides whether it is
        // visible.
        observe(vm.availableTimes) {
            remainingTrials = it
            updateTrialCountText()
        }

        observe(vm.uploadResult) {
            // A null upload result is ignored, so no dialog opens.
            showRecordDialog(it ?: return@observe)
        }

        // The recipe is posted on EventBus before finish so that other subscribers receive it as
        // this screen closes.
        observe(vm.recipeData) {
            openGeneratedDishDetail(this, it)

            EventBus.getDefault().post(HealthDataHolder.RecipeHolder(it))
            finish()
        }
    }

    /**
     * Only builds the path in the camera folder and does not create the file. The millisecond
     * timestamp keeps names apart unless two saves fall in the same millisecond.
     */
    private fun createImageFile(extension: String): File {
        val imageTimestamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.CHINESE).format(Date())
        val destinationFolder = CourseFileUtils.getCameraPath()
        val destinationFileName = "IMG_$imageTimestamp.$extension"
        return File(destinationFolder, destinationFileName)
    }


    /**
     * Apart from onPictureTaken, these callbacks only log or call the base class.
     */
    inner class Listener : CameraListener() {
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            FileLogger.logError("Got CameraException #${exception.reason}")
        }

        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
            FileLogger.logDebug("Exposure correction:${newValue}")
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
        }

        /**
         * The camera is closed and the phase set to RECOGNITION before the video check, so a shot
         * taken during video recording returns without decoding the picture.
         */
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)


            binding.camera.close()

            val activity = this@PhotoRecognitionActivity
            activity.binding.viewScan.setShowTipText(false)
            activity.showRecognitionPhase()

            if (binding.camera.isTakingVideo) {
                FileLogger.logError("Captured while taking video. Size=" + result.size)
                return
            }

            // No start time is set when the capture did not go through onCapture
            val callbackTime = System.currentTimeMillis()
            // A shot that did not go through onCapture gets a start 300 ms before the callback.
            // For example, callbackTime 10,000 gives a start of 9,700, so the logged delay is 300.
            if (captureStartTime == 0L) captureStartTime = callbackTime - 300
            FileLogger.logDebug("onPictureTaken called! Launching activity. Delay:${callbackTime - captureStartTime}")

            // Decoding is asynchronous, so the lines after this block run before the bitmap is
            // shown. A null bitmap makes saveBitmapToFile throw, which leads to the toast and a
            // reset.
            result.toBitmap { bitmap ->
                binding.ivCaptureImg.visibility = View.VISIBLE
                binding.ivCaptureImg.setImageBitmap(bitmap)

                // The JPEG is written off the main thread, and the upload and any error UI are
                // switched back to Main.
                lifecycleScope.launch(Dispatchers.Default) {
                    try {
                        // false skips cropping to the scan box, so the whole decoded picture is
                        // saved.
                        val output = activity.saveBitmapToFile(bitmap, false)
                        withContext(Dispatchers.Main) {
                            activity.uploadPhoto(output.absolutePath)
                        }
                    } catch (e: Throwable) {
                        FileLogger.logError("saveAndCropResult  " + e.message)
                        withContext(Dispatchers.Main) {
                            showToast(com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_failure_toast)
                            activity.resetToCapture()
                        }
                    }
                }
            }

            // Runs right after the decode request and not after saving, so the next shot starts
            // from a cleared timestamp.
            captureStartTime = 0
            FileLogger.logDebug("onPictureTaken called! Launched activity.")
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            FileLogger.logDebug("onVideoRecordingStart!")
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            FileLogger.logDebug("Video taken. Processing...")
            FileLogger.logDebug("onVideoRecordingEnd!")
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            FileLogger.logDebug("onVideoTaken called! Launching activity.")
            FileLogger.logDebug("onVideoTaken called! Launched activity.")
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
            FileLogger.logDebug("Zoom:${newValue}")
        }
    }


    /**
     * Members never request the count, so for them remainingTrials keeps its last value.
     */
    private fun checkMembershipStatus() {
        val isVip = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()
        if (!isVip) {
            vm.loadAvailableTimes()
        }
    }

    private fun isMember(): Boolean {
        return RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()
    }

    /**
     * The content is laid out under transparent status and navigation bars, and the sticky
     * immersive flag lets swiped-in bars hide again.
     */
    private fun setupImmersiveWindow() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Keep the menu clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewRecognitionMenu) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The menu moves left and up by the bar sizes. For example, a 48px bottom navigation
            // bar gives a translationY of -48. Returning CONSUMED stops the insets from reaching
            // the menu's children.
            view.translationX = -systemBars.right.toFloat()
            view.translationY = -systemBars.bottom.toFloat()
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun updateTrialCountText() {
        binding.tvRecognitionFreeTimes.text = ResourceUtils.getFormattedString(R.string.any_ingredients_trial_count, remainingTrials)
        // The text is set even for members, but for them the label is hidden.
        binding.tvRecognitionFreeTimes.visibility = if (!isMember()) View.VISIBLE else View.GONE
    }

    private fun showRecognitionPhase() {
        setPhase(PhotoRecognitionPhase.RECOGNITION)
    }

    /**
     * Every phase change goes through here, so the field that onResume checks always matches what
     * the menu view shows.
     */
    private fun setPhase(phase: PhotoRecognitionPhase) {
        this.phase = phase
        binding.viewRecognitionMenu.setPhase(phase)
    }

    /**
     * Can be called repeatedly: both previews are hidden and their bitmaps dropped, and the camera
     * is opened only when it is not already open.
     */
    private fun resetToCapture() {
        setPhase(PhotoRecognitionPhase.CAPTURE)
        binding.ivCaptureImg.visibility = View.GONE
        binding.ivCaptureImg.setImageBitmap(null)

        binding.ivGalleryImg.visibility = View.GONE
        binding.ivGalleryImg.setImageBitmap(null)

        if (!binding.camera.isOpened) {
            binding.camera.open()
        }
        binding.viewScan.setShowTipText(true)
        binding.viewScan.setTransparentScanBoxArea(true)
    }

    /**
     * A null or blank path returns to capture and does not reach the view model.
     */
    private fun uploadPhoto(imagePath: String?) {
        FileLogger.logDebug(">>>>>>>>>>>>开始上传图片 图片地址： " + imagePath)
        if (imagePath == null || imagePath.isBlank()) {
            FileLogger.logDebug(">>>>>>>>>>>>开始上传图片 图片地址为空 return")
            resetToCapture()
            return
        }
        vm.uploadCaptureImage(imagePath)
    }

    /**
     * Any dismissal, including the one after a confirmed submit, returns the screen to capture.
     */
    private fun showRecordDialog(photo: UploadPhotoBean) {
        val dialog = AddRecordDialog.newInstance().apply {
            setDismissListener {
                resetToCapture()
            }
            setListener(object : AddRecordDialog.OnDateSelectedListener {
                override fun onConfirm(
                    mealType: Int,
                    selectedTime: Long
                ) {
                    // The weight passed on is element 0 of the array that getWeightAndBmi returns.
                    val latestWeight = UserInfoUtil.getWeightAndBmi(application)[0]
                    // The photo's thumbnail URL is submitted, and the dialog is dismissed through
                    // the callback the view model receives.
                    vm.submitRecognition(latestWeight, selectedTime.toInt(), mealType, photo.thumbnailUrl, 0L) {
                        dismiss()
                    }
                }
            })
        }
        dialog.show(supportFragmentManager, "addRecordDialog")
    }

    /**
     * Throws on a null bitmap. With shouldCorp, ScaleFit maps the scan box from the camera view's
     * size onto the bitmap as CENTER_CROP would, and only that region is saved. Any failure is
     * logged and rethrown so the caller can show its toast.
     */
    suspend fun saveBitmapToFile(bitmap: Bitmap?, shouldCorp: Boolean): File {
        if (bitmap == null) {
            throw RuntimeException("bitmap 为空").apply {
                FileLogger.logError("${message} $this")
            }
        }
        var imageFile = bitmap
        try {
            if (shouldCorp) {
                val scaleFit = ScaleFit.fit(
                    binding.camera.width, binding.camera.height,
                    imageFile.width, imageFile.height,
                    RectF(binding.viewScan.getScanBoxRect()),
                    ImageView.ScaleType.CENTER_CROP
                )
                imageFile = Bitmap.createBitmap(
                    imageFile,
                    scaleFit.left.toInt(),
                    scaleFit.top.toInt(),
                    scaleFit.width().toInt(),
                    scaleFit.height().toInt()
                )
            }
            val newBitmap = imageFile
            val newFile = createImageFile("jpg")

            var outStream: FileOutputStream? = null
            try {
                outStream = FileOutputStream(newFile)
                // Quality 100 keeps full JPEG quality. The finally block closes the stream even
                // when compress throws.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            } finally {
                outStream?.close()
            }

            return newFile
        } catch (e: Throwable) {
            FileLogger.logError("Unable to write JPEG image to file  " + e)
            throw e
        }
    }
}
