/*
 * Looks up skin files inside an extracted directory and checks values that come from a server
 * against local ones. findFile checks the root first and then searches the nested folders, and
 * hasAllRequiredFiles runs it for every configured file name. The other helpers compare timestamps
 * and names and parse counts.
 */
package app.animation.pag

import java.io.File
import java.util.Locale
import skinconfig.SkinFileConfig

object SkinRules {
    fun findFile(unzipDir: String, fileName: String): File? {
        val root = File(unzipDir)
        if (root.exists().not() || root.isDirectory.not()) return null
        val direct = File(root, fileName)
        if (direct.exists() && direct.isFile) return direct
        // The canonical root lets each match found in the walk be confirmed to lie strictly below
        // it, so a match that resolves outside the root is skipped.
        val rootPath = runCatching { root.canonicalPath }.getOrNull() ?: return null
        // Only three directory levels are searched, and the first match in walk order wins when a
        // name repeats.
        return root.walk()
            .maxDepth(3)
            .firstOrNull { file ->
                file.isFile && file.name == fileName && runCatching {
                    file.canonicalPath.startsWith(rootPath + File.separator)
                }.getOrDefault(false)
            }
    }

    fun hasAllRequiredFiles(unzipDir: String): Boolean {
        return SkinFileConfig.requiredFileNames().all { findFile(unzipDir, it) != null }
    }

    // Bounds are in seconds, the timestamp in milliseconds.
    fun isTimestampOutOfRange(min: Long, max: Long, timestamp: Long): Boolean {
        // A non-positive bound turns the check off. For example, min 10 and max 20 with timestamp
        // 25000 gives 25000 > 20000, so the result is true.
        if (min <= 0L || max <= 0L) return false
        return timestamp < min.times(1000L) || timestamp > max.times(1000L)
    }

    fun isSameName(serverName: String?, localName: String?): Boolean {
        // A null or blank name on either side gives false, so two blank names never count as the
        // same.
        val server = normalize(serverName) ?: return false
        val local = normalize(localName) ?: return false
        return server == local
    }

    fun parsePositiveInt(raw: String?): Int {
        val value = raw?.trim()?.toIntOrNull() ?: return 0
        // Inputs such as "0", "-5" or "abc" all give 0.
        return if (value > 0) value else 0
    }

    fun normalize(raw: String?): String? {
        val trimmed = raw?.trim()?.lowercase(Locale.US)
        return if (trimmed.isNullOrBlank()) null else trimmed
    }
}
