/*
 * Unpacks a skin zip, keeping only entries whose file names are required skin files. It enforces
 * limits on entry count, per-entry size and total size, and checks a cancellation callback
 * throughout. Entries are written flat into a scratch directory, and copyStream counts the bytes
 * that are actually written. When every required file is present, the scratch directory is renamed
 * onto the target directory, and the scratch directory is removed on every exit path.
 */
package app.animation.pag

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlin.io.deleteRecursively
import skinconfig.SkinFileConfig

class ZipExtractor(
    val maxEntries: Int = 128,
    val maxEntryBytes: Long = 50L * 1024L * 1024L,
    val maxTotalBytes: Long = 150L * 1024L * 1024L,
) {
    fun extract(
        zipFile: File,
        tempDir: File,
        targetDir: File,
        shouldContinue: () -> Boolean = { true },
    ): Boolean {
        if (zipFile.exists().not() || zipFile.isFile.not()) return false
        // A non-positive limit is rejected outright rather than treated as unlimited.
        if (maxEntries <= 0 || maxEntryBytes <= 0L || maxTotalBytes <= 0L) return false
        if (shouldContinue().not()) return false

        // Clearing the directory first keeps leftovers from an earlier run from satisfying the
        // required-file check.
        tempDir.deleteRecursively()
        if (tempDir.mkdirs().not() && tempDir.exists().not()) return false
        val tempRoot = tempDir.canonicalPath

        return try {
            ZipFile(zipFile).use { zip ->
                var entryCount = 0
                var totalBytes = 0L
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    // Returning from inside use closes the archive, and the finally block then
                    // removes the partial output.
                    if (shouldContinue().not()) return false
                    val entry = entries.nextElement()
                    // Directories and skipped entries also count, so 129 entries fail even if most
                    // of them are ignored.
                    entryCount += 1
                    if (entryCount > maxEntries) return false
                    if (entry.isDirectory) continue

                    val entryName = entry.name?.replace('\\', '/') ?: continue
                    val segments = entryName.split('/').filter { it.isNotBlank() }
                    if (segments.isEmpty()) continue
                    // Hidden or relative path segments and unknown file names are skipped.
                    if (segments.any { segment -> segment == "." || segment == ".." || segment.startsWith(".") }) continue
                    val fileName = segments.last()
                    if (fileName !in SkinFileConfig.requiredFileNames()) continue
                    // The declared size is -1 when it is unknown, which passes both checks.
                    // copyStream then enforces the real byte counts.
                    if (entry.size > maxEntryBytes) return false
                    // For example, 140 MiB already copied plus a 20 MiB entry gives 160 MiB, which
                    // exceeds 150 MiB, so extraction fails.
                    if (entry.size > 0L && totalBytes + entry.size > maxTotalBytes) return false

                    // Entries are flattened into tempDir by their file name.
                    val outputFile = File(tempDir, fileName)
                    // The containment check resolves the full entry path, even though only the
                    // file name is used for writing.
                    val outputCanonicalPath = File(tempDir, entryName).canonicalPath
                    if (outputCanonicalPath != tempRoot && outputCanonicalPath.startsWith(tempRoot + File.separator).not()) return false

                    val copiedBytes = zip.getInputStream(entry).use { input ->
                        copyStream(input, outputFile, totalBytes, shouldContinue)
                    }
                    // A result of -1 means a size limit was hit or the callback asked to stop.
                    if (copiedBytes < 0L) return false
                    totalBytes += copiedBytes
                }
            }
            if (shouldContinue().not()) return false
            // The files are checked before the target is deleted, so a failed extraction leaves
            // the existing target untouched.
            if (hasRequiredFiles(tempDir.absolutePath).not()) return false
            targetDir.deleteRecursively()
            if (tempDir.renameTo(targetDir).not()) return false
            // The check is repeated at the new location to confirm that the move produced a
            // complete directory.
            hasRequiredFiles(targetDir.absolutePath)
        } catch (e: Exception) {
            // Any exception, such as an unreadable or malformed archive, is reported as false.
            false
        } finally {
            if (tempDir.exists()) tempDir.deleteRecursively()
        }
    }

    fun hasRequiredFiles(unzipDir: String): Boolean {
        return SkinRules.hasAllRequiredFiles(unzipDir)
    }

    fun copyStream(
        input: java.io.InputStream,
        outputFile: File,
        currentTotalBytes: Long,
        shouldContinue: () -> Boolean,
    ): Long {
        // The output file is truncated, so an earlier entry with the same name is replaced.
        FileOutputStream(outputFile).use { output ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var entryBytes = 0L
            // The count starts from the bytes of earlier entries, so the total limit applies
            // across the whole archive.
            var totalBytes = currentTotalBytes
            while (true) {
                if (shouldContinue().not()) return -1L
                val read = input.read(buffer)
                // A read of 0 bytes is treated like end of stream.
                if (read <= 0) break
                entryBytes += read
                // An entry with an unknown declared size that streams 60 MiB stops once it passes
                // 50 MiB. The partial file is removed later by the caller's cleanup.
                if (entryBytes > maxEntryBytes) return -1L
                totalBytes += read
                if (totalBytes > maxTotalBytes) return -1L
                output.write(buffer, 0, read)
            }
            return entryBytes
        }
    }
}
