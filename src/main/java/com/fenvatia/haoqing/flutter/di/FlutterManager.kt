/*
 * Owns the one prewarmed FlutterEngine and the haoqing_flutter_plugin MethodChannel and implements
 * FlutterBridge over them. initEngine must run first: it creates the engine, starts the default
 * Dart entrypoint, sets FlutterNativePlugin as handler for incoming calls, caches the engine under
 * HaoqingFlutterActivity.ENGINE_ID and stores the SessionProvider. Until then, reading any
 * lateinit field throws. Outgoing calls go through invokeFlutterMethod, whose results are only
 * logged. getToken combines session fields, a minute-rounded timestamp and a user agent that is
 * cached after its first build.
 */
package com.fenvatia.haoqing.flutter.di

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.Log
import device.AndroidUtils as DeviceInfo
import app.util7.SessionProvider
import com.fenvatia.base.common.coroutine.launchCoroutine
import com.fenvatia.haoqing.body.export.FlutterBridge
import com.fenvatia.haoqing.flutter.FlutterNativePlugin
import com.fenvatia.haoqing.flutter.HaoqingFlutterActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.DateParser
import com.fenvatia.utils.common.DisplayUtils
import com.fenvatia.utils.common.EnumDateFormatter
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/*
 * 1. 封装了FlutterEngine和MethodChannel
 * 2. 提供了外部方便调用，实现FlutterBridge接口
 */
