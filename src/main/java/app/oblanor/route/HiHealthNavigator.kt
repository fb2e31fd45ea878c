/*
 * Opens the health permission and sync screens through ArouterHolder route paths; openSync also
 * passes the sync type as a serializable extra under KEY_SYNC_TYPE.
 */
package app.oblanor.route

import android.content.Context
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import router.ArouterHolder

object HiHealthNavigator {

    const val PERMISSION_PATH = "/oblanor/activity/hiHealthPermissionActivity"
    const val SYNC_PATH = "/oblanor/activity/hiHealthSyncActivity"
    const val KEY_SYNC_TYPE = "key_hi_health_sync_type"

    /**
     * JvmStatic lets Java callers invoke these methods on the class directly, without INSTANCE.
     */
    @JvmStatic
    fun openPermission(context: Context) {
        ArouterHolder.getInstance().build(PERMISSION_PATH).navigation(context)
    }

    @JvmStatic
    fun openSync(context: Context, syncType: HiHealthSyncType) {
        ArouterHolder.getInstance().build(SYNC_PATH)
            .withSerializable(KEY_SYNC_TYPE, syncType)
            .navigation(context)
    }
}
