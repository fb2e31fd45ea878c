/*
 * Compound view that shows a target weight range as a bar with min and max labels, a value bubble
 * and a dot. bindTarget and bindTargetLayout set the texts at once, but leave positioning to a
 * global-layout listener, because it needs measured widths. The listener chooses among five
 * layouts: no reading (zero), above the range, below the range, in range but too close to an edge
 * for the bubble, or centred. It first stores the margins, the half bubble width and the bar width
 * in fields that positionNearMax and positionNearMin read, so those helpers only work when called
 * from it. initViews must have looked up the children before any bind.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.FontHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;

public class NewTargetKeepProgress extends FrameLayout {

    /**
     * inflate with this as root attaches the layout's children to this view and returns this view.
     */
    private View rootView;

    private FrameLayout weightLayout;
    private LinearLayout minLayout;
    private LinearLayout maxLayout;

    private TextView minWeightView;
    private TextView maxWeightView;
    private TextView minUnitView;
    private TextView maxUnitView;
    private TextView leftValueView;

    private ProgressBar progressBar;
    private ImageView dotView;

    /**
     * Set on each bind; the listener compares the captured value against them.
     */
    private float minWeight;
    private float maxWeight;
    private float currentValue;

    /**
     * Half of the bubble's measured width, from int division, so 101 gives 50; set in the
     * listener.
     */
    private float halfWeightWidth;

    private float progressWidth;


    /**
     * Default side and inner margins used by bindTarget.
     */
    float sideMargin = DensityUtil.dpToPx(16.0f);
    float innerMargin = DensityUtil.dpToPx(10.0f);

    /**
     * Margins from the latest layout pass, read by positionNearMax and positionNearMin.
     */
    private float layoutSideMargin = sideMargin;
    private float layoutInnerMargin = innerMargin;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    private Typeface typeface = null;

    public NewTargetKeepProgress(@NonNull Context context) {
        this(context, null);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up here when inflated from XML, and in the one-argument
        // constructor when this view is created in code.
        initViews();
    }

    public NewTargetKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetKeepProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Children are attached here, but lookups wait for initViews.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_target_keep_progress, this);

    }

    public void initViews() {

        typeface = FontHelper.getTypeface(getContext());

        weightLayout = rootView.findViewById(R.id.fl_weight);
        minLayout = rootView.findViewById(R.id.ll_min);
        maxLayout = rootView.findViewById(R.id.ll_max);
        minWeightView = rootView.findViewById(R.id.tv_min_weight);
        maxWeightView = rootView.findViewById(R.id.tv_max_weight);
        minUnitView = rootView.findViewById(R.id.tv_min_weight_unit);
        maxUnitView = rootView.findViewById(R.id.tv_max_weight_unit);
        leftValueView = rootView.findViewById(R.id.tv_left_value);
        progressBar = rootView.findViewById(R.id.progress_bar);
        dotView = rootView.findViewById(R.id.iv_dot);

        minWeightView.setTypeface(typeface);
        maxWeightView.setTypeface(typeface);

        // Progress is a percentage from 0 to 100.
        progressBar.setMax(100);
    }

    /**
     * 绑定目标体重范围和当前体重
     */
    public void bindTarget(NewTargetBean targetBean, float value) {
        // Uses the default margins: 16dp side and 10dp inner.
        bindTargetLayout(targetBean, value, sideMargin, innerMargin);
    }

    /**
     * 绑定目标体重范围和当前体重，并按给定边距布局
     */
    public void bindTargetLayout(NewTargetBean targetBean, float value, float l, float w) {

        currentValue = value;
        String unit = UserManager.getInstance().getUnitName();
        minUnitView.setText(unit);
        maxUnitView.setText(unit);
        leftValueView.setText("" + DensityUtil.formatValue(value) + unit);
        minWeight = targetBean.getMinWeight();
        maxWeight = targetBean.getMaxWeight();
        minWeightView.setText("" + DensityUtil.formatValue(minWeight));
        maxWeightView.setText("" + DensityUtil.formatValue(maxWeight));
        // Shown here only for a non-zero value; a zero value hides them in the listener, so a
        // later non-zero bind shows them again.
        if (value != 0) {
            dotView.setVisibility(View.VISIBLE);
            weightLayout.setVisibility(View.VISIBLE);
        }

        // Sizes are read only after layout, when measured widths are valid. Each bind replaces the
        // previous listener, and positioning reruns on every layout pass.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Stored before the helpers below run, because they read these fields.
                layoutSideMargin = l;
                layoutInnerMargin = w;
                //得到weightLayout的一半的宽度
                halfWeightWidth = weightLayout.getMeasuredWidth() / 2;
                progressWidth = progressBar.getMeasuredWidth();

                // A value of zero counts as no reading: full bar, labels at both edges, and no
                // bubble or dot. Above max, the scale is range / (value - min), so min 50, max 60,
                // value 70 gives 0.5. Below min, it is (min - value) / (max - value), so value 40
                // gives 0.5.
                if (value == 0) {
                    minLayout.setTranslationX(l);
                    maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - l);
                    progressBar.setProgress(100);
                    dotView.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                } else if (value > maxWeight) {
                    //太胖了啊啊啊啊啊啊
                    positionNearMax(true, (maxWeight - minWeight) / (value - minWeight));
                } else if (value < minWeight) {
                    //太瘦了啊啊啊啊啊啊
                    positionNearMin(true, (minWeight - value) / (maxWeight - value));
                } else {
                    // x is the bubble centre. Example: bar 600, l 48, w 30, range 50 to 60, value
                    // 55 gives 300 + 78 = 378. If x is within half a bubble of either edge, the
                    // matching edge layout is used.
                    float width = progressWidth;
                    float x = width * ((value - minWeight) / (maxWeight - minWeight)) + l + w;
                    if (x < (halfWeightWidth + w)) {
                        float scale = (value - minWeight) / (maxWeight - minWeight);
                        // Passing false keeps the min label at the side margin and the bar full;
                        // only the bubble and dot move to the edge.
                        positionNearMin(false, scale);
                    } else if (x > getMeasuredWidth() - halfWeightWidth - w) {
                        float scale = (value - minWeight) / (maxWeight - minWeight);
                        positionNearMax(false, scale);
                    } else {
                        //说明在正常范围
                        minLayout.setTranslationX(l);
                        maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - l);
                        progressBar.setProgress(100);
                        float scale = (value - minWeight) / (maxWeight - minWeight);
                        // Bubble and dot are both centred at the value's fraction along the bar,
                        // shifted by both margins.
                        weightLayout.setTranslationX(width * scale - weightLayout.getMeasuredWidth() / 2 + l + w);
                        dotView.setTranslationX(width * scale - dotView.getMeasuredWidth() / 2 + l + w);
                    }
                    // Every in-range case ends here, so these success drawables replace the
                    // out-of-range ones that the edge helpers set.
                    dotView.setImageResource(R.drawable.hq_new_target_keep_dot_succ);
                    weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_succ));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_keep_detail));
                }
            }
        };
        // The listener is not removed after it runs, so it repositions on every layout until the
        // next bind replaces it.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


    }

    /**
     * 设置错误时位置信息
     */
    private void positionNearMax(boolean positionFullRight, float scale) {

        // Uses the margins passed to bindTargetLayout.
        weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_out));
        // Above the range (true), the max label moves to x and the bar fills to x. In range near
        // the right edge (false), the max label stays at the right margin and the bar is full.
        dotView.setImageResource(R.drawable.hq_new_target_keep_dot_out);
        minLayout.setTranslationX(layoutSideMargin);
        // Example: progressWidth 600, layoutInnerMargin 30, scale 0.5 gives 285 minus half the
        // label width. Progress then becomes x / 600 as a percentage.
        float x = scale * (progressWidth - layoutInnerMargin) - maxLayout.getMeasuredWidth() / 2;
        maxLayout.setTranslationX(positionFullRight ? x : (getMeasuredWidth() - maxLayout.getMeasuredWidth() - layoutSideMargin));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_keep_detail));
        // Bubble and dot are pinned to the right edge, layoutInnerMargin in, with the dot centred
        // under the bubble.
        float dotCurrent = getMeasuredWidth() - layoutInnerMargin - dotView.getMeasuredWidth() / 2 - halfWeightWidth;
        dotView.setTranslationX(dotCurrent);
        weightLayout.setTranslationX(getMeasuredWidth() - layoutInnerMargin - weightLayout.getMeasuredWidth());

        float scaleX = x / progressWidth;
        // The int cast truncates: x 285 on a bar of 600 gives 0.475, so progress is 47.
        progressBar.setProgress(positionFullRight ? (int) (scaleX * 100) : 100);

    }

    /**
     * Below the range (true), the min label moves right to x and the bar fills to x using the
     * left-side drawable. In range near the left edge (false), the min label stays at the side
     * margin and the bar is full.
     */
    private void positionNearMin(boolean positionIsEnd, float scale) {

        weightLayout.setBackground(getResources().getDrawable(R.drawable.hq_new_target_keep_pao_out));
        dotView.setImageResource(R.drawable.hq_new_target_keep_dot_out);
        maxLayout.setTranslationX(getMeasuredWidth() - maxLayout.getMeasuredWidth() - layoutSideMargin);
        // Example: bar 600, side margin 48, half bubble 60 give 444; with scale 0.5 the min label
        // goes to 222 plus half its own width.
        float w = progressWidth - 2 * layoutSideMargin - halfWeightWidth;
        // Centres the dot under the bubble, which is pinned layoutInnerMargin from the left.
        float current = weightLayout.getMeasuredWidth() / 2.0f - dotView.getMeasuredWidth() / 2.0f + layoutInnerMargin;
        dotView.setTranslationX(current);
        // The bubble is pinned layoutInnerMargin from the left edge.
        weightLayout.setTranslationX(layoutInnerMargin);
        float x = w * scale + minLayout.getMeasuredWidth() / 2;
        minLayout.setTranslationX(positionIsEnd ? x : layoutSideMargin);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_new_target_keep_detail_left));
        float scaleX = x / progressWidth;
        progressBar.setProgress(positionIsEnd ? (int) (scaleX * 100) : 100);

    }

}
