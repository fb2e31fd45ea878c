/*
 * Plays a burst of five heart images from a touch point. The constructor stacks five hidden 120 dp
 * ImageViews in the frame. playAt stores the point and the end listener, shows every heart with
 * its top-left at that point, then starts one animation per heart. Hearts 1 to 4 get "x" and "y"
 * values that run from small offsets near the touch to touchX + avatarX, touchY + avatarY, along
 * with scale, rotation and alpha values; heart 5 only gets scale and alpha. attachEndListener
 * hides each heart again, and heart 4's callback reports to the listener.
 */
package com.fenvatia.scale.ui.viewanim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DimenUtil;

import d.d.a.j;
import d.d.a.l;
import d.d.a.n;

public class DoubleClickLikeAnimationView extends FrameLayout {

    private static final float ANIM_X_DURATION = 1500f;
    private static final float ANIM_Y_DURATION = 1560f;
    private static final float ANIM_SCALE_DURATION = 1620f;
    private static final float ANIM_ROTATE_DURATION = 1680f;
    private static final float ANIM_ALPHA_DURATION = 900f;

    /**
     * Side of each heart view in pixels, computed once from 120 dp.
     */
    public static final int HEART_SIZE = DimenUtil.dpToPx(120f);

    /**
     * Touch point from playAt; every heart is placed here and the path values below are offsets
     * from it.
     */
    private float touchX;
    private float touchY;
    private Context context;

    private AnimationEndListener animationEndListener;
    /**
     * Offset from the touch point to the last x and y values of hearts 1 to 4; by default 0 across
     * and 380 dp up, since a smaller y is higher on screen.
     */
    private int avatarX = 0;
    private int avatarY = -DimenUtil.dpToPx(380f);

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    private ImageView heartView1;
    private ImageView heartView2;
    private ImageView heartView3;
    private ImageView heartView4;
    private ImageView heartView5;

    public DoubleClickLikeAnimationView(Context context) {
        this(context, null);
    }

    public DoubleClickLikeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleClickLikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Adding order sets drawing order in a FrameLayout, so heart 4 sits underneath and heart 5 is
     * drawn on top.
     */
    private void initViews(Context context) {
        this.context = context;
        heartView4 = createHeartView();
        heartView3 = createHeartView();
        heartView2 = createHeartView();
        heartView1 = createHeartView();
        heartView5 = createHeartView();
    }

    private ImageView createHeartView() {
        ImageView heartView = new ImageView(context);
        heartView.setImageResource(R.drawable.hotgroup_liked_big);
        // Hidden until placeHeart shows it, so it takes no layout space before the first playAt.
        heartView.setVisibility(GONE);
        addView(heartView, new LayoutParams(HEART_SIZE, HEART_SIZE));
        return heartView;
    }

