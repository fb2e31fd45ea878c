/*
 * Fetches course, membership and top-section data through RxJava observables and turns the
 * responses into CourseHomeItem rows for the view. Each load method subscribes once, builds items
 * tagged with an item type, and hands them to a view callback. Course rows use type 99, and the
 * top-section cards use types 2 to 5. Errors either reach the view as empty or null data, or are
 * only written to the file log. Every call shares the view, the repositories and the two size
 * values read at construction, so the view must have a context when the presenter is created.
 */
package course.home;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.bean.CourseTopHomeBean;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import course.download.CourseRepository;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import logging.Logger;
import app.logging.FileLogger;
import app.buildinfo3.VipMemberRepository;
import app.util7.UserInfoUtil;

public class CourseHomePresenter {

  public LesmillsFragment view;
  /**
   * These hold the first and second values returned by getWeightAndBmi for the view's context.
   * They are passed as the size arguments to fetchCourseListByCategory and fetchTopHome.
   */
  public float screenWidth,screenHeight;
  public VipMemberRepository dataHelper;
  /**
   * Passed as-is to fetchVipMemberStatus in loadVipStatus.
   */
  public int vipType=2;
  public CourseRepository repository;

  public CourseHomePresenter(LesmillsFragment view) {
    this.view = view;
    repository = new CourseRepository();
    dataHelper=new VipMemberRepository();
    // getWeightAndBmi is called twice, once for each index.
    screenWidth = UserInfoUtil.getWeightAndBmi(view.getContext())[0];
    screenHeight = UserInfoUtil.getWeightAndBmi(view.getContext())[1];
  }

  public static LesmillsFragment getView(CourseHomePresenter presenter) {
    return presenter.view;
  }

