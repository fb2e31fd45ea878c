/*
 * Hosts Flutter content on the engine cached under ENGINE_ID, so FlutterManager.initEngine must
 * have put that engine into FlutterEngineCache before start is called. start packs a JSON string
 * into the intent, and onCreate reads it back and forwards it to Dart through the shared bridge's
 * updateUI. Back presses go to the bridge instead of the default handling. The activity registers
 * itself in ActivityStack from onCreate to onDestroy and reports itself active only while resumed.
 */
package com.fenvatia.haoqing.flutter

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.fenvatia.base.common.notch.NotchManager
import com.fenvatia.haoqing.body.export.FlutterBridge
import com.fenvatia.haoqing.body.export.getFlutterManager
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.ActiveStateAware
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

class HaoqingFlutterActivity : FlutterFragmentActivity(), ActiveStateAware {

    /**
     * Set in onResume and cleared in onPause; it is the only input to isActive.
     */
    private var resumed = false

    companion object {

        const val TAG = "HaoqingFlutterActivity"

        const val KEY_JSON_STR = "key_json_str"

        const val ENGINE_ID = "my_engine_id"

        /**
         * Binds the intent to the cached engine rather than a new one, so Dart state, such as a
         * route pushed just before, carries over into this activity.
         */
        fun start(context: Context, jsonStr: String){
            val intent = FlutterFragmentActivity
                .CachedEngineIntentBuilder(HaoqingFlutterActivity::class.java, ENGINE_ID)
                .build(context)

            intent.putExtra(KEY_JSON_STR, jsonStr)
            context.startActivity(intent)
        }
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // super 方法注册插件
        Log.i(TAG, "configureFlutterEngine")
        super.configureFlutterEngine(flutterEngine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate:$this")
        StatusBarUtils.setLightMode(this, false)
        NotchManager.getInstance().adaptNotch(this)
        ActivityStack.getInstance().add(this)

        // A missing extra is sent as an empty string, so Dart is always told to update.
        FlutterBridge.getFlutterManager().updateUI(jsonStr ?: "")
    }

    /**
     * super is not called, so pressing back never finishes this activity here; only the Dart side
     * is told.
     */
    override fun onBackPressed() {
        FlutterBridge.getFlutterManager().onBackPressed()
    }

    private val jsonStr by lazy{
        intent?.getStringExtra(KEY_JSON_STR)
    }


    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy:$this")
        ActivityStack.getInstance().remove(this)
    }

    override fun isActive(): Boolean = resumed
}