    private void animateHeart1() {
        // Multiplied by the 1500 passed as this heart's duration, these fractions come to 700,
        // 900, 1300 and 1400 ms; the first is 700 ms for hearts 1 to 4 alike.
        final float xFraction1 = 0.46666667f;
        final float xFraction2 = 0.6f;
        final float xFraction3 = 0.8666667f;
        final float yFraction1 = 0.46666667f;
        final float yFraction2 = 0.6f;
        final float yFraction3 = 0.8666667f;
        final float scaleStart = 0.46666667f;
        final float scaleMid = 0.6f;
        final float scaleMid2 = 0.8666667f;
        final float scaleMid3 = 0.93333334f;
        final float scaleEnd = 1.0f;
        final float rotationStart = 0.46666667f;
        final float rotationMid = 0.6f;
        final float rotationEnd = 0.8666667f;
        final float alphaStart = 0.46666667f;
        final float alphaMid = 0.6f;
        final float alphaMid2 = 0.93333334f;
        final float alphaEnd = 1.0f;

        j x1 = j.a(xFraction1, touchX);
        j x2 = j.a(xFraction2, touchX);
        // Only the last x and y points use the avatar offset, and only they are given a
        // BezierInterpolator, built from the previous and their own fraction.
        j x3 = j.a(xFraction3, touchX + avatarX);
        x3.a(new BezierInterpolator(xFraction2, xFraction3));

        // Heart 1 goes 5 dp, then 25 dp above the touch point before its last y value.
        j y1 = j.a(yFraction1, touchY + -DimenUtil.dpToPx(5.0F));
        j y2 = j.a(yFraction2, touchY + -DimenUtil.dpToPx(25.0F));
        j y3 = j.a(yFraction3, touchY + avatarY);
        y3.a(new BezierInterpolator(yFraction2, yFraction3));

        j scale1 = j.a(scaleStart, 0.0f);
        // identity returns its argument, so these scale values are just 0.36, 0.16, 0.24 and 0.12.
        j scale2 = j.a(scaleMid, identity(0.36f));
        j scale3 = j.a(scaleMid2, identity(0.16f));
        j scale4 = j.a(scaleMid3, identity(0.24f));
        j scale5 = j.a(scaleEnd, identity(0.12f));

        j rotation1 = j.a(rotationStart, 0.0f);
        // The same three rotation values are paired with both "rotationX" and "rotationY", peaking
        // at 5 here.
        j rotation2 = j.a(rotationMid, 5f);
        j rotation3 = j.a(rotationEnd, 0.0f);

        j alpha1 = j.a(alphaStart, 0.0f);
        j alpha2 = j.a(alphaMid, 1.0f);
        j alpha3 = j.a(alphaMid2, 1.0f);
        j alpha4 = j.a(alphaEnd, 0.0f);

        // One set of scale points goes to both "scaleX" and "scaleY", so the two stay equal.
        l anim = l.a(heartView1, n.a("x", x1, x2, x3),
                n.a("y", y1, y2, y3),
                n.a("scaleX", scale1, scale2, scale3, scale4, scale5),
                n.a("scaleY", scale1, scale2, scale3, scale4, scale5),
                n.a("rotationX", rotation1, rotation2, rotation3),
                n.a("rotationY", rotation1, rotation2, rotation3),
                n.a("alpha", alpha1, alpha2, alpha3, alpha4)
        );

        attachEndListener(anim, heartView1);
        ((d.d.a.a_2) anim).a(1500L);
        anim.j();
    }

    private void animateHeart2() {
        // Against its 1560 duration these come to 700, 960, 1360 and 1460 ms, while rotationMid
        // comes to 900 ms, before the other middle points.
        final float xFraction1 = 0.44871795f;
        final float xFraction2 = 0.61538464f;
        final float xFraction3 = 0.8717949f;
        final float yFraction1 = 0.44871795f;
        final float yFraction2 = 0.61538464f;
        final float yFraction3 = 0.8717949f;
        final float scaleStart = 0.44871795f;
        final float scaleMid = 0.61538464f;
        final float scaleMid2 = 0.8717949f;
        final float scaleMid3 = 0.9358974f;
        final float scaleEnd = 1.0f;
        final float rotationStart = 0.44871795f;
        final float rotationMid = 0.5769231f;
        final float rotationEnd = 0.8717949f;
        final float alphaStart = 0.44871795f;
        final float alphaMid = 0.61538464f;
        final float alphaMid2 = 0.9358974f;
        final float alphaEnd = 1.0f;

        // Heart 2 keeps 23 dp left of the touch point until its last x point; its alpha peaks at
        // 0.8 and its rotation value swings to -10.
        j x1 = j.a(xFraction1, touchX + -DimenUtil.dpToPx(23.0F));
        j x2 = j.a(xFraction2, touchX + -DimenUtil.dpToPx(23.0F));
        j x3 = j.a(xFraction3, touchX + avatarX);
        x3.a(new BezierInterpolator(xFraction2, xFraction3));

        j y1 = j.a(yFraction1, touchY + -DimenUtil.dpToPx(20.0F));
        j y2 = j.a(yFraction2, touchY + -DimenUtil.dpToPx(0.0F));
        j y3 = j.a(yFraction3, touchY + avatarY);
        y3.a(new BezierInterpolator(yFraction2, yFraction3));

        j scale1 = j.a(scaleStart, 0.0f);
        j scale2 = j.a(scaleMid, identity(0.24f));
        j scale3 = j.a(scaleMid2, identity(0.16f));
        j scale4 = j.a(scaleMid3, identity(0.24f));
        j scale5 = j.a(scaleEnd, identity(0.12f));

        j rotation1 = j.a(rotationStart, 0.0f);
        j rotation2 = j.a(rotationMid, -10.0f);
        j rotation3 = j.a(rotationEnd, 0.0f);

        j alpha1 = j.a(alphaStart, 0.0f);
        j alpha2 = j.a(alphaMid, 0.8f);
        j alpha3 = j.a(alphaMid2, 0.8f);
        j alpha4 = j.a(alphaEnd, 0.0f);

        l anim = l.a(heartView2, n.a("x", x1, x2, x3),
                n.a("y", y1, y2, y3),
                n.a("scaleX", scale1, scale2, scale3, scale4, scale5),
                n.a("scaleY", scale1, scale2, scale3, scale4, scale5),
                n.a("rotationX", rotation1, rotation2, rotation3),
                n.a("rotationY", rotation1, rotation2, rotation3),
                n.a("alpha", alpha1, alpha2, alpha3, alpha4)
        );

        attachEndListener(anim, heartView2);
        ((d.d.a.a_2) anim).a(1560L);
        anim.j();
    }

