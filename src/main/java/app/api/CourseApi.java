package app.api;

import ac0.z_2;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.bean.TodaySummaryBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.util.List;

import annotations2.k;
import annotations2.l_2;

/**
 * Every call returns a z_2. getDataSyncFlag and notifySettingGet carry a bare Boolean,
 * getCourseList a list, and the rest an HttpResponse.
 */
public interface CourseApi {

    /**
     * DEFAULT is a Holder, not a CourseApi, so it cannot serve any of these calls.
     */
    @k
    public static final Holder DEFAULT = Holder.INSTANCE;

    public final static class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    /**
     * 获取课程列表
     */
    public @k
    z_2<List<CourseBean>> getCourseList(@l_2 String coachNo, float lng, float lat, int size);

    /**
     * 查询今日是否同步过数据
     *
     * @return Flag true代表数据已同步  false代表数据未同步
     */
    public @k
    z_2<Boolean> getDataSyncFlag();

    /**
     * 查询今日汇总
     */
    public @k
    z_2<HttpResponse<TodaySummaryBean>> getTodaySummary();

    /**
     * 根据typeName获取字典数据
     *
     * @param typeName 字典类型名称
     * @return 根据字典类型获取单个字典集合数据 json格式
     */
    public @k
    z_2<HttpResponse<JSONObject>> getCommonDictList(@l_2 String typeName);


    /**
     * 查询app通知权限的开启情况
     */
    public @k
    z_2<Boolean> notifySettingGet();
}
