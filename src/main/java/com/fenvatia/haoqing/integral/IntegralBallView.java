/*
 * Shows the points panel: floating bubbles for the current page of HubbleBeans, a collect button,
 * a ball image and a scrolling total. setHubbleBeans resets state and calls loadPage. loadPage
 * slices the next page with splitPage, adds one view per bean through addHubble, and starts a
 * Handler loop that calls updateHubbles every 20 ms to bob each bubble. A collect tap runs
 * playCollectAnimation, a timed chain that flies the bubbles away and adds the page's sum to
 * totalScore. It then loads the next page or, after the last one, shrinks the ball and collapses
 * the panel. page, lastPage, hubbleScoreSum and hubbleViews are shared across these steps.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.integral.ScrollNumber.MultiScrollNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.logging.FileLogger;
import app.util7.FontCache;
import app.util7.TouchAreaHelper;
import display.DensityUtil;
import util.SpUtil;
import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 积分小球 视图
 */

public class IntegralBallView extends FrameLayout implements View.OnClickListener {
    public final String logTag = "IntegralBallView";

    public Context context;

    public View rootView = null;

    public FrameLayout hubbleContainer;
    public FrameLayout collectLayout;
    public ImageView ballView;
    public LinearLayout integralNumLayout;
    public FrameLayout integralLayout;
    public TextView canUseText;
    public MultiScrollNumber scoreView;
    public TextView tipText;

    /**
     * Six placement slots in dp, paired by index with yOffsets. nextHubblePoint picks slot
     * hubbleViews.size() % 6 and randomPoint adds jitter, so a page of six bubbles fills each slot
     * once.
     */
    public int[] xOffsets = {70, 257, 15, 290, 53, 240};
    public int[] yOffsets = {14, 14, 70, 70, 145, 145};
    /**
     * Farthest a bubble drifts from its stored starting y, in pixels; updateHubbles turns it
     * around past 15 dp either way.
     */
    public final int maxOffset = DensityUtil.dpToPx(15);
    /**
     * Serves as the float loop's message code and as the value a random 0 or 1 is compared with
     * when picking a bubble's first direction.
     */
    public final int unusedOne = 1;

    public List<IntegralHubbleView> hubbleViews;

    public Handler frameHandler;
    /**
     * Delay in milliseconds between float-loop frames.
     */
    public final int unusedTwenty = 20;

    /**
     * Score the number view shows; animateCollectFlight adds each collected page's sum and
     * setTotalScore replaces it.
     */
    public int totalScore;
    public List<HubbleBean> hubbleBeans; // 全部小球
    public List<HubbleBean> pageBeans; // 当前页小球

    /**
     * 1-based page on screen; setHubbleBeans sets it to 0 so the loadPage that follows lands on
     * page 1.
     */
    public int page = 1;
    /**
     * Set by splitPage when a page takes the final bean; playCollectAnimation reads it to choose
     * between the next page and the reset.
     */
    public boolean lastPage = false;
    public int pageSize = 6; //每页数量

    public int hubbleScoreSum = 0; //页面小球求和

    /**
     * Panel heights in pixels: expanded while bubbles show, collapsed after the last page or an
     * empty list.
     */
    public final int expandedHeight = DensityUtil.dpToPx(232);
    public final int collapsedHeight = DensityUtil.dpToPx(120);

    /**
     * True while the panel holds bubbles; setHubbleBeans uses it so the collapse runs only on the
     * change from data to none.
     */
    public boolean hasData = true;

    public IntegralBallView(@NonNull Context context) {
        this(context, null);
    }

