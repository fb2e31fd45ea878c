/*
 * Picks which advertisement fills the home slide, home find-tab and sport-plan slide slots, and
 * keeps a show and click record for each ad. The records live in RunningContract as one JSON array
 * of AdvertisementLocalBean per type string. getLocalBean reads an array, and markShown and
 * markClicked rewrite it whole. Each select method scans candidates by descending priority and
 * skips expired or clicked ads; a candidate's show history can switch it to an ascending fallback
 * pass. The chosen ad is then stamped with the current time, which the next selection reads.
 */
package com.fenvatia.haoqing.logic.advertisement

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementLocalBean
import com.fenvatia.haoqing.logic.advertisement.bean.HomeFindTabActivityBean
import com.fenvatia.haoqing.logic.advertisement.bean.HomeSlideActivityBean
import com.fenvatia.utils.common.DateUtils
import app.registry.ServiceRegistry
import contract.RunningContract

class AdvertisementInfoUtil {
    /**
     * Resolved on first use, so creating this class does not touch the service registry.
     */
    private val preferences: Lazy<RunningContract> = lazy { ServiceRegistry.getInstance().getRunningContract() }

    /**
     * Returns a new mutable list that callers edit and write back. A null type, a null stored
     * value, a null parse result or any thrown error all give an empty list, so an unreadable
     * entry reads as no history.
     */
    private fun getLocalBean(type: String?): MutableList<AdvertisementLocalBean> {
        val listNull = mutableListOf<AdvertisementLocalBean>()
        if (type == null) {
            return listNull
        }
        return try {
            val jsonValuePrefix =
                JSON.toJSON(getPreferences().getAdvertisementInfo(type))
                    ?: return listNull
            val list = JSON.parseArray(
                jsonValuePrefix.toString(),
                AdvertisementLocalBean::class.java
            )
            list ?: listNull
        } catch (e: Throwable) {
            listNull
        }
    }

    private fun getPreferences(): RunningContract {
        return preferences.value
    }

    /**
     * True only when an entry with this exact id has hasClick set, so entries written by markShown
     * alone never count as clicked.
     */
    fun hasClicked(type: String?, keyOrId: String?): Boolean {
        val localBean = getLocalBean(type)
        for (item in localBean) {
            if (item.hasClick && item.id == keyOrId) {
                return true
            }
        }
        return false
    }

    fun selectHomeSlide(newList: MutableList<HomeSlideActivityBean>): HomeSlideActivityBean {
        var child = HomeSlideActivityBean()
        val curTime = DateUtils.getCurrentTimestamp()
        var needDefaultByMatchRule = false
        // Highest priority is checked first. The first ad that is unexpired, unclicked, already
        // shown and still inside its showIntervalTime is taken at once.
        for (item in newList.sortedWith(SlidePriorityDescComparator())) {
            val keyOrId = item.id
            if (item.endTime < curTime) {
                // 当前广告已结束，直接跳过
                continue
            }
            if (hasClicked("type_ad_home_slide", keyOrId)) {
                // 该广告已点击过，直接跳过
                continue
            }
            val lastShowTime = getLastShowTime("type_ad_home_slide", keyOrId)
            // A stored time of 0 or less also covers the 0 written by the fallback pass. It
            // requests the fallback and moves the scan on to lower priorities.
            if (lastShowTime <= 0) {
                // 查询结果为未被展示过什么该广告，匹配默认规则广告
                needDefaultByMatchRule = true
                continue
            }
            // Example: curTime 1000, lastShowTime 900 and showIntervalTime 200 give 100, which is
            // under 200, so the ad is taken. A lastShowTime of 700 gives 300, so the fallback is
            // requested instead.
            if ((curTime - lastShowTime) >= item.showIntervalTime) {
                needDefaultByMatchRule = true
                continue
            }
            markShown("type_ad_home_slide", keyOrId, curTime.toLong())

            child = item
            needDefaultByMatchRule = false
            break
        }
        // In ascending order each unexpired, unclicked ad overwrites child, so the last one wins,
        // which is the highest priority. Sorting is stable, so among equal priorities the later
        // entry in newList wins. Every unexpired, unclicked ad gets its show time reset to 0.
        if (needDefaultByMatchRule) {
            // 无最近未展示的广告，按优先级展示最近未点击的广告
            for (item in newList.sortedWith(SlidePriorityAscComparator())) {
                if (item.endTime >= curTime && !hasClicked("type_ad_home_slide", item.id)) {
                    child = item
                    markShown("type_ad_home_slide", item.id, 0)
                }
            }
        }
        // A null or empty id means no ad was chosen, so nothing is written and the default bean is
        // returned.
        if (!child.id.isNullOrEmpty()) {
            markShown("type_ad_home_slide", child.id, curTime.toLong())
        }
        return child
    }

