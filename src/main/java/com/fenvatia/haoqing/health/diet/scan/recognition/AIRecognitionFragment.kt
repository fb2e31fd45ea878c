/*
 * Runs the food-recognition screen: the user takes a photo of the scan-box area or picks an image
 * from the gallery, the image goes to the view model for upload and recognition, and the
 * recognized foods are shown as markers that can be adjusted, swapped or recorded as a meal. A
 * `RecognitionPhase` moves from CAPTURE to RECOGNITION to RESULT and back to CAPTURE on failure or
 * reset, and each phase change is followed by title and free-times updates. Results, failures,
 * meal types, quota and loading state arrive through LiveData observers that pass to companion
 * handlers. The current result, image size and remaining free uses are shared between the camera,
 * gallery, marker and dialog paths. Nearly every entry point first calls `checkStateInvalid()` and
 * does nothing once the view state is no longer usable.
 */
package com.fenvatia.haoqing.health.diet.scan.recognition

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.controls.Mode
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.health.HealthCalculationHelper
import events.MedalEvents
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.HealthAIRecognitionViewModel
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.airecognition.example.HealthAIRecognitionExampleBean
import com.fenvatia.haoqing.health.airecognition.menu.RecognitionPhase
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.LayoutAiRecognitionFoodBinding
import com.fenvatia.haoqing.health.diet.scan.HealthScanAndRecognitionActivity
import com.fenvatia.haoqing.health.export.R as HealthExportR
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.imageselector.entity.LocalMedia
import com.fenvatia.haoqing.ui.ActivityStack
import appcontext.AppContextHolder
import camera.CameraActionListener
import app.date.DensityUtils
import app.course2.CourseFileUtils
import app.foodsearch.AIRecognitionFoodDialog
import app.foodsearch.DietRecordListener
import app.foodsearch.DietSearchFragment
import app.foodsearch.FoodAdjustListener
import app.foodsearch.FoodChangeConfirmListener
import app.foodsearch.FoodChangeListener
import app.foodsearch.HealthAIRecognitionResultDialog
import app.foodsearch.ScaleFit
import app.base.ViewModelViewBindingFragment
import com.fenvatia.haoqing.health.export.HealthEvents
import app.image.AppImageManager
import window.insets.InsetsViewModel
import app.logging.FileLogger
import mealtype.ui.MealTypeListener
import medal3.MedalService
import medal3.resolve
import event.PlusMemberEvents
import app.di4.PlusMemberService
import app.di4.getRepository
import app.util7.ResourceUtils
import selector.ImageSelector
import mime.MimeTypeUtils
import unnamed.OnResultCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.routing.WebViewNavigator
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the menu, camera, dialog, marker and search-fragment listener interfaces so each of
 * those components calls back into this one fragment.
 */
class AIRecognitionFragment : ViewModelViewBindingFragment<HealthAIRecognitionViewModel, LayoutAiRecognitionFoodBinding>(), MealTypeListener, CameraActionListener, FoodAdjustListener, DietRecordListener, FoodChangeListener, FoodChangeConfirmListener {

    /**
     * The three dialog references are kept so `onDestroyView` can clear their callbacks and
     * dismiss them.
     */
    private var foodDialog: AIRecognitionFoodDialog? = null
    private var recordDialog: HealthAIRecognitionResultDialog? = null
    private var shareFoodDialog: BottomTipDialog? = null
    /**
     * Latest recognition result, set by `handleResult` and replaced by confirmed edits from the
     * portion dialog, the record dialog and the food swap; it is handed to both dialogs.
     */
    private var resultBean: HealthAIRecognitionResultBean? = null
    /**
     * Becomes true only in `onMealTypeSelect` and is passed to the record dialog; nothing in this
     * class sets it back to false.
     */
    private var mealTypeSelected: Boolean = false
    /**
     * Millisecond timestamp taken when a capture starts, used only for the delay log in
     * `onPictureTaken` and reset to 0 after each picture.
     */
    private var captureStartTime: Long = 0
    /**
     * True after a camera capture and false after a gallery pick or a reset; it is passed to the
     * marker layout together with the image size.
     */
    private var isGalleryImage: Boolean = false
    /**
     * Pixel size of the image that was sent for recognition: the cropped camera bitmap or the
     * decoded gallery bitmap. A zero in either dimension makes `showResultMarkers` clear the
     * markers instead of placing them.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Remaining free recognitions reported by the view model; a value of 0 or less blocks capture
     * for users who are not plus members.
     */
    private var freeTimes: Int = 0
    private val insetsViewModel: InsetsViewModel by activityViewModels()
    /**
     * Read lazily from the arguments and falls back to a new `CustomDate` when the argument is
     * missing; used as the record date in `onConfirmRecord`.
     */
    private val customDate: CustomDate by lazy { readCustomDateArgument(this) }
    private val homeInfo: HealthHomeBean? by lazy { readHomeInfoArgument(this) }
    /**
     * Starts at 6 and is overwritten by the view model's punch type and by the menu selection; in
     * the RESULT phase the title shows the meal name for this value.
     */
    private var mealType: Int = 6

