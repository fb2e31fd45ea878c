/*
 * Runs the AI food recognition screen: the user takes a photo or picks one from the gallery, the
 * image is uploaded through the view model, the recognized foods are shown as markers, and they
 * can be adjusted and recorded as a meal. Control moves through three phases, CAPTURE, RECOGNITION
 * and RESULT, and setPhase keeps the recognition menu in step with them. Camera photos are cropped
 * to the on-screen scan box before upload, while gallery images are uploaded by their path.
 * Several members are shared across the flow: recognitionResult, the image size in imgWidth and
 * imgHeight, isTakePicture, punchCount and mealType. View model LiveData observers feed results
 * and failures back into the phase changes, and resetToCapture returns the screen to CAPTURE from
 * failures, cancels and onResume.
 */
package com.fenvatia.haoqing.health.airecognition

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import camera.CameraActionListener
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.export.R as ExportR
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.airecognition.example.HealthAIRecognitionExampleBean
import com.fenvatia.haoqing.health.airecognition.menu.RecognitionPhase
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.ActivityHealthAiRecognitionFoodBinding
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.imageselector.entity.LocalMedia
import app.course2.CourseFileUtils
import app.foodsearch.AIRecognitionFoodDialog
import app.foodsearch.DietRecordListener
import app.foodsearch.DietSearchFragment
import app.foodsearch.FoodAdjustListener
import app.foodsearch.FoodChangeConfirmListener
import app.foodsearch.FoodChangeListener
import app.foodsearch.HealthAIRecognitionResultDialog
import app.foodsearch.ScaleFit
import events.MedalEvents
import app.image.AppImageManager
import app.logging.FileLogger
import mealtype.ui.MealTypeListener
import medal3.MedalService
import medal3.resolve
import event.PlusMemberEvents
import app.di4.PlusMemberService
import app.di4.getRepository
import app.util7.ResourceUtils
import app.routing.WebViewNavigator
import selector.ImageSelector
import mime.MimeTypeUtils
import unnamed.OnResultCallback
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

