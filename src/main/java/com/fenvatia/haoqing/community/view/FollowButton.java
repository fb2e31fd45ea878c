/*
 * A follow toggle for either a user or a topic. A user is bound through onResult and a topic
 * through bind; each stores the current follow status, the target and a numeric source type that
 * picks colours, backgrounds and which drawing path runs. A click first checks for the visitor
 * account and repeated taps. It then either asks for confirmation when already followed or sends
 * the opposite state at once. A successful response updates followStatus, posts an EventBus event,
 * redraws the button and notifies the FollowChangeListener, so followStatus is the state every
 * path reads and writes.
 */
package com.fenvatia.haoqing.community.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.util2.ClickInterceptListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.date.StringUtil;

import app.callback3.ResultCallback2;

import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.ui.ActivityStack;

public class FollowButton extends FrameLayout implements View.OnClickListener, ResultCallback2 {

  /**
   * Follow state: 1 is drawn as followed and 2 with the bbs_follow_mutual text. For source types 7
   * and 8 a value of 3 also occurs and is drawn like 0, with the plain follow text.
   */
  private int followStatus;
  private String userId;
  /**
   * Topic id used by followUser. bind hides the whole view when it is zero or negative.
   */
  private int targetId;

  private TextView statusText;
  private ProgressBar loadingBar;
  private FrameLayout followContainer;

  private int followedBackground;
  private int unfollowBackground;

  private int followedTextColor;
  private int unfollowTextColor;
  /**
   * Selects styling in bind and onResult, whether loading swaps the label for a spinner, which
   * animation file plays and which analytics label is sent.
   */
  private int sourceType;
  private String momentCode;
  /**
   * Value given to setTag, forwarded in the user-follow EventBus event.
   */
  private Object tagValue;
  private CommunityRepository followApi;
  private LottieAnimationView animView;
  private FollowChangeListener followChangeListener;

  @Inject
  public FollowButton(@NonNull Context context) {
    this(context, null);
  }

  public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Only source types 7, 8 and 9 swap the label for the spinner while a request runs. For every
   * other type this does nothing.
   */
  private void applyLoadingState(boolean isLoading) {
    if (sourceType == 9 || sourceType == 7 || sourceType == 8) {
      statusText.setVisibility(isLoading ? GONE : VISIBLE);
      loadingBar.setVisibility(isLoading ? VISIBLE : GONE);
    }
  }

