/*
 * Binds the points screen's views to fields of MyIntegralActivity and routes six clickable views
 * to its single onClick handler through ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id in the given root, casts it to the field's type and stores it on the
 * activity. The clickable views are also kept in fields of this binding so that unbind can detach
 * their listeners. unbind may run once only, and afterwards every bound field on the activity is
 * null.
 */
package com.fenvatia.scale.ui.integral;
import com.fenvatia.haoqing.integral.MyIntegralActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.integral.seckill.SeckillTabLayout;
import com.fenvatia.haoqing.integral.seckill.SeckillViewPager;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Nulling it marks the binding as cleared, which is how a second
     * unbind call is detected.
     */
    private MyIntegralActivity target;

    /**
     * Clickable views are kept here, apart from the activity fields, so unbind can remove their
     * listeners. ruleView has no matching activity field at all.
     */
    private View moreCommodityView;
    
    private View newTaskExpandView;
    
    private View dailyTaskExpandView;
    
    private View bonusTaskExpandView;

    private View drawCoverView;

    private View ruleView;
    
    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Searches the whole window decor view, so the activity's layout must already be set, or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;
    
        View view;
        // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field
        // if the id is absent from source, and the cast fails if the view has another type. A
        // layout change that drops or retypes one of these ids therefore breaks binding at
        // construction time.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleView'", CustomTitleView.class);
        target.integralBallView = Utils.findRequiredViewAsType(source, R.id.integral_view, "field 'integralBallView'", IntegralBallView.class);
        target.mNewTaskRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_new, "field 'mNewTaskRecycle'", RecyclerView.class);
        target.mDailyTaskRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_daily, "field 'mDailyTaskRecycle'", RecyclerView.class);
        target.mSignCalendar = Utils.findRequiredViewAsType(source, R.id.signCalendar, "field 'mSignCalendar'", IntegralSignCalendar.class);
        target.mNewTaskLl = Utils.findRequiredViewAsType(source, R.id.ll_integral_new_task, "field 'mNewTaskLl'", LinearLayout.class);
        target.mDailyTaskLl = Utils.findRequiredViewAsType(source, R.id.ll_integral_daily_task, "field 'mDailyTaskLl'", LinearLayout.class);
        target.mLlBonusTask = Utils.findRequiredViewAsType(source, R.id.ll_integral_bonus_task, "field 'mLlBonusTask'", LinearLayout.class);
        target.mRvBonusTask = Utils.findRequiredViewAsType(source, R.id.recycle_bonus, "field 'mRvBonusTask'", RecyclerView.class);
        // Views that are both a field and a click target are looked up once and then cast
        // separately, so the same instance gets the field and the listener. The description string
        // covers both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_expand_new_task, "field 'mTvExpandNewTask' and method 'onClick'");
        target.mTvExpandNewTask = Utils.castView(view, R.id.tv_expand_new_task, "field 'mTvExpandNewTask'", TextView.class);
        newTaskExpandView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap reaches
        // onClick once.
        newTaskExpandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners forward to the same target.onClick, which tells the sources
                // apart only by the view passed in.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_expand_daily_task, "field 'mTvExpandDailyTask' and method 'onClick'");
        target.mTvExpandDailyTask = Utils.castView(view, R.id.tv_expand_daily_task, "field 'mTvExpandDailyTask'", TextView.class);
        dailyTaskExpandView = view;
        dailyTaskExpandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_expand_bonus_task, "field 'mTvExpandBonusTask' and method 'onClick'");
        target.mTvExpandBonusTask = Utils.castView(view, R.id.tv_expand_bonus_task, "field 'mTvExpandBonusTask'", TextView.class);
        bonusTaskExpandView = view;
        bonusTaskExpandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.mCommodityLl = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'mCommodityLl'", LinearLayout.class);
        target.mCommodityRecycle = Utils.findRequiredViewAsType(source, R.id.commodity_recycle, "field 'mCommodityRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_commodity, "field 'mMoreCommodityTv' and method 'onClick'");
        target.mMoreCommodityTv = Utils.castView(view, R.id.tv_more_commodity, "field 'mMoreCommodityTv'", TextView.class);
        moreCommodityView = view;
        moreCommodityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommodityTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'mCommodityTitleTv'", TextView.class);
        target.mDrawLl = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'mDrawLl'", LinearLayout.class);
        target.mDrawTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_draw_title, "field 'mDrawTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_draw_cover, "field 'mDrawCoverIv' and method 'onClick'");
        target.mDrawCoverIv = Utils.castView(view, R.id.iv_draw_cover, "field 'mDrawCoverIv'", ImageDraweeView.class);
        drawCoverView = view;
        drawCoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);

        target.mSeckillLayout = Utils.findRequiredViewAsType(source, R.id.ll_seckill, "field 'mSeckillLayout'", LinearLayout.class);
        target.mSeckillTitleIv = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mSeckillTitleIv'", ImageDraweeView.class);
        target.mSeckillTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mSeckillTabLayout'", SeckillTabLayout.class);
        target.mSeckillViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mSeckillViewPager'", SeckillViewPager.class);

        // Only a listener is needed for the rule icon, so the view is found but never cast or
        // stored on the activity.
        ruleView = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before it is nulled, so the rest of the method can still
        // clear the activity while the binding already reads as cleared.
        MyIntegralActivity target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    
        // After this, activity code that runs later sees null in every bound field and must not
        // touch them.
        target.mTitleView = null;
        target.integralBallView = null;
        target.mNewTaskRecycle = null;
        target.mDailyTaskRecycle = null;
        target.mSignCalendar = null;
        target.mNewTaskLl = null;
        target.mDailyTaskLl = null;
        target.mLlBonusTask = null;
        target.mRvBonusTask = null;
        target.mTvExpandNewTask = null;
        target.mTvExpandDailyTask = null;
        target.mTvExpandBonusTask = null;
        target.mCommodityLl = null;
        target.mCommodityRecycle = null;
        target.mMoreCommodityTv = null;
        target.mCommodityTitleTv = null;
        target.mDrawLl = null;
        target.mDrawTitleTv = null;
        target.mDrawCoverIv = null;
        target.scrollView = null;

        target.mSeckillLayout = null;
        target.mSeckillTitleIv = null;
        target.mSeckillTabLayout = null;
        target.mSeckillViewPager = null;

        // The anonymous listeners capture target, so removing them stops these views from
        // referencing the activity. The views are then dropped from this binding as well.
        newTaskExpandView.setOnClickListener(null);
        newTaskExpandView = null;

        dailyTaskExpandView.setOnClickListener(null);
        dailyTaskExpandView = null;

        bonusTaskExpandView.setOnClickListener(null);
        bonusTaskExpandView = null;

        moreCommodityView.setOnClickListener(null);
        moreCommodityView = null;
        
        drawCoverView.setOnClickListener(null);
        drawCoverView = null;

        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
