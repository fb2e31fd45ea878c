/*
 * Drives the pet skin flow for one user: useSkin asks the server for the skin package, reuses an
 * already extracted folder or downloads, MD5-checks and extracts the zip on one background thread,
 * then saves the cache entry per uid and posts RangeState(uid, skinId) on EventBus. A request
 * sequence number, the stored uid and the skin id are rechecked at each stage, so a newer useSkin,
 * resetSkin or user switch makes older network, download and extraction results drop silently.
 * Progress goes to an optional callback, always delivered on the main thread. checkSkinCache and
 * getSkinState recheck the saved entry and reset it when its files are gone.
 */
package app.animation.pag

import android.os.Handler
import android.os.Looper
import app.state2.UiStates
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.pet.bean.PetSkinBean
import com.fenvatia.haoqing.pet.bean.PetSkinModuleBean
import com.fenvatia.haoqing.pet.skin.PetSkinFileStore
import com.fenvatia.haoqing.pet.skin.model.PetSkinCacheBean
import com.fenvatia.haoqing.pet.skin.model.PetSkinDownloadEvent
import com.fenvatia.haoqing.pet.skin.model.PetSkinProgressStatus
import com.fenvatia.haoqing.pet.skin.model.PetSkinState
import logging.Logger
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import pet.PetRepository
import org.greenrobot.eventbus.EventBus
import appcontext.AppContextHolder
import device.AndroidUtils

/**
 * 宠物皮肤流程入口：useSkin() 请求皮肤信息 → 下载 → 校验 MD5 → 解压 → 保存缓存，
 * 然后通过 EventBus 发出 (uid, skinId) 皮肤变更事件。
 *
 * 运行线程约定：
 *   - 下载/解压/缓存准备在单线程 executor 执行
 *   - 进度与业务回调统一切回主线程
 */
object PetSkinManager {

    const val TAG = "PetSkinManager"
    /**
     * Background results are posted here so cache saving, the EventBus post and callbacks run on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread, so downloads and extractions run one at a time in submission order; a superseded
     * task still queued quits at its first isRequestCurrent check.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds only the in-flight server request observer, guarded by lock; background downloads are
     * stopped through requestSeq instead.
     */
    private var currentDisposable: Disposable? = null
    // 自增请求号：用来丢弃过期请求的网络、下载与解压结果
    private val requestSeq = AtomicInteger(0)
    private val preferenceStore = PetSkinPreferenceStore()
    private val fileStore = PetSkinFileStore()
    private val unzipper = ZipExtractor()
    private val downloader = PetSkinDownloader()
    /**
     * Shares this object's preferenceStore and fileStore, so the paths it resolves are the ones
     * saved here.
     */
    internal val resourceProvider = PetSkinResourceProvider(
        preferenceStore = preferenceStore,
        fileStore = fileStore
    )
    private val apiLazy = lazy { createApi() }
    private val api: PetRepository
        get() = apiLazy.value

    private fun createApi(): PetRepository {
        return PetRepository()
    }
    /**
     * Guards currentDisposable, which the main thread and observer callbacks both touch.
     */
    private val lock = Any()

    /**
     * No saved entry means nothing is posted; a saved entry with skinId <= 0, outside its validity
     * window or missing required files is cleared with a skinId 0 event; otherwise the saved skin
     * id is broadcast again.
     */
    fun checkSkinCache(uid: Int = UserInfoUtil.getInstance().storedUId) {
        if (uid == 199999999) {
            return
        }
        val cache = preferenceStore.getCache(uid) ?: return
        if (cache.skinId <= 0 || isCacheExpired(cache) || !isCacheValid(cache)) {
            resetSkin(uid, true)
            return
        }
        postSkinChanged(uid, cache.skinId)
    }

