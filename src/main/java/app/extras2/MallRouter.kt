/*
 * Opens the HOME_PATH route through ArouterHolder, passing an optional URL and a from-type in a
 * Bundle under key_url and key_from_type. One helper starts it from an Activity with a request
 * code, the other from any Context.
 */
@file:JvmName("MallRouter")

package app.extras2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import router.ArouterHolder

const val HOME_PATH: String = "/mall/activity/home"

fun startHomeFromActivity(activity: Activity?, url: String? = null, fromType: Int, request: Int) {
    val bundle = Bundle()
    // A null activity returns before navigating, so nothing is started.
    if (activity == null) {
        return
    }
    bundle.putString("key_url", url)
    bundle.putInt("key_from_type", fromType)
    ArouterHolder.getInstance().build(HOME_PATH).with(bundle).navigation(activity, request)
}

fun startHomeFromContext(context: Context, url: String? = null, fromType: Int) {
    val bundle = Bundle()
    bundle.putString("key_url", url)
    bundle.putInt("key_from_type", fromType)
    val postcard = ArouterHolder.getInstance().build(HOME_PATH).with(bundle)
    // A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK before navigation.
    if (context !is Activity) {
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    postcard.navigation(context)
}