    private var phase: RecognitionPhase = RecognitionPhase.CAPTURE

    /**
     * Stores the phase, mirrors it in the menu view and shows the activity's tab switch only while
     * capturing. When the state is invalid, the field is left unchanged as well.
     */
    private fun setPhase(newPhase: RecognitionPhase) {
        if (checkStateInvalid()) {
            return
        }
        phase = newPhase
        binding.viewRecognitionMenu.setPhase(newPhase)
        (activity as? HealthScanAndRecognitionActivity)?.showSwitchTab(phase == RecognitionPhase.CAPTURE)
    }

    /**
     * Called once from `onViewCreated`, so exactly one `Listener` receives this camera's picture
     * and error events.
     */
    private fun setCameraListener() {
        if (checkStateInvalid()) {
            return
        }
        binding.camera.addCameraListener(Listener())
    }

    /**
     * The three views share one handler, and `onBatchClick` tells them apart by identity.
     */
    private fun bindClickListeners() {
        batchViewOnClick(arrayOf<View>(binding.exampleLayout, binding.exampleLayout.getTvKnow(), binding.title.rightTextView)) {
            onBatchClick(this@AIRecognitionFragment, this)
        }
    }

    private fun showExamples(exampleList: List<HealthAIRecognitionExampleBean>) {
        if (checkStateInvalid()) {
            return
        }
        binding.exampleLayout.setData(exampleList)
        binding.exampleLayout.show(binding.root)
    }

    /**
     * The text is refreshed on every call, but the tip is visible only in the CAPTURE phase for
     * users who are not plus members. For that reason every phase change and every plus-status
     * event calls this method again.
     */
    private fun updateFreeTimesTip() {
        if (checkStateInvalid()) {
            return
        }
        binding.tvRecognitionFreeTimes.text = ResourceUtils.getFormattedString(R.string.health_ai_recognition_free_times_tip, freeTimes)
        binding.tvRecognitionFreeTimes.visibility = if (phase == RecognitionPhase.CAPTURE && !isHaoqingPlus()) View.VISIBLE else View.GONE
    }

    /**
     * Insets come from the activity-scoped view model, so every fragment in the activity sees the
     * same values.
     */
    private fun observeInsets() {
        observeLiveData(this, insetsViewModel.getInsetsLiveData()) { applyInsets(this, it) }
    }

    /**
     * The `isRegistered` check matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    private fun registerEvents() {
        if (checkStateInvalid()) {
            return
        }
        binding.viewRecognitionMenu.setListener(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Each stream goes to a companion handler that checks the state again before touching views.
     */
    private fun observeViewModel() {
        observeLiveData(this, viewModel.getMessage()) { handleToast(this, it) }
        observeLiveData(this, viewModel.getExamples()) { handleExampleList(this, it) }
        observeLiveData(this, viewModel.getFailureState()) { handleReset(this, it) }
        observeLiveData(this, viewModel.getAuthDialog()) { handleAuthResult(this, it) }
        observeLiveData(this, viewModel.getResultData()) { handleResult(this, it) }
        observeLiveData(this, viewModel.getPunchType()) { handleMealTypeChanged(this, it) }
        observeLiveData(this, viewModel.getMealTypes()) { handleMealTypeList(this, it) }
        observeLiveData(this, viewModel.getLoading()) { toggleLoading(this, it) }
        observeLiveData(this, viewModel.getPunchSuccess()) { handleFinish(this, it) }
        observeLiveData(this, viewModel.getAvailableTimes()) { handleFreeTimes(this, it) }
    }

    /**
     * Markers are placed relative to the recognized image's pixel size. Without a known size (for
     * example, after a gallery image that failed to decode), the old markers are removed and
     * nothing is drawn.
     */
    private fun showResultMarkers(bean: HealthAIRecognitionResultBean?) {
        if (checkStateInvalid()) {
            return
        }
        if (imageWidth == 0 || imageHeight == 0) {
            binding.flMarker.removeAllViews()
            return
        }
        binding.flMarker.changeListener = this@AIRecognitionFragment
        binding.flMarker.setMarkerList(bean?.foods, imageWidth, imageHeight, isGalleryImage)
    }