    private void animateHeart3() {
        // Against 1620 these come to 700, 1020, 1420 and 1520 ms.
        final float xFraction1 = 0.43209878f;
        final float xFraction2 = 0.6296296f;
        final float xFraction3 = 0.8765432f;
        final float yFraction1 = 0.43209878f;
        final float yFraction2 = 0.6296296f;
        final float yFraction3 = 0.8765432f;
        final float scaleStart = 0.43209878f;
        final float scaleMid = 0.6296296f;
        final float scaleMid2 = 0.8765432f;
        final float scaleMid3 = 0.9382716f;
        final float scaleEnd = 1.0f;
        final float rotationStart = 0.43209878f;
        final float rotationMid = 0.6296296f;
        final float rotationEnd = 0.8765432f;
        final float alphaStart = 0.43209878f;
        final float alphaMid = 0.6296296f;
        final float alphaMid2 = 0.9382716f;
        final float alphaEnd = 1.0f;

        // Heart 3 starts 17 dp right of the touch point, its rotation value reaches 20 and its
        // alpha 0.7.
        j x1 = j.a(xFraction1, touchX + DimenUtil.dpToPx(17.0F));
        j x2 = j.a(xFraction2, touchX + DimenUtil.dpToPx(17.0F));
        j x3 = j.a(xFraction3, touchX + avatarX);
        x3.a(new BezierInterpolator(xFraction2, xFraction3));

        j y1 = j.a(yFraction1, touchY + -DimenUtil.dpToPx(15.0F));
        j y2 = j.a(yFraction2, touchY + -DimenUtil.dpToPx(5.0F));
        j y3 = j.a(yFraction3, touchY + avatarY);
        y3.a(new BezierInterpolator(yFraction2, yFraction3));

        j scale1 = j.a(scaleStart, 0.0f);
        j scale2 = j.a(scaleMid, identity(0.2f));
        j scale3 = j.a(scaleMid2, identity(0.16f));
        j scale4 = j.a(scaleMid3, identity(0.24f));
        j scale5 = j.a(scaleEnd, identity(0.12f));

        j rotation1 = j.a(rotationStart, 0.0f);
        j rotation2 = j.a(rotationMid, 20.0f);
        j rotation3 = j.a(rotationEnd, 0.0f);

        j alpha1 = j.a(alphaStart, 0.0f);
        j alpha2 = j.a(alphaMid, 0.7f);
        j alpha3 = j.a(alphaMid2, 0.7f);
        j alpha4 = j.a(alphaEnd, 0.0f);

        l anim = l.a(heartView3, n.a("x", x1, x2, x3),
                n.a("y", y1, y2, y3),
                n.a("scaleX", scale1, scale2, scale3, scale4, scale5),
                n.a("scaleY", scale1, scale2, scale3, scale4, scale5),
                n.a("rotationX", rotation1, rotation2, rotation3),
                n.a("rotationY", rotation1, rotation2, rotation3),
                n.a("alpha", alpha1, alpha2, alpha3, alpha4)
        );

        attachEndListener(anim, heartView3);
        ((d.d.a.a_2) anim).a(1620L);
        anim.j();
    }

