/*
 * Implements PetSkinApi by forwarding skin calls to PetManager and PetSkinManager, keyed by the
 * stored user id. It also gates the daily mall browse report: reportBrowseTask and isBrowseLimited
 * read the per-user day value that BrowseReportObserver writes after a report. showFloatingInfo
 * checks the current activity and membership first. It then tries the given url, then the cached
 * link, then a fresh load, and stops at the first non-blank link, which goes to ReportSink.
 */
package app.di.scale

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.animation.pag.PetSkinManager
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.locator.resolve
import app.pet.repository.PetFloatingRepository
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import appcontext.AppContextHolder
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.pet.manager.PetManager
import com.fenvatia.haoqing.ui.ActivityStack
import logging.Logger
import pet.PetRepository
import pet.receive.PetReceiveDialog
import report.ReportSink
import service3.PetSkinApi
import service3.SkinDownloadListener
import app.date.DateUtils2
import java.io.FileNotFoundException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PetSkinService @Inject constructor() : PetSkinApi {
    /**
     * Created on first use and shared by every showFloatingInfo call.
     */
    val petRepository by lazy { PetFloatingRepository() }

    override fun setPetSkinId(skinId: Int) {
        PetManager.instance.onExpGained(skinId)
    }

    override fun resetPetSkin() {
        PetManager.instance.refreshFloatingView()
    }

    override fun setCurrentSkin(type: String) {
        PetManager.instance.dispatchPetAction(type)
    }

    override fun downloadSkin(skinId: String?, listener: SkinDownloadListener?) {
        val userId = UserInfoUtil.getInstance().storedUId
        PetSkinManager.useSkin(skinId, userId) { event ->
            listener?.onProgress(event.progress, event.status)
        }
    }

    override fun reportBrowseTask() {
        val userId = UserInfoUtil.getInstance().currentUser.userId
        // A user id equal to this constant skips reporting; isBrowseLimited treats the same id as
        // already limited.
        if (userId == 199999999) {
            Logger.debug("宠物商城浏览任务上报 访客不做上报")
            return
        }
        val lastReportTime = ServiceRegistry.instance.pet.getLong4(userId)
        // A stored value of 0 or less means no report has been recorded yet. A stored value equal
        // to today's seconds means a report was already sent today, so no second request is made.
        if (lastReportTime > 0L && DateUtils2.todaySeconds().toLong() == lastReportTime) {
            Logger.debug("宠物商城浏览任务上报 已上报 不做上报！！！")
            return
        }

        PetRepository().reportBrowseMallPage2()
            .subscribe(BrowseReportObserver(userId, AppContextHolder.getApplication()))
    }

    override val skinId2: Int
        get() {
            val userId = UserInfoUtil.getInstance().storedUId
            return PetSkinManager.getSkinState(userId).skinId
        }

    override fun showFloatingInfo(url: String?) {
        val activity = ActivityStack.getInstance().currentActivity as? FragmentActivity
        // A missing, finishing or destroyed current activity makes the whole call do nothing.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (!checkMemberAccess(activity)) {
                return
            }
            if (openLinkUrl(url)) {
                return
            }

            val userId = UserInfoUtil.getInstance().storedUId
            val cachedInfo = petRepository.getCachedInfo(userId)
            if (openLinkUrl(cachedInfo?.linkUrl)) {
                return
            }

            // Reached only when neither the given url nor the cached link is usable. A loaded link
            // is opened through onFloatingInfoLoaded, and load errors are ignored.
            petRepository.loadInfo(
                userId = userId,
                onSuccess = { onFloatingInfoLoaded(it) },
                onError = { onFloatingInfoError(it) },
            )
        }
    }

    override fun showDefaultFloatingInfo() {
        showFloatingInfo(null)
    }

    override fun clearFloatingInfo() {
        val userId = UserInfoUtil.getInstance().storedUId
        PetSkinManager.checkSkinCache(userId)
    }

    override fun getSkinPagSource(skinId: String?): com.fenvatia.haoqing.pet.export.PetSkinPagSource? {
        val pagSource = PetSkinManager.resourceProvider
            .resolvePagSource(rawFileName = skinId)
            ?: return null
        return com.fenvatia.haoqing.pet.export.PetSkinPagSource(
            fileName = pagSource.fileName,
            assetPath = pagSource.assetPath ?: "pag/pet/${pagSource.fileName}",
            filePath = pagSource.filePath,
            custom = pagSource.custom,
        )
    }

    @Throws(FileNotFoundException::class)
    override fun openSkinStream(skinId: String?): InputStream? {
        return PetSkinManager.openSkinStream(skinId)
    }

    override val isBrowseLimited: Boolean
        get() {
            val userId = UserInfoUtil.getInstance().storedUId
            if (userId == 199999999) {
                return true
            }
            // True once today's report has been recorded for this user, which matches the same-day
            // check in reportBrowseTask.
            return ServiceRegistry.instance.pet.getLong4(userId) == DateUtils2.todaySeconds().toLong()
        }

    override fun showReceiveDialog(fm: FragmentManager, fromWeb: Boolean) {
        PetReceiveDialog.newInstance(fromWeb).show(fm, "pet_receive_dialog")
    }

    /**
     * Returns true for a VIP. Otherwise it shows the plus-member renewal dialog for the pet module
     * and returns false, so showFloatingInfo stops.
     */
    fun checkMemberAccess(activity: FragmentActivity): Boolean {
        if (RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()) {
            return true
        }
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).showPlusMemberRenewalDialog(
            activity,
            HaoqingPlusMemberDialogModule.MODULE_PET,
            false,
        )
        return false
    }

    private fun onFloatingInfoLoaded(info: com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean) {
        openLinkUrl(info.linkUrl)
    }

    private fun onFloatingInfoError(error: Throwable) {
    }

    /**
     * Returns true only for a non-blank url, after handing it to ReportSink. A null, empty or
     * blank url returns false, so the caller moves on to the next source.
     */
    fun openLinkUrl(url: String?): Boolean {
        if (!url.isNullOrBlank()) {
            ReportSink.DEFAULT.resolve().reportEvent(url)
            return true
        }
        return false
    }
}
