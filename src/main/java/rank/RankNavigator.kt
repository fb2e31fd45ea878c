/*
 * Navigates through ArouterHolder to the route in RANK_ROUTE, passing currentItem and dateType as
 * ints under fixed Bundle keys and starting from the given context.
 */
package rank

import android.content.Context
import android.os.Bundle
import router.ArouterHolder

object RankNavigator {

    const val RANK_ROUTE = "/rankmodule/activity/rankmain"

    fun openRank(context: Context, currentItem: Int, dateType: Int) {
        val bundle = Bundle().apply {
            putInt("key_current_item", currentItem)
            putInt("key_date_type", dateType)
        }
        ArouterHolder.instance()
            .build(RANK_ROUTE)
            .with(bundle)
            .navigation(context)
    }
}