    fun selectHomeFindTab(newList: List<HomeFindTabActivityBean>): HomeFindTabActivityBean {
        var child = HomeFindTabActivityBean()
        val curTime = DateUtils.getCurrentTimestamp()
        var needDefaultByMatchRule = false
        // Ads here are tracked by key rather than id.
        for (item in newList.sortedWith(TabPriorityDescComparator())) {
            val keyOrId = item.key
            if (item.endTime < curTime) {
                // 当前广告已结束，直接跳过
                continue
            }
            if (hasClicked("type_ad_home_tab", keyOrId)) {
                // 该广告已点击过，直接跳过
                continue
            }
            val lastShowTime = getLastShowTime("type_ad_home_tab", keyOrId)
            // Unlike the slide selectors, a stored time of exactly 0 is taken immediately. That
            // includes an ad with no entry at all and one reset by an earlier fallback pass.
            if (lastShowTime == 0L) {
                // 该广告未被展示过，直接展示
                child = item
                needDefaultByMatchRule = false
                break
            }
            if ((curTime - lastShowTime) >= item.showIntervalTime) {
                needDefaultByMatchRule = true
                continue
            }
            child = item
            needDefaultByMatchRule = false
            break
        }
        // Example: tabs A with priority 1 and B with priority 3 are both unexpired, unclicked and
        // past their interval. The ascending pass ends on B, so A and B are reset to 0, then B is
        // stamped with curTime below.
        if (needDefaultByMatchRule) {
            // 无最近未展示的广告，按优先级展示最近未点击的广告
            for (item in newList.sortedWith(TabPriorityAscComparator())) {
                if (item.endTime >= curTime && !hasClicked("type_ad_home_tab", item.key)) {
                    child = item
                    markShown("type_ad_home_tab", item.key, 0)
                }
            }
        }
        if (!child.key.isNullOrEmpty()) {
            markShown("type_ad_home_tab", child.key, curTime.toLong())
        }
        return child
    }

    /**
     * Returns 0 when the type has no stored list or no entry with this exact id; the selectors
     * read that as never shown.
     */
    fun getLastShowTime(type: String?, keyOrId: String?): Long {
        val localBean = getLocalBean(type)
        for (item in localBean) {
            if (item.id == keyOrId) {
                return item.lastShowTime
            }
        }
        return 0
    }

    /**
     * Follows the same rules as selectHomeSlide, under its own type string, so sport-plan history
     * is kept apart from the home slide.
     */
    fun selectSportPlanSlide(newList: MutableList<HomeSlideActivityBean>): HomeSlideActivityBean {
        var child = HomeSlideActivityBean()
        val curTime = DateUtils.getCurrentTimestamp()
        var needDefaultByMatchRule = false
        for (item in newList.sortedWith(SlidePriorityDescComparatorAlt())) {
            val keyOrId = item.id
            if (item.endTime < curTime) {
                // 当前广告已结束，直接跳过
                continue
            }
            if (hasClicked("type_ad_sport_plan_slide", keyOrId)) {
                // 该广告已点击过，直接跳过
                continue
            }
            val lastShowTime =
                getLastShowTime("type_ad_sport_plan_slide", keyOrId)
            if (lastShowTime <= 0) {
                // 查询结果为未被展示过什么该广告，匹配默认规则广告
                needDefaultByMatchRule = true
                continue
            }
            if ((curTime - lastShowTime) >= item.showIntervalTime) {
                needDefaultByMatchRule = true
                continue
            }
            markShown("type_ad_sport_plan_slide", keyOrId, curTime.toLong())

            child = item
            needDefaultByMatchRule = false
            break
        }
        if (needDefaultByMatchRule) {
            // 无最近未展示的广告，按优先级展示最近未点击的广告
            for (item in newList.sortedWith(SlidePriorityAscComparatorAlt())) {
                if (item.endTime >= curTime && !hasClicked("type_ad_sport_plan_slide", item.id)) {
                    child = item
                    markShown("type_ad_sport_plan_slide", item.id, 0)
                }
            }
        }
        if (!child.id.isNullOrEmpty()) {
            markShown("type_ad_sport_plan_slide", child.id, curTime.toLong())
        }
        return child
    }

