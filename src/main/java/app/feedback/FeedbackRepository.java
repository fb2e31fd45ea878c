/*
 * Wraps a Retrofit feedback service so callers can submit feedback, load feedback types and paged
 * history, and open, message and finish a feedback chat. Each method gets the service from
 * getRetrofitService, calls one endpoint, and returns its Observable. The request is set to
 * subscribe on the scheduler from obtainIoThread and to deliver on the Android main thread. No
 * state is kept between calls.
 */
package app.feedback;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedBackService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackRepository extends BaseModel {

  public FeedbackRepository() {
  }

  /**
   * All nine arguments are Strings passed in the same order as the service's feedback method, so
   * swapping two of them still compiles but sends each value under the wrong field.
   */
  public Observable<HttpResponse<String>> submitFeedback(String feedbackType,
                                                        String feedbackText,
                                                        String feedbackContact,
                                                        String feedbackPhone,
                                                        String feedbackEmails,
                                                        String imageUrl,
                                                        String feedbackDeviceName,
                                                        String feedbackPlatformVer,
                                                        String feedbackAppVer) {
    // subscribeOn picks where the request runs and observeOn where results arrive, so subscribers
    // can update views directly.
    return getRetrofitService(FeedBackService.class)
        .feedback(feedbackType, feedbackText, feedbackContact, feedbackPhone, feedbackEmails, imageUrl, feedbackDeviceName, feedbackPlatformVer, feedbackAppVer)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<JSONObject>> finishFeedbackChat(int feedbackId) {
    return getRetrofitService(FeedBackService.class)
        .feedbackChatFinish(feedbackId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<JSONObject>> sendFeedbackChatMessage(int feedbackId, String chatText) {
    return getRetrofitService(FeedBackService.class)
        .feedbackChatSendMessage(feedbackId, chatText)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<JSONObject>> getFeedbackChatList2(int feedbackId) {
    return getRetrofitService(FeedBackService.class)
        .getFeedbackChatList(feedbackId)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * page and pageSize are passed on unchanged; their valid range is set by the service.
   */
  public Observable<HttpResponse<JSONObject>> getFeedbackHistoryList2(int page, int pageSize) {
    return getRetrofitService(FeedBackService.class)
        .getFeedbackHistoryList(page, pageSize)
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<HttpResponse<JSONObject>> getFeedbackTypeList2() {
    return getRetrofitService(FeedBackService.class)
        .getFeedbackTypeList()
        .subscribeOn(obtainIoThread())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
