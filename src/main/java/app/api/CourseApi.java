/*
 * Declares reactive calls for a course list, today's data-sync flag and summary, dictionary data
 * by type name, and the notification-permission state, each returned as an RxJava Observable.
 */
package app.api;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.bean.TodaySummaryBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseApi {

    /**
     * As an interface field this is implicitly static, so every implementation sees the same
     * Holder.INSTANCE.
     */
    @NotNull
    public static final Holder DEFAULT = Holder.INSTANCE;

    /**
     * Holder has no members besides INSTANCE and only the implicit constructor.
     */
    public final static class Holder {
        /**
         * INSTANCE is created once, when Holder is initialized.
         */
        public static final Holder INSTANCE = new Holder();
    }

    /**
     * 获取课程列表
     */
    public @NotNull
    Observable<List<CourseBean>> getCourseList(@Nullable String coachNo, float lng, float lat, int size);

    /**
     * 查询今日是否同步过数据
     *
     * @return Flag true代表数据已同步  false代表数据未同步
     */
    public @NotNull
    Observable<Boolean> getDataSyncFlag();

    /**
     * 查询今日汇总
     */
    public @NotNull
    Observable<HttpResponse<TodaySummaryBean>> getTodaySummary();

    /**
     * 根据typeName获取字典数据
     *
     * @param typeName 字典类型名称
     * @return 根据字典类型获取单个字典集合数据 json格式
     */
    public @NotNull
    Observable<HttpResponse<JSONObject>> getCommonDictList(@Nullable String typeName);


    /**
     * 查询app通知权限的开启情况
     */
    public @NotNull
    Observable<Boolean> notifySettingGet();
}
