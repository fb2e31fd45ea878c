/*
 * Opens two ARouter web-view routes. Each method packs the URL under "webUrl" into a Bundle, and
 * some also add an int "fromType" and a boolean "fromActivityType". Most methods add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an activity from
 * such a context needs a new task. openMainWithType and openMainForResult skip that check.
 */
package app.routing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object WebViewNavigator {
    const val ROUTE_MAIN = "/webview/activity/main"
    const val ROUTE_PET_H5 = "/webview/activity/pet_h5"

    @JvmStatic
    fun openPetH5(context: Context, url: String, fromType: Int) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
            putInt("fromType", fromType)
        }
        val postcard = ARouter.getInstance().build(ROUTE_PET_H5).with(bundle)
        if (context !is Activity) {
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        postcard.navigation(context)
    }

    @JvmStatic
    fun openMain(context: Context, url: String) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
        }
        val postcard = ARouter.getInstance().build(ROUTE_MAIN).with(bundle)
        if (context !is Activity) {
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        postcard.navigation(context)
    }

    @JvmStatic
    fun openMainWithType(context: Context, url: String, fromType: Int) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
            putInt("fromType", fromType)
        }
        // Unlike its siblings, this postcard is sent without any flag, whatever kind of context is
        // passed.
        ARouter.getInstance().build(ROUTE_MAIN).with(bundle).navigation(context)
    }

    @JvmStatic
    fun openMainWithActivityType(
        context: Context,
        url: String,
        fromType: Int,
        fromActivityType: Boolean = false
    ) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
            putInt("fromType", fromType)
            // fromActivityType defaults to false, so callers that omit it still put an explicit
            // false into the bundle.
            putBoolean("fromActivityType", fromActivityType)
        }
        val postcard = ARouter.getInstance().build(ROUTE_MAIN).with(bundle)
        if (context !is Activity) {
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        postcard.navigation(context)
    }

    @JvmStatic
    fun openMainForResult(activity: Activity, url: String, fromType: Int, requestCode: Int = 0) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
            putInt("fromType", fromType)
        }
        // Navigating with a request code starts the route for a result. The result comes back to
        // this activity under requestCode, which is 0 when the caller gives none.
        ARouter.getInstance().build(ROUTE_MAIN).with(bundle).navigation(activity, requestCode)
    }
}
