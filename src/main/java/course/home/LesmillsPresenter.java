/*
 * Fetches the course home data sets through CourseRepository and turns each response into
 * CourseHomeItem lists for a CourseHomeOuterFragment. Each load method returns at once when there
 * is no view. Otherwise it subscribes to a repository call and, on success, wraps the payload in
 * items with a fixed item type (1 exclusive, 2 top, 3 header, 99 course row) before calling the
 * view. screenWidth is read once in the constructor and is sent with the list and top requests.
 * The view's page and filter values decide whether a course list response is still wanted.
 */
package course.home;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.bean.CourseExclusiveOuterBean;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.CourseHomeTopBean;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import course.download.CourseRepository;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import logging.Logger;
import app.logging.FileLogger;
import app.util7.UserInfoUtil;

public class LesmillsPresenter {

    public static final int FIRST_PAGE = 0;
    public CourseHomeOuterFragment view;
    public CourseRepository courseRepository;
    public float screenWidth;

    public LesmillsPresenter(CourseHomeOuterFragment view) {
        this.view = view;
        courseRepository = new CourseRepository();
        // Uses element 0 of the array returned by getWeightAndBmi for the view's context as the
        // width sent with requests.
        screenWidth = UserInfoUtil.getWeightAndBmi(view.getContext())[0];
    }

    public void loadCourseRows(String screenJson, int page, boolean isFirstPage) {
        if (view == null) return;

        courseRepository.fetchCourseHomeList(screenJson, screenWidth, page)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {

                    @Override
                    public void onNext(HttpResponse<JSONObject> courseHomeBeanHttpResponse) {
                        super.onNext(courseHomeBeanHttpResponse);
                        // A response for a page or filter the list has left behind is dropped.
                        if (page != view.page || !screenJson.equals(view.filter)) return;
                        if (courseHomeBeanHttpResponse == null || courseHomeBeanHttpResponse.getData() == null) {
                            // A missing body is reported as an empty list with the no-newest flag
                            // false.
                            view.showCourseList(new ArrayList<>(), isFirstPage, false);
                            return;
                        }
                        JSONObject object = courseHomeBeanHttpResponse.getData();
                        // When the data has no "rows" key, the view is not called at all.
                        if (object.containsKey("rows")) {
                            List<CourseTopCommonBean> rows = JSON.parseArray(object.getJSONArray("rows").toJSONString(), CourseTopCommonBean.class);
                            List<CourseHomeItem> list = new ArrayList<>();
                            for (CourseTopCommonBean bean : rows) {
                                CourseHomeItem item = new CourseHomeItem<>();
                                item.setItemType(99);
                                item.setDataSource(bean);
                                list.add(item);
                            }
                            // 如果是最后一页（没有更多）
                            if (rows.size() == 0) {
                                view.showCourseList(new ArrayList<>(), isFirstPage, true);
                                return;
                            }
                            // 更新数据
                            view.showCourseList(list, isFirstPage, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure is reported as an empty first page, whatever page was asked
                        // for.
                        view.showCourseList(new ArrayList<>(), true, false);
                    }
                });
    }

    /**
     * 获取独家权益
     */
    public void loadExclusiveCourses() {
        if (view == null) return;

        List<CourseHomeItem> itemSet = new ArrayList<>();
        // One item, marked clear with type 1, is reused: it is delivered bare when there is no
        // repository, and only filled with data after a successful reply.
        final CourseHomeItem exItem = new CourseHomeItem<>();
        exItem.setClear(true);
        exItem.setItemType(1);

        if (courseRepository == null) {
            itemSet.add(exItem);
            view.appendCourses(itemSet);
            return;
        }
        // 获取设备列表
        List<DeviceCommonBean> exBeans = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
        StringBuilder sb = new StringBuilder();
        for (DeviceCommonBean bean : exBeans) {
            // 获取添加的设备 productID
            sb.append(bean.getProductId()).append(",");
        }
        // Joins the device product ids with commas and drops the trailing comma; for ids 12 and 34
        // the builder holds "12,34," and the result is "12,34". With no devices the result is the
        // empty string.
        String productsIds = sb.length() > 0
                ? sb.toString().endsWith(",")
                ? sb.substring(0, sb.lastIndexOf(","))
                : sb.toString()
                : "";
        Logger.e("获取莱美权益  产品ID---> %s", productsIds);
        courseRepository.fetchExclusiveCourses(productsIds)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<CourseExclusiveOuterBean>>>(view.getContext()) {

                    @Override
                    public void onNext(HttpResponse<List<CourseExclusiveOuterBean>> httpResponse) {
                        super.onNext(httpResponse);

                        // Only result code 0 with data adds the item; any other reply delivers an
                        // empty list, as onError does.
                        if (httpResponse.getResult().getCode() == 0 && httpResponse.getData() != null) {
                            exItem.setDataSource(httpResponse.getData());
                            itemSet.add(exItem);
                        }

                        // 更新数据
                        view.appendCourses(itemSet);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // 更新数据
                        view.appendCourses(itemSet);
                    }
                });
    }

