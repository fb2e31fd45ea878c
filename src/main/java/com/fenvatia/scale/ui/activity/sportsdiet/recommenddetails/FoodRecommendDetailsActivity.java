/*
 * A recipe detail screen whose title bar turns from see-through to white with dark text as the
 * details scroll up. onCreate makes the status bar transparent and reuses the details fragment
 * held by the fragment manager, or adds a new one. It then sizes the title backgrounds and
 * registers for add-food events. The fragment reports the top of its first list row, and
 * updateTitleAlpha turns that into a 0 to 1 ratio that sets the title, divider and status bar
 * colours.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import unnamed.EventMessages.AddFoodSuccessEvent;
import display.DensityUtil;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：推荐食物详情页
 */
public class FoodRecommendDetailsActivity extends FenvatiaBaseActivity implements FoodRecommendDetailsFragment.TitleAlphaListener {

    public  LinearLayout   llShowAddFoodSucc;
    public  TextView       tvFoodName;
    private RelativeLayout titleView;
    /**
     * Pixel height of titleView, 0 until the first layout pass sets it.
     */
    public  float          titleViewHeight;
    private View           titleBgView;
    private View           statusBgView;
    /**
     * Interpolates each ARGB channel, so the fraction blends alpha as well as colour.
     */
    private              ArgbEvaluator            colorEvaluator   = new ArgbEvaluator();
    @Override public  void                     onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏时 加上状态栏的偏移
        isImmersive = StatusBarUtils.setStatusBarTransparentColor(this);

        setContentView(R.layout.activity_food_recommend_detail);

        // After recreation the fragment manager already holds the fragment, so no second one is
        // added.
        detailsFragment = (FoodRecommendDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_food_recommend);
        if (detailsFragment == null) {
            // Without the extra the add-food action is shown.
            displayAddFood = getIntent().getBooleanExtra("isDisplayAddFood", true);
            detailsFragment = FoodRecommendDetailsFragment.newInstance(displayAddFood);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_food_recommend, detailsFragment).commit();
        }
        initView();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override public void onResume() {
        super.onResume();

    }

    public void initView() {
        llShowAddFoodSucc = (LinearLayout) findViewById(R.id.ll_add_food_success);
        titleView = (RelativeLayout) findViewById(R.id.titleView);
        titleBgView = findViewById(R.id.titleBgView);
        statusBgView = findViewById(R.id.statusBgView);
        tvFoodName = (TextView) findViewById(R.id.tv_food_name);
        if (isImmersive) {
            // In immersive mode the status background spans the status bar plus the title height,
            // and the title background is pushed down by the status bar height.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            //设置状态栏背景高度
            statusBgView.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.app_title_height) + statusBarHeight);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBgView.getLayoutParams();
            params.topMargin = statusBarHeight;
            titleBgView.setLayoutParams(params);
        } else {
            statusBgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.app_title_height);
            statusBgView.setBackgroundResource(R.drawable.food_detail_photo_top_shadow_tm);
        }

        // Records the title height after every layout pass; the listener stays attached.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleViewHeight = titleView.getHeight();
            }
        });
        // Registers this activity with the fragment and applies the last top it reported, 0 on a
        // fresh fragment.
        updateTitleAlpha(detailsFragment.initTitleAlphaListener(this));
    }

    /**
     * The fragment reads cookId and type from this activity's intent; this overload omits
     * isDisplayAddFood, so the action shows by default.
     */
    public static void toActivity(Context context, int cookId, int type) {
        Intent intent = new Intent(context, FoodRecommendDetailsActivity.class);
        intent.putExtra("cookId", cookId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, int cookId, int type,boolean isDisplayAddFood) {
        Intent intent = new Intent(context, FoodRecommendDetailsActivity.class);
        intent.putExtra("cookId", cookId);
        intent.putExtra("type", type);
        intent.putExtra("isDisplayAddFood", isDisplayAddFood);
        context.startActivity(intent);
    }

    private boolean            isImmersive;
    private FoodRecommendDetailsFragment detailsFragment;
    private boolean displayAddFood = true;


    /**
     * 刷新展示图 透明度
     */
    private void updateTitleAlpha(float titletop) {
        // The value passed in is the first row's top in pixels, negative once scrolled. With 270
        // dp as 810 px, a top of -600 and a title height of 150, titleTop is 210, endTitleHeight
        // 60 and the ratio (150 - 60) / 150 = 0.6. A top of 0 gives titleTop 810, which is clamped
        // to 150 and yields ratio 0.
        float titleTop = DensityUtil.dip2px(getApplicationContext(), 270.0F) + titletop;

        float titleScrollY = 0;

        float endTitleHeight = titleTop - titleViewHeight;
        // 滑动距离超过 titleViewHeight
        if (endTitleHeight > titleViewHeight) {
            endTitleHeight = titleViewHeight;
        }

        titleScrollY = (titleViewHeight - endTitleHeight) / titleViewHeight;
        // Before the first layout, titleViewHeight is 0 and the ratio is 0 / 0 (NaN).
        // This branch resets a NaN ratio to 0.
        if (!Float.isNaN(titleScrollY)) {
            // Past full scroll, or once titleTop is negative, the ratio is held at 1.
            if (titleScrollY >= 1 || titleTop < 0) {
                titleScrollY = 1;
            }
        } else {
            titleScrollY = 0;
        }

        final float scrollY = titleScrollY;
        int resultColor = (int) colorEvaluator.evaluate(scrollY, 0xffffff, 0xffffffff);
        // At exactly 0 the title background is fully transparent and the status area goes back to
        // its shadow drawable; otherwise the status area blends from transparent white toward
        // opaque black by the ratio.
        if (titleScrollY == 0) {
            resultColor = 0x000000;
            statusBgView.setBackgroundResource(R.drawable.food_detail_photo_top_shadow_tm);
        } else {
            statusBgView.setBackgroundColor((int) colorEvaluator.evaluate(scrollY, 0xffffff, 0xff000000));
        }
        findViewById(R.id.titleDevView).setAlpha(titleScrollY);
        titleBgView.setBackgroundColor(resultColor);

        // Past half scroll the name switches to dark text on the whitening bar.
        if (titleScrollY > 0.5) {
            tvFoodName.setTextColor(Color.parseColor("#323232"));
        } else {
            tvFoodName.setTextColor(Color.parseColor("#ffffff"));
        }

    }

    /**
     * Shows the success banner and hides it 1000 ms later through the handler from ActivityStack.
     */
    @Subscribe public void onAddFoodSuccFromFoodRecommendDetail(AddFoodSuccessEvent event) {
        if (event != null) {
            llShowAddFoodSucc.setVisibility(View.VISIBLE);
            ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llShowAddFoodSucc.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Called by the fragment on each scroll with the first row's top.
     */
    @Override
    public void onTitleAlphaChange(float alpha) {
        updateTitleAlpha(alpha);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
