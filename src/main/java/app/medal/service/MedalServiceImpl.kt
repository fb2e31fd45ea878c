/*
 * Implements MedalManager by forwarding each call to a medal activity's start method, to
 * MedalNavigator or to a new DateUtils2 instance, and keeps no state of its own. It is a
 * @Singleton built through an @Inject constructor, so one instance is shared wherever the injector
 * supplies MedalManager.
 */
package app.medal.service

import android.content.Context
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.medal.export.bean.MedalListBean
import com.fenvatia.haoqing.ui.activity.medal.ui.MedalDetailActivity
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalActivity
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalMallActivity
import medal2.DateUtils2
import medal2.MedalNavigator
import com.fenvatia.haoqing.medal.export.MedalManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MedalServiceImpl @Inject constructor() : MedalManager {
    override fun openMedalPage(context: Context, medalType: Int) {
        MyMedalMallActivity.start(context, medalType)
    }

    override fun unlockMedals(vararg type: Int) {
        // The vararg arrives as an IntArray and is passed on as that array; a call with no types
        // passes an empty one.
        DateUtils2().unlockMedals(type)
    }

    override fun showShareDialog(context: Context?, medalType: Int, totalNum: Int, fromString: String) {
        MedalNavigator.openMedal(context, medalType, totalNum, fromString)
    }

    override fun clearLightSock() {
        MedalNavigator.checkSignInStreak()
    }

    override fun refresh() {
        DateUtils2().refresh()
    }

    override fun showMedalListDialog(context: Context, bid: String?, medalBean: MedalListBean?) {
        MyMedalActivity.start(context, bid, medalBean)
    }

    override fun showMedalDialog(
        context: Context,
        medalBean: MedalBean,
        totals: Int,
        medalType: Int,
        clickPosition: Int,
    ) {
        MedalDetailActivity.start(context, medalBean, totals, medalType, clickPosition)
    }
}
