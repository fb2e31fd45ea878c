/*
 * Plays a burst of four heart images that rise from a given start point and converge on an offset
 * target. Four hidden 24 dp heart views are added once at construction; play moves each to the
 * start point, shows it, and builds per-heart lists of fraction and value pairs for x, y, scale,
 * rotation and alpha that it hands to l.a. A callback bound to each heart sets it to GONE, and
 * heartFour's callback also calls the AnimationEndListener. startX, startY and listener come from
 * play, while avatarX and avatarY come from setters that must run before play to take effect.
 */
package com.fenvatia.scale.ui.viewanim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvatia.scale.R;
import display.DensityUtil;

import d.d.a.j;
import d.d.a.l;
import d.d.a.n;

public class LikeAnimationView extends FrameLayout {

    private static final float DURATION_ONE = 1100.0f;
    private static final float DURATION_TWO = 1160.0f;
    private static final float DURATION_THREE = 1220.0f;
    private static final float DURATION_FOUR = 1280.0f;

    /**
     * Kept so createHeartView can build each ImageView; initViews assigns it before the first
     * createHeartView call, so it must stay the first step there.
     */
    private Context context;
    /**
     * Supplied by play and called only from the heartFour branch of bindHideListener; it is null
     * until the first play call.
     */
    private AnimationEndListener listener;

    private ImageView heartOne, heartTwo, heartThree, heartFour;

    /**
     * Start point given to play; resetView moves each heart here, every x and y list begins at
     * this value, and later points are offsets from it.
     */
    private float startX;
    private float startY;
    /**
     * Target offset added to startX and startY at each heart's last x and y point; the defaults
     * give no sideways shift and a move 380 dp upward, since y is negative.
     */
    private int avatarX = 0;
    private int avatarY = -DensityUtil.dip2px(380.0f);