    private void animateHeart4() {
        // Against 1680, the largest duration of the five, these come to 700, 1080, 1480 and 1580
        // ms.
        final float xFraction1 = 0.41666666f;
        final float xFraction2 = 0.64285713f;
        final float xFraction3 = 0.88095236f;
        final float yFraction1 = 0.41666666f;
        final float yFraction2 = 0.64285713f;
        final float yFraction3 = 0.88095236f;
        final float scaleStart = 0.41666666f;
        final float scaleMid = 0.64285713f;
        final float scaleMid2 = 0.88095236f;
        final float scaleMid3 = 0.9404762f;
        final float scaleEnd = 1.0f;
        final float rotationStart = 0.41666666f;
        final float rotationMid = 0.64285713f;
        final float rotationEnd = 0.88095236f;
        final float alphaStart = 0.41666666f;
        final float alphaMid = 0.64285713f;
        final float alphaMid2 = 0.9404762f;
        final float alphaEnd = 1.0f;

        // Heart 4 keeps 3 dp left of the touch point and goes from 30 dp to 10 dp above it before
        // its last y point.
        j x1 = j.a(xFraction1, touchX + -DimenUtil.dpToPx(3.0F));
        j x2 = j.a(xFraction2, touchX + -DimenUtil.dpToPx(3.0F));
        j x3 = j.a(xFraction3, touchX + avatarX);
        x3.a(new BezierInterpolator(xFraction2, xFraction3));

        j y1 = j.a(yFraction1, touchY + -DimenUtil.dpToPx(30.0F));
        j y2 = j.a(yFraction2, touchY + -DimenUtil.dpToPx(10.0F));
        j y3 = j.a(yFraction3, touchY + avatarY);
        // Only this heart's y interpolator is also given the "y" string.
        y3.a(new BezierInterpolator(yFraction2, yFraction3, "y"));

        j scale1 = j.a(scaleStart, 0.0f);
        j scale2 = j.a(scaleMid, identity(0.14f));
        j scale3 = j.a(scaleMid2, identity(0.16f));
        j scale4 = j.a(scaleMid3, identity(0.24f));
        j scale5 = j.a(scaleEnd, identity(0.12f));

        j rotation1 = j.a(rotationStart, 0.0f);
        j rotation2 = j.a(rotationMid, -15.0f);
        j rotation3 = j.a(rotationEnd, 0.0f);

        j alpha1 = j.a(alphaStart, 0.0f);
        j alpha2 = j.a(alphaMid, 0.7f);
        j alpha3 = j.a(alphaMid2, 0.7f);
        j alpha4 = j.a(alphaEnd, 0.0f);

        l anim = l.a(heartView4, n.a("x", x1, x2, x3),
                n.a("y", y1, y2, y3),
                n.a("scaleX", scale1, scale2, scale3, scale4, scale5),
                n.a("scaleY", scale1, scale2, scale3, scale4, scale5),
                n.a("rotationX", rotation1, rotation2, rotation3),
                n.a("rotationY", rotation1, rotation2, rotation3),
                n.a("alpha", alpha1, alpha2, alpha3, alpha4)
        );

        attachEndListener(anim, heartView4);
        ((d.d.a.a_2) anim).a(1680L);
        anim.j();
    }