  public void observeLogin() {
    repository.agreeLaimeiAgreement2()
        .subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
          @Override
          public void onNext(Boolean agree) {
            // The emitted value goes only to the base observer; nothing on the view changes.
            super.onNext(agree);
          }
        });
  }

  public void observeVipChanges() {
    repository.checkLaimeiAgreement()
        .subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
          @Override
          public void onNext(Boolean agree) {
            super.onNext(agree);
            // The view is asked to show the agreement only when the repository emits false.
            if (!agree) {
              view.showAgreement();
            }
          }
        });
  }

  public void loadCourses(String categoryId, int page,boolean isRefresh) {
    if (view == null) {
      return;
    }
    // The view is checked only at subscription time, and the callbacks below use it again when the
    // response arrives.
    repository.fetchCourseListByCategory(categoryId, screenWidth, page)
        .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
          @Override
          public void onNext(HttpResponse<JSONObject> statusBeanHttpResponse) {
            super.onNext(statusBeanHttpResponse);
            if(statusBeanHttpResponse != null && statusBeanHttpResponse.getData() != null) {
              JSONObject data  = statusBeanHttpResponse.getData();
              // A response whose data has no rows key produces no view callback at all.
              if(data.containsKey("rows")) {
                List<CourseTopCommonBean> dataList = JSON.parseArray(data.getJSONArray("rows").toJSONString(), CourseTopCommonBean.class);
                List<CourseHomeItem> courseHomeItems = new ArrayList<>();
                for(CourseTopCommonBean commonCourse: dataList) {
                  CourseHomeItem courseHomeItem = new CourseHomeItem();
                  // Type 99 marks an ordinary course row; parseCourseItems uses the same type.
                  courseHomeItem.setItemType(99);
                  courseHomeItem.setDataSource(commonCourse);
                  courseHomeItems.add(courseHomeItem);
                }
                // An empty rows array is reported with emptyResult true. For example, zero rows
                // gives an empty list with emptyResult true, and three rows give three items with
                // emptyResult false.
                if (dataList.size()==0){
                  view.onCourseListLoaded(new ArrayList<>(),isRefresh,true);
                }else {
                  view.onCourseListLoaded(courseHomeItems,isRefresh,false);
                }
              }
            }else {
              // A null response or null data is reported as an empty list with emptyResult false,
              // not as an empty result.
              view.onCourseListLoaded(new ArrayList<>(),isRefresh,false);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // On a failed request, the view always gets an empty list with the refresh flag true,
            // whatever isRefresh was.
            view.onCourseListLoaded(new ArrayList<>(),true,false);
          }
        });

  }

  //\u83b7\u53d6\u5f53\u524d\u7528\u6237\u4f1a\u5458\u72b6\u6001
  public void loadVipStatus() {
    dataHelper.fetchVipMemberStatus(vipType)
        .subscribe(new SimpleDisposableObserver<HttpResponse<VipMemberStatusBean>>(view.getContext()) {
          @Override
          public void onNext(HttpResponse<VipMemberStatusBean> vipMemberStatusBeanHttpResponse) {
            // The view is updated only when checkIsAskSuccess(false) passes; otherwise the
            // response is dropped.
            if (vipMemberStatusBeanHttpResponse.checkIsAskSuccess(false)) {
              VipMemberStatusBean beanStatus = vipMemberStatusBeanHttpResponse.getData();
              boolean isShow = false;
              // The member state counts as active when status is 1 and nowTime is not after
              // endTime, with an inclusive bound. For example, status 1, nowTime 100 and endTime
              // 100 gives true.
              if (beanStatus.getStatus() == 1 && beanStatus.getNowTime() <= beanStatus.getEndTime()) {//\u4f1a\u5458
                isShow = true;
              }
              view.showPlaceholder(isShow);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Failures are only logged; the view keeps whatever placeholder state it had.
            FileLogger.error("getVipMemberStatus","\u83b7\u53d6\u5f53\u524d\u4f1a\u5458\u72b6\u6001\u5f02\u5e38"+e.getMessage());
          }
        });

  }

  /**
   * Never returns null. A null response, null data or a missing rows key all produce an empty
   * list.
   */
  public List<CourseHomeItem> parseCourseItems(HttpResponse<JSONObject> data) {
    List<CourseHomeItem> courseHomeItems=new ArrayList<>();
    if(data != null && data.getData() != null) {
      JSONObject dataJson = data.getData();
      if(dataJson.containsKey("rows")) {
        List<CourseTopCommonBean> dataList = JSON.parseArray(dataJson.getJSONArray("rows").toJSONString(), CourseTopCommonBean.class);
        for (CourseTopCommonBean topCommonBean : dataList) {
          CourseHomeItem item=new CourseHomeItem();
          item.setDataSource(topCommonBean);
          item.setItemType(99);
          courseHomeItems.add(item);
        }
      }
    }
    return courseHomeItems;
  }

  public void loadHomeCourses() {
    if (view == null) {
      return;
    }
    // Always requests page 1 with an empty category.
    repository.fetchCourseListByCategory("", screenWidth, 1)
        .flatMap(new Function<HttpResponse<JSONObject>, Observable<List<CourseHomeItem>>>() {
          @Override
          public Observable<List<CourseHomeItem>> apply(HttpResponse<JSONObject> courseHomeItemHttpResponse) {
            // The parsing runs inside flatMap, so the response is turned into rows before the
            // subscriber sees it.
            List<CourseHomeItem> courseHomeItems=parseCourseItems(courseHomeItemHttpResponse);
            return Observable.just(courseHomeItems);
          }
        }).subscribe(new SimpleDisposableObserver<List<CourseHomeItem>>(view.getContext()) {
      @Override
      public void onError(Throwable e) {
        // A null list with the second argument true signals failure. Success passes the rows with
        // false.
        view.onTopBeanLoaded(null,true);
      }
      @Override
      public void onNext(List<CourseHomeItem> datas) {
          view.onTopBeanLoaded(datas,false);
        }
      });
    }

    public void loadTopHome() {
      // Unlike the other load methods, this one has no null check on the view before it
      // subscribes.
      repository.fetchTopHome(screenWidth, screenHeight)
              .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CourseTopHomeBean>>(view.getContext()) {
                @Override
                public void onNext(HttpResponse<CourseTopHomeBean> data) {
                  super.onNext(data);
                  // Any code other than 0, or missing data, is only logged, and none of the four
                  // view callbacks runs.
                  if (data.getResult().getCode() == 0 && data.getData() != null) {
                    { //\u7cfb\u5217\u8bfe
                      List<CourseHomeItem> equipTagList = new ArrayList<>();
                      CourseHomeItem equipTagItem = new CourseHomeItem();
                      // Each section becomes a single item in its own list. Series use type 2, new
                      // courses type 3, equipment type 4, and the tag types type 5 with the clear
                      // flag set.
                      equipTagItem.setDataSource(data.getData().getSeries());
                      equipTagItem.setItemType(2);
                      equipTagList.add(equipTagItem);
                      view.onBannerLoaded(equipTagList);
                    }
                    {//\u65b0\u8bfe
                      List<CourseHomeItem> equipTagList = new ArrayList<>();
                      CourseHomeItem equipTagItem = new CourseHomeItem();
                      equipTagItem.setDataSource(data.getData().getNewList());
                      equipTagItem.setItemType(3);
                      equipTagList.add(equipTagItem);
                      view.onRecommendLoaded(equipTagList);
                    }

                    {//\u5668\u6750
                      List<CourseHomeItem> equipTagList = new ArrayList<>();
                      CourseHomeItem equipTagItem = new CourseHomeItem();
                      equipTagItem.setDataSource(data.getData().getEquipts());
                      equipTagItem.setItemType(4);
                      equipTagList.add(equipTagItem);
                      view.onHomeBeanLoaded(equipTagList);
                    }
                    {//\u7b5b\u9009
                      List<CourseHomeItem> equipTagList = new ArrayList<>();
                      CourseHomeItem<List<CourseHomeBean.TagTypeListBean>> equipTagItem = new CourseHomeItem();
                      List<CourseHomeBean.TagTypeListBean> tagTypeListBeans = new ArrayList<>();
                      // Serializing and parsing the tag types back creates new TagTypeListBean
                      // objects, separate from those held by the response.
                      List<CourseHomeBean.TagTypeListBean> copyTagTypeListBeans = JSON.parseArray(JSON.toJSONString(data.getData().getTagTypeList()), CourseHomeBean.TagTypeListBean.class);
                      for (int i = 0; i < copyTagTypeListBeans.size(); i++) {
                        // Only type 32 groups with at least six tags are split: the first six tags
                        // form one group, and the rest form a second group whose name is hidden.
                        // For example, 9 tags become groups of 6 and 3, and exactly 6 tags become
                        // 6 and an empty group.
                        if (copyTagTypeListBeans.get(i).getType() == 32) {
                          if (copyTagTypeListBeans.get(i).getTagList().size() >= 6) {
                            tagTypeListBeans.add(new CourseHomeBean.TagTypeListBean(copyTagTypeListBeans.get(i).getName(), copyTagTypeListBeans.get(i).getType(), copyTagTypeListBeans.get(i).getTagList().subList(0, 6)));
                            CourseHomeBean.TagTypeListBean rightTag = new CourseHomeBean.TagTypeListBean(copyTagTypeListBeans.get(i).getName(), copyTagTypeListBeans.get(i).getType(), copyTagTypeListBeans.get(i).getTagList().subList(6, copyTagTypeListBeans.get(i).getTagList().size()));
                            rightTag.setShowName(false);
                            tagTypeListBeans.add(rightTag);
                          } else {
                            // A type 32 group with fewer than six tags, and every other type, is
                            // added unchanged and keeps its order.
                            tagTypeListBeans.add(copyTagTypeListBeans.get(i));
                          }
                        } else {
                          tagTypeListBeans.add(copyTagTypeListBeans.get(i));
                        }
                      }
                      equipTagItem.setDataSource(tagTypeListBeans);
                      equipTagItem.setClear(true);
                      equipTagItem.setItemType(5);
                      equipTagList.add(equipTagItem);
                      view.onMergedItemsLoaded(equipTagList);
                    }


                  } else {
                    FileLogger.error("topHome", "\u83b7\u53d6\u83b1\u7f8e\u8bfe\u7a0b\u9996\u9875\u9876\u680f\u5f02\u5e38" + data);
                  }
                }

                @Override
                public void onError(Throwable e) {
                  FileLogger.error("topHome", "\u83b7\u53d6\u83b1\u7f8e\u8bfe\u7a0b\u9996\u9875\u9876\u680f\u5f02\u5e38"+e.getMessage());
                }
              });
    }

    public static String getProductIds() {
    // Reads the device list from the device service.
    List<DeviceCommonBean> devices = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
    StringBuilder strBuilder = new StringBuilder();
    for (DeviceCommonBean d : devices) {
      // A comma is appended after every id. For example, ids 11 and 12 build "11,12,".
      strBuilder.append(d.getProductId()).append(",");
    }
    String result = "";
    // The trailing comma is cut at its last index, so "11,12," becomes "11,12". With no devices
    // the result stays an empty string.
    if(strBuilder.length() > 0){
      result = strBuilder.toString().endsWith(",")?strBuilder.substring(0, strBuilder.lastIndexOf(",")):strBuilder.toString();
    }
    Logger.e("\u83b7\u53d6\u83b1\u7f8e\u6743\u76ca  \u4ea7\u54c1ID---> %s",result);
    return result;
  }
}
