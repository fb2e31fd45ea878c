/*
 * Follow button that sends follow and unfollow requests for a topic or for a user. A topic is
 * bound with bindFollowState and a numeric target id and sent through CommunityApi.followTopic; a
 * user is bound with bindUser and a user id string and sent through followUser. A click runs
 * onClick, which turns away visitors and rejected clicks, works out the state to act on, asks for
 * confirmation in a ConfirmDialog when that state is 1, and then sends the request. On a non-null
 * result the success handler posts an EventBus event, stores the new followState, redraws through
 * updateFollowUi or updateStatusText and calls the FollowChangeListener. The pageType given at
 * bind time selects colours, backgrounds, loading display, dialog text, state mapping and tracking
 * labels.
 */
package com.fenvatia.scale.ui.activity.community.view;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.scale.ui.activity.community.CommunityEvent;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.StringUtils;

/**
 * 动态 和 个人主页 关注按钮
 */
public class FollowButton extends FrameLayout implements View.OnClickListener{

    /**
     * Every exit path reports the click to SensorsDataAutoTrackHelper just before returning, so
     * any new early return needs the same call.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 游客需先登录
        if(UserManager.getInstance().getCurrentUser().getUserId() == 199999999){
            // The interceptor's onNotIntercepted is empty, so for this user id nothing beyond the
            // interceptor runs.
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onNotIntercepted(View v) {
                }
            }.intercept(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks that ClickUtils rejects for this view id end here without a request.
        if (!ClickUtils.isValidClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int targetFollowState = followState;
        // Lists 7 and 8 use four states: 1 and 2 both count as followed (target 1), while 0 and 3
        // count as not followed (target 0). Example: state 2 gives target 1, so the unfollow
        // dialog appears.
        if (pageType == 7 || pageType == 8) {
            if (followState == 2 || followState == 1) {
                targetFollowState = 1;
            } else {
                targetFollowState = 0;
            }
        }

        // Type 12 is the topic path and works from targetId, so it is handled before the userId
        // check below; it confirms with the topic wording before unfollowing.
        if (pageType == 12) {
            if (targetFollowState == 1) {
                showUnfollowDialog(targetFollowState);
            } else {
                sendFollowRequest(targetFollowState);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (StringUtils.isEmpty(userId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Target 1 means the user is currently followed, so the request will unfollow and is
        // confirmed first; a follow is sent at once.
        if (targetFollowState == 1) {
            //传递是否取消关注；0表示否；1表示是
            showCancelFollowDialog(targetFollowState);
        } else {
            sendFollowByUserId(targetFollowState);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Receives the stored followState after each successful request; on lists 7 and 8 this can be
     * any of 0 to 3.
     */
    public interface FollowChangeListener {
        void onFollowChanged(int newState); // 关注状态改变回调
    }

    public void setFollowChangeListener(FollowChangeListener listener) {
        this.listener = listener;
    }