    private boolean started;


    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        // Hearts are added in reverse order, so heartFour is child 0 and heartOne is the last
        // child; FrameLayout draws later children on top, so heartOne overlaps the others.
        heartFour = createHeartView();
        heartThree = createHeartView();
        heartTwo = createHeartView();
        heartOne = createHeartView();
    }

    public void setAvatarX(int avatarX) {
        this.avatarX = avatarX;
    }

    public void setAvatarY(int avatarY) {
        this.avatarY = avatarY;
    }

    /**
     * Creates a 24 dp square heart, hidden with GONE until play resets it, and adds it to this
     * layout; FrameLayout params with no gravity place it top-left until setX and setY move it.
     */
    private ImageView createHeartView() {
        ImageView heartView = new ImageView(context);
        heartView.setImageResource(R.drawable.hotgroup_liked);
        heartView.setVisibility(View.GONE);

        int size = DensityUtil.dip2px(24.0f);
        LayoutParams lp = new LayoutParams(size, size);
        addView(heartView, lp);
        return heartView;
    }

    /**
     * First arguments are millisecond marks over 1100, the number passed to oa.a below: 0.18181819
     * is 200/1100, 0.45454547 is 500/1100, 0.8181818 is 900/1100 and 0.90909094 is 1000/1100.
     */
    private void animateHeartOne() {
        j xValue0 = j.a(0.0f,
                startX);
        // Unlike the other hearts, x has no held middle point: it shifts 1 dp right by 200/1100,
        // then heads straight for startX + avatarX.
        j xValue1 = j.a(0.18181819f,
                startX + DensityUtil.dip2px(1.0f));
        // Each BezierInterpolator gets the same pair of fractions as the segment it closes, from
        // the previous point to this one.
        xValue1.a(new BezierInterpolator(0.0f, 0.18181819f));

        j xValue2 = j.a(0.8181818f,
                startX + avatarX);
        xValue2.a(new BezierInterpolator(0.18181819f, 0.8181818f));

        j yValue0 = j.a(0.0f,
                startY);
        j yValue1 = j.a(0.18181819f,
                startY + -DensityUtil.dip2px(45.0f));
        yValue1.a(new BezierInterpolator(0.0f, 0.18181819f));
        // Rises a further 12 dp between 200 and 500 of 1100, then makes the long move to startY +
        // avatarY.
        j yValue2 = j.a(0.45454547f,
                startY + -DensityUtil.dip2px(57.0f));
        j yValue3 = j.a(0.8181818f,
                startY + avatarY);
        yValue3.a(new BezierInterpolator(0.45454547f, 0.8181818f));

        // The same scale list is passed for scaleX and scaleY, so both axes match: it grows to
        // 1.2, drops to 0.8 at the target, pulses back to 1.2 and ends at 0.6.
        j scaleValue0 = j.a(0.0f, identity(0.4f));
        j scaleValue1 = j.a(0.18181819f, identity(1.2f));
        j scaleValue2 = j.a(0.45454547f, identity(1.2f));
        j scaleValue3 = j.a(0.8181818f, identity(0.8f));
        j scaleValue4 = j.a(0.90909094f, identity(1.2f));
        j scaleValue5 = j.a(1.0f, identity(0.6f));

        // One list serves both rotationX and rotationY, tilting to 5 degrees and back to 0 when
        // the heart reaches the target.
        j rotationXValue0 = j.a(0.0f, 0.0f);
        j rotationXValue1 = j.a(0.18181819f, 5.0f);
        j rotationXValue2 = j.a(0.8181818f, 0.0f);

        // Fades in by 200/1100, stays at 1 until 1000/1100, then drops to 0 at the end.
        j alphaValue0 = j.a(0.0f, 0.0f);
        j alphaValue1 = j.a(0.18181819f, 1.0f);
        j alphaValue2 = j.a(0.90909094f, 1.0f);
        j alphaValue3 = j.a(1.0f, 0.0f);

        l oa = l.a(heartOne,
                n.a("x", xValue0, xValue1, xValue2),
                n.a("y", yValue0, yValue1, yValue2, yValue3),
                n.a("scaleX", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("scaleY", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("rotationX", rotationXValue0, rotationXValue1, rotationXValue2),
                n.a("rotationY", rotationXValue0, rotationXValue1, rotationXValue2),
                n.a("alpha", alphaValue0, alphaValue1, alphaValue2, alphaValue3)
        );
        // heartOne is passed both to l.a and here, so the hide callback acts on the same view
        // these lists were built for.
        bindHideListener(oa, heartOne);
        oa.a(1100L);
        oa.j();
    }

    /**
     * Same structure over 1160: 0.1724138 is 200/1160, 0.4827586 is 560/1160, 0.82758623 is
     * 960/1160, 0.9137931 is 1060/1160 and 0.94827586 is 1100/1160.
     */
    private void animateHeartTwo() {
        j xValue0 = j.a(0.0f,
                startX);
        // x moves 14 dp left and holds there until 560/1160, because xValue1 and xValue2 share a
        // value.
        j xValue1 = j.a(0.1724138f,
                startX + -DensityUtil.dip2px(14.0f));
        xValue1.a(new BezierInterpolator(0.0f, 0.1724138f));
        j xValue2 = j.a(0.4827586f,
                startX + -DensityUtil.dip2px(14.0f));
        j xValue3 = j.a(0.82758623f,
                startX + avatarX);
        xValue3.a(new BezierInterpolator(0.4827586f, 0.82758623f));

        j yValue0 = j.a(0.0f,
                startY);
        j yValue1 = j.a(0.1724138f,
                startY + -DensityUtil.dip2px(32.0f));
        yValue1.a(new BezierInterpolator(0.0f, 0.1724138f));
        j yValue2 = j.a(0.4827586f,
                startY + -DensityUtil.dip2px(43.0f));
        j yValue3 = j.a(0.82758623f,
                startY + avatarY);
        yValue3.a(new BezierInterpolator(0.4827586f, 0.82758623f));

        j scaleValue0 = j.a(0.0f, identity(0.2f));
        j scaleValue1 = j.a(0.1724138f, identity(0.8f));
        j scaleValue2 = j.a(0.4827586f, identity(0.8f));
        j scaleValue3 = j.a(0.82758623f, identity(0.8f));
        j scaleValue4 = j.a(0.9137931f, identity(1.2f));
        j scaleValue5 = j.a(1.0f, identity(0.6f));

        j rotationXValue0 = j.a(0.0f, 0.0f);
        j rotationXValue1 = j.a(0.1724138f, -10.0f);
        j rotationXValue2 = j.a(0.82758623f, 0.0f);

        // Alpha peaks at 0.8 and reaches 0 at 1100/1160, earlier than the other hearts, whose
        // alpha lists end at 1.0.
        j alphaValue0 = j.a(0.0f, 0.0f);
        j alphaValue1 = j.a(0.1724138f, 0.8f);
        j alphaValue2 = j.a(0.9137931f, 0.8f);
        j alphaValue3 = j.a(0.94827586f, 0.0f);

        l oa = l.a(heartTwo,
                n.a("x", xValue0, xValue1, xValue2, xValue3),
                n.a("y", yValue0, yValue1, yValue2, yValue3),
                n.a("scaleX", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("scaleY", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("rotationX", rotationXValue0, rotationXValue1, rotationXValue2),
                n.a("rotationY", rotationXValue0, rotationXValue1, rotationXValue2),
                n.a("alpha", alphaValue0, alphaValue1, alphaValue2, alphaValue3)
        );
        bindHideListener(oa, heartTwo);
        oa.a(1160L);
        oa.j();
    }

    /**
     * Same structure over 1220: 0.16393442 is 200/1220, 0.5081967 is 620/1220, 0.8360656 is
     * 1020/1220 and 0.91803277 is 1120/1220; x holds 9 dp right of the start.
     */
    private void animateHeartThree() {
        j xValue0 = j.a(0.0f,
                startX);
        j xValue1 = j.a(0.16393442f,
                startX + DensityUtil.dip2px(9.0f));
        xValue1.a(new BezierInterpolator(0.0f, 0.16393442f));
        j xValue2 = j.a(0.5081967f,
                startX + DensityUtil.dip2px(9.0f));
        j xValue3 = j.a(0.8360656f,
                startX + avatarX);
        xValue3.a(new BezierInterpolator(0.5081967f, 0.8360656f));

        j yValue0 = j.a(0.0f,
                startY);
        j yValue1 = j.a(0.16393442f,
                startY + -DensityUtil.dip2px(27.0f));
        yValue1.a(new BezierInterpolator(0.0f, 0.16393442f));
        j yValue2 = j.a(0.5081967f,
                startY + -DensityUtil.dip2px(36.0f));
        j yValue3 = j.a(0.8360656f,
                startY + avatarY);
        yValue3.a(new BezierInterpolator(0.5081967f, 0.8360656f));

        j scaleValue0 = j.a(0.0f, identity(0.2f));
        j scaleValue1 = j.a(0.16393442f, identity(0.7f));
        j scaleValue2 = j.a(0.5081967f, identity(0.7f));
        j scaleValue3 = j.a(0.8360656f, identity(0.8f));
        j scaleValue4 = j.a(0.91803277f, identity(1.2f));
        j scaleValue5 = j.a(1.0f, identity(0.6f));

        // Tilts the furthest of the four, to 20 degrees on both rotation axes.
        j rotationXValue0 = j.a(0.0f, 0.0f);
        j rotationXValue1 = j.a(0.16393442f, 20.0f);
        j rotationXValue2 = j.a(0.8360656f, 0.0f);

        j alphaValue0 = j.a(0.0f, 0.0f);
        j alphaValue1 = j.a(0.16393442f, 0.7f);
        j alphaValue2 = j.a(0.91803277f, 0.7f);
        j alphaValue3 = j.a(1.0f, 0.0f);

        l oa = l.a(heartThree,
                n.a("x", xValue0, xValue1, xValue2, xValue3),
                n.a("y", yValue0, yValue1, yValue2, yValue3),

                n.a("scaleX", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("scaleY", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("rotationX", rotationXValue0, rotationXValue1, rotationXValue2),
                n.a("rotationY", rotationXValue0, rotationXValue1, rotationXValue2),

                n.a("alpha", alphaValue0, alphaValue1, alphaValue2, alphaValue3)
        );
        bindHideListener(oa, heartThree);
        oa.a(1220L);
        oa.j();
    }

    /**
     * Same structure over 1280: 0.15625 is 200/1280, 0.53125 is 680/1280, 0.84375 is 1080/1280 and
     * 0.921875 is 1180/1280; this heart gets the largest number passed to oa.a.
     */
    private void animateHeartFour() {
        j xValue0 = j.a(0.0f,
                startX);
        j xValue1 = j.a(0.15625f,
                startX + -DensityUtil.dip2px(4.0f));
        xValue1.a(new BezierInterpolator(0.0f, 0.15625f));
        j xValue2 = j.a(0.53125f,
                startX + -DensityUtil.dip2px(4.0f));
        j xValue3 = j.a(0.84375f,
                startX + avatarX);
        xValue3.a(new BezierInterpolator(0.53125f, 0.84375f));

        j yValue0 = j.a(0.0f,
                startY);
        j yValue1 = j.a(0.15625f,
                startY + -DensityUtil.dip2px(16.0f));
        // Only heart four's y interpolators receive the extra "y" argument.
        yValue1.a(new BezierInterpolator(0.0f, 0.15625f, "y"));
        j yValue2 = j.a(0.53125f,
                startY + -DensityUtil.dip2px(30.0f));
        j yValue3 = j.a(0.84375f,
                startY + avatarY);
        yValue3.a(new BezierInterpolator(0.53125f, 0.84375f, "y"));

        j scaleValue0 = j.a(0.0f, identity(0.2f));
        j scaleValue1 = j.a(0.15625f, identity(0.5f));
        j scaleValue2 = j.a(0.53125f, identity(0.5f));
        j scaleValue3 = j.a(0.84375f, identity(0.8f));
        j scaleValue4 = j.a(0.921875f, identity(1.2f));
        j scaleValue5 = j.a(1.0f, identity(0.6f));

        j rotationXValue0 = j.a(0.0f, 0.0f);
        j rotationXValue1 = j.a(0.15625f, -15.0f);
        j rotationXValue2 = j.a(0.84375f, 0.0f);

        j alphaValue0 = j.a(0.0f, 0.0f);
        j alphaValue1 = j.a(0.15625f, 0.7f);
        j alphaValue2 = j.a(0.921875f, 0.7f);
        j alphaValue3 = j.a(1.0f, 0.0f);

        l oa = l.a(heartFour,
                n.a("x", xValue0, xValue1, xValue2, xValue3),
                n.a("y", yValue0, yValue1, yValue2, yValue3),

                n.a("scaleX", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("scaleY", scaleValue0, scaleValue1, scaleValue2, scaleValue3, scaleValue4, scaleValue5),
                n.a("rotationX", rotationXValue0, rotationXValue1, rotationXValue2),
                n.a("rotationY", rotationXValue0, rotationXValue1, rotationXValue2),

                n.a("alpha", alphaValue0, alphaValue1, alphaValue2, alphaValue3)
        );
        bindHideListener(oa, heartFour);
        oa.a(1280L);
        oa.j();
    }

    private float identity(float value) {
        return value;
    }

    // Hides the heart when its animation ends; the last heart reports the end to the listener.
    private void bindHideListener(d.d.a.a_2 oa, final View view) {
        oa.a(new d.d.a.a_2.a_3() {
            @Override
            public void d(d.d.a.a_2 animator) {
                // Each heart hides itself here, so it stays GONE until the next play calls
                // resetView on it.
                view.setVisibility(View.GONE);
                // Compared by reference, so only heartFour's callback reaches the listener; play
                // must have been given a non-null listener, or this call throws
                // NullPointerException.
                if (view == heartFour) {
                    listener.onAnimationEnd();
                }
            }

            // The other three callbacks are left empty; only d acts.
            @Override
            public void a(d.d.a.a_2 animator) {

            }

            @Override
            public void b(d.d.a.a_2 animator) {

            }

            @Override
            public void c(d.d.a.a_2 animator) {

            }
        });
    }

    /**
     * Puts the view back at the start point and shows it, so each play begins from startX and
     * startY even after an earlier run left the heart elsewhere and GONE.
     */
    private void resetView(View view) {
        view.setX(startX);
        view.setY(startY);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the start point and listener before building the animations, because the four animate
     * methods read startX, startY, avatarX and avatarY while building their lists; calling play
     * again rebuilds all four from the current values.
     */
    public void play(float startX, float startY, AnimationEndListener listener) {
        this.started = true;
        this.startX = startX;
        this.startY = startY;
        this.listener = listener;

        // All hearts are reset before any animation is built, so all four appear together at the
        // start point.
        resetView(heartOne);
        resetView(heartTwo);
        resetView(heartThree);
        resetView(heartFour);

        // The hearts share a start and an end offset but differ in middle offsets, scale, tilt and
        // alpha, so they spread apart before converging at startX + avatarX, startY + avatarY.
        animateHeartOne();
        animateHeartTwo();
        animateHeartThree();
        animateHeartFour();
    }

    /**
     * Callback passed to play; its onAnimationEnd is called only from heartFour's d callback.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