    private void animateHeart5() {
        // Against its 900 duration these come to 0, 200, 300, 400, 700 and 900 ms; the last
        // full-alpha point at 700 ms matches the first fraction of hearts 1 to 4.
        final float scaleStart = 0.0f;
        final float scaleMid = 0.22222222f;
        final float scaleMid2 = 0.33333334f;
        final float scaleMid3 = 0.44444445f;
        final float scaleMid4 = 0.7777778f;
        final float scaleEnd = 1.0f;
        final float alphaStart = 0.0f;
        final float alphaMid = 0.22222222f;
        final float alphaMid2 = 0.7777778f;
        final float alphaEnd = 1.0f;

        // With no "x" or "y" entry this heart keeps the place placeHeart gave it; its scale values
        // run 0, 0.9, 0.8, 0.84, 0.84, 0.3.
        j scale1 = j.a(scaleStart, 0.0f);
        j scale2 = j.a(scaleMid, identity(0.9f));

        j scale3 = j.a(scaleMid2, identity(0.8f));

        j scale4 = j.a(scaleMid3, identity(0.84f));

        j scale5 = j.a(scaleMid4, identity(0.84f));

        j scale6 = j.a(scaleEnd, identity(0.3f));

        // Only the first and last scale steps get a BezierInterpolator here.
        scale2.a(new BezierInterpolator(scaleStart, scaleMid));
        scale6.a(new BezierInterpolator(4.15599e-05f, scaleEnd));

        j alpha1 = j.a(alphaStart, 0.0f);

        j alpha2 = j.a(alphaMid, 1.0f);

        j alpha3 = j.a(alphaMid2, 1.0f);

        j alpha4 = j.a(alphaEnd, 0.0f);

        l anim = l.a(heartView5, n.a("scaleX", scale1, scale2, scale3, scale4, scale5, scale6),
                n.a("scaleY", scale1, scale2, scale3, scale4, scale5, scale6),
                n.a("alpha", alpha1, alpha2, alpha3, alpha4));

        attachEndListener(anim, heartView5);
        ((d.d.a.a_2) anim).a(900L);
        anim.j();
    }

    private void attachEndListener(d.d.a.a_2 animator, final View heart) {
        // Only d does anything; a, b and c are left empty.
        animator.a(new d.d.a.a_2.a_3() {
            @Override
            public void a(d.d.a.a_2 animator) {
            }

            @Override
            public void b(d.d.a.a_2 animator) {
            }

            @Override
            public void c(d.d.a.a_2 animator) {
            }

            @Override
            public void d(d.d.a.a_2 animator) {
                // Each heart is set GONE again as its own d callback runs.
                heart.setVisibility(GONE);
                // The fourth heart reports the end of the whole effect.
                if (heart == heartView4) {
                    // animationEndListener is called unchecked, so playAt must be given a non-null
                    // listener; heart 4 is also the one given the largest duration, 1680.
                    animationEndListener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Returns its argument unchanged; it only wraps the scale literals.
     */
    private float identity(float f) {
        return f;
    }

    /**
     * setX and setY place the view's top-left corner, not its centre, at the touch point.
     */
    private void placeHeart(View heartView) {
        heartView.setX(touchX);
        heartView.setY(touchY);
        heartView.setVisibility(View.VISIBLE);
    }

    /**
     * x and y are in this view's coordinates, since the hearts are its children. Each call
     * overwrites the point and listener shared by every heart, then places all five before any
     * animation starts, heart 5 first.
     */
    public void playAt(float x, float y, AnimationEndListener listener) {
        this.touchX = x;
        this.touchY = y;
        this.animationEndListener = listener;

        placeHeart(heartView1);
        placeHeart(heartView2);
        placeHeart(heartView3);
        placeHeart(heartView4);
        placeHeart(heartView5);

        animateHeart5();
        animateHeart1();
        animateHeart2();
        animateHeart3();
        animateHeart4();
    }

    /**
     * Must be set before playAt, because the end points of hearts 1 to 4 are read from it when
     * their animations are built.
     */
    public void setAvatarX(int avatarX) {
        this.avatarX = avatarX;
    }

    public void setAvatarY(int avatarY) {
        this.avatarY = avatarY;
    }
}