  /**
   * Topic binding. Type 12 swaps in a different followed background and white text before
   * refreshView, and since 12 is in refreshView's stay-visible list, a followed topic still shows
   * its button.
   */
  public void bind(int followStatus, int targetId, int sourceType) {
    if (targetId <= 0) {
      setVisibility(GONE);
      return;
    }
    this.followStatus = followStatus;
    this.targetId = targetId;
    this.sourceType = sourceType;
    if (sourceType == 12) {
      followedBackground = R.drawable.shape_bbs_follow_status_no3;
      followedTextColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);
    }
    refreshView(followStatus, false);
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.bbs_custom_follow_btn, this);
    statusText = findViewById(R.id.tv_follow_status);
    loadingBar = findViewById(R.id.pb_loading);
    followContainer = findViewById(R.id.fl_follow);
    animView = findViewById(R.id.animView);
    followedBackground = R.drawable.shape_bbs_follow_status_yes1;
    unfollowBackground = R.drawable.shape_bbs_follow_status_no2;
    followedTextColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);
    unfollowTextColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);
    applyLoadingState(false);
    followContainer.setOnClickListener(this);
  }

  /**
   * Used only for list types 7 and 8, where the button stays visible after following. Example:
   * status 3 falls to the last branch and gets the unfollowed style.
   */
  private void applyStateStyle(int followStatus) {
    if (followStatus == 2) {
      statusText.setTextColor(followedTextColor);
      statusText.setText(getResources().getString(R.string.bbs_follow_mutual));
      followContainer.setBackgroundResource(followedBackground);
    } else if (followStatus == 1) {
      statusText.setTextColor(followedTextColor);
      statusText.setText(getResources().getString(R.string.bbs_follow_ready));
      followContainer.setBackgroundResource(followedBackground);
    } else {
      statusText.setTextColor(unfollowTextColor);
      statusText.setText(getResources().getString(R.string.bbs_follow));
      followContainer.setBackgroundResource(unfollowBackground);
    }
  }

  /**
   * Toggles following of userId. A current status of 1 sends state 0 and anything else sends 1;
   * for example, a click on status 0 sends 1.
   */
  private void unfollowUser(int finalStatus) {
    int state = 0;
    if (finalStatus == 1) {
      state = 0;
    } else {
      state = 1;
    }
    // Copied into an effectively final local so the observer below can read it.
    int finalStatus1 = state;
    applyLoadingState(true);
    if (followApi == null) {
      followApi = new CommunityRepository();
    }
    followApi.followUser2(userId, state).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(getContext()) {

      @Override
      public void onNext(HttpResponse response) {
        super.onNext(response);

        applyLoadingState(false);

        // A null response or result leaves followStatus and the view unchanged. The spinner has
        // already been reset above.
        if (response == null || response.getResult() == null) {
          return;
        }

        trackFollow(finalStatus1, "" + userId);

        // Type 11 skips the broadcast. Other types announce which user changed, along with
        // tagValue and momentCode.
        if (sourceType != 11) {
          EventBus.getDefault().post(new CommunityDataHolder.ResultItem(finalStatus1, "" + userId, tagValue, momentCode));
        }

        // List rows keep the mutual relation: following from 3 gives 2 and otherwise 1, while
        // unfollowing from 2 gives 3 and otherwise 0. Other types store the sent state directly
        // and refresh with animation.
        if (sourceType == 7 || sourceType == 8) {
          if (finalStatus1 == 1) {
            if (followStatus == 3) {
              followStatus = 2;
            } else {
              followStatus = 1;
            }
          } else {
            if (followStatus == 2) {
              followStatus = 3;
            } else {
              followStatus = 0;
            }
          }
          applyStateStyle(followStatus);
        } else {
          followStatus = finalStatus1;
          refreshView(followStatus, true);
        }

        if (followChangeListener != null) {
          followChangeListener.onFollowChanged(followStatus);
        }
      }

      @Override
      public void onError(Throwable e) {
        // On failure only the spinner is reset; followStatus keeps its old value.
        super.onError(e);
        applyLoadingState(false);
      }
    });
  }

  /**
   * Toggles following of topic targetId with the same rule (1 sends 0, anything else sends 1),
   * then posts Point2, stores the sent state and redraws without animation.
   */
  private void followUser(int finalStatus) {
    int state = 0;
    if (finalStatus == 1) {
      state = 0;
    } else {
      state = 1;
    }
    int finalStatus1 = state;
    applyLoadingState(true);
    if (followApi == null) {
      followApi = new CommunityRepository();
    }
    followApi.followTopic2(targetId, state).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(getContext()) {

      @Override
      public void onNext(HttpResponse response) {
        super.onNext(response);
        applyLoadingState(false);
        if (response == null || response.getResult() == null) {
          return;
        }

        EventBus.getDefault().post(new CommunityDataHolder.Point2(targetId, finalStatus1));
        followStatus = finalStatus1;
        refreshView(followStatus, false);
        if (followChangeListener != null) {
          followChangeListener.onFollowChanged(followStatus);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        applyLoadingState(false);
      }
    });
  }

  /**
   * Status 1 keeps the button visible in the followed style only for types 9, 11 and 12. Other
   * types either play a Lottie animation and then hide the whole view, or hide it at once. Any
   * other status, including 2 and 3, shows the follow label in the unfollowed style.
   */
  private void refreshView(int followStatus, boolean needAnim) {
    if (followStatus == 1) {
      if (sourceType == 9 || sourceType == 11 || sourceType == 12) {
        setVisibility(VISIBLE);
        statusText.setText(getResources().getString(R.string.bbs_follow_ready));
        followContainer.setBackgroundResource(followedBackground);
        statusText.setTextColor(followedTextColor);
      } else {
        if (needAnim) {
          animView.setVisibility(View.VISIBLE);
          animView.setImageAssetsFolder("images");
          // Types 0, 1 and 2 use a different animation file from all other types. The asset folder
          // and file are both set before playAnimation.
          if (sourceType == 1 || sourceType == 0 || sourceType == 2) {
            animView.setAnimation("lottie_social_attention.json");
          } else {
            animView.setAnimation("lottie_social_attention_bg.json");
          }
          animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // The listener removes itself on end or cancel, so listeners added by later follows do
            // not pile up on animView.
            @Override
            public void onAnimationEnd(Animator animator) {
              hideView(followStatus);
              animView.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
              hideView(followStatus);
              animView.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
          });
          // The button face is hidden while the animation plays in its place. hideView restores it
          // while hiding the outer view, so a later showing starts with the face visible.
          followContainer.setVisibility(GONE);
          animView.playAnimation();
        } else {
          setVisibility(GONE);
        }
      }
    } else {
      setVisibility(VISIBLE);
      statusText.setText(getResources().getString(R.string.bbs_follow));
      followContainer.setBackgroundResource(unfollowBackground);
      statusText.setTextColor(unfollowTextColor);
    }
  }

  private void hideView(int followStatus) {
    animView.setVisibility(GONE);
    followContainer.setVisibility(VISIBLE);
    setVisibility(GONE);
  }

  @Override
  public void onResult(int followStatus, String userId, int sourceType) {
    // An empty id, or one equal to the stored id of the logged-in user, hides the button and
    // stores nothing, so no button is shown for the current user.
    if (StringUtil.isNullOrEmpty(userId) || userId.equals(UserInfoUtil.getInstance().getStoredUId() + "")) {
      setVisibility(GONE);
    } else {
      this.followStatus = followStatus;
      this.userId = userId;
      this.sourceType = sourceType;
      // These types switch the unfollowed style to the shape_bbs_follow_status_no1 background and
      // skin_new_theme_blue text. The change stays in the fields for every later redraw.
      if (sourceType == 1 || sourceType == 0 || sourceType == 10 || sourceType == 2 || sourceType == 13) {
        unfollowBackground = R.drawable.shape_bbs_follow_status_no1;
        unfollowTextColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue);
      }

      if (sourceType == 7 || sourceType == 8) {
        // 关注列表 & 粉丝列表特殊处理
        setVisibility(VISIBLE);
        applyStateStyle(followStatus);
      } else {
        refreshView(followStatus, false);
      }
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // 游客账号
    if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
      new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
        @Override
        public void onValidClick(View view) {

        }
      }.onClick(null);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // Gates repeated taps by view id. A refused tap is only tracked.
    boolean canClick = TouchAreaHelper.tryAcquireDefault(v.getId());
    if (!canClick) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // For list types 7 and 8 the status collapses to followed (1 or 2) or not. For example, status
    // 2 becomes 1 and leads to the unfollow confirmation.
    int followStatus = 0;
    if (sourceType == 7 || sourceType == 8) {
      followStatus = (this.followStatus == 2 || this.followStatus == 1) ? 1 : 0;
    } else {
      followStatus = this.followStatus;
    }

    // 如果是话题详情
    if (sourceType == 12) {
      // Topic clicks run before the userId check because bind never sets userId. An
      // already-followed topic asks for confirmation first.
      if (followStatus == 1) {
        // 取消关注话题提示框
        confirmFollow(followStatus);
      } else {
        // 关注话题
        followUser(followStatus);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }

    // User clicks need a userId from onResult; without one the click is only tracked.
    if (StringUtil.isNullOrEmpty(userId)) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }

    if (followStatus == 1) {
      // 取消关注提示框
      confirmUnfollow(followStatus);
    } else {
      // 直接加关注
      unfollowUser(followStatus);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Shows a yes/no dialog on the top activity and sends the change only on yes. With no activity,
   * or one that is finishing, the click does nothing.
   */
  private void confirmUnfollow(int finalStatus) {
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    final YmDialogYesNo dialog = new YmDialogYesNo(activity, activity.getString(com.fenvatia.haoqing.base.view.R.string.prompt),
        activity.getString(R.string.bbs_cancel_follow_dialog_mes));
    dialog.setBtnYesText(activity.getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
      unfollowUser(finalStatus);
      dialog.dismiss();
      SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }).setBtnNoText(activity.getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog1, which) -> {
      dialog.dismiss();
      SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    });
    dialog.show();
  }

  /**
   * Same dialog flow for the topic path, with the topic cancel message, calling followUser on yes.
   */
  private void confirmFollow(int finalStatus) {
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    final YmDialogYesNo dialog = new YmDialogYesNo(activity, activity.getString(com.fenvatia.haoqing.base.view.R.string.prompt),
        activity.getString(R.string.topic_detail_cancel_follow));
    dialog.setBtnYesText(activity.getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
      followUser(finalStatus);
      dialog.dismiss();
      SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }).setBtnNoText(activity.getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog1, which) -> {
      dialog.dismiss();
      SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    });
    dialog.show();
  }

  public void setFollowChangeListener(FollowChangeListener followChangeListener) {
    this.followChangeListener = followChangeListener;
  }

  public void setMomentCode(String code) {
    this.momentCode = code;
  }

  /**
   * Stores the value in tagValue, which unfollowUser sends in its ResultItem event.
   */
  @Override
  public void setTag(Object tagValue) {
    this.tagValue = tagValue;
  }

  public interface FollowChangeListener {
    void onFollowChanged(int currentStatus);
  }

  /**
   * Runs after a successful user follow change. It maps sourceType to a fixed label, with unlisted
   * types getting the default, and reports a follow when currentStatus is 1 and a cancel
   * otherwise. Both reports carry "dynamic" plus momentCode, or an empty string when momentCode is
   * empty.
   */
  private void trackFollow(int currentStatus, String targetUserId) {
    String source;
    switch (sourceType) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 10:
        // 动态
        source = "动态";
        break;
      case 9:
        // 个人主页
        source = "个人主页";
        break;
      case 7:
        // 个人粉丝列表
        source = "个人粉丝列表";
        break;
      case 8:
        // 个人关注列表
        source = "个人关注列表";
        break;
      case 6:
        // 图片
        source = "图片";
        break;
      case 11:
        // 推荐用户
        source = "推荐用户";
        break;
      default:
        source = "其他";
        break;
    }

    String[] stringSafe = {"dynamic", StringUtil.defaultIfEmpty(momentCode, "")};
    if (currentStatus == 1) {
      SensorsTracker.getInstance()
          .trackClickFollowUser(source, targetUserId, stringSafe);
    } else {
      SensorsTracker.getInstance()
          .trackCancelFollowUser(targetUserId, stringSafe);
    }
  }
}
