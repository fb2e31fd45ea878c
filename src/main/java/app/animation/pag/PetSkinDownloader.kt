/*
 * Downloads a file over HTTPS into a sibling ".download" temp file, then moves it onto the target,
 * reporting progress from 0 to 99. connectFollowingRedirects opens each hop through the injected
 * factory and follows up to MAX_REDIRECTS redirects by hand, only to https URLs; downloadFile then
 * checks status and size, streams the body and renames or copies the result. shouldContinue is
 * polled before and after connecting and before each buffer read, so cancelling ends with false
 * and the temp file is deleted.
 */
package app.animation.pag

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * The factory is called once per hop; by default it casts URL.openConnection to HttpURLConnection.
 */
class PetSkinDownloader(
    private val connectionFactory: (URL) -> HttpURLConnection = ::openConnection
) {
    fun downloadFile(
        url: String,
        targetFile: File,
        expectedSize: Long,
        shouldContinue: () -> Boolean = { true },
        onProgress: (Int) -> Unit
    ): Boolean {
        if (url.isBlank()) return false
        if (!shouldContinue.invoke()) return false
        if (expectedSize > PetSkinConstants.MAX_FILE_SIZE) return false
        // A stale temp file from an earlier attempt is removed first, so bytes never mix between
        // runs.
        val tempFile = File(targetFile.parentFile, "${targetFile.name}.download")
        tempFile.delete()
        targetFile.parentFile?.mkdirs()

        var connection: HttpURLConnection? = null
        return try {
            connection = connectFollowingRedirects(url, shouldContinue) ?: return false
            if (!shouldContinue.invoke()) return false
            if (connection.responseCode !in 200..299) return false

            // A Content-Length of -1 (unknown) passes this check; the read loop still enforces the
            // cap.
            if (connection.contentLengthLong > PetSkinConstants.MAX_FILE_SIZE) return false

            // The caller's expectedSize wins over Content-Length; 0 means no progress is reported.
            val fileSize = when {
                expectedSize > 0 -> expectedSize
                connection.contentLengthLong > 0 -> connection.contentLengthLong
                else -> 0L
            }
            var bytesRead: Long = 0
            var exceededLimit = false
            var cancelled = false

            connection.inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(8192)
                    var count: Int
                    while (true) {
                        if (!shouldContinue.invoke()) {
                            cancelled = true
                            break
                        }
                        count = input.read(buffer)
                        if (count <= 0) break
                        // The cap counts bytes actually read, so a server that omits or
                        // understates Content-Length is still cut off.
                        if (bytesRead + count > PetSkinConstants.MAX_FILE_SIZE) {
                            exceededLimit = true
                            break
                        }
                        output.write(buffer, 0, count)
                        bytesRead += count
                        if (fileSize > 0) {
                            // With fileSize 1000 and bytesRead 500, progress is 99*500/1000 = 49;
                            // if more bytes arrive than expected, coerceIn holds it at 99.
                            val progress = ((99L * bytesRead) / fileSize).toInt()
                            onProgress(progress.coerceIn(0, 99))
                        }
                    }
                }
            }

            if (exceededLimit || cancelled || !shouldContinue.invoke()) {
                tempFile.delete()
                return false
            }

            // File.renameTo is platform-dependent and may fail onto an existing file, so the old
            // target is removed first.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            if (tempFile.renameTo(targetFile)) {
                true
            } else {
                // Copy is the fallback when renaming fails; the temp file is deleted either way.
                val copied = tempFile.copyTo(targetFile, overwrite = true).exists()
                tempFile.delete()
                copied
            }
        } catch (e: Exception) {
            tempFile.delete()
            false
        } finally {
            connection?.disconnect()
        }
    }

    @Throws(IOException::class)
    private fun connectFollowingRedirects(
        startUrl: String,
        shouldContinue: () -> Boolean
    ): HttpURLConnection? {
        // A non-https start URL gives null, which makes downloadFile return false.
        var current: URL = toHttpsUrl(startUrl) ?: return null
        var hops = 0

        while (true) {
            if (!shouldContinue.invoke()) return null
            val connection = connectionFactory(current).apply {
                connectTimeout = 15000
                readTimeout = 30000
                // Redirects are followed manually so each Location can be checked for https and
                // counted.
                instanceFollowRedirects = false
            }
            connection.connect()
            if (!shouldContinue.invoke()) {
                connection.disconnect()
                return null
            }

            if (!isRedirectStatus(connection.responseCode)) {
                return connection
            }

            val location = connection.getHeaderField("Location")
            connection.disconnect()
            // With MAX_REDIRECTS 5, five redirects are followed and a sixth redirect response
            // returns null.
            if (location.isNullOrBlank() || hops >= PetSkinConstants.MAX_REDIRECTS) {
                return null
            }

            current = resolveRedirect(current, location) ?: return null
            hops++
        }
    }

    private fun isRedirectStatus(code: Int): Boolean =
        code == HttpURLConnection.HTTP_MOVED_PERM ||
            code == HttpURLConnection.HTTP_MOVED_TEMP ||
            code == HttpURLConnection.HTTP_SEE_OTHER ||
            code == HTTP_TEMPORARY_REDIRECT ||
            code == HTTP_PERMANENT_REDIRECT

    @Throws(MalformedURLException::class)
    private fun resolveRedirect(current: URL, location: String): URL? {
        // A relative Location is resolved against the current URL; a redirect to plain http yields
        // null.
        val redirect = URL(current, location.trim())
        return if (redirect.protocol.equals("https", ignoreCase = true)) redirect else null
    }

    @Throws(MalformedURLException::class)
    private fun toHttpsUrl(url: String): URL? {
        val parsed = URL(url.trim())
        return if (parsed.protocol.equals("https", ignoreCase = true)) parsed else null
    }

    companion object {
        /**
         * HttpURLConnection has no named constants for 307 and 308.
         */
        private const val HTTP_TEMPORARY_REDIRECT = 307
        private const val HTTP_PERMANENT_REDIRECT = 308

        private fun openConnection(url: URL): HttpURLConnection =
            url.openConnection() as HttpURLConnection
    }
}