    fun useSkin(
        id: String?,
        uid: Int = UserInfoUtil.getInstance().storedUId,
        callback: ((PetSkinDownloadEvent) -> Unit)? = null
    ) {
        val skinId = resolveSkinId(id)
        // The number is bumped before anything else so every earlier observer and background task
        // sees itself as stale; e.g. a first call gets seq 1, a second gets 2, and the first one's
        // onNext then finds 2 != 1 and returns.
        val seq = requestSeq.incrementAndGet()
        cancelDownload()
        // An id resolving to 0 or less means remove the skin: the saved entry is cleared and the
        // caller gets SUCCESS at 100.
        if (skinId <= 0) {
            resetSkin(uid, true)
            dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_SUCCESS)
            return
        }
        // 该 uid 不支持设置皮肤
        if (uid == 199999999) {
            dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_FAIL)
            return
        }
        dispatchStatus(callback, 0, PetSkinProgressStatus.STATUS_PENDING)
        val channelSource = AndroidUtils.getChannelSource(AppContextHolder.getApplication()) ?: ""
        val observer = object : SimpleDisposableObserver<HttpResponse<PetSkinModuleBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<PetSkinModuleBean>) {
                super.onNext(response)
                // Stale responses end with no status at all, so a superseded caller's callback
                // never gets a final event.
                if (!isRequestCurrent(seq, uid, skinId)) {
                    return
                }
                if (!response.checkIsAskSuccess(false)) {
                    dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_FAIL)
                    return
                }
                val bean = response.data?.client
                if (!isBeanValid(bean)) {
                    dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_FAIL)
                    return
                }
                // isBeanValid rejects null, so bean is non-null here.
                prepareDownload(seq, uid, skinId, bean!!, callback)
            }

            override fun onComplete() {
                super.onComplete()
                // clearDisposable checks identity, so a finishing old observer cannot clear the
                // slot a newer request already took.
                clearDisposable(this)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Logger.warn(e, "$TAG useSkin api failed")
                // Cleared before the staleness check so a stale observer still releases its slot;
                // only the current request reports FAIL.
                clearDisposable(this)
                if (!isRequestCurrent(seq, uid, skinId)) {
                    return
                }
                dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_FAIL)
            }
        }
        // Stored before subscribing so cancelDownload can dispose this observer while the request
        // is still running.
        setCurrentDisposable(observer)
        api.usePetSkin2(
            skinId = skinId,
            appVer = channelSource
        ).subscribe(observer)
    }

    /**
     * 校验文件MD5与服务端值是否一致
     * @param file 待校验的文件
     * @param expectedMd5 服务端返回的MD5值
     * @return 校验是否通过
     */
    private fun verifyMd5(file: File, expectedMd5: String?): Boolean {
        // Streams the file in 8 KB chunks and hex-encodes the digest two lowercase digits per byte
        // (byte -1 becomes 255, written "ff"), then compares it with the normalized server value;
        // a missing expected value or missing file gives false.
        val normalizedMd5 = SkinRules.normalize(expectedMd5) ?: return false
        if (!file.exists()) return false
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { fis ->
            val buffer = ByteArray(8192)
            var len: Int
            while (fis.read(buffer).also { len = it } > 0) {
                md.update(buffer, 0, len)
            }
        }
        val fileMd5 = md.digest().joinToString("") { byte ->
            "%02x".format(byte.toInt() and 0xFF)
        }
        return SkinRules.isSameName(fileMd5, normalizedMd5)
    }

    /**
     * Builds the cache entry, then either saves it at once when its extracted folder is already
     * complete, or hands download and extraction to the executor and finishes on the main thread.
     */
    private fun prepareDownload(
        seq: Int,
        uid: Int,
        skinId: Int,
        bean: PetSkinBean,
        callback: ((PetSkinDownloadEvent) -> Unit)?
    ) {
        val md5 = bean.md5.trim()
        // A positive server skin id wins over the requested one: requesting 12 and receiving 30
        // stores 30, receiving 0 stores 12.
        val resolvedSkinId = if (bean.skinId > 0) bean.skinId else skinId
        // The zip path is keyed by MD5 and the folder by skin id plus MD5, so the same package is
        // found again on later requests.
        val zipFile = fileStore.getZipFile(md5)
        val unzipDir = fileStore.getSkinFolder(resolvedSkinId, md5)
        val entity = PetSkinCacheBean(
            moduleId = PetSkinConstants.getModuleId(),
            skinId = resolvedSkinId,
            md5 = md5,
            downloadUrl = bean.downloadUrl.orEmpty(),
            fileSize = bean.fileSize,
            validStartTime = bean.validStartTime,
            validEndTime = bean.validEndTime,
            zipPath = zipFile.absolutePath,
            unzipDir = unzipDir.absolutePath,
            useTime = System.currentTimeMillis() / 1000L,
            userId = uid
        )
        // No staleness check is needed on this path because it runs straight after onNext's own
        // check.
        if (isCacheValid(entity)) {
            preferenceStore.saveCache(uid, entity)
            postSkinChanged(uid, resolvedSkinId)
            dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_SUCCESS)
            return
        }
        executor.execute {
            val prepared = prepareSkinFile(seq, uid, skinId, bean, entity, callback)
            mainHandler.post {
                // Rechecked on the main thread because a newer request may have started while the
                // work ran; it compares the requested skinId, not resolvedSkinId.
                if (!isRequestCurrent(seq, uid, skinId)) {
                    return@post
                }
                if (prepared) {
                    preferenceStore.saveCache(uid, entity)
                    postSkinChanged(uid, resolvedSkinId)
                    dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_SUCCESS)
                    return@post
                }
                dispatchStatus(callback, 100, PetSkinProgressStatus.STATUS_FAIL)
            }
        }
    }

    /**
     * Runs on the executor and returns true only when extraction succeeded; every stale check
     * returns false, which the caller then ignores.
     */
    private fun prepareSkinFile(
        seq: Int,
        uid: Int,
        skinId: Int,
        bean: PetSkinBean,
        entity: PetSkinCacheBean,
        callback: ((PetSkinDownloadEvent) -> Unit)?
    ): Boolean {
        if (!isRequestCurrent(seq, uid, skinId)) {
            return false
        }
        val zipFile = File(entity.zipPath)
        val md5 = entity.md5
        // An existing zip is kept only if its MD5 matches; otherwise it is deleted and fetched
        // again.
        if (!zipFile.exists() || !verifyMd5(zipFile, md5)) {
            zipFile.delete()
            val downloaded = downloader.downloadFile(
                url = bean.downloadUrl.orEmpty(),
                targetFile = zipFile,
                expectedSize = bean.fileSize,
                shouldContinue = { isRequestCurrent(seq, uid, skinId) },
                onProgress = { progress ->
                    if (isRequestCurrent(seq, uid, skinId)) {
                        dispatchStatus(callback, progress.toInt(), PetSkinProgressStatus.STATUS_PENDING)
                    }
                }
            )
            if (!downloaded) {
                return false
            }
        }
        if (!isRequestCurrent(seq, uid, skinId)) {
            return false
        }
        // Checked again so a downloaded file that does not match the server MD5 is deleted and
        // reported as a failure.
        if (!verifyMd5(zipFile, md5)) {
            zipFile.delete()
            return false
        }
        if (!isRequestCurrent(seq, uid, skinId)) {
            return false
        }
        // Expired files and leftover temp folders for this skin and MD5 are removed before a fresh
        // temp folder is made; the extractor gets both the temp and the final folder and its own
        // stop check.
        fileStore.deleteExpired()
        fileStore.deleteTmpDirs(entity.skinId, md5)
        val tmpDir = fileStore.createTmpFile(entity.skinId, md5)
        val finalDir = File(entity.unzipDir)
        val unzipped = unzipper.extract(zipFile, tmpDir, finalDir) {
            isRequestCurrent(seq, uid, skinId)
        }
        // The zip is deleted only when a current request failed to extract; a cancelled extraction
        // keeps it, and since its MD5 still matches the next request reuses it without
        // downloading.
        if (!unzipped && isRequestCurrent(seq, uid, skinId)) {
            zipFile.delete()
        } // 解压失败时删除 zip
        return unzipped
    }

    private fun isBeanValid(bean: PetSkinBean?): Boolean {
        if (bean == null) {
            return false
        }
        // Both the download URL and the MD5 must be non-blank; a blank MD5 would give no zip name
        // or check value.
        return !bean.downloadUrl.isNullOrBlank() && bean.md5.isNotBlank()
    }

    private fun postSkinChanged(uid: Int, skinId: Int) {
        // skinId 0 in this event means no skin, as sent by resetSkin.
        EventBus.getDefault().post(UiStates.RangeState(uid, skinId))
    }

    private fun dispatchStatus(
        callback: ((PetSkinDownloadEvent) -> Unit)?,
        progress: Int,
        status: PetSkinProgressStatus
    ) {
        if (callback == null) {
            return
        }
        // Progress is clamped, e.g. 150 becomes 100 and -5 becomes 0; off the main thread the
        // event is posted to mainHandler instead of invoked directly.
        val event = PetSkinDownloadEvent(progress.coerceIn(0, 100), status.status)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.invoke(event)
            return
        }
        mainHandler.post {
            callback.invoke(event)
        }
    }

    private fun setCurrentDisposable(disposable: Disposable) {
        synchronized(lock) {
            // Any older observer is disposed first so at most one request is tracked.
            currentDisposable?.dispose()
            currentDisposable = disposable
        }
    }

    private fun clearDisposable(disposable: Disposable) {
        synchronized(lock) {
            if (currentDisposable === disposable) {
                currentDisposable = null
            }
        }
    }

    fun resetSkin(
        uid: Int = UserInfoUtil.getInstance().storedUId,
        notify: Boolean = true
    ) {
        // In-flight work is cancelled first so a running download cannot save its entry after the
        // clear; the excluded uid keeps its preferences but still gets the event.
        cancelPendingRequests()
        if (uid != 199999999) {
            preferenceStore.clearPreference(uid)
        }
        if (notify) {
            postSkinChanged(uid, 0)
        }
    }

    fun resolveSkinId(id: String?): Int {
        return SkinRules.parsePositiveInt(id)
    }

    /**
     * Unlike checkSkinCache this ignores the validity window; only missing files cause a reset,
     * which also posts a skinId 0 event.
     */
    fun getSkinState(uid: Int = UserInfoUtil.getInstance().storedUId): PetSkinState {
        val cache = preferenceStore.getCache(uid)
        if (cache == null || cache.skinId <= 0) {
            return PetSkinState(skinId = 0)
        }
        if (!isCacheValid(cache)) {
            resetSkin(uid, true)
            return PetSkinState(skinId = 0)
        }
        return PetSkinState(skinId = cache.skinId)
    }

    /**
     * Returns null for an unusable name, for no valid skin, or when the custom folder lacks the
     * file, since the provider is asked without the bundled fallback.
     */
    fun openSkinStream(fileName: String?): InputStream? {
        val uid = UserInfoUtil.getInstance().storedUId
        val targetName = PetSkinConstants.sanitizePagFileName(fileName) ?: return null
        if (getSkinState(uid).skinId <= 0) {
            return null
        }
        return resourceProvider.openPagStream(uid, targetName)
    }

    private fun isCacheValid(entity: PetSkinCacheBean): Boolean {
        return entity.skinId > 0 &&
            entity.md5.isNotBlank() &&
            entity.unzipDir.isNotBlank() &&
            unzipper.hasRequiredFiles(entity.unzipDir)
    }

    private fun isCacheExpired(cache: PetSkinCacheBean): Boolean {
        return SkinRules.isTimestampOutOfRange(
            min = cache.validStartTime,
            max = cache.validEndTime,
            timestamp = System.currentTimeMillis()
        )
    }

    /**
     * Current means the same sequence number, the same stored uid and a positive skin id, so a
     * user switch also cancels work.
     */
    private fun isRequestCurrent(seq: Int, uid: Int, skinId: Int): Boolean {
        if (requestSeq.get() != seq) {
            return false
        }
        if (UserInfoUtil.getInstance().storedUId != uid) {
            return false
        }
        return skinId > 0
    }

    fun cancelPendingRequests() {
        // Bumping the number makes every background task and pending result see itself as stale;
        // disposing stops the network observer.
        requestSeq.incrementAndGet()
        cancelDownload()
    }

    /**
     * Only disposes the server request observer; it leaves requestSeq alone, so callers that need
     * background work dropped must bump it themselves.
     */
    private fun cancelDownload() {
        synchronized(lock) {
            currentDisposable?.dispose()
            currentDisposable = null
        }
    }
}