@Singleton
class FlutterManager @Inject constructor(

) : FlutterBridge {
    lateinit var flutterEngine: FlutterEngine
    lateinit var methodChannel: MethodChannel
    lateinit var flutterNativePlugin: FlutterNativePlugin



    lateinit var iCommonParamsBridge: SessionProvider
    private var userAgent: String = ""

    /**
     * Only logs how a Dart call ended; the result value and error details are dropped, so callers
     * get no feedback.
     */
    class InvokeCallback : MethodChannel.Result {
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            Log.e("FlutterManager", "invokeFlutterMethod error")
        }

        override fun notImplemented() {
            Log.e("FlutterManager", "invokeFlutterMethod notImplemented")
        }

        override fun success(result: Any?) {
            Log.e("FlutterManager", "invokeFlutterMethod success")
        }
    }

    /**
     * Memoized in userAgent: the first call builds it, and every later non-empty value is returned
     * as is.
     */
    private fun buildUserAgent(): String{
        if (userAgent.isNotEmpty()) {
            return userAgent
        }

        val buffer = StringBuffer()

        try {
            buffer.append("${Build.BRAND}/")
            buffer.append("android(" + DeviceInfo.getOsVersion() + "," + DeviceInfo.getModel() + ")")
            // Any exception here is swallowed, including reading iCommonParamsBridge before
            // initEngine. finally still stores whatever was appended, and that partial string is
            // then returned on every later call.
            if (iCommonParamsBridge != null && iCommonParamsBridge.context != null) {
                if (isHarmonyOs(iCommonParamsBridge.context)) {
                    buffer.append("/harmony")
                }
                buffer.append(" channel(" + DeviceInfo.getChannel(iCommonParamsBridge.context) + ")")
                buffer.append(" app(" + DeviceInfo.getVersionName(iCommonParamsBridge.context))
                buffer.append("," + DeviceInfo.getVersionCode(iCommonParamsBridge.context) + ")")
                // 拼接屏幕宽高
                DisplayUtils.getScreenSize(iCommonParamsBridge.context)?.let {
                    buffer.append("screen(w,h=" + it.x)
                    buffer.append("," + it.y + ")")
                }

                val packageName = iCommonParamsBridge.context.packageName
                // 拼接包名
                if (packageName.isNotEmpty() && packageName.indexOf(".") > 0) {
                    val appNickName = packageName.substring(packageName.indexOf(".") + 1)
                    buffer.append("/$appNickName")
                }
            }
        } catch (e: Exception) {
        } finally {
            userAgent = buffer.toString()
        }


        return userAgent
    }


    /**
     * Formatting to minutes and parsing back drops seconds and milliseconds. Example: date.time
     * 1700000040000 / 100000 = 17000000, then * 100 = 1700000000.
     */
    private fun generateTimestamp(): String{
        // 获取时间戳
        val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        val date = DateParser.parse(dateStr, EnumDateFormatter.DATE_TIME_MM_STR)

        return "${date.time/100000 * 100}" //秒级时间戳，后2位置0
    }

    private fun <T> invokeFlutterMethod(name: String, value:T) {
        methodChannel.invokeMethod(name, value, InvokeCallback())
    }

    /**
     * If the system has no config_os_brand resource, getIdentifier returns 0 and getString throws,
     * so the result is false.
     */
    private fun isHarmonyOs(context: Context): Boolean {
        return try {
            val id = Resources.getSystem().getIdentifier("config_os_brand", "string", "android")
            context.getString(id).contains("harmony")
        } catch (e: Exception) {
            false
        }
    }

    override fun updateUI(jsonStr: String) {
        invokeFlutterMethod("updateUI", jsonStr)
    }

    override fun initEngine(
        context: Context,
        commonParamsBridge: SessionProvider,
    ) {
        // 自行创建一个FlutterEngine然后预热并且设置缓存
        flutterEngine = FlutterEngine(context)
        // Start executing Dart code to pre-warm the FlutterEngine.
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )
        flutterNativePlugin = FlutterNativePlugin()
        methodChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "haoqing_flutter_plugin")
        methodChannel.setMethodCallHandler(flutterNativePlugin)

        // 在FlutterEngineCache设置一个别名，方便在flutter打开新页面时指定这个别名，就能使用自己提前初始化好的FlutterEngine
        FlutterEngineCache.getInstance().put(HaoqingFlutterActivity.ENGINE_ID, flutterEngine)


        // Stored last, so getToken and buildUserAgent only work after initEngine returns.
        this.iCommonParamsBridge = commonParamsBridge
    }


    /**
     * body-size选择日期
     */
    override fun bodySizeSelectCalendar(year:Int, month:Int, day:Int) {
        // 当前如果是Flutter页面, 调用bodySizeSelectCalendar方法
        if(ActivityStack.getInstance().topActivity() is HaoqingFlutterActivity ){
            // When another activity is on top, the date is ignored, not queued for later.
            invokeFlutterMethod("bodySizeSelectCalendar", intArrayOf(year, month, day))
        }
    }


    /**
     * 打开Flutter页面
     */
    override fun startHaoqingFlutterActivity(context: Context, route: String, jsonStr: String) {

        // The route is pushed on the cached engine before the activity that attaches to it starts,
        // so the page opens on that route.
        launchCoroutine {
            flutterEngine.navigationChannel.pushRoute(route)
            // context 需求是Activity
            HaoqingFlutterActivity.start(context, jsonStr)
        }

    }

    /**
     *  获取token
     *  0:userId
     *  1:时间戳
     *  2:accessToken
     *  3:randomKey
     *  4:refreshToken
     *  5:userAgent
     *  6:固定1
     */
    override fun getToken(): Array<String>{
        // Seven slots in the order documented above; any missing value stays an empty string.
        val tokens = Array(7) { "" }
        tokens[0] = if (iCommonParamsBridge.userId != null) iCommonParamsBridge.userId else ""
        tokens[1] = generateTimestamp()
        // The access token depends on userId being non-null, and the refresh token on signSecret.
        // So a null userId blanks slot 2 even when an access token exists.
        tokens[2] = if (iCommonParamsBridge.userId != null) iCommonParamsBridge.accessToken ?: "" else ""
        tokens[3] = if (iCommonParamsBridge.signSecret != null) iCommonParamsBridge.signSecret else ""
        tokens[4] = if (iCommonParamsBridge.signSecret != null) iCommonParamsBridge.refreshToken ?: "" else ""
        tokens[5] = buildUserAgent()
        tokens[6] = "1"//固定1

        Log.e("FlutterManager", "getToken")
        return tokens
    }

    override fun onBackPressed() {
        invokeFlutterMethod("onBackPressed", "onBackPressed")
    }
}
