/*
 * Holds two page route paths and opens them through the shared router holder; each method builds a
 * request for its fixed path and navigates with the caller's context.
 */
package app.config7

import android.content.Context
import router.ArouterHolder

/**
 * 欧瑞欧模块路由入口
 */
object TaldaLixRouter {
    /**
     * These strings are the router paths that identify the target pages.
     */
    const val PATH_BIND = "/oriorimodule/activity/bind"
    const val PATH_MAIN = "/oriorimodule/activity/main"

    /**
     * 跳转 绑定界面
     */
    fun openBind(context: Context) {
        ArouterHolder.getArouter()
            .build(PATH_BIND)
            .navigation(context)
    }

    /**
     * 跳转 欧瑞欧主页
     */
    fun openMain(context: Context) {
        ArouterHolder.getArouter()
            .build(PATH_MAIN)
            .navigation(context)
    }
}
