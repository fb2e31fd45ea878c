/*
 * Maps a pag file name to a load location for a uid: the user's extracted skin folder when a saved
 * entry with a positive skin id yields that file, else the bundled asset under pag/pet/. A
 * resolver passed to the secondary constructor replaces this lookup entirely. loadPagFile turns
 * the result into a PAGFile through the loader, and openPagStream gives a raw stream for custom
 * files only.
 */
package app.animation.pag

import android.content.Context
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.pet.skin.PetSkinFileStore
import com.fenvatia.haoqing.pet.skin.model.PetPagSource
import java.io.FileInputStream
import java.io.InputStream
import org.libpag.PAGFile

/**
 * sourceResolver is null for the default constructor, which uses DefaultPagLoader.
 */
internal class PetSkinResourceProvider private constructor(
    private val preferenceStore: PetSkinPreferenceStore,
    private val fileStore: PetSkinFileStore,
    private val pagFileLoader: PagFileLoader,
    private val sourceResolver: (
        (uid: Int, rawFileName: String?, allowInternalFallback: Boolean) -> PetPagSource?
    )?
) {

    constructor(
        preferenceStore: PetSkinPreferenceStore = PetSkinPreferenceStore(),
        fileStore: PetSkinFileStore = PetSkinFileStore()
    ) : this(preferenceStore, fileStore, DefaultPagLoader, null)

    constructor(
        fileStore: PetSkinFileStore,
        pagFileLoader: PagFileLoader,
        sourceResolver: (uid: Int, rawFileName: String?, allowInternalFallback: Boolean) -> PetPagSource?
    ) : this(PetSkinPreferenceStore(), fileStore, pagFileLoader, sourceResolver)

    fun resolvePagRef(uid: Int = UserInfoUtil.getInstance().storedUId, fileName: String?): PagLoadRequest? {
        val source = resolvePagSource(uid, fileName, true) ?: return null
        // A custom request carries both the file path and the bundled asset path, so loadPagFile
        // can fall back to the asset; e.g. a custom idle.pag gives its folder path plus
        // pag/pet/idle.pag.
        return if (source.custom) {
            PagLoadRequest(source.filePath, "pag/pet/${source.fileName}")
        } else {
            PagLoadRequest(null, source.assetPath)
        }
    }

    fun resolvePagSource(
        uid: Int = UserInfoUtil.getInstance().storedUId,
        rawFileName: String?,
        allowInternalFallback: Boolean = true
    ): PetPagSource? {
        sourceResolver?.let { resolver ->
            return resolver(uid, rawFileName, allowInternalFallback)
        }
        val targetName = PetSkinConstants.sanitizePagFileName(rawFileName) ?: return null
        val cache = preferenceStore.getCache(uid)
        // Cache entries without a positive skin id never reach the folder lookup.
        val customRef = if (cache != null && cache.skinId > 0) {
            fileStore.getUnzipFile(cache.unzipDir, targetName)
        } else {
            null
        }
        if (customRef != null) {
            return PetPagSource(
                fileName = targetName,
                filePath = customRef.absolutePath,
                custom = true
            )
        }
        return if (allowInternalFallback) {
            PetPagSource(
                fileName = targetName,
                assetPath = "pag/pet/$targetName",
                custom = false
            )
        } else {
            null
        }
    }

    fun loadPagFile(
        context: Context,
        uid: Int = UserInfoUtil.getInstance().storedUId,
        fileName: String?
    ): PAGFile? {
        // Any exception while resolving or loading gives null instead of being thrown.
        return try {
            val request = resolvePagRef(uid, fileName) ?: return null
            // The inner return leaves loadPagFile directly, so the asset is tried only when there
            // is no file path or loading it returned null.
            request.filePath?.let { filePath ->
                pagFileLoader.loadPagFileFromPath(filePath)?.let { pagFile ->
                    return pagFile
                }
            }
            request.assetPath?.let { assetPath ->
                pagFileLoader.loadPagFile(context, assetPath)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun openPagStream(uid: Int = UserInfoUtil.getInstance().storedUId, rawFileName: String?): InputStream? {
        // No bundled fallback here, so only custom files are opened; the caller must close the
        // stream, and a missing file throws FileNotFoundException.
        val source = resolvePagSource(uid, rawFileName, allowInternalFallback = false) ?: return null
        val path = source.filePath ?: return null
        return FileInputStream(path)
    }
}