    private TextView statusText;
    private ProgressBar loadingBar;
    private FrameLayout followLayout;
    private LottieAnimationView animationView;
    /**
     * Set by the bind call; styling, loading display, dialog choice, event posting and tracking
     * all branch on it.
     */
    private int pageType;
    private int targetId; // 目标id
    private int followState; // 关注状态
    private String userId;
    private FollowChangeListener listener; // 关注状态改变监听
    private CommunityApi followService; // 请求服务
    private int followBgRes;  // 已关注背景
    private int unfollowBgRes; // 未关注背景
    /**
     * Text colours for the followed and unfollowed looks; bind calls may replace the defaults set
     * in initView.
     */
    private int selectedTextColor;
    private int unselectedTextColor;
    private Object tagData; // 用于传递数据
    /**
     * Sent along in FollowUserEvent and as the value for the dynamic key in tracking, where it is
     * replaced by an empty string when unset.
     */
    private String momentCode;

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

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bbs_custom_follow_btn, this);
        statusText = findViewById(R.id.tv_follow_status);
        loadingBar = findViewById(R.id.pb_loading);
        followLayout = findViewById(R.id.fl_follow);
        animationView = findViewById(R.id.animView);
        followBgRes = R.drawable.shape_bbs_follow_status_yes1;
        unfollowBgRes = R.drawable.shape_bbs_follow_status_no2;
        selectedTextColor = getResources().getColor(R.color.menstrual_desc_color_50);
        unselectedTextColor = getResources().getColor(R.color.white);
        // pageType is still 0 here, so this call changes nothing visible; loading is only drawn
        // for types 7, 8 and 9.
        setLoading(false);
        followLayout.setOnClickListener(this);
    }

    // 设置加载状态
    private void setLoading(boolean isLoading) {
        // On other page types the button gives no loading feedback while a request runs.
        if (pageType == 9 ||
                pageType == 7 ||
                pageType == 8) {
            statusText.setVisibility(isLoading ? GONE : VISIBLE);
            loadingBar.setVisibility(isLoading ? VISIBLE : GONE);
        }

    }


    public void bindFollowState(int followState, int targetId, int pageType) {
        // A non-positive id hides the button and returns before any field is stored, so
        // followState, targetId and pageType keep their old values.
        if (targetId <= 0) {
            setVisibility(GONE);
            return;
        }
        this.followState = followState;
        this.targetId = targetId;
        this.pageType = pageType;
        // Topic type 12 swaps in a different followed background and white text for the followed
        // look.
        if (pageType == 12) {
            followBgRes = R.drawable.shape_bbs_follow_status_no3;
            selectedTextColor = getResources().getColor(R.color.white);
        }
        updateFollowUi(followState, false);

    }

    /**
     * 关注/取消关注
     */
    private void sendFollowRequest(int currentState) {
        // 当前已关注则取消关注，否则关注
        final int follow = currentState == 1 ? 0 : 1;
        // follow is the requested state: currentState 1 becomes 0 (unfollow) and any other value
        // becomes 1.
        setLoading(true);

        if (followService == null) {
            followService = new CommunityApi();
        }
        followService.followTopic(targetId, follow)
                .subscribe(new HttpResponseObserver<HttpResponse>(getContext()) {
                    @Override
                    public void onNext(HttpResponse HttpResponse) {
                        super.onNext(HttpResponse);
                        setLoading(false);
                        // A null response or result clears loading but leaves followState and the
                        // UI unchanged, with no event and no listener call.
                        if (HttpResponse == null || HttpResponse.getResult() == null) {
                            return;
                        }
                        org.greenrobot.eventbus.EventBus.getDefault()
                                .post(new CommunityEvent.TopicFollowEvent(targetId, follow));

                        // 更新状态并通知监听器
                        followState = follow;
                        // No animation on the topic path; because type 12 is excluded from hiding
                        // in updateFollowUi, a followed topic keeps showing the followed text.
                        updateFollowUi(followState, false);
                        if (listener != null) {
                            listener.onFollowChanged(followState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setLoading(false);
                    }
                });
    }

    public void setMomentCode(String momentCode) {
        this.momentCode = momentCode;
    }

    /**
     * Overridden without calling View.setTag, so the value lives only in tagData, is forwarded in
     * FollowUserEvent, and getTag does not return it.
     */
    @Override
    public void setTag(Object data) {
        this.tagData = data;
    }


    public void bindUser(int followState, String userId, int pageType) {
        // The ids are compared as strings, with the current user id appended to an empty string,
        // so the button hides on the user's own id and on an empty id, and nothing is stored.
        if (StringUtils.isEmpty(userId) || userId.equals(UserManager.getInstance().getCurrentUserId() + "")) {
            setVisibility(GONE);
            return;
        }
        this.followState = followState;
        this.userId = userId;
        this.pageType = pageType;
        // These types get a separate unfollowed background and blue text instead of white.
        if (pageType == 1 ||
                pageType == 0 ||
                pageType == 10 ||
                pageType == 2 ||
                pageType == 13) {
            unfollowBgRes = R.drawable.shape_bbs_follow_status_no1;
            unselectedTextColor = getResources().getColor(R.color.skin_new_theme_blue);
        }
        // Lists 7 and 8 keep the button visible in every state and show the three-way text; other
        // types go through updateFollowUi, which may hide it once followed.
        if (pageType == 7 ||
                pageType == 8) {
            setVisibility(VISIBLE);

            updateStatusText(followState);
        } else {
            updateFollowUi(followState, false);
        }

    }

    /**
     * Shows the mutual text for 2, the followed text for 1 and the follow text for any other
     * value, such as 0 or 3; visibility is not changed here.
     */
    private void updateStatusText(int follow) {
        if (follow == 2) {
            statusText.setTextColor(selectedTextColor);
            statusText.setText(getResources().getString(R.string.bbs_follow_mutual));
            followLayout.setBackgroundResource(followBgRes);
        } else if (follow == 1) {
            statusText.setTextColor(selectedTextColor);
            statusText.setText(getResources().getString(R.string.bbs_follow_ready));
            followLayout.setBackgroundResource(followBgRes);
        } else {
            statusText.setTextColor(unselectedTextColor);
            statusText.setText(getResources().getString(R.string.bbs_follow));
            followLayout.setBackgroundResource(unfollowBgRes);
        }
    }


    private void updateFollowUi(int follow, boolean showAnim) {
        // Only 1 counts as followed here; the values 2 and 3 are drawn only by updateStatusText.
        boolean isFollowed = (follow == 1);
        // Outside types 9, 11 and 12 a followed button does not stay on screen: without animation
        // it is hidden at once, and with animation it is hidden after the Lottie plays.
        if (isFollowed && pageType != 9 && pageType != 11 && pageType != 12) {
            //隐藏加关注 不展示已关注
            if (showAnim) {       // 动画
                animationView.setVisibility(VISIBLE);
                animationView.setImageAssetsFolder("images");
                // Types 0, 1 and 2 use one animation asset; every other type uses the one with a
                // background.
                if (pageType == 1 ||
                        pageType == 0 ||
                        pageType == 2) {
                    animationView.setAnimation("lottie_social_attention.json");
                } else {
                    animationView.setAnimation("lottie_social_attention_bg.json");
                }
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        onAnimationFinished(follow);
                        // The listener removes itself on end and on cancel, so repeated follows do
                        // not stack callbacks on the same LottieAnimationView.
                        animationView.removeAnimatorListener(this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        onAnimationFinished(follow);
                        animationView.removeAnimatorListener(this);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The static layout is hidden while the animation plays in its place.
                followLayout.setVisibility(GONE);
                animationView.playAnimation();
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(VISIBLE);
            if (isFollowed) {
                statusText.setText(getResources().getString(R.string.bbs_follow_ready));
                followLayout.setBackgroundResource(followBgRes);
                statusText.setTextColor(selectedTextColor);
            } else {
                statusText.setText(getResources().getString(R.string.bbs_follow));
                followLayout.setBackgroundResource(unfollowBgRes);
                statusText.setTextColor(unselectedTextColor);
            }
        }


    }

    private void onAnimationFinished(int follow) {
        animationView.setVisibility(GONE);
        // followLayout is made visible again before the whole view is hidden, so a later bind that
        // shows the view finds the layout in place.
        followLayout.setVisibility(VISIBLE);
        setVisibility(GONE);
    }

    private void sendFollowByUserId(int currentState) {
        // 当前已关注则取消关注，否则关注
        final int follow = currentState == 1 ? 0 : 1;
        // Same mapping as sendFollowRequest: currentState 1 gives follow=0, and anything else
        // gives follow=1.
        setLoading(true);
        if (followService == null) {
            followService = new CommunityApi();
        }
        followService.followUser(userId, follow)
                .subscribe(new HttpResponseObserver<HttpResponse>(getContext()) {
                    @Override
                    public void onNext(HttpResponse HttpResponse) {
                        super.onNext(HttpResponse);
                        setLoading(false);
                        if (HttpResponse == null || HttpResponse.getResult() == null) {
                            return;
                        }
                        // Tracking and the event run only for a non-null result; type 11 posts no
                        // FollowUserEvent.
                        trackFollowEvent(follow, userId + "");
                        if (pageType != 11) {
                            org.greenrobot.eventbus.EventBus.getDefault()
                                    .post(new CommunityEvent.FollowUserEvent(follow, userId + "", tagData, momentCode));
                        }


                        // Lists 7 and 8 keep the mutual pair. Following turns 3 into 2 and any
                        // other state into 1; unfollowing turns 2 into 3 and any other state into
                        // 0. Example: state 2 unfollowed becomes 3 and shows the plain follow
                        // text, and following again returns it to 2.
                        if (pageType == 7 || pageType == 8) {
                            if (follow == 1) {
                                if (followState == 3) {
                                    followState = 2;
                                } else {
                                    followState = 1;
                                }
                            } else {
                                if (followState == 2) {
                                    followState = 3;
                                } else {
                                    followState = 0;
                                }
                            }
                            updateStatusText(followState);
                        } else {
                            // 更新状态
                            followState = follow;
                            // Other types animate on success, so a new follow on types outside 9,
                            // 11 and 12 plays the Lottie and then hides the button.
                            updateFollowUi(followState, true);
                        }
                        // 通知监听器
                        if (listener != null) {
                            listener.onFollowChanged(followState);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setLoading(false);
                    }
                });
    }

    private void showCancelFollowDialog(final int isCancel) {
        Activity currentAvtivity = ActivityStack.getInstance().getCurrentActivity();
        // With no current activity, or one that is finishing, no dialog is shown and the click
        // sends nothing.
        if (currentAvtivity == null || currentAvtivity.isFinishing()) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(currentAvtivity,
                currentAvtivity.getString(R.string.course_delect_dialog_title),
                currentAvtivity.getString(R.string.bbs_cancel_follow_dialog_mes));
        dialog.setPositiveButton(currentAvtivity.getString(R.string.sure),
                (dialog1, which) -> {
                    // isCancel is the target state 1, so sendFollowByUserId turns it into an
                    // unfollow request; the dialog is dismissed after the request starts.
                    sendFollowByUserId(isCancel);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1,which);
                }).setNegativeButton(currentAvtivity.getString(R.string.cancel),
                (dialog1, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1,which);
                });
        dialog.show();
    }

    /**
     * Same flow as showCancelFollowDialog, but with topic wording; confirming calls
     * sendFollowRequest, which works on targetId.
     */
    private void showUnfollowDialog(final int isCancel) {
        Activity currentAvtivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentAvtivity == null || currentAvtivity.isFinishing()) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(currentAvtivity,
                currentAvtivity.getString(R.string.course_delect_dialog_title),
                currentAvtivity.getString(R.string.topic_detail_cancel_follow));
        dialog.setPositiveButton(currentAvtivity.getString(R.string.sure),
                (dialog1, which) -> {
                    sendFollowRequest(isCancel);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1,which);
                }).setNegativeButton(currentAvtivity.getString(R.string.cancel),
                (dialog1, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1,which);
                });
        dialog.show();
    }


    private void trackFollowEvent(int follow, String id) {
        // Types not listed below, such as 12 and 13, keep this default label.
        String entrance = "其他";
        switch (pageType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 10:
                entrance = "动态";
                break;
            case 6:
                entrance = "图片";
                break;
            case 9:
                entrance = "个人主页";
                break;
            case 8:
                entrance = "个人关注列表";
                break;
            case 7:
                entrance = "个人粉丝列表";
                break;
            case 11:
                entrance = "推荐用户";
                break;
        }
        // Holds the key dynamic followed by momentCode, which becomes an empty string when unset.
        String[] paramKeyValues = new String[2];
        paramKeyValues[0] = "dynamic";
        paramKeyValues[1] = StringUtils.valueOrDefault(momentCode, "");

        // Only follows carry the entrance label; unfollows send just the id and the parameters.
        if (follow == 1) {
            SensorsTracker.getInstance().trackFollow(entrance, id, paramKeyValues);
        } else {
            SensorsTracker.getInstance().trackUnfollow(id, paramKeyValues);
        }
    }

}
