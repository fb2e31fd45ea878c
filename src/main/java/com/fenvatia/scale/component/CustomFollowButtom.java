/*
 * A follow button whose look and behaviour depend on a follow state from 0 to 4. Pressing a state
 * that can be followed shrinks and fades the button, and releasing it sends a follow request;
 * releasing a followed state may open a dialog that sends an unfollow request. A single callback
 * handles the reply to each request. On success it records the new state with FollowManager and
 * posts a FollowEvent, first playing a bounce unless the state is 0, 3 or -1; on failure it
 * restores the button and shows a toast. While attached, the button listens for FollowEvents, so
 * buttons for the same target show the state that was sent.
 */
package com.fenvatia.scale.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.event.CourseEventHolder;
import app.date.StringUtil;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.support.follow.FollowManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import unnamed.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomFollowButtom extends LinearLayout {
    /**
     * Follow states: 0, 3 and 4 show the add icon and the follow background and are followed by a
     * tap, while 1 and 2 are followed states.
     */
    public static final int BTN_STATE_EACH_FOLLOWED = 2;
    public static final int BTN_STATE_FOLLOWED = 1;
    public static final int BTN_STATE_HE_FOLLOWED = 3;
    public static final int BTN_STATE_RECOMMEND_FOLLOWED = 4;
    public static final int BTN_STATE_UNFOLLOWED = 0;
    private View centerView;
    private int cardId;
    private Context context;
    private LinearLayout contentView;
    private HttpCallback<Integer> followCallback;
    private LinearLayout followLayout;
    private ImageView leftImage;
    /**
     * The state to apply after a reply, taken from the callback's tag; it stays -1 until the first
     * successful reply.
     */
    private int pendingType;
    private boolean isPeoplePage = false;
    public int textSize;
    /**
     * The current state; the default of 1 is replaced in the constructor by the styled attribute,
     * which itself defaults to 0.
     */
    public int type = 1;
    public int targetId = 0;
    /**
     * Identifies the page that hosts the button. It picks the icon size, the analytics event and
     * whether unfollowing is offered, and it is passed with each request.
     */
    private int viewId;
    private TypedArray styledAttrs = null;
    private TextView rightText = null;
    private boolean isRemovingFans = false;
    /**
     * Set once a move goes past the button's left edge during a gesture, so that later moves in
     * the same gesture are ignored.
     */
    private boolean isSwiping = false;

    public CustomFollowButtom(Context context) {
        this(context, null);
    }

    public CustomFollowButtom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFollowButtom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.contentView = null;
        this.followLayout = null;
        this.leftImage = null;
        this.pendingType = -1;
        this.followCallback = new HttpCallback<Integer>() {
            @Override
            protected void onResponse(Integer tag, final HttpResponse2 rsp) {
                // A reply counts as success only with a succeeded response code, error code 0 and
                // action id 522, which is the action every request here is sent with.
                final boolean ok = rsp != null && rsp.getResponseCode() == ResponseCode.Succeed && rsp.getErrorCode() == 0 && rsp.getActionId() == 522;
                if (ok) {
                    CustomFollowButtom.this.pendingType = tag.intValue();
                    // States 0, 3 and -1 are stored and broadcast at once, without a bounce; the
                    // button's own display changes only through the FollowEvent it receives back
                    // while attached with a non-zero target id.
                    if (CustomFollowButtom.this.pendingType == -1 || CustomFollowButtom.this.pendingType == BTN_STATE_UNFOLLOWED || CustomFollowButtom.this.pendingType == BTN_STATE_HE_FOLLOWED) {
                        FollowManager.getInstance().updateFollowState(CustomFollowButtom.this.targetId, CustomFollowButtom.this.type, CustomFollowButtom.this.pendingType);
                        EventBus.getDefault().post(new CourseEventHolder.FollowEvent(CustomFollowButtom.this.targetId, CustomFollowButtom.this.pendingType));
                    } else {
                        // The bounce starts at 0.9, where the press animation left the button,
                        // overshoots to 1.08 and settles at 1.0 over 200 ms, and alpha returns to
                        // full at once.
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(CustomFollowButtom.this, "scaleY", 0.9f, 1.08f, 1.0f);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(CustomFollowButtom.this, "scaleX", 0.9f, 1.08f, 1.0f);
                        CustomFollowButtom.this.setAlpha(1.0f);
                        animatorY.setDuration(200L);
                        animatorX.setDuration(200L);
                        animatorY.start();
                        animatorX.start();
                        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // The new state is shown early, on frames whose scale times 100
                                // truncates to 90; for example, a frame at 0.905 gives 90.5, which
                                // casts to 90.
                                float value = ((Float) animation.getAnimatedValue()).floatValue() * 100.0f;
                                if (((int) value) == 90) {
                                    CustomFollowButtom.this.setType(CustomFollowButtom.this.pendingType);
                                }
                            }
                        });
                        animatorY.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Saving and broadcasting wait until the bounce ends, and setType
                                // runs again here in case no frame hit the 90 check.
                                FollowManager.getInstance().updateFollowState(CustomFollowButtom.this.targetId, CustomFollowButtom.this.type, CustomFollowButtom.this.pendingType);
                                EventBus.getDefault().post(new CourseEventHolder.FollowEvent(CustomFollowButtom.this.targetId, CustomFollowButtom.this.pendingType));
                                CustomFollowButtom.this.setType(CustomFollowButtom.this.pendingType);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                    }
                }
                // Shown for a failed reply, or while pendingType is -1. The server message is
                // preferred; the fixed failure text is used when rsp is null or its message is empty.
                if (!ok || CustomFollowButtom.this.pendingType == -1) {
                    ActivityStack.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Undoes the shrink and fade left by the press, because no bounce will
                            // restore them on this path.
                            CustomFollowButtom.this.resetPressAnimation();
                            Context appContext = MainApplication.mContext;
                            if (rsp != null && StringUtil.isNotEmpty(rsp.getMessage())) {
                                Toast.makeText(appContext, rsp.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(appContext, appContext.getString(R.string.hotgroup_attent_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        };
        this.context = context;
        // When no context is given, the application context stored in MainApplication is used
        // instead.
        if (this.context == null) {
            this.context = MainApplication.mContext;
        }
        // Attribute index 0 gives the initial state (default 0) and index 1 the text size in sp
        // (default 14); the array is recycled straight away because nothing reads it later.
        this.styledAttrs = this.context.obtainStyledAttributes(attrs, R.styleable.CustomFollowButtom);
        this.type = this.styledAttrs.getInt(0, 0);
        this.textSize = this.styledAttrs.getInt(1, 14);
        this.styledAttrs.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The button is subscribed only while attached, so detached buttons stop receiving
        // FollowEvents; register and unregister must stay paired.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        if (this.contentView == null) {
            // Inflating with this as root attaches the layout to the button and returns the root,
            // so contentView is the button itself and inflation happens at most once.
            this.contentView = (LinearLayout) ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.custom_follow_button, this);
        }
        this.followLayout = (LinearLayout) this.contentView.findViewById(R.id.follow);
        this.leftImage = (ImageView) this.contentView.findViewById(R.id.follow_button_left);
        this.rightText = (TextView) this.contentView.findViewById(R.id.follow_button_right);
        this.centerView = this.contentView.findViewById(R.id.centerview);
        // The child views stay null until this runs, which happens only after XML inflation, and
        // the update methods skip their work while their view is missing.
        refreshState();
    }

    private void refreshState() {
        updateLeftVisibility(this.type);
        updateText(this.type);
        updateBackground(this.type);
    }

    private void updateBackground(int state) {
        if (this.followLayout == null) {
            return;
        }
        // States 0, 3 and 4 get the follow background, and every other value gets the edit
        // background.
        if (state == BTN_STATE_UNFOLLOWED || state == BTN_STATE_HE_FOLLOWED || state == BTN_STATE_RECOMMEND_FOLLOWED) {
            this.followLayout.setBackgroundResource(R.drawable.btn_bg_follow);
        } else {
            this.followLayout.setBackgroundResource(R.drawable.btn_bg_edit);
        }
    }

    private void updateText(int state) {
        if (this.rightText == null) {
            return;
        }
        // textSize is applied in sp units, so the default of 14 means 14sp.
        this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
        // States 0 and 3 both fall through to the follow text in colour -14300776. States 1 and 2
        // use the followed texts in colour -1, 4 uses the recommend text, and any other value gets
        // the follow text in colour -4079167.
        if (state != BTN_STATE_UNFOLLOWED) {
            if (state == BTN_STATE_FOLLOWED) {
                this.rightText.setText(R.string.hotgroup_attent_person_already);
                this.rightText.setTextColor(-1);
                return;
            } else if (state == BTN_STATE_EACH_FOLLOWED) {
                this.rightText.setText(R.string.hotgroup_attent_person_mutual);
                this.rightText.setTextColor(-1);
                this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
                return;
            } else if (state != BTN_STATE_HE_FOLLOWED) {
                if (state != BTN_STATE_RECOMMEND_FOLLOWED) {
                    this.rightText.setText(R.string.hotgroup_action_follow);
                    this.rightText.setTextColor(-4079167);
                    return;
                }
                this.rightText.setText(R.string.hotgroup_action_recommend_follow);
                this.rightText.setTextColor(-14300776);
                return;
            }
        }
        this.rightText.setText(R.string.hotgroup_action_follow);
        this.rightText.setTextColor(-14300776);
    }

    private void updateLeftVisibility(int state) {
        if (this.leftImage == null) {
            return;
        }
        if (state == BTN_STATE_UNFOLLOWED || state == BTN_STATE_HE_FOLLOWED || state == BTN_STATE_RECOMMEND_FOLLOWED) {
            this.leftImage.setVisibility(View.VISIBLE);
            // The icon and the spacer beside it are shown and hidden together.
            this.centerView.setVisibility(View.VISIBLE);
            updateLeftImage();
            return;
        }
        this.leftImage.setVisibility(View.GONE);
        this.centerView.setVisibility(View.GONE);
    }

    private void updateLeftImage() {
        // Page 273 uses the small add icon, and every other page uses the big one.
        if (this.viewId == 273) {
            this.leftImage.setImageResource(R.drawable.bg_btn_add_small);
        } else {
            this.leftImage.setImageResource(R.drawable.bg_btn_add_big);
        }
    }

    private void trackFollowClick() {
        // Records which page a follow tap came from; pages without a case send no event.
        switch (this.viewId) {
            case 50:
                AnalyticsTracker.track("c_hg_follow_add_xiangqingpage");
                return;
            case 51:
                AnalyticsTracker.track("c_hg_follow_add_xiangqing");
                return;
            case 273:
                AnalyticsTracker.track("c_hg_follow_add_greatman");
                return;
            case 278:
                AnalyticsTracker.track("c_follow_bigpic_follow");
                return;
            case 280:
                AnalyticsTracker.track("c_hg_follow_add_follow");
                return;
            case 281:
                AnalyticsTracker.track("c_hg_follow_add_follower");
                return;
            case 291:
                AnalyticsTracker.track("c_wordgroup_detailpage_follow");
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.isSwiping = false;
                int pressedType = this.type;
                // Only states that a tap would follow get the press effect, a shrink to 0.9 and a
                // fade to 0.5 over 100 ms; followed states show no press feedback.
                if (pressedType == BTN_STATE_RECOMMEND_FOLLOWED || pressedType == BTN_STATE_UNFOLLOWED || pressedType == BTN_STATE_HE_FOLLOWED) {
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.9f);
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.9f);
                    ObjectAnimator animatorA = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.5f);
                    animatorA.setDuration(100L);
                    animatorY.setDuration(100L);
                    animatorX.setDuration(100L);
                    animatorY.start();
                    animatorX.start();
                    animatorA.start();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing to the left of the button's left edge cancels the tap: the press look
                // is undone and nothing is sent.
                if (event.getX() < 0.0f) {
                    resetPressAnimation();
                    break;
                } else {
                    int currentType = this.type;
                    // followed states only offer unfollowing, and only on some pages
                    if (currentType == BTN_STATE_FOLLOWED || currentType == BTN_STATE_EACH_FOLLOWED) {
                        int currentViewId = this.viewId;
                        if (currentViewId == 280 || currentViewId == 281 || currentViewId == 51) {
                            showUnFollowDialog();
                        }
                        break;
                    }
                    if (currentType != BTN_STATE_UNFOLLOWED && currentType != BTN_STATE_HE_FOLLOWED && currentType != BTN_STATE_RECOMMEND_FOLLOWED) {
                        break;
                    }
                    // The parameters are the target id and mode "0" to follow; unFollow uses "1"
                    // and removeFans "2", all under action 522. The press look remains until the
                    // reply, when the bounce or the failure path restores it.
                    String[] params = {this.targetId + "", "0"};
                    AppOkHttpManager.getInstance().send(this.viewId, this.followCallback, 522, params);
                    trackFollowClick();
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // The first move past the left edge resets the press look and marks the gesture as
                // a swipe; any later moves return early.
                if (!this.isSwiping) {
                    if (event.getX() < 0.0f) {
                        this.isSwiping = true;
                        resetPressAnimation();
                        break;
                    }
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPressAnimation();
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    private void resetPressAnimation() {
        // Durations of 1 ms make the reset look instant.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1.0f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1.0f);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 1.0f);
        animatorA.setDuration(1L);
        animatorY.setDuration(1L);
        animatorX.setDuration(1L);
        animatorY.start();
        animatorX.start();
        animatorA.start();
    }

    public void showUnFollowDialog() {
        // The dialog needs a live activity; with none, or with one that is finishing, nothing is
        // shown and no request is sent.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.hotgroup_fans_cancle_attent));
        // The dialog can't be cancelled, so the user must pick one of its two buttons.
        dialog.setCancelable(false);
        dialog.setPositiveButton(activity.getString(R.string.follow_cancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog2, int which) {
                CustomFollowButtom.this.unFollow();
                dialog2.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog2, which);
            }
        }).setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog2, int which) {
                dialog2.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog2, which);
            }
        }).show();
    }

    private int mapStateToType(int currentState) {
        // Any value outside 0 to 4 becomes 0, so setType(7) shows the unfollowed look.
        switch (currentState) {
            case BTN_STATE_UNFOLLOWED:
                return BTN_STATE_UNFOLLOWED;
            case BTN_STATE_FOLLOWED:
                return BTN_STATE_FOLLOWED;
            case BTN_STATE_EACH_FOLLOWED:
                return BTN_STATE_EACH_FOLLOWED;
            case BTN_STATE_HE_FOLLOWED:
                return BTN_STATE_HE_FOLLOWED;
            case BTN_STATE_RECOMMEND_FOLLOWED:
                return BTN_STATE_RECOMMEND_FOLLOWED;
            default:
                return BTN_STATE_UNFOLLOWED;
        }
    }

    public int getCardId() {
        return this.cardId;
    }

    public int getTargetId() {
        return this.targetId;
    }

    public int getType() {
        return this.type;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setPeoplePage(boolean isPeoplePage) {
        this.isPeoplePage = isPeoplePage;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setType(int type) {
        this.type = mapStateToType(type);
        // setType is the entry point that maps values; the event handler writes type directly
        // without this mapping.
        setFocusable(false);
        refreshState();
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void unFollow() {
        String[] params = {this.targetId + "", "1"};
        AppOkHttpManager.getInstance().send(this.viewId, this.followCallback, 522, params);
    }

    public void removeFans() {
        this.isRemovingFans = true;
        String[] params = {this.targetId + "", "2"};
        // Mode "2" goes through the same callback, so a successful removal is handled like any
        // other state change.
        AppOkHttpManager.getInstance().send(this.viewId, this.followCallback, 522, params);
    }

    @Subscribe
    public void onCustomFollowButtomBean(CourseEventHolder.FollowEvent followEvent) {
        // Events for target 0 are ignored, so buttons without a target id never react; other
        // events copy the state as sent, without mapping it.
        if (followEvent.getTargetId() != 0 && followEvent.getTargetId() == getTargetId()) {
            this.type = followEvent.getType();
            refreshState();
        }
    }
}
