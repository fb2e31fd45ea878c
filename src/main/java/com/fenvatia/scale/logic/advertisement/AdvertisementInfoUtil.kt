/*
 * Keeps records, grouped by type, of which advertisement ids were shown and clicked, and uses them
 * to pick one home slide or one find-tab activity to display. The records are a JSON array of
 * AdvertisementLocalBean kept in app preferences under a type key. Every read goes through
 * getLocalBeans, and every write saves the whole array again. Both select methods walk the
 * candidates from highest priority down and skip expired and clicked ones. When no candidate
 * qualifies, they reset show times and take the highest-priority entry still available.
 */
package com.fenvatia.scale.logic.advertisement

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementLocalBean
import com.fenvatia.scale.logic.advertisement.bean.HomeFindTabActivityBean
import com.fenvatia.scale.logic.advertisement.bean.HomeSlideActivityBean
import com.fenvatia.utils.common.DateUtils2
import app.registry.ServiceRegistry

class AdvertisementInfoUtil {

    private val preferences by lazy {
        ServiceRegistry.getInstance().getAppPreferences()
    }

    /**
     * Returns a new mutable list on each call, so callers can edit it before saving. The list is
     * empty when type is null or when the stored value cannot be turned into a JSON array.
     */
    private fun getLocalBeans(type: String?): MutableList<AdvertisementLocalBean> {
        if (type == null) return ArrayList()
        val beansJson = preferences.getAdvertisementRecords(type)
        val json = JSON.toJSON(beansJson) ?: return ArrayList()
        return JSON.parseArray(json.toString(), AdvertisementLocalBean::class.java) ?: ArrayList()
    }

    fun hasClicked(type: String?, id: String?): Boolean {
        val beans = getLocalBeans(type)
        for (bean in beans) {
            if (bean.hasClick && bean.id == id) return true
        }
        return false
    }

    /**
     * Returns the time from the first record whose id matches exactly, or 0 when the id has no
     * record.
     */
    fun getLastShowTime(type: String?, id: String?): Long {
        val beans = getLocalBeans(type)
        for (bean in beans) {
            if (bean.id == id) return bean.lastShowTime
        }
        return 0
    }

    /**
     * A known id is moved to the end of the list with the click flag set and the current time; an
     * unknown id gets a new record with the flag set and the default show time.
     */
    fun markClicked(type: String?, id: String?) {
        if (type == null || id == null) return
        val beans = getLocalBeans(type)
        val ids = ArrayList<String?>(beans.size)
        for (bean in beans) {
            ids.add(bean.id)
        }
        if (ids.contains(id)) {
            val bean = beans.firstOrNull { it.id == id }
            if (bean != null) {
                beans.remove(bean)
                bean.hasClick = true
                bean.lastShowTime = DateUtils2.getCurrentTime().toLong()
                beans.add(bean)
            }
        } else {
            val bean = AdvertisementLocalBean()
            bean.id = id
            bean.hasClick = true
            beans.add(bean)
        }
        preferences.saveAdvertisementRecords(type, JSON.toJSONString(beans))
    }

    fun markShown(type: String?, id: String?, time: Long) {
        if (id == null) return
        val beans = getLocalBeans(type)
        // Unlike hasClicked and getLastShowTime, this match ignores case. Removing the record and
        // adding it back moves it to the end of the list.
        val bean = beans.firstOrNull { it.id.equals(id, ignoreCase = true) }
        if (bean != null) {
            beans.remove(bean)
            bean.lastShowTime = time
            beans.add(bean)
        } else {
            val newBean = AdvertisementLocalBean()
            newBean.id = id
            newBean.hasClick = false
            newBean.lastShowTime = time
            beans.add(newBean)
        }
        preferences.saveAdvertisementRecords(type, JSON.toJSONString(beans))
    }

    fun selectHomeSlide(newList: List<HomeSlideActivityBean>): HomeSlideActivityBean {
        ServiceRegistry.getInstance().getAppPreferences()
        var selectedBean = HomeSlideActivityBean()
        var allHaveSelected = false
        val curTime = DateUtils2.getCurrentTime()
        // Sorted from highest priority down, so the first bean that qualifies wins.
        val sortedList = newList.sortedWith { o1, o2 -> o2.priority.compareTo(o1.priority) }
        for (bean in sortedList) {
            val id = bean.id
            // 已结束，过滤
            if (bean.endTime < curTime) continue
            // 已点过，过滤
            if (hasClicked("type_ad_home_slide", id)) continue
            val lastShowTime = getLastShowTime("type_ad_home_slide", id)
            // 可展示，选中
            if (lastShowTime > 0 && curTime - lastShowTime < bean.showIntervalTime) {
                markShown("type_ad_home_slide", id, curTime.toLong())
                selectedBean = bean
                allHaveSelected = false
                break
            }
            // Set when an eligible bean fails the time test; a later match in the loop clears it
            // again.
            allHaveSelected = true
        }
        // 若可用列表为空，清空记录
        if (allHaveSelected) {
            // Ascending order means the loop ends on the highest-priority unexpired, unclicked
            // bean. For example, priorities 1, 3, 2 are visited as 1, 2, 3 and end on 3.
            val deletedList = newList.sortedWith { o1, o2 -> o1.priority.compareTo(o2.priority) }
            val availableList = deletedList.filter { it.endTime >= curTime && !hasClicked("type_ad_home_slide", it.id) }
            for (bean in availableList) {
                selectedBean = bean
                markShown("type_ad_home_slide", selectedBean.id, 0)
            }
        }
        // When nothing was chosen, the default bean is returned, and no record is written if its
        // id is empty.
        if (!TextUtils.isEmpty(selectedBean.id)) {
            markShown("type_ad_home_slide", selectedBean.id, curTime.toLong())
        }
        return selectedBean
    }

    fun selectFindTabActivity(newList: List<HomeFindTabActivityBean>): HomeFindTabActivityBean {
        var allHaveSelected = false
        val curTime = DateUtils2.getCurrentTime()
        var selectedBean = HomeFindTabActivityBean()
        val sortedList = newList.sortedWith { o1, o2 -> o2.priority.compareTo(o1.priority) }
        for (bean in sortedList) {
            val key = bean.key
            // 已结束，过滤
            if (bean.endTime < curTime) continue
            // 已点过，过滤
            if (hasClicked("type_ad_home_tab", key)) continue
            val lastShowTime = getLastShowTime("type_ad_home_tab", key)
            // 可展示，选中
            if (lastShowTime == 0L || curTime - lastShowTime < bean.showIntervalTime) {
                allHaveSelected = false
                selectedBean = bean
                break
            }
            allHaveSelected = true
        }
        // Same fallback as for the home slide: every available key gets its show time reset to 0,
        // and the last one in ascending priority order, which is the highest, is selected.
        if (allHaveSelected) {
            val deletedList = newList.sortedWith { o1, o2 -> o1.priority.compareTo(o2.priority) }
            val availableList = deletedList.filter { it.endTime >= curTime && !hasClicked("type_ad_home_tab", it.key) }
            for (bean in availableList) {
                selectedBean = bean
                markShown("type_ad_home_tab", selectedBean.key, 0)
            }
        }
        if (!TextUtils.isEmpty(selectedBean.key)) {
            markShown("type_ad_home_tab", selectedBean.key, curTime.toLong())
        }
        return selectedBean
    }
}
