/*
 * Drives a recommend-tab question card. loadAskData (run on login switch or a show refresh event)
 * fetches an AskBean, and bindAsk stores it in ask and chooses between two layouts: the open
 * question with two option buttons, or the finished view with per-day results. The join count and
 * avatar row are bound alongside. Every click handler reads ask, records analytics through
 * SensorsTracker, and opens a web page from the top activity; most of them first pass a
 * TouchAreaHelper gate.
 */
package app.community.moment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.bean.AskAnswerDaysBean;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.AskQuestionBean;
import com.fenvatia.haoqing.community.view.BBSAskDateView;
import com.fenvatia.haoqing.ui.view.AvatarView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.AppEvents.HealthAskRefreshEvent;
import com.fenvatia.haoqing.account.export.AccountEvents.UserLoginSwitchEvent;

import analytics2.SensorsTracker;

import app.date.DensityUtils;
import app.date.StringUtil;
import app.routing.WebViewNavigator;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;

import logging.Logger;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 推荐tab问答卡片
 */
public class AskHolder extends RecyclerView.ViewHolder {
  public ConstraintLayout questionLayout;
  public ConstraintLayout finishDateLayout;
  public ConstraintLayout finishLayout;
  public ConstraintLayout heardLayout;
  public ConstraintLayout askLayout;

  public TextView titleText;
  public TextView noText;
  public TextView yesText;
  public TextView userCountText;
  public LinearLayout otherUserAvatars;

  /**
   * Set only by bindAsk and null until the first bind; every click path checks it before tracking
   * or opening a page.
   */
  public AskBean ask;

  /**
   * Field initializers run after super(view), so itemView and its context are available here; each
   * dp value is converted to pixels once per holder.
   */
  public final int avatarWidth = DensityUtils.dip2px(itemView.getContext(), 20.0f);
  public final int avatarSize = DensityUtils.dip2px(itemView.getContext(), 21.0f);
  /**
   * Used as a negative left margin so each avatar after the first overlaps the one before it by
   * 3dp.
   */
  public final int avatarOverlap = DensityUtils.dip2px(itemView.getContext(), 3.0f);

