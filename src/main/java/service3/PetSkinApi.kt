package service3

import androidx.fragment.app.FragmentManager
import app.locator2.LocatorEntryPoint
import appcontext.AppContextHolder
import entrypoint.EntryPoints
import java.io.InputStream

/** The pet skin: current skin, downloads, floating info and receive dialog; PetSkinService implements it. */
interface PetSkinApi {
    fun setPetSkinId(skinId: Int)

    fun resetPetSkin()

    fun setCurrentSkin(type: String)

    fun downloadSkin(skinId: String?, listener: SkinDownloadListener?)

    fun reportBrowseTask()

    val skinId2: Int

    fun showFloatingInfo(url: String?)

    fun showDefaultFloatingInfo()

    fun clearFloatingInfo()

    fun getSkinPagSource(skinId: String?): com.fenvatia.haoqing.pet.export.PetSkinPagSource?

    fun openSkinStream(skinId: String?): InputStream?

    val isBrowseLimited: Boolean

    fun showReceiveDialog(fm: FragmentManager, fromWeb: Boolean)

    companion object
}

/** The app's PetSkinApi (PetSkinService), from the application's LocatorEntryPoint. */
fun PetSkinApi.Companion.getService(): PetSkinApi =
    EntryPoints.getContextEntryPoint(AppContextHolder.getContext(), LocatorEntryPoint::class.java).getPetSkinApi()
