/*
 * Turns three camera and file-picker requests into suspend calls that return a Uri, or null, by
 * routing everything through one fragment-registered launcher. attach must run first: it keeps the
 * context weakly and registers the launcher, whose result is passed to whichever callback was
 * stored most recently. Each suspend call overwrites the shared callback field and then launches
 * its intent, so a second call made before the first result arrives would send that result to the
 * newer continuation. For photos, the output Uri is created before the camera starts and checked
 * for readable content afterwards.
 */
package com.fenvatia.haoqing.ui.activity.main

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.logging.FileLogger
import androidx.fragment.app.Fragment
import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SelectFileActivityResultLauncher {
    companion object {
        const val TAG = "SelectFile"
    }

    /**
     * Held weakly so this object does not keep the context alive; captureImage resumes with null
     * when the context has been collected or attach never ran.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * 拍照图片的保存路径
     */
    private var captureUri: Uri? = null


    /**
     * Null until attach runs, and until then the ?.launch calls do nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * The launcher's lambda reads this field when a result comes back, so it must be set before
     * launch is called.
     */
    private var callback: ActivityResultCallback<ActivityResult>? = null

    /**
     * 创建图片的保存路径
     */
    private fun createImageUri(context: Context): Uri? {
        // The name "IMG_" + millis + ".jpg" is unique only per millisecond.
        val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
        // On Q and later a MediaStore row under DCIM/Camera is inserted up front; insert can
        // return null, and that null then goes out as EXTRA_OUTPUT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // android 10 以后
            val values: ContentValues = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera"
            )
            return context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
        } else { // Android 10 以前
            // 将图片文件放到DCIM目录下的Camera目录中，
            // 路径类似于 /sdcard/DCIM/Camera/IMG_XXX.JPG。
            val dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val file = File(dir, fileName)
            // The file is not created here, only its path; the authority must match a FileProvider
            // declared as packageName + ".fileprovider".
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }


    /**
     * 判断 URI 对应的文件是否可读
     */
    private fun canReadUri(context: Context, uri: Uri?): Boolean {
        // 如果传入的URI为null，则直接返回false
        if (uri == null) return false
        // 通过ContentResolver和URI获取对应的输入流
        val input: InputStream
        // A failed open or a null stream both count as unreadable.
        try {
            // 尝试获取输入流
            input = context.getContentResolver().openInputStream(uri) ?: return false
        } catch (e: Exception) {
            // 捕获到异常，则直接返回false
            return false
        }

        // 尝试读取文件的大小，并判断文件是否大小大于0
        return try {
            // available() > 0 serves as the non-empty test, and use closes the stream either way.
            input.use { input ->
                input.available() > 0
            }
        } catch (e: Exception) {
            // 捕获到异常，则直接返回false
            false
        }
    }

    suspend fun captureImage(): Uri? = suspendCancellableCoroutine { continuation ->
        val context = contextRef?.get()
        if (context == null) {
            continuation.resume(null)
            return@suspendCancellableCoroutine
        }

        // The resultCode is ignored: success means only that captureUri now holds readable bytes.
        // On Q and later an empty pre-inserted MediaStore row is deleted so no blank entry is left
        // behind.
        callback = ActivityResultCallback {
            val uri = captureUri
            val result = if (canReadUri(context, uri)) uri else null
            if (result == null && uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.delete(uri, null, null)
            }
            FileLogger.d(TAG, "launchCaptureResult: " + result)
            continuation.resume(result)
        }
        // This runs after the callback is assigned but before launch, and the callback reads
        // captureUri only when the result arrives.
        captureUri = createImageUri(context)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        // Granting read and write lets the camera app write into a Uri that this app owns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // 如果只是要添加读取的权限，其实FLAG_GRANT_READ_URI_PERMISSION一行就够了，但如果你想要读写的权限，那么就需要加这行
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        launcher?.launch(intent)
    }

    /**
     * The picked content Uri comes back in the result Intent's data; when it is cancelled, data is
     * null and the call resumes with null.
     */
    suspend fun pickImage(): Uri? = suspendCancellableCoroutine { continuation ->
        callback = FileInputResultCallback(continuation)
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("image/*")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher?.launch(intent)
    }


    /**
     * Resumes with it.data?.data whatever the resultCode is.
     */
    private class FileInputResultCallback(private val continuation: CancellableContinuation<Uri?>) :
        ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(it: ActivityResult) {
            FileLogger.d(TAG, "launchFileInputResult: " + it.data)
            val result = it.data?.data
            continuation.resume(result)
        }
    }


    /**
     * For EXTRA_VIDEO_QUALITY, 1 requests high quality and 0 low; the recorded Uri comes from the
     * result data.
     */
    suspend fun captureVideo(): Uri? = suspendCancellableCoroutine { continuation ->
        callback = RecordResultCallback(continuation)
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 300)  // 限制5分钟
        launcher?.launch(intent)
    }

   /**
    * registerForActivityResult has to be called before the fragment reaches STARTED, so attach
    * belongs in early fragment setup.
    */
   fun attach(fragment: Fragment,context: Context) {
       contextRef = WeakReference(context)
       launcher = fragment.registerForActivityResult(
           ActivityResultContracts.StartActivityForResult()
       ) {
           // If no suspend call has stored a callback yet, the result is dropped.
           callback?.onActivityResult(it)
       }
    }

    /**
     * Same handling as FileInputResultCallback: it resumes with the result Intent's data Uri, or
     * null.
     */
    private class RecordResultCallback(private val continuation: CancellableContinuation<Uri?>) :
        ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(it: ActivityResult) {
            FileLogger.d(TAG, "launchRecordResult: " + it.data)
            val result = it.data?.data
            continuation.resume(result)
        }
    }
}