    /**
     * Re-attaches the back handler on every call. The right-hand text (help page) appears only
     * while capturing, and in the RESULT phase the title switches to the current meal's name.
     */
    private fun updateTitle() {
        if (checkStateInvalid()) {
            return
        }
        binding.title.setBackOnClickListener { view -> onBackClick(this, view) }
        binding.title.rightTextView.visibility = if (this@AIRecognitionFragment.phase == RecognitionPhase.CAPTURE) View.VISIBLE else View.GONE
        when (phase) {
            RecognitionPhase.CAPTURE -> binding.title.setTitleText(ResourceUtils.getString(R.string.health_ai_recognition_food_init_title))
            RecognitionPhase.RECOGNITION -> binding.title.setTitleText(ResourceUtils.getString(R.string.health_ai_recognition_food_ing_title))
            RecognitionPhase.RESULT -> binding.title.setTitleText(HealthCalculationHelper.getMealName(mealType))
        }
    }

    private fun isHaoqingPlus(): Boolean {
        return PlusMemberService.getRepository().isPlusMember()
    }

    /**
     * Maps the on-screen scan box into bitmap coordinates with `ScaleFit.fit` under CENTER_CROP
     * rules, crops to that region, stores the crop size and writes a quality-100 JPEG. A null
     * bitmap or any failure is logged and rethrown; the caller turns it into a null path.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap?): File {
        if (bitmap == null) {
            val e = RuntimeException("bitmap 为空")
            FileLogger.logError(e.message + " " + e)
            throw e
        }
        try {
            val viewW: Int = binding.camera.width
            val viewH: Int = binding.camera.height
            val bmpW: Int = bitmap.width
            val bmpH: Int = bitmap.height
            val scanBoxRect: Rect = binding.viewScan.scanBoxRect
            val box: RectF = ScaleFit.fit(viewW, viewH, bmpW, bmpH, RectF(scanBoxRect), ImageView.ScaleType.CENTER_CROP)
            // This cropped bitmap shadows the parameter. `createBitmap` throws when the mapped
            // rectangle reaches past the source bounds, which lands in the catch below.
            val bitmap: Bitmap = Bitmap.createBitmap(bitmap, box.left.toInt(), box.top.toInt(), box.width().toInt(), box.height().toInt())
            // The stored size is the crop's, not the full photo's. For example, a box that maps to
            // 600×400 source pixels yields a 600×400 upload, and that is the size markers are
            // placed against.
            imageWidth = bitmap.width
            imageHeight = bitmap.height
            // The file name comes from a millisecond timestamp in the camera directory.
            val file: File = createImageFile("jpg")
            FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
            return file
        } catch (e: Throwable) {
            FileLogger.logError("Unable to write JPEG image to file  " + e)
            throw e
        }
    }

    /**
     * A null or blank path (such as a failed save) sends the screen back to CAPTURE instead of
     * uploading. Otherwise the upload starts, and the outcome returns through the result or
     * failure LiveData.
     */
    private fun recognizeImage(imageLocalUrl: String?) {
        if (checkStateInvalid()) {
            return
        }
        FileLogger.logDebug(">>>>>>>>>>>>开始识别图片 图片地址： " + imageLocalUrl)
        if (imageLocalUrl == null || imageLocalUrl.isBlank()) {
            FileLogger.logDebug(">>>>>>>>>>>>开始识别图片 图片地址为空 return")
            resetCapture()
            return
        }
        viewModel.uploadPhoto(imageLocalUrl)
    }

    /**
     * Asks the view model for examples, meal types and quota; the observers registered just before
     * this call in `onViewCreated` receive them.
     */
    private fun initData() {
        if (checkStateInvalid()) {
            return
        }
        viewModel.loadInitialData()
    }

    /**
     * 打开修改分量弹窗
     */
    private fun showFoodDialog() {
        if (checkStateInvalid()) {
            return
        }
        // A fresh dialog is created on each call. Its listener is cleared when it is dismissed, so
        // a closed dialog cannot keep reporting adjustments.
        val tag = AIRecognitionFoodDialog::class.java.simpleName
        val dialog = AIRecognitionFoodDialog.newInstance(homeInfo, resultBean)
        dialog.setListener(this)
        dialog.setDismissListener { dismissFoodDialog(dialog) }
        foodDialog = dialog
        foodDialog?.show(childFragmentManager, tag)
    }

    /**
     * 关闭修改分量弹窗
     * @param dialog AIRecognitionFoodDialog
     */
    private fun dismissFoodDialog(dialog: AIRecognitionFoodDialog) {
        dialog.clearListener()
    }

