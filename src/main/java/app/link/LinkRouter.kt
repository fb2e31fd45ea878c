package app.link

import android.content.Context
import app.report.MallUserService
import app.report.getReport
import app.routing.WebViewNavigator

/**
 * 链接路由统一入口：根据 URL 判断走 MallUserService 或 WebViewNavigator。
 */
object LinkRouter {

    /** 是否为有赞商城链接 */
    fun isYouzanUrl(url: String?): Boolean =
        url != null && url.contains("youzan.com")

    /**
     * 打开 URL：有赞链接走 MallUserService，其他走 WebViewNavigator。
     * @param type WebView 类型。
     */
    fun openUrl(context: Context, url: String, type: Int) {
        // This is a plain substring match anywhere in the URL, so a query string containing
        // "youzan.com" also goes to MallUserService.
        if (isYouzanUrl(url)) {
            MallUserService.getReport().login(context, url, type)
        } else {
            WebViewNavigator.openMainWithType(context, url, type)
        }
    }
}