    public IntegralBallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The frame Handler is built before inflating. Each message moves every bubble one step and
     * queues the next message 20 ms later, so once scheduleFrame starts the loop it runs until
     * clearFrames drops the pending message.
     */
    public IntegralBallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        frameHandler = new Handler(msg -> {
            updateHubbles();
            // getHandler is overridden to return frameHandler, so this reschedules on the Handler
            // whose callback is running.
            getHandler().sendEmptyMessageDelayed(unusedOne, unusedTwenty);
            return true;
        });
        initViews();
    }

    /**
     * Inflates into this view, binds the children and leaves the no-bubble state: white text,
     * number shown, collect button hidden and disabled.
     */
    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.view_integral_ball, this);


        hubbleContainer = (FrameLayout) rootView.findViewById(R.id.fl_integral_hubble);
        collectLayout = (FrameLayout) rootView.findViewById(R.id.fl_collect);
        ballView = (ImageView) rootView.findViewById(R.id.iv_ball);
        scoreView = (MultiScrollNumber) rootView.findViewById(R.id.tv_integral_num);
        integralNumLayout = (LinearLayout) rootView.findViewById(R.id.ll_integral_num);
        integralLayout = (FrameLayout) rootView.findViewById(R.id.fl_integral);
        canUseText = (TextView) rootView.findViewById(R.id.tv_can_use);
        tipText = (TextView) rootView.findViewById(R.id.tv_integral_tip);

        hubbleViews = new ArrayList<IntegralHubbleView>();

        collectLayout.setOnClickListener(this);
        tipText.setOnClickListener(this);

        scoreView.setTextSize(SpUtil.spToPx(44));
        scoreView.setTextFont(FontCache.BOLD_FONT_PATH);
        scoreView.setInterpolator(new LinearInterpolator());
        scoreView.setTextColors(new int[]{Color.parseColor("#ffffff")});
        setNumTextColorIsWhite(Color.parseColor("#ffffff"));
        setCollectVisible(true);
    }

    private void setNumTextColorIsWhite(int color) {
        scoreView.setTextColors(new int[]{color});
        canUseText.setTextColor(color);
    }

    /**
     * Interpolates each ARGB channel linearly and truncates to int; progress above 1 is clamped,
     * below 0 is not. Example: 0.5 from white to black gives 255 + 0.5 * (0 - 255) = 127.5, so 127
     * per colour channel, with alpha staying 255.
     */
    public int blendColor(float progress, int startColor, int endColor) {
        if (progress > 1.0F) {
            progress = 1.0F;
        }
        int startAlpha = Color.alpha(startColor);
        int startR = Color.red(startColor);
        int startG = Color.green(startColor);
        int startB = Color.blue(startColor);


        int endAlpha = Color.alpha(endColor);
        int endR = Color.red(endColor);
        int endG = Color.green(endColor);
        int endB = Color.blue(endColor);

        int currentAlpha = (int) (startAlpha + progress * (endAlpha - startAlpha));
        int currentRed = (int) (startR + progress * (endR - startR));
        int currentGreen = (int) (startG + progress * (endG - startG));
        int currentBlue = (int) (startB + progress * (endB - startB));

        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue);
    }

    /**
     * Converts the slot from dp to pixels and adds a random 0 to just under 20 dp per axis. At
     * density 2, slot (70, 14) gives x in 140..179 and y in 28..67.
     */
    public final Point randomPoint(int x, int y) {
        Point point = new Point();

        point.x = new Random().nextInt(DensityUtil.dpToPx(20)) + DensityUtil.dpToPx(x);
        point.y = new Random().nextInt(DensityUtil.dpToPx(20)) + DensityUtil.dpToPx(y);

        return point;
    }

    private void setStep(IntegralHubbleView hubble) {
        float step = (new Random().nextInt(5 + DensityUtil.dpToPx(10))) / 10F;
        hubble.setTag(R.id.id_integral_hubble_step, step);
    }

    public final void playPressAnimation() {
        if (collectLayout == null) {
            return;
        }


        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(collectLayout, "scaleX", 0.9F, 1.0F);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(collectLayout, "scaleY", 0.9F, 1.0F);

        animatorSet.setDuration(100L);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
    }

    /**
     * Timeline from the tap: at 0 ms the press effect; at 50 ms the bubbles fly off and are
     * removed; at 350 ms the button fades out and the number fades in and scrolls by the page sum;
     * at 1050 ms the next page and button come in, or the reset runs after the last page.
     */
    public void playCollectAnimation() {
        playPressAnimation();
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideHubbles();
            }
        }, 50L);

        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // hubbleScoreSum is read here, before loadPage at 1050 ms zeroes it.
                animateCollectFlight(false, hubbleScoreSum);
            }
        }, 350L);

        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileLogger.debug(logTag, " collectAnim isEndPage = " + lastPage);

                if (!lastPage) {

                    // hideHubbles' 300 ms animations have already detached the old views; loadPage
                    // only empties the list.
                    loadPage();

                    animateCollectFlight(true, 0);
                } else {
                    playResetAnimation();
                }
            }
        }, 1050L);
    }

    /**
     * Swaps button and number over 300 ms. With hide true, the button grows from scale 0 and fades
     * in while the number fades out; with hide false, the opposite happens. The second play call
     * ties the number fade to the button fade so all four start together.
     */
    public final void animateCollectFlight(boolean hide, int nowScore) {
        if (collectLayout == null || scoreView == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        float show;
        if (hide) {
            collectLayout.setVisibility(View.VISIBLE);

            collectLayout.setScaleX(0F);
            collectLayout.setScaleY(0F);

            show = 1.0F;
        } else {
            integralNumLayout.setVisibility(View.VISIBLE);

            integralNumLayout.setAlpha(0F);

            show = 0F;
        }

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(collectLayout, "scaleX", show);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(collectLayout, "scaleY", show);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(collectLayout, "alpha", show);

        ObjectAnimator animatorAlphaNum = ObjectAnimator.ofFloat(integralNumLayout, "alpha", show == 1 ? 0 : 1);

        animatorSet.play(animatorX).with(animatorY).with(animatorAlpha);
        animatorSet.play(animatorAlphaNum).with(animatorAlpha);

        animatorSet.setDuration(300L);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Scale returns to 1 for the next showing; with hide false the alpha stays 0 until
                // setCollectVisible(false) resets it.
                collectLayout.setScaleY(1F);
                collectLayout.setScaleX(1F);

                if (!hide) {
                    collectLayout.setVisibility(View.GONE);

                    FileLogger.debug(logTag, " collectFlShow score = " + nowScore);

                    // Scrolls to old total plus page sum and keeps it, e.g. 120 plus 30 scrolls to
                    // 150 and stores 150.
                    scoreView.scrollToNumber(0, totalScore + nowScore);
                    totalScore += nowScore;
                } else {
                    integralNumLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Sends every bubble to the same translation, half this view's width and height, while fading
     * it out over 300 ms, then detaches it from the container when its animation ends.
     */
    public final void hideHubbles() {
        if (hubbleViews == null || hubbleViews.size() == 0) {
            return;
        }

        for (int i = 0; i < hubbleViews.size(); i++) {
            IntegralHubbleView hubble = hubbleViews.get(i);

            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(hubble, "translationX", getWidth() / 2);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(hubble, "translationY", getHeight() / 2);
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(hubble, "alpha", 0F);

            animatorSet.play(animatorX).with(animatorY).with(animatorAlpha);

            animatorSet.setDuration(300L);
            animatorSet.start();

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (hubbleContainer == null || hubble == null) {
                        return;
                    }

                    hubbleContainer.removeView(hubble);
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

    /**
     * Showing also restores scale and alpha to 1, undoing the shrink playResetAnimation leaves on
     * the ball.
     */
    public final void setBallVisible(boolean show) {
        if (show) {
            ballView.setVisibility(View.VISIBLE);

            ballView.setScaleX(1F);
            ballView.setScaleY(1F);
            ballView.setAlpha(1F);
        } else {
            ballView.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the number and hides and disables the collect button. false does the opposite and
     * resets the button's alpha, which animateCollectFlight may have left at 0.
     */
    public final void setCollectVisible(boolean show) {
        if (show) {
            collectLayout.setVisibility(View.GONE);
            integralNumLayout.setVisibility(View.VISIBLE);
            collectLayout.setEnabled(false);
        } else {
            collectLayout.setVisibility(View.VISIBLE);
            integralNumLayout.setVisibility(View.GONE);
            collectLayout.setEnabled(true);
            collectLayout.setAlpha(1F);
        }
    }

    public void setTipVisible(boolean show) {
        if (tipText != null) {
            tipText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks hasData false and shows the number. Over 500 ms it shrinks and fades the ball while
     * blending the text from white to black. At 700 ms, after that ends, the height animates down
     * to collapsedHeight.
     */
    public final void playResetAnimation() {
        if (collectLayout == null || integralNumLayout == null || ballView == null || scoreView == null || canUseText == null) {
            return;
        }

        hasData = false;
        setCollectVisible(true);

        ValueAnimator colorAnim = ValueAnimator.ofFloat(1F, 0F);
        colorAnim.setDuration(500L);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();

                ballView.setScaleX(progress);
                ballView.setScaleY(progress);
                ballView.setAlpha(progress);

                // The animator runs from 1 to 0, so 1 - progress goes 0 to 1 and the text ends
                // black.
                int endColor = blendColor(1 - progress, Color.WHITE, Color.BLACK);
                setNumTextColorIsWhite(endColor);
            }
        });
        colorAnim.start();

        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIntegralHeight(collapsedHeight);
            }
        }, 700L);
    }


    /**
     * Each bubble moves 0.6 px along its direction and turns when its y passes the stored original
     * by more than maxOffset. Example with maxOffset 30, original 100, y 129.8 moving down: 130.4
     * is 30.4 past, so y becomes 130 and it turns up.
     */
    public final void updateHubbles() {
        if (hubbleViews == null || hubbleViews.size() == 0) {
            return;
        }

        for (int i = 0; i < hubbleViews.size(); i++) {
            IntegralHubbleView hubble = hubbleViews.get(i);
            float step = 0.6F;
            float originalY = (float) hubble.getTag(R.id.id_integral_hubble_original_y);
            boolean isUp = (boolean) hubble.getTag(R.id.id_integral_hubble_isUp);

            float setY;
            if (isUp) {
                setY = hubble.getY() - step;
            } else {
                setY = hubble.getY() + step;
            }

            float heightWay = setY - originalY;
            if (heightWay > maxOffset) {
                setY = originalY + maxOffset;
                isUp = true;
            } else if (heightWay < -maxOffset) {
                setY = originalY - maxOffset;
                isUp = false;
            }

            hubble.setTag(R.id.id_integral_hubble_isUp, isUp);
            hubble.setY(setY);
        }
    }

    /**
     * Takes indices from (page - 1) * pageSize up to page * pageSize exclusive and sets lastPage
     * when the range holds the final bean. With 8 beans, page 1 takes 0..5 and leaves lastPage
     * alone, while page 2 takes 6 and 7 and sets it. A page past the end returns an empty list.
     */
    public final List<HubbleBean> splitPage(int page, List<HubbleBean> all) {
        FileLogger.debug(logTag, " splitHubble page = " + page);

        List<HubbleBean> pageBeans = new ArrayList<>();

        for (int i = 0; i < all.size(); i++) {
            if (i >= (page - 1) * pageSize && i < pageSize * page) {
                pageBeans.add(all.get(i));

                if (i == all.size() - 1) {
                    lastPage = true;
                }

                FileLogger.debug(logTag, " splitHubble i = " + i);
            }
        }

        return pageBeans;
    }

    /**
     * Sends only when no frame message is pending, so repeated loadPage calls never run two loops
     * at double speed.
     */
    public void scheduleFrame() {
        if (!frameHandler.hasMessages(unusedOne)) {
            frameHandler.sendEmptyMessage(unusedOne);
        }
    }

    @Override
    public Handler getHandler() {
        return frameHandler;
    }

    /**
     * Acts only when TouchAreaHelper grants the tap for that view id. The collect listener gets
     * pageBeans as it is now, before the 1050 ms step replaces it. Every click is then reported to
     * the Sensors Data auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.fl_collect) {
            if (TouchAreaHelper.tryAcquire(R.id.fl_collect, 1000)) {
                playCollectAnimation();
                if (collectListener != null) {
                    collectListener.onCollect(pageBeans);
                }
            }
        } else if (i == R.id.tv_integral_tip) {
            if (TouchAreaHelper.tryAcquireDefault(R.id.tv_integral_tip) && tipListener != null) {
                tipListener.onTip();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置小球
     */
    public void setHubbleBeans(List<HubbleBean> beans) {
        // Rewinds paging and detaches and forgets every old bubble view.
        this.hubbleBeans = beans;

        page = 0;
        hubbleScoreSum = 0;

        for (IntegralHubbleView hubbleView : hubbleViews) {
            hubbleContainer.removeView(hubbleView);
        }
        hubbleViews.clear();

        lastPage = false;

        // A null or empty list counts as the last page; the reset plays only if bubbles were
        // showing, so repeated empty lists don't replay it.
        if (beans == null || beans.size() == 0) {
            lastPage = true;
            setCollectVisible(true);
            if (hasData) {
                playResetAnimation();
            }
            hasData = false;
            return;
        }

        hasData = true;

        // Undoes the black text and collapsed height a previous reset may have left.
        setNumTextColorIsWhite(Color.parseColor("#ffffff"));
        setIntegralHeight(expandedHeight);

        setCollectVisible(false);

        loadPage();
    }

    public final void setIntegralHeight(int height) {
        // This is the inherited FrameLayout.LayoutParams, so integralLayout must sit in a
        // FrameLayout; setting the params triggers a relayout.
        LayoutParams layoutParams = (LayoutParams) integralLayout.getLayoutParams();
        layoutParams.height = height;
        integralLayout.setLayoutParams(layoutParams);
    }

    public final void animateIntegralHeight(int height) {
        if (integralLayout == null) {
            return;
        }

        // Runs from the current laid-out height to the target with the animator's default
        // duration, resizing on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(integralLayout.getHeight(), height);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int number = (int) animation.getAnimatedValue();

                if (integralLayout == null) {
                    return;
                }
                setIntegralHeight(number);
            }
        });
    }

    public void setOnCollectClickListener(CollectListener listener) {
        this.collectListener = listener;
    }

    public void setOnTipClickListener(TipListener listener) {
        this.tipListener = listener;
    }

    /**
     * 设置数字
     */
    public void setTotalScore(int num) {
        // An unchanged value is skipped; otherwise the number is set directly, without the scroll
        // animateCollectFlight uses.
        if (num == totalScore) {
            return;
        }

        this.totalScore = num;

        scoreView.setNumber(num);
    }

    /**
     * Does nothing until setHubbleBeans has supplied a list. Each call advances one page, zeroes
     * the page sum, rebuilds the bubbles and ensures the float loop runs.
     */
    public final void loadPage() {
        if (hubbleViews == null || hubbleBeans == null) {
            return;
        }

        setCollectVisible(false);
        setBallVisible(true);

        page += 1;
        hubbleScoreSum = 0;

        // Only the list is emptied; hideHubbles or setHubbleBeans detach the views.
        hubbleViews.clear();

        pageBeans = splitPage(page, hubbleBeans);
        for (HubbleBean bean : pageBeans) {
            addHubble(bean);
        }

        scheduleFrame();
    }

    /**
     * The bubble is worth the sum of its credits' scopeUpdate values, or 0 with none. Its starting
     * y and first direction are stored as tags for updateHubbles, and it fades in over 500 ms.
     */
    public final void addHubble(HubbleBean bean) {
        List<HubbleBean.CreditListBean> creditListBean = bean.getCreditList();
        int scoreUpdateSum = 0;
        if (creditListBean != null && creditListBean.size() > 0) {
            for (HubbleBean.CreditListBean credit : creditListBean) {
                scoreUpdateSum += credit.getScopeUpdate();
            }
        }

        IntegralHubbleView hubble = new IntegralHubbleView(context);

        // loadPage resets the sum for each page, so the collect step adds the total of the
        // current page's bubbles.
        hubbleScoreSum += scoreUpdateSum;

        hubble.setData(scoreUpdateSum, bean.getGroupDesc());
        hubbleContainer.addView(hubble);

        // Must come before the add to hubbleViews below, since the slot is the list's size: a
        // page's first bubble gets slot 0.
        Point point = nextHubblePoint();
        hubble.setTranslationX(point.x);
        hubble.setTranslationY(point.y);

        FileLogger.debug(logTag, " addHubble point.x = " + point.x + " point.y = " + point.y);

        // Stored as a float because updateHubbles casts the tag back to float.
        hubble.setTag(R.id.id_integral_hubble_original_y, (float) point.y);
        // nextInt(2) yields 0 or 1, so about half the bubbles start moving up.
        hubble.setTag(R.id.id_integral_hubble_isUp, new Random().nextInt(2) == unusedOne ? true : false);

        hubbleViews.add(hubble);

        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(hubble, "alpha", 0F, 1F);
        animatorAlpha.setDuration(500L);
        animatorAlpha.start();
    }

    public final Point nextHubblePoint() {
        int index = hubbleViews.size() % 6;
        return randomPoint(xOffsets[index], yOffsets[index]);
    }

    /**
     * Stops the float loop until scheduleFrame runs again.
     */
    public void clearFrames() {
        frameHandler.removeCallbacksAndMessages(null);
    }

    public interface CollectListener {
        void onCollect(List<HubbleBean> pageBeans);
    }

    public interface TipListener {
        void onTip();
    }

    public CollectListener collectListener;

    public TipListener tipListener;
}