    private fun showRecordDialog() {
        if (checkStateInvalid()) {
            return
        }
        val tag = HealthAIRecognitionResultDialog::class.java.simpleName
        // Receives whether the user picked a meal type in the menu, in addition to the home info
        // and the current result.
        val dialog = HealthAIRecognitionResultDialog.newInstance(homeInfo, resultBean, mealTypeSelected)
        dialog.setCallback(this)
        dialog.setDismissListener { dismissRecordDialog(dialog) }
        recordDialog = dialog
        recordDialog?.show(childFragmentManager, tag)
    }

    /**
     * Drops the dialog's callback so it cannot confirm a record after it has been dismissed.
     */
    private fun dismissRecordDialog(dialog: HealthAIRecognitionResultDialog) {
        dialog.clearCallback()
    }

    /**
     * 分享图片弹窗
     * @param isSuccess 识别是否成功
     * @param imageUrl 分享图片地址
     */
    private fun showShareDialog(isSuccess: Boolean, imageUrl: String) {
        if (checkStateInvalid()) {
            return
        }
        // The success flag chooses between the success and failure title and content strings.
        val title: String = ResourceUtils.getString(if (isSuccess) HealthExportR.string.health_ai_recognition_success_title else HealthExportR.string.health_ai_recognition_failure_title)
        val content: String = ResourceUtils.getString(if (isSuccess) HealthExportR.string.health_ai_recognition_success_content else HealthExportR.string.health_ai_recognition_failure_content)
        // Whether the user agrees or declines, feedback goes to the view model with `true` or
        // `false` for the same image. After that, a success closes the screen through
        // `finishToHome`, and a failure returns to CAPTURE for another try.
        shareFoodDialog = BottomTipDialog.newWithCancelCallback(title, true, 0, false, content, ResourceUtils.getString(HealthExportR.string.health_ai_recognition_share_support_tip), ResourceUtils.getString(HealthExportR.string.health_ai_recognition_agree_share), ResourceUtils.getString(HealthExportR.string.health_ai_recognition_disagree_share), Gravity.START, true, true, false, true, object : ConfirmCallback {
            override fun onConfirm() {
                if (checkStateInvalid()) {
                    return
                }
                viewModel.submitFeedback(true, imageUrl)
                if (isSuccess) finishToHome() else resetCapture()
            }
        }, object : CancelCallback {
            override fun cancel() {
                if (checkStateInvalid()) {
                    return
                }
                viewModel.submitFeedback(false, imageUrl)
                if (isSuccess) finishToHome() else resetCapture()
            }
        })
        shareFoodDialog?.show(childFragmentManager, "showShareFoodImgDialog")
    }

    /**
     * Enters the RECOGNITION phase, which also hides the free-times tip and the help link. The
     * star view is re-initialized in a post to the view's message queue.
     */
    private fun startRecognition() {
        if (checkStateInvalid()) {
            return
        }
        setPhase(RecognitionPhase.RECOGNITION)
        updateTitle()
        updateFreeTimesTip()
        binding.starAnimView.post { stopStarAnim(this) }
    }

