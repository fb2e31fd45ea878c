/*
 * Decodes, draws and saves bitmaps for app images. saveAppImage finds a target file through
 * getAppImageFile and writes a PNG only when that file is missing; toBitmap turns any Drawable
 * into a Bitmap, and writePng does the write. Failures are printed rather than thrown, so callers
 * see them as a null result or a missing file.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import app.logging.FileLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapHelper {

    fun decodeBitmapFile(
        filePath: String,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        inMutable: Boolean = false,
        inScaled: Boolean = true
    ): Bitmap? {
        // Any exception is printed and returns null, and BitmapFactory.decodeFile also returns
        // null for an unreadable file, so callers must handle null.
        return try {
            val option = BitmapFactory.Options().apply {
                inPreferredConfig = config
                this.inMutable = inMutable
                this.inScaled = inScaled
            }
            BitmapFactory.decodeFile(filePath, option)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its existing bitmap instead of drawing a new one.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Drawables with no intrinsic size report -1 here; createBitmap throws for a width or
        // height that is not positive, so each is raised to at least 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds match the canvas so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getAppImageFile(context: Context, imageName: String): File {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        val baseDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: context.filesDir
        // Only parent directories are created; the image file itself is not, so exists() stays
        // false until writePng succeeds.
        return File(baseDir, imageName).also { it.parentFile?.mkdirs() }
    }

    fun saveAppImage(drawable: Drawable, context: Context, imageName: String): String? {
        val imageFile = getAppImageFile(context, imageName)
        FileLogger.d(LockAppUtils.TAG, "saveAppImageFile() " + imageName + " exists:" + imageFile.exists())
        // An existing file is never overwritten, even if the drawable has changed since it was
        // saved.
        if (!imageFile.exists()) {
            writePng(toBitmap(drawable), imageFile)
        }
        // A failed write leaves no file, so this returns null.
        return if (imageFile.exists()) imageFile.absolutePath else null
    }


    fun imageFileName(packageName: String): String {
        // For example, "com.example.app" becomes "image_com_example_app.png".
        return "image_${packageName.replace(".", "_")}.png"
    }

    fun writePng(bitmap: Bitmap, file: File) {
        try {
            BufferedOutputStream(FileOutputStream(file)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes a partly written file so that the next saveAppImage call tries again.
            file.delete()
        }
    }

}