    /**
     * A null type or key writes nothing. A known key has its entry removed and re-added at the
     * end, with hasClick set and the current time. An unknown key gets a new entry with only
     * hasClick set. Either way the whole list is rewritten under type.
     */
    fun markClicked(type: String?, key: String?) {
        if (type == null || key == null) {
            return
        }
        val list = getLocalBean(type)
        val listKeyOrId = ArrayList<String?>()
        for (bean1 in list) {
            listKeyOrId.add(bean1.id)
        }
        if (listKeyOrId.contains(key)) {
            list.firstOrNull { it.id == key }?.let {item->
                list.remove(item)
                item.hasClick = true
                item.lastShowTime = DateUtils.getCurrentTimestamp().toLong()
                list.add(item)
            }
        } else {
            val adIntegratedBean = AdvertisementLocalBean()
            adIntegratedBean.id = key
            adIntegratedBean.hasClick = true
            list.add(adIntegratedBean)
        }
        getPreferences().setAdvertisementInfo(type, JSON.toJSONString(list))
    }

    /**
     * Ids are matched ignoring case here, while hasClicked and getLastShowTime match exactly. An
     * updated entry moves to the end of the list and keeps its hasClick flag, and a new entry
     * starts unclicked.
     */
    fun markShown(key: String?, keyOrId: String?, time: Long) {
        if (keyOrId == null) {
            return
        }
        val localBean = getLocalBean(key)
        val item = localBean.firstOrNull { it.id.equals(keyOrId, ignoreCase = true) }
        if (item != null) {
            localBean.remove(item)
            item.lastShowTime = time
            localBean.add(item)
        } else {
            val adIntegratedBean = AdvertisementLocalBean()
            adIntegratedBean.id = keyOrId
            adIntegratedBean.hasClick = false
            adIntegratedBean.lastShowTime = time
            localBean.add(adIntegratedBean)
        }
        getPreferences().setAdvertisementInfo(key, JSON.toJSONString(localBean))
    }

    /**
     * compareValues puts null before non-null. With the arguments swapped, a null priority sorts
     * last here and first in the ascending comparators.
     */
    class SlidePriorityDescComparator : Comparator<HomeSlideActivityBean> {
        override fun compare(
            o1: HomeSlideActivityBean,
            o2: HomeSlideActivityBean
        ): Int = compareValues(o2.priority, o1.priority)
    }

    class SlidePriorityAscComparator : Comparator<HomeSlideActivityBean> {
        override fun compare(
            o1: HomeSlideActivityBean,
            o2: HomeSlideActivityBean
        ): Int = compareValues(o1.priority, o2.priority)
    }

    /**
     * Same order as SlidePriorityDescComparator. In this class only selectSportPlanSlide uses it,
     * together with SlidePriorityAscComparatorAlt.
     */
    class SlidePriorityDescComparatorAlt : Comparator<HomeSlideActivityBean> {
        override fun compare(
            o1: HomeSlideActivityBean,
            o2: HomeSlideActivityBean
        ): Int = compareValues(o2.priority, o1.priority)
    }

    class SlidePriorityAscComparatorAlt : Comparator<HomeSlideActivityBean> {
        override fun compare(
            o1: HomeSlideActivityBean,
            o2: HomeSlideActivityBean
        ): Int = compareValues(o1.priority, o2.priority)
    }

    /**
     * Accepts null beans and compares them through a null priority, so a null element sorts the
     * same way as a null priority.
     */
    class TabPriorityDescComparator : Comparator<HomeFindTabActivityBean> {
        override fun compare(
            o1: HomeFindTabActivityBean?,
            o2: HomeFindTabActivityBean?
        ): Int = compareValues(o2?.priority, o1?.priority)
    }

    class TabPriorityAscComparator : Comparator<HomeFindTabActivityBean?> {
        override fun compare(
            o1: HomeFindTabActivityBean?,
            o2: HomeFindTabActivityBean?
        ): Int = compareValues(o1?.priority, o2?.priority)
    }
}
