/*
 * Drives a course detail screen: onStatusChanged registers with EventBus, reads two body values
 * from UserInfoUtil.getWeightAndBmi, prefetches the bgm list and then calls onLoadFinished to load
 * the course detail. A successful detail response fills courseBean and reportArgs, which the play,
 * goods, share and analytics methods read afterwards, so those calls only do their work once the
 * detail has arrived. Starting a course routes by course type to a ready screen, a downloaded
 * local file, or an in-place download whose progress comes back through progressListener into the
 * lazily created downloadDialog. The remaining methods each send one request and pass a successful
 * result to the view. onDestory reports the session and unregisters from EventBus.
 */
package com.fenvatia.haoqing.course.detail;

import observer.HttpObserver;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.common2.BackgroundMusicPlayer;
import app.course.CourseDownloadDialog;
import app.course2.CourseFileUtils;
import app.buildinfo3.VipMemberRepository;
import app.dialog.BaseDialogFragment;
import app.elrovel.GardaNiaController;
import app.elrovel.GardaNiaServicesKt;
import app.date.StringUtil;
import app.locator.HtmlShareApiServiceKt;
import app.logging.FileLogger;
import logging.Logger;
import app.registry.ServiceRegistry;
import app.rope.train.RopeErrorDialogManager;
import app.share3.HtmlShareApi;
import app.util7.NetworkStateUtils;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import course.download.CourseDownloadManager2;
import course.download.CourseFilterModels;
import course.download.CourseRepository;
import course.home.CourseHomePresenter;
import course.router.CourseHelper;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import course.listener.DownloadListener;
import course.listener.DownloadProgressListener;
import bridge.BridgeEvents;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.ui.ActivityStack;
import text.format.SizeFormatter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseDetailShareUploadBean;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import com.fenvatia.haoqing.course.bean.EquipmentsBean;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bgm.CourseNewBgmModel;
import com.fenvatia.haoqing.course.play.courseready.CourseReadyActivity;
import com.fenvatia.haoqing.course.play.gardania.FasciaCoursePlayActivity;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean;
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.haoqing.ui.activity.cydetor.TrainMusicFileInfo;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.lib.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

public class CourseDetailPresenter implements CourseActionContract.CourseActionPresenter {

  /**
   * MODE_DEFAULT (0) is the play mode onPlayModeChanged treats as a regular start: it is tracked
   * and routes a course that is not downloaded to the ready screen. Any other value, such as the 1
   * sent by the download dialog's start button, downloads in place instead.
   */
  public static final int MODE_DEFAULT = 0;
  public static final int MODE_TEN = 10;
  public static final int MODE_NINE = 9;
  public static final int MODE_FIVE = 5;

  /**
   * Holds element 0 of UserInfoUtil.getWeightAndBmi; it is sent with both the detail request and
   * the recommendation request.
   */
  public float mCurrentWidth = 0;
  /**
   * Holds element 1 of the same array; only the recommendation request sends it.
   */
  public float mCurrentHeight = 0;
  /**
   * While false, an in-place download started off Wi-Fi first shows the data-usage dialog instead
   * of downloading.
   */
  public boolean isDownloadByMobileNet = false;
  /**
   * Gates playCourse, startExercise and checkCourseUseIsSuccess. onPlayModeChanged recomputes it
   * only when the download manager state is 0; in any other state the earlier value is kept.
   */
  public boolean isExerciseByBean = true;
  /**
   * Null until onLoadFinished gets data. onPlayModeChanged and checkPermission return early while
   * it is null, and the share and report code read its fields.
   */
  public CourseInfoBean courseBean;
  /**
   * Analytics arguments: a fixed type tag, the course number and the course name. The last two
   * stay empty until the detail loads.
   */
  public String[] reportArgs = {"course", "", ""};
  /**
   * Set true once a ready or play screen has been launched; it is reported on exit by onDestory
   * and reportCoursePlayEvent.
   */
  public boolean isClickGetReady;
  /**
   * Stays -1 until the first onPlayModeChanged call with an info bean. The download completion
   * handler compares it with 1 to choose between first-play tracking and download tracking.
   */
  public int playMode = -1;
  /**
   * Created once in showLoadDialog. notifyLoadProgress does nothing until it exists.
   */
  public CourseDownloadDialog downloadDialog;
  /**
   * Last computed download percentage, re-sent whenever the status changes without new progress.
   */
  public int downloadState;
  public final CourseRepository courseService;
  public final VipMemberRepository memberService;
  public final CourseActionContract.CourseActionView view;
  /**
   * Entry source code forwarded to the launched activities. The values 1007 and 1019 suppress the
   * recommendation request.
   */
  public int source;
  /**
   * Comes from a bridge-connected event or, for type 3 courses, from the device store address; it
   * is passed to the ready screen and the fascia player.
   */
  public String bridgeNo;

