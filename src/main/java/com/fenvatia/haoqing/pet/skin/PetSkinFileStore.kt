/*
 * Builds the on-disk paths for pet skins under one directory. Zips are named by sanitized md5,
 * unpacked folders by skinId_md5, and temporary folders by skinId_md5_tmp_timestamp. deleteTmpDirs
 * removes one skin's temporary folders. deleteExpired removes any folder matching TMP_NAME_PATTERN
 * whose last change is older than the age limit.
 */
package com.fenvatia.haoqing.pet.skin

import android.content.Context
import app.animation.pag.SkinRules
import appcontext.AppContextHolder
import java.io.File
import java.util.regex.Pattern
import kotlin.io.deleteRecursively

internal class PetSkinFileStore(
    private val context: Context?,
    private val rootDir: File?,
) {

    constructor(context: Context = AppContextHolder.get()) : this(context, null)

    constructor(rootDir: File) : this(null, rootDir)

    private val skinDir: File
        get() {
            // An explicit rootDir takes precedence; otherwise context must be non-null, and each
            // secondary constructor supplies exactly one of the two. The directory is created on
            // every read if it is absent.
            val dir = rootDir ?: File(context!!.filesDir, "examplecorp/skins/pet")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

    private fun sanitize(value: String): String {
        // Every character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, so "a/b c" yields "a_b_c".
        return value.replace(Regex("[^A-Za-z0-9._-]"), "_")
    }

    fun getZipFile(md5: String): File {
        return File(skinDir, sanitize(md5) + ".zip")
    }

    fun getSkinFolder(skinId: Int, md5: String): File {
        return File(skinDir, skinId.toString() + "_" + sanitize(md5))
    }

    fun createTmpFile(skinId: Int, md5: String): File {
        // Only the path is built here; no file or folder is created.
        return File(skinDir, buildTmpPrefix(skinId, md5) + System.currentTimeMillis())
    }

    private fun buildTmpPrefix(skinId: Int, md5: String): String {
        return "${skinId}_${sanitize(md5)}_tmp_"
    }

    fun deleteTmpDirs(skinId: Int, md5: String) {
        val prefix = buildTmpPrefix(skinId, md5)
        skinDir.listFiles()
            ?.filter { it.isDirectory && it.name.startsWith(prefix) }
            ?.forEach { it.deleteRecursively() }
    }

    /**
     * The default age limit is 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, compared against each
     * folder's lastModified.
     */
    fun deleteExpired(nowMillis: Long = System.currentTimeMillis(), maxAgeMillis: Long = 24L * 60L * 60L * 1000L) {
        skinDir.listFiles()
            ?.filter { it.isDirectory && isTmpDirName(it.name) }
            ?.filter { nowMillis - it.lastModified() > maxAgeMillis }
            ?.forEach { it.deleteRecursively() }
    }

    fun getUnzipFile(unzipDir: String, fileName: String): File? {
        return SkinRules.findFile(unzipDir, fileName)
    }

    private fun isTmpDirName(name: String): Boolean {
        return TMP_NAME_PATTERN.matcher(name).matches()
    }

    companion object {
        // Matches temporary directories named <skinId>_<md5>_tmp_<timestamp>
        val TMP_NAME_PATTERN: Pattern =
            Pattern.compile("^\\d+_[A-Za-z0-9._-]*" + Pattern.quote("_tmp_") + "\\d+$")
    }
}
