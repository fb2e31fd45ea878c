/*
 * Shows a swipeable pager of sign-in detail pages built from the integer ids passed in the launch
 * intent, with one comment input bar and a title bar whose background fades in as a page scrolls.
 * Static launch helpers pack the ids, start position and source code into the intent; onCreate
 * reads them into a SignDetailList and a pager adapter that shares one player item, then initView
 * wires the views and selects the start page. Each page change stops the old page's video,
 * refreshes the comment count and title fade, and starts the new video after a delay.
 * Comment-click and reply-delete EventBus events are forwarded to the visible page, and a
 * persisted counter steps through like, comment and share bubble tips, at most one between pauses.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import app.util7.KeyboardUtil;
import app.util7.StatusBarUtils;
import app.util7.ViewUtil;
import com.fenvatia.scale.common.TipManager;
import logging.AppLogger;
import com.fenvatia.scale.common.event.CreditEvents;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.module.sign.SignDetailList;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.prefs.BubblePrefs;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.player.BasePlayerItem;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.ReplyView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignDetailActivity extends FenvatiaBaseActivity implements SignDetailFragment.TitleAlphaListener {


    /**
     * Intent extra keys shared by every launch helper and read back in onCreate.
     */
    private static final String ID_LIST_KEY = "ids";
    private static final String POSITION_KEY = "position";
    private static final String FROM_KEY = "from";
    private static final String OTHER_USER_ID_KEY = "other_userid";
    public static final String IS_FROM_HEALTH_SIGN_IN_KEY = "IS_FROM_HEALTH_SIGN_IN_KEY";
    /**
     * Only the goActivity(Context, boolean, ...) helper puts this flag, so every other launch path
     * reads it as false.
     */
    public boolean isFromHealthSignIn;
    public static final String JUMP_TO_COMMENT = "jumo_to_comment";

    private final String TAG = "SignDetailActivity";

    private TipManager tipManager; // 气泡
    /**
     * Persisted tip step from BubblePrefs: 0 means no tip shown yet, 1 like shown, 2 comment
     * shown, 3 all done.
     */
    private int tipState;
    /**
     * Guards setTips so that only one tip is shown until onPause resets it.
     */
    private boolean tipShown;
    /**
     * True when the translucent status bar was enabled, which decides whether the title bar is
     * pushed down by the status bar height.
     */
    private boolean isImmersive;

    private SignDetailPagerAdapter pagerAdapter;

    private RelativeLayout titleView; // 标题栏
    public LinearLayout commentEtLl; // 输入栏
    private FrameLayout commentFl;
    private EditText commentEt; // 评论输入框
    private ViewPager viewPager;
    private View statusBgView;
    private int initialPosition;
    private int currentPosition;
    private View titleBgView;
    private ImageView titleBackIv;

    /**
     * Filled by a global layout listener, so it stays 0 until the title view is first laid out.
     */
    public float titleViewHeight;


    /**
     * Static, so it holds the source code of the most recently created instance and is shared by
     * all instances.
     */
    public static int curFrom;
    private int otherUserId; // 个人卡片看他人进入详情的UserId
    private SignDetailList signDetailList; // 签到详情列表
    private boolean jumpToComment;
    /**
     * Set once so the slide analytics event is sent at most once per activity.
     */
    private boolean hasSlid; // 是否滑动过详情,用于统计埋点
    private Fragment currentFragment;
    /**
     * Nulls itself when it runs, so onStop and onRestart only cancel or re-post it while the first
     * play is still pending.
     */
    private Runnable initialPlayRunnable;

    private ViewStub tipLikeStub;
    private ViewStub tipCommentStub;
    private ViewStub tipShareStub;
    private ReplyView replyView;

    /**
     * Opens at position 0 with source code 0.
     */
    public static void goActivity(Context context, Integer... ids) {
        goActivityAtPosition(context, 0, ids);
    }

    public static void goActivity(Context context, boolean isFromHealthSign, Integer... ids) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SignDetailActivity.class);
        ArrayList<Integer> list = new ArrayList<>();
        // The varargs ids are copied into an ArrayList because the intent extra needs that type.
        list.addAll(Arrays.asList(ids));
        intent.putIntegerArrayListExtra(ID_LIST_KEY, list);
        intent.putExtra(POSITION_KEY, 0);
        intent.putExtra(FROM_KEY, 0);

        // NEW_TASK lets a non-Activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IS_FROM_HEALTH_SIGN_IN_KEY, isFromHealthSign);
        context.startActivity(intent);
    }

    public static void goActivityAtPosition(Context context, int position, Integer... ids) {
        goActivityAtPositionAtFrom(context, 0, position, ids);
    }

    /**
     * Unlike the other helpers, this one adds no NEW_TASK flag, so the context is expected to be
     * an Activity.
     */
    public static void goActivityAtPositionAtFrom(Context context, int from, int position, Integer... ids) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SignDetailActivity.class);
        ArrayList<Integer> list = new ArrayList<>();
        list.addAll(Arrays.asList(ids));
        intent.putIntegerArrayListExtra(ID_LIST_KEY, list);
        intent.putExtra(POSITION_KEY, position);
        intent.putExtra(FROM_KEY, from);

        context.startActivity(intent);
    }

    /**
     * Result-returning launch; needs an Activity because only it can receive onActivityResult.
     */
    public static void goActivityAtPositionAtFromForResult(Activity context, int from, int position,int requestCode, Integer... ids) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SignDetailActivity.class);
        ArrayList<Integer> list = new ArrayList<>();
        list.addAll(Arrays.asList(ids));
        intent.putIntegerArrayListExtra(ID_LIST_KEY, list);
        intent.putExtra(POSITION_KEY, position);
        intent.putExtra(FROM_KEY, from);

        context.startActivityForResult(intent,requestCode);
    }

    // 进入详情并跳转到评论界面
    public static void goActivityToComment(Context context, int from, Integer... ids) {
        Intent intent = new Intent(context, SignDetailActivity.class);
        ArrayList<Integer> list = new ArrayList<>();
        list.addAll(Arrays.asList(ids));
        intent.putIntegerArrayListExtra(ID_LIST_KEY, list);
        intent.putExtra(POSITION_KEY, 0);
        intent.putExtra(FROM_KEY, from);
        intent.putExtra(JUMP_TO_COMMENT, true);
//        如果Context对象不是一个Activity，则在调用startActivity时需要添加        Intent.FLAG_ACTIVITY_NEW_TASK标记
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Used when viewing another user's card: the source code is fixed at 1 and the other user's id
     * goes to SignDetailList.
     */
    public static void goActivityAtPositionAtMyCard(Context context, int otherUserId, int position, Integer... ids) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SignDetailActivity.class);
        ArrayList<Integer> list = new ArrayList<>();
        list.addAll(Arrays.asList(ids));
        intent.putIntegerArrayListExtra(ID_LIST_KEY, list);
        intent.putExtra(POSITION_KEY, position);
        intent.putExtra(FROM_KEY, 1);
        intent.putExtra(OTHER_USER_ID_KEY, otherUserId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The body does not call super, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }



    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * One player item passed to the pager adapter; onStop calls stopAnyPlayback on it so that
     * playback stops for every page at once.
     */
    protected final BasePlayerItem playerCache = new BasePlayerItem(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData videoPlayer) {
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView reads layouts, because initView uses the result to size
        // the status area.
        isImmersive = ViewUtil.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_sign_detail);

        // Any exception during intent parsing is only printed, and initView still runs afterwards.
        try {
            ArrayList<Integer> ids = getIntent().getExtras().getIntegerArrayList(ID_LIST_KEY);
            jumpToComment = getIntent().getBooleanExtra(JUMP_TO_COMMENT, false);
            otherUserId = getIntent().getIntExtra(OTHER_USER_ID_KEY, 0);
            // A missing id list becomes an empty one, so the list and adapter are still built.
            if (ids == null) {
                ids = new ArrayList<>();
            }
            signDetailList = new SignDetailList(ids, otherUserId);
            pagerAdapter = new SignDetailPagerAdapter(getSupportFragmentManager(), signDetailList, jumpToComment, playerCache);

            initialPosition = getIntent().getIntExtra(POSITION_KEY, 0);
            curFrom = getIntent().getIntExtra(FROM_KEY, 0);
            isFromHealthSignIn = getIntent().getBooleanExtra(IS_FROM_HEALTH_SIGN_IN_KEY, false);
            currentPosition = initialPosition;
            initialPlayRunnable = new Runnable() {
                @Override
                public void run() {
                    initialPlayRunnable = null;
                    ((SignDetailFragment) pagerAdapter.getItem(initialPosition)).playVideo();
                }
            };
            // Plays the first page's video 700 ms after start, which gives the pager time to
            // create that fragment.
            ActivityStack.getInstance().getHandler().postDelayed(initialPlayRunnable, 700);

        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();


        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initView() {
        titleView = (RelativeLayout) findViewById(R.id.titleView);
        titleBgView = findViewById(R.id.titleBgView);
        statusBgView = findViewById(R.id.statusBgView);
        viewPager = (ViewPager) findViewById(R.id.sign_detail_vp);
        tipCommentStub = (ViewStub) findViewById(R.id.tip_comment);
        // In immersive mode the shadow area covers the title height plus the status bar, and the
        // title background is pushed down by the status bar height. Without it, only the title
        // height is used.
        if (isImmersive) {
            int top = StatusBarUtils.getStatusBarHeight(this);
            statusBgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.app_title_height) + top;
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleBgView.getLayoutParams();
            lp.topMargin = top;
            titleBgView.setLayoutParams(lp);
        } else {
            statusBgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.app_title_height);
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
        }
        titleBackIv = (ImageView) findViewById(R.id.title_back_iv);

        // Runs on every layout pass, so the stored height follows any later size change.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleViewHeight = titleView.getHeight();
            }
        });
        commentEtLl =  (LinearLayout) findViewById(R.id.commentEtLl);
        commentFl = (FrameLayout) findViewById(R.id.commentFl);
        commentEt = (EditText) findViewById(R.id.commentEt);
        // Enforces the display-width limit on every edit.
        commentEt.addTextChangedListener(commentWatcher);
        commentEtLl.setVisibility(View.VISIBLE);
        replyView = (ReplyView) findViewById(R.id.commentFl);


        viewPager.addOnPageChangeListener(pageChangeListener);
        // The listener is added before the adapter and current item are set. Its first call has
        // position equal to currentPosition, so it does not clear the input or stop a video.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPosition);
        updateCommentCount(initialPosition);
        // Gets the start page's current scroll value, which also registers this activity for its
        // later changes, and applies the matching title fade.
        updateTitleAlpha(((SignDetailFragment)pagerAdapter.getItem(initialPosition)).initTitleAlphaListener(this));
        tipState = BubblePrefs.getTipState();
        // A TipManager is built only while tips remain, so setTips returns at once when the stored
        // state is 3 or more.
        if (tipState < 3) {
            tipManager = new TipManager();
        }

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            AppLogger.debug(TAG, "onPageSelected" + position);
            // Only a real page change clears the typed comment, counts the first slide and stops
            // the previous page's video. A repeat call for the same page skips all of this.
            if (position != currentPosition) {
                commentEt.setText(""); // 清空评论
                if (!hasSlid) {
                    AnalyticsTracker.track("c_hg_xiangqing_slide");
                    hasSlid = true;
                }
                ((SignDetailFragment) pagerAdapter.getItem(currentPosition)).stopPlayVideo();
            }
            currentPosition = position;
            updateCommentCount(position);
            Fragment f = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (f != null && f instanceof SignDetailFragment) {
                SignDetailFragment signDetailFragment = (SignDetailFragment) f;
                float alpha = signDetailFragment.initTitleAlphaListener(SignDetailActivity.this);
                updateTitleAlpha(alpha);
                showReplyView();
                signDetailFragment.setIndex(position);
            } else {
                hideReplyView();
            }
            AppLogger.debug("" , "playVideo 视频界面切换了" + " 位置: " + position + " 旧位置："+ currentPosition);
            // Delay of 400 ms before playing the new page's video; the previous page's video was
            // already stopped above.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((SignDetailFragment) f).playVideo();
                }
            },400);

            currentFragment = f;

            // 提示最后一页
            if (position == pagerAdapter.getCount() - 1) {
                showToast(getString(R.string.hotgroup_detail_last_page));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    private void hideReplyView() {
        replyView.setVisibility(View.GONE);
    }

    private void showReplyView() {
        replyView.setVisibility(View.VISIBLE);
    }


    /**
     * Maps a fragment scroll value to a fade fraction from 0 to 1, with h standing for
     * titleViewHeight. With h = 100, alpha 150 gives v = 50 and fraction 0.5. Alpha 50 gives v =
     * -50 and fraction 1.5, clamped to 1. Alpha 100 (v = 0), alpha 0 (v = -100) and alpha 250 (v
     * clamped to 100) all give 0. Before layout h is 0, and any alpha of 0 or more gives 0.
     */
    private void updateTitleAlpha(float alpha) {
        float v = alpha - titleViewHeight;
        if (v > titleViewHeight) {
            v = titleViewHeight;
        }
        float fraction = (titleViewHeight - v) / titleViewHeight;
        if (v == 0 || v == -titleViewHeight) {
            fraction = 0;
        } else if (fraction >= 1) {
            fraction = 1;
        }

        // At fraction 0 the title background stays fully transparent and the status area goes back
        // to the shadow drawable.
        int bgColor = 0;
        if (fraction == 0) {
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
        } else {
            // ARGB blends: the title goes from transparent to opaque white, and the status area
            // from 0x99 to full alpha black. At 0.5 each is halfway.
            bgColor = (Integer) argbEvaluator.evaluate(fraction, 0, 0xffffffff);
            statusBgView.setBackgroundColor((Integer) argbEvaluator.evaluate(fraction, 0x99000000, 0xff000000));
        }
        findViewById(R.id.titleDevView).setAlpha(fraction);
        titleBgView.setBackgroundColor(bgColor);


        // Above half fade the alternate back icon is used, so the icon swaps as the title
        // background turns mostly white.
        if (fraction > 0.5) {
            titleBackIv.setImageResource(R.drawable.sign_detail_back_p);
        } else {
            titleBackIv.setImageResource(R.drawable.sign_detail_back);
        }
    }

    private void updateCommentCount(int position) {
        // Out-of-range positions are ignored. A stored value of 0 or less also leaves the reply
        // view as it was, showing the previous page's values.
        if (position >= 0 && position < signDetailList.size()) {
            int count = signDetailList.get(position);
            if (replyView != null && count > 0) {
                replyView.setCommentParams(50,"" + count,(SignDetailFragment) pagerAdapter.getItem(position));
            }

        }
    }

    private TextWatcher commentWatcher = new TextWatcher() {

        // The limit is in display width from StringUtil.getDisplayWidth, not in characters.
        private final int maxLength = 300;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // On overflow the text is cut at the index StringUtil gives for the limit. Deleting
            // inside afterTextChanged calls this watcher again with the shortened text.
            if (StringUtil.getDisplayWidth(s.toString()) > maxLength) {
                Toast.makeText(SignDetailActivity.this, getString(R.string.hotgroup_comment_tip), Toast.LENGTH_LONG).show();
                int start = StringUtil.getLengthLimitedIndex(s.toString(), maxLength);
                s.delete(start, s.length());
                commentEt.setTextKeepState(s);
            }
        }
    };

    @Subscribe
    public void onDeleteReplayClick(CreditEvents.DeleteReplyEvent<CardcommentBean> deleteReplyEvent) {
        // Always sent to the page visible now, whatever page raised the event.
        SignDetailFragment fragment = (SignDetailFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        fragment.onEvent(deleteReplyEvent);
    }

    @Subscribe
    public void onCommentClick(CreditEvents.CommentClickEvent commentClickEvent) {
        SignDetailFragment fragment = (SignDetailFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        if (replyView != null){
            // The reply view learns which comment was tapped before the fragment fills the input
            // views and the keyboard opens.
            replyView.setClickCommentBean((CardcommentBean) commentClickEvent.data);
        }
        fragment.onEvent(commentClickEvent,commentEt,commentEtLl);
        openSoftMethod();

    }

    // 设置气泡tip, 顺序：点赞->评论->转发, centerView依次为likeIcon，commentIcon与shareIcon
    public void setTips(ViewStub likeStub, ViewStub shareStub) {
        if (tipShown || tipManager == null) {
            return;
        }
        tipShown = true;
        tipLikeStub = likeStub;
        tipShareStub = shareStub;
        ViewStub centerView = null;
        int tipStrResId = 0;
        switch (tipState) {
            case 0:
                if (likeStub != null) {
                    tipState = 1;
                    centerView = likeStub;
                    tipStrResId = R.string.tip_like;
                } else {
                    tipState = 2;
                    centerView = tipCommentStub;
                    tipStrResId = R.string.tip_comment;
                }
                break;
            case 1:
                tipState = 2;
                centerView = tipCommentStub;
                tipStrResId = R.string.tip_comment;
                break;
            case 2:
                tipState = 3;
                centerView = shareStub;
                tipStrResId = R.string.tip_share;
                break;
            default:
                break;
        }
        // Saved before showing, so the same tip is not shown again on a later visit.
        BubblePrefs.setTipState(tipState);

        tipManager.showTip(this, centerView, tipStrResId);

        // Tapping the input box hides the tip currently shown.
        commentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closerTip();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ((SignDetailFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).stopPlayVideo();
    }


    public void closerTip() {
        // Valid only after setTips has run with a TipManager, because tipManager stays null once
        // all tips are done.
        tipManager.hideTip(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the next resume show the next tip in the sequence.
        tipShown = false;
    }

    @Override
    public void onTitleAlphaChange(float alphaY) {
        updateTitleAlpha(alphaY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, a tap outside the input bar's vertical band hides the keyboard before the
        // normal dispatch. Other actions go through the window and then onTouchEvent, the same
        // path the base Activity takes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //触屏事件发生在输入框上则不隐藏软键盘
            if (isShouldHideInput(ev)) {
                KeyboardUtil.hideKeyboard(findViewById(R.id.commentEtLl));
            }
            //必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }



    /**
     * Compares only the Y position with the bar's window top and bottom, and the edges count as
     * outside. With top 1800 and height 120, Y 1850 returns false and Y 1800 returns true.
     */
    public boolean isShouldHideInput(final MotionEvent event) {
        int[] toppos = {0, 0};
        commentEtLl.getLocationInWindow(toppos);
        int top = toppos[1];
        int bottom = top + commentEtLl.getHeight();
        if (event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending first play so that it cannot start while the screen is stopped.
        // onRestart posts it again with the same 700 ms delay.
        if (initialPlayRunnable != null) {
            ActivityStack.getInstance().getHandler().removeCallbacks(initialPlayRunnable);
        }
        playerCache.stopAnyPlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (initialPlayRunnable != null) {
            ActivityStack.getInstance().getHandler().postDelayed(initialPlayRunnable, 700);
        }
    }

    //打开软键盘
    public void openSoftMethod() {
        commentEtLl.setVisibility(View.VISIBLE);
        commentEt.setVisibility(View.VISIBLE);
        KeyboardUtil.showKeyboard(commentEtLl);
        // Focus is requested 200 ms after the keyboard call, so the bar has been made visible and
        // laid out first.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                commentEt.requestFocus();
            }
        } , 200);
    }

}