  /**
   * Each presenter creates its own repository instances and keeps the view for its whole life.
   */
  public CourseDetailPresenter(CourseActionContract.CourseActionView view) {
    this.view = view;
    courseService = new CourseRepository();
    memberService = new VipMemberRepository();
  }

  /**
   * The registration check keeps repeated calls from registering twice, which EventBus rejects
   * with an exception. The body values are read before onLoadFinished because the detail request
   * sends mCurrentWidth.
   */
  @Override
  public void onStatusChanged(int source) {
    if (!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }
    this.source = source;
    float[] widthAndBmi = UserInfoUtil.getWeightAndBmi(view.getContext());
    mCurrentWidth = widthAndBmi[0];
    mCurrentHeight = widthAndBmi[1];

    CourseNewBgmModel.INSTANCE.fetchBgmList();

    onLoadFinished();
  }

  /**
   * Routes by course type. Types 2, 5 and 6 open the ready screen with the remote resource URL.
   * Types 1, 3 and 4 need a local file, and any other type does nothing. Example: type 4 in mode
   * 1, not downloaded, online over mobile data with isDownloadByMobileNet false leads to the
   * data-usage dialog showing the resource size.
   */
  @Override
  public void onPlayModeChanged(int playType) {
    // Returns before playMode is stored, so a call without an info bean changes no state and sends
    // no tracking.
    if (view.getInfoBean() == null) return;
    playMode = playType;
    if (playMode == MODE_DEFAULT) {
      SensorsTracker.getInstance().trackClickCourseButton(reportArgs);
    }

    if (courseBean == null) {
      return;
    }
    if (courseBean.getType() == 2 || courseBean.getType() == 5|| courseBean.getType() == 6) {
      CourseReadyActivity.goActivity(view.getContext(), courseBean.getResourceUrl(), view.getInfoBean(), source);
      isClickGetReady = true;
      EventBus.getDefault().post(new CourseFilterModels.FilterEmptyState());
    } else if (courseBean.getType() == 1 || courseBean.getType() == 4 || courseBean.getType() == 3) {
      // State 0 is the only case where the mode decides whether playback follows a download.
      if (CourseDownloadManager2.getInstance().getState() == 0) {
        FileLogger.debug("tomek", " 开始课程的下载 ");
        isExerciseByBean = (playType == MODE_DEFAULT);
      }

      // A file that is already downloaded skips every network check and plays immediately.
      if (CourseDownloadManager2.getInstance().isDownloaded(CourseDownloadManager2.createFileInfo(view.getInfoBean()))) {
        playCourse(view.getInfoBean());
      } else {
        // In the default mode the ready screen performs the download itself; it receives bridgeNo
        // so a device bridge is kept.
        if (playMode == MODE_DEFAULT) {
          CourseReadyActivity.goActivityWithDownload(view.getContext(), view.getInfoBean(), source,bridgeNo);
          EventBus.getDefault().post(new CourseFilterModels.FilterEmptyState());
        } else {
          // An in-place download needs a network; without one the user gets a toast and nothing
          // starts.
          if (!NetworkStateUtils.isNetworkAvailable(view.getContext())) {
            view.showToast(view.getContext().getResources().getString(com.fenvatia.haoqing.base.view.R.string.noNetwork));
            return;
          }
          // The dialog's confirm button calls downloadCourse, so the download resumes from there.
          if (!NetworkStateUtils.isWifiStateConnected(view.getContext()) && !isDownloadByMobileNet) {
            //消费提示
            showDownloadFlowDialog(view.getInfoBean().getResourceSize());
            return;
          }
          downloadCourse();
        }
      }
    }
  }