    /**
     * Restores the CAPTURE state: clears both preview images and the markers, zeroes the image
     * size, reopens the camera if it is closed, and restores the scan-box tip and transparent
     * area. The phase, title and tip are reset first, through the same order `startRecognition`
     * uses.
     */
    private fun resetCapture() {
        if (checkStateInvalid()) {
            return
        }
        setPhase(RecognitionPhase.CAPTURE)
        updateTitle()
        updateFreeTimesTip()
        binding.starAnimView.post { playStarAnimOnReset(this) }
        isGalleryImage = false
        imageWidth = CAMERA_ZERO
        imageHeight = CAMERA_ZERO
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

    /**
     * Capture is allowed when free uses remain or the user is a plus member. For example, 0 free
     * uses as a non-member returns false and shows the renewal dialog, if the top activity is a
     * `FragmentActivity` that is not finishing. As a plus member with 0 free uses, it returns
     * true.
     */
    private fun checkCanCapture(): Boolean {
        if (freeTimes <= 0 && !isHaoqingPlus()) {
            (ActivityStack.getInstance().getTopActivity()?.takeIf { !it.isFinishing } as? FragmentActivity)?.let {
                PlusMemberService.getRepository().showPlusMemberRenewalDialog(it, HaoqingPlusMemberDialogModule.MODULE_AI_RECOGNITION_FOOD, false)
            }
            return false
        }
        return true
    }

    /**
     * Unlocks medals, posts the medal, home-refresh and web-view events so other screens refresh,
     * then finishes the host activity.
     */
    private fun finishToHome() {
        MedalService.DEFAULT.resolve().unlockMedals(2)
        EventBus.getDefault().post(MedalEvents.UpdateMedalSuccessMedalEvent())
        EventBus.getDefault().post(HealthEvents.HealthRefreshHomeEvent())
        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
        activity?.finish()
    }

    /**
     * Scales the bitmap to fit a 342dp wide, 3:2 preview area and centers it there.
     */
    fun setPreviewImage(imageView: ImageView, bitmap: Bitmap?) {
        // The target box is a fixed 342dp wide and 1.5 times that tall, not the image view's
        // measured size. For example, at 1026×1539 px and a 2000×1000 bitmap, the ratios are 0.513
        // and 1.539. The smaller one, 0.513, gives a 1026×513 image, shifted 0 px right and 513 px
        // down.
        if (checkStateInvalid() || bitmap == null) {
            return
        }
        val pictureWidth = bitmap.width.toFloat()
        val pictureHeight = bitmap.height.toFloat()

        val screenWidth = DensityUtils.dpToPx(AppContextHolder.getContext(), 342f)
        val screenHeight = 3.0f * screenWidth * 0.5f

        // `dpToPx` returns an Int here. This guard prevents division by zero and keeps the matrix
        // from being set for empty images.
        if (screenWidth == 0 || screenHeight == 0f || pictureWidth == 0f || pictureHeight == 0f) {
            return
        }

        val widthRatio = screenWidth / pictureWidth
        val heightRatio = screenHeight / pictureHeight
        val minRatio = Math.min(widthRatio, heightRatio)

        val matrix = Matrix()
        matrix.setScale(minRatio, minRatio)
        matrix.postTranslate((screenWidth - pictureWidth * minRatio) * 0.5f,
                (screenHeight - pictureHeight * minRatio) * 0.5f
        )
        imageView.imageMatrix = matrix
        imageView.scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * The camera listener and the CAPTURE phase are set before the observers and the data load, so
     * a result or reset that arrives early finds the listener and phase already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInsets()
        setCameraListener()

        setPhase(RecognitionPhase.CAPTURE)

        bindClickListeners()
        observeViewModel()
        registerEvents()
        initData()

        updateTitle()
        updateFreeTimesTip()
    }

    /**
     * Only the CAPTURE phase reopens the camera on return. During RECOGNITION or RESULT, the
     * frozen image and the markers stay as they are.
     */
    override fun onResume() {
        super.onResume()
        if (!checkStateInvalid() && phase == RecognitionPhase.CAPTURE) {
            resetCapture()
        }
    }

    /**
     * Closes the camera in every phase; `onResume` reopens it only when capturing.
     */
    override fun onPause() {
        super.onPause()
        if (checkStateInvalid()) {
            return
        }
        binding.camera.close()
        binding.viewScan.setShowTipText(false)
    }

    /**
     * Teardown happens before `super.onDestroyView()` while `binding` is still usable. Callbacks
     * are cleared before each dismiss, so no dialog reports back into a fragment whose view is
     * gone; recognition polling is also stopped.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        viewModel.cancelPolling()
        binding.camera.destroy()
        binding.viewRecognitionMenu.clearListener()
        shareFoodDialog?.clearListeners()
        shareFoodDialog?.dismiss()
        foodDialog?.clearListener()
        foodDialog?.dismiss()
        recordDialog?.clearCallback()
        recordDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread. A change in plus status can show or hide the free-times tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusUpdateEvent(event: PlusMemberEvents.HaoqingPlusStatusUpdateEvent) {
        updateFreeTimesTip()
    }

    /**
     * Also writes the meal type into the current result, so a later record or adjustment uses the
     * chosen meal.
     */
    override fun onMealTypeSelect(mealType: Int) {
        this.mealType = mealType
        mealTypeSelected = true
        resultBean?.setMealType(mealType)
        updateTitle()
    }

    /**
     * Checks run in this order: quota (which may show the renewal dialog), video mode, then a
     * capture already in progress. Only when all pass does the camera take a picture, which is
     * delivered to `Listener.onPictureTaken`.
     */
    override fun onCapture(view: View) {
        if (checkStateInvalid()) {
            return
        }
        if (!checkCanCapture()) {
            return
        }
        if (binding.camera.mode === Mode.VIDEO) {
            FileLogger.logError("Can't take HQ pictures while in VIDEO mode.")
            return
        }
        if (binding.camera.isTakingPicture) {
            return
        }
        captureStartTime = System.currentTimeMillis()
        FileLogger.logDebug("Capturing picture...")
        binding.camera.takePicture()
    }

    /**
     * Handles the camera's callbacks. Only the picture path drives the screen; the other callbacks
     * only log.
     */
    inner class Listener : CameraListener() {
        /**
         * Closes the camera and enters RECOGNITION before the bitmap is decoded, so the preview
         * freezes right away.
         */
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            if (checkStateInvalid()) {
                return
            }
            binding.camera.close()
            binding.viewScan.setShowTipText(false)
            startRecognition()
            if (binding.camera.isTakingVideo) {
                FileLogger.logError("Captured while taking video. Size=" + result.size)
                return
            }
            val currentTimeMillis = System.currentTimeMillis()
            // With no recorded start time, a 300 ms delay is assumed so the log line still shows a
            // number.
            if (captureStartTime == 0L) {
                captureStartTime = currentTimeMillis - 300
            }
            FileLogger.logDebug("onPictureTaken called! Launching activity. Delay:" + (currentTimeMillis - captureStartTime))
            // Decoding runs asynchronously, and `captureStartTime` is reset right away without
            // waiting for `handlePicture`.
            result.toBitmap { bitmap: Bitmap? -> handlePicture(bitmap) }
            captureStartTime = 0
            FileLogger.logDebug("onPictureTaken called! Launched activity.")
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            FileLogger.logError("Got CameraException #" + exception.reason)
        }

        override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
            FileLogger.logDebug("Exposure correction:$newValue")
        }

        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
            FileLogger.logDebug("Zoom:$newValue")
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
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