class HealthAIRecognitionFoodActivity :
    BaseMvvmViewBindingActivity<HealthAIRecognitionViewModel, ActivityHealthAiRecognitionFoodBinding>(),
    MealTypeListener,
    CameraActionListener,
    FoodAdjustListener,
    DietRecordListener,
    FoodChangeListener,
    FoodChangeConfirmListener {

    /**
     * Read lazily from the intent; a missing extra or one of the wrong type falls back to a
     * default CustomDate, which onConfirmRecord turns into the punch date.
     */
    private val customDate by lazy {
        intent?.getSerializableExtra(KEY_CUSTOM_DATE) as? CustomDate ?: CustomDate()
    }
    /**
     * Nullable when start was called without a home bean; it is passed unchanged into both the
     * adjust dialog and the record dialog.
     */
    val healthHomeBean by lazy {
        intent?.getSerializableExtra(KEY_HEALTH_HOME_BEAN) as? HealthHomeBean
    }
    /**
     * The three dialog fields are kept only so that onDestroy can clear their listeners and
     * dismiss them.
     */
    private var resultDialog: AIRecognitionFoodDialog? = null
    private var recordDialog: HealthAIRecognitionResultDialog? = null
    private var shareDialog: BottomTipDialog? = null
    /**
     * Latest recognition result. It is replaced by the result LiveData and by the dialog
     * confirmations, and it is edited in place by onMealTypeSelect and onConfirmChangeFood.
     */
    private var recognitionResult: HealthAIRecognitionResultBean? = null

    /**
     * Starts at 6 until vm.getPunchType or a menu selection replaces it; in the RESULT phase the
     * title shows HealthCalculationHelper.getMealName(mealType).
     */
    private var mealType = 6
    /**
     * Set to true only in onMealTypeSelect and never reset; showRecordDialog passes it into the
     * record dialog.
     */
    private var mealTypeSelected = false
    /**
     * Used only to log the delay between the capture request and the picture callback.
     */
    private var captureStartTime: Long = 0

    /**
     * True for a camera capture and false for a gallery image; the marker layer receives it with
     * the image size.
     */
    private var isTakePicture = false
    /**
     * Width and height of the image the markers are laid over: the cropped bitmap for camera shots
     * and the decoded file for gallery picks. A value of 0 makes showFoodMarkers clear the markers
     * instead of placing them.
     */
    private var imgWidth = 0
    private var imgHeight = 0
    /**
     * Drives the title, the free-times label and onResume. Change it only through setPhase so that
     * the menu view sees the same phase.
     */
    private var phase = RecognitionPhase.CAPTURE // 当前阶段状态
    /**
     * Remaining free recognitions from vm.getAvailableTimes; checkRecognitionQuota blocks
     * non-members when it is 0 or less.
     */
    private var punchCount = 0

    companion object {
        const val KEY_CUSTOM_DATE = "KEY_CUSTOM_DATE"
        const val KEY_HEALTH_HOME_BEAN = "HEALTH_HOME_INFO"
        const val TAG = "HealthAIRecognitionFoodActivity"

        /**
         * Puts both extras into the intent; a null healthHomeBean simply makes the lazy property
         * read back null.
         */
        fun start(context: Context, customDate: CustomDate, healthHomeBean: HealthHomeBean?) {
            val intent = Intent(context, HealthAIRecognitionFoodActivity::class.java).apply {
                putExtra(KEY_CUSTOM_DATE, customDate)
                putExtra(KEY_HEALTH_HOME_BEAN, healthHomeBean)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The order below matters. setPhase runs before the observers so that the CAPTURE phase is
     * already set when the first LiveData values arrive. The capture button is anchored to the top of the menu on this full-screen page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initWindow()
        initCamera()
        setPhase(RecognitionPhase.CAPTURE) // 初始状态
        initExampleClick()
        observeViewModel()
        initListener()
        initData()
        updateTitle()
        updatePunchCount()

        // Runs after every init step, so the menu already has its listener and the CAPTURE phase
        // set when its button is positioned.
        binding.viewRecognitionMenu.updateCaptureButtonPosition(false)
    }

    /** 初始化相机组件 */
    private fun initCamera() {
        // Listener is an inner class so that its callbacks can reach binding and the activity's
        // capture state.
        binding.camera.addCameraListener(Listener())
    }

    /** 数据初始化 */
    private fun initData() {
        vm.loadInitialData()
    }

    /** 注册菜单回调和 EventBus */
    private fun initListener() {
        binding.viewRecognitionMenu.setListener(this)
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /** 示例入口点击事件 */
    private fun initExampleClick() {
        // Inside the lambda, this is the clicked view, which is why the activity is named
        // explicitly as this@HealthAIRecognitionFoodActivity.
        batchViewOnClick(
            binding.exampleLayout,
            binding.exampleLayout.getTvKnow(),
            binding.title.rightTextView
        ) {
            when (this) {
                // The title's right text opens a fixed help page in the web view; updateTitle
                // shows it only in the CAPTURE phase.
                binding.title.rightTextView -> WebViewNavigator.openMain(
                    this@HealthAIRecognitionFoodActivity,
                    "https://knowledge.app.example/page/202411/ddc2b2b4027449cd9594be0280353f3a.html"
                )

                // Tapping the example layout or its confirm text closes the examples the same way
                // onBackPressed does, passing the title's right text view to dismiss.
                binding.exampleLayout, binding.exampleLayout.getTvKnow() -> binding.exampleLayout.dismiss(
                    binding.title.rightTextView
                )

                else -> Unit
            }
        }
    }
    
    /** 初始化系统状态栏和导航栏样式 */
    private fun initWindow() {
        // 设置 Decor View 的系统 UI 可见性
        val decorView = window.decorView
        // 设置状态栏和导航栏可见性和样式
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // 应用系统 UI 可见性标志
        decorView.systemUiVisibility = option

        // 将状态栏和导航栏设置为透明
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // 设置系统窗口请求的 Insets 变化监听器
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewRecognitionMenu) { v, insets ->
            // 获取系统窗口 Insets
            val systemInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                // 将底部控件向上移动，避免被系统导航栏遮挡
                v.translationX = -right.toFloat()
                v.translationY = -bottom.toFloat()
            }

            // 消耗系统窗口 Insets
            WindowInsetsCompat.CONSUMED
        }
    }

    /** 观察 ViewModel 数据变化 */
    private fun observeViewModel() {
        observe(vm.getMessage()) { msg ->
            showToast(msg)
        }
        observe(vm.getExamples()) { exampleData ->
            showExamples(exampleData)
        }
        // Any failure event sent as true drops the screen back to capture and reopens the camera.
        observe(vm.getFailureState()) { event ->
            if (event) {
                resetToCapture()
            }
        }
        // The pair is the success flag and the result text; a null text becomes an empty string,
        // which is later sent back with the feedback.
        observe(vm.getAuthDialog()) { data ->
            showShareDialog(data.first, data.second ?: "")
        }
        // A new result clears the star animation, lays markers over the current image size and
        // switches to RESULT, then refreshes the title and the free-times label.
        observe(vm.getResultData()) { data ->
            recognitionResult = data
            binding.starAnimView.post {
                binding.starAnimView.clearStars()
            }
            showFoodMarkers(recognitionResult)
            setPhase(RecognitionPhase.RESULT)
            updateTitle()
            updatePunchCount()
        }
        observe(vm.getPunchType()) { type ->
            mealType = type
            updateTitle()
        }
        observe(vm.getMealTypes()) { typeList ->
            binding.viewRecognitionMenu.setMealTypeList(typeList)
        }
        // Mirrors the view model's loading flag onto the shared loading dialog.
        observe(vm.getLoading()) { show ->
            if (show) {
                showLoadDialog(false)
            } else {
                hideLoadDialog()
            }
        }
        // A successful punch posts the refresh events and closes the page through
        // finishWithResult.
        observe(vm.getPunchSuccess()) { signal ->
            if (signal) {
                finishWithResult()
            }
        }
        observe(vm.getAvailableTimes()) { count ->
            punchCount = count
            updatePunchCount()
        }
    }

    /** 相机回调监听 */
    inner class Listener : CameraListener() {

        /**
         * Camera errors are only logged; the phase and the UI are left unchanged.
         */
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            FileLogger.logError("Got CameraException #" + exception.reason)
        }

        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onExposureCorrectionChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: Array<PointF>?
        ) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
            FileLogger.logDebug("Exposure correction:" + newValue)
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
            FileLogger.logDebug("Zoom:" + newValue);
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
        }

        /**
         * Closes the camera so the preview stops, hides the scan tip and enters RECOGNITION before
         * the picture is decoded.
         */
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            binding.camera.close()
            binding.viewScan.setShowTipText(false)
            startRecognition()

            if (binding.camera.isTakingVideo) {
                FileLogger.logError("Captured while taking video. Size=" + result.size)
                return
            }

            val callbackTime = System.currentTimeMillis()
            // When the picture did not come through onCapture, captureStartTime is 0 and the start
            // is assumed to be 300 ms earlier, so the logged delay reads 300.
            if (captureStartTime == 0L) {
                captureStartTime = callbackTime - 300
            }

            FileLogger.logDebug("onPictureTaken called! Launching activity. Delay:" + (callbackTime - captureStartTime))
            // The full bitmap is shown at once in ivCaptureImg, then cropping and writing run on
            // IO. Recognition starts back on Main with the file path; any error shows the failure
            // toast and resets to capture.
            result.toBitmap { bitmap ->
                isTakePicture = true
                binding.ivCaptureImg.visibility = View.VISIBLE
                binding.ivCaptureImg.setImageBitmap(bitmap)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val photoFile: File = saveBitmapToFile(bitmap)
                        withContext(Dispatchers.Main) {
                            startRecognitionFromPath(photoFile.getAbsolutePath())
                        }
                    } catch (e: Throwable) {
                        FileLogger.logError("saveAndCropResult  " + e.message)
                        withContext(Dispatchers.Main) {
                            showToast(ExportR.string.health_ai_recognition_failure_toast)
                            resetToCapture()
                        }
                    }
                }
            }
            // This reset runs right after the decode is scheduled, not after it finishes.
            captureStartTime = 0
            FileLogger.logDebug("onPictureTaken called! Launched activity.")
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            FileLogger.logDebug("onVideoTaken called! Launching activity.")
            FileLogger.logDebug("onVideoTaken called! Launched activity.")
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            // 如果需要录像功能，可以在这里添加逻辑
            FileLogger.logDebug("onVideoRecordingStart!");
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            // 如果需要录像功能，可以在这里添加逻辑
            FileLogger.logDebug("Video taken. Processing...");
            FileLogger.logDebug("onVideoRecordingEnd!");
        }
    }

    /** 生命周期：onPause */
    override fun onPause() {
        super.onPause()
        // Closing the camera on pause frees it; onResume reopens it only in the CAPTURE phase, so
        // a captured image stays frozen during RECOGNITION and RESULT.
        binding.camera.close()
        binding.viewScan.setShowTipText(false)
    }

    /** 生命周期：onResume */
    override fun onResume() {
        super.onResume()
        if (phase == RecognitionPhase.CAPTURE) {
            resetToCapture()
        }
    }

    /** 生命周期：onDestroy */
    override fun onDestroy() {
        // Unregistering and cancelling polling come first so that no event or polled result
        // reaches the activity while it is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        vm.cancelPolling()
        binding.camera.destroy()
        super.onDestroy()
        binding.viewRecognitionMenu.clearListener()
        shareDialog?.clearListeners()
        shareDialog?.dismiss()
        resultDialog?.clearListener()
        resultDialog?.dismiss()
        recordDialog?.clearCallback()
        recordDialog?.dismiss()
    }

    /** 相机操作回调：拍照 */
    override fun onCapture(view: View) {
        // The quota check runs before the camera checks, and when there are no free uses left it
        // also opens the membership renewal dialog.
        if (isFinishing || !checkRecognitionQuota()) {
            return
        }

        if (binding.camera.getMode() == Mode.VIDEO) {
            FileLogger.logError("Can't take HQ pictures while in VIDEO mode.")
            return
        } else if (binding.camera.isTakingPicture) {
            return
        }
        // Recorded only for the delay log written in onPictureTaken.
        this.captureStartTime = System.currentTimeMillis()
        FileLogger.logDebug("Capturing picture...")
        binding.camera.takePicture()
    }

    /** 相机操作回调：从相册选择 */
    override fun onGallery(view: View) {
        // The gallery is refused while a camera picture is in progress and when the quota check
        // fails.
        if (isFinishing || binding.camera.isTakingPicture || !checkRecognitionQuota()) {
            return
        }
        // 配置裁剪选项
        val cropOptions = AppImageManager.createCropOptions().apply {
            setCircleCrop(true)
            setShowCropFrame(true)
            setShowCropGrid(true)
        }
        ImageSelector.create(this)
            .openGallery(MimeTypeUtils.ofImage())
            .maxSelectNum(1)
            .enableCompress(true)
            .cropOptions(cropOptions)
            .isCamera(false)
            .forResult(object : OnResultCallback<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // A non-empty pick closes the camera, makes the scan box opaque and shows the
                    // gallery image. decodeFile returns null for an unreadable file, which leaves
                    // imgWidth and imgHeight at 0, so no markers are placed.
                    if (result.isNotEmpty()) {
                        binding.camera.close()
                        binding.viewScan.setShowTipText(false)
                        binding.viewScan.setTransparentScanBoxArea(false)
                        val path = result[0].path
                        binding.groupGalleryImg.visibility = View.VISIBLE
                        val bitmap = BitmapFactory.decodeFile(path)
                        binding.ivGalleryImg.setImageBitmap(bitmap)
                        // Posted so that the matrix is set after the image view has been laid out.
                        binding.ivGalleryImg.post{
                            setCustomCenterInsideScaleType(binding.ivGalleryImg, bitmap)
                        }
                        isTakePicture = false
                        imgWidth = bitmap?.width ?: 0
                        imgHeight = bitmap?.height ?: 0
                        // Unlike a camera shot, the gallery image is uploaded from its own path
                        // without any cropping to the scan box.
                        startRecognition()
                        startRecognitionFromPath(path)
                    } else {
                        // An empty selection, like a cancel, returns to capture and reopens the
                        // camera.
                        resetToCapture()
                    }
                }

                override fun onCancel() {
                    resetToCapture()
                }
            })
    }

    /** 相机操作回调：打卡记录 */
    override fun onRecord(view: View) {
        showRecordDialog()
    }

    /** 重新设置为拍照模式 */
    fun resetToCapture() {
        setPhase(RecognitionPhase.CAPTURE)
        updateTitle()
        updatePunchCount()
        binding.starAnimView.post {
            binding.starAnimView.clearStars()
        }
        isTakePicture = false
        imgWidth = 0
        imgHeight = 0
        binding.ivCaptureImg.visibility = View.GONE
        binding.ivCaptureImg.background = null
        binding.groupGalleryImg.visibility = View.GONE
        binding.ivGalleryImg.background = null
        binding.flMarker.removeAllViews()
        if (!binding.camera.isOpened) {
            binding.camera.open()
        }
        binding.viewScan.setShowTipText(true)
        binding.viewScan.setTransparentScanBoxArea(true)
    }

    /** 开始识别流程 */
    private fun startRecognition() {
        // Entering RECOGNITION hides the free-times label and the help text, and starts the star
        // animation after layout.
        setPhase(RecognitionPhase.RECOGNITION)
        updateTitle()
        updatePunchCount()
        binding.starAnimView.post {
            binding.starAnimView.initStars()
        }
    }

    /**
     * Only stores the phase and forwards it to the menu; callers must call updateTitle and
     * updatePunchCount themselves.
     */
    fun setPhase(phase: RecognitionPhase) {
        this.phase = phase
        binding.viewRecognitionMenu.setPhase(phase)
    }

    /** 更新标题栏显示 */
    private fun updateTitle() {
        // The help text appears only in CAPTURE; RESULT shows the meal name for the current
        // mealType.
        binding.title.rightTextView.visibility = if (phase == RecognitionPhase.CAPTURE) View.VISIBLE else View.GONE
        when (phase) {
            RecognitionPhase.CAPTURE -> binding.title.setTitleText(ResourceUtils.getString(R.string.health_ai_recognition_food_init_title))
            RecognitionPhase.RECOGNITION -> binding.title.setTitleText(ResourceUtils.getString(R.string.health_ai_recognition_food_ing_title))
            RecognitionPhase.RESULT -> binding.title.setTitleText(HealthCalculationHelper.getMealName(mealType))
        }
    }

    /** 更新剩余免费次数显示 */
    private fun updatePunchCount() {
        // The count text is always refreshed, but it is visible only in CAPTURE for non-members;
        // for example, a member in CAPTURE sees nothing.
        binding.tvRecognitionFreeTimes.text =
            ResourceUtils.getFormattedString(R.string.health_ai_recognition_free_times_tip, punchCount)
        // 仅拍照阶段且非会员时显示
        binding.tvRecognitionFreeTimes.visibility =
            if (phase == RecognitionPhase.CAPTURE && !isMember()) View.VISIBLE else View.GONE
    }

    /**
     * Asks the plus member repository each time, so a status change is reflected on the next call.
     */
    private fun isMember(): Boolean {
        return PlusMemberService.getRepository().isPlusMember()
    }

    /** 设置 ImageView 按比例缩放并居中显示的矩阵 */
    fun setCustomCenterInsideScaleType(imageView: ImageView, bitmap: Bitmap?) {
        if (bitmap == null) return
        // This fits the bitmap inside a box boxWidth wide and 1.5 times as tall, then centers it. For
        // example, with boxWidth = 1026 the box height is 1539. A 3000x4000 bitmap gets scale
        // min(0.342, 0.385) = 0.342, which gives 1026x1368, so dx = 0 and dy = 85.5.
        val matrix = Matrix()
        // The box is sized from a fixed width in dp and does not use the image view's measured
        // size.
        val boxWidth = DensityUtils.dp2px(this, 342f)
        val boxHeight = boxWidth * 3f * 0.5f
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        if (boxWidth == 0 || boxHeight == 0f || bitmapWidth == 0f || bitmapHeight == 0f) {
            return
        }

        // 保持宽高比缩放，完整显示图片
        val scale = min(boxWidth / bitmapWidth, boxHeight / bitmapHeight)

        matrix.setScale(scale, scale)
        val dx = (boxWidth - bitmapWidth * scale) * 0.5f
        val dy = (boxHeight - bitmapHeight * scale) * 0.5f

        matrix.postTranslate(dx, dy)
        imageView.imageMatrix = matrix
        imageView.scaleType = ImageView.ScaleType.MATRIX
    }

    /** 裁剪扫描框区域并保存到文件 */
    suspend fun saveBitmapToFile(bitmap: Bitmap?): File = suspendCoroutine { continuation ->
        if (bitmap == null) {
            val e = RuntimeException("bitmap 为空")
            FileLogger.logError(e.message + " " + e)
            continuation.resumeWithException(e)
            return@suspendCoroutine
        }

        try {
            val surfaceWidth = binding.camera.getWidth()
            val surfaceHeight = binding.camera.getHeight()
            val bmpWidth = bitmap.width
            val bmpHeight = bitmap.height
            val scanRect = binding.viewScan.scanBoxRect
            // Maps the on-screen scan box onto bitmap coordinates, assuming the preview shows the
            // bitmap with CENTER_CROP inside the camera view's size.
            val bounds = ScaleFit.fit(surfaceWidth, surfaceHeight,
                bmpWidth, bmpHeight, RectF(scanRect), ImageView.ScaleType.CENTER_CROP)
            // createBitmap throws when the bounds fall outside the bitmap; the catch below reports
            // that as a failure.
            val cropImg = Bitmap.createBitmap(bitmap, bounds.left.toInt(), bounds.top.toInt(),
                bounds.width().toInt(), bounds.height().toInt())
            // The marker layer later lays itself out over the cropped size, not the full photo
            // size, so these values are written here.
            imgWidth = cropImg.width
            imgHeight = cropImg.height

            val photo = createImageFile("jpg")
            // JPEG at quality 100; use closes the stream even when compress throws.
            FileOutputStream(photo).use { f ->
                cropImg.compress(Bitmap.CompressFormat.JPEG, 100, f)
            }
            continuation.resume(photo)
        } catch (e: Throwable) {
            FileLogger.logError("Unable to write JPEG image to file  " + e)
            continuation.resumeWithException(e)
        }
    }

    /** 按时间戳在图片目录下生成文件 */
    private fun createImageFile(extension: String): File {
        // Names the file IMG_ plus a timestamp down to milliseconds inside
        // CourseFileUtils.getCameraPath().
        val format: DateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.CHINESE)
        val dir = CourseFileUtils.getCameraPath()
        return File(dir, "IMG_" + format.format(Date()) + "." + extension)
    }

    /**
     * 检查识别权限
     * @return true: 可以继续; false: 无次数
     */
    fun checkRecognitionQuota(): Boolean {
        // Members always pass. A non-member with punchCount 0 gets the renewal dialog and false,
        // while punchCount 1 passes.
        if (punchCount <= 0 && !isMember()) {
            PlusMemberService.getRepository().showPlusMemberRenewalDialog(
                this,
                HaoqingPlusMemberDialogModule.MODULE_AI_RECOGNITION_FOOD,
                false
            )
            return false
        }
        return true
    }

    /** 返回键处理 */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the example list first and leaves the page only when the list is hidden.
        if (binding.exampleLayout.isVisible) {
            binding.exampleLayout.dismiss(binding.title.rightTextView)
        } else {
            super.onBackPressed()
        }
    }

    /** 显示示例列表 */
    fun showExamples(dataList: List<HealthAIRecognitionExampleBean>) {
        binding.exampleLayout.setData(dataList)
        // The example layout is shown over the root view whenever the examples LiveData sends a
        // list.
        binding.exampleLayout.show(binding.root)
    }

    /** 调整食物摄入量弹窗 */
    override fun onAdjustPercent(view: View) {
        showFoodDialog()
    }

    /** 显示调整食物摄入量弹窗 */
    fun showFoodDialog() {
        // Prevents showing a dialog fragment while the activity is finishing.
        if (isFinishing) return

        val tag = AIRecognitionFoodDialog::class.java.simpleName
        val dialog = AIRecognitionFoodDialog.newInstance(healthHomeBean, recognitionResult)
        dialog.setListener(this)
        // Clearing the listener on dismiss stops the dialog from keeping a reference to the
        // activity.
        dialog.setDismissListener { dialog.clearListener() }
        resultDialog = dialog
        dialog.show(supportFragmentManager, tag)
    }
    /**
     * The adjusted result replaces the local copy and is handed to the view model.
     */
    override fun onConfirmAdjust(resultBean: HealthAIRecognitionResultBean) {
        recognitionResult = resultBean
        vm.setResultData(resultBean)
    }

    /** 打卡弹窗 */
    fun showRecordDialog() {
        if (isFinishing) return

        val tag = HealthAIRecognitionResultDialog::class.java.simpleName
        // The dialog receives the current result and whether the user picked a meal type in this
        // session.
        val dialog = HealthAIRecognitionResultDialog.newInstance(healthHomeBean, recognitionResult, mealTypeSelected)
        dialog.setCallback(this)
        dialog.setDismissListener { dialog.clearCallback() }
        recordDialog = dialog
        dialog.show(supportFragmentManager, tag)
    }


    /**
     * Updates the local meal type and the current result in place, then retitles; the title shows
     * the meal name only in RESULT.
     */
    override fun onMealTypeSelect(mealType: Int) {
        this.mealType = mealType
        mealTypeSelected = true
        recognitionResult?.mealType = mealType
        updateTitle()
    }

    /**
     * Stores the confirmed result and submits it with the page date as a unix value; success comes
     * back through getPunchSuccess.
     */
    override fun onConfirmRecord(resultBean: HealthAIRecognitionResultBean) {
        recognitionResult = resultBean
        vm.setResultData(resultBean)
        vm.submitPunch(recognitionResult, customDate.toZeoDateUnix())
    }

    /** 显示分析结果分享窗口 */
    fun showShareDialog(isSuccess: Boolean, resultStr: String) {
        // Both buttons send feedback with the result text, true for agree and false for disagree.
        // A success then closes the page, and a failure returns to capture.
        if (isFinishing) return

        val tag = "showShareFoodImgDialog"
        val titleId = if (isSuccess) ExportR.string.health_ai_recognition_success_title else ExportR.string.health_ai_recognition_failure_title
        val contentId = if (isSuccess) ExportR.string.health_ai_recognition_success_content else ExportR.string.health_ai_recognition_failure_content
        
        shareDialog = BottomTipDialog.newWithCancelCallback(
            ResourceUtils.getString(titleId),
            false,
            0,
            false,
            ResourceUtils.getString(contentId),
            ResourceUtils.getString(ExportR.string.health_ai_recognition_share_support_tip),
            ResourceUtils.getString(ExportR.string.health_ai_recognition_agree_share),
            ResourceUtils.getString(ExportR.string.health_ai_recognition_disagree_share),
            Gravity.START,
            false,
            false,
            false,
            false,
            object : ConfirmCallback {
                override fun onConfirm() {
                    vm.submitFeedback(true, resultStr)
                    if (isSuccess) finishWithResult() else resetToCapture()
                }
            },
            object : CancelCallback {
                override fun cancel() {
                    vm.submitFeedback(false, resultStr)
                    if (isSuccess) finishWithResult() else resetToCapture()
                }
            }
        )
        shareDialog?.show(supportFragmentManager, tag)
    }

    /** 发送刷新事件并关闭页面 */
    fun finishWithResult() {
        // Unlocks medals, then posts the medal, home refresh and web view events so that other
        // screens refresh before this one finishes.
        MedalService.DEFAULT.resolve().unlockMedals(2)
        EventBus.getDefault().post(MedalEvents.UpdateMedalSuccessMedalEvent())
        EventBus.getDefault().post(HealthEvents.HealthRefreshHomeEvent())
        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
        finish()
    }

    /** EventBus 订阅事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusUpdateEvent(event: PlusMemberEvents.HaoqingPlusStatusUpdateEvent) {
        // A membership change can show or hide the free-times label, so only the label is
        // refreshed.
        updatePunchCount()
    }

    /**
     * Opens the food search over the page in fl_diet_fragment_content on the back stack, so Back
     * returns to the result. commitAllowingStateLoss does not throw after the state has been
     * saved.
     */
    override fun onChangeFood(index: Int, foodBean: FoodBean) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragment = DietSearchFragment.newInstance(foodBean.name, foodBean.unit, index)
        fragment.setListener(this)
        transaction.add(R.id.fl_diet_fragment_content, fragment)
        transaction.addToBackStack("HealthRecognitionDietSearchFragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replacing food index 2 copies the old item's weight, position, eat percent, selection and
     * raw id into the new bean, so the marker and the portion stay. An index outside the list
     * returns from the whole method.
     */
    override fun onConfirmChangeFood(index: Int, foodBean: FoodBean) {
        recognitionResult?.let { result ->
            result.foods?.let { foods ->
                val itemFood = foods.getOrNull(index) ?: return
                foodBean.weight = itemFood.weight
                foodBean.galneVelName = itemFood.galneVelName
                foodBean.position = itemFood.position
                foodBean.eatPercent = itemFood.eatPercent
                foodBean.isEatSelected = itemFood.isEatSelected
                foodBean.rawId = itemFood.rawId
            }
            // Skipped when foods is null, but the result is still pushed back to the view model.
            result.foods?.set(index, foodBean)
            vm.setResultData(result)
        }
    }

    fun showFoodMarkers(resultData: HealthAIRecognitionResultBean?) {
        // Without a known image size the markers are cleared, because they cannot be positioned.
        if (imgWidth == 0 || imgHeight == 0) {
            binding.flMarker.removeAllViews()
        } else {
            // The marker layer receives this activity as its change listener, along with the image
            // size and the capture flag.
            binding.flMarker.changeListener = this
            binding.flMarker.setMarkerList(
                resultData?.foods, imgWidth, imgHeight, isTakePicture
            )
        }
    }

    /** 开始图片识别 */
    fun startRecognitionFromPath(path: String?) {
        FileLogger.logDebug(">>>>>>>>>>>>开始识别图片 图片地址： $path")
        if (path.isNullOrBlank()) {
            FileLogger.logDebug(">>>>>>>>>>>>开始识别图片 图片地址为空 return")
            resetToCapture()
            return
        }
        vm.uploadPhoto(path)
    }
}