  /**
   * Loads the equipment list for the current course. A response with code 0 but no data still
   * clears the list by showing an empty one. Other codes and errors leave the view as it was.
   */
  @Override
  public void onRefresh() {
    if (view == null) return;
    this.courseService.fetchEquipments(view.getCourseNo())
        .subscribe(new HttpObserver<HttpResponse<EquipmentsBean>>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
          }

          @Override
          public void onNext(@NonNull HttpResponse<EquipmentsBean> equipmentsBeanHttpResponse) {
            if (equipmentsBeanHttpResponse.getResult() != null && equipmentsBeanHttpResponse.getResult().getCode() == 0) {
              if (equipmentsBeanHttpResponse.getData() != null) {
                view.showListGroupEquipt(equipmentsBeanHttpResponse.getData().getEquipments());
              } else {
                view.showListGroupEquipt(new ArrayList<>());
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * Joins the product IDs of all devices with commas and requests the permission status for them.
   * Example: IDs 12 and 34 build "12,34,", and the trailing comma is cut to give "12,34". With no
   * devices an empty string is sent.
   */
  @Override
  public void onRetry() {
    List<DeviceCommonBean> deviceList = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
    StringBuilder deviceIds = new StringBuilder();
    for (DeviceCommonBean bean : deviceList) {
      deviceIds.append(bean.getProductId()).append(",");
    }
    String deviceIdString = "";
    if (deviceIds.length() > 0) {
      if (deviceIds.toString().endsWith(",")) {
        deviceIdString = deviceIds.substring(0, deviceIds.lastIndexOf(","));
      } else {
        deviceIdString = deviceIds.toString();
      }
    }
    Logger.e("获取莱美权益  产品ID---> %s", deviceIdString);
    this.memberService
        .fetchLesMillsPermission(deviceIdString)
        .subscribe(new HttpObserver<HttpResponse<CourseLesMillsPermissionBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HttpResponse<CourseLesMillsPermissionBean> bean) {
            // Only a successful response reaches the view; failures and errors are dropped
            // silently.
            if (bean.checkIsAskSuccess(false)) {
              CourseLesMillsPermissionBean data = bean.getData();
              view.showLesMillsPermission(data);
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Requests today's training users for the given course number and refreshes the view only when
   * the code is 0 and data is present.
   */
  @Override
  public void onRequestFailed(final String mCourseNo) {
    if (view == null) {
      return;
    }

    this.courseService.fetchTodayTrainUsers(mCourseNo)
        .subscribe(new HttpObserver<HttpResponse<TodayTrainUserBean>>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
          }

          @Override
          public void onNext(@NonNull HttpResponse<TodayTrainUserBean> trainUserBeanHttpResponse) {
            if (trainUserBeanHttpResponse.getResult() != null && trainUserBeanHttpResponse.getResult().getCode() == 0) {
              if (trainUserBeanHttpResponse.getData() != null) {
                view.refreshTrainingGuys(trainUserBeanHttpResponse.getData());
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * Main detail load. The loading indicator is shown before the request and hidden on both the
   * response and the error path.
   */
  @Override
  public void onLoadFinished() {
    view.showLoading(true);
    final String mCourseNo = view.getCourseNo();

    this.courseService.fetchCourseDetail(mCourseNo, mCurrentWidth, null)
        .subscribe(new HttpObserver<HttpResponse<CourseInfoBean>>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(HttpResponse<CourseInfoBean> bean) {
        view.showLoading(false);
        if (bean != null && bean.getData() != null) {
          courseBean = bean.getData();
          // reportArgs is rebuilt here, so tracking calls made before the detail arrives send
          // empty course fields.
          reportArgs = new String[]{"course", view.getCourseNo(), courseBean.getName()};
          view.showInfoUi(bean.getData());

          //根据是否有音乐 来选择 是否走bgm逻辑
          if (courseBean.getMusic() != null) {
            // Looks for the server bgm entry whose file name matches the course music. If it is
            // not stored locally, it is downloaded, and on finish it becomes both the default bgm
            // and this course's bgm. An entry already stored locally, or no match at all, changes
            // no setting. The break stops at the first match.
            List<CourseNewBgmInfoBean> bgmListBean = CourseHelper.getBgmList();
            for (CourseNewBgmInfoBean index : bgmListBean) {
              if (index.getFileName().equals(courseBean.getMusic().getFileName())) {
                CourseNewBgmInfoBean localBgmItem = CourseHelper.getBgmByCode(index.getUniqueCode());
                if (localBgmItem == null) {
                  view.showLoading(true);
                  CourseNewBgmModel.INSTANCE.downloadBgm(index, new DownloadProgressListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError() {
                      view.showLoading(false);
                    }

                    @Override
                    public void onFinish() {
                      view.showLoading(false);
                      CourseHelper.setBgmDefault(index.getFileName());
                      CourseHelper.setBgm(courseBean.getCourseNo(), index.getFileName());
                    }
                  });
                }
                break;
              }
            }
          } else {
            // Courses without music fall back to the default bgm.
            CourseHelper.setBgm(courseBean.getCourseNo(), CourseHelper.getBgmDefault());
          }

          // Sources 1007 and 1019 skip the recommendation request; every other source loads it
          // after the detail.
          if (source != 1007 && source != 1019) {
            loadRecommendations();
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        // handleException runs for every error. Code 1331 shows the localized not-exist text.
        // Otherwise the server's own message is used when present, and the derived message is the
        // last fallback.
        if (e != null && view != null) {
          view.showLoading(false);
          HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getContext(), e);
          if (e instanceof HttpResultError) {
            HttpResultError responseThrowable = (HttpResultError) e;
            if (responseThrowable.getCode() == 1331) {
              view.showCourseNoExistDialog(view.getContext().getString(R.string.courses_no_exist));
            } else if (StringUtil.hasValue(responseThrowable.getMsg())) {
              view.showCourseNoExistDialog(responseThrowable.getMsg());
            } else {
              view.showCourseNoExistDialog(throwable.getMsg());
            }
          } else {
            view.showCourseNoExistDialog(throwable.getMsg());
          }

        }
      }

      @Override
      public void onComplete() {
      }
    });
  }

  /**
   * Returns true only when the view is active, isExerciseByBean holds and the section list has at
   * least one section of type 1. Example: section types [0, 2, 1] give a count of 1, so true. A
   * null or empty list gives false.
   */
  public final boolean checkCourseUseIsSuccess() {
    if (view != null && view.getInfoBean() != null && view.isActive() && isExerciseByBean) {
      List<CourseActionBean> list = view.getInfoBean().getSectionList();
      if (list != null && !list.isEmpty()) {
        int count = 0;
        for (CourseActionBean bean : list) {
          if (bean.getType() == 1) {
            count++;
          }
        }
        return count > 0;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * Loads the goods for a course. A non-empty list is tracked item by item with the course name
   * and then handed to the callback. An empty list, a non-zero code, missing data or an error
   * calls callback.onError. While courseBean is null it returns without calling the callback at
   * all.
   */
  @Override
  public void checkPermission(final String mCourseNo, final CourseGoodsCallback callback) {
    if (courseBean == null) {
      return;
    }

    this.courseService.fetchGoodsList(mCourseNo)
        .subscribe(new HttpObserver<HttpResponse<List<CourseGoodsBean>>>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {


          }

          @Override
          public void onNext(@NonNull HttpResponse<List<CourseGoodsBean>> response) {
            if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null) {
              List<CourseGoodsBean> result = response.getData();
              if (result.size() == 0) {
                if (callback != null) {
                  callback.onError();
                }
              } else {

                for (CourseGoodsBean good : result) {
                  SensorsTracker.getInstance().trackCourseGoodsShow(courseBean.getName(), good.getGoodsName());
                }

                if (callback != null) {
                  callback.onGoodsLoaded(result);
                }
              }
            } else {
              if (callback != null) {
                callback.onError();
              }
            }

          }

          @Override
          public void onError(@NonNull Throwable e) {
            if (callback != null) {
              callback.onError();
            }

          }

          @Override
          public void onComplete() {

          }
        });

  }

  /**
   * Serializes the detail, sub-detail and related courses to JSON and asks the share API for an
   * HTML page URL. The title, icon and description come from courseBean rather than the detail
   * argument, so the detail must already be loaded.
   */
  @Override
  public void showCourseDetail(CourseInfoBean detail, List<String> subDetail, List<CourseBean> relatedCourses) {
    if (view == null) return;
    CourseDetailShareUploadBean courseDetailShareUploadBean = new CourseDetailShareUploadBean();
    courseDetailShareUploadBean.setDetail(detail);
    courseDetailShareUploadBean.setSubDetail(subDetail);
    courseDetailShareUploadBean.setRelatedCourses(relatedCourses);
    HtmlShareApiServiceKt.getHtmlShareApi(HtmlShareApi.INSTANCE)
        .getShareHtml(JSON.toJSONString(courseDetailShareUploadBean), HtmlShareTypeEnum.COURSE_DETAIL)
        .subscribe(new HttpObserver<HttpResponse<HtmlShareBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            view.showLoading(true);
          }

          @Override
          public void onNext(HttpResponse<HtmlShareBean> responseResult) {
            view.showLoading(false);
            if (responseResult.checkIsAskSuccess(false)) {
              String url = responseResult.getData().getShareUrl();
              if (view.getContext() != null) {
                HtmlShareInfoBean info = new HtmlShareInfoBean();
                String courseName = String.format(view.getContext().getString(R.string.course_detail_share_title), courseBean.getName());
                info.setShareTitle(courseName); //标题
                // Type 3 courses share their background image; every other type shares the regular
                // image.
                if (courseBean.getType() == 3) {
                  info.setShareIcon(courseBean.getBackgroundUrl());//分享图片
                } else {
                  info.setShareIcon(courseBean.getImgUrl());//分享图片
                }
                info.setShareContent(courseBean.getMemo()); //描述
                // The Sina text is the title with the URL appended directly after it.
                info.setShareSinaText(courseName + url);
                info.setShareUrl(url);
                view.showShareDialog(info);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            view.showLoading(false);
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * Requests the VIP product packages for the given id, combined with the product IDs from
   * CourseHomePresenter; only a successful result reaches the view.
   */
  @Override
  public void onCollectChanged(int id) {

    this.memberService
        .fetchVipMemberProductPackage(id, CourseHomePresenter.getProductIds())
        .subscribe(new HttpObserver<HttpResponse<VipMemberProductPackageListBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HttpResponse<VipMemberProductPackageListBean> bean) {
            if (bean.checkIsAskSuccess(false)) {
              VipMemberProductPackageListBean data = bean.getData();
              view.showVipMemberProduct(data);

            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * User id 199999999 always gets false without a request. A cached true is returned without a
   * request. Only a true result from the server is cached, so false is asked for again on each
   * call, and errors show false.
   */
  @Override
  public void checkSportRiskStatus() {
    UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
    if (userBase.getUserId() == 199999999) {
      view.showSportRiskStatus(false);
      return;
    }
    if (ServiceRegistry.getInstance().getCache().getSportRiskStatus(userBase.getUserId())) {
      view.showSportRiskStatus(true);
      return;
    }
    this.courseService.checkSportRiskStatus2()
        .subscribe(new SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
          @Override
          public void onNext(Boolean result) {
            super.onNext(result);
            view.showSportRiskStatus(result);
            if (result) {
              ServiceRegistry.getInstance().getCache().setSportRiskStatus(userBase.getUserId(), true);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.showSportRiskStatus(false);
          }
        });
  }

  /**
   * Requests the VIP status for one product ID and passes it on only when the request succeeds.
   */
  @Override
  public void onCountChanged(int productId) {

    this.memberService
        .fetchVipMemberStatus(productId)
        .subscribe(new HttpObserver<HttpResponse<VipMemberStatusBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HttpResponse<VipMemberStatusBean> bean) {
            if (bean.checkIsAskSuccess(false)) {
              VipMemberStatusBean data = bean.getData();
              view.showVipStatus(data);

            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * The response object may hold articleList, courseList or both. Each present key is turned back
   * into a JSON string, parsed into beans and shown on its own, so one list can show without the
   * other.
   */
  public void loadRecommendations() {
    this.courseService.fetchRecommendCourses(view.getCourseNo(), mCurrentWidth, mCurrentHeight, 1)
        .subscribe(new HttpObserver<HttpResponse<JSONObject>>() {

          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(HttpResponse<JSONObject> response) {
            if (response != null && response.getData() != null) {
              JSONObject jsonObj = response.getData();
              if (jsonObj.containsKey("articleList")) {
                String articleStr = jsonObj.getJSONArray("articleList").toJSONString();
                List<KnowledgeBean> articleBeanList = JSON.parseArray(articleStr, KnowledgeBean.class);
                view.showRecmmendKnowledge(articleBeanList);
              }
              if (jsonObj.containsKey("courseList")) {
                String courseStr = jsonObj.getJSONArray("courseList").toJSONString();
                List<CourseBean> courseBeanList = JSON.parseArray(courseStr, CourseBean.class);
                view.showRecmmendCourse(courseBeanList);
              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Type 4 courses with a rope battery level at or below 1 first show a low-battery dialog.
   * Choosing yes still starts the exercise, and choosing no only clears the dialog. This method is
   * also the download completion path.
   */
  public void playCourse(CourseInfoBean bean) {
    FileLogger.debug("tomek" , " goExerciseVideo ");

    if (view == null || view.getInfoBean() == null) return;
    if (view.isActive() && isExerciseByBean && bean != null) {
      if (bean.getType() == 4 && RopeLocalBluetoothInstance.Companion.getBatteryLevel() <= 1) {
        RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY).setButtonListener(new YmThemeColorDialog.ButtonListener() {
          @Override
          public void onYesClick() {
            startExercise();
          }

          @Override
          public void onNoClick() {
            RopeErrorDialogManager.clearDialog();
          }
        });
        return;
      }
      startExercise();
    }
  }

  /**
   * Rechecks the view state because it can run later from a dialog callback. It needs valid
   * sections and a local file looked up by the resource MD5; a null file launches nothing.
   */
  private void startExercise() {
    if (view != null && view.getInfoBean() != null && view.isActive() && isExerciseByBean) {
      if (!checkCourseUseIsSuccess()) {
        view.showToast(view.getContext().getString(R.string.course_info_invalid));
        return;
      }
      File file = CourseFileUtils.getCourseFile(view.getInfoBean().getResourceMd5());
      if (file != null) {
        FileLogger.debug("tomek", " goExerciseVideo filepath = " + file.getPath());
        if (view.getInfoBean().getType() == 3){

          // When no bridge number has arrived by event, the device store address is used instead.
          if (StringUtil.isNullOrEmpty(bridgeNo)) {
            bridgeNo = GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).getAddress();
          }
          // The fascia player gets the directory path with a trailing slash, while the ready
          // screen below gets the bare path.
          FasciaCoursePlayActivity.startActivity(view.getContext(),file.getPath() + "/", view.getInfoBean(),source,bridgeNo);
          EventBus.getDefault().post(new CourseFilterModels.FilterSpacer());
        }else {
          CourseReadyActivity.goActivity(view.getContext(), file.getPath(), view.getInfoBean(), source);
        }
        isClickGetReady = true;
        EventBus.getDefault().post(new CourseFilterModels.FilterEmptyState());
      }
    }
  }

  /**
   * The title shows the resource size formatted as megabytes. Inside the click listener, view is
   * the clicked widget and not the presenter's view field.
   */
  private void showDownloadFlowDialog(long resourcesSize) {
    final NewYmDialogYesNo newYmDialogYesNo = new NewYmDialogYesNo(view.getContext());
    newYmDialogYesNo.builderTitleTvWord(ResourceUtils.getFormattedString(R.string.dialog_download_flow_title, SizeFormatter.formatMegabytes(resourcesSize)))
        .builderLeftTvWord(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure))
        .builderRightTvWord(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
        .showDialog();

    newYmDialogYesNo.builderOnClickListener(view -> {
      // The left button confirms: it tracks the choice, downloads and closes. The right button
      // only tracks the refusal and closes.
      if (view.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_tv) {
        SensorsTracker.getInstance().trackFlowDownload(true, reportArgs);
        downloadCourse();
        SensorsTracker.getInstance().trackDownloadCourse(reportArgs);
        newYmDialogYesNo.dismissYesNoDialog();
      } else if (view.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv) {
        SensorsTracker.getInstance().trackFlowDownload(false, reportArgs);
        newYmDialogYesNo.dismissYesNoDialog();
      }
    });
  }

  /**
   * Downloads only when the section list is non-empty. Attaching progressListener sends the
   * progress, state and completion callbacks back to this presenter.
   */
  private void downloadCourse() {
    CourseInfoBean bean = view.getInfoBean();
    if (bean != null && bean.getSectionList() != null && bean.getSectionList().size() != 0) {
      FileLogger.debug("tomek" , "downloadurl:" + bean.getResourceUrl());
     CourseDownloadManager2
          .getInstance()
         .setContext(view.getAppContext())
          .setListener(progressListener)
          .startDownload(CourseDownloadManager2.createFileInfo(bean));
    }
  }

  /**
   * Turns download callbacks into dialog updates and starts playback when the download finishes.
   */
  public final DownloadListener progressListener = new DownloadListener() {
    @Override
    public void onProgress(int totalSize, int currentSize) {
      FileLogger.debug("tomek" , " 进度  totalSize = " + totalSize + " currentSize = " + currentSize);
      // Example: total 200 and current 50 give 25 percent, reported with status 2. A current value
      // above the total is ignored. Both values at 0 give a NaN ratio, and casting it to int
      // yields 0.
      if (totalSize >= currentSize) {
        downloadState = (int) (((float) currentSize / totalSize) * 100f);
        notifyLoadProgress(2, downloadState);
      }
    }

    @Override
    public void onStateChanged(int status) {
      FileLogger.debug("tomek" , " onLoadStatusChange " + status);
      // Sends the new status together with the last known percentage.
      notifyLoadProgress(status, downloadState);
    }

    @Override
    public void onComplete(TrainMusicFileInfo finishedTask) {
      FileLogger.debug("tomek" , " 完成 ");
      // playMode 1 comes from the dialog's start button, which counts as a first play; every other
      // mode counts as a download.
      if (playMode == 1) {
        SensorsTracker.getInstance().trackFirstPlayCourse(reportArgs);
      } else {
        SensorsTracker.getInstance().trackDownloadCourse(reportArgs);
      }
      playCourse(view.getInfoBean());
    }

    @Override
    public void onError(int state) {
      // Errors are only logged; no status reaches the dialog.
      FileLogger.error("tomek" , " onError " + state);
    }

  };

  /**
   * Lets dialog updates arrive safely before showLoadDialog has created the dialog.
   */
  public final void notifyLoadProgress(int status, int progress) {
    if (downloadDialog != null) {
      downloadDialog.showBottomLoadStatus(status, progress);
    }
  }

  /**
   * Sends the opposite of the given collect status: 1 sends 0, and any other value sends 1.
   */
  @Override
  public void onProgressChanged(int status) {
    final int finalStatus = status == 1 ? 0 : 1;

    this.courseService.collectCourse(view.getCourseNo(), finalStatus)
        .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {

          @Override
          public void onNext(HttpResponse httpResponse) {
            super.onNext(httpResponse);
            // Success only requires a non-null result. The view is told the new status, the
            // matching event is tracked and a FilterPlaceholder event is posted.
            if (httpResponse != null && httpResponse.getResult() != null) {
              view.collectOrCancelSucc(finalStatus);
              if (finalStatus == 1) {
                SensorsTracker.getInstance().trackCollectCourse(reportArgs);
              } else {
                SensorsTracker.getInstance().trackCancelCollectCourse(reportArgs);
              }
              EventBus.getDefault().post(new CourseFilterModels.FilterPlaceholder());
            }
          }

          // The empty override means failures show nothing here.
          @Override
          public void onError(Throwable e) {

          }
        });
  }

  /**
   * The dialog is built once with the info bean serialized at that moment, and later calls reuse
   * it. Its start button calls onPlayModeChanged(1), so the download happens in place with
   * progress shown in the dialog.
   */
  @Override
  public void showLoadDialog() {
    if (view.getInfoBean() == null) return;
    CourseInfoBean courseDownloadBean = view.getInfoBean();
    if (downloadDialog == null) {
      downloadDialog = new CourseDownloadDialog();
      Bundle args = new Bundle();
      args.putSerializable("courses_model", courseDownloadBean);
      downloadDialog.setArguments(args);
      downloadDialog.setStyle(0, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme);
      downloadDialog.setListener(new CourseDownloadDialog.DownloadActionListener() {
        @Override
        public void onCloseClick(View v) {
        }

        @Override
        public void onStartClick(View v) {
          onPlayModeChanged(1);
        }
      });
      downloadDialog.setDismissListener(new BaseDialogFragment.DismissListener() {
        @Override
        public void onDismissEvent() {
          // Closing the dialog stops background music by pausing and then releasing the player.
          BackgroundMusicPlayer.pause();
          BackgroundMusicPlayer.release();
        }
      });
    }
    // Nothing is shown while the activity is finishing and the dialog is already showing; in every
    // other case the dialog is shown.
    if (view.getActivity().isFinishing() && downloadDialog.isShowing()) {

    } else {
      downloadDialog.show(view.getActivity().getSupportFragmentManager(), "CourseDownloadDialog");
    }
  }

  /**
   * Runs on the main thread. It stores the bridge number for later launches and, for auto-start
   * events, starts the course in the default mode after 500 ms.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBridgeConnected(BridgeEvents.BridgeConnectedEvent tokenOrPriceBean) {
    bridgeNo = tokenOrPriceBean.getBridgeNo();
    if (tokenOrPriceBean.isAutoStart()){
      // 延迟开始课程
      ActivityStack.getInstance().postDelayed(() -> onPlayModeChanged(MODE_DEFAULT),500L);
    }
  }

  /**
   * Exit tracking and the play report run before unregistering, while courseBean and the view are
   * still in place.
   */
  @Override
  public void onDestory() {
    SensorsTracker.getInstance().trackExitCourseDetail(isClickGetReady, reportArgs);
    reportCoursePlayEvent();
    RopeErrorDialogManager.clearDialog();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Reports only when the detail has loaded and the view has a publisher id. Each flag is sent as
   * 1 or 0, and a JSONException is only printed.
   */
  public final void reportCoursePlayEvent() {
    if (courseBean != null && view != null && !StringUtil.isNullOrEmpty(view.getPublishUid())) {
      try {
        org.json.JSONObject obj = new org.json.JSONObject();
        obj.put("item_type", "course");
        obj.put("item_id", courseBean.getCourseNo());
        obj.put("publish_user_id", view.getPublishUid());
        obj.put("is_click_play", isClickGetReady ? 1 : 0);
        obj.put("is_paly_course", view.isRealPlay() ? 1 : 0);
        obj.put("is_finish_course", view.isCompletePlay() ? 1 : 0);
        SensorsTracker.getInstance().trackClickCourseShare(obj);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * checkPermission calls onGoodsLoaded with a non-empty list and onError for an empty list, a
   * failed response or an error.
   */
  public interface CourseGoodsCallback {
    void onGoodsLoaded(List<CourseGoodsBean> goodsList);
    void onError();
  }

}