        /**
         * Shows the captured bitmap, then saves the cropped JPEG on the IO dispatcher. Any save
         * failure becomes a null file, which makes `recognizeImage` reset to CAPTURE. The state is
         * checked again on the main thread because the view may be gone by then.
         */
        private fun handlePicture(bitmap: Bitmap?) {
            if (checkStateInvalid()) {
                return
            }
            isGalleryImage = true
            binding.ivCaptureImg.visibility = View.VISIBLE
            binding.ivCaptureImg.setImageBitmap(bitmap)
            lifecycleScope.launch(Dispatchers.IO) {
                val tmpFile = try {
                    saveBitmapToFile(bitmap)
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) {
                    if (checkStateInvalid()) {
                        return@withContext
                    }
                    recognizeImage(tmpFile?.absolutePath)
                }
            }
        }
    }

    /**
     * Refuses to open while a picture is being taken or when the quota check fails. Opens a
     * single-image picker with free-style cropping and without its own camera option.
     */
    override fun onGallery(view: View) {
        if (checkStateInvalid()) {
            return
        }
        if (binding.camera.isTakingPicture) {
            return
        }
        if (!checkCanCapture()) {
            return
        }
        (ActivityStack.getInstance().getTopActivity()?.takeIf { !it.isFinishing } as? FragmentActivity)?.let {
            val uCropOptions = AppImageManager.createCropOptions()
            uCropOptions.setShowCropFrame(true)
            uCropOptions.setHideBottomControls(true)
            uCropOptions.setFreeStyleCropEnabled(true)
            ImageSelector.create(it).openGallery(MimeTypeUtils.ofImage())
                    .maxSelectNum(1).isEnableCrop(true).cropOptions(uCropOptions).isCamera(false).forResult(object : OnResultCallback<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>) {
                            if (checkStateInvalid()) {
                                return
                            }
                            // An empty result or a cancel returns to CAPTURE. A chosen image
                            // closes the camera, makes the scan area opaque and goes straight to
                            // recognition with the picked file's path.
                            if (result.isNotEmpty()) {
                                binding.camera.close()
                                binding.viewScan.setShowTipText(false)
                                binding.viewScan.setTransparentScanBoxArea(false)
                                val path = result[0].path
                                binding.groupGalleryImg.visibility = View.VISIBLE
                                val bitmap = BitmapFactory.decodeFile(path)
                                binding.ivGalleryImg.setImageBitmap(bitmap)
                                // Scaling waits for a post so it runs after the image view has
                                // been laid out.
                                binding.ivGalleryImg.post {
                                    setPreviewImage(binding.ivGalleryImg, bitmap)
                                }
                                isGalleryImage = false
                                // If `decodeFile` returns null, the size stays 0 and
                                // `showResultMarkers` later clears the markers instead of placing
                                // them.
                                imageWidth = bitmap?.width ?: CAMERA_ZERO
                                imageHeight = bitmap?.height ?: CAMERA_ZERO
                                startRecognition()
                                recognizeImage(path)
                                return
                            }
                            resetCapture()
                        }

                        override fun onCancel() {
                            resetCapture()
                        }
                    })
        }
    }

    override fun onAdjustPercent(view: View) {
        showFoodDialog()
    }

    /**
     * Keeps the edited result here and in the view model, so the dialogs and any later record use
     * the same data.
     */
    override fun onConfirmAdjust(resultBean: HealthAIRecognitionResultBean) {
        if (checkStateInvalid()) {
            return
        }
        this@AIRecognitionFragment.resultBean = resultBean
        viewModel.setResultData(resultBean)
    }

    override fun onRecord(view: View) {
        showRecordDialog()
    }

    /**
     * Saves the confirmed result and then submits it for the chosen date. Success arrives through
     * the punch-success LiveData, and `handleFinish` closes the screen.
     */
    override fun onConfirmRecord(resultBean: HealthAIRecognitionResultBean) {
        if (checkStateInvalid()) {
            return
        }
        this@AIRecognitionFragment.resultBean = resultBean
        viewModel.setResultData(resultBean)
        viewModel.submitPunch(this@AIRecognitionFragment.resultBean, customDate.toZeoDateUnix())
    }

    /**
     * The search fragment is stacked over the result in the child container with a back-stack
     * entry, so Back returns to the result. The position is passed through so the pick can replace
     * the right item.
     */
    override fun onChangeFood(position: Int, foodBean: FoodBean) {
        if (checkStateInvalid()) {
            return
        }
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val dietSearchFragment = DietSearchFragment.newInstance(foodBean.getName(), foodBean.getUnit(), position)
        dietSearchFragment.setListener(this)
        fragmentTransaction.add(R.id.fl_diet_fragment_content, dietSearchFragment)
        fragmentTransaction.addToBackStack("HealthRecognitionDietSearchFragment")
        // `commitAllowingStateLoss` lets the commit go through even after state is saved, at the
        // cost of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Swaps the food at `position` for the searched one. The old item's weight, label, position,
     * eaten percent, selection and raw id are copied onto the new item, so only its food identity
     * changes. A missing result or an out-of-range position returns without changes.
     */
    override fun onConfirmChangeFood(position: Int, foodBean: FoodBean) {
        if (checkStateInvalid()) {
            return
        }
        val resultBean = resultBean ?: return
        resultBean.foods?.let { foods ->
            val it = foods.getOrNull(position) ?: return
            foodBean.weight = it.weight
            foodBean.galneVelName = it.galneVelName
            foodBean.position = it.position
            foodBean.eatPercent = it.eatPercent
            foodBean.isEatSelected = it.isEatSelected
            foodBean.rawId = it.rawId
        }
        resultBean.foods?.set(position, foodBean)
        viewModel.setResultData(resultBean)
    }

    /**
     * Handlers take the fragment explicitly and reach its private members from inside the class.
     */
    companion object Statics {
        private const val CAMERA_ZERO: Int = 0

        /**
         * When no fragment carries the tag, a new instance is created by reflection from `clz`,
         * given `args` and put in the container. Reflection failures are only printed, and the
         * transaction is still committed. An existing fragment is simply shown.
         */
        fun showOrAddFragment(containerViewId: Int, clz: Class<*>, fragmentTag: String?, args: Bundle?, fm: FragmentManager) {
            fm.beginTransaction().apply {
                val fragment: AIRecognitionFragment? = fm.findFragmentByTag(fragmentTag) as AIRecognitionFragment?
                if (fragment == null) {
                    try {
                        replace(containerViewId, (clz.newInstance() as AIRecognitionFragment).apply {
                            arguments = args
                        }, fragmentTag)
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    }
                    commitAllowingStateLoss()
                    return
                }
                show(fragment)
                commitAllowingStateLoss()
            }
        }

        /**
         * When no fragment has the tag, the transaction is left uncommitted.
         */
        fun hideFragmentByTag(fragmentTag: String?, fm: FragmentManager) {
            fm.beginTransaction().apply {
                (fm.findFragmentByTag(fragmentTag) as AIRecognitionFragment?)?.let {
                    hide(it)
                    commitAllowingStateLoss()
                }
            }
        }

        private fun readHomeInfoArgument(fragment: AIRecognitionFragment): HealthHomeBean? {
            return fragment.arguments?.getSerializable("HEALTH_HOME_INFO") as? HealthHomeBean
        }

        private fun readCustomDateArgument(fragment: AIRecognitionFragment): CustomDate {
            // A missing or wrong-typed argument gives a new `CustomDate` instead of null.
            return fragment.arguments?.getSerializable("KEY_CUSTOM_DATE") as? CustomDate ?: CustomDate()
        }

        /**
         * Finishes the host activity first and then records the click for analytics tracking.
         */
        private fun onBackClick(fragment: AIRecognitionFragment, view: View) {
            fragment.activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * The title gets top padding equal to the top inset, and the menu is moved left and up by
         * the right and bottom insets. For example, a bottom inset of 48 px gives a translationY
         * of -48.
         */
        private fun applyInsets(fragment: AIRecognitionFragment, insets: Insets) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.binding.title.setPadding(0, insets.top, 0, 0)
            fragment.binding.viewRecognitionMenu.translationX = -insets.right.toFloat()
            fragment.binding.viewRecognitionMenu.translationY = -insets.bottom.toFloat()
        }

        /**
         * A new result is stored, its markers are drawn, and the screen moves to RESULT. The title
         * then shows the meal name, and the free-times tip is hidden.
         */
        private fun handleResult(fragment: AIRecognitionFragment, resultData: HealthAIRecognitionResultBean) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.resultBean = resultData
            fragment.binding.starAnimView.post { playStarAnimOnResult(fragment) }
            fragment.showResultMarkers(fragment.resultBean)
            fragment.setPhase(RecognitionPhase.RESULT)
            fragment.updateTitle()
            fragment.updateFreeTimesTip()
        }

        /**
         * The right title text opens a knowledge page in the app's web view. A tap on the example
         * layout or its confirm view dismisses the examples.
         */
        private fun onBatchClick(fragment: AIRecognitionFragment, batchViewOnClick: View) {
            if (batchViewOnClick == fragment.binding.title.rightTextView) {
                WebViewNavigator.openMain(batchViewOnClick.context, "https://knowledge.example/page/202411/ddc2b2b4027449cd9594be0280353f3a.html")
            } else if (batchViewOnClick == fragment.binding.exampleLayout || batchViewOnClick == fragment.binding.exampleLayout.getTvKnow()) {
                fragment.binding.exampleLayout.dismiss(fragment.binding.title.rightTextView)
            }
        }

        private fun handleToast(fragment: AIRecognitionFragment, s: String?) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.showToast(s)
        }

        private fun handleExampleList(fragment: AIRecognitionFragment, exampleList: List<HealthAIRecognitionExampleBean>) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.showExamples(exampleList)
        }

        /**
         * Only a true failure flag resets to CAPTURE; false is ignored.
         */
        private fun handleReset(fragment: AIRecognitionFragment, flag: Boolean) {
            if (fragment.checkStateInvalid()) {
                return
            }
            if (flag) {
                fragment.resetCapture()
            }
        }

        private fun handleAuthResult(fragment: AIRecognitionFragment, authValue: Pair<Boolean, String?>) {
            if (fragment.checkStateInvalid()) {
                return
            }
            // The pair carries the success flag and the image URL, with a null URL replaced before
            // the share dialog is built.
            fragment.showShareDialog(authValue.first, authValue.second ?: "")
        }

        private fun handleMealTypeChanged(fragment: AIRecognitionFragment, mealType: Int) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.mealType = mealType
            fragment.updateTitle()
        }

        private fun handleMealTypeList(fragment: AIRecognitionFragment, mealTypeList: List<HealthAIRecognitionMealTypeBean>) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.binding.viewRecognitionMenu.setMealTypeList(mealTypeList)
        }

        /**
         * The loading dialog is shown or hidden only when the host is a `YmBasicActivity`;
         * otherwise nothing happens.
         */
        private fun toggleLoading(fragment: AIRecognitionFragment, showLoading: Boolean) {
            if (fragment.checkStateInvalid()) {
                return
            }
            when (showLoading) {
                true -> (fragment.activity as? YmBasicActivity)?.showLoadDialog(false)
                else -> (fragment.activity as? YmBasicActivity)?.hideLoadDialog()
            }
        }

        /**
         * True means the meal was recorded; false is ignored.
         */
        private fun handleFinish(fragment: AIRecognitionFragment, flag: Boolean) {
            if (fragment.checkStateInvalid()) {
                return
            }
            if (flag) {
                fragment.finishToHome()
            }
        }

        /**
         * Stores the new quota and refreshes the tip, which in turn affects whether
         * `checkCanCapture` allows the next capture.
         */
        private fun handleFreeTimes(fragment: AIRecognitionFragment, times: Int) {
            if (fragment.checkStateInvalid()) {
                return
            }
            fragment.freeTimes = times
            fragment.updateFreeTimesTip()
        }

        /**
         * A result and a reset both clear the stars, while `stopStarAnim` (posted when recognition
         * starts) initializes them.
         */
        private fun playStarAnimOnResult(fragment: AIRecognitionFragment) {
            fragment.binding.starAnimView.clearStars()
        }

        private fun playStarAnimOnReset(fragment: AIRecognitionFragment) {
            fragment.binding.starAnimView.clearStars()
        }

        private fun stopStarAnim(fragment: AIRecognitionFragment) {
            fragment.binding.starAnimView.initStars()
        }

        private fun createImageFile(extension: String): File {
            // A fixed locale keeps the digits in the timestamp consistent, and millisecond
            // precision keeps successive captures from sharing a name.
            val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.CHINESE)
            return File(CourseFileUtils.getCameraPath(), "IMG_" + simpleDateFormat.format(Date()) + "." + extension)
        }
    }
}
