/*
 * Opens the skin screens through the router held by ArouterHolder. Each function builds a route
 * path, attaches an int extra where the screen needs one, and navigates from the given context.
 * The top-level functions hold the logic, and the SkinRouter object forwards to them so that Java
 * callers get static methods.
 */
package skin2

import android.content.Context
import router.ArouterHolder

const val PATH_SKIN_CENTER= "/skin_module/activity/skin_center"
const val PATH_SKIN_PREVIEW = "/skin_module/activity/skin_preview"
const val PATH_SKIN_MAIN = "/skin_module/activity/skin_main"
/**
 * The target screens must read their extras under these same key names: KEY_SKIN_ID carries the
 * skin id and KEY_SKIN_MAIN_TAB carries the tab index.
 */
const val KEY_SKIN_ID = "KEY_SKIN_ID"
const val KEY_SKIN_MAIN_TAB = "KEY_SKIN_MAIN_TAB"

fun openSkinCenter(context: Context) {
    ArouterHolder.getRouter().build(PATH_SKIN_CENTER).navigation(context)
}

fun openSkinMain(context: Context) {
    // Opens the main skin screen with tab 0, the default.
    openSkinMainTab(context)
}

fun openSkinMainTab(context: Context, tab: Int = 0) {
    ArouterHolder.getRouter().build(PATH_SKIN_MAIN)
        .withInt(KEY_SKIN_MAIN_TAB, tab)
        .navigation(context)
}

fun openSkinPreview(context: Context, id: Int) {
    ArouterHolder.getRouter().build(PATH_SKIN_PREVIEW)
        .withInt(KEY_SKIN_ID, id)
        .navigation(context)
}

/** The same routes as one object, as the screens call them (SkinRouter.openSkinCenter(...)). */
object SkinRouter {
    @JvmStatic
    fun openSkinCenter(context: Context) = skin2.openSkinCenter(context)

    @JvmStatic
    @JvmOverloads
    fun openSkinMainTab(context: Context, tab: Int = 0) = skin2.openSkinMainTab(context, tab)

    @JvmStatic
    fun openSkinPreview(context: Context, id: Int) = skin2.openSkinPreview(context, id)
}
