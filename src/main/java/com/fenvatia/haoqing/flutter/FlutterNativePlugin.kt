package com.fenvatia.haoqing.flutter

import com.fenvatia.haoqing.body.export.FlutterBridge
import com.fenvatia.haoqing.body.export.getFlutterManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers the Dart side's calls on the "haoqing_flutter_plugin" channel: the token set
 * (FlutterBridge.getToken); other calls are not implemented here.
 */
class FlutterNativePlugin : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getToken" -> result.success(FlutterBridge.getFlutterManager().getToken().toList())
            else -> result.notImplemented()
        }
    }
}
