/*
 * Holds two medal page route paths and one navigate method that builds a router request for any
 * given path and opens it with the supplied context.
 */
package medal.route

import android.content.Context
import router.ArouterHolder

/**
 * 勋章相关页面的路由入口。
 */
object MedalRouter {

    /** 勋章详情页路由 path。 */
    const val PATH_MEDAL_DETAIL = "/medalmodule/activity/medalDetail"

    /** 我的勋章页路由 path。 */
    const val PATH_MY_MEDAL = "/medalmodule/my/mymedal"

    /** 通过路由 path 跳转到对应页面。 */
    fun navigate(context: Context, path: String) {
        // The path is not checked here; any string is passed to the router.
        ArouterHolder.getArouter()
            .build(path)
            .navigation(context)
    }
}