    /**
     * 首页课程头部
     */
    public void loadHomeHeader() {
        if (view == null) return;

        courseRepository.fetchCourseHome()
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CourseHomeBean>>(view.getContext()) {

                    @Override
                    public void onNext(HttpResponse<CourseHomeBean> httpResponse) {
                        super.onNext(httpResponse);
                        if (httpResponse == null || httpResponse.getData() == null) return;
                        CourseHomeBean result = httpResponse.getData();
                        List<CourseHomeItem> itemSet = new ArrayList<>();

                        final CourseHomeItem headItem = new CourseHomeItem<>();
                        headItem.setDataSource(result);
                        headItem.setClear(true);
                        headItem.setItemType(3);
                        itemSet.add(headItem);

                        // 更新数据
                        view.showEquipmentList(itemSet);
                    }

                    // Overriding without calling super.onError means whatever the base observer
                    // does on error is skipped and the header simply stays unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 首页顶部数据
     */
    public void loadTopSection() {
        if (view == null) return;

        courseRepository.fetchTopHomeData(screenWidth)
                .subscribe(new Observer<HttpResponse<CourseHomeTopBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<CourseHomeTopBean> courseHomeTopBeanHttpResponse) {
                        // Needs a non-null result with code 0 and non-null data; anything else is
                        // logged with the whole response text.
                        if (courseHomeTopBeanHttpResponse.getResult() != null && courseHomeTopBeanHttpResponse.getResult().getCode() == 0 && courseHomeTopBeanHttpResponse.getData() != null) {
                            List<CourseHomeItem> itemSet = new ArrayList<>();
                            final CourseHomeItem courseHomeItem = new CourseHomeItem<>();
                            courseHomeItem.setDataSource(courseHomeTopBeanHttpResponse.getData());
                            courseHomeItem.setItemType(2);
                            itemSet.add(courseHomeItem);

                            // 发送数据给 view 层
                            view.showCourses(itemSet);
                        } else {
                            FileLogger.error("courseHomeTop", "获取课程顶部数据异常" + courseHomeTopBeanHttpResponse.toString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        FileLogger.error("courseHomeTop", "获取课程顶部数据异常" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Maps the "rows" array to type 99 items in response order. A null response, null data or a
     * missing key gives an empty list, and unlike loadCourseRows an empty rows array is not
     * treated as a special case.
     */
    public List<CourseHomeItem> parseCourseRows(HttpResponse<JSONObject> courseHomeBeanHttpResponse) {
        List<CourseHomeItem> itemSet = new ArrayList<>();
        if (courseHomeBeanHttpResponse == null || courseHomeBeanHttpResponse.getData() == null)
            return itemSet;
        JSONObject object = courseHomeBeanHttpResponse.getData();
        if (object.containsKey("rows")) {
            List<CourseTopCommonBean> rows = JSON.parseArray(object.getJSONArray("rows").toJSONString(), CourseTopCommonBean.class);
            List<CourseHomeItem> list = new ArrayList<>();
            for (CourseTopCommonBean bean : rows) {
                CourseHomeItem item = new CourseHomeItem<>();
                item.setDataSource(bean);
                item.setItemType(99);
                list.add(item);
            }
            return list;
        }
        return itemSet;
    }

    /**
     * 首页课程
     * tag and courses
     */
    public void loadMergedCourses() {
        if (view == null) return;

        // 1. 获取HOME课程
        // 2. 获取 tag 对应课程项
        Observable.zip(
                        courseRepository.fetchCourseHome(),
                        courseRepository.fetchCourseHomeList("", screenWidth, 1),
                        (courseHomeBeanHttpResponse, httpResponseHttpResponse) -> parseCourseRows(httpResponseHttpResponse)
                ).subscribe(new SimpleDisposableObserver<List<CourseHomeItem>>(view.getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        // An error is passed on as a null list with the flag true; success always
                        // passes the flag false.
                        view.showTagList(null, true);
                    }

                    @Override
                    public void onNext(List<CourseHomeItem> courseHomeBeanHttpResponse) {
                        view.showTagList(courseHomeBeanHttpResponse, false);
                    }
                });
    }
}