  public AskHolder(@NonNull View view) {
    super(view);
    askLayout = (ConstraintLayout)view.findViewById(R.id.ll_ask_layout);
    finishLayout = (ConstraintLayout)view.findViewById(R.id.cl_ask_finish_layout);
    heardLayout = (ConstraintLayout)view.findViewById(R.id.cl_ask_heard);
    questionLayout = (ConstraintLayout)view.findViewById(R.id.cl_ask_layout);
    titleText = (TextView)view.findViewById(R.id.tv_ask_titlename);
    noText = (TextView)view.findViewById(R.id.tv_ask_no);
    yesText = (TextView)view.findViewById(R.id.tv_ask_yes);
    userCountText = (TextView)view.findViewById(R.id.tv_ask_usernums);
    otherUserAvatars = view.findViewById(R.id.ll_other_user_heard);
    finishDateLayout = view.findViewById(R.id.ll_ask_finish_date);
    // The card starts hidden and becomes visible only through onRefreshHealthAsk with a show event
    // or a successful bindAsk.
    askLayout.setVisibility(View.GONE);
    noText.setOnClickListener(noClickListener);
    yesText.setOnClickListener(yesClickListener);
    questionLayout.setOnClickListener((v)-> {
      // When the gate returns false, the click is still reported to the auto-track helper, but
      // nothing is tracked and no page opens.
      if (!TouchAreaHelper.tryAcquireDefault(R.id.cl_ask_layout)) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      if (ask != null) {
        trackQuestionClick(ask.getQuestion());
        openQaPage();
      }
      // Reached on every path that passes the gate, so each click is reported to the auto-track
      // helper exactly once.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    finishLayout.setOnClickListener((v)-> {
      if (!TouchAreaHelper.tryAcquireDefault(R.id.cl_ask_finish_layout)) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      if (ask != null) {
        trackQuestionClick(ask.getQuestion());
        openQaPage();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  /**
   * Reloads without changing visibility; the card is shown only if bindAsk later receives data.
   */
  public void onUserLoginSwitch(UserLoginSwitchEvent event) {
    if (event!=null){
      Logger.e("devtag:hearderholder !!! OnUserLoginSwitchEvent!!!!");
      loadAskData();
    }
  }

  /**
   * A null event or isShow() false hides the card without loading; a show event makes it visible
   * before the request finishes.
   */
  public void onRefreshHealthAsk(HealthAskRefreshEvent event) {
    if (event!=null &&event.isShow() ){
      Logger.e("devtag:hearderholder !!! OnRefreshHealthAskEvent!!!!");
      askLayout.setVisibility(View.VISIBLE);
      loadAskData();
    }else {
      askLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Only the first child gets no negative margin. For example, the third avatar is placed
   * avatarOverlap pixels over the second.
   */
  public final void addAvatar(String imageUri, int lastItem) {
    AvatarView avatarView = new AvatarView(itemView.getContext());
    avatarView.setAvatarWidth(avatarWidth);
    avatarView.inflateLayout();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
    if (otherUserAvatars.getChildCount() > 0) {
      lp.leftMargin = -avatarOverlap;
    }
    otherUserAvatars.addView(avatarView, lp);
    avatarView.loadAvatar(imageUri, com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar);
  }

  /**
   * Builds a new repository on every call. A response is bound only when its result code is 0 and
   * its data is non-null; otherwise the card keeps what it showed before.
   */
  public final void loadAskData(){
    CommunityRepository communityRepository = new CommunityRepository();
    communityRepository.loadAskData()
        .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<AskBean>>(itemView.getContext()) {
          @Override
          public void onNext(HttpResponse<AskBean> response) {
            Log.d("devtag", "getAskData getAskData response!!");
            if (response.getResult().getCode() != 0) {
              return;
            }
            if (response.getData() == null) {
              return;
            }

            bindAsk(response.getData());
          }

          @Override
          public void onError(Throwable e) {
            // Only an HttpResultError with code 1331 hides the card; other HttpResultError codes
            // leave visibility unchanged, and any other Throwable hides it.
            if (askLayout != null) {
              if ((e instanceof HttpResultError)) {
                HttpResultError httpResultError = (HttpResultError) e;
                if (httpResultError.getCode() == 1331) {
                  askLayout.setVisibility(View.GONE);
                }
              } else {
                askLayout.setVisibility(View.GONE);
              }
            }
          }
        });
  }

  /**
   * No null check is made, so callers must pass a non-null question; bindAsk passes
   * data.getQuestion() straight through.
   */
  public final void bindQuestion(AskQuestionBean askQuestionBean){
    titleText.setText(askQuestionBean.getQuestionTxt());
    noText.setText(askQuestionBean.getOptionFirstTxt());
    yesText.setText(askQuestionBean.getOptionSecondTxt());
  }

  /**
   * Fills the existing BBSAskDateView children in order. With 7 days and 5 children, only the
   * first 5 days are shown, and children past the list size keep their earlier data.
   */
  public final void bindAnswerDays(List<AskAnswerDaysBean> askAnswerDaysBeans){
    if (askAnswerDaysBeans == null || askAnswerDaysBeans.size() == 0) {
      return;
    }

    int childCount = finishDateLayout.getChildCount();
    for (int i = 0; i < askAnswerDaysBeans.size();i ++) {
      if(i < childCount){
        ((BBSAskDateView) finishDateLayout.getChildAt(i)).setDayData(i,askAnswerDaysBeans.get(i));
      }
    }
  }

  public final void bindJoinUsers(int userNum, List<String> imgList, boolean isFinish){
    if(!isFinish){
      userCountText.setText(ResourceUtils.getFormattedString(R.string.ask_user_counts,userNum));
      // Cleared first so rebinding does not pile avatars onto old ones or keep stale ones.
      otherUserAvatars.removeAllViews();
      // A null or empty list leaves the avatar row empty.
      if (imgList != null && imgList.size() > 0){
        // Set back to visible because the finished branch hides this row.
        otherUserAvatars.setVisibility(View.VISIBLE);
        // 最多显示5个头像
        int dealIndex = 0;
        for (String imageUri : imgList){
          // The cap counts list positions, not avatars added, because dealIndex also advances for
          // empty entries. With ["", a, b, c, d, e], only a to d are shown.
          if(StringUtil.hasValue(imageUri)&&dealIndex<5){
            addAvatar(imageUri,imgList.indexOf(imageUri));
          }
          dealIndex++;
        }
      }

    }else {
      // In the finished state, the join count is replaced by a fixed string and the avatars are
      // hidden.
      userCountText.setText(R.string.ask_update_time);
      otherUserAvatars.setVisibility(View.GONE);
    }
    // A new listener is set on every bind, replacing the old one. This path opens the page without
    // the TouchAreaHelper gate.
    heardLayout.setOnClickListener((v)->{
      if(ask != null){
        trackQuestionClick(ask.getQuestion());
        openQaPage();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  public void bindAsk(AskBean data){
    if(data == null){
      return;
    }
    ask = data;
    // Fires on every bind, so each reload counts as another show.
    trackQuestionShow(data.getQuestion());
    askLayout.setVisibility(View.VISIBLE);

    // Finished here means status greater than 1.
    bindJoinUsers(data.getJoinNum(),data.getJoinUserImgs(), (data.getStatus() > 1));
    // Only status 1 shows the question; every other status shows the finished layout and answer
    // days.
    if (data.getStatus() == 1){
      Logger.e("devtag:updateAskData 未完成");
      finishLayout.setVisibility(View.GONE);
      questionLayout.setVisibility(View.VISIBLE);
      bindQuestion(data.getQuestion());
    }else {
      Logger.e("devtag:updateAskData 当天已完成");
      finishLayout.setVisibility(View.VISIBLE);
      questionLayout.setVisibility(View.GONE);
      bindAnswerDays(data.getAnswerDays());
    }
  }

  // 答案选项 1:否  2:是
  public final void openAnswerPage(boolean answer){
    // Without a bound question there is no questionId to send, so the call only logs and returns.
    if (ask == null || ask.getQuestion() == null){
      Log.d("devtag","askAnswer currentAskBean == null");
      return;
    }
    // Opens from the top activity in ActivityStack, not from itemView's context; nothing opens
    // when there is no top activity or it is finishing.
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (activity != null && !activity.isFinishing()) {
      String url = "https://qa.example/activity/healthyQA?questionId=" + ask.getQuestion().getQuestionId() + "&answer=" + (answer?2:1);
      WebViewNavigator.openMainForResult(activity, url, 35, 1024);
    }
  }

  /**
   * Opens the same page as openAnswerPage, but without the question or answer parameters.
   */
  public final void openQaPage(){
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (activity != null && !activity.isFinishing()) {
      String url = "https://qa.example/activity/healthyQA";
      WebViewNavigator.openMainForResult(activity, url, 35, 1024);
    }
  }

  /**
   * The instance initializer runs before the constructor body, so the constructor registers a
   * non-null listener.
   */
  public View.OnClickListener noClickListener = (v)-> {
    if (!TouchAreaHelper.tryAcquireDefault(R.id.tv_ask_no)) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // When ask is null, both tracking and openAnswerPage's navigation are skipped.
    if (ask != null) {
      trackQuestionClick(ask.getQuestion());
    }
    openAnswerPage(false);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  };

  public View.OnClickListener yesClickListener = (v)-> {
    if (!TouchAreaHelper.tryAcquireDefault(R.id.tv_ask_yes)) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    if (ask != null) {
      trackQuestionClick(ask.getQuestion());
    }
    openAnswerPage(true);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  };

  /**
   * The argument is not null-checked, so a null question throws here.
   */
  public final void trackQuestionEnter(AskQuestionBean askQuestionBean) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("name", askQuestionBean.getQuestionTxt());
      SensorsTracker.getInstance().trackHealthcareIn(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * A null question is skipped; if the JSON put fails, the trace is printed and the event is
   * dropped.
   */
  public final void trackQuestionClick(AskQuestionBean askQuestionBean) {
    if (askQuestionBean == null) {
      return;
    }
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("name", askQuestionBean.getQuestionTxt());
      SensorsTracker.getInstance().trackHealthcareClick(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void trackQuestionShow(AskQuestionBean askQuestionBean) {
    if (askQuestionBean == null) {
      return;
    }
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("name", askQuestionBean.getQuestionTxt());
      SensorsTracker.getInstance().trackHealthcareShow(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
