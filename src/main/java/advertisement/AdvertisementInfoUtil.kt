/*
 * Keeps a click and show history for each ad in a key-value store and uses it to choose which ad
 * to show. Each history is one JSON array stored under a slot key such as "type_ad_home_slide".
 * parseLocalBeans reads it, and markClicked and markShown change one entry and write the whole
 * list back. The pick methods skip expired or clicked ads and prefer one still within its show
 * interval. If none is, they zero the show times of all live ads and take the highest-priority
 * one. The pick is then stamped with the current time, so later calls return it until its interval
 * runs out.
 */
package advertisement

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementLocalBean
import com.fenvatia.haoqing.logic.advertisement.bean.HomeFindTabActivityBean
import com.fenvatia.haoqing.logic.advertisement.bean.HomeSlideActivityBean
import app.registry.ServiceRegistry
import store.KeyValueStore
import app.date.DateUtils2

class AdvertisementInfoUtil {
    /**
     * The store is fetched from ServiceRegistry on the first read of cacheStore, not at
     * construction.
     */
    private val cacheLazy = lazy { createCache() }

    private val cacheStore: KeyValueStore
        get() = cacheLazy.value

    /**
     * The id must match exactly, and a null key yields an empty list and so false.
     */
    fun isClicked(key: String?, id: String?): Boolean {
        val localList = parseLocalBeans(key)
        for (localBean in localList) {
            if (localBean.hasClick && localBean.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Once an entry is flagged here, isClicked returns true for it and every pick method skips
     * that ad for good.
     */
    fun markClicked(key: String?, id: String?) {
        if (key == null || id == null) return
        val localList = parseLocalBeans(key)
        val ids = localList.map { it.id }
        if (ids.contains(id)) {
            val itemBean = localList.firstOrNull { it.id == id }
            if (itemBean != null) {
                // Removing and re-adding moves the entry to the end of the stored list.
                localList.remove(itemBean)
                itemBean.hasClick = true
                itemBean.lastShowTime = DateUtils2.nowSeconds().toLong()
                localList.add(itemBean)
            }
        } else {
            // A new entry sets only the click flag, and its lastShowTime keeps the bean's default.
            val localBean = AdvertisementLocalBean().apply {
                this.id = id
                this.hasClick = true
            }
            localList.add(localBean)
        }
        cacheStore.saveValue(key, JSON.toJSONString(localList))
    }

    /**
     * The pick methods pass 0 to clear a show time and the current seconds to stamp a pick. Unlike
     * isClicked and getLastShowTime, the lookup here ignores case.
     */
    fun markShown(key: String?, id: String?, time: Long) {
        if (id == null) return
        val localList = parseLocalBeans(key)
        val item = localList.firstOrNull { it.id.equals(id, ignoreCase = true) }
        if (item != null) {
            localList.remove(item)
            item.lastShowTime = time
            localList.add(item)
        } else {
            val localBean = AdvertisementLocalBean().apply {
                this.id = id
                this.hasClick = false
                this.lastShowTime = time
            }
            localList.add(localBean)
        }
        cacheStore.saveValue(key, JSON.toJSONString(localList))
    }

    /**
     * Each call reads the stored value again and returns a new mutable list, which callers change
     * and save back. A null key, a missing value or any parse error gives an empty list instead of
     * an exception.
     */
    private fun parseLocalBeans(key: String?): MutableList<AdvertisementLocalBean> {
        return if (key == null) {
            ArrayList()
        } else {
            try {
                val json = JSON.toJSON(cacheStore.loadValue(key))
                if (json == null) {
                    ArrayList()
                } else {
                    JSON.parseArray(json.toString(), AdvertisementLocalBean::class.java)
                        ?: ArrayList()
                }
            } catch (e: Throwable) {
                ArrayList()
            }
        }
    }

    /**
     * For example, take nowTime 1000 and a highest-priority live ad A with an interval of 200. If
     * A was shown at 900, then 100 < 200, so A is returned. If A was shown at 700, then 300 >=
     * 200, and the loop goes on. If no other ad is within its interval, the reset path returns A
     * stamped with 1000. An ad with show time 0 never wins this loop; it only sets isNeedReset.
     */
    fun pickHomeSlide(newList: List<HomeSlideActivityBean>): HomeSlideActivityBean {
        var result = HomeSlideActivityBean()
        val nowTime = DateUtils2.nowSeconds()
        var isNeedReset = false
        for (i in newList.sortedByDescending { it.priority }) {
            val aHomeADKey = i.id
            if (i.endTime < nowTime) {
                continue
            }
            if (isClicked("type_ad_home_slide", aHomeADKey)) {
                continue
            }
            val lastShowTime =
                getLastShowTime("type_ad_home_slide", aHomeADKey)
            // an ad shown before stays selected while its show interval has not passed
            if (lastShowTime > 0 &&
                nowTime - lastShowTime < i.showIntervalTime
            ) {
                markShown(
                    "type_ad_home_slide", aHomeADKey, nowTime.toLong()
                )
                isNeedReset = false
                result = i
                break
            }
            isNeedReset = true
        }
        // This is reached only when some ad was unexpired and unclicked but none was within its
        // interval. If every ad is expired or clicked, result stays an empty bean.
        if (isNeedReset) {
            // clear the show times of all unexpired, unclicked ads; the last one in priority order wins
            val showBeans: MutableList<HomeSlideActivityBean> = ArrayList<HomeSlideActivityBean>()
            for (i in newList.sortedBy { it.priority }
                ) {
                var belongAct = false
                if (i.endTime >= nowTime && !isClicked(
                        "type_ad_home_slide", i.id
                    )
                ) {
                    belongAct = true
                }

                if (belongAct) {
                    showBeans.add(i)
                }
            }

            // The list is in ascending priority, so the ad left in result is the highest-priority
            // unexpired, unclicked one.
            for (i in showBeans) {
                markShown(
                    "type_ad_home_slide", i.id, 0
                )
                result = i
            }
        }
        // A blank id means nothing was picked, so no history is written.
        if (!TextUtils.isEmpty(result.id)) {
            markShown(
                "type_ad_home_slide", result.id, nowTime.toLong()
            )
        }
        return result
    }

    /**
     * This works like pickHomeSlide, but it matches on key, stores history under
     * "type_ad_home_tab", and picks a never-shown tab in the first loop. For example, with tabs of
     * priority 3 and 1 and no history, the priority 3 tab is returned and stamped.
     */
    fun pickFindTab(newList: List<HomeFindTabActivityBean>): HomeFindTabActivityBean {
        val nowTime =
            DateUtils2.nowSeconds()
        var ret = HomeFindTabActivityBean()
        var reset = false
        for (i in newList.sortedByDescending { it.priority }) {
            val findTabKey = i.key
            if (i.endTime < nowTime) {
                continue
            }
            if (isClicked("type_ad_home_tab", findTabKey)) {
                continue
            }
            val lastShowTime = getLastShowTime("type_ad_home_tab", findTabKey)
            // a never shown tab, or one still within its show interval, is selected
            if (lastShowTime == 0L ||
                nowTime - lastShowTime < i.showIntervalTime
            ) {
                reset = false
                ret = i
                // No stamp is written here; the markShown after the loop records this pick.
                break
            }
            reset = true
        }
        // After a reset, the picked tab holds the current time and the others hold 0. Once its
        // interval passes, the next call falls through to the next-priority tab, whose 0 show time
        // gets it picked.
        if (reset) {
            val showBeans: MutableList<HomeFindTabActivityBean> = ArrayList<HomeFindTabActivityBean>()
            for (i in newList.sortedWith(compareBy { it.priority } ) ) {
                var belongAct = false
                if (i.endTime >= nowTime && !isClicked(
                        "type_ad_home_tab", i.key
                    )
                ) {
                    belongAct = true
                }
                if (belongAct) {
                    showBeans.add(i)
                }
            }
            for (i in showBeans) {
                markShown(
                    "type_ad_home_tab", i.key,
                    0,
                )
                ret = i
            }
        }

        if (!TextUtils.isEmpty(ret.key)) {
            markShown(
                "type_ad_home_tab", ret.key,
                nowTime.toLong(),
            )
        }
        return ret
    }


    /**
     * This works like pickHomeSlide, but its history is kept separately under
     * "type_ad_sport_plan_slide".
     */
    fun pickSportPlanSlide(newList: List<HomeSlideActivityBean>): HomeSlideActivityBean {
        var result = HomeSlideActivityBean()
        val nowTime = DateUtils2.nowSeconds()
        var isNeedReset = false
        for (i in newList.sortedByDescending { it.priority }) {
            val aHomeADKey = i.id
            if (i.endTime < nowTime) {
                continue
            }
            if (isClicked("type_ad_sport_plan_slide", aHomeADKey)) {
                continue
            }
            val lastShowTime =
                getLastShowTime("type_ad_sport_plan_slide", aHomeADKey)
            // an ad shown before stays selected while its show interval has not passed
            if (lastShowTime > 0 &&
                nowTime - lastShowTime < i.showIntervalTime
            ) {
                markShown(
                    "type_ad_sport_plan_slide", aHomeADKey, nowTime.toLong()
                )
                isNeedReset = false
                result = i
                break
            }
            isNeedReset = true
        }
        if (isNeedReset) {
            // clear the show times of all unexpired, unclicked ads; the last one in priority order wins
            val showBeans: MutableList<HomeSlideActivityBean> = ArrayList<HomeSlideActivityBean>()
            for (i in newList.sortedBy { it.priority }
                ) {
                var belongAct = false
                if (i.endTime >= nowTime && !isClicked(
                        "type_ad_sport_plan_slide", i.id
                    )
                ) {
                    belongAct = true
                }

                if (belongAct) {
                    showBeans.add(i)
                }
            }

            for (i in showBeans) {
                markShown(
                    "type_ad_sport_plan_slide", i.id, 0
                )
                result = i
            }
        }
        if (!TextUtils.isEmpty(result.id)) {
            markShown(
                "type_ad_sport_plan_slide", result.id, nowTime.toLong()
            )
        }
        return result
    }

    /**
     * Returns the first exact id match, or 0 when there is none, which the pick methods read as
     * never shown.
     */
    fun getLastShowTime(key: String?, id: String?): Long {
        val localList = parseLocalBeans(key)
        for (localBean in localList) {
            if (localBean.id == id) {
                return localBean.lastShowTime
            }
        }
        return 0
    }

    private fun createCache(): KeyValueStore {
        return ServiceRegistry.getInstance().advertisement
    }

}
